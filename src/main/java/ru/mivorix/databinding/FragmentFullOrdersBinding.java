package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.orders.FullOrdersViewModel;

/**
 * Binding for fragment_full_orders: tabs for orders, stop orders and deals over a pager, and the
 * new-request button.
 */
public abstract class FragmentFullOrdersBinding extends ViewDataBinding {
  @NonNull
  public final CardView addRequest;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected FullOrdersViewModel mViewModel;

  protected FragmentFullOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView addRequest, TabLayout tabLay, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRequest = addRequest;
    this.tabLay = tabLay;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FullOrdersViewModel viewModel);

  @Nullable
  public FullOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFullOrdersBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentFullOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullOrdersBinding>inflateInternal(inflater, R.layout.fragment_full_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullOrdersBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentFullOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullOrdersBinding>inflateInternal(inflater, R.layout.fragment_full_orders, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_full_orders layout.
   */
  public static FragmentFullOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentFullOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFullOrdersBinding)bind(component, view, R.layout.fragment_full_orders);
  }
}
