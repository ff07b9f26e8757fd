/*
 * Binds one order to a card row. The constructor takes the views that mapBindings found in the
 * inflated layout, and setOrderFull or setVariable stores the order and sets dirty bit 0x1.
 * executeBindings later writes the instrument name and order time into text views and passes the
 * whole order to the line and status converters. Every read or write of mDirtyFlags holds the lock
 * on this object, so a setter on another thread and a running bind do not lose each other's bits,
 * and hasPendingBindings stays true until executeBindings clears them.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.core.OrderFull3;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the card view at slot 5 of the array that mapBindings fills; the private
        // constructor reads it from there and hands it to the base class.
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView instrumentView;
    @NonNull
    private final android.widget.TextView orderLineView;
    @NonNull
    private final android.widget.TextView orderStatusView;
    @NonNull
    private final android.widget.TextView orderTimeView;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold the root and the four text views, and index 5 holds the
        // card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instrumentView = (android.widget.TextView) bindings[1];
        this.instrumentView.setTag(null);
        this.orderLineView = (android.widget.TextView) bindings[2];
        this.orderLineView.setTag(null);
        this.orderStatusView = (android.widget.TextView) bindings[3];
        this.orderStatusView.setTag(null);
        this.orderTimeView = (android.widget.TextView) bindings[4];
        this.orderTimeView.setTag(null);
        setRootTag(root);
        // Sets the full rebind bit so the first executeBindings fills every view even before an
        // order is given.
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
            // Only id 33 is accepted, the same id setOrderFull passes to notifyPropertyChanged. A
            // non-null value that is not an OrderFull3 fails the cast, and any other id returns
            // false without changing state.
            if (33 == variableId) {
                setOrderFull((OrderFull3) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderFull(@Nullable OrderFull3 OrderFull) {
        this.mOrderFull = OrderFull;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderFull3 orderFull = mOrderFull;
        java.lang.String instrumentNameOfOrderDataOrder = null;
        java.lang.String orderTimeOfOrderDataOrder = null;

        // Mask 0x3 covers both bits, so either a new order (0x1) or invalidateAll (0x2) refreshes
        // all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order both strings stay null, so the two text views are cleared while
            // the converters still receive null.
            if (orderFull != null) {
                // read orderFull.instrumentName
                instrumentNameOfOrderDataOrder = orderFull.getInstrumentName();
                // read orderFull.orderTime
                orderTimeOfOrderDataOrder = orderFull.getOrderTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instrumentView, instrumentNameOfOrderDataOrder);
            ru.mivorix.base.data.ui.ConverterKt.setOrderLine3(this.orderLineView, orderFull);
            ru.mivorix.base.data.ui.ConverterKt.setOrderStatus3(this.orderStatusView, orderFull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeView, orderTimeOfOrderDataOrder);
        }
    }
    // dirty flag: 0x1 orderFull changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
