/*
 * Declares the binding for the stop order view layout with three final view references and a
 * bindable StopOrderFull that the subclass setter fills. Static factories inflate that layout or
 * bind a view already inflated from it. Overloads without a component fetch DataBindingUtil's
 * default and delegate to the deprecated overloads, which pass the fixed layout id to
 * ViewDataBinding.
 */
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
import ru.mivorix.base.data.core.StopOrderFull;

/**
 * Binding for the fragment_stop_order_view layout: one stop order shown field by field.
 */
public abstract class FragmentStopOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout instrument;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Stays null until setStopOrderFull assigns it.
   */
  @Bindable
  protected StopOrderFull mStopOrderFull;

  /**
   * Subclasses must pass the three views in this order; the fields are final.
   */
  protected FragmentStopOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout instrument, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrument = instrument;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * The implementing class decides how the order's values reach the views.
   */
  public abstract void setStopOrderFull(@Nullable StopOrderFull StopOrderFull);

  @Nullable
  public StopOrderFull getStopOrderFull() {
    // Returns the last value set, or null before any set.
    return mStopOrderFull;
  }

  @NonNull
  public static FragmentStopOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id keeps every inflate path on the same tree.
    return ViewDataBinding.<FragmentStopOrderViewBinding>inflateInternal(inflater, R.layout.fragment_stop_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStopOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root comes back detached.
    return ViewDataBinding.<FragmentStopOrderViewBinding>inflateInternal(inflater, R.layout.fragment_stop_order_view, null, false, component);
  }

  @NonNull
  public static FragmentStopOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_stop_order_view.
    return (FragmentStopOrderViewBinding)bind(component, view, R.layout.fragment_stop_order_view);
  }
}
