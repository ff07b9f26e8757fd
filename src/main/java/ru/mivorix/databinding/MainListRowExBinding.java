/*
 * Wraps the main_list_row_ex row: a LinearLayout root plus a chart button, three text views, a
 * nested LinearLayout and a RelativeLayout, all found by id. bind looks them up in a fixed order
 * and builds the binding only when every lookup succeeds; the first missing view stops the search
 * and its resource name goes into a NullPointerException. inflate creates the view unattached,
 * adds it to the parent only when asked, and then binds it.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class MainListRowExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton chartImageButton;

  @NonNull
  public final TextView lastTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView posTextView;

  @NonNull
  public final RelativeLayout rowRelativeLayout;

  @NonNull
  public final TextView secTextView;

  private MainListRowExBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton chartImageButton, @NonNull TextView lastTextView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView posTextView,
      @NonNull RelativeLayout rowRelativeLayout, @NonNull TextView secTextView) {
    this.rootView = rootView;
    this.chartImageButton = chartImageButton;
    this.lastTextView = lastTextView;
    this.linearLayout1 = linearLayout1;
    this.posTextView = posTextView;
    this.rowRelativeLayout = rowRelativeLayout;
    this.secTextView = secTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListRowExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListRowExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, and bind receives the row and
    // not the parent.
    View root = inflater.inflate(R.layout.main_list_row_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListRowExBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found; for
    // example, if lastTextView is missing, the four later lookups are skipped and the message
    // names lastTextView's id.
    missingId: {
      id = R.id.chartImageButton;
      ImageButton chartImageButton = ViewBindings.findChildViewById(rootView, id);
      if (chartImageButton == null) {
        break missingId;
      }

      id = R.id.lastTextView;
      TextView lastTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.posTextView;
      TextView posTextView = ViewBindings.findChildViewById(rootView, id);
      if (posTextView == null) {
        break missingId;
      }

      id = R.id.rowRelativeLayout;
      RelativeLayout rowRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowRelativeLayout == null) {
        break missingId;
      }

      id = R.id.secTextView;
      TextView secTextView = ViewBindings.findChildViewById(rootView, id);
      if (secTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when every child was found.
      return new MainListRowExBinding((LinearLayout) rootView, chartImageButton, lastTextView,
          linearLayout1, posTextView, rowRelativeLayout, secTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
