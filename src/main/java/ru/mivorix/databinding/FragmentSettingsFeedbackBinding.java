/*
 * Declares the views of the feedback settings layout together with a bindable FeedbackState, and
 * offers static factories that either inflate that layout or bind a view already built from it.
 * The constructor only stores the view references passed up by a concrete subclass, which must
 * also supply setFormState. getFormState returns whatever is currently held in mFormState. The
 * overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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
import ru.mivorix.ui.fragments.settings.FeedbackState;

public abstract class FragmentSettingsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText feedbackEmail;

  @NonNull
  public final TextInputEditText feedbackText;

  @NonNull
  public final TextInputEditText feedbackTheme;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CardView send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @Bindable
  protected FeedbackState mFormState;

  protected FragmentSettingsFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText feedbackEmail, TextInputEditText feedbackText,
      TextInputEditText feedbackTheme, ProgressBar loading, CardView send, Toolbar toolbar,
      FrameLayout toolbarHome) {
    // _localFieldCount tells the base class how many observable registration slots to prepare.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackEmail = feedbackEmail;
    this.feedbackText = feedbackText;
    this.feedbackTheme = feedbackTheme;
    this.loading = loading;
    this.send = send;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  public abstract void setFormState(@Nullable FeedbackState formState);

  @Nullable
  public FeedbackState getFormState() {
    return mFormState;
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root is neither attached to a container nor
    // given layout params from one.
    return ViewDataBinding.<FragmentSettingsFeedbackBinding>inflateInternal(inflater, R.layout.fragment_settings_feedback, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The caller's root and attachToRoot are passed through unchanged, with the same fixed layout
    // id as the overload above.
    return ViewDataBinding.<FragmentSettingsFeedbackBinding>inflateInternal(inflater, R.layout.fragment_settings_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsFeedbackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_settings_feedback, the layout
    // id passed to bind.
    return (FragmentSettingsFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_settings_feedback);
  }
}
