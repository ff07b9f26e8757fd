/*
 * Fills one deal row. The instrument, count, price and time strings come straight from the
 * DealsFull getters, while the side view is set by a converter that receives the whole deal.
 * setDealsFull stores the deal, raises bit 0x1 and requests a rebind, and invalidateAll raises bit
 * 0x2. executeBindings takes and clears the flags under the lock; if either bit was set, it reads
 * all four strings and rewrites all five views together, so no view is updated alone.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Deal row: instrument, side, count, price and time of one deal, rewritten whenever the deal
 * changes.
 */
public class ItemDealsBindingImpl extends ItemDealsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card lands in slot 6. Slots 1 to 5 are the text views found without ids, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.card, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView instrumentView;
    @NonNull
    private final android.widget.TextView dealsTypeView;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView timeView;

    public ItemDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, text views at 1 to 5 and the card at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // Slot order is 1 instrument, 2 deal type, 3 count, 4 price and 5 time. The order of these
        // assignments does not matter, only the index each field reads.
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        this.dealsTypeView = (android.widget.TextView) bindings[2];
        this.dealsTypeView.setTag(null);
        this.instrumentView = (android.widget.TextView) bindings[1];
        this.instrumentView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[5];
        this.timeView.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2, so all five views are written even before any deal
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 8 is the only one accepted, the same id setDealsFull announces. Any other id returns
     * false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setDealsFull((ru.mivorix.base.data.core.DealsFull) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealsFull(@Nullable ru.mivorix.base.data.core.DealsFull DealsFull) {
        this.mDealsFull = DealsFull;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first; the views change only when the scheduled pass runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setDealsFull(d) followed by a pass gives flags 0x1, and 0x1 & 0x3 is nonzero, so
     * the four getters run once and all five views take their values. A second pass with flags 0
     * skips both blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.base.data.core.DealsFull dealsFull = mDealsFull;
        java.lang.String dealsFullFullName = null;
        java.lang.String dealsFullDealCount = null;
        java.lang.String dealsFullDealPrice = null;
        java.lang.String dealsFullDealTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null deal leaves the strings null, which clears the text views; the converter
            // still receives the null deal and leaves its view as it was.
            if (dealsFull != null) {
                // read dealsFull.fullName
                dealsFullFullName = dealsFull.getFullName();
                // read dealsFull.dealCount
                dealsFullDealCount = dealsFull.getDealCount();
                // read dealsFull.dealPrice
                dealsFullDealPrice = dealsFull.getDealPrice();
                // read dealsFull.dealTime
                dealsFullDealTime = dealsFull.getDealTime();
            }
        }
        // Uses the same mask as the read block, so every string written here was read in this same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instrumentView, dealsFullFullName);
            // Only this view goes through the app's own converter; the other four use the standard
            // TextView adapter.
            ru.mivorix.base.data.ui.ConverterKt.setDealsType(this.dealsTypeView, dealsFull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, dealsFullDealCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dealsFullDealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dealsFullDealTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsFull
        flag 1 (0x2L): null
    flag mapping end*/
}
