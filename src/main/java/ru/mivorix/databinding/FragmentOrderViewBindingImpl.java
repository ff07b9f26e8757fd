/*
 * Shows one order read from an OrderFull. setOrderFull or setVariable stores the object, marks it
 * dirty and schedules a rebind. executeBindings then reads it once, derives strings, a side label
 * and a color, and writes them to the tagged text views. Any pass that finds bit 0x1 or 0x2 set
 * rewrites all ten views from the current object. The toolbar, its home button and the instrument
 * frame are only found by id and passed to the parent.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binds one OrderFull to ten text views, as fragment_stop_order_view does for a stop order. Dirty
 * bits: 0x1 orderFull, 0x2 full rebind; 0x4 and 0x8 record the sell or buy branch.
 */
public class FragmentOrderViewBindingImpl extends FragmentOrderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three are found by id in slots 11 to 13. Slots 1 to 10 hold the text views and
        // slot 0 the root, so mapBindings needs 14 entries.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolbarHome, 12);
        sViewsWithIds.put(R.id.instrument, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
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
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its parameters in the order instrument, toolbar, home, hence slots 13,
        // 11, 12.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each looked-up view has its tag cleared, and only the root then carries the binding
        // itself, through setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass run even if setOrderFull is never called.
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
        // Id 33 routes to setOrderFull, and other ids return false so the caller knows the
        // variable is not handled here. A non-null value of another type fails the cast.
        if (33 == variableId) {
            setOrderFull((ru.mivorix.base.data.core.OrderFull) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderFull(@Nullable ru.mivorix.base.data.core.OrderFull OrderFull) {
        // The field is written before the flag, so the pass scheduled below reads the new object.
        this.mOrderFull = OrderFull;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying id 33 tells listeners on this binding about the change. super.requestRebind
        // then schedules executeBindings, and several calls made before it runs collapse into one
        // pass.
        notifyPropertyChanged(33);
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
            // Copying and zeroing the flags under the lock means a setOrderFull arriving during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mOrderFull once into a local keeps every view in this pass on the same object,
        // even if the field is replaced meanwhile.
        ru.mivorix.base.data.core.OrderFull orderFull = mOrderFull;
        ru.mivorix.base.data.Order orderFullOrder = null;
        java.lang.String orderFullInstrumentName = null;
        java.lang.String orderFullBoardName = null;
        java.lang.String orderFullOrderFullTime = null;
        java.lang.String orderFullOrderPrice = null;
        java.lang.String orderBuysell = null;
        java.lang.String orderAccount = null;
        java.lang.String orderMemberId = null;
        long orderOrderNo = 0L;
        long orderQuantity = 0L;
        boolean orderBuysellEqualsIgnoreCaseB = false;
        java.lang.String orderOrderNoValueOf = null;
        java.lang.String orderQuantityValueOf = null;
        java.lang.String orderFullOrderPriceReplace = null;
        java.lang.String buySellOperation = null;
        int buySellColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no OrderFull every text stays null and the numbers show "0".
                if (orderFull != null) {
                    // read orderFull.order
                    orderFullOrder = orderFull.getOrder();
                    // read orderFull.instrumentName
                    orderFullInstrumentName = orderFull.getInstrumentName();
                    // read orderFull.boardName
                    orderFullBoardName = orderFull.getBoardName();
                    // read orderFull.orderFullTime
                    orderFullOrderFullTime = orderFull.getOrderFullTime();
                    // read orderFull.orderPrice
                    orderFullOrderPrice = orderFull.getOrderPrice();
                }


                // A null order inside a non-null OrderFull leaves side, account and member null
                // and order number and quantity at 0. Instrument, board, time and price still
                // show.
                if (orderFullOrder != null) {
                    // read order.buysell
                    orderBuysell = orderFullOrder.getBuysell();
                    // read order.account
                    orderAccount = orderFullOrder.getAccount();
                    // read order.memberId
                    orderMemberId = orderFullOrder.getMemberId();
                    // read order.orderNo
                    orderOrderNo = orderFullOrder.getOrderNo();
                    // read order.quantity
                    orderQuantity = orderFullOrder.getQuantity();
                }
                // read orderFull.orderPrice.replace(".", ",")
                orderFullOrderPriceReplace = (orderFullOrderPrice) != null ? orderFullOrderPrice.replace(".", ",") : null;
                // read String.valueOf(order.orderNo)
                orderOrderNoValueOf = java.lang.String.valueOf(orderOrderNo);
                // read String.valueOf(order.quantity)
                orderQuantityValueOf = java.lang.String.valueOf(orderQuantity);
            // "B" in any case is a buy; null or any other value is a sell.
            if (orderBuysell != null) {
                // read order.buysell.equalsIgnoreCase("B")
                orderBuysellEqualsIgnoreCaseB = orderBuysell.equalsIgnoreCase("B");
            }
            // Inside the outer block this check always passes. 0x8 marks a buy and 0x4 a sell,
            // written to the local copy only and not back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                // For buysell "b" or "B" the buy branch is taken. "BUY" does not equal "B" even
                // ignoring case, so it counts as a sell.
                if(orderBuysellEqualsIgnoreCaseB) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read order.buysell.equalsIgnoreCase("B") ? @color/color_green : @color/color_red
                buySellColor = ((orderBuysellEqualsIgnoreCaseB) ? (getColorFromResource(mboundView5, R.color.color_green)) : (getColorFromResource(mboundView5, R.color.color_red)));
                // read order.buysell.equalsIgnoreCase("B") ? @string/operation_buy : @string/operation_sell
                buySellOperation = ((orderBuysellEqualsIgnoreCaseB) ? (mboundView5.getResources().getString(R.string.operation_buy)) : (mboundView5.getResources().getString(R.string.operation_sell)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderFullInstrumentName);
            // The status view gets the whole object, which may be null; a null one keeps its text.
            ru.mivorix.base.data.ui.ConverterKt.setOrderStatus(this.mboundView10, orderFull);
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, or is null over empty text, so repeated passes with equal values leave the
            // views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderFullBoardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderOrderNoValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderFullOrderFullTime);
            // Color and label both come from the one buy test, so green always pairs with the buy
            // string and red with the sell string. Both are resolved from mboundView5's resources.
            this.mboundView5.setTextColor(buySellColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, buySellOperation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderQuantityValueOf);
            // The price shows with commas for dots: "101.25" becomes "101,25". Every dot is
            // replaced, so "1.000.5" becomes "1,000,5", and a null price stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderFullOrderPriceReplace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderMemberId);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
