package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binding for fragment_main_settings: the settings menu rows, the exit button and the version line.
 */
public abstract class FragmentMainSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout auth;

  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout mainSettings;

  @NonNull
  public final LinearLayout notifications;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarExit;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView versionView;

  protected FragmentMainSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout auth, LinearLayout debug, LinearLayout feedback, LinearLayout info, LinearLayout mainSettings, LinearLayout notifications, Toolbar toolbar, FrameLayout toolbarExit, TextView toolbarTitle, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auth = auth;
    this.debug = debug;
    this.feedback = feedback;
    this.info = info;
    this.mainSettings = mainSettings;
    this.notifications = notifications;
    this.toolbar = toolbar;
    this.toolbarExit = toolbarExit;
    this.toolbarTitle = toolbarTitle;
    this.versionView = versionView;
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_main_settings layout.
   */
  public static FragmentMainSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentMainSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainSettingsBinding)bind(component, view, R.layout.fragment_main_settings);
  }
}
