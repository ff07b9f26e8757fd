/*
 * Declares the typed view handles and the bound item for the currency row layout. Static factories
 * either inflate that layout or wrap a view that is already inflated. Each factory ends in the
 * data binding library's inflateInternal or bind with the item_mp_currency layout id, and the
 * library picks the concrete subclass that fills the fields. The item sits in a protected field
 * that a subclass writes through setItem and callers read through getItem.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.MembersPositions;

/**
 * Public final fields give callers direct access to the row's views without findViewById.
 */
public abstract class ItemMpCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton chartImageButton;

  @NonNull
  public final TextView lastTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView posTextView;

  @NonNull
  public final RelativeLayout rowRelativeLayout;

  @NonNull
  public final TextView secTextView;

  @NonNull
  public final TextView secTextView2;

  @Bindable
  protected MembersPositions mItem;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ItemMpCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton chartImageButton, TextView lastTextView, LinearLayout linearLayout1,
      TextView posTextView, RelativeLayout rowRelativeLayout, TextView secTextView,
      TextView secTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartImageButton = chartImageButton;
    this.lastTextView = lastTextView;
    this.linearLayout1 = linearLayout1;
    this.posTextView = posTextView;
    this.rowRelativeLayout = rowRelativeLayout;
    this.secTextView = secTextView;
    this.secTextView2 = secTextView2;
  }

  public abstract void setItem(@Nullable MembersPositions Item);

  @Nullable
  public MembersPositions getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMpCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ItemMpCurrencyBinding>inflateInternal(inflater, R.layout.item_mp_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMpCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<ItemMpCurrencyBinding>inflateInternal(inflater, R.layout.item_mp_currency, null, false, component);
  }

  public static ItemMpCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMpCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class, and the cast relies on the
    // view coming from item_mp_currency.
    return (ItemMpCurrencyBinding)bind(component, view, R.layout.item_mp_currency);
  }
}
