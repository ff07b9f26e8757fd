/*
 * Fills the instrument info layout from two variables, an InstrumentFull3 and a description
 * string, each given through its setter or through setVariable. A setter stores the value, sets
 * its own dirty bit and schedules executeBindings. That pass reads the nested InstrumentFull,
 * builds the board/code, price and change strings from string resources, chooses a green or red
 * change colour and writes the texts. The instrument views and the description are redrawn
 * independently. Neither object is observed, so changes made inside an InstrumentFull3 appear only
 * after it is set again.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binds instrumentFull3 to name, board and code, price, coloured change and lot size, and info to the
 * description text. Dirty bits: 0x1 instrumentFull3, 0x2 info, 0x4 full rebind. The logo views are
 * driven by the fragment.
 */
public class FragmentInstrumentInfoBindingImpl extends FragmentInstrumentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 follow the root at 0 and the six bound texts at 1 to 6. They must match
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.imgCard, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.emptyImgLay, 9);
        sViewsWithIds.put(R.id.instrumentLetter, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentInstrumentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the six bound texts and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInstrumentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither variable is observed, so only the setters mark anything
        // dirty.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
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
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so a full rebind writes every bound
                // text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 selects the description and 17 the instrument. Any other id returns false and changes
        // nothing.
        if (14 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setInstrumentFull3((ru.mivorix.base.data.core.InstrumentFull3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstrumentFull3(@Nullable ru.mivorix.base.data.core.InstrumentFull3 InstrumentFull3) {
        this.mInstrumentFull3 = InstrumentFull3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind is requested, so the scheduled pass sees the bit.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Only 0x2 is set. It lies outside mask 0x5, so the instrument texts are not recomputed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call that lands during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one snapshot of
        // each.
        ru.mivorix.base.data.core.InstrumentFull3 instrumentFull3 = mInstrumentFull3;
        java.lang.String info = mInfo;
        ru.mivorix.base.data.core.InstrumentFull instrumentFull3InstrumentFull = null;
        java.lang.String instrumentFull3InstrumentFullName = null;
        java.lang.String instrumentFull3InstrumentFullBoardName = null;
        java.lang.String instrumentFull3InstrumentFullTrimmedCode = null;
        int instrumentFull3InstrumentFullLotSize = 0;
        java.lang.String instrumentFull3Price = null;
        java.lang.String instrumentFull3Delta = null;
        java.lang.String instrumentFull3Percent = null;
        boolean instrumentFull3IsGrowth = false;
        java.lang.String mboundView2AndroidStringLayBoardCode = null;
        java.lang.String mboundView3AndroidStringInstrumentPrice = null;
        java.lang.String mboundView4AndroidStringInstrumentDelta = null;
        int instrumentFull3IsGrowthColor = 0;
        java.lang.String lotSizeValueOf = null;

        // 0x5 is the instrument bit plus the full-rebind bit. After setInfo alone, this block and
        // all of its resource lookups are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null instrument every value keeps its default: null strings, isGrowth
                // false and lot size 0.
                if (instrumentFull3 != null) {
                    // read instrumentFull3.instrumentFull
                    instrumentFull3InstrumentFull = instrumentFull3.getInstrumentFull();
                    // read instrumentFull3.price
                    instrumentFull3Price = instrumentFull3.getPrice();
                    // read instrumentFull3.delta
                    instrumentFull3Delta = instrumentFull3.getDelta();
                    // read instrumentFull3.percent
                    instrumentFull3Percent = instrumentFull3.getPercent();
                    // read instrumentFull3.isGrowth()
                    instrumentFull3IsGrowth = instrumentFull3.isGrowth();
                }


                // A null inner InstrumentFull leaves name, board and code null and lot size 0,
                // even when price and change were read.
                if (instrumentFull3InstrumentFull != null) {
                    // read instrumentFull3.instrumentFull.name
                    instrumentFull3InstrumentFullName = instrumentFull3InstrumentFull.getName();
                    // read instrumentFull3.instrumentFull.boardName
                    instrumentFull3InstrumentFullBoardName = instrumentFull3InstrumentFull.getBoardName();
                    // read instrumentFull3.instrumentFull.trimmedCode
                    instrumentFull3InstrumentFullTrimmedCode = instrumentFull3InstrumentFull.getTrimmedCode();
                    // read instrumentFull3.instrumentFull.lotSize
                    instrumentFull3InstrumentFullLotSize = instrumentFull3InstrumentFull.getLotSize();
                }
                // read String.valueOf(instrumentFull3.instrumentFull.lotSize)
                lotSizeValueOf = java.lang.String.valueOf(instrumentFull3InstrumentFullLotSize);
                // read @string/lay_board_code
                mboundView2AndroidStringLayBoardCode = mboundView2.getResources().getString(R.string.lay_board_code, instrumentFull3InstrumentFullBoardName, instrumentFull3InstrumentFullTrimmedCode);
                // read @string/instrument_price
                mboundView3AndroidStringInstrumentPrice = mboundView3.getResources().getString(R.string.instrument_price, instrumentFull3Price);
                // read @string/instrument_delta
                mboundView4AndroidStringInstrumentDelta = mboundView4.getResources().getString(R.string.instrument_delta, instrumentFull3Delta, instrumentFull3Percent);
                // read instrumentFull3.isGrowth() ? @color/colorPrimaryGreen : @color/colorPrimaryRed
                instrumentFull3IsGrowthColor = ((instrumentFull3IsGrowth) ? (getColorFromResource(mboundView4, R.color.colorPrimaryGreen)) : (getColorFromResource(mboundView4, R.color.colorPrimaryRed)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, instrumentFull3InstrumentFullName);
            // Board name and trimmed code fill the lay_board_code format. String formatting writes
            // a null argument as the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringLayBoardCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringInstrumentPrice);
            // The colour is set alongside the delta text. isGrowth false, which includes a null
            // instrument, selects the red colour.
            this.mboundView4.setTextColor(instrumentFull3IsGrowthColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringInstrumentDelta);
            // lotSizeValueOf comes from String.valueOf. A missing instrument or inner
            // InstrumentFull therefore shows 0, not an empty view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lotSizeValueOf);
        }
        // 0x6 is the info bit plus the full-rebind bit. Example: after setInfo alone dirtyFlags is
        // 0x2. 0x2 & 0x5 is 0 and 0x2 & 0x6 is 0x2, so only the description view is written.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, info);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
