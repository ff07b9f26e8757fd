/*
 * Holds typed references to the views of the fragment_settings_auth layout (three cards, two
 * checkboxes, a toolbar and a home frame) and a bindable AuthViewModel. Static factories inflate
 * the layout or bind an existing root view to give an instance. Overloads without a component
 * substitute DataBindingUtil.getDefaultComponent() and forward to the versions that call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_settings_auth. A
 * subclass passes the views it has found to the protected constructor and implements setViewModel;
 * getViewModel returns mViewModel as stored.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.AuthViewModel;

public abstract class FragmentSettingsAuthBinding extends ViewDataBinding {
  @NonNull
  public final CardView changePassword;

  @NonNull
  public final CardView exitSession;

  @NonNull
  public final CardView fingerPrintCV;

  @NonNull
  public final AppCompatCheckBox stFingerPrint;

  @NonNull
  public final AppCompatCheckBox stLogging;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Stays null until setViewModel stores a value.
   */
  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Stores the views as passed. changePassword, exitSession and fingerPrintCV share the CardView
   * type, so swapping those arguments would compile and silently put the wrong view in each field.
   */
  protected FragmentSettingsAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView changePassword, CardView exitSession, CardView fingerPrintCV,
      AppCompatCheckBox stFingerPrint, AppCompatCheckBox stLogging, Toolbar toolbar,
      FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.exitSession = exitSession;
    this.fingerPrintCV = fingerPrintCV;
    this.stFingerPrint = stFingerPrint;
    this.stLogging = stLogging;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * Abstract; getViewModel only returns what the implementation stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; a non-null root also supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsAuthBinding>inflateInternal(inflater, R.layout.fragment_settings_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentSettingsAuthBinding>inflateInternal(inflater, R.layout.fragment_settings_auth, null, false, component);
  }

  @NonNull
  public static FragmentSettingsAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for fragment_settings_auth; the view should be the root inflated
    // from that layout.
    return (FragmentSettingsAuthBinding)bind(component, view, R.layout.fragment_settings_auth);
  }
}
