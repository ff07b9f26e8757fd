/*
 * Declares the abstract data-binding type for the bids_fragment layout. It holds the two arrow
 * images, the empty-state frame and the list, plus the bindable instrument variable. Every inflate
 * and bind overload ends in the ViewDataBinding helpers for R.layout.bids_fragment. Overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * writes the instrument's values into the layout's text views. Callers read the view fields
 * directly and push data through setInstrument.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull3;

public abstract class BidsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final FrameLayout emptyLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView upArrow;

  /**
   * Written only by the subclass's setter. getInstrument returns whatever was last set, including
   * null.
   */
  @Bindable
  protected InstrumentFull3 mInstrument;

  protected BidsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downArrow, FrameLayout emptyLay, RecyclerView recyclerView,
      AppCompatImageView upArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downArrow = downArrow;
    this.emptyLay = emptyLay;
    this.recyclerView = recyclerView;
    this.upArrow = upArrow;
  }

  /**
   * Left abstract so the implementation can mark its dirty state and schedule a rebind along with
   * storing the value.
   */
  public abstract void setInstrument(@Nullable InstrumentFull3 instrument);

  @Nullable
  public InstrumentFull3 getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static BidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static BidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it, honoring
    // attachToRoot as given.
    return ViewDataBinding.<BidsFragmentBinding>inflateInternal(inflater, R.layout.bids_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BidsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false,
   *     DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static BidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<BidsFragmentBinding>inflateInternal(inflater, R.layout.bids_fragment, null, false, component);
  }

  public static BidsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static BidsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to create for an existing view. The cast
    // relies on that type being a BidsFragmentBinding.
    return (BidsFragmentBinding)bind(component, view, R.layout.bids_fragment);
  }
}
