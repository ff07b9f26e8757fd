/*
 * Abstract binding for the option row that carries a question view: it exposes the line and
 * question views and keeps the two bindable values, while the generated subclass implements the
 * setters that record changes and schedule a rebind. Every static inflate and bind overload ends
 * in ViewDataBinding with the item_option_text_with_edit layout id, using the default component
 * unless one is passed.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;
import ru.mivorix.R;

/**
 * Binding for the item_option_text_with_edit row: the first option of the picker, with a question mark that picks it too. The text is the option's
 * label; last hides the separator under the final row.
 */
public abstract class ItemOptionTextWithEditBinding extends ViewDataBinding {
  /**
   * Child view with id line, handed over by the subclass from slot 3 of its mapped views; the
   * bindings never write to it.
   */
  @NonNull
  public final FrameLayout line;

  /**
   * Child view with id question, from slot 4; the bindings write nothing to it, so anything set on
   * it comes from the code using this binding.
   */
  @NonNull
  public final TextView question;

  /**
   * Read by the subclass's executeBindings; true makes the separator GONE.
   */
  @Bindable
  protected boolean mLast;

  @Bindable
  protected String mText;

  protected ItemOptionTextWithEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout line, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.question = question;
  }

  /**
   * The subclass implementation marks the value dirty and requests a rebind; writing mLast
   * directly would leave the view stale.
   */
  public abstract void setLast(boolean Last);

  public boolean getLast() {
    return mLast;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemOptionTextWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionTextWithEditBinding>inflateInternal(inflater, R.layout.item_option_text_with_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionTextWithEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root itself.
    return ViewDataBinding.<ItemOptionTextWithEditBinding>inflateInternal(inflater, R.layout.item_option_text_with_edit, null, false, component);
  }

  @NonNull
  public static ItemOptionTextWithEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextWithEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_option_text_with_edit.
    return (ItemOptionTextWithEditBinding)bind(component, view, R.layout.item_option_text_with_edit);
  }
}
