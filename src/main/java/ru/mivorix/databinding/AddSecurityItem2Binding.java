/*
 * Holds typed references to the views of the add_security_item2 layout, presumably one row per
 * inflated copy. inflate creates the view tree and passes it to bind, which finds five required
 * children by id in a fixed order and builds the binding only if none is missing. getRoot returns
 * the top LinearLayout, which is not itself looked up.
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

public final class AddSecurityItem2Binding implements ViewBinding {
  /**
   * Top LinearLayout of the row layout, returned by getRoot.
   */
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

  /**
   * Private so that only bind, after checking each view for null, can create instances.
   */
  private AddSecurityItem2Binding(@NonNull LinearLayout rootView,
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
  public static AddSecurityItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSecurityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens below when
    // attachToParent is true, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.add_security_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child below rootView in a fixed order and stops at the first one that is
   * absent.
   */
  @NonNull
  public static AddSecurityItem2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    // A break from this labeled block skips construction and goes to the error path; reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      FrameLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rowCheckBox;
      AppCompatCheckBox rowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckBox == null) {
        break missingId;
      }

      id = R.id.secBoardTextView;
      TextView secBoardTextView = ViewBindings.findChildViewById(rootView, id);
      if (secBoardTextView == null) {
        break missingId;
      }

      id = R.id.secCodeTextView;
      TextView secCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secCodeTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is a different view
      // type.
      return new AddSecurityItem2Binding((LinearLayout) rootView, linearLayout1, relativeLayout1,
          rowCheckBox, secBoardTextView, secCodeTextView);
    }
    // The qualified resource name, in the form package:id/entry, makes the message readable; with
    // both rowCheckBox and secCodeTextView absent, only rowCheckBox is named because it is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
