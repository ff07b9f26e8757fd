/*
 * Abstract binding for the deals list's account header row. It holds the title, leaves setTitle to
 * the subclass, and offers static factories that either inflate item_deals_account or attach to a
 * view already inflated from it. The overloads without a component argument pass the default
 * binding component on to the ones that take it.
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
 * Base type for the item_deals_account row, the account header of the deals list; its only variable is
 * the title.
 */
public abstract class ItemDealsAccountBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getTitle; null is allowed.
   */
  @Bindable
  protected String mTitle;

  protected ItemDealsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemDealsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new row is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDealsAccountBinding>inflateInternal(inflater, R.layout.item_deals_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDealsAccountBinding>inflateInternal(inflater, R.layout.item_deals_account, null, false, component);
  }

  @NonNull
  public static ItemDealsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view already inflated from
    // item_deals_account.
    return (ItemDealsAccountBinding)bind(component, view, R.layout.item_deals_account);
  }
}
