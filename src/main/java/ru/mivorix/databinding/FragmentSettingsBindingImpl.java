/*
 * Binds a settings screen to a SettingsViewModel: five checkboxes follow ObservableBoolean values
 * and three text views show the toString of three ObservableField values. Each observable owns one
 * dirty bit, 0x1 to 0x80, and one registration slot, 0 to 7, in the same order; the view model
 * owns 0x100 and a full refresh owns 0x200. Setters and change callbacks set bits under the object
 * lock and request a rebind. executeBindings takes and clears the mask, re-reads only the values
 * whose mask matches, subscribes to the observables it reads, then writes the matching views.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by plain ID occupy slots 9 to 13; slots 0 to 8 hold the root, the three text
        // views and the five checkboxes that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarHome, 10);
        sViewsWithIds.put(R.id.selectInterval, 11);
        sViewsWithIds.put(R.id.selectChartStep, 12);
        sViewsWithIds.put(R.id.selectChartType, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the highest slot in use, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots, one for each value the binding pass
        // subscribes to.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (FrameLayout) bindings[10]
            );
        // The root and the three text views are kept as private fields because executeBindings
        // writes text into them directly, while the checkboxes and containers go to the
        // superclass.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.stArchive.setTag(null);
        this.stInstrumentName.setTag(null);
        this.stLots.setTag(null);
        this.stMobile.setTag(null);
        this.stScreen.setTag(null);
        setRootTag(root);
        // Leaves only flag 9 set, so the first pass fills every view from the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every per-value mask from 0x301 to 0x380, so this single bit
                // forces all eight reads and all eight view writes.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, whichever value set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the only variable id accepted here; any other id changes nothing and returns
        // false.
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is likewise in every mask, so a new view model re-reads all eight values and
            // moves each listener onto the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to values as 0 loadArchive, 1 chartType, 2 loadArchiveMobile, 3 countInLots, 4
        // instrumentName, 5 interval, 6 chartStep, 7 alwaysOn. Each handler sets bit 1 << slot, so
        // slot 5 sets 0x20. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadArchive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChartType((androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartTypeOption>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadArchiveMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCountInLots((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelInstrumentName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelInterval((androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.IntervalOption>) object, fieldId);
            case 6 :
                return onChangeViewModelChartStep((androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartStepOption>) object, fieldId);
            case 7 :
                return onChangeViewModelAlwaysOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadArchive(androidx.databinding.ObservableBoolean ViewModelLoadArchive, int fieldId) {
        // Only fieldId 0, the whole-value change reported by set, is acted on; returning true asks
        // the base class to rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChartType(androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartTypeOption> ViewModelChartType, int fieldId) {
        // For an ObservableField, set also reports fieldId 0, so a new chart type marks 0x2 and
        // later refreshes only the chart type text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadArchiveMobile(androidx.databinding.ObservableBoolean ViewModelLoadArchiveMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountInLots(androidx.databinding.ObservableBoolean ViewModelCountInLots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstrumentName(androidx.databinding.ObservableBoolean ViewModelInstrumentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterval(androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.IntervalOption> ViewModelInterval, int fieldId) {
        // Bit 0x20 matches only the 0x320 mask, so an interval change rewrites just the interval
        // text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChartStep(androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartStepOption> ViewModelChartStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlwaysOn(androidx.databinding.ObservableBoolean ViewModelAlwaysOn, int fieldId) {
        // Bit 0x80 matches only 0x380, so toggling alwaysOn updates stScreen alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change made during this pass
            // leaves a new bit for the next pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when its read ran and met a null view model, a null
        // observable or a null value; views whose flags did not match are not written at all.
        ru.mivorix.base.data.ui.enums.IntervalOption viewModelIntervalJavaLangObjectNull = null;
        java.lang.String viewModelChartTypeJavaLangObjectNullViewModelChartTypeToString = null;
        ru.mivorix.base.data.ui.enums.ChartStepOption viewModelChartStepJavaLangObjectNull = null;
        androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartTypeOption> viewModelChartType = null;
        boolean viewModelLoadArchiveMobileGet = false;
        boolean viewModelInstrumentNameGet = false;
        java.lang.String viewModelIntervalJavaLangObjectNullViewModelIntervalToString = null;
        androidx.databinding.ObservableBoolean viewModelInstrumentName = null;
        java.lang.String viewModelChartStepJavaLangObjectNullViewModelChartStepToString = null;
        androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.ChartStepOption> viewModelChartStep = null;
        androidx.databinding.ObservableBoolean viewModelLoadArchive = null;
        boolean viewModelAlwaysOnGet = false;
        boolean viewModelLoadArchiveGet = false;
        androidx.databinding.ObservableBoolean viewModelAlwaysOn = null;
        ru.mivorix.base.data.ui.enums.ChartTypeOption viewModelChartTypeJavaLangObjectNull = null;
        boolean viewModelCountInLotsGet = false;
        androidx.databinding.ObservableBoolean viewModelLoadArchiveMobile = null;
        androidx.databinding.ObservableField<ru.mivorix.base.data.ui.enums.IntervalOption> viewModelInterval = null;
        ru.mivorix.ui.fragments.settings.SettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCountInLots = null;

        // 0x3ff is the union of all ten flags. Each inner mask is one value's own bit plus 0x100
        // and 0x200, for example 0x301 = 0x1 | 0x100 | 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadArchive
                        viewModelLoadArchive = viewModel.getLoadArchive();
                    }
                    // Passing null here, when the view model is null, removes the listener left on
                    // the previous observable for this slot.
                    updateRegistration(0, viewModelLoadArchive);


                    if (viewModelLoadArchive != null) {
                        // read viewModel.loadArchive.get()
                        viewModelLoadArchiveGet = viewModelLoadArchive.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartType
                        viewModelChartType = viewModel.getChartType();
                    }
                    updateRegistration(1, viewModelChartType);


                    if (viewModelChartType != null) {
                        // read viewModel.chartType.get()
                        viewModelChartTypeJavaLangObjectNull = viewModelChartType.get();
                    }


                    // Guards the toString call; if the observable or its value is null the string
                    // stays null, and setText receives null.
                    if (viewModelChartTypeJavaLangObjectNull != null) {
                        // read viewModel.chartType.get().toString()
                        viewModelChartTypeJavaLangObjectNullViewModelChartTypeToString = viewModelChartTypeJavaLangObjectNull.toString();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadArchiveMobile
                        viewModelLoadArchiveMobile = viewModel.getLoadArchiveMobile();
                    }
                    updateRegistration(2, viewModelLoadArchiveMobile);


                    if (viewModelLoadArchiveMobile != null) {
                        // read viewModel.loadArchiveMobile.get()
                        viewModelLoadArchiveMobileGet = viewModelLoadArchiveMobile.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countInLots
                        viewModelCountInLots = viewModel.getCountInLots();
                    }
                    updateRegistration(3, viewModelCountInLots);


                    if (viewModelCountInLots != null) {
                        // read viewModel.countInLots.get()
                        viewModelCountInLotsGet = viewModelCountInLots.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instrumentName
                        viewModelInstrumentName = viewModel.getInstrumentName();
                    }
                    updateRegistration(4, viewModelInstrumentName);


                    if (viewModelInstrumentName != null) {
                        // read viewModel.instrumentName.get()
                        viewModelInstrumentNameGet = viewModelInstrumentName.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interval
                        viewModelInterval = viewModel.getInterval();
                    }
                    // Re-registering on every read keeps slot 5 pointed at whichever interval
                    // field the current view model returns.
                    updateRegistration(5, viewModelInterval);


                    if (viewModelInterval != null) {
                        // read viewModel.interval.get()
                        viewModelIntervalJavaLangObjectNull = viewModelInterval.get();
                    }


                    if (viewModelIntervalJavaLangObjectNull != null) {
                        // read viewModel.interval.get().toString()
                        viewModelIntervalJavaLangObjectNullViewModelIntervalToString = viewModelIntervalJavaLangObjectNull.toString();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartStep
                        viewModelChartStep = viewModel.getChartStep();
                    }
                    updateRegistration(6, viewModelChartStep);


                    if (viewModelChartStep != null) {
                        // read viewModel.chartStep.get()
                        viewModelChartStepJavaLangObjectNull = viewModelChartStep.get();
                    }


                    // Same null chain as the other text values: no view model, no field or no
                    // stored option all lead to a null string.
                    if (viewModelChartStepJavaLangObjectNull != null) {
                        // read viewModel.chartStep.get().toString()
                        viewModelChartStepJavaLangObjectNullViewModelChartStepToString = viewModelChartStepJavaLangObjectNull.toString();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alwaysOn
                        viewModelAlwaysOn = viewModel.getAlwaysOn();
                    }
                    updateRegistration(7, viewModelAlwaysOn);


                    if (viewModelAlwaysOn != null) {
                        // read viewModel.alwaysOn.get()
                        viewModelAlwaysOnGet = viewModelAlwaysOn.get();
                    }
            }
        }
        // The writes repeat the read masks. A lone chartStep change (0x40) matches only 0x340, so
        // only mboundView5 is rewritten and every checkbox is left as it is.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIntervalJavaLangObjectNullViewModelIntervalToString);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChartStepJavaLangObjectNullViewModelChartStepToString);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChartTypeJavaLangObjectNullViewModelChartTypeToString);
        }
        // Checkbox pairings are stArchive to loadArchive, stInstrumentName to instrumentName,
        // stLots to countInLots, stMobile to loadArchiveMobile and stScreen to alwaysOn.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stArchive, viewModelLoadArchiveGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stInstrumentName, viewModelInstrumentNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stLots, viewModelCountInLotsGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stMobile, viewModelLoadArchiveMobileGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stScreen, viewModelAlwaysOnGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadArchive
        flag 1 (0x2L): viewModel.chartType
        flag 2 (0x4L): viewModel.loadArchiveMobile
        flag 3 (0x8L): viewModel.countInLots
        flag 4 (0x10L): viewModel.instrumentName
        flag 5 (0x20L): viewModel.interval
        flag 6 (0x40L): viewModel.chartStep
        flag 7 (0x80L): viewModel.alwaysOn
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
