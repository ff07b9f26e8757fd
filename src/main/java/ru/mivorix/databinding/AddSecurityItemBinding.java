/*
 * Exposes typed references to the views of the add_security_item layout, whose root is a
 * LinearLayout holding a check box and two text views. Callers get an instance through either
 * inflate overload or through bind on a view they already have, and both paths end in bind. bind
 * looks up each required child by id and fails fast with the name of the first one it cannot find.
 * The binding keeps no state beyond the view references it was built with.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

/**
 * Instances exist only through bind, so each public view field is non-null once an instance is
 * returned.
 */
public final class AddSecurityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout relativeLayout1;

  @NonNull
  public final AppCompatCheckBox rowCheckBox;

  @NonNull
  public final TextView secBoardTextView;

  @NonNull
  public final TextView secCodeTextView;

  private AddSecurityItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout relativeLayout1,
      @NonNull AppCompatCheckBox rowCheckBox, @NonNull TextView secBoardTextView,
      @NonNull TextView secCodeTextView) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout1 = relativeLayout1;
    this.rowCheckBox = rowCheckBox;
    this.secBoardTextView = secBoardTextView;
    this.secCodeTextView = secCodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, because
    // inflating with attach true would return the parent instead of the new root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.add_security_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSecurityItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for, so breaking out of this labeled
    // block leaves the missing view's id in place for the error below. Lookups run in a fixed
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      FrameLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout1);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rowCheckBox;
      AppCompatCheckBox rowCheckBox = ViewBindings.findChildViewById(rootView, R.id.rowCheckBox);
      if (rowCheckBox == null) {
        break missingId;
      }

      id = R.id.secBoardTextView;
      TextView secBoardTextView = ViewBindings.findChildViewById(rootView, R.id.secBoardTextView);
      if (secBoardTextView == null) {
        break missingId;
      }

      id = R.id.secCodeTextView;
      TextView secCodeTextView = ViewBindings.findChildViewById(rootView, R.id.secCodeTextView);
      if (secCodeTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a LinearLayout,
      // even when all five children are present.
      return new AddSecurityItemBinding((LinearLayout) rootView, linearLayout1, relativeLayout1,
          rowCheckBox, secBoardTextView, secCodeTextView);
    }
    // The id is turned into its full resource name so the exception says which view is missing
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
