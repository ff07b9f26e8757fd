/*
 * Abstract binding for one debug list row. It holds the row's string, leaves setStr to the
 * subclass, and supplies static factories that inflate item_debug or wrap a view already inflated
 * from it. Overloads without a component argument forward the default binding component.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;
import ru.mivorix.R;

/**
 * Base type for one row of the debug list; its only variable is the line of text.
 */
public abstract class ItemDebugBinding extends ViewDataBinding {
  @Bindable
  protected String mStr;

  protected ItemDebugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStr(@Nullable String Str);

  @Nullable
  public String getStr() {
    return mStr;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDebugBinding>inflateInternal(inflater, R.layout.item_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ItemDebugBinding>inflateInternal(inflater, R.layout.item_debug, null, false, component);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (ItemDebugBinding)bind(component, view, R.layout.item_debug);
  }
}
