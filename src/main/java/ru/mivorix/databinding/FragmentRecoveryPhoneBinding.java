/*
 * Holds typed references to the views of the fragment_recovery_phone layout and a bindable
 * RecoveryPhoneState, and provides static ways to get an instance by inflating that layout or by
 * binding an existing root view. Overloads without a component fall through to the ones that pass
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal or the base
 * bind with R.layout.fragment_recovery_phone. The subclass finds the views, passes them to the
 * protected constructor and implements setFormState; getFormState returns the value that
 * setFormState stored.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.recovery.RecoveryPhoneState;

public abstract class FragmentRecoveryPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callLay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final TextView recoveryFull;

  @NonNull
  public final AppCompatButton send;

  /**
   * Stays null until setFormState runs; the subclass treats null as invalid and not loading.
   */
  @Bindable
  protected RecoveryPhoneState mFormState;

  /**
   * Stores the views in the order callLay, loading, phoneNumber, recoveryFull, send, which must
   * match the casts of the array slots in the subclass.
   */
  protected FragmentRecoveryPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout callLay, ProgressBar loading,
      AppCompatEditText phoneNumber, TextView recoveryFull, AppCompatButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLay = callLay;
    this.loading = loading;
    this.phoneNumber = phoneNumber;
    this.recoveryFull = recoveryFull;
    this.send = send;
  }

  /**
   * The implementation stores the state, sets a dirty bit and requests a rebind.
   */
  public abstract void setFormState(@Nullable RecoveryPhoneState formState);

  @Nullable
  public RecoveryPhoneState getFormState() {
    return mFormState;
  }

  @NonNull
  public static FragmentRecoveryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryPhoneBinding>inflateInternal(inflater, R.layout.fragment_recovery_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentRecoveryPhoneBinding>inflateInternal(inflater, R.layout.fragment_recovery_phone, null, false, component);
  }

  @NonNull
  public static FragmentRecoveryPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast applies to the binding found for this layout id; the view should be the root of
    // fragment_recovery_phone.
    return (FragmentRecoveryPhoneBinding)bind(component, view, R.layout.fragment_recovery_phone);
  }
}
