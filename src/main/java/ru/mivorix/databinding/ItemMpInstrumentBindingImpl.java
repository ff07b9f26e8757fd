/*
 * Fills an instrument row from an InstrumentFull2 item with three texts: a full name built from
 * the instrument's name and trimmed code, a sum, and a line with the current position and last
 * price. Text color follows the sign of the current position: at zero or above, the sum is black
 * and the line gray; below zero, both are red. Nine views are found by id and handed to the parent
 * without binding. setItem and invalidateAll set bits in a lock-guarded dirty mask and request a
 * rebind. executeBindings then reads the mask once, computes every string and color, and writes
 * them to the three text views.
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

public class ItemMpInstrumentBindingImpl extends ItemMpInstrumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are views found by id; slots 0 to 3 are the root and the three tagged text
        // views.
        sViewsWithIds.put(R.id.mpCard, 4);
        sViewsWithIds.put(R.id.emptyImgLay, 5);
        sViewsWithIds.put(R.id.instrumentLetter, 6);
        sViewsWithIds.put(R.id.imgCard, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.rowRelativeLayout, 9);
        sViewsWithIds.put(R.id.linearLayout1, 10);
        sViewsWithIds.put(R.id.posTextView, 11);
        sViewsWithIds.put(R.id.lastTextView, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemMpInstrumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMpInstrumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots; for example, secTextView2 comes
        // from slot 3 while secTextView3 comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags of the three bound text views once they are captured.
        this.secTextView.setTag(null);
        this.secTextView2.setTag(null);
        this.secTextView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; any pending 0x1 is covered by it.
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
        // Variable id 18 is the item; any other id returns false.
        if (18 == variableId) {
            setItem((ru.mivorix.base.data.core.InstrumentFull2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.mivorix.base.data.core.InstrumentFull2 Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps the 0x2 bit set at construction, so the first pass sees mask 0x3.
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
            // Copy and clear under the lock; a setItem that arrives during the update sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.base.data.core.InstrumentFull2 item = mItem;
        boolean itemIsPositionBoolean = false;
        java.lang.String itemMpSum = null;
        java.lang.String itemLastPrice = null;
        java.lang.String javaLangStringItemInstrumentNameStringValueOfItemInstrumentTrimmedCode = null;
        int androidColorBlackAndroidColorColorRed = 0;
        java.lang.String instrumentLine = null;
        java.lang.String itemInstrumentTrimmedCode = null;
        java.lang.String itemInstrumentName = null;
        // Stays 0 when the item is null, so an empty row counts as a non-negative position.
        int itemMpCurrentPos = 0;
        ru.mivorix.base.data.core.Instrument itemInstrument = null;
        int androidColorGrayInactiveAndroidColorRed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, every string stays null and the position stays 0.
            if (item != null) {
                // read item.getLastPrice()
                itemLastPrice = item.getLastPrice();
                // read item.getMpCurrentPos()
                itemMpCurrentPos = item.getMpCurrentPos();
                // read item.getInstrument()
                itemInstrument = item.getInstrument();
                // read item.getMpSum()
                itemMpSum = item.getMpSum();
            }


            // read item.getMpCurrentPos() >= 0
            itemIsPositionBoolean = itemMpCurrentPos >= 0;
            // The sign test drives the colors below. For example, a position of -3 makes both the
            // sum and the line red, while 0 or 5 gives a black sum and a gray line.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPositionBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // If the instrument is null, name and code stay null and go into the format as
                // they are. Each color is resolved from resources through the view it will color.
                // The position is boxed with Integer.valueOf to fill the line format next to the
                // last price.
                if (itemInstrument != null) {
                    // read item.getInstrument().getName()
                    itemInstrumentName = itemInstrument.getName();
                    // read item.getInstrument().getTrimmedCode()
                    itemInstrumentTrimmedCode = itemInstrument.getTrimmedCode();
                }


                // read (item.getMpCurrentPos() >= 0) ? (@color/gray_inactive) : (@color/color_red)
                androidColorGrayInactiveAndroidColorRed = ((itemIsPositionBoolean) ? (getColorFromResource(secTextView3, R.color.gray_inactive)) : (getColorFromResource(secTextView3, R.color.color_red)));
                // read (item.getMpCurrentPos() >= 0) ? (@color/black) : (@color/color_red)
                androidColorBlackAndroidColorColorRed = ((itemIsPositionBoolean) ? (getColorFromResource(secTextView2, R.color.black)) : (getColorFromResource(secTextView2, R.color.color_red)));
                // read @string/mem_pos_instrument_full_name(item.getInstrument().getName(), item.getInstrument().getTrimmedCode())
                javaLangStringItemInstrumentNameStringValueOfItemInstrumentTrimmedCode = secTextView.getResources().getString(R.string.mem_pos_instrument_full_name, itemInstrumentName, itemInstrumentTrimmedCode);
                // read @string/mem_pos_instrument_line(item.getMpCurrentPos(), item.getLastPrice())
                instrumentLine = secTextView3.getResources().getString(R.string.mem_pos_instrument_line, Integer.valueOf(itemMpCurrentPos), itemLastPrice);
        }
        // For each view, the color is set before the text; all five updates run only when bit 0x1
        // or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTextView, javaLangStringItemInstrumentNameStringValueOfItemInstrumentTrimmedCode);
            this.secTextView2.setTextColor(androidColorBlackAndroidColorColorRed);
            // The sum string is shown as returned by the item, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTextView2, itemMpSum);
            this.secTextView3.setTextColor(androidColorGrayInactiveAndroidColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTextView3, instrumentLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
