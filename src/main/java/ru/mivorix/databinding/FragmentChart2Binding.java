/*
 * Declares the view references and view-model slot for the fragment_chart2 layout, together with
 * static helpers that inflate or bind that layout and return the binding. Subclasses supply
 * setViewModel, while getViewModel only returns the stored mViewModel. Each inflate and bind
 * overload uses either DataBindingUtil's default component or the caller's component, then hands
 * R.layout.fragment_chart2 to the ViewDataBinding base.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.mivorix.R;
import ru.mivorix.stockchart.StockChartView;
import ru.mivorix.ui.fragments.ChartViewModel;

public abstract class FragmentChart2Binding extends ViewDataBinding {
    @NonNull
    public final CardView addRequest;
    @NonNull
    public final LinearLayout chartContent;
    @NonNull
    public final CardView filter1;
    @NonNull
    public final CardView filter2;
    @NonNull
    public final CardView filter3;
    @NonNull
    public final CardView filter4;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StockChartView stockView;
    @NonNull
    public final TabLayout tabLay;
    /**
     * Subclasses store the value here in their setViewModel; getViewModel reads it back unchanged.
     */
    @Bindable
    protected ChartViewModel mViewModel;
    /**
     * _localFieldCount is the number of observer slots a subclass registers. The view arguments
     * are stored as given.
     */
    protected FragmentChart2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView addRequest, LinearLayout chartContent, CardView filter1, CardView filter2,
        CardView filter3, CardView filter4, RecyclerView recyclerView, StockChartView stockView,
        TabLayout tabLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRequest = addRequest;
        this.chartContent = chartContent;
        this.filter1 = filter1;
        this.filter2 = filter2;
        this.filter3 = filter3;
        this.filter4 = filter4;
        this.recyclerView = recyclerView;
        this.stockView = stockView;
        this.tabLay = tabLay;
    }
    public abstract void setViewModel(@Nullable ChartViewModel viewModel);
    @Nullable
    public ChartViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached to it only when attachToRoot is true.
        return ViewDataBinding.<FragmentChart2Binding>inflateInternal(inflater, R.layout.fragment_chart2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChart2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the inflated view is not attached to any parent.
        return ViewDataBinding.<FragmentChart2Binding>inflateInternal(inflater, R.layout.fragment_chart2, null, false, component);
    }
    @NonNull
    public static FragmentChart2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChart2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type for the given view and layout.
        return (FragmentChart2Binding)bind(component, view, R.layout.fragment_chart2);
    }
}
