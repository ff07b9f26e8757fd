/*
 * setViewModel stores the model, sets flag 0x2 and requests a rebind. executeBindings then reads
 * the model's notifications ObservableBoolean, registers it in observed slot 0 and writes its
 * value to the checkbox. When that observable changes, onFieldChange sends slot 0 to
 * onChangeViewModelNotifications, which sets 0x1 and returns true so a rebind follows.
 * invalidateAll sets 0x4, and each of the three flags runs the same read, register and write pass.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Binds the notification checkbox to the view model's notifications observable; a change of
 * that observable rebinds the checkbox alone.
 */
public class FragmentSettingsNotificationsBindingImpl extends FragmentSettingsNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox at slot 1 is absent because it takes a bound value; slots 2 to 5 are views
        // found by id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarHome, 3);
        sViewsWithIds.put(R.id.ntBtn, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;

    public FragmentSettingsNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the checkbox, and four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the notifications observable.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The checkbox is kept in a private field rather than exposed as a public one.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind and passes the 0x7 mask.
                mDirtyFlags = 0x4L;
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
        // 48 is the id of viewModel; other ids return false.
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.settings.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.settings.NotificationViewModel ViewModel) {
        // The field is written before the locked flag update, so executeBindings, which reads it
        // after taking the lock, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 48, then schedules executeBindings.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, and always with an ObservableBoolean, so the cast holds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.databinding.ObservableBoolean ViewModelNotifications, int fieldId) {
        // fieldId 0 is what ObservableBoolean.set reports for a whole-value change; other property
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a change during the batch set a
            // new bit and start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.ui.fragments.settings.NotificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelNotifications = null;
        boolean viewModelNotificationsGet = false;

        // 0x7 covers all three flags, so a new model, a changed value or a full invalidation all
        // take this path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notifications
                    viewModelNotifications = viewModel.getNotifications();
                }
                // Slot 0 watches the observable; a null view model stops watching the old one.
                updateRegistration(0, viewModelNotifications);

                // A null model or a null observable leaves the value false, so the box is
                // unchecked.
                if (viewModelNotifications != null) {
                    // read viewModel.notifications.get()
                    viewModelNotificationsGet = viewModelNotifications.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter calls setChecked only when the box's state differs, so an unchanged
            // value does not fire the checked listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelNotificationsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notifications
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
