/*
 * Binds the tab_item layout, a FrameLayout root holding one TextView, to typed fields so callers
 * reach the text view without repeated lookups. Both inflate overloads inflate the layout without
 * attaching it and then pass the root to bind, which looks up the child by ID and fails fast if it
 * is absent.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private TabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    TextView tvTabName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTabName);
    // A missing child is reported with its resource name so a layout edit that drops or renames
    // tvTabName surfaces at bind time rather than as a later null access.
    if (tvTabName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvTabName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; any other root type fails this cast with a
    // ClassCastException.
    return new TabItemBinding((FrameLayout) rootView, tvTabName);
  }
}
