/*
 * Declares the abstract data-binding type for the change_password_fragment layout. It holds the
 * submit card, three password inputs, the toolbar and the toolbarHome frame, plus a bindable
 * ChangePasswordState. The inflate and bind overloads all end in ViewDataBinding's helpers for
 * R.layout.change_password_fragment, and the short forms add DataBindingUtil's default component.
 * The concrete subclass maps the form state onto the card's enabled look. Callers read the fields
 * to collect input and call setFormState to update the screen.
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

import com.google.android.material.textfield.TextInputEditText;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.ChangePasswordState;

public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
  /**
   * The card driven by the form state: the subclass toggles its focusable and clickable flags and
   * its background color.
   */
  @NonNull
  public final CardView change;

  /**
   * newPassword, oldPassword and reNewPassword are plain references; nothing in this type binds
   * their text to the form state.
   */
  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final TextInputEditText reNewPassword;

  @NonNull
  public final Toolbar toolbarChangePassword;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Holds the state last handed to setFormState, possibly null. getFormState returns it without
   * change.
   */
  @Bindable
  protected ChangePasswordState mFormState;

  protected ChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView change, TextInputEditText newPassword,
      TextInputEditText oldPassword, TextInputEditText reNewPassword,
      Toolbar toolbarChangePassword, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.reNewPassword = reNewPassword;
    this.toolbarChangePassword = toolbarChangePassword;
    this.toolbarHome = toolbarHome;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind, not only store the
   * value.
   */
  public abstract void setFormState(@Nullable ChangePasswordState formState);

  @Nullable
  public ChangePasswordState getFormState() {
    return mFormState;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the caller's
    // attachToRoot choice.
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
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding type registered for this layout
    // id.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, null, false, component);
  }

  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to create for an existing view hierarchy, and the cast
    // assumes that binding is this type.
    return (ChangePasswordFragmentBinding)bind(component, view, R.layout.change_password_fragment);
  }
}
