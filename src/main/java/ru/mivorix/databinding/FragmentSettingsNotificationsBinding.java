/*
 * Declares the notifications screen binding with four final view references supplied once by a
 * subclass. It also holds a bindable NotificationViewModel field that the subclass setter fills.
 * Static factories inflate the layout or bind a view already inflated from it. Calls without a
 * component fetch DataBindingUtil's default component and pass through to the deprecated
 * overloads.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.NotificationViewModel;

/**
 * Binding for the fragment_settings_notifications layout: the notification switch row and the
 * list of stored messages. The checkbox follows viewModel.notifications.
 */
public abstract class FragmentSettingsNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final CardView ntBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Stays null until setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * Subclasses must pass views in this order; _localFieldCount is how many observables they may
   * register.
   */
  protected FragmentSettingsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView ntBtn, RecyclerView recyclerView, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ntBtn = ntBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * The implementing class decides how a new model reaches the checkbox.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel ViewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id keeps every path on the same view tree.
    return ViewDataBinding.<FragmentSettingsNotificationsBinding>inflateInternal(inflater, R.layout.fragment_settings_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentSettingsNotificationsBinding>inflateInternal(inflater, R.layout.fragment_settings_notifications, null, false, component);
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_settings_notifications.
    return (FragmentSettingsNotificationsBinding)bind(component, view, R.layout.fragment_settings_notifications);
  }
}
