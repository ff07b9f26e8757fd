/*
 * Abstract binding for one order row: it exposes the card view and the bindable OrderFull3 value,
 * with setOrderFull left to the generated subclass so it can mark the value changed and schedule a
 * rebind. Every static factory hands the item_order layout id to ViewDataBinding, using the
 * default component when none is passed.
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
import ru.mivorix.base.data.core.OrderFull3;

/**
 * Binding for one order row of the orders list; the card takes the clicks.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor from its mapped views.
   */
  @NonNull
  public final CardView card;

  /**
   * Only the getter reads it here; set it through setOrderFull so the row is refreshed.
   */
  @Bindable
  protected OrderFull3 mOrderFull;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * Implemented by the subclass; assigning mOrderFull directly skips the change notice and the
   * rebind.
   */
  public abstract void setOrderFull(@Nullable OrderFull3 OrderFull);

  @Nullable
  public OrderFull3 getOrderFull() {
    return mOrderFull;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root where needed.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
