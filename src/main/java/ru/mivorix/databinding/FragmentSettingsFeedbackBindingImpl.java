/*
 * Binds a form-state object to the feedback screen. setFormState, or setVariable with id 12,
 * stores the state, sets flag 0x1 and asks for a rebind; invalidateAll sets 0x2 instead.
 * executeBindings takes the flags, reads valid and loading from the state, and writes visibility,
 * enabled, clickable, focusable and alpha in one pass. No observable is registered, so a change
 * inside the same state object shows only after another setFormState or invalidateAll.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binds the feedback form to its FeedbackState: the progress bar shows while a send runs, and
 * the send card takes clicks only for a valid form that is not being sent.
 */
public class FragmentSettingsFeedbackBindingImpl extends FragmentSettingsFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 hold views found by id. Slots 1 and 2, the send card and the progress bar,
        // are absent because they take bound values; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarHome, 4);
        sViewsWithIds.put(R.id.feedbackEmail, 5);
        sViewsWithIds.put(R.id.feedbackTheme, 6);
        sViewsWithIds.put(R.id.feedbackText, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSettingsFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: email 5, text 7, theme 6,
        // loading 2, send 1, toolbar 3, home 4. Swapping two of the text fields would still
        // compile but would fill the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the mapping tags on the two bound views and the root now that each is held in a
        // field.
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind; it passes the 0x3 test in executeBindings just as a new
                // state does.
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
        // 12 is the id of formState; any other id leaves the binding untouched and returns false.
        if (12 == variableId) {
            setFormState((ru.mivorix.ui.fragments.settings.FeedbackState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(@Nullable ru.mivorix.ui.fragments.settings.FeedbackState FormState) {
        // The field is written before the locked flag update, and executeBindings reads it only
        // after taking the lock, so the pass sees the new state.
        this.mFormState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property 12 changed, then schedules executeBindings.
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
            // Taking the flags and zeroing them in one locked step means a setFormState during the
            // batch sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.ui.fragments.settings.FeedbackState formState = mFormState;
        boolean formStateValid = false;
        boolean formStateLoading = false;
        boolean sendEnabled = false;
        int formStateLoadingViewVISIBLEViewGONE = 0;

        // A new state (0x1) and a full rebind (0x2) lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null state leaves valid and loading false, so the bar is hidden and send is
            // disabled at half alpha.
            if (formState != null) {
                // read formState.valid
                formStateValid = formState.getValid();
                // read formState.loading
                formStateLoading = formState.getLoading();
            }
            // a form being sent takes no second click
            sendEnabled = formStateValid && !formStateLoading;
            // Example: valid true and loading true give sendEnabled false with the bar VISIBLE;
            // valid true and loading false give sendEnabled true with the bar GONE.
            formStateLoadingViewVISIBLEViewGONE = formStateLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Uses the same mask as the compute step, so the views are written exactly when new values
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loading.setVisibility(formStateLoadingViewVISIBLEViewGONE);
            this.send.setEnabled(sendEnabled);
            // Enabled, clickable and focusable change together, so a disabled card takes neither
            // taps nor focus; alpha 0.5 shows that state.
            this.send.setClickable(sendEnabled);
            this.send.setFocusable(sendEnabled);
            this.send.setAlpha(sendEnabled ? 1.0f : 0.5f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formState
        flag 1 (0x2L): null
    flag mapping end*/
}
