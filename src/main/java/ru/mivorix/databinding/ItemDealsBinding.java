/*
 * Abstract binding for one deal row. It keeps the row's card view as a public field, holds the
 * DealsFull shown in the row and leaves setDealsFull to the subclass. Its static inflate and bind
 * methods build or attach the binding for item_deals, and the simple overloads fill in the default
 * binding component.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.DealsFull;

/**
 * Binding for one deal row of the deals list; the card takes the clicks.
 */
public abstract class ItemDealsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected DealsFull mDealsFull;

  protected ItemDealsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setDealsFull(@Nullable DealsFull DealsFull);

  @Nullable
  public DealsFull getDealsFull() {
    return mDealsFull;
  }

  @NonNull
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for item_deals, and attachToRoot decides whether the inflated
    // row is added to root.
    return ViewDataBinding.<ItemDealsBinding>inflateInternal(inflater, R.layout.item_deals, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the row itself.
    return ViewDataBinding.<ItemDealsBinding>inflateInternal(inflater, R.layout.item_deals, null, false, component);
  }

  @NonNull
  public static ItemDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names which binding to build for a view already inflated from item_deals.
    return (ItemDealsBinding)bind(component, view, R.layout.item_deals);
  }
}
