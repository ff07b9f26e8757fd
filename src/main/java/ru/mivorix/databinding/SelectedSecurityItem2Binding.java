/*
 * Declares the binding for layout selected_security_item2. It holds thirteen typed references to
 * views in that layout and one bindable InstrumentFull3 variable. Callers get an instance from
 * inflate, which builds the view tree from R.layout.selected_security_item2, or from bind, which
 * wraps a root that is already inflated. Both go through the data binding library, which creates
 * the concrete subclass that fills the fields. The view fields are final and set once in the
 * constructor, so they stay valid for the life of the binding.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull3;

public abstract class SelectedSecurityItem2Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final FrameLayout emptyImgLay;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final CardView imgCard;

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
  public final LinearLayout rowRelativeLayout;

  @NonNull
  public final TextView secTextView;

  @NonNull
  public final AppCompatImageView upArrow;

  @NonNull
  public final TextView volTextView;

  @Bindable
  protected InstrumentFull3 mInstrumentFull;

  /**
   * Receives every view the subclass has already found in the inflated tree. _localFieldCount is
   * the number of observable slots the subclass registers, and the superclass sizes its listener
   * storage from it.
   */
  protected SelectedSecurityItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView downArrow, FrameLayout emptyImgLay,
      AppCompatImageView img, CardView imgCard, TextView instrumentLetter, CardView itemView,
      TextView lastTextView, LinearLayout linearLayout1, TextView posTextView,
      LinearLayout rowRelativeLayout, TextView secTextView, AppCompatImageView upArrow,
      TextView volTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downArrow = downArrow;
    this.emptyImgLay = emptyImgLay;
    this.img = img;
    this.imgCard = imgCard;
    this.instrumentLetter = instrumentLetter;
    this.itemView = itemView;
    this.lastTextView = lastTextView;
    this.linearLayout1 = linearLayout1;
    this.posTextView = posTextView;
    this.rowRelativeLayout = rowRelativeLayout;
    this.secTextView = secTextView;
    this.upArrow = upArrow;
    this.volTextView = volTextView;
  }

  /**
   * The concrete subclass decides whether assigning this value marks any bindings dirty.
   */
  public abstract void setInstrumentFull(@Nullable InstrumentFull3 instrumentFull);

  @Nullable
  public InstrumentFull3 getInstrumentFull() {
    // Returns the value last stored by setInstrumentFull, or null if none has been set.
    return mInstrumentFull;
  }

  @NonNull
  public static SelectedSecurityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. With attachToRoot true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedSecurityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.selected_security_item2 and returns the binding created
    // for its root. The type argument only fixes the return type.
    return ViewDataBinding.<SelectedSecurityItem2Binding>inflateInternal(inflater, R.layout.selected_security_item2, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedSecurityItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params apply until the caller adds the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedSecurityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<SelectedSecurityItem2Binding>inflateInternal(inflater, R.layout.selected_security_item2, null, false, component);
  }

  public static SelectedSecurityItem2Binding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedSecurityItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a selected_security_item2 layout, because the cast assumes
    // the library returns this layout's binding for that layout id.
    return (SelectedSecurityItem2Binding)bind(component, view, R.layout.selected_security_item2);
  }
}
