/*
 * Binds the add-instrument screen's views to an AddInstrumentViewModel: the sort filter's name and
 * direction arrows, and four filter cards whose text and card colours follow each filter's
 * selected state. Changes come in through setViewModel, or through onFieldChange when one of the
 * five observed InstrumentFilter objects reports a property change. Both paths only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, re-reads only the filters whose bits are set, re-registers them in their observer
 * slots and pushes the results to the views. invalidateAll sets a bit that every mask includes, so
 * the next pass refreshes everything.
 */
package ru.mivorix.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.mivorix.R;
import ru.mivorix.base.data.ui.InstrumentFilter;
import ru.mivorix.ui.fragments.AddInstrumentViewModel;

/**
 * The filter1 to filter4, sortAsc and sortDesc fields used below are inherited from
 * FragmentAddInstrumentBinding and are filled through the super constructor call.
 */
public class FragmentAddInstrumentBindingImpl extends FragmentAddInstrumentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that are looked up only by id to their slot in the bindings
     * array (15 to 20); slots 0 to 14 hold the views that take bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbarHome, 16);
        sViewsWithIds.put(R.id.search, 17);
        sViewsWithIds.put(R.id.filterSort, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.addSecurities, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 shows the sort filter's name. mboundView8, 10, 12 and 14 show the names of
     * filter1 to filter4 and take their text colours. mboundView2, 4 and 6 show the three sort
     * arrows.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root view and fills an array of 21 slots (indexes 0 to 20), which the
     * private constructor unpacks; the count must exceed the highest index used below.
     */
    public FragmentAddInstrumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAddInstrumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots. It matches the registration ids 0 to 4 used by
        // updateRegistration and switched on in onFieldChange. The array indexes passed here must
        // agree with sViewsWithIds for slots 15 to 20.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.filter1.setTag(null);
        this.filter2.setTag(null);
        this.filter3.setTag(null);
        this.filter4.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sortAsc.setTag(null);
        this.sortDesc.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is bit 16, above the sixteen change bits 0x1 to 0x8000, and every mask
                // in executeBindings includes it, so all views are recomputed.
                mDirtyFlags = 0x10000L;
        }
        // The rebind is requested outside the lock, after the flag is already visible.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment any change sets a bit until executeBindings takes and
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the binding untouched and returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 48: id of the "viewModel" variable
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.AddInstrumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.AddInstrumentViewModel ViewModel) {
        // A null view model is accepted. All filter reads are then skipped, so names become null,
        // selected and asc read as false, the cards show deselected colours and the arrows show
        // the descending state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the outer mask of every filter block, so all five filters are re-read
            // and re-registered against the new view model.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding itself that the viewModel variable changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is filterSort, 1 filter2, 2
        // filter4, 3 filter1 and 4 filter3. The slots are not in name order, so this switch and
        // the registration calls must be changed together. A true result asks the caller to
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterSort((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 1 :
                return onChangeViewModelFilter2((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 2 :
                return onChangeViewModelFilter4((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 3 :
                return onChangeViewModelFilter1((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 4 :
                return onChangeViewModelFilter3((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = all properties, 2 = asc, 29 = name, 37 = selected
    private boolean onChangeViewModelFilterSort(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilterSort, int fieldId) {
        // Field 0 marks the whole filterSort object as changed (0x1), a name change sets 0x40 and
        // an asc change sets 0x80. Any other field returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern for filter2, with 0x2 for the whole object, 0x100 for selected and 0x200
     * for name.
     */
    private boolean onChangeViewModelFilter2(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * filter4 uses 0x4 for the whole object, 0x400 for selected and 0x800 for name.
     */
    private boolean onChangeViewModelFilter4(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * filter1 uses 0x8 for the whole object, 0x1000 for selected and 0x2000 for name.
     */
    private boolean onChangeViewModelFilter1(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * filter3 uses 0x10 for the whole object, 0x4000 for selected and 0x8000 for name.
     */
    private boolean onChangeViewModelFilter3(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every read in this pass uses the same object even if
        // setViewModel runs meanwhile.
        AddInstrumentViewModel viewModel = mViewModel;
        // These defaults stay in place for any part that is not recomputed. Each value is written
        // to a view only under the same mask that computes it, so an untouched default never
        // reaches the screen.
        String viewModelFilterSortName = null;
        String viewModelFilter1Name = null;
        String viewModelFilter2Name = null;
        String viewModelFilter3Name = null;
        String viewModelFilter4Name = null;
        boolean viewModelFilterSortAsc = false;
        boolean sortAscEnabled = false;
        Drawable mboundView2Drawable = null;
        Drawable mboundView4Drawable = null;
        Drawable mboundView6Drawable = null;
        int filter1CardColor = 0;
        int filter1TextColor = 0;
        int filter2CardColor = 0;
        int filter2TextColor = 0;
        int filter3CardColor = 0;
        int filter3TextColor = 0;
        int filter4CardColor = 0;
        int filter4TextColor = 0;

        // 0x1ffff covers all seventeen bits: the sixteen change bits plus the full-refresh bit.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x100e1 combines the full-refresh, asc, name, view-model and whole-filterSort bits.
            if ((dirtyFlags & 0x100e1L) != 0) {
                InstrumentFilter viewModelFilterSort = null;
                if (viewModel != null) {
                    // read viewModel.filterSort
                    viewModelFilterSort = viewModel.getFilterSort();
                }
                // Moves the listener in slot 0 onto the filterSort object just read, or drops it
                // when that object is null. A filterSort from a replaced view model is then no
                // longer observed. This must run whenever filterSort is re-read.
                updateRegistration(0, viewModelFilterSort);

                // Example: if only the name changed, the flags hold 0x40. 0x40 & 0x10061 is
                // nonzero, so the name is re-read, while 0x40 & 0x100a1 is zero, so the arrows and
                // the sort buttons are left alone.
                if ((dirtyFlags & 0x10061L) != 0 && viewModelFilterSort != null) {
                    // read viewModel.filterSort.name
                    viewModelFilterSortName = viewModelFilterSort.getName();
                }
                if ((dirtyFlags & 0x100a1L) != 0) {
                    if (viewModelFilterSort != null) {
                        // read viewModel.filterSort.asc
                        viewModelFilterSortAsc = viewModelFilterSort.getAsc();
                    }
                    if (viewModelFilterSortAsc) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    // With asc true, view6 gets the green down arrow, view2 the green up arrow and
                    // view4 the gray up arrow. With asc false, view6 gets the gray down arrow,
                    // view2 the green down arrow and view4 the green up arrow.
                    mboundView6Drawable = viewModelFilterSortAsc
                            ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sort_arrow_down_green)
                            : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sort_arrow_down_gray);
                    mboundView2Drawable = viewModelFilterSortAsc
                            ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.sort_arrow_up_green)
                            : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.sort_arrow_down_green);
                    // only the direction that is not active can be picked
                    sortAscEnabled = !viewModelFilterSortAsc;
                    mboundView4Drawable = viewModelFilterSortAsc
                            ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_gray)
                            : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_green);
                }
            }
            // Example: a selected change on filter2 sets 0x100. That passes 0x10322 and 0x10122
            // but not 0x10222, so only the colours are recomputed and mboundView10's text is not
            // reset.
            if ((dirtyFlags & 0x10322L) != 0) {
                InstrumentFilter viewModelFilter2 = null;
                if (viewModel != null) {
                    // read viewModel.filter2
                    viewModelFilter2 = viewModel.getFilter2();
                }
                updateRegistration(1, viewModelFilter2);

                if ((dirtyFlags & 0x10222L) != 0 && viewModelFilter2 != null) {
                    // read viewModel.filter2.name
                    viewModelFilter2Name = viewModelFilter2.getName();
                }
                if ((dirtyFlags & 0x10122L) != 0) {
                    boolean viewModelFilter2Selected = false;
                    if (viewModelFilter2 != null) {
                        // read viewModel.filter2.selected
                        viewModelFilter2Selected = viewModelFilter2.getSelected();
                    }
                    if (viewModelFilter2Selected) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    // Both colours come from resources and are picked by the same selected flag,
                    // so the text and card colours always switch together.
                    filter2TextColor = getColorFromResource(this.mboundView10,
                            viewModelFilter2Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    filter2CardColor = getColorFromResource(this.filter2,
                            viewModelFilter2Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
            }
            // This block computes colours before the name, unlike the filter2 block. Neither
            // result depends on the other, so the order has no effect.
            if ((dirtyFlags & 0x10c24L) != 0) {
                InstrumentFilter viewModelFilter4 = null;
                if (viewModel != null) {
                    // read viewModel.filter4
                    viewModelFilter4 = viewModel.getFilter4();
                }
                updateRegistration(2, viewModelFilter4);

                if ((dirtyFlags & 0x10424L) != 0) {
                    boolean viewModelFilter4Selected = false;
                    if (viewModelFilter4 != null) {
                        // read viewModel.filter4.selected
                        viewModelFilter4Selected = viewModelFilter4.getSelected();
                    }
                    if (viewModelFilter4Selected) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    filter4TextColor = getColorFromResource(this.mboundView14,
                            viewModelFilter4Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    filter4CardColor = getColorFromResource(this.filter4,
                            viewModelFilter4Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x10824L) != 0 && viewModelFilter4 != null) {
                    // read viewModel.filter4.name
                    viewModelFilter4Name = viewModelFilter4.getName();
                }
            }
            // filter1 is observed in slot 3. Its colours go to the filter1 card and mboundView8.
            if ((dirtyFlags & 0x13028L) != 0) {
                InstrumentFilter viewModelFilter1 = null;
                if (viewModel != null) {
                    // read viewModel.filter1
                    viewModelFilter1 = viewModel.getFilter1();
                }
                updateRegistration(3, viewModelFilter1);

                if ((dirtyFlags & 0x12028L) != 0 && viewModelFilter1 != null) {
                    // read viewModel.filter1.name
                    viewModelFilter1Name = viewModelFilter1.getName();
                }
                if ((dirtyFlags & 0x11028L) != 0) {
                    boolean viewModelFilter1Selected = false;
                    if (viewModelFilter1 != null) {
                        // read viewModel.filter1.selected
                        viewModelFilter1Selected = viewModelFilter1.getSelected();
                    }
                    if (viewModelFilter1Selected) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    filter1TextColor = getColorFromResource(this.mboundView8,
                            viewModelFilter1Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    filter1CardColor = getColorFromResource(this.filter1,
                            viewModelFilter1Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
            }
            // filter3 is observed in slot 4. Its colours go to the filter3 card and mboundView12.
            if ((dirtyFlags & 0x1c030L) != 0) {
                InstrumentFilter viewModelFilter3 = null;
                if (viewModel != null) {
                    // read viewModel.filter3
                    viewModelFilter3 = viewModel.getFilter3();
                }
                updateRegistration(4, viewModelFilter3);

                if ((dirtyFlags & 0x14030L) != 0) {
                    boolean viewModelFilter3Selected = false;
                    if (viewModelFilter3 != null) {
                        // read viewModel.filter3.selected
                        viewModelFilter3Selected = viewModelFilter3.getSelected();
                    }
                    if (viewModelFilter3Selected) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    filter3TextColor = getColorFromResource(this.mboundView12,
                            viewModelFilter3Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    filter3CardColor = getColorFromResource(this.filter3,
                            viewModelFilter3Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x18030L) != 0 && viewModelFilter3 != null) {
                    // read viewModel.filter3.name
                    viewModelFilter3Name = viewModelFilter3.getName();
                }
            }
        }
        // The views are written only after every value has been computed, each under the mask that
        // produced it.
        if ((dirtyFlags & 0x11028L) != 0) {
            this.filter1.setCardBackgroundColor(filter1CardColor);
            this.mboundView8.setTextColor(filter1TextColor);
        }
        if ((dirtyFlags & 0x10122L) != 0) {
            this.filter2.setCardBackgroundColor(filter2CardColor);
            this.mboundView10.setTextColor(filter2TextColor);
        }
        if ((dirtyFlags & 0x14030L) != 0) {
            this.filter3.setCardBackgroundColor(filter3CardColor);
            this.mboundView12.setTextColor(filter3TextColor);
        }
        if ((dirtyFlags & 0x10424L) != 0) {
            this.filter4.setCardBackgroundColor(filter4CardColor);
            this.mboundView14.setTextColor(filter4TextColor);
        }
        if ((dirtyFlags & 0x10061L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFilterSortName);
        }
        if ((dirtyFlags & 0x10222L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFilter2Name);
        }
        if ((dirtyFlags & 0x18030L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelFilter3Name);
        }
        if ((dirtyFlags & 0x10824L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelFilter4Name);
        }
        if ((dirtyFlags & 0x100a1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
            // sortAsc and sortDesc are always set opposite each other. With asc true only sortDesc
            // responds. With asc false, which includes a null filterSort or view model, only
            // sortAsc responds.
            this.sortAsc.setFocusable(sortAscEnabled);
            this.sortAsc.setClickable(sortAscEnabled);
            this.sortDesc.setFocusable(viewModelFilterSortAsc);
            this.sortDesc.setClickable(viewModelFilterSortAsc);
        }
        if ((dirtyFlags & 0x12028L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelFilter1Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
