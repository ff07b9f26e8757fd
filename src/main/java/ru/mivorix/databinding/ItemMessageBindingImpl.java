/*
 * Binds one message object to a row layout: the title and text are joined into one text view, and
 * the date and time fill two others. Setting the message or calling invalidateAll sets bits in a
 * dirty mask guarded by this object's lock, then asks for a rebind. Later, executeBindings takes
 * and clears that mask, reads each message getter once, and pushes the resulting strings into the
 * views. The card view is found by its resource id and handed to the parent class. The root layout
 * and the three text views come from tagged slots and are kept in this class.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the card's id at slot 4 of the bindings array, after the root and three text views
        // that fill slots 0 to 3.
        sViewsWithIds.put(R.id.card, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indexes 0 to 3 for the root and the three text views, and 4 for the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag the layout used to flag this view for mapping, once the view has
        // been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first pass fills the views even if a message is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the rebind-all bit, and with the message bit
                // 0x1 it makes up the 0x3 mask that executeBindings tests.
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
        // Only variable id 27 is accepted; any other id returns false and leaves the binding as it
        // was.
        if (27 == variableId) {
            setMessage((ru.mivorix.base.data.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable ru.mivorix.base.data.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 is kept; for example, right after construction the mask
            // goes from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock, so a setMessage during the update sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMessageTextJavaLangStringTitleString = null;
        java.lang.String messageText = null;
        java.lang.String messageTitle = null;
        ru.mivorix.base.data.Message message = mMessage;
        java.lang.String messageTime = null;
        java.lang.String messageDate = null;

        // Either bit 0x1 or 0x2 means the strings must be rebuilt; with a null message the getters
        // are skipped and all four parts stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read Message.getText()
                    messageText = message.getText();
                    // read Message.getTitle()
                    messageTitle = message.getTitle();
                    // read Message.getTime()
                    messageTime = message.getTime();
                    // read Message.getDate()
                    messageDate = message.getDate();
                }


                // read Message.getTitle() + ("\n") + Message.getText()
                javaLangStringMessageTextJavaLangStringTitleString = messageTitle + "\n" + messageText;
        }
        // Repeats the mask test, so the views are written only when the strings above were
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMessageTextJavaLangStringTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Message
        flag 1 (0x2L): null
    flag mapping end*/
}
