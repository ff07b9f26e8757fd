/*
 * Abstract binding for the fragment_add_instrument2 layout. It exposes twelve of its views as
 * public final fields and holds one bindable AddInstrumentViewModel2. A subclass supplies the
 * views through the constructor and implements setViewModel. getViewModel returns whatever was
 * last stored in mViewModel. Instances come from the inflate and bind factories, each ending in
 * the library's inflateInternal or bind with this layout's ID.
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

import ru.mivorix.R;
import ru.mivorix.ui.fragments.addinstrument.AddInstrumentViewModel2;

public abstract class FragmentAddInstrument2Binding extends ViewDataBinding {
  @NonNull
  public final CardView addSecurities;

  @NonNull
  public final CardView filter1;

  @NonNull
  public final CardView filter2;

  @NonNull
  public final CardView filter3;

  @NonNull
  public final CardView filter4;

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

  @NonNull
  public final FrameLayout toolbarHome;

  /**
   * Null until setViewModel stores a value; protected so the subclass can write it.
   */
  @Bindable
  protected AddInstrumentViewModel2 mViewModel;

  /**
   * Views are stored exactly as received; the subclass must pass them with the right types and
   * non-null, as the annotations on the fields require.
   */
  protected FragmentAddInstrument2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addSecurities, CardView filter1, CardView filter2, CardView filter3, CardView filter4,
      CardView filterSort, RecyclerView recyclerView, EditText search, CardView sortAsc,
      CardView sortDesc, Toolbar toolbar, FrameLayout toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSecurities = addSecurities;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.filterSort = filterSort;
    this.recyclerView = recyclerView;
    this.search = search;
    this.sortAsc = sortAsc;
    this.sortDesc = sortDesc;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable AddInstrumentViewModel2 viewModel);

  /**
   * Returns null if no view model has been set yet.
   */
  @Nullable
  public AddInstrumentViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentAddInstrument2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but passes an explicit component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentAddInstrument2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddInstrument2Binding>inflateInternal(inflater, R.layout.fragment_add_instrument2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static FragmentAddInstrument2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddInstrument2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddInstrument2Binding>inflateInternal(inflater, R.layout.fragment_add_instrument2, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentAddInstrument2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library bind to this type.
   */
  @Deprecated
  public static FragmentAddInstrument2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddInstrument2Binding)bind(component, view, R.layout.fragment_add_instrument2);
  }
}
