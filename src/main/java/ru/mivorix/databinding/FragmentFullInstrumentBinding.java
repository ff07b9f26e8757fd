package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.FullInstrumentViewModel;

/**
 * Binding for fragment_full_instrument: toolbar, tabs, the pager that drives them and the container
 * that holds the chosen tab's fragment.
 */
public abstract class FragmentFullInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout subFragmentContainer;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected FullInstrumentViewModel mViewModel;

  protected FragmentFullInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout subFragmentContainer, TabLayout tabLay, Toolbar toolbar, FrameLayout toolbarHome, TextView toolbarTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subFragmentContainer = subFragmentContainer;
    this.tabLay = tabLay;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FullInstrumentViewModel viewModel);

  @Nullable
  public FullInstrumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFullInstrumentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentFullInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullInstrumentBinding>inflateInternal(inflater, R.layout.fragment_full_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentFullInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullInstrumentBinding>inflateInternal(inflater, R.layout.fragment_full_instrument, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_full_instrument layout.
   */
  public static FragmentFullInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentFullInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFullInstrumentBinding)bind(component, view, R.layout.fragment_full_instrument);
  }
}
