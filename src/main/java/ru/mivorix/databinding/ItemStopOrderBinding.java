/*
 * Declares the binding for a stop-order card: it keeps the card view passed in by its subclass and
 * the bindable stop order, and offers static inflate and bind entry points for the item_stop_order
 * layout. Overloads without a component forward with the default component, and the result comes
 * from inflateInternal or from the base bind cast to this type. The subclass implements
 * setStopOrderFull and fills the row views.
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

import ru.mivorix.base.data.core.StopOrderFull3;

public abstract class ItemStopOrderBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected StopOrderFull3 mStopOrderFull;

  protected ItemStopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setStopOrderFull(@Nullable StopOrderFull3 StopOrderFull);

  @Nullable
  public StopOrderFull3 getStopOrderFull() {
    return mStopOrderFull;
  }

  @NonNull
  public static ItemStopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStopOrderBinding>inflateInternal(inflater, ru.mivorix.R.layout.item_stop_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStopOrderBinding>inflateInternal(inflater, ru.mivorix.R.layout.item_stop_order, null, false, component);
  }

  @NonNull
  public static ItemStopOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStopOrderBinding)bind(component, view, ru.mivorix.R.layout.item_stop_order);
  }
}
