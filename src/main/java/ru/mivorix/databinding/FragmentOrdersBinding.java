package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.orders.OrdersViewModel;

/**
 * Binding for fragment_orders: search field, orders list and the layout shown when nothing matches.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @Bindable
  protected OrdersViewModel mViewModel;

  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout emptyLay, RecyclerView recyclerView, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLay = emptyLay;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public abstract void setViewModel(@Nullable OrdersViewModel viewModel);

  @Nullable
  public OrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_orders layout.
   */
  public static FragmentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrdersBinding)bind(component, view, R.layout.fragment_orders);
  }
}
