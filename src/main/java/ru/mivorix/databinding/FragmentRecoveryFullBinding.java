/*
 * Holds typed references to the views of the fragment_recovery_full layout and a bindable
 * RecoveryFullState, and offers static factories that give an instance either by inflating that
 * layout or by binding an already inflated root view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the versions that take one. Those versions call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_recovery_full. The
 * concrete subclass finds the views and passes them to the protected constructor, and it
 * implements setFormState, which stores into mFormState, the value getFormState reads back.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.recovery.RecoveryFullState;

public abstract class FragmentRecoveryFullBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText inits;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final CardView send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Stays null until setFormState stores a value; the subclass treats a null state as invalid and
   * not loading.
   */
  @Bindable
  protected RecoveryFullState mFormState;

  /**
   * Only stores the views it is given. _localFieldCount goes to ViewDataBinding, and the subclass
   * passes 0 because it observes no fields.
   */
  protected FragmentRecoveryFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email, TextInputEditText inits, ProgressBar loading,
      TextInputEditText number, CardView send, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.inits = inits;
    this.loading = loading;
    this.number = number;
    this.send = send;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * The implementation stores the value in mFormState, marks it dirty and requests a rebind, so
   * the views follow the new state on the next binding pass.
   */
  public abstract void setFormState(@Nullable RecoveryFullState formState);

  @Nullable
  public RecoveryFullState getFormState() {
    return mFormState;
  }

  @NonNull
  public static FragmentRecoveryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; a non-null root also supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryFullBinding>inflateInternal(inflater, R.layout.fragment_recovery_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentRecoveryFullBinding>inflateInternal(inflater, R.layout.fragment_recovery_full, null, false, component);
  }

  @NonNull
  public static FragmentRecoveryFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for this layout id; the view is expected to be
    // the root of a fragment_recovery_full layout.
    return (FragmentRecoveryFullBinding)bind(component, view, R.layout.fragment_recovery_full);
  }
}
