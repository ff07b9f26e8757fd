/*
 * Declares the binding for the stop-order account item layout: it holds the bindable title and
 * offers static inflate and bind entry points, while a subclass supplies setTitle and the code
 * that pushes the title into views. Each inflate overload without a component forwards to its
 * component-taking form with the default component, which calls inflateInternal with the
 * item_stop_order_account layout; bind casts the result of the base bind for that same layout.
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

public abstract class ItemStopOrderAccountBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  protected ItemStopOrderAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemStopOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStopOrderAccountBinding>inflateInternal(inflater, ru.mivorix.R.layout.item_stop_order_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopOrderAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ItemStopOrderAccountBinding>inflateInternal(inflater, ru.mivorix.R.layout.item_stop_order_account, null, false, component);
  }

  @NonNull
  public static ItemStopOrderAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopOrderAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStopOrderAccountBinding)bind(component, view, ru.mivorix.R.layout.item_stop_order_account);
  }
}
