/*
 * Declares the binding for the header layout, which holds only a bindable title string and no
 * public view fields. Static factories inflate item_mp_header or wrap an existing view through the
 * data binding library, which creates the concrete subclass.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public abstract class ItemMpHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  /**
   * Takes no view arguments; the subclass keeps the layout's views privately.
   */
  protected ItemMpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemMpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library builds the matching subclass; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ItemMpHeaderBinding>inflateInternal(inflater, R.layout.item_mp_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the header is inflated detached and without container layout params.
    return ViewDataBinding.<ItemMpHeaderBinding>inflateInternal(inflater, R.layout.item_mp_header, null, false, component);
  }

  public static ItemMpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_mp_header.
    return (ItemMpHeaderBinding)bind(component, view, R.layout.item_mp_header);
  }
}
