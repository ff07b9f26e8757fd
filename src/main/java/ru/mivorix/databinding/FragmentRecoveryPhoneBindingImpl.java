/*
 * Turns a RecoveryPhoneState into the visibility of the loading spinner and into the enabled state
 * and text color of the send button. setFormState and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits under the lock, reads valid
 * and loading, and updates the views. The button is focusable, clickable and drawn in
 * main_dark_color only when the state is valid and not loading; otherwise its text is
 * gray_inactive. A null state behaves as invalid and not loading.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class FragmentRecoveryPhoneBindingImpl extends FragmentRecoveryPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumber, 3);
        sViewsWithIds.put(R.id.recoveryFull, 4);
        // Slots 0, 1 and 2 (root, send, loading) are not listed; the constructor clears the tags
        // of those views.
        sViewsWithIds.put(R.id.callLay, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecoveryPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering the slots 0 through 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to the parameter order of the base constructor; for example,
        // bindings[1] becomes send and bindings[2] becomes loading.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        // Tags the root view with this binding, so lookups on that view can find it again.
        setRootTag(root);
        // Makes the first pass run even when no state has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; combined with 0x1 (state set) it makes the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter or invalidateAll call until executeBindings clears the flags.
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
     * Only id 12 is accepted; any other id returns false, and a value of the wrong type for id 12
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the formState variable
        if (12 == variableId) {
            setFormState((ru.mivorix.ui.fragments.recovery.RecoveryPhoneState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormState(@Nullable ru.mivorix.ui.fragments.recovery.RecoveryPhoneState FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // Records the change in bit 0x1, notifies the registered property callbacks for id 12,
            // then queues a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind; updates come only from
        // setFormState or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps any bits set during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean formStateValid = false;
        boolean formStateLoading = false;
        boolean buttonDisabled = false;
        // The state is read once, so this pass uses a single object throughout.
        ru.mivorix.ui.fragments.recovery.RecoveryPhoneState formState = mFormState;
        int loadingViewVISIBLEViewINVISIBLE = 0;
        boolean sendInactiveFormStateLoadingMainDarkColorGrayInactive = false;
        int buttoncolorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves valid and loading false: the spinner is INVISIBLE and the
                // button is gray and inactive.
                if (formState != null) {
                    // read formState.valid
                    formStateValid = formState.getValid();
                    // read formState.loading
                    formStateLoading = formState.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(formStateLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !formState.valid
                buttonDisabled = !formStateValid;
            // read formState.loading ? View.VISIBLE : View.INVISIBLE
            loadingViewVISIBLEViewINVISIBLE = ((formStateLoading) ? (View.VISIBLE) : (View.INVISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonDisabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Worked example: valid true with loading false gives true, so the button is active in
        // main_dark_color. Valid false with loading false gives buttonDisabled true, so the button
        // is gray.
        if ((dirtyFlags & 0x3L) != 0) {

                // read formState.valid && !formState.loading
                sendInactiveFormStateLoadingMainDarkColorGrayInactive = !((buttonDisabled) || (formStateLoading));
            if((dirtyFlags & 0x3L) != 0) {
                if(sendInactiveFormStateLoadingMainDarkColorGrayInactive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read sendInactiveFormStateLoadingMainDarkColorGrayInactive ? R.color.main_dark_color : R.color.gray_inactive
                buttoncolorInt = ((sendInactiveFormStateLoadingMainDarkColorGrayInactive) ? (getColorFromResource(send, R.color.main_dark_color)) : (getColorFromResource(send, R.color.gray_inactive)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE keeps the spinner's space, so nearby views do not move when loading
            // toggles.
            this.loading.setVisibility(loadingViewVISIBLEViewINVISIBLE);
            this.send.setFocusable(sendInactiveFormStateLoadingMainDarkColorGrayInactive);
            this.send.setClickable(sendInactiveFormStateLoadingMainDarkColorGrayInactive);
            // Only the text color changes here, while focusable and clickable follow the same
            // flag, so a gray button never reacts to taps.
            this.send.setTextColor(buttoncolorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
