/*
 * Declares the binding for the instrument row: twelve public handles to its image, card, layout
 * and text views, plus a bindable InstrumentFull2 item. Subclasses receive the views already
 * located and pass them to the constructor. The static inflate and bind methods go through the
 * data binding library with the item_mp_instrument layout id. A subclass writes the item through
 * setItem, and getItem reads it back.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull2;

public abstract class ItemMpInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyImgLay;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final TextView instrumentLetter;

  @NonNull
  public final TextView lastTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final CardView mpCard;

  @NonNull
  public final TextView posTextView;

  @NonNull
  public final RelativeLayout rowRelativeLayout;

  @NonNull
  public final TextView secTextView;

  @NonNull
  public final TextView secTextView2;

  @NonNull
  public final TextView secTextView3;

  @Bindable
  protected InstrumentFull2 mItem;

  /**
   * Views arrive in alphabetical field order; the subclass maps each one from its bindings slot.
   */
  protected ItemMpInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyImgLay, AppCompatImageView img, CardView imgCard, TextView instrumentLetter,
      TextView lastTextView, LinearLayout linearLayout1, CardView mpCard, TextView posTextView,
      RelativeLayout rowRelativeLayout, TextView secTextView, TextView secTextView2,
      TextView secTextView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImgLay = emptyImgLay;
    this.img = img;
    this.imgCard = imgCard;
    this.instrumentLetter = instrumentLetter;
    this.lastTextView = lastTextView;
    this.linearLayout1 = linearLayout1;
    this.mpCard = mpCard;
    this.posTextView = posTextView;
    this.rowRelativeLayout = rowRelativeLayout;
    this.secTextView = secTextView;
    this.secTextView2 = secTextView2;
    this.secTextView3 = secTextView3;
  }

  public abstract void setItem(@Nullable InstrumentFull2 Item);

  @Nullable
  public InstrumentFull2 getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMpInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false only uses root for layout params.
    return ViewDataBinding.<ItemMpInstrumentBinding>inflateInternal(inflater, R.layout.item_mp_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMpInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached.
    return ViewDataBinding.<ItemMpInstrumentBinding>inflateInternal(inflater, R.layout.item_mp_instrument, null, false, component);
  }

  public static ItemMpInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMpInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class; the cast relies on it.
    return (ItemMpInstrumentBinding)bind(component, view, R.layout.item_mp_instrument);
  }
}
