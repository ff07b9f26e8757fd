/*
 * Keeps two checkboxes on the auth settings screen in step with two ObservableBoolean values read
 * from an AuthViewModel. A 64-bit dirty mask records what changed. setViewModel, invalidateAll and
 * the observable change callbacks set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the mask, re-reads only the affected values and pushes
 * them into the checkboxes. It also subscribes to the current observables through registration
 * slots 0 and 1, so their later changes come back through onFieldChange.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class FragmentSettingsAuthBindingImpl extends FragmentSettingsAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by plain ID go into slots 3 to 7 of the bindings array, leaving slots 0 to 2
        // for the root and the two checkboxes that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarHome, 4);
        sViewsWithIds.put(R.id.fingerPrintCV, 5);
        sViewsWithIds.put(R.id.changePassword, 6);
        sViewsWithIds.put(R.id.exitSession, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSettingsAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array, one slot per view index
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable registration slots, matching the slot ids 0
        // and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Resets the tags on the views that hold expressions, now that they are captured in the
        // bindings array.
        this.mboundView0.setTag(null);
        this.stFingerPrint.setTag(null);
        this.stLogging.setTag(null);
        setRootTag(root);
        // Without this first invalidation the checkboxes would keep their layout defaults until
        // some value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 3 (0x8) alone is enough because it lies in both
                // masks 0xd and 0xe, so the next pass reads both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a callback after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the only variable id this binding accepts; any other id leaves the state unchanged
        // and returns false.
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.settings.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.settings.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks, so a new view model makes both checkboxes re-read,
            // and updateRegistration in that pass moves the listeners to the new model's
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for useTouchId and 1 for
        // autoLogin; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseTouchId((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAutoLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseTouchId(androidx.databinding.ObservableBoolean ViewModelUseTouchId, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports from set, marks the
        // value dirty; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLogin(androidx.databinding.ObservableBoolean ViewModelAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a change arriving while this pass
            // runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUseTouchIdGet = false;
        boolean viewModelAutoLoginGet = false;
        ru.mivorix.ui.fragments.settings.AuthViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelAutoLogin = null;
        androidx.databinding.ObservableBoolean viewModelUseTouchId = null;

        // 0xf is the union of all four flags. After setViewModel the mask is 0x4, and both 0x4 &
        // 0xd and 0x4 & 0xe are nonzero. A lone autoLogin change (0x2) matches only 0xe.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useTouchId
                        viewModelUseTouchId = viewModel.getUseTouchId();
                    }
                    // With a null view model this registers null, which drops the listener on the
                    // previous observable; the checkbox then receives false.
                    updateRegistration(0, viewModelUseTouchId);


                    if (viewModelUseTouchId != null) {
                        // read viewModel.useTouchId.get()
                        viewModelUseTouchIdGet = viewModelUseTouchId.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLogin
                        viewModelAutoLogin = viewModel.getAutoLogin();
                    }
                    updateRegistration(1, viewModelAutoLogin);


                    if (viewModelAutoLogin != null) {
                        // read viewModel.autoLogin.get()
                        viewModelAutoLoginGet = viewModelAutoLogin.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each write uses the same mask as its read, so a checkbox is touched only when its
            // value was just re-read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stFingerPrint, viewModelUseTouchIdGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stLogging, viewModelAutoLoginGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.useTouchId
        flag 1 (0x2L): viewModel.autoLogin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
