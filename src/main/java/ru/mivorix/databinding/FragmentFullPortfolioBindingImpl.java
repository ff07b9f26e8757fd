/*
 * Fills two text views with the account id and the balance taken from the view model's
 * PortfolioInfo. setViewModel sets bit 0x2 and requests a rebind. executeBindings then reads
 * portfolioUI, registers it for observation and writes only the texts whose mask matches the dirty
 * bits. Later property events from that object come back through onFieldChange, which sets the
 * matching bit so that the next pass redraws only the affected text. Every read and write of the
 * flags holds the binding's own lock.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.BR;
import ru.mivorix.R;

/**
 * Shows viewModel.portfolioUI.memberId and .balance. PortfolioInfo is observed as local field 0, so
 * the texts follow its changes. Dirty bits: 0x1 portfolioUI, 0x2 viewModel, 0x4 memberId,
 * 0x8 balance, 0x10 full rebind.
 */
public class FragmentFullPortfolioBindingImpl extends FragmentFullPortfolioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 follow the root at 0 and the bound texts at 1 and 2. They must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFullPortfolioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the two bound texts and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFullPortfolioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the PortfolioInfo registered by updateRegistration(0, ...) and handled
        // by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both text masks, 0x17 and 0x1b, so the next pass writes both
                // texts.
                mDirtyFlags = 0x10L;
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
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.FullPortfolioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.mivorix.ui.fragments.FullPortfolioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told about the change. requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPortfolioUI((ru.mivorix.base.data.ui.PortfolioInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPortfolioUI(ru.mivorix.base.data.ui.PortfolioInfo ViewModelPortfolioUI, int fieldId) {
        // BR._all means every property may have changed. Bit 0x1 falls inside both masks, so both
        // texts are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.memberId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.balance) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mivorix.ui.fragments.FullPortfolioViewModel viewModel = mViewModel;
        ru.mivorix.base.data.ui.PortfolioInfo viewModelPortfolioUI = null;
        java.lang.String viewModelPortfolioUIMemberId = null;
        java.lang.String viewModelPortfolioUIBalance = null;

        // 0x1f covers all five bits, so any pending change rereads portfolioUI. With a null view
        // model, portfolioUI stays null and every dirty text is set to null.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.portfolioUI
                    viewModelPortfolioUI = viewModel.getPortfolioUI();
                }
                // PortfolioInfo is observable: its memberId and balance changes set bits 0x4 and
                // 0x8 through onFieldChange.
                updateRegistration(0, viewModelPortfolioUI);
            // Example: after a balance change dirtyFlags is 0x8. 0x8 & 0x17 is 0, so getMemberId
            // is skipped and the member-id view is left alone.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModelPortfolioUI != null) {
                        // read viewModel.portfolioUI.memberId
                        viewModelPortfolioUIMemberId = viewModelPortfolioUI.getMemberId();
                    }
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelPortfolioUI != null) {
                        // read viewModel.portfolioUI.balance
                        viewModelPortfolioUIBalance = viewModelPortfolioUI.getBalance();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPortfolioUIMemberId);
        }
        // Each view is written only when its own mask matches. A change to one property therefore
        // never rewrites the other text.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPortfolioUIBalance);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
