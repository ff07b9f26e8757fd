/*
 * Fills a stop-order card from one StopOrderFull3. The constructor takes the root, six text views
 * and the card from the array mapBindings returns, and setStopOrderFull or setVariable stores the
 * order and sets dirty bit 0x1. executeBindings later reads the instrument name, stop order time
 * and normal date, chooses the time view's visibility and hands the whole order to the line and
 * status converters. mDirtyFlags is only read or written while holding the lock on this object,
 * and executeBindings clears it so hasPendingBindings turns false until the next change.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.StopOrderFull3;

public class ItemStopOrderBindingImpl extends ItemStopOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card goes to slot 7, after the root at 0 and the six text views at 1 to 6; the
        // constructor passes it to the base class.
        sViewsWithIds.put(R.id.card, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView instrumentView;
    @NonNull
    private final android.widget.TextView stopOrderLine1View;
    @NonNull
    private final android.widget.TextView stopOrderLine2View;
    @NonNull
    private final android.widget.TextView stopOrderStatusView;
    @NonNull
    private final android.widget.TextView stopOrderTimeView;
    @NonNull
    private final android.widget.TextView dateView;

    public ItemStopOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six text views and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instrumentView = (android.widget.TextView) bindings[1];
        this.instrumentView.setTag(null);
        this.stopOrderLine1View = (android.widget.TextView) bindings[2];
        this.stopOrderLine1View.setTag(null);
        this.stopOrderLine2View = (android.widget.TextView) bindings[3];
        this.stopOrderLine2View.setTag(null);
        this.stopOrderStatusView = (android.widget.TextView) bindings[4];
        this.stopOrderStatusView.setTag(null);
        this.stopOrderTimeView = (android.widget.TextView) bindings[5];
        this.stopOrderTimeView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[6];
        this.dateView.setTag(null);
        setRootTag(root);
        // Starts with the full rebind bit so the first bind sets every view, even with no order
        // given.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 40 is accepted, the same id setStopOrderFull notifies; any other id returns
            // false and changes nothing.
            if (40 == variableId) {
                setStopOrderFull((StopOrderFull3) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStopOrderFull(@Nullable StopOrderFull3 StopOrderFull) {
        this.mStopOrderFull = StopOrderFull;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so a rebind already requested stays
            // full.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int stopOrderTimeViewVISIBLEGONE = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs after this point sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopOrderFull3 stopOrderFull = mStopOrderFull;
        java.lang.String instrumentNameOfStopOrderFull = null;
        boolean stopOrderTimeEmpty = false;
        java.lang.String dateNormalOfStopOrderFull = null;
        java.lang.String stopOrderTimeOfStopOrderFullEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order all three strings stay null, the converters get null, and the time
            // view stays visible with no text.
            if (stopOrderFull != null) {
                // read stopOrderFull.instrumentName
                instrumentNameOfStopOrderFull = stopOrderFull.getInstrumentName();
                // read stopOrderFull.stopOrderTime
                stopOrderTimeOfStopOrderFullEmpty = stopOrderFull.getStopOrderTime();
                // read stopOrderFull.dateNormal
                dateNormalOfStopOrderFull = stopOrderFull.getDateNormal();
            }


            // read stopOrderFull.stopOrderTime.empty
            stopOrderTimeEmpty = (stopOrderTimeOfStopOrderFullEmpty) != (null) && stopOrderTimeOfStopOrderFullEmpty.isEmpty();
            if((dirtyFlags & 0x3L) != 0) {
                if(stopOrderTimeEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // an empty stop order time hides its view
            if(stopOrderTimeEmpty) {
                    // GONE only for a non-null, empty time; a null time takes the VISIBLE branch
                    // because stopOrderTimeEmpty is false for null.
                    stopOrderTimeViewVISIBLEGONE = android.view.View.GONE;
            }
            else {
                stopOrderTimeViewVISIBLEGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instrumentView, instrumentNameOfStopOrderFull);
            ru.mivorix.base.data.ui.ConverterKt.setStopOrderLine1(this.stopOrderLine1View, stopOrderFull);
            ru.mivorix.base.data.ui.ConverterKt.setStopOrderLine2(this.stopOrderLine2View, stopOrderFull);
            ru.mivorix.base.data.ui.ConverterKt.setStopOrderStatus(this.stopOrderStatusView, stopOrderFull);
            this.stopOrderTimeView.setVisibility(stopOrderTimeViewVISIBLEGONE);
            // The time text is written even when the view is GONE, so the view never keeps the
            // previous order's time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopOrderTimeView, stopOrderTimeOfStopOrderFullEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateNormalOfStopOrderFull);
        }
    }
    // dirty flag: 0x1 stopOrderFull changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
