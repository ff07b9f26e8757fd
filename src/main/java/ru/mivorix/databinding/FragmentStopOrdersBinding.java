/*
 * Declares the binding for the fragment_stop_orders layout. It exposes the search field, the
 * empty-state container and the list, and it holds the @Bindable StopOrdersViewModel that the
 * concrete subclass sets. Static inflate and bind overloads create the binding or attach it to an
 * existing view. The variants without a component pass DataBindingUtil's default component, and
 * every variant ends in ViewDataBinding's inflateInternal or bind with this layout id.
 */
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
import ru.mivorix.ui.fragments.orders.StopOrdersViewModel;

public abstract class FragmentStopOrdersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected StopOrdersViewModel mViewModel;

  protected FragmentStopOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLay, RecyclerView recyclerView, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLay = emptyLay;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public abstract void setViewModel(@Nullable StopOrdersViewModel viewModel);

  @Nullable
  public StopOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStopOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStopOrdersBinding>inflateInternal(inflater, R.layout.fragment_stop_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStopOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStopOrdersBinding>inflateInternal(inflater, R.layout.fragment_stop_orders, null, false, component);
  }

  @NonNull
  public static FragmentStopOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_stop_orders and casts the result
    // to this type.
    return (FragmentStopOrdersBinding)bind(component, view, R.layout.fragment_stop_orders);
  }
}
