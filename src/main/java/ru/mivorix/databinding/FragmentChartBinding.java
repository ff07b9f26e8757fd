/*
 * Defines the public binding type for the fragment_chart layout: fields for its views, the view
 * model and instrument variables, and static factories that inflate or bind that layout. The
 * setters are abstract, so a concrete subclass must store each variable and schedule a rebind,
 * while the getters here only return what was stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import ru.mivorix.R;
import ru.mivorix.base.data.core.InstrumentFull3;
import ru.mivorix.ui.fragments.ChartViewModel;

public abstract class FragmentChartBinding extends ViewDataBinding {

    public final CardView addRequest;
    public final BarChart barChart;
    public final CandleStickChart candleChart;
    public final LinearLayout chartContent;
    public final AppCompatImageView downArrow;
    public final CardView filter1;
    public final CardView filter2;
    public final CardView filter3;
    public final CardView filter4;
    public final LineChart lineChart;
    public final RecyclerView recyclerView;

    public final TabLayout tabLay;

    public final AppCompatImageView upArrow;


    @Bindable
    protected ChartViewModel mViewModel;
    @Bindable
    protected InstrumentFull3 mInstrument;

    /**
     * _localFieldCount goes on to ViewDataBinding and sets how many observables a subclass may
     * register. The view arguments come from the mapped layout and are stored as given.
     */
    protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView addRequest
        , BarChart barChart
        , CandleStickChart candleChart
        , LinearLayout chartContent
        , AppCompatImageView downArrow
        , CardView filter1
        , CardView filter2
        , CardView filter3
        , CardView filter4
        , LineChart lineChart
        , RecyclerView recyclerView
        , TabLayout tabLay
        , AppCompatImageView upArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRequest = addRequest;
        this.barChart = barChart;
        this.candleChart = candleChart;
        this.chartContent = chartContent;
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
     * An implementation must store the value in mViewModel, or getViewModel will not return it.
     */
    public abstract void setViewModel(@Nullable ru.mivorix.ui.fragments.ChartViewModel ViewModel);
    @Nullable
    public ru.mivorix.ui.fragments.ChartViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setInstrument(@Nullable ru.mivorix.base.data.core.InstrumentFull3 Instrument);
    @Nullable
    public ru.mivorix.base.data.core.InstrumentFull3 getInstrument() {
        return mInstrument;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_chart and returns the binding the library
        // creates for that layout id, cast to this type.
        return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the view is not attached; the caller must add getRoot() to a
        // parent itself.
        return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
    }
    public static FragmentChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's binding for this layout id to FragmentChartBinding.
        return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
    }
}
