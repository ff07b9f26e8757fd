/*
 * Binds one observable Request to the views of a request form, turning its properties into texts,
 * checkbox states, visibilities, colors and backgrounds, and writing checkbox changes back into
 * it. setRequest registers the request as observed local field 0, so its property changes reach
 * onFieldChange, which sets one dirty bit per property id. A scheduled pass then runs
 * executeBindings, which takes and clears those bits under the object lock and updates only the
 * views whose mask they touch. Bit 0x1 marks a replaced request and bit 0x200000 a full refresh;
 * every mask that writes a view value contains both.
 */
package ru.mivorix.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.mivorix.R;
import ru.mivorix.base.data.ui.Request;
import ru.mivorix.utils.NanoFormatter;

public class FragmentRequestBindingImpl extends FragmentRequestBinding {

    /**
     * No layouts are included, so mapBindings gets null for included-layout data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression still get binding slots 27 to 32, so the base
     * class can keep references to them; with the expression-bound views at 0 to 26 the array has
     * 33 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbarHome, 28);
        sViewsWithIds.put(R.id.toolbarTitle, 29);
        sViewsWithIds.put(R.id.scrollView1, 30);
        sViewsWithIds.put(R.id.linearLayout2, 31);
        sViewsWithIds.put(R.id.toLots, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This and the following mboundViewN fields hold views without ids, each taken from binding
     * slot N; executeBindings writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener lessCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the opposite of the less box into more, so checking less sets more to false and
        // unchecking it sets more to true; with no request bound the change is dropped.
        @Override
        public void onChange() {
            // Inverse of mRequest.more
            boolean checked = lessCheckBox.isChecked();
            Request mRequest = FragmentRequestBindingImpl.this.mRequest;
            if (mRequest != null) {
                mRequest.setMore(!checked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener moreCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the more box straight into more; since less is bound to the inverse of more, a
        // change the request reports back leads the next pass to set the less box to the opposite
        // state.
        @Override
        public void onChange() {
            // Inverse of mRequest.more
            boolean checked = moreCheckBox.isChecked();
            Request mRequest = FragmentRequestBindingImpl.this.mRequest;
            if (mRequest != null) {
                mRequest.setMore(checked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener stopCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the stop box into stop; executeBindings reads stop back to check this box and to
        // show or hide stopLay.
        @Override
        public void onChange() {
            // Inverse of mRequest.stop
            boolean checked = stopCheckBox.isChecked();
            Request mRequest = FragmentRequestBindingImpl.this.mRequest;
            if (mRequest != null) {
                mRequest.setStop(checked);
            }
        }
    };
    /**
     * All bits start set, but the constructor's invalidateAll replaces this value with only the
     * full-refresh bit 0x200000 before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns 33 slots: tagged views at their layout
        // index and the id-only views at the indices from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the request, is ever
        // registered. Each cast has to match the view type found at that slot of the layout.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[30]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Binding tags left on views by the layout are cleared once the views are mapped, so each
        // view is reached only through these fields.
        this.addRequest.setTag(null);
        this.buyBtn.setTag(null);
        this.chooseInstrument.setTag(null);
        this.countEdit.setTag(null);
        this.lessCheckBox.setTag(null);
        this.marketCheckBox.setTag(null);
        // Slot 0 is the root FrameLayout; it is only tagged here and never written during binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreCheckBox.setTag(null);
        this.priceDemand.setTag(null);
        this.priceEdit.setTag(null);
        this.priceOffer.setTag(null);
        this.sellBtn.setTag(null);
        this.stopCheckBox.setTag(null);
        this.stopDate.setTag(null);
        this.stopLay.setTag(null);
        this.stopSummEdit.setTag(null);
        this.summEdit.setTag(null);
        // Linking the root to this binding and then invalidating schedules a first full pass, so
        // every view is filled even before a request is set, using defaults such as 0.0, 0, false
        // and null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: bit 0x200000 is in every view mask of executeBindings and also
        // attaches the inverse listeners, so it covers any other pending bit.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the full-refresh bit.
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
        // 36 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (36 == variableId) {
            setRequest((Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable Request Request) {
        // Registers the new request as observed local field 0, replacing the registration of any
        // previous one, so its property changes reach onFieldChange.
        updateRegistration(0, Request);
        this.mRequest = Request;
        synchronized(this) {
            // Bit 0x1 is in every mask that writes a view value, so a new request, or null,
            // refreshes all bound values; only attaching the listeners waits for bit 0x200000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 36 changed before the pass is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id reports no change and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRequest((Request) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each request property id into one dirty bit and returns true so a pass is scheduled;
     * an unlisted id returns false and changes no view. Example: id 9 sets 0x1000, which only the
     * mask 0x201001 contains, so only priceDemand is rewritten.
     */
    private boolean onChangeRequest(Request Request, int fieldId) {
        // Id 0 sets the same bit as a newly set request, so it refreshes every bound value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Request mRequest = this.mRequest;
        long limitBuy;
        boolean limitBuySet;
        boolean notBuy;
        java.lang.String stopPriceText;
        java.lang.String priceText;
        java.lang.String stopDate;
        int stopVisibility;
        java.lang.String demandPriceText;
        boolean stop;
        java.lang.String maxSumText;
        int count;
        boolean countPositive;
        boolean valid;
        boolean buy;
        boolean nameNotEmpty;
        java.lang.String offerPriceText;
        int addRequestColor;
        double sum;
        boolean sumPositive;
        java.lang.String lotsText;
        java.lang.String summNkdText;
        boolean nameEmpty;
        java.lang.String priceLabel;
        java.lang.String lastProfitText;
        java.lang.String nkdText;
        boolean more;
        boolean less;
        java.lang.String name;
        boolean useMarketPrice;
        int bondVisibility;

        // 0x3fffff covers bits 0x1 to 0x200000, the only bits set outside this method; when none
        // is set, every local keeps the default from the else branch.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            java.lang.String demandPriceString;
            // Example: a demand price of 101.5 becomes "101.5"; any comma in the string is
            // replaced with a dot before it reaches priceDemand.
            if ((dirtyFlags & 0x201001L) != 0
                    && (demandPriceString = String.valueOf(mRequest != null ? mRequest.getDemandPrice() : 0.0)) != null) {
                demandPriceText = demandPriceString.replace(",", ".");
            } else {
                demandPriceText = null;
            }
            if ((dirtyFlags & 0x200211L) != 0) {
                double nkd;
                if (mRequest != null) {
                    nkd = mRequest.getNkd();
                    count = mRequest.getCount();
                } else {
                    nkd = 0.0;
                    count = 0;
                }
                // nkdText is built only under 0x200201, while summNkdText uses the wider 0x200211
                // because the total also depends on the count. Example: nkd 12.5 and count 4 give
                // summNkd 50.0 for the request_summ_nkd format.
                nkdText = (dirtyFlags & 0x200201L) != 0
                        ? mboundView12.getResources().getString(R.string.request_nkd, Double.valueOf(nkd)) : null;
                double summNkd = nkd * count;
                summNkdText = mboundView17.getResources().getString(R.string.request_summ_nkd, Double.valueOf(summNkd));
                // A positive count sets branch bit 0x80000000000000, and only then is countString
                // built below; a count of 0 or less shows as empty text.
                if ((dirtyFlags & 0x200011L) != 0) {
                    countPositive = count > 0;
                    if (countPositive) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                } else {
                    countPositive = false;
                }
            } else {
                count = 0;
                summNkdText = null;
                nkdText = null;
                countPositive = false;
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                stopPriceText = String.valueOf(mRequest != null ? mRequest.getStopPrice() : 0.0);
            } else {
                stopPriceText = null;
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                priceText = String.valueOf(mRequest != null ? mRequest.getPrice() : 0.0);
            } else {
                priceText = null;
            }
            java.lang.String offerPriceString;
            if ((dirtyFlags & 0x202001L) != 0
                    && (offerPriceString = String.valueOf(mRequest != null ? mRequest.getOfferPrice() : 0.0)) != null) {
                offerPriceText = offerPriceString.replace(",", ".");
            } else {
                offerPriceText = null;
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                double profitLast = mRequest != null ? mRequest.getProfitLast() : 0.0;
                lastProfitText = mboundView10.getResources().getString(R.string.request_last_profit, Double.valueOf(profitLast));
            } else {
                lastProfitText = null;
            }
            // A positive sum sets branch bit 0x80000000, which lets sumText be formatted below; a
            // zero or negative sum leaves summEdit empty.
            if ((dirtyFlags & 0x204001L) != 0) {
                if (mRequest != null) {
                    sum = mRequest.getSum();
                } else {
                    sum = 0.0;
                }
                sumPositive = sum > 0.0;
                if (sumPositive) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            } else {
                sum = 0.0;
                sumPositive = false;
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                boolean bond;
                if (mRequest != null) {
                    bond = mRequest.getBond();
                } else {
                    bond = false;
                }
                // bond decides both the visibility of the three bond-only texts, VISIBLE or GONE,
                // and which price label string mboundView11 shows.
                if (bond) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                bondVisibility = bond ? View.VISIBLE : View.GONE;
                Resources resources = mboundView11.getResources();
                int priceLabelId = bond ? R.string.request_price_bond : R.string.request_price;
                priceLabel = resources.getString(priceLabelId);
            } else {
                priceLabel = null;
                bondVisibility = 0;
            }
            // With no request bound stopDate stays null, so the stop date text is cleared.
            if ((dirtyFlags & 0x280001L) != 0 && mRequest != null) {
                stopDate = mRequest.getStopDate();
            } else {
                stopDate = null;
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                int lotSize;
                if (mRequest != null) {
                    lotSize = mRequest.getLotSize();
                } else {
                    lotSize = 0;
                }
                lotsText = mboundView7.getResources().getString(R.string.request_lots, Integer.valueOf(lotSize));
            } else {
                lotsText = null;
            }
            // The less and more boxes always get opposite states; with no request, more is false,
            // so less ends up checked.
            if ((dirtyFlags & 0x240001L) != 0) {
                if (mRequest != null) {
                    more = mRequest.getMore();
                } else {
                    more = false;
                }
                less = !more;
            } else {
                more = false;
                less = false;
            }
            // A nonzero limitBuy sets branch bit 0x2000000000; a zero one sets 0x1000000000, the
            // only case in which limitSell can count as set further down.
            if ((dirtyFlags & 0x200061L) != 0) {
                if (mRequest != null) {
                    limitBuy = mRequest.getLimitBuy();
                } else {
                    limitBuy = 0L;
                }
                limitBuySet = limitBuy != 0L;
                if (limitBuySet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            } else {
                limitBuy = 0L;
                limitBuySet = false;
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                if (mRequest != null) {
                    stop = mRequest.getStop();
                } else {
                    stop = false;
                }
                // stop both checks the stop box and decides whether stopLay is VISIBLE or GONE.
                if (stop) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
                stopVisibility = stop ? View.VISIBLE : View.GONE;
            } else {
                stopVisibility = 0;
                stop = false;
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                double maxSum = mRequest != null ? mRequest.getMaxSum() : 0.0;
                maxSumText = mboundView19.getResources().getString(R.string.request_summ_available, Double.valueOf(maxSum));
            } else {
                maxSumText = null;
            }
            // Read here only under 0x200401; when only the name bit changed this block is skipped,
            // and the value is fetched again through branch bit 0x1000000.
            if ((dirtyFlags & 0x200401L) != 0 && mRequest != null) {
                useMarketPrice = mRequest.getUseMarketPrice();
            } else {
                useMarketPrice = false;
            }
            if ((dirtyFlags & 0x300001L) != 0) {
                if (mRequest != null) {
                    valid = mRequest.getValid();
                } else {
                    valid = false;
                }
                // valid decides both whether the add card can be focused and clicked and which
                // color its background gets.
                if (valid) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                if (valid) {
                    addRequestColor = getColorFromResource(addRequest, R.color.colorPrimaryGreen);
                } else {
                    addRequestColor = getColorFromResource(addRequest, R.color.bnv_color_gray);
                }
            } else {
                addRequestColor = 0;
                valid = false;
            }
            // buy is read under the wide mask 0x200067, but its branch bits use narrower masks:
            // 0x200007 gates the button styling and 0x200065 the max-lots text.
            if ((dirtyFlags & 0x200067L) != 0) {
                if (mRequest != null) {
                    buy = mRequest.getBuy();
                } else {
                    buy = false;
                }
                if ((dirtyFlags & 0x200007L) != 0) {
                    if (buy) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x200065L) != 0) {
                    if (buy) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // notBuy sets 0x800000 and buy sets 0x400000; with 0x1000000000000 from above, one
                // bit of the mask 0x1000000400000 is always set here, so the name is read again
                // below.
                if ((dirtyFlags & 0x200007L) != 0) {
                    notBuy = !buy;
                    if (notBuy) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                } else {
                    notBuy = false;
                }
            } else {
                buy = false;
                notBuy = false;
            }
            // A null name counts as not empty, so nameNotEmpty is true and the name view receives
            // null text.
            if ((dirtyFlags & 0x200403L) != 0) {
                if (mRequest != null) {
                    name = mRequest.getName();
                } else {
                    name = null;
                }
                if (name != null) {
                    nameEmpty = name.isEmpty();
                } else {
                    nameEmpty = false;
                }
                if (nameEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                if ((dirtyFlags & 0x200003L) != 0) {
                    if (nameEmpty) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x200003L) != 0) {
                    nameNotEmpty = !nameEmpty;
                } else {
                    nameNotEmpty = false;
                }
            } else {
                name = null;
                nameEmpty = false;
                nameNotEmpty = false;
            }
        } else {
            // Reached only when no request or full-refresh bit is pending; every view write below
            // is gated by those same bits, so these defaults only give each local a value.
            sum = 0.0;
            lastProfitText = null;
            nameNotEmpty = false;
            bondVisibility = 0;
            more = false;
            summNkdText = null;
            priceLabel = null;
            less = false;
            addRequestColor = 0;
            valid = false;
            count = 0;
            nkdText = null;
            sumPositive = false;
            useMarketPrice = false;
            offerPriceText = null;
            countPositive = false;
            demandPriceText = null;
            buy = false;
            lotsText = null;
            maxSumText = null;
            limitBuy = 0L;
            limitBuySet = false;
            notBuy = false;
            name = null;
            nameEmpty = false;
            stopPriceText = null;
            priceText = null;
            stopDate = null;
            stopVisibility = 0;
            stop = false;
        }

        long limitSell;
        boolean limitSellSet;
        // limitSell is fetched when buy is false (bit 0x4000000000000) or limitBuy is zero (bit
        // 0x1000000000), but counts as set only in the second case, so a nonzero limitBuy takes
        // precedence. Example: limitBuy 0 and limitSell 7 make limitSellSet true.
        if ((dirtyFlags & 0x4001000000000L) != 0) {
            if (mRequest != null) {
                limitSell = mRequest.getLimitSell();
            } else {
                limitSell = 0L;
            }
            limitSellSet = (dirtyFlags & 0x1000000000L) != 0 && limitSell != 0L;
        } else {
            limitSell = 0L;
            limitSellSet = false;
        }
        java.lang.String countString;
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            countString = String.valueOf(count);
        } else {
            countString = null;
        }
        // When only the buy bit 0x4 is dirty the limits block above is skipped and limitBuy stays
        // 0; this read supplies the real value for the max-lots text when buy is true.
        if ((dirtyFlags & 0x8000000000000L) != 0 && mRequest != null) {
            limitBuy = mRequest.getLimitBuy();
        }
        java.lang.String sumText;
        // The sum is formatted with NanoFormatter and argument 2; a non-positive sum is replaced
        // by an empty string further down.
        if ((dirtyFlags & 0x80000000L) != 0) {
            sumText = NanoFormatter.formatDouble(sum, 2);
        } else {
            sumText = null;
        }
        // Whenever the button styles are recomputed, one of these two branch bits is set, so the
        // name is read again and nameEmpty is right even when only the buy bit was dirty and the
        // name block above was skipped.
        if ((dirtyFlags & 0x1000000400000L) != 0) {
            if (mRequest != null) {
                name = mRequest.getName();
            }
            if (name != null) {
                nameEmpty = name.isEmpty();
            }
            if ((dirtyFlags & 0x200403L) != 0) {
                if (nameEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x200003L) != 0) {
                if (nameEmpty) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        int sellTextColor;
        Drawable buyBackground;
        int buyTextColor;
        Drawable sellBackground;
        // Example: buy true with name "ABC" makes buy active, with buy_active_bg and white text in
        // mboundView4, and sell inactive, with sell_inactive_bg and black text in mboundView6; an
        // empty name makes both inactive.
        if ((dirtyFlags & 0x200007L) != 0) {
            // a button is inactive when the other side is chosen or no instrument is set
            boolean buyInactive = notBuy ? true : nameEmpty;
            boolean sellInactive = buy ? true : nameEmpty;
            if (buyInactive) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
            }
            if (sellInactive) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x10000000000L;
            }
            buyBackground = AppCompatResources.getDrawable(buyBtn.getContext(),
                    buyInactive ? R.drawable.buy_inactive_bg : R.drawable.buy_active_bg);
            if (buyInactive) {
                buyTextColor = getColorFromResource(mboundView4, R.color.black);
            } else {
                buyTextColor = getColorFromResource(mboundView4, R.color.white);
            }
            if (sellInactive) {
                sellBackground = AppCompatResources.getDrawable(sellBtn.getContext(), R.drawable.sell_inactive_bg);
            } else {
                sellBackground = AppCompatResources.getDrawable(sellBtn.getContext(), R.drawable.sell_active_bg);
            }
            if (sellInactive) {
                sellTextColor = getColorFromResource(mboundView6, R.color.black);
            } else {
                sellTextColor = getColorFromResource(mboundView6, R.color.white);
            }
        } else {
            sellTextColor = 0;
            buyTextColor = 0;
            buyBackground = null;
            sellBackground = null;
        }
        // Final choice of the sum text: the formatted value when positive, an empty string when
        // not, and null when the sum bits are clean, in which case summEdit is not written.
        if ((dirtyFlags & 0x204001L) != 0) {
            if (!sumPositive) {
                sumText = "";
            }
        } else {
            sumText = null;
        }
        int maxLotsVisibility;
        // INVISIBLE rather than GONE keeps mboundView9's place in the layout when neither limit is
        // set.
        if ((dirtyFlags & 0x200061L) != 0) {
            boolean limitSet = limitBuySet || limitSellSet;
            if (limitSet) {
                    dirtyFlags |= 0x80000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000L;
            }
            maxLotsVisibility = limitSet ? View.VISIBLE : View.INVISIBLE;
        } else {
            maxLotsVisibility = 0;
        }
        // Example: buy false with limitSell 7 formats 7 into request_max_lots; buy true uses
        // limitBuy instead.
        long maxLotsDirty = dirtyFlags & 0x200065L;
        java.lang.String maxLotsText;
        if (maxLotsDirty != 0) {
            long maxLots = buy ? limitBuy : limitSell;
            maxLotsText = mboundView9.getResources().getString(R.string.request_max_lots, Long.valueOf(maxLots));
        } else {
            maxLotsText = null;
        }
        long countDirty = dirtyFlags & 0x200011L;
        // Example: count 3 gives "3"; count 0 gives "", which clears countEdit instead of showing
        // 0.
        java.lang.String countText = countDirty != 0 ? (countPositive ? countString : "") : null;
        long nameDirty = dirtyFlags & 0x200003L;
        // An empty name is replaced by the choose_instrument string; otherwise the name itself is
        // shown.
        if (nameDirty != 0) {
            if (nameEmpty) {
                name = mboundView2.getResources().getString(R.string.choose_instrument);
            }
        } else {
            name = null;
        }
        // Bit 0x1000000 marks a non-empty name; when only the name bit changed the market flag
        // block above was skipped, so the flag is read here for priceEditable.
        if ((dirtyFlags & 0x1000000L) != 0 && mRequest != null) {
            useMarketPrice = mRequest.getUseMarketPrice();
        }
        // priceEdit is editable only when a name is set and the market price is not used. Example:
        // name "ABC" with useMarketPrice false gives true; useMarketPrice true gives false.
        boolean priceEditDirty = (dirtyFlags & 0x200403L) != 0;
        boolean priceEditable = priceEditDirty ? !(nameEmpty ? true : useMarketPrice) : false;

        // The add card can be focused and clicked only while the request is valid.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.addRequest.setFocusable(valid);
            this.addRequest.setClickable(valid);
            this.addRequest.setCardBackgroundColor(addRequestColor);
        }
        // buyBtn, sellBtn and the inputs follow nameNotEmpty while chooseInstrument takes the
        // opposite state, so either the instrument chooser or the form controls are active, never
        // both.
        if (nameDirty != 0) {
            this.buyBtn.setFocusable(nameNotEmpty);
            this.buyBtn.setClickable(nameNotEmpty);
            this.chooseInstrument.setFocusable(nameEmpty);
            this.chooseInstrument.setClickable(nameEmpty);
            this.countEdit.setEnabled(nameNotEmpty);
            this.marketCheckBox.setEnabled(nameNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            this.sellBtn.setFocusable(nameNotEmpty);
            this.sellBtn.setClickable(nameNotEmpty);
            this.stopCheckBox.setEnabled(nameNotEmpty);
            this.summEdit.setEnabled(nameNotEmpty);
        }
        // Backgrounds and text colors of both buttons are written together, since one input can
        // flip the buy and sell sides at once.
        if ((dirtyFlags & 0x200007L) != 0) {
            ViewBindingAdapter.setBackground(this.buyBtn, buyBackground);
            this.mboundView4.setTextColor(buyTextColor);
            this.mboundView6.setTextColor(sellTextColor);
            ViewBindingAdapter.setBackground(this.sellBtn, sellBackground);
        }
        if (countDirty != 0) {
            TextViewBindingAdapter.setText(this.countEdit, countText);
        }
        // On the first pass these states are set before the listeners below are attached, so the
        // initial values are not written back into the request.
        if ((dirtyFlags & 0x240001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.lessCheckBox, less);
            CompoundButtonBindingAdapter.setChecked(this.moreCheckBox, more);
        }
        // Listeners are attached only on a full refresh (bit 0x200000), which the constructor
        // requests, and they stay attached across later passes.
        if ((dirtyFlags & 0x200000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.lessCheckBox, null, lessCheckBoxandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.moreCheckBox, null, moreCheckBoxandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.stopCheckBox, null, stopCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketCheckBox, useMarketPrice);
        }
        // The three bond-only texts share one visibility; mboundView11 shows a price label in
        // either case.
        if ((dirtyFlags & 0x200081L) != 0) {
            this.mboundView10.setVisibility(bondVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, priceLabel);
            this.mboundView12.setVisibility(bondVisibility);
            this.mboundView17.setVisibility(bondVisibility);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, lastProfitText);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, nkdText);
        }
        if ((dirtyFlags & 0x200211L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, summNkdText);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, maxSumText);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, lotsText);
        }
        // mboundView9 uses two masks: its visibility depends on the limits (0x200061), its text
        // also on buy (0x200065).
        if ((dirtyFlags & 0x200061L) != 0) {
            this.mboundView9.setVisibility(maxLotsVisibility);
        }
        if (maxLotsDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, maxLotsText);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            TextViewBindingAdapter.setText(this.priceDemand, demandPriceText);
        }
        // The enabled state follows name and market-price changes, separately from the price text
        // written under 0x200801.
        if (priceEditDirty) {
            this.priceEdit.setEnabled(priceEditable);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            TextViewBindingAdapter.setText(this.priceEdit, priceText);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            TextViewBindingAdapter.setText(this.priceOffer, offerPriceText);
        }
        // The stop box and stopLay are updated together from the same stop value.
        if ((dirtyFlags & 0x210001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.stopCheckBox, stop);
            this.stopLay.setVisibility(stopVisibility);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.stopDate, stopDate);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            TextViewBindingAdapter.setText(this.stopSummEdit, stopPriceText);
        }
        // summEdit receives either the formatted positive sum or an empty string.
        if ((dirtyFlags & 0x204001L) != 0) {
            TextViewBindingAdapter.setText(this.summEdit, sumText);
        }
    }
}
