/*
 * Declares the typed bindings for the third chart layout: a public final field for each view with
 * an id, plus two bindable variables, a ChartViewModel and an InstrumentFull3. The static inflate
 * and bind methods create an instance through the data binding library for the fragment_chart3
 * layout, and the subclass that actually gets created supplies the setters. The fields are filled
 * once in the constructor and never reassigned.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tradingview.lightweightcharts.view.ChartsView;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull3;
import ru.mivorix.ui.fragments.ChartViewModel;

public abstract class FragmentChart3Binding extends ViewDataBinding {
  @NonNull
  public final CardView addRequest;

  @NonNull
  public final ConstraintLayout barChart;

  @NonNull
  public final ConstraintLayout candleChart;

  @NonNull
  public final LinearLayout chartContent;

  @NonNull
  public final ChartsView chartsView;

  @NonNull
  public final ChartsView chartsView2;

  @NonNull
  public final ChartsView chartsViewVolume;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final CardView filter1;

  @NonNull
  public final CardView filter2;

  @NonNull
  public final CardView filter3;

  @NonNull
  public final CardView filter4;

  @NonNull
  public final ConstraintLayout lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final AppCompatImageView upArrow;

  /**
   * Held for the subclass, which stores into it in setViewModel; getViewModel only reads it.
   */
  @Bindable
  protected ChartViewModel mViewModel;

  /**
   * Set through setInstrument in the subclass; it is null until something sets it.
   */
  @Bindable
  protected InstrumentFull3 mInstrument;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch. It is passed on
   * to ViewDataBinding, and the views are stored as given.
   */
  protected FragmentChart3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addRequest, ConstraintLayout barChart, ConstraintLayout candleChart,
      LinearLayout chartContent, ChartsView chartsView, ChartsView chartsView2,
      ChartsView chartsViewVolume, AppCompatImageView downArrow, CardView filter1,
      CardView filter2, CardView filter3, CardView filter4, ConstraintLayout lineChart,
      RecyclerView recyclerView, TabLayout tabLay, AppCompatImageView upArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRequest = addRequest;
    this.barChart = barChart;
    this.candleChart = candleChart;
    this.chartContent = chartContent;
    this.chartsView = chartsView;
    this.chartsView2 = chartsView2;
    this.chartsViewVolume = chartsViewVolume;
    this.downArrow = downArrow;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.tabLay = tabLay;
    this.upArrow = upArrow;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChartViewModel viewModel);

  @Nullable
  public ChartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is left to the subclass that knows which views show the instrument.
   */
  public abstract void setInstrument(@Nullable InstrumentFull3 instrument);

  @Nullable
  public InstrumentFull3 getInstrument() {
    return mInstrument;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChart3Binding>inflateInternal(inflater, R.layout.fragment_chart3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere.
   */
  @NonNull
  public static FragmentChart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChart3Binding>inflateInternal(inflater, R.layout.fragment_chart3, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_chart3 layout.
   */
  public static FragmentChart3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChart3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this layout's type.
    return (FragmentChart3Binding)bind(component, view, R.layout.fragment_chart3);
  }
}
