/*
 * Declares the binding for layout selected_security_item. It holds seven typed view references and
 * one bindable InstrumentFull2 variable. Instances come from inflate, which inflates
 * R.layout.selected_security_item, or from bind, which wraps an existing root. The library builds
 * the concrete subclass, whose constructor sets each final view field once. Unlike the item2
 * binding, rowRelativeLayout here is a RelativeLayout, not a LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull2;

public abstract class SelectedSecurityItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView instrumentLetter;

  @NonNull
  public final CardView itemView;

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

  /**
   * Row data, null until setInstrumentFull is called, and readable through getInstrumentFull.
   */
  @Bindable
  protected InstrumentFull2 mInstrumentFull;

  /**
   * Takes the views the subclass has already found. _localFieldCount sizes the superclass's
   * storage for observable listeners.
   */
  protected SelectedSecurityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instrumentLetter, CardView itemView, TextView lastTextView,
      LinearLayout linearLayout1, TextView posTextView, RelativeLayout rowRelativeLayout,
      TextView secTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrumentLetter = instrumentLetter;
    this.itemView = itemView;
    this.lastTextView = lastTextView;
    this.linearLayout1 = linearLayout1;
    this.posTextView = posTextView;
    this.rowRelativeLayout = rowRelativeLayout;
    this.secTextView = secTextView;
  }

  /**
   * Implemented by the subclass, which decides whether setting the value triggers a rebind.
   */
  public abstract void setInstrumentFull(@Nullable InstrumentFull2 instrumentFull);

  @Nullable
  public InstrumentFull2 getInstrumentFull() {
    // Returns null until a value has been stored.
    return mInstrumentFull;
  }

  @NonNull
  public static SelectedSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.selected_security_item and returns the binding made for its root.
    return ViewDataBinding.<SelectedSecurityItemBinding>inflateInternal(inflater, R.layout.selected_security_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<SelectedSecurityItemBinding>inflateInternal(inflater, R.layout.selected_security_item, null, false, component);
  }

  public static SelectedSecurityItemBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedSecurityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a selected_security_item layout, because the result is cast
    // to this type.
    return (SelectedSecurityItemBinding)bind(component, view, R.layout.selected_security_item);
  }
}
