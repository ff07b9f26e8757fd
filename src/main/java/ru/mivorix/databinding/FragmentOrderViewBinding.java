package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.OrderFull;

/**
 * Binding for fragment_order_view: one order's instrument (a tap opens its card), number, time,
 * side, quantity, price, account, member and status, under a toolbar with the order menu.
 */
public abstract class FragmentOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout instrument;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @Bindable
  protected OrderFull mOrderFull;

  protected FragmentOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout instrument, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrument = instrument;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  public abstract void setOrderFull(@Nullable OrderFull orderFull);

  @Nullable
  public OrderFull getOrderFull() {
    return mOrderFull;
  }

  @NonNull
  public static FragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderViewBinding>inflateInternal(inflater, R.layout.fragment_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false,
   *     DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderViewBinding>inflateInternal(inflater, R.layout.fragment_order_view, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_order_view layout.
   */
  public static FragmentOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderViewBinding)bind(component, view, R.layout.fragment_order_view);
  }
}
