/*
 * Binds the bids_item row layout: a FrameLayout root that holds a color bar, an inner
 * RelativeLayout and the price and offer text views. The inflate overloads produce the view, and
 * bind resolves the four children by id into final fields, throwing when one is absent.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class BidsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout colorBar;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private, so bind is the single place that checks the children before an instance exists.
   */
  private BidsItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout colorBar,
      @NonNull TextView offerTextView, @NonNull TextView priceTextView,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.offerTextView = offerTextView;
    this.priceTextView = priceTextView;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view equal to the row root, not
    // the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bids_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each search, so a break out of this block carries the id that was not
    // found. The order is colorBar, offerTextView, priceTextView, then relativeLayout1.
    missingId: {
      id = R.id.colorBar;
      FrameLayout colorBar = ViewBindings.findChildViewById(rootView, R.id.colorBar);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, R.id.offerTextView);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout1);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The FrameLayout cast means bind rejects a root of any other type with ClassCastException.
      return new BidsItemBinding((FrameLayout) rootView, colorBar, offerTextView, priceTextView,
          relativeLayout1);
    }
    // getResourceName gives a readable name, so a missing priceTextView is named in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
