/*
 * Declares the settings screen binding with ten final view references passed in once by a
 * subclass. It also holds a bindable SettingsViewModel field that a subclass setter fills. Static
 * factories either inflate the fragment_settings layout or wrap a view already inflated from it.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload, and that overload does the work through ViewDataBinding.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.SettingsViewModel;

/**
 * Binding for the fragment_settings layout: the chart and display settings screen. The
 * checkboxes and the three selected values follow the bound SettingsViewModel.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout selectChartStep;

  @NonNull
  public final FrameLayout selectChartType;

  @NonNull
  public final FrameLayout selectInterval;

  @NonNull
  public final AppCompatCheckBox stArchive;

  @NonNull
  public final AppCompatCheckBox stInstrumentName;

  @NonNull
  public final AppCompatCheckBox stLots;

  @NonNull
  public final AppCompatCheckBox stMobile;

  @NonNull
  public final AppCompatCheckBox stScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Stays null until setViewModel assigns it, so getViewModel may return null.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views must be the ones from this layout, because the fields are final and cannot be
   * replaced later.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout selectChartStep, FrameLayout selectChartType, FrameLayout selectInterval, AppCompatCheckBox stArchive, AppCompatCheckBox stInstrumentName, AppCompatCheckBox stLots, AppCompatCheckBox stMobile, AppCompatCheckBox stScreen, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectChartStep = selectChartStep;
    this.selectChartType = selectChartType;
    this.selectInterval = selectInterval;
    this.stArchive = stArchive;
    this.stInstrumentName = stInstrumentName;
    this.stLots = stLots;
    this.stMobile = stMobile;
    this.stScreen = stScreen;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * The implementing class decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id, so every inflate path builds the same view tree.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by a fragment's own inflater
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_settings, to match the layout id passed
    // here.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
