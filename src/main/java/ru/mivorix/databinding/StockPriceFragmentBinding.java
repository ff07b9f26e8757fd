/*
 * Declares the binding for layout stock_price_fragment. It holds eight typed references, including
 * the toolbar, search field, sort cards, list and add button, plus a bindable StockPriceViewModel.
 * Callers create it with inflate from R.layout.stock_price_fragment or attach it to an existing
 * root with bind, and the library returns the concrete subclass. The view fields are final and set
 * once, while the view model is assigned later through the abstract setViewModel.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.stockprice.StockPriceViewModel;

public abstract class StockPriceFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final FrameLayout emptyLay;

  @NonNull
  public final CardView filterSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView sortAsc;

  @NonNull
  public final CardView sortDesc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The screen's view model, null until setViewModel is called. The subclass reads its filterSort
   * to drive the sort header.
   */
  @Bindable
  protected StockPriceViewModel mViewModel;

  /**
   * Receives views found by the subclass. _localFieldCount tells the superclass how many
   * observable slots to reserve.
   */
  protected StockPriceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addBtn, FrameLayout emptyLay, CardView filterSort,
      RecyclerView recyclerView, EditText search, CardView sortAsc, CardView sortDesc,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.emptyLay = emptyLay;
    this.filterSort = filterSort;
    this.recyclerView = recyclerView;
    this.search = search;
    this.sortAsc = sortAsc;
    this.sortDesc = sortDesc;
    this.toolbar = toolbar;
  }

  /**
   * In the subclass, this marks the bindings dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable StockPriceViewModel viewModel);

  @Nullable
  public StockPriceViewModel getViewModel() {
    // Returns the last assigned view model, or null if none has been assigned.
    return mViewModel;
  }

  @NonNull
  public static StockPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stock_price_fragment and returns the binding for its root.
    return ViewDataBinding.<StockPriceFragmentBinding>inflateInternal(inflater, R.layout.stock_price_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StockPriceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached root view.
    return ViewDataBinding.<StockPriceFragmentBinding>inflateInternal(inflater, R.layout.stock_price_fragment, null, false, component);
  }

  public static StockPriceFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockPriceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a stock_price_fragment layout, because the result is cast to
    // this type.
    return (StockPriceFragmentBinding)bind(component, view, R.layout.stock_price_fragment);
  }
}
