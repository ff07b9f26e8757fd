/*
 * Binds an Integer index and a ChartTemp onto one LinearLayout holding eight TextViews, turning
 * each value into text. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the object lock and refreshes only the
 * views whose inputs changed. invalidateAll sets a separate bit that both update masks include, so
 * a full pass refreshes every view.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChartItemBindingImpl extends ChartItemBinding {

    /**
     * No included layouts and no extra ID table, so the bindings array is filled with slot 0 for
     * the root and slots 1 to 8 for the TextViews, as the casts below expect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ChartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array: one root plus eight TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so all eight TextViews get text even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the single full-refresh bit,
                // which both update masks below include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag set since the last executeBindings is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: chart, 13: index
        if (6 == variableId) {
            // The cast throws ClassCastException if the object is not a ChartTemp; an unknown ID
            // returns false and changes nothing.
            setChart((ru.mivorix.base.data.ChartTemp) variable);
        }
        else if (13 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChart(@Nullable ru.mivorix.base.data.ChartTemp Chart) {
        this.mChart = Chart;
        synchronized(this) {
            // OR keeps bits that are already pending, so a chart change does not discard an index
            // change waiting for the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same ID that setVariable uses for the chart.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setter that runs during the pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double chartOpen = 0;
        long chartTime = 0;
        long chartQuantity = 0;
        double chartHigh = 0;
        java.lang.String chartAsDateStr = null;
        double chartPrice = 0;
        double chartLow = 0;
        java.lang.String indexInt = null;
        // Each field is read once into a local, so every view in this pass sees the same chart and
        // index.
        ru.mivorix.base.data.ChartTemp chart = mChart;
        java.lang.Integer index = mIndex;
        java.lang.String chartOpenJavaLangString = null;
        java.lang.String chartTimeJavaLangString = null;
        java.lang.String chartQuantityJavaLangString = null;
        java.lang.String chartHighJavaLangString = null;
        java.lang.String chartPriceJavaLangString = null;
        java.lang.String chartLowJavaLangString = null;

        // Mask 0x5 means a chart change or a full refresh. Example: after setIndex alone the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the chart text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null chart the numbers stay 0 and the date string stays null. The views
                // then show "0.0" for the doubles, "0" for time and quantity, and no date text.
                if (chart != null) {
                    // read chart.open
                    chartOpen = chart.getOpen();
                    // read chart.time
                    chartTime = chart.getTime();
                    // read chart.quantity
                    chartQuantity = chart.getQuantity();
                    // read chart.high
                    chartHigh = chart.getHigh();
                    // read chart.asDateStr
                    chartAsDateStr = chart.getAsDateStr();
                    // read chart.price
                    chartPrice = chart.getPrice();
                    // read chart.low
                    chartLow = chart.getLow();
                }


                // read String.valueOf(chart.open)
                chartOpenJavaLangString = java.lang.String.valueOf(chartOpen);
                // read String.valueOf(chart.time)
                chartTimeJavaLangString = java.lang.String.valueOf(chartTime);
                // read String.valueOf(chart.quantity)
                chartQuantityJavaLangString = java.lang.String.valueOf(chartQuantity);
                // read String.valueOf(chart.high)
                chartHighJavaLangString = java.lang.String.valueOf(chartHigh);
                // read String.valueOf(chart.price)
                chartPriceJavaLangString = java.lang.String.valueOf(chartPrice);
                // read String.valueOf(chart.low)
                chartLowJavaLangString = java.lang.String.valueOf(chartLow);
        }
        // Mask 0x6 means an index change or a full refresh. safeUnbox turns a null index into 0,
        // so the first view shows "0".
        if ((dirtyFlags & 0x6L) != 0) {


                // read String.valueOf(safeUnbox(index))
                indexInt = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(index));
        }
        // Uses the same test as the conversion above, so the index text is only written when it
        // was just computed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, indexInt);
        }
        // Example: after invalidateAll the flags are 0x4. Both 0x4 & 0x5 and 0x4 & 0x6 are
        // non-zero, so all eight TextViews are written.
        if ((dirtyFlags & 0x5L) != 0) {

            // Time is shown as its raw long value, next to the separate date string in the
            // following view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chartTimeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chartAsDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, chartPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chartQuantityJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, chartOpenJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, chartHighJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, chartLowJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chart
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/
}
