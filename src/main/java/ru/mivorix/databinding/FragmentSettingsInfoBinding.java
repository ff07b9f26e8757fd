/*
 * Holds seven final view references for the info layout, supplied once by a subclass. Static
 * factories inflate that layout or attach a binding to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default and delegate to the deprecated
 * overloads, which pass the fixed layout id to ViewDataBinding.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binding for the fragment_settings_info layout: the about screen with the app version, the
 * rate button and the document links. It has no variables.
 */
public abstract class FragmentSettingsInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView btPolicy;

  @NonNull
  public final CardView btRateApp;

  @NonNull
  public final CardView btUserAgreement;

  @NonNull
  public final CardView btwebTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @NonNull
  public final TextView versionView;

  /**
   * Subclasses must pass the views in exactly this order; two CardViews swapped would still
   * compile but would wire the wrong buttons.
   */
  protected FragmentSettingsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btPolicy, CardView btRateApp, CardView btUserAgreement, CardView btwebTv, Toolbar toolbar, FrameLayout toolbarHome, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPolicy = btPolicy;
    this.btRateApp = btRateApp;
    this.btUserAgreement = btUserAgreement;
    this.btwebTv = btwebTv;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
    this.versionView = versionView;
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate path to the same tree.
    return ViewDataBinding.<FragmentSettingsInfoBinding>inflateInternal(inflater, R.layout.fragment_settings_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentSettingsInfoBinding>inflateInternal(inflater, R.layout.fragment_settings_info, null, false, component);
  }

  @NonNull
  public static FragmentSettingsInfoBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_settings_info, to match the layout id
    // passed.
    return (FragmentSettingsInfoBinding)bind(component, view, R.layout.fragment_settings_info);
  }
}
