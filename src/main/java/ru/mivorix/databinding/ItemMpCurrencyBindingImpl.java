/*
 * Fills the currency row: the item's currency name goes into secTextView and its price string into
 * secTextView2. Five more views are found by id and passed to the parent class, but nothing is
 * bound to them here. setItem and invalidateAll set bits in a lock-guarded dirty mask and request
 * a rebind. executeBindings swaps the mask for zero and rewrites both texts when bit 0x1 or 0x2
 * was set.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class ItemMpCurrencyBindingImpl extends ItemMpCurrencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 hold the views found by id; slots 0 to 2 hold the root and the two tagged
        // text views.
        sViewsWithIds.put(R.id.chartImageButton, 3);
        sViewsWithIds.put(R.id.rowRelativeLayout, 4);
        sViewsWithIds.put(R.id.linearLayout1, 5);
        sViewsWithIds.put(R.id.posTextView, 6);
        sViewsWithIds.put(R.id.lastTextView, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemMpCurrencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, one for each entry that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMpCurrencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // lastTextView is slot 7 but the second view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two bound text views have their marker tags cleared here.
        this.secTextView.setTag(null);
        this.secTextView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x2 alone; a pending 0x1 is dropped, but 0x2 already forces the
                // same full rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 maps to the item; any other id returns false.
        if (18 == variableId) {
            setItem((ru.mivorix.base.data.MembersPositions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.mivorix.base.data.MembersPositions Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, after construction the mask is 0x2; setItem makes it 0x3, and the next
            // executeBindings finds 0x3 & 0x3 nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Taking and zeroing the mask under the lock means a setItem during the update sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.base.data.MembersPositions item = mItem;
        java.lang.String itemCurrencyNormalName = null;
        java.lang.String itemPriceAsString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips both getters, so both strings stay null when they are passed
                // to the views.
                if (item != null) {
                    // read item.getCurrencyNormalName()
                    itemCurrencyNormalName = item.getCurrencyNormalName();
                    // read item.getPriceAsString()
                    itemPriceAsString = item.getPriceAsString();
                }
        }
        // Both text views are updated together, only when the item changed or a full rebind was
        // requested.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTextView, itemCurrencyNormalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTextView2, itemPriceAsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
