/*
 * Holds two values for a row, a boolean and a string, each with a getter here and a setter that a
 * subclass implements. It also keeps public handles on a frame and a checkbox so callers can reach
 * them directly. Static inflate and bind methods create the binding for item_option_text_checkbox.
 * Those without a component argument pass the default binding component on.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;
import ru.mivorix.R;

/**
 * Binding for the item_option_text_checkbox row: one option of the picker with a checkbox. The text is the option's
 * label; last hides the separator under the final row.
 */
public abstract class ItemOptionTextCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout line;

  @NonNull
  public final AppCompatCheckBox rowCheckBox;

  @Bindable
  protected boolean mLast;

  @Bindable
  protected String mText;

  protected ItemOptionTextCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout line, AppCompatCheckBox rowCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rowCheckBox = rowCheckBox;
  }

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
  public static ItemOptionTextCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemOptionTextCheckboxBinding>inflateInternal(inflater, R.layout.item_option_text_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionTextCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the row.
    return ViewDataBinding.<ItemOptionTextCheckboxBinding>inflateInternal(inflater, R.layout.item_option_text_checkbox, null, false, component);
  }

  @NonNull
  public static ItemOptionTextCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionTextCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for a view already inflated from this layout.
    return (ItemOptionTextCheckboxBinding)bind(component, view, R.layout.item_option_text_checkbox);
  }
}
