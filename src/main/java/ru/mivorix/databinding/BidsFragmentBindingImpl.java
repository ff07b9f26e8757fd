/*
 * Implements the bids_fragment binding by turning one InstrumentFull3 into four text views,
 * showing price, delta with percent, total bids and total offers. setInstrument or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes the flags, reads the
 * instrument once and formats its values with string resources. It then writes the texts and the
 * delta color. The flag field is shared between setters and the binding pass and is guarded by
 * synchronizing on this.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class BidsFragmentBindingImpl extends BidsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go in slots 5 to 8 of the array that mapBindings fills. Slots 0 to 4 hold
        // the root and the four bound text views, which are placed without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downArrow, 5);
        sViewsWithIds.put(R.id.upArrow, 6);
        sViewsWithIds.put(R.id.emptyLay, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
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

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BidsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each of indices 0 through 8 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BidsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the views no longer carry binding
        // markers after setup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This forces a first pass, so the text views are filled even if no instrument is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be redrawn. The binding pass treats it like a
                // changed instrument, since both fall under the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 15 is the variable id that maps to the instrument; any other id is rejected by returning
        // false, not thrown.
        if (15 == variableId) {
            setInstrument((ru.mivorix.base.data.core.InstrumentFull3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstrument(@Nullable ru.mivorix.base.data.core.InstrumentFull3 Instrument) {
        this.mInstrument = Instrument;
        synchronized(this) {
            // Bit 0x1 marks the instrument as changed. The flag is set before the rebind request,
            // so the coming pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass, so no update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instrumentPrice = null;
        java.lang.String instrumentDelta = null;
        long instrumentAllOffer = 0L;
        long instrumentAllBid = 0L;
        java.lang.String instrumentPercent = null;
        int instrumentIsGrowthRedColorBlackColor = 0;
        ru.mivorix.base.data.core.InstrumentFull3 instrument = mInstrument;
        boolean instrumentIsGrowth = false;
        java.lang.String mboundView4AndroidStringSimpleNumbMInstrumentAllOfferL = null;
        java.lang.String mboundView3AndroidStringSimpleNumbMInstrumentAllBidL = null;
        java.lang.String mboundView2AndroidStringInstrumentDeltaInstrumentDelta = null;
        java.lang.String mboundView1AndroidStringInstrumentPriceInstrumentPrice = null;
        // Non-zero when the instrument changed (0x1) or a full refresh was asked for (0x2).
        // Otherwise nothing is read or written.
        long androidxDatabindingViewDataBindingSafeUnboxInstrument = dirtyFlags & 0x3L;
        if (androidxDatabindingViewDataBindingSafeUnboxInstrument != 0) {



                // With a null instrument every value keeps its default: null strings, zero counts
                // and isGrowth false. The delta text then takes colorPrimaryRed and the formats
                // receive nulls and 0L.
                if (instrument != null) {
                    // read instrument.isGrowth()
                    instrumentIsGrowth = instrument.isGrowth();
                    // read instrument.delta
                    instrumentDelta = instrument.getDelta();
                    // read instrument.allOffer()
                    instrumentAllOffer = instrument.allOffer();
                    // read instrument.allBid()
                    instrumentAllBid = instrument.allBid();
                    // read instrument.percent
                    instrumentPercent = instrument.getPercent();
                    // read instrument.price
                    instrumentPrice = instrument.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(instrumentIsGrowth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read instrument.isGrowth() ? @color/colorPrimaryGreen : @color/colorPrimaryRed
                instrumentIsGrowthRedColorBlackColor = ((instrumentIsGrowth) ? (getColorFromResource(mboundView2, R.color.colorPrimaryGreen)) : (getColorFromResource(mboundView2, R.color.colorPrimaryRed)));
                // read @string/simple_numb
                mboundView4AndroidStringSimpleNumbMInstrumentAllOfferL = mboundView4.getResources().getString(R.string.simple_numb, instrumentAllOffer);
                // read @string/simple_numb
                mboundView3AndroidStringSimpleNumbMInstrumentAllBidL = mboundView3.getResources().getString(R.string.simple_numb, instrumentAllBid);
                // read @string/instrument_delta
                mboundView2AndroidStringInstrumentDeltaInstrumentDelta = mboundView2.getResources().getString(R.string.instrument_delta, instrumentDelta, instrumentPercent);
                // read @string/instrument_price
                mboundView1AndroidStringInstrumentPriceInstrumentPrice = mboundView1.getResources().getString(R.string.instrument_price, instrumentPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringInstrumentPriceInstrumentPrice);
            // The color is chosen by isGrowth: true picks colorPrimaryGreen and false picks
            // colorPrimaryRed, resolved against mboundView2's resources.
            this.mboundView2.setTextColor(instrumentIsGrowthRedColorBlackColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringInstrumentDeltaInstrumentDelta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringSimpleNumbMInstrumentAllBidL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringSimpleNumbMInstrumentAllOfferL);
        }
    }
}
