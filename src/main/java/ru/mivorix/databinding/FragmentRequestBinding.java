/*
 * Holds typed references to the views of the fragment_request layout and a bindable Request. It
 * offers static factories that inflate that layout or bind an existing root view. Inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the versions that
 * take one. Those versions call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_request. A subclass supplies every view through the protected constructor and
 * implements setRequest, while getRequest returns mRequest as last stored.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.ui.Request;

public abstract class FragmentRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView addRequest;

  @NonNull
  public final FrameLayout buyBtn;

  @NonNull
  public final CardView chooseInstrument;

  @NonNull
  public final AppCompatEditText countEdit;

  /**
   * lessCheckBox, marketCheckBox, moreCheckBox and stopCheckBox are independent fields; nothing
   * here links their checked states.
   */
  @NonNull
  public final AppCompatCheckBox lessCheckBox;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatCheckBox marketCheckBox;

  @NonNull
  public final AppCompatCheckBox moreCheckBox;

  @NonNull
  public final TextView priceDemand;

  @NonNull
  public final AppCompatEditText priceEdit;

  @NonNull
  public final TextView priceOffer;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final FrameLayout sellBtn;

  @NonNull
  public final AppCompatCheckBox stopCheckBox;

  @NonNull
  public final TextView stopDate;

  @NonNull
  public final LinearLayout stopLay;

  /**
   * stopSummEdit has the framework EditText type, while countEdit, priceEdit and summEdit are
   * AppCompatEditText.
   */
  @NonNull
  public final EditText stopSummEdit;

  @NonNull
  public final AppCompatEditText summEdit;

  @NonNull
  public final CardView toLots;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected Request mRequest;

  /**
   * The 22 views arrive in alphabetical order of their field names and are stored unchanged.
   * Several share a type (four CardView or FrameLayout parameters, four checkboxes), so arguments
   * swapped between them would still compile but land in the wrong fields.
   */
  protected FragmentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addRequest, FrameLayout buyBtn, CardView chooseInstrument,
      AppCompatEditText countEdit, AppCompatCheckBox lessCheckBox, LinearLayout linearLayout2,
      AppCompatCheckBox marketCheckBox, AppCompatCheckBox moreCheckBox, TextView priceDemand,
      AppCompatEditText priceEdit, TextView priceOffer, ScrollView scrollView1, FrameLayout sellBtn,
      AppCompatCheckBox stopCheckBox, TextView stopDate, LinearLayout stopLay, EditText stopSummEdit,
      AppCompatEditText summEdit, CardView toLots, Toolbar toolbar, FrameLayout toolbarHome,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRequest = addRequest;
    this.buyBtn = buyBtn;
    this.chooseInstrument = chooseInstrument;
    this.countEdit = countEdit;
    this.lessCheckBox = lessCheckBox;
    this.linearLayout2 = linearLayout2;
    this.marketCheckBox = marketCheckBox;
    this.moreCheckBox = moreCheckBox;
    this.priceDemand = priceDemand;
    this.priceEdit = priceEdit;
    this.priceOffer = priceOffer;
    this.scrollView1 = scrollView1;
    this.sellBtn = sellBtn;
    this.stopCheckBox = stopCheckBox;
    this.stopDate = stopDate;
    this.stopLay = stopLay;
    this.stopSummEdit = stopSummEdit;
    this.summEdit = summEdit;
    this.toLots = toLots;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract; getRequest only returns whatever the implementation has stored in mRequest.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout joins root; a non-null root also supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with the caller's root, attach flag and component to the base inflater.
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, null, false, component);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for fragment_request; the view should be the
    // root of that layout.
    return (FragmentRequestBinding)bind(component, view, R.layout.fragment_request);
  }
}
