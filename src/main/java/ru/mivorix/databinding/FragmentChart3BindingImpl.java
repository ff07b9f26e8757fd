/*
 * Binds a chart screen's layout to an instrument and a chart view model, keeping the text, colours
 * and visibility of its views in step with them. Setters and filter notifications only OR bits
 * into the dirty mask mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes that mask, recomputes only the values whose bits are set and writes them to the
 * views. The four filters held by the view model are registered as observables under local slots 0
 * to 3, and their change notices come back through onFieldChange, which routes each one to a
 * per-filter handler that sets that filter's bits.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mivorix.R;

/**
 * Each of the four filters drives one card, one label and one content view: filter1 drives the
 * candle chart and mboundView10, filter2 the line chart and mboundView12, filter3 the bar chart
 * and mboundView14, and filter4 the recycler view and mboundView16.
 */
public class FragmentChart3BindingImpl extends FragmentChart3Binding  {

    /**
     * Always null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array; the eight views at slots 17 to 24 are
     * found by id, while mapBindings fills slots 0 to 16 without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast in the private constructor; for example,
        // downArrow at 17 is cast to AppCompatImageView and addRequest at 24 to CardView.
        sViewsWithIds.put(R.id.downArrow, 17);
        sViewsWithIds.put(R.id.upArrow, 18);
        sViewsWithIds.put(R.id.chartContent, 19);
        sViewsWithIds.put(R.id.charts_view, 20);
        sViewsWithIds.put(R.id.charts_view2, 21);
        sViewsWithIds.put(R.id.chartsViewVolume, 22);
        sViewsWithIds.put(R.id.tabLay, 23);
        sViewsWithIds.put(R.id.addRequest, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields hold views that have no public field: the root layout, the TextViews
     * showing instrument values (1 to 4) and the filter labels (10, 12, 14 and 16).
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
     * mapBindings walks root and fills a 25-slot array, indices 0 to 24, which the private
     * constructor then splits into fields.
     */
    public FragmentChart3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentChart3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots and matches the four filter registrations
        // in executeBindings. If a layout change moves a view, both its index here and its entry
        // in sViewsWithIds must change.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.tradingview.lightweightcharts.view.ChartsView) bindings[20]
            , (com.tradingview.lightweightcharts.view.ChartsView) bindings[21]
            , (com.tradingview.lightweightcharts.view.ChartsView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Views found through their layout tags have those tags reset to null once their
        // references are stored; the root gets its own tag from setRootTag below.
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
        // Tags the root so that DataBindingUtil can later find this binding from the root view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4000 and schedules the first full bind, since
        // no setter has run yet.
        invalidateAll();
    }

    /**
     * Bit 0x4000 is part of every mask tested in executeBindings, so setting it alone forces every
     * value to be recomputed and every view to be rewritten. It is assigned rather than ORed
     * because it already implies all the other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one added by a setter or a filter notice after the
     * last pass; the read takes the same lock the writers use.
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
     * Routes by variable id: 15 goes to setInstrument and 48 to setViewModel. Any other id returns
     * false and changes nothing. A value of the wrong type fails its cast with ClassCastException
     * instead of returning false.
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
     * The field is written before the flag, so the next executeBindings reads the new instrument.
     * Bit 0x10 selects only the instrument block and its four TextViews. Null is allowed and binds
     * the defaults declared in executeBindings.
     */
    @Override
    public void setInstrument(@Nullable ru.mivorix.base.data.core.InstrumentFull3 Instrument) {
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 15 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in every filter mask, so a new view model makes all four filters be fetched
     * again, re-registered and rebound. The instrument views are left alone.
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
     * localFieldId is the slot passed to updateRegistration: 0 is filter2, 1 is filter4, 2 is
     * filter1 and 3 is filter3. Returning true tells the base class to schedule a rebind; an
     * unknown slot returns false.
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
     * For filter2, fieldId 0 sets 0x1, which both its name mask 0x40A1 and its selection mask
     * 0x4061 test. fieldId 37 sets 0x40, which only the selection mask tests, and 29 sets 0x80,
     * which only the name mask tests. Any other fieldId returns false and causes no rebind.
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
     * Same scheme for filter4 with bits 0x2, 0x100 and 0x200: 37 reaches mask 0x4122 (card, label
     * colour and recycler view visibility) and 29 reaches mask 0x4222 (label text).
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
     * filter1 uses bits 0x4, 0x400 and 0x800: 37 reaches 0x4424 (card, label colour and candle
     * chart) and 29 reaches 0x4824 (label text).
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
     * filter3 uses bits 0x8, 0x1000 and 0x2000: 37 reaches 0x5028 (card, label colour and bar
     * chart) and 29 reaches 0x6028 (label text).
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

    /**
     * Works in two phases: it computes each value whose mask hits dirtyFlags, then writes those
     * values under the same masks. Example: filter4 reports fieldId 37, so slot 1 sets 0x100.
     * Masks 0x4322 and 0x4122 match, so selected is reread and the filter4 card, mboundView16's
     * colour and the recycler view's visibility are rewritten. Mask 0x4222 does not match, so the
     * label text stays as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change reported while the views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one instrument and
        // one view model even if a setter runs meanwhile.
        ru.mivorix.base.data.core.InstrumentFull3 instrument = mInstrument;
        ru.mivorix.ui.fragments.ChartViewModel viewModel = mViewModel;
        // These defaults reach the views when instrument or a filter is null: no growth, zero
        // counts, null strings and selected false.
        boolean instrumentIsGrowth = false;
        java.lang.String instrumentDelta = null;
        java.lang.String instrumentPrice = null;
        long instrumentAllOffer = 0;
        long instrumentAllBid = 0;
        java.lang.String instrumentPercent = null;
        int instrumentGrowthColor = 0;
        java.lang.String priceText = null;
        java.lang.String allOfferText = null;
        java.lang.String allBidText = null;
        java.lang.String deltaText = null;
        ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter1 = null;
        java.lang.String ViewModelFilter1Name = null;
        boolean ViewModelFilter1Selected = false;
        int ViewModelFilter1Visibility = 0;
        int ViewModelFilter1TextColor = 0;
        int ViewModelFilter1CardColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter2 = null;
        java.lang.String ViewModelFilter2Name = null;
        boolean ViewModelFilter2Selected = false;
        int ViewModelFilter2Visibility = 0;
        int ViewModelFilter2TextColor = 0;
        int ViewModelFilter2CardColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter3 = null;
        java.lang.String ViewModelFilter3Name = null;
        boolean ViewModelFilter3Selected = false;
        int ViewModelFilter3Visibility = 0;
        int ViewModelFilter3TextColor = 0;
        int ViewModelFilter3CardColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter4 = null;
        java.lang.String ViewModelFilter4Name = null;
        boolean ViewModelFilter4Selected = false;
        int ViewModelFilter4Visibility = 0;
        int ViewModelFilter4TextColor = 0;
        int ViewModelFilter4CardColor = 0;

        // 0x4010 covers invalidateAll and setInstrument. With a null instrument the defaults still
        // flow on: isGrowth false picks the red colour, and allBid and allOffer of 0 are formatted
        // through simple_numb as 0.
        if ((dirtyFlags & 0x4010L) != 0) {

                // The getters run only when an instrument is present. Price then goes into
                // instrument_price, delta and percent go into instrument_delta, and isGrowth picks
                // green over red for mboundView2.
                if (instrument != null) {
                    // read instrument.isGrowth()
                    instrumentIsGrowth = instrument.isGrowth();
                    // read instrument.delta
                    instrumentDelta = instrument.getDelta();
                    // read instrument.price
                    instrumentPrice = instrument.getPrice();
                    // read instrument.allOffer()
                    instrumentAllOffer = instrument.allOffer();
                    // read instrument.allBid()
                    instrumentAllBid = instrument.allBid();
                    // read instrument.percent
                    instrumentPercent = instrument.getPercent();
                }
            if((dirtyFlags & 0x4010L) != 0) {
                if(instrumentIsGrowth) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // read instrument.isGrowth() ? @color/colorPrimaryGreen : @color/colorPrimaryRed
                instrumentGrowthColor = instrumentIsGrowth ? getColorFromResource(mboundView2, R.color.colorPrimaryGreen) : getColorFromResource(mboundView2, R.color.colorPrimaryRed);
                // read @string/instrument_price
                priceText = mboundView1.getResources().getString(R.string.instrument_price, instrumentPrice);
                // read @string/simple_numb
                allOfferText = mboundView4.getResources().getString(R.string.simple_numb, instrumentAllOffer);
                // read @string/simple_numb
                allBidText = mboundView3.getResources().getString(R.string.simple_numb, instrumentAllBid);
                // read @string/instrument_delta
                deltaText = mboundView2.getResources().getString(R.string.instrument_delta, instrumentDelta, instrumentPercent);
        }

        // 0x7FEF covers every bit from 0x1 to 0x4000 except the instrument's 0x10, so an
        // instrument change alone skips all filter work.
        if ((dirtyFlags & 0x7FEFL) != 0) {

            // Entered on invalidateAll, a new view model or any filter2 bit (0x1, 0x40 or 0x80); a
            // null view model yields a null filter.
            if ((dirtyFlags & 0x40E1L) != 0) {

                    // read viewModel.filter2
                    ViewModelFilter2 = viewModel != null ? viewModel.getFilter2() : null;

                    // Registers the current filter2 in slot 0 in place of any earlier one, so only
                    // the filter the view model now holds reports to onFieldChange. A null filter
                    // removes the listener.
                    updateRegistration(0, ViewModelFilter2);
                if ((dirtyFlags & 0x40A1L) != 0) {

                        if (ViewModelFilter2 != null) {
                            // read viewModel.filter2.name
                            ViewModelFilter2Name = ViewModelFilter2.getName();
                        }
                }
                // The selection drives three values. True gives VISIBLE plus the selected text and
                // card colours; false, which a null filter also gives, yields GONE plus the
                // deselected colours. For filter2 these go to mboundView12, the filter2 card and
                // the line chart.
                if ((dirtyFlags & 0x4061L) != 0) {

                        if (ViewModelFilter2 != null) {
                            // read viewModel.filter2.selected
                            ViewModelFilter2Selected = ViewModelFilter2.getSelected();
                        }
                    if((dirtyFlags & 0x4061L) != 0) {
                        if(ViewModelFilter2Selected) {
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
                        ViewModelFilter2Visibility = ViewModelFilter2Selected ? View.VISIBLE : View.GONE;
                        // read viewModel.filter2.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        ViewModelFilter2TextColor = ViewModelFilter2Selected ? getColorFromResource(mboundView12, R.color.colorFilterTextSelected) : getColorFromResource(mboundView12, R.color.colorFilterTextDeselected);
                        // read viewModel.filter2.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        ViewModelFilter2CardColor = ViewModelFilter2Selected ? getColorFromResource(filter2, R.color.colorFilterSelected) : getColorFromResource(filter2, R.color.colorFilterDeselected);
                }
            }
            // Same steps for filter4 in slot 1; 0x4322 combines invalidateAll, the view model bit
            // and filter4's bits 0x2, 0x100 and 0x200.
            if ((dirtyFlags & 0x4322L) != 0) {

                    // read viewModel.filter4
                    ViewModelFilter4 = viewModel != null ? viewModel.getFilter4() : null;

                    updateRegistration(1, ViewModelFilter4);
                // filter4's selection decides the recycler view's visibility, mboundView16's text
                // colour and the filter4 card colour.
                if ((dirtyFlags & 0x4122L) != 0) {

                        if (ViewModelFilter4 != null) {
                            // read viewModel.filter4.selected
                            ViewModelFilter4Selected = ViewModelFilter4.getSelected();
                        }
                    if((dirtyFlags & 0x4122L) != 0) {
                        if(ViewModelFilter4Selected) {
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
                        ViewModelFilter4Visibility = ViewModelFilter4Selected ? View.VISIBLE : View.GONE;
                        // read viewModel.filter4.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        ViewModelFilter4TextColor = ViewModelFilter4Selected ? getColorFromResource(mboundView16, R.color.colorFilterTextSelected) : getColorFromResource(mboundView16, R.color.colorFilterTextDeselected);
                        // read viewModel.filter4.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        ViewModelFilter4CardColor = ViewModelFilter4Selected ? getColorFromResource(filter4, R.color.colorFilterSelected) : getColorFromResource(filter4, R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x4222L) != 0) {

                        if (ViewModelFilter4 != null) {
                            // read viewModel.filter4.name
                            ViewModelFilter4Name = ViewModelFilter4.getName();
                        }
                }
            }
            // filter1 in slot 2 is entered on 0x4, 0x400, 0x800, 0x20 or 0x4000; its selection
            // shows or hides the candle chart.
            if ((dirtyFlags & 0x4C24L) != 0) {

                    // read viewModel.filter1
                    ViewModelFilter1 = viewModel != null ? viewModel.getFilter1() : null;

                    updateRegistration(2, ViewModelFilter1);
                if ((dirtyFlags & 0x4824L) != 0) {

                        if (ViewModelFilter1 != null) {
                            // read viewModel.filter1.name
                            ViewModelFilter1Name = ViewModelFilter1.getName();
                        }
                }
                if ((dirtyFlags & 0x4424L) != 0) {

                        if (ViewModelFilter1 != null) {
                            // read viewModel.filter1.selected
                            ViewModelFilter1Selected = ViewModelFilter1.getSelected();
                        }
                    if((dirtyFlags & 0x4424L) != 0) {
                        if(ViewModelFilter1Selected) {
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
                        ViewModelFilter1Visibility = ViewModelFilter1Selected ? View.VISIBLE : View.GONE;
                        // read viewModel.filter1.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        ViewModelFilter1TextColor = ViewModelFilter1Selected ? getColorFromResource(mboundView10, R.color.colorFilterTextSelected) : getColorFromResource(mboundView10, R.color.colorFilterTextDeselected);
                        // read viewModel.filter1.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        ViewModelFilter1CardColor = ViewModelFilter1Selected ? getColorFromResource(filter1, R.color.colorFilterSelected) : getColorFromResource(filter1, R.color.colorFilterDeselected);
                }
            }
            // filter3 in slot 3 is entered on 0x8, 0x1000, 0x2000, 0x20 or 0x4000; its selection
            // shows or hides the bar chart.
            if ((dirtyFlags & 0x7028L) != 0) {

                    // read viewModel.filter3
                    ViewModelFilter3 = viewModel != null ? viewModel.getFilter3() : null;

                    updateRegistration(3, ViewModelFilter3);
                if ((dirtyFlags & 0x5028L) != 0) {

                        if (ViewModelFilter3 != null) {
                            // read viewModel.filter3.selected
                            ViewModelFilter3Selected = ViewModelFilter3.getSelected();
                        }
                    if((dirtyFlags & 0x5028L) != 0) {
                        if(ViewModelFilter3Selected) {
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
                        // read viewModel.filter3.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                        ViewModelFilter3TextColor = ViewModelFilter3Selected ? getColorFromResource(mboundView14, R.color.colorFilterTextSelected) : getColorFromResource(mboundView14, R.color.colorFilterTextDeselected);
                        // read viewModel.filter3.selected ? View.VISIBLE : View.GONE
                        ViewModelFilter3Visibility = ViewModelFilter3Selected ? View.VISIBLE : View.GONE;
                        // read viewModel.filter3.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                        ViewModelFilter3CardColor = ViewModelFilter3Selected ? getColorFromResource(filter3, R.color.colorFilterSelected) : getColorFromResource(filter3, R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x6028L) != 0) {

                        if (ViewModelFilter3 != null) {
                            // read viewModel.filter3.name
                            ViewModelFilter3Name = ViewModelFilter3.getName();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5028L) != 0) {

            // Each write block repeats the mask that guarded its computation, so a view is touched
            // only when its value was recomputed in this pass.
            this.barChart.setVisibility(ViewModelFilter3Visibility);
            this.filter3.setCardBackgroundColor(ViewModelFilter3CardColor);
            this.mboundView14.setTextColor(ViewModelFilter3TextColor);
        }
        if ((dirtyFlags & 0x4424L) != 0) {

            this.candleChart.setVisibility(ViewModelFilter1Visibility);
            this.filter1.setCardBackgroundColor(ViewModelFilter1CardColor);
            this.mboundView10.setTextColor(ViewModelFilter1TextColor);
        }
        if ((dirtyFlags & 0x4061L) != 0) {

            this.filter2.setCardBackgroundColor(ViewModelFilter2CardColor);
            this.lineChart.setVisibility(ViewModelFilter2Visibility);
            this.mboundView12.setTextColor(ViewModelFilter2TextColor);
        }
        if ((dirtyFlags & 0x4122L) != 0) {

            this.filter4.setCardBackgroundColor(ViewModelFilter4CardColor);
            this.mboundView16.setTextColor(ViewModelFilter4TextColor);
            this.recyclerView.setVisibility(ViewModelFilter4Visibility);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the shown
            // text, so an unchanged price causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceText);
            this.mboundView2.setTextColor(instrumentGrowthColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deltaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, allBidText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, allOfferText);
        }
        if ((dirtyFlags & 0x4824L) != 0) {

            // A null filter leaves its name null, and that null is written to the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ViewModelFilter1Name);
        }
        if ((dirtyFlags & 0x40A1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ViewModelFilter2Name);
        }
        if ((dirtyFlags & 0x6028L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ViewModelFilter3Name);
        }
        if ((dirtyFlags & 0x4222L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ViewModelFilter4Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
