/*
 * Implements the change-password binding by turning ChangePasswordState into the submit card's
 * enabled state and color. setFormState or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes the flags and reads valid, and reads loading only for a valid
 * form. It computes whether the card is enabled, then sets the card's focusable and clickable
 * flags and its background. Access to mDirtyFlags is synchronized on this.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 2 to 6. Slot 0 is the root and slot 1 is the change card,
        // which is bound without being listed here.
        sViewsWithIds.put(R.id.toolbar_change_password, 2);
        sViewsWithIds.put(R.id.toolbarHome, 3);
        sViewsWithIds.put(R.id.oldPassword, 4);
        sViewsWithIds.put(R.id.newPassword, 5);
        sViewsWithIds.put(R.id.reNewPassword, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * -1 marks every bit dirty, so a pass is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // The card sat in slot 1 through its tag; clearing it removes that marker once the
        // reference is held.
        this.change.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh, which the 0x3 checks in executeBindings treat the
                // same as a new form state.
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
        // Only id 12 is accepted, and it routes to setFormState. Other ids return false so the
        // caller knows the variable is not part of this layout.
        if (12 == variableId) {
            setFormState((ru.mivorix.ui.fragments.settings.ChangePasswordState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormState(@Nullable ru.mivorix.ui.fragments.settings.ChangePasswordState FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // 0x1 records that the form state changed. The rebind request below makes
            // executeBindings act on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Taking and zeroing the flags under the lock lets a concurrent setter schedule a
            // fresh pass, not get lost.
            mDirtyFlags = 0;
        }
        ru.mivorix.ui.fragments.settings.ChangePasswordState formState = mFormState;
        boolean formStateLoading = false;
        boolean formStateValidFalse = false;
        boolean changeEnabled = false;
        int changeBackgroundColor = 0;
        // A null formState counts as not valid, so the card ends up disabled.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !formState.valid
                formStateValidFalse = !(formState != null ? formState.getValid() : false);

            if((dirtyFlags & 0x3L) != 0) {
                if(formStateValidFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        // 0x4 on the local copy marks a valid form, which is what lets the loading
                        // read below run.
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // formState.loading is only read while the form is valid
        if ((dirtyFlags & 0x4L) != 0) {

                if (formState != null) {
                    // read formState.loading
                    formStateLoading = formState.getLoading();
                }
        }
        // For valid true and loading true, changeEnabled is !(false ? true : true), which is
        // false. For valid true and loading false it is true. An invalid form is disabled whatever
        // loading holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !(!formState.valid ? true : formState.loading)
                changeEnabled = !(formStateValidFalse ? true : formStateLoading);

            if((dirtyFlags & 0x3L) != 0) {
                if(changeEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read changeEnabled ? @color/colorPrimaryGreen : @color/gray_inactive
                changeBackgroundColor = getColorFromResource(change, changeEnabled ? R.color.colorPrimaryGreen : R.color.gray_inactive);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Focusable and clickable both follow changeEnabled, so a disabled card takes neither
            // focus nor clicks.
            this.change.setFocusable(changeEnabled);
            this.change.setClickable(changeEnabled);
            this.change.setCardBackgroundColor(changeBackgroundColor);
        }
    }
}
