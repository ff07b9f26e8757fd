/*
 * Binds a chart screen's views to an instrument and a view model that exposes four selectable
 * filters. Setters and the filter listeners only OR bits into mDirtyFlags and schedule a rebind.
 * executeBindings later takes those bits, rereads only the data each bit affects, and writes the
 * results to the views. Each filter controls one panel's visibility (candle chart, line chart, bar
 * chart or list) plus its card and label colors. The instrument supplies four formatted price
 * texts and a delta text colored by growth.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class FragmentChartBindingImpl extends FragmentChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to binding-array slots 17–21, after the
     * bound views in slots 0–16. The total of 22 slots matches the size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downArrow, 17);
        sViewsWithIds.put(R.id.upArrow, 18);
        sViewsWithIds.put(R.id.chartContent, 19);
        sViewsWithIds.put(R.id.tabLay, 20);
        sViewsWithIds.put(R.id.addRequest, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to 4 receive the instrument's price, delta, buy price and sell price.
     * mboundView10, 12, 14 and 16 receive the names of filters 1 to 4.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array, using sViewsWithIds and the
     * views' binding tags to place each view. The private constructor then casts each slot to its
     * view type.
     */
    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of local observable slots. It matches the four filter
     * slots that onFieldChange switches on and that executeBindings registers with
     * updateRegistration.
     */
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (com.github.mikephil.charting.charts.CandleStickChart) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Clearing the tags on bound views removes the markers that were used only to locate them
        // during mapping.
        this.barChart.setTag(null);
        this.candleChart.setTag(null);
        this.filter1.setTag(null);
        this.filter2.setTag(null);
        this.filter3.setTag(null);
        this.filter4.setTag(null);
        this.lineChart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // invalidateAll runs last so that the first pass, with bit 0x4000, fills every view once
        // all fields are assigned. Any earlier all-ones value of mDirtyFlags is overwritten here.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4000 is included in every mask that executeBindings tests. Setting it alone therefore
     * forces every block to recompute and write on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings zeroes the flags, so this
     * turns false after a pass until a setter or listener sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable ID to the typed setter: 15 goes to setInstrument and 48 to
     * setViewModel, the same IDs those setters pass to notifyPropertyChanged. Any other ID returns
     * false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setInstrument((ru.mivorix.base.data.core.InstrumentFull3) variable);
        }
        else if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears only in the instrument mask 0x4010. A new instrument therefore refreshes
     * only the four price texts and the delta color, not the filter views.
     */
    @Override
    public void setInstrument(@Nullable ru.mivorix.base.data.core.InstrumentFull3 Instrument) {
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every filter mask (0x40e1, 0x4322, 0x4c24, 0x7028) but not in 0x4010. A new
     * view model therefore rereads all four filters and re-registers their listeners without
     * touching the instrument texts.
     */
    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.ChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings gave each filter through updateRegistration: 0
     * is filter2, 1 is filter4, 2 is filter1 and 3 is filter3. An unknown slot returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilter2((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 1 :
                return onChangeViewModelFilter4((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 2 :
                return onChangeViewModelFilter1((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 3 :
                return onChangeViewModelFilter3((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets 0x1, which both the name mask 0x40a1 and the selected mask 0x4061 test.
     * Field ID 37 sets 0x40, tested only by 0x4061, and field ID 29 sets 0x80, tested only by
     * 0x40a1. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelFilter2(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same field-ID scheme for filter4: 0 sets 0x2, which both its masks test, 37 sets
     * 0x100 for selection, and 29 sets 0x200 for the name.
     */
    private boolean onChangeViewModelFilter4(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same field-ID scheme for filter1: 0 sets 0x4, 37 sets 0x400 for selection, and 29
     * sets 0x800 for the name.
     */
    private boolean onChangeViewModelFilter1(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same field-ID scheme for filter3: 0 sets 0x8, 37 sets 0x1000 for selection, and 29
     * sets 0x2000 for the name.
     */
    private boolean onChangeViewModelFilter3(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A bit set by another thread while views are
        // being written then survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the instrument or view model is null. Texts stay null,
        // selection stays false, so panels are GONE and deselected colors are used, and growth
        // stays false, so the delta is red.
        java.lang.String instrumentDelta = null;
        ru.mivorix.base.data.core.InstrumentFull3 instrument = mInstrument;
        boolean instrumentIsGrowth = false;
        java.lang.String instrumentSellPrice = null;
        java.lang.String instrumentPrice = null;
        java.lang.String instrumentBuyPrice = null;
        ru.mivorix.ui.fragments.ChartViewModel viewModel = mViewModel;
        java.lang.String ratePercent = null;
        int instrumentPriceColorGreenColorPrimaryGreenColorPrimaryRed = 0;
        java.lang.String preZeroPreinstrumentBuyPrice = null;
        java.lang.String preZeroPreinstrumentPrice = null;
        java.lang.String preZeroPreinstrumentSellPrice = null;
        java.lang.String preZeroPreinstrumentDelta = null;

        java.lang.String viewModelFilter2Name = null;
        boolean viewModelFilter2Selected = false;
        java.lang.String viewModelFilter4Name = null;
        boolean viewModelFilter4Selected = false;
        java.lang.String viewModelFilter1Name = null;
        boolean viewModelFilter1Selected = false;
        java.lang.String viewModelFilter3Name = null;
        boolean viewModelFilter3Selected = false;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter2 = null;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter4 = null;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter1 = null;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter3 = null;
        int viewModelFilter2SelectedViewVISIBLEViewGONE = 0;
        int viewModelFilter2SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = 0;
        int viewModelFilter2SelectedColorColorFilterSelectedColorColorFilterDeselected = 0;
        int viewModelFilter4SelectedViewVISIBLEViewGONE = 0;
        int viewModelFilter4SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = 0;
        int viewModelFilter4SelectedColorColorFilterSelectedColorColorFilterDeselected = 0;
        int viewModelFilter1SelectedViewVISIBLEViewGONE = 0;
        int viewModelFilter1SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = 0;
        int viewModelFilter1SelectedColorColorFilterSelectedColorColorFilterDeselected = 0;
        int viewModelFilter3SelectedViewVISIBLEViewGONE = 0;
        int viewModelFilter3SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = 0;
        int viewModelFilter3SelectedColorColorFilterSelectedColorColorFilterDeselected = 0;

        // Runs when the instrument changed (0x10) or on full invalidation (0x4000). With a null
        // instrument the prices are formatted with null arguments.
        if ((dirtyFlags & 0x4010L) != 0) {
                if (instrument != null) {
                    // read instrument fields
                    instrumentIsGrowth = instrument.isGrowth();
                    instrumentDelta = instrument.getDelta();
                    instrumentBuyPrice = instrument.getBuyPrice();
                    instrumentPrice = instrument.getPrice();
                    instrumentSellPrice = instrument.getSellPrice();
                    ratePercent = instrument.getPercent();
                }
            if((dirtyFlags & 0x4010L) != 0) {
                if(instrumentIsGrowth) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read instrument.growth ? @color/colorPrimaryGreen : @color/colorPrimaryRed
            instrumentPriceColorGreenColorPrimaryGreenColorPrimaryRed = ((instrumentIsGrowth) ? (getColorFromResource(mboundView2, R.color.colorPrimaryGreen)) : (getColorFromResource(mboundView2, R.color.colorPrimaryRed)));
            // Each price string is formatted through the instrument_price resource. The delta text
            // combines the delta and the percent through instrument_delta.
            preZeroPreinstrumentBuyPrice = mboundView3.getResources().getString(R.string.instrument_price, instrumentBuyPrice);
            preZeroPreinstrumentPrice = mboundView1.getResources().getString(R.string.instrument_price, instrumentPrice);
            preZeroPreinstrumentSellPrice = mboundView4.getResources().getString(R.string.instrument_price, instrumentSellPrice);
            preZeroPreinstrumentDelta = mboundView2.getResources().getString(R.string.instrument_delta, instrumentDelta, ratePercent);
        }
        // The mask 0x7fef covers every low bit except the instrument bit 0x10. A change that
        // touches only the instrument skips all filter work.
        if ((dirtyFlags & 0x7fefL) != 0) {
                // The mask 0x40e1 groups full invalidation, the new view model (0x20), the filter2
                // object (0x1) and its selection and name bits (0x40, 0x80). Any of these means
                // filter2 must be reread.
                if ((dirtyFlags & 0x40e1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.filter2
                        viewModelFilter2 = viewModel.getFilter2();
                    }
                    // Registration ties slot 0 to whatever filter2 object the view model returns
                    // now. Later property changes on it reach onFieldChange with localFieldId 0,
                    // and a replaced filter takes over the slot.
                    updateRegistration(0, viewModelFilter2);


                    // The name is reread only for name-related bits. For example, a selection-only
                    // change (0x40) gives 0x40 & 0x40a1 = 0, so this block is skipped.
                    if ((dirtyFlags & 0x40a1L) != 0) {

                            if (viewModelFilter2 != null) {
                                // read viewModel.filter2.name
                                viewModelFilter2Name = viewModelFilter2.getName();
                            }
                    }
                    // This block recomputes three values from one boolean: the line chart's
                    // visibility, the label color and the card color.
                    if ((dirtyFlags & 0x4061L) != 0) {

                            if (viewModelFilter2 != null) {
                                // read viewModel.filter2.selected
                                viewModelFilter2Selected = viewModelFilter2.getSelected();
                            }
                        if((dirtyFlags & 0x4061L) != 0) {
                            if(viewModelFilter2Selected) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 0x40000000L;
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x20000000L;
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                        // read viewModel.filter2.selected ? View.VISIBLE : View.GONE
                        viewModelFilter2SelectedViewVISIBLEViewGONE = (viewModelFilter2Selected) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.filter2.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        viewModelFilter2SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = ((viewModelFilter2Selected) ? (getColorFromResource(mboundView12, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView12, R.color.colorFilterTextDeselected)));
                        // read viewModel.filter2.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        viewModelFilter2SelectedColorColorFilterSelectedColorColorFilterDeselected = ((viewModelFilter2Selected) ? (getColorFromResource(filter2, R.color.colorFilterSelected)) : (getColorFromResource(filter2, R.color.colorFilterDeselected)));
                    }
            }
            // The filter4 block uses the same pattern with its own masks: object bit 0x2,
            // selection bit 0x100 and name bit 0x200.
            if ((dirtyFlags & 0x4322L) != 0) {
                if (viewModel != null) {
                    // read viewModel.filter4
                    viewModelFilter4 = viewModel.getFilter4();
                }
                updateRegistration(1, viewModelFilter4);


                if ((dirtyFlags & 0x4222L) != 0) {

                            if (viewModelFilter4 != null) {
                                // read viewModel.filter4.name
                                viewModelFilter4Name = viewModelFilter4.getName();
                            }
                }
                if ((dirtyFlags & 0x4122L) != 0) {

                            if (viewModelFilter4 != null) {
                                // read viewModel.filter4.selected
                                viewModelFilter4Selected = viewModelFilter4.getSelected();
                            }
                        if((dirtyFlags & 0x4122L) != 0) {
                            if(viewModelFilter4Selected) {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x1000000L;
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x800000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                        // read viewModel.filter4.selected ? View.VISIBLE : View.GONE
                        viewModelFilter4SelectedViewVISIBLEViewGONE = (viewModelFilter4Selected) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.filter4.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        viewModelFilter4SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = ((viewModelFilter4Selected) ? (getColorFromResource(mboundView16, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView16, R.color.colorFilterTextDeselected)));
                        // read viewModel.filter4.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        viewModelFilter4SelectedColorColorFilterSelectedColorColorFilterDeselected = ((viewModelFilter4Selected) ? (getColorFromResource(filter4, R.color.colorFilterSelected)) : (getColorFromResource(filter4, R.color.colorFilterDeselected)));
                    }
            }
            // Example for filter1: a selection change sets 0x400. Then 0x400 & 0x4c24 is nonzero,
            // so filter1 is reread, 0x400 & 0x4824 is 0, so the name is skipped, and 0x400 &
            // 0x4424 is nonzero, so visibility and colors are recomputed.
            if ((dirtyFlags & 0x4c24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.filter1
                    viewModelFilter1 = viewModel.getFilter1();
                }
                updateRegistration(2, viewModelFilter1);


                if ((dirtyFlags & 0x4824L) != 0) {

                            if (viewModelFilter1 != null) {
                                // read viewModel.filter1.name
                                viewModelFilter1Name = viewModelFilter1.getName();
                            }
                }
                if ((dirtyFlags & 0x4424L) != 0) {

                            if (viewModelFilter1 != null) {
                                // read viewModel.filter1.selected
                                viewModelFilter1Selected = viewModelFilter1.getSelected();
                            }
                        if((dirtyFlags & 0x4424L) != 0) {
                            if(viewModelFilter1Selected) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        // read viewModel.filter1.selected ? View.VISIBLE : View.GONE
                        viewModelFilter1SelectedViewVISIBLEViewGONE = (viewModelFilter1Selected) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.filter1.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        viewModelFilter1SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = ((viewModelFilter1Selected) ? (getColorFromResource(mboundView10, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView10, R.color.colorFilterTextDeselected)));
                        // read viewModel.filter1.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        viewModelFilter1SelectedColorColorFilterSelectedColorColorFilterDeselected = ((viewModelFilter1Selected) ? (getColorFromResource(filter1, R.color.colorFilterSelected)) : (getColorFromResource(filter1, R.color.colorFilterDeselected)));
                    }
            }
            // The filter3 block uses object bit 0x8, selection bit 0x1000 and name bit 0x2000. Its
            // outer mask 0x7028 contains both the name and the selection bits.
            if ((dirtyFlags & 0x7028L) != 0) {
                if (viewModel != null) {
                    // read viewModel.filter3
                    viewModelFilter3 = viewModel.getFilter3();
                }
                updateRegistration(3, viewModelFilter3);


                if ((dirtyFlags & 0x6028L) != 0) {

                        if (viewModelFilter3 != null) {
                            // read viewModel.filter3.name
                            viewModelFilter3Name = viewModelFilter3.getName();
                        }
                }
                if ((dirtyFlags & 0x5028L) != 0) {

                        if (viewModelFilter3 != null) {
                            // read viewModel.filter3.selected
                            viewModelFilter3Selected = viewModelFilter3.getSelected();
                        }
                    if((dirtyFlags & 0x5028L) != 0) {
                        if(viewModelFilter3Selected) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    // read viewModel.filter3.selected ? View.VISIBLE : View.GONE
                    viewModelFilter3SelectedViewVISIBLEViewGONE = (viewModelFilter3Selected) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.filter3.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                    viewModelFilter3SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected = ((viewModelFilter3Selected) ? (getColorFromResource(mboundView14, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView14, R.color.colorFilterTextDeselected)));
                    // read viewModel.filter3.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                    viewModelFilter3SelectedColorColorFilterSelectedColorColorFilterDeselected = ((viewModelFilter3Selected) ? (getColorFromResource(filter3, R.color.colorFilterSelected)) : (getColorFromResource(filter3, R.color.colorFilterDeselected)));
                }
            }
        }
        // Each write is guarded by the same mask that guarded its computation. A view is written
        // only when its value was actually recomputed this pass, never from a default left unread.
        if ((dirtyFlags & 0x5028L) != 0) {
            this.barChart.setVisibility(viewModelFilter3SelectedViewVISIBLEViewGONE);
            this.filter3.setCardBackgroundColor(viewModelFilter3SelectedColorColorFilterSelectedColorColorFilterDeselected);
            this.mboundView14.setTextColor(viewModelFilter3SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected);
        }
        // filter1's selection shows or hides the candle chart and recolors its card and label.
        if ((dirtyFlags & 0x4424L) != 0) {
            this.candleChart.setVisibility(viewModelFilter1SelectedViewVISIBLEViewGONE);
            this.filter1.setCardBackgroundColor(viewModelFilter1SelectedColorColorFilterSelectedColorColorFilterDeselected);
            this.mboundView10.setTextColor(viewModelFilter1SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected);
        }
        // filter2's selection controls the line chart.
        if ((dirtyFlags & 0x4061L) != 0) {
            this.filter2.setCardBackgroundColor(viewModelFilter2SelectedColorColorFilterSelectedColorColorFilterDeselected);
            this.lineChart.setVisibility(viewModelFilter2SelectedViewVISIBLEViewGONE);
            this.mboundView12.setTextColor(viewModelFilter2SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected);
        }
        // filter4's selection controls the recycler view instead of a chart.
        if ((dirtyFlags & 0x4122L) != 0) {
            this.filter4.setCardBackgroundColor(viewModelFilter4SelectedColorColorFilterSelectedColorColorFilterDeselected);
            this.mboundView16.setTextColor(viewModelFilter4SelectedColorColorFilterTextSelectedColorColorFilterTextDeselected);
            this.recyclerView.setVisibility(viewModelFilter4SelectedViewVISIBLEViewGONE);
        }
        // The delta text view gets both the growth-based color and the combined delta-and-percent
        // string.
        if ((dirtyFlags & 0x4010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, preZeroPreinstrumentPrice);
            this.mboundView2.setTextColor(instrumentPriceColorGreenColorPrimaryGreenColorPrimaryRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, preZeroPreinstrumentDelta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, preZeroPreinstrumentBuyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, preZeroPreinstrumentSellPrice);
        }
        // Filter names are written separately from selection. A name change alone updates only the
        // label text.
        if ((dirtyFlags & 0x4824L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelFilter1Name);
        }
        if ((dirtyFlags & 0x40a1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelFilter2Name);
        }
        if ((dirtyFlags & 0x6028L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelFilter3Name);
        }
        if ((dirtyFlags & 0x4222L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelFilter4Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
