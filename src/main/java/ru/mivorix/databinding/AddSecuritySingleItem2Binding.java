/*
 * Binds the add_security_single_item2 layout: a LinearLayout root with a nested LinearLayout, a
 * FrameLayout and two text views, but no check box. The inflate overloads create the view and then
 * hand it to bind. bind resolves every child by id and returns an immutable holder of the
 * references, or throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class AddSecuritySingleItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout relativeLayout1;

  @NonNull
  public final TextView secBoardTextView;

  @NonNull
  public final TextView secCodeTextView;

  private AddSecuritySingleItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout relativeLayout1,
      @NonNull TextView secBoardTextView, @NonNull TextView secCodeTextView) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout1 = relativeLayout1;
    this.secBoardTextView = secBoardTextView;
    this.secCodeTextView = secCodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSecuritySingleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSecuritySingleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means bind always receives the new row itself.
    // Passing true would return the parent container instead. A null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.add_security_single_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSecuritySingleItem2Binding bind(@NonNull View rootView) {
    int id;
    // The running id records which lookup is in progress. Any failed lookup breaks straight to the
    // error path, skipping the rest and the constructor.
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

      // Reached only when all four lookups succeeded. The cast requires the supplied root to be a
      // LinearLayout.
      return new AddSecuritySingleItem2Binding((LinearLayout) rootView, linearLayout1, relativeLayout1,
          secBoardTextView, secCodeTextView);
    }
    // For example, if secBoardTextView is absent, id still holds R.id.secBoardTextView, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
