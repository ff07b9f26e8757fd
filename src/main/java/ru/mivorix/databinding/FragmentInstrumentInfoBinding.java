package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull3;

/**
 * Binding for fragment_instrument_info: the logo (or its letter placeholder), name, board, code,
 * price, change, lot size and the REST description of one instrument.
 */
public abstract class FragmentInstrumentInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyImgLay;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final TextView instrumentLetter;

  @Bindable
  protected InstrumentFull3 mInstrumentFull3;

  @Bindable
  protected String mInfo;

  protected FragmentInstrumentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout emptyImgLay, ImageView img, CardView imgCard, TextView instrumentLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImgLay = emptyImgLay;
    this.img = img;
    this.imgCard = imgCard;
    this.instrumentLetter = instrumentLetter;
  }

  public abstract void setInstrumentFull3(@Nullable InstrumentFull3 instrumentFull3);

  @Nullable
  public InstrumentFull3 getInstrumentFull3() {
    return mInstrumentFull3;
  }

  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstrumentInfoBinding>inflateInternal(inflater, R.layout.fragment_instrument_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstrumentInfoBinding>inflateInternal(inflater, R.layout.fragment_instrument_info, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_instrument_info layout.
   */
  public static FragmentInstrumentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentInstrumentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentInfoBinding)bind(component, view, R.layout.fragment_instrument_info);
  }
}
