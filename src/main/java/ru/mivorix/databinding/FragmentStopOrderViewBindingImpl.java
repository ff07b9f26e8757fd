/*
 * Shows the details of one stop order from a StopOrderFull object. Setting the object, directly or
 * through setVariable, stores it, marks a dirty bit and asks for a rebind. The later
 * executeBindings call snapshots and clears the dirty bits, then reads the order and its nested
 * StopOrder. It formats the values and writes them into thirteen text views, and whether the order
 * is a buy or a sell decides the label and colour of one of them. The dirty bits are shared
 * between these methods under a lock on the instance.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mivorix.R;

public class FragmentStopOrderViewBindingImpl extends FragmentStopOrderViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout ids that are looked up by id to their slots in the bindings array;
     * slots 0 to 12 hold the views that carry data and are captured without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbarHome, 14);
        sViewsWithIds.put(R.id.instrument, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. Bit 0x1 marks a new StopOrderFull and bit 0x2 a full invalidation, and
     * either bit makes executeBindings refresh every view.
     */
    private long mDirtyFlags = -1L;
    public FragmentStopOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 to 15; the highest is the instrument container at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStopOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle. Slots 13 to 15 are the ones registered in
        // sViewsWithIds and go to the superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each captured data view has its tag cleared once it is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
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
        // Forces the first pass to fill every view even if no StopOrderFull is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bits set earlier; both bits lead to the same
                // full refresh, so nothing is lost.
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
        // Only variable id 40 belongs to this layout; any other id leaves the binding unchanged
        // and returns false so the caller knows the variable was not taken. A value of the wrong
        // type fails the cast with ClassCastException.
        if (40 == variableId) {
            setStopOrderFull((ru.mivorix.base.data.core.StopOrderFull) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStopOrderFull(@Nullable ru.mivorix.base.data.core.StopOrderFull StopOrderFull) {
        this.mStopOrderFull = StopOrderFull;
        // The lock keeps this update from racing the snapshot-and-clear at the start of
        // executeBindings; a change that lands during a pass sets the bit again for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 40 are told before the rebind is scheduled, so they see the
        // new object while the views still refresh later.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so field callbacks never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means requests made while views are
            // being written are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stopOrderFullOrderCount = null;
        java.lang.String orderPriceValueOf = null;
        java.lang.String stopOrderFullBoardName = null;
        java.lang.String stopOrderFullActiveTill = null;
        ru.mivorix.base.data.StopOrder stopOrderFullStopOrder = null;
        long stopOrderNo = 0L;
        java.lang.String buySell = null;
        boolean buySellEqualsBuy = false;
        int colorRes = 0;
        int buySellColor = 0;
        java.lang.String stopOrderFullOrderFullTime = null;
        java.lang.String stopOrderFullInstrumentName = null;
        java.lang.String stopOrderOrderNoValueOf = null;
        java.lang.String buySellOperation = null;
        java.lang.String stopOrderAccount = null;
        java.lang.String stopOrderFullOrderPrice = null;
        java.lang.String stopOrderMemberId = null;
        // Read once into a local so the whole pass works on one object even if the setter runs
        // meanwhile.
        ru.mivorix.base.data.core.StopOrderFull stopOrderFull = mStopOrderFull;
        java.lang.String stopOrderFullOrderStopPrice = null;
        java.lang.String orderStopPriceValueOf = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null StopOrderFull the plain string values stay null and their views are
                // emptied; the prices and order number converted below behave differently.
                if (stopOrderFull != null) {
                    // read stopOrderFull.orderCount
                    stopOrderFullOrderCount = stopOrderFull.getOrderCount();
                    // read stopOrderFull.orderPrice
                    stopOrderFullOrderPrice = stopOrderFull.getOrderPrice();
                    // read stopOrderFull.stopOrder
                    stopOrderFullStopOrder = stopOrderFull.getStopOrder();
                    // read stopOrderFull.instrumentName
                    stopOrderFullInstrumentName = stopOrderFull.getInstrumentName();
                    // read stopOrderFull.orderStopPrice
                    stopOrderFullOrderStopPrice = stopOrderFull.getOrderStopPrice();
                    // read stopOrderFull.activeTill
                    stopOrderFullActiveTill = stopOrderFull.getActiveTill();
                    // read stopOrderFull.orderFullTime
                    stopOrderFullOrderFullTime = stopOrderFull.getOrderFullTime();
                    // read stopOrderFull.boardName
                    stopOrderFullBoardName = stopOrderFull.getBoardName();
                }


                // read String.valueOf(orderPrice)
                orderPriceValueOf = java.lang.String.valueOf(stopOrderFullOrderPrice);
                // read String.valueOf(orderStopPrice)
                orderStopPriceValueOf = java.lang.String.valueOf(stopOrderFullOrderStopPrice);


                // A missing nested StopOrder leaves buySell, account and memberId null and the
                // order number at 0, so the number view shows 0.
                if (stopOrderFullStopOrder != null) {
                    // read stopOrder.buySell
                    buySell = stopOrderFullStopOrder.getBuySell();
                    // read stopOrder.account
                    stopOrderAccount = stopOrderFullStopOrder.getAccount();
                    // read stopOrder.memberId
                    stopOrderMemberId = stopOrderFullStopOrder.getMemberId();
                    // read stopOrder.orderNo
                    stopOrderNo = stopOrderFullStopOrder.getOrderNo();
                }


                // read String.valueOf(orderPrice).replace(".", ",")
                stopOrderFullOrderPrice = (orderPriceValueOf) != null ? orderPriceValueOf.replace(".", ",") : null;
                // read String.valueOf(orderStopPrice).replace(".", ",")
                stopOrderFullOrderStopPrice = (orderStopPriceValueOf) != null ? orderStopPriceValueOf.replace(".", ",") : null;
            // The side counts as a buy only for B in either case; a null or any other code falls
            // to the sell branch.
            if (buySell != null) {
                // read stopOrder.buySell.equalsIgnoreCase("B")
                buySellEqualsBuy = buySell.equalsIgnoreCase("B");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(buySellEqualsBuy) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read String.valueOf(stopOrder.orderNo)
                stopOrderOrderNoValueOf = java.lang.String.valueOf(stopOrderNo);


                // A buy picks the green colour resource and the buy label, anything else red and
                // the sell label; for example buySell "b" gives green with operation_buy.
                if (buySellEqualsBuy) {
                    // read R.color.color_green
                    colorRes = R.color.color_green;
                }
                else {
                    // read R.color.color_red
                    colorRes = R.color.color_red;
                }

            // read getColorFromResource(mboundView5, colorRes)
            buySellColor = getColorFromResource(mboundView5, colorRes);

                    // The label text comes from the resources of the same view that the colour was
                    // resolved against.
                    if(buySellEqualsBuy) {
                            // read mboundView5.getResources().getString(R.string.operation_buy)
                            buySellOperation = mboundView5.getResources().getString(R.string.operation_buy);
                    }
                    else {
                            // read mboundView5.getResources().getString(R.string.operation_sell)
                            buySellOperation = mboundView5.getResources().getString(R.string.operation_sell);
                    }
        }
        // Uses the same mask as the computation block, so views are written only when fresh values
        // were just computed; otherwise the locals would still hold their defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stopOrderFullInstrumentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stopOrderMemberId);
            // The status view receives the whole StopOrderFull, null included, and
            // setStopOrderStatus decides how it is shown.
            ru.mivorix.base.data.ui.ConverterKt.setStopOrderStatus(this.mboundView11, stopOrderFull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stopOrderFullActiveTill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stopOrderFullBoardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stopOrderOrderNoValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stopOrderFullOrderFullTime);
            // The colour is set just before the text of the same view; both come from the one buy
            // or sell decision.
            this.mboundView5.setTextColor(buySellColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, buySellOperation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stopOrderFullOrderCount);
            // Both prices went through String.valueOf and a dot-to-comma replace, so 12.5 is shown
            // as 12,5, and a null price reaches the view as the text null because String.valueOf
            // returns that for a null object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stopOrderFullOrderStopPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stopOrderFullOrderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stopOrderAccount);
        }
    }
}
