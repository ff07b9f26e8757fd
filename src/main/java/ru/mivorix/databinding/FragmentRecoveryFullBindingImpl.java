/*
 * Turns a RecoveryFullState into the visibility of the loading spinner and into the enabled state
 * and background color of the send card. setFormState and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the object lock,
 * reads valid and loading from the state, and pushes the results to the views. The send card is
 * focusable, clickable and green only when the state is valid and not loading; otherwise it is
 * gray and cannot be tapped. A null state counts as invalid and not loading.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class FragmentRecoveryFullBindingImpl extends FragmentRecoveryFullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array that mapBindings builds. Slots 0, 1 and 2
        // (root, loading, send) are not listed here; the constructor clears their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarHome, 4);
        sViewsWithIds.put(R.id.inits, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.email, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecoveryFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering the slot indexes 0 through 7 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the base constructor expects in that position; for
     * example, bindings[7] becomes email and bindings[1] becomes loading.
     */
    private FragmentRecoveryFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        // Tags the root view with this binding, so later binding lookups on the same view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty, so the first pass sets the views even before any state has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with 0x1 (form state set) it forms the
                // 0x3 mask that every check in executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setFormState or invalidateAll call until the next executeBindings clears the
     * flags.
     */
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
     * Returns false for any id other than 12, which tells the caller the variable does not belong
     * to this layout. For id 12, a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the formState variable
        if (12 == variableId) {
            setFormState((ru.mivorix.ui.fragments.recovery.RecoveryFullState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormState(@Nullable ru.mivorix.ui.fragments.recovery.RecoveryFullState FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // Bit 0x1 records the change. notifyPropertyChanged(12) then informs the
            // property-change callbacks registered on this binding before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so state changes reach the views only through
        // setFormState or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means that bits set by a setter
            // during this pass are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean formStateValid = false;
        boolean formStateLoading = false;
        boolean buttonDisabled = false;
        // The state is read once into a local, so the whole pass works on a single object even if
        // setFormState runs at the same time.
        ru.mivorix.ui.fragments.recovery.RecoveryFullState formState = mFormState;
        boolean sendInactiveFormStateLoadingGrayInactivePrimaryGreen = false;
        int buttoncolorInt = 0;
        int formStateLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, valid and loading both stay false, so the spinner is hidden
                // and the card is inactive.
                if (formState != null) {
                    // read formState.valid
                    formStateValid = formState.getValid();
                    // read formState.loading
                    formStateLoading = formState.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(formStateLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !formState.valid
                buttonDisabled = !formStateValid;
            // read formState.loading ? View.VISIBLE : View.GONE
            formStateLoadingViewGONEViewVISIBLE = ((formStateLoading) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonDisabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Worked example: valid true with loading false gives buttonDisabled false and the flag
        // true, so the card is green. Valid true with loading true gives false, so the card is
        // gray.
        if ((dirtyFlags & 0x3L) != 0) {

                // read formState.valid && !formState.loading
                sendInactiveFormStateLoadingGrayInactivePrimaryGreen = !((buttonDisabled) || (formStateLoading));
            if((dirtyFlags & 0x3L) != 0) {
                if(sendInactiveFormStateLoadingGrayInactivePrimaryGreen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read sendInactiveFormStateLoadingGrayInactivePrimaryGreen ? R.color.colorPrimaryGreen : R.color.gray_inactive
                buttoncolorInt = ((sendInactiveFormStateLoadingGrayInactivePrimaryGreen) ? (getColorFromResource(send, R.color.colorPrimaryGreen)) : (getColorFromResource(send, R.color.gray_inactive)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE means the idle spinner takes up no layout space.
            this.loading.setVisibility(formStateLoadingViewGONEViewVISIBLE);
            // Focusable and clickable follow the same flag as the color, so the card can never be
            // tapped while it is gray.
            this.send.setFocusable(sendInactiveFormStateLoadingGrayInactivePrimaryGreen);
            this.send.setClickable(sendInactiveFormStateLoadingGrayInactivePrimaryGreen);
            this.send.setCardBackgroundColor(buttoncolorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
