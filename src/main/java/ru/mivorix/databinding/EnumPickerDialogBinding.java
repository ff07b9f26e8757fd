/*
 * Abstract binding for the enum_picker_dialog layout that exposes seven of its views as public
 * final fields and has no bindable variables. The subclass resolves the views and passes them to
 * the constructor. Callers create instances through the inflate and bind factories. Each factory
 * ends in the library's inflateInternal or bind, with the enum_picker_dialog layout ID and either
 * the default or a given component.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;

public abstract class EnumPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final LinearLayout title12;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleSeparator;

  /**
   * The views arrive already cast by the subclass; the constructor only stores them.
   */
  protected EnumPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cancelOption, RecyclerView recyclerView, TextView title1, LinearLayout title12,
      TextView title2, TextView title3, View titleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOption = cancelOption;
    this.recyclerView = recyclerView;
    this.title1 = title1;
    this.title12 = title12;
    this.title2 = title2;
    this.title3 = title3;
    this.titleSeparator = titleSeparator;
  }

  /**
   * Uses the default component; the parent supplies layout parameters and attachToRoot decides
   * whether the new view is added to it.
   */
  @NonNull
  public static EnumPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnumPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnumPickerDialogBinding>inflateInternal(inflater, R.layout.enum_picker_dialog, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout is inflated with null and false and left unattached.
   */
  @NonNull
  public static EnumPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnumPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnumPickerDialogBinding>inflateInternal(inflater, R.layout.enum_picker_dialog, null, false, component);
  }

  /**
   * Binds an existing enum_picker_dialog view, using the default component.
   */
  public static EnumPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnumPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnumPickerDialogBinding)bind(component, view, R.layout.enum_picker_dialog);
  }
}
