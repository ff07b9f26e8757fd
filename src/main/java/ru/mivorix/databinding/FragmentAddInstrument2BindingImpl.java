/*
 * Keeps the add-instrument screen's views in step with an AddInstrumentViewModel2: a sort chip
 * with its direction arrows, and four filter chips with their labels. The constructor pulls the
 * views out of the inflated layout once. After that, setViewModel and the observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads the
 * view model, re-registers the five InstrumentFilter objects it observes, and writes names,
 * colors, drawables and clickability to the views. Each bit decides which reads and writes a pass
 * repeats, so a change to one filter's name re-reads that filter and rewrites only its label.
 */
package ru.mivorix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;
import ru.mivorix.base.data.ui.InstrumentFilter;
import ru.mivorix.ui.fragments.addinstrument.AddInstrumentViewModel2;

/**
 * Concrete binding. Views that other code reaches, such as filter1 to filter4, sortAsc and
 * sortDesc, go to the superclass constructor as fields. Views that only this class writes to are
 * kept as private mboundView fields, named after their index in the bindings array.
 */
public class FragmentAddInstrument2BindingImpl extends FragmentAddInstrument2Binding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 20 of the bindings array. Slots 0 to 14 are found through
     * binding tags in the layout instead, which is why the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbarHome, 16);
        sViewsWithIds.put(R.id.search, 17);
        sViewsWithIds.put(R.id.filterSort, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.addSecurities, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Shows the sort chip's name, filterSort.name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Label of filter2; both its text and its text color follow filter2.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Label of filter3; both its text and its text color follow filter3.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Label of filter4; both its text and its text color follow filter4.
     */
    @NonNull
    private final TextView mboundView14;
    /**
     * Arrow image on the sort controls; its drawable switches with filterSort.asc.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Second arrow image; its drawable switches between up-gray and up-green with filterSort.asc.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Third arrow image; its drawable switches between down-green and down-gray with
     * filterSort.asc.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Label of filter1; both its text and its text color follow filter1.
     */
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks the root view and returns an array of 21 slots, indices 0 to 20. The
     * private constructor then casts each slot into its field.
     */
    public FragmentAddInstrument2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAddInstrument2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields. It matches the registration slots 0 to 4
        // used in executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 5
            , (CardView) bindings[20]
            , (CardView) bindings[7]
            , (CardView) bindings[9]
            , (CardView) bindings[11]
            , (CardView) bindings[13]
            , (CardView) bindings[18]
            , (RecyclerView) bindings[19]
            , (EditText) bindings[17]
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (Toolbar) bindings[15]
            , (FrameLayout) bindings[16]
            );
        // Clearing the tags removes the layout's binding markers from views that were found
        // through them.
        this.filter1.setTag(null);
        this.filter2.setTag(null);
        this.filter3.setTag(null);
        this.filter4.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sortAsc.setTag(null);
        this.sortDesc.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts with only the invalidate-all bit set, so the first pass fills every view even
        // before any view model has been set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 16 (0x10000) rather than ORing it in. Every mask tested in
     * executeBindings includes that bit, so the next pass recomputes and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Bindings are pending while any dirty bit is still set; executeBindings clears them all when
     * it snapshots the flags.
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
     * Only variable id 48 is handled, and it is routed to setViewModel. Any other id returns false
     * so the caller knows the value was not taken, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((AddInstrumentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 (viewModel) is part of every per-filter mask. Swapping the model therefore re-reads
     * all five InstrumentFilter objects and moves the observers onto the new ones. The same id 48
     * as in setVariable is announced to listeners.
     */
    @Override
    public void setViewModel(@Nullable AddInstrumentViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is filterSort, 1
     * filter2, 2 filter4, 3 filter1 and 4 filter3. Returning true tells the framework that a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterSort((InstrumentFilter) object, fieldId);
            case 1 :
                return onChangeViewModelFilter2((InstrumentFilter) object, fieldId);
            case 2 :
                return onChangeViewModelFilter4((InstrumentFilter) object, fieldId);
            case 3 :
                return onChangeViewModelFilter1((InstrumentFilter) object, fieldId);
            case 4 :
                return onChangeViewModelFilter3((InstrumentFilter) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (the whole object changed) marks the filter itself with 0x1. fieldId 29 marks its
     * name (0x40, tested by the name mask 0x10061) and fieldId 2 marks asc (0x80, tested by mask
     * 0x100a1). Any other property id returns false and marks nothing.
     */
    private boolean onChangeViewModelFilterSort(InstrumentFilter ViewModelFilterSort, int fieldId) {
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
     * Same pattern for filter2: 0 marks the object (0x2), 37 marks selected (0x100, in the color
     * mask 0x10122) and 29 marks name (0x200, in the label mask 0x10222).
     */
    private boolean onChangeViewModelFilter2(InstrumentFilter ViewModelFilter2, int fieldId) {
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
     * filter4: 0 marks the object (0x4), 37 marks selected (0x400) and 29 marks name (0x800).
     */
    private boolean onChangeViewModelFilter4(InstrumentFilter ViewModelFilter4, int fieldId) {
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
     * filter1: 0 marks the object (0x8), 37 marks selected (0x1000) and 29 marks name (0x2000).
     */
    private boolean onChangeViewModelFilter1(InstrumentFilter ViewModelFilter1, int fieldId) {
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
     * filter3: 0 marks the object (0x10), 37 marks selected (0x4000) and 29 marks name (0x8000).
     */
    private boolean onChangeViewModelFilter3(InstrumentFilter ViewModelFilter3, int fieldId) {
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

    /**
     * Example: filter1's selected flag changes, so onFieldChange(3, filter1, 37) sets 0x1000. In
     * this pass, 0x13028 matches and filter1 is fetched and re-registered. 0x12028 does not
     * contain 0x1000, so the name is not re-read. 0x11028 does match, so both colors are
     * recomputed, and the write for 0x11028 repaints filter1's card and label only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Bits set by callbacks
        // while this pass runs land in the fresh mDirtyFlags and cause another pass, instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model. A null model leaves
        // every local at its default: null names, false flags, the deselected colors and the
        // false-branch drawables.
        AddInstrumentViewModel2 viewModel = mViewModel;
        InstrumentFilter viewModelFilterSort = null;
        InstrumentFilter viewModelFilter1 = null;
        InstrumentFilter viewModelFilter2 = null;
        InstrumentFilter viewModelFilter3 = null;
        InstrumentFilter viewModelFilter4 = null;
        String viewModelFilterSortName = null;
        String viewModelFilter1Name = null;
        String viewModelFilter2Name = null;
        String viewModelFilter3Name = null;
        String viewModelFilter4Name = null;
        boolean viewModelFilterSortAsc = false;
        boolean viewModelFilterSortAscNot = false;
        boolean viewModelFilter1Selected = false;
        boolean viewModelFilter2Selected = false;
        boolean viewModelFilter3Selected = false;
        boolean viewModelFilter4Selected = false;
        Drawable viewModelFilterSortAscDrawable2 = null;
        Drawable viewModelFilterSortAscDrawable4 = null;
        Drawable viewModelFilterSortAscDrawable6 = null;
        int viewModelFilter1SelectedTextColor = 0;
        int viewModelFilter1SelectedCardColor = 0;
        int viewModelFilter2SelectedTextColor = 0;
        int viewModelFilter2SelectedCardColor = 0;
        int viewModelFilter3SelectedTextColor = 0;
        int viewModelFilter3SelectedCardColor = 0;
        int viewModelFilter4SelectedTextColor = 0;
        int viewModelFilter4SelectedCardColor = 0;

        // 0x1ffff is the union of the 17 mapped bits, so this outer test passes whenever anything
        // at all is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x100e1 is invalidate-all | asc | name | viewModel | filterSort object. Any of these
            // means the filterSort reference may be stale and must be fetched again.
            if ((dirtyFlags & 0x100e1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterSort
                        viewModelFilterSort = viewModel.getFilterSort();
                    }
                    // Moves the change observer in slot 0 to the current filterSort, or drops it
                    // when that is null, so later edits reach onChangeViewModelFilterSort.
                    updateRegistration(0, viewModelFilterSort);

                // The name is re-read only when its own bit or one of its parents (object,
                // viewModel, invalidate-all) is set; an asc-only change (0x80) skips it.
                if ((dirtyFlags & 0x10061L) != 0) {
                    if (viewModelFilterSort != null) {
                        // read viewModel.filterSort.name
                        viewModelFilterSortName = viewModelFilterSort.getName();
                    }
                }
                // The single asc read drives the three arrow drawables and which of sortAsc and
                // sortDesc accepts clicks.
                if ((dirtyFlags & 0x100a1L) != 0) {
                    if (viewModelFilterSort != null) {
                        // read viewModel.filterSort.asc
                        viewModelFilterSortAsc = viewModelFilterSort.getAsc();
                    }
                    if (viewModelFilterSortAsc) {
                        dirtyFlags |= 0x400000L | 0x10000000L | 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x8000000L | 0x2000000000L;
                    }

                    Context context = mboundView6.getContext();
                    // With asc true, mboundView2 gets up-green, mboundView4 up-gray and
                    // mboundView6 down-green. With asc false they get down-green, up-green and
                    // down-gray. Each drawable is resolved against its own ImageView's context.
                    if (viewModelFilterSortAsc) {
                        viewModelFilterSortAscDrawable6 = AppCompatResources.getDrawable(context, R.drawable.sort_arrow_down_green);
                    } else {
                        viewModelFilterSortAscDrawable6 = AppCompatResources.getDrawable(context, R.drawable.sort_arrow_down_gray);
                    }
                    if (viewModelFilterSortAsc) {
                        viewModelFilterSortAscDrawable2 = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.sort_arrow_up_green);
                    } else {
                        viewModelFilterSortAscDrawable2 = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.sort_arrow_down_green);
                    }
                    // the ascending button is only clickable while the list is sorted descending
                    viewModelFilterSortAscNot = !viewModelFilterSortAsc;
                    if (viewModelFilterSortAsc) {
                        viewModelFilterSortAscDrawable4 = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_gray);
                    } else {
                        viewModelFilterSortAscDrawable4 = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_green);
                    }
                }
            }
            // 0x10322 is invalidate-all | filter2.name | filter2.selected | viewModel | filter2
            // object.
            if ((dirtyFlags & 0x10322L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filter2
                        viewModelFilter2 = viewModel.getFilter2();
                    }
                    // Slot 1 routes later changes of filter2 to onChangeViewModelFilter2.
                    updateRegistration(1, viewModelFilter2);

                if ((dirtyFlags & 0x10222L) != 0) {
                    if (viewModelFilter2 != null) {
                        // read viewModel.filter2.name
                        viewModelFilter2Name = viewModelFilter2.getName();
                    }
                }
                // When selected, the card gets colorFilterSelected and the label mboundView10 gets
                // colorFilterTextSelected; otherwise both get the Deselected pair. Colors are only
                // computed here and are written in the second phase.
                if ((dirtyFlags & 0x10122L) != 0) {
                    if (viewModelFilter2 != null) {
                        // read viewModel.filter2.selected
                        viewModelFilter2Selected = viewModelFilter2.getSelected();
                    }
                    if (viewModelFilter2Selected) {
                        dirtyFlags |= 0x40000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x200000000L;
                    }

                    // read viewModel.filter2.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                    viewModelFilter2SelectedTextColor = getColorFromResource(this.mboundView10,
                            viewModelFilter2Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    // read viewModel.filter2.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                    viewModelFilter2SelectedCardColor = getColorFromResource(this.filter2,
                            viewModelFilter2Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
            }
            // 0x10c24 is invalidate-all | filter4.name | filter4.selected | viewModel | filter4
            // object.
            if ((dirtyFlags & 0x10c24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filter4
                        viewModelFilter4 = viewModel.getFilter4();
                    }
                    updateRegistration(2, viewModelFilter4);

                // The text color uses a negated test with swapped branches. That gives the same
                // mapping as the other filters: deselected text when filter4 is not selected.
                if ((dirtyFlags & 0x10424L) != 0) {
                    if (viewModelFilter4 != null) {
                        // read viewModel.filter4.selected
                        viewModelFilter4Selected = viewModelFilter4.getSelected();
                    }
                    if (viewModelFilter4Selected) {
                        dirtyFlags |= 0x4000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x80000000L;
                    }

                    // read !viewModel.filter4.selected ? @color/colorFilterTextDeselected : @color/colorFilterTextSelected
                    viewModelFilter4SelectedTextColor = getColorFromResource(this.mboundView14,
                            !viewModelFilter4Selected ? R.color.colorFilterTextDeselected : R.color.colorFilterTextSelected);
                    // read viewModel.filter4.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                    viewModelFilter4SelectedCardColor = getColorFromResource(this.filter4,
                            viewModelFilter4Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x10824L) != 0) {
                    if (viewModelFilter4 != null) {
                        // read viewModel.filter4.name
                        viewModelFilter4Name = viewModelFilter4.getName();
                    }
                }
            }
            // 0x13028 is invalidate-all | filter1.name | filter1.selected | viewModel | filter1
            // object.
            if ((dirtyFlags & 0x13028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filter1
                        viewModelFilter1 = viewModel.getFilter1();
                    }
                    updateRegistration(3, viewModelFilter1);

                if ((dirtyFlags & 0x12028L) != 0) {
                    if (viewModelFilter1 != null) {
                        // read viewModel.filter1.name
                        viewModelFilter1Name = viewModelFilter1.getName();
                    }
                }
                if ((dirtyFlags & 0x11028L) != 0) {
                    if (viewModelFilter1 != null) {
                        // read viewModel.filter1.selected
                        viewModelFilter1Selected = viewModelFilter1.getSelected();
                    }
                    if (viewModelFilter1Selected) {
                        dirtyFlags |= 0x100000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x20000000L;
                    }

                    // read viewModel.filter1.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                    viewModelFilter1SelectedTextColor = getColorFromResource(this.mboundView8,
                            viewModelFilter1Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    // read viewModel.filter1.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                    viewModelFilter1SelectedCardColor = getColorFromResource(this.filter1,
                            viewModelFilter1Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
            }
            // 0x1c030 is invalidate-all | filter3.name | filter3.selected | viewModel | filter3
            // object.
            if ((dirtyFlags & 0x1c030L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filter3
                        viewModelFilter3 = viewModel.getFilter3();
                    }
                    updateRegistration(4, viewModelFilter3);

                if ((dirtyFlags & 0x14030L) != 0) {
                    if (viewModelFilter3 != null) {
                        // read viewModel.filter3.selected
                        viewModelFilter3Selected = viewModelFilter3.getSelected();
                    }
                    if (viewModelFilter3Selected) {
                        dirtyFlags |= 0x1000000L | 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x800000000L;
                    }

                    // read viewModel.filter3.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                    viewModelFilter3SelectedTextColor = getColorFromResource(this.mboundView12,
                            viewModelFilter3Selected ? R.color.colorFilterTextSelected : R.color.colorFilterTextDeselected);
                    // read viewModel.filter3.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                    viewModelFilter3SelectedCardColor = getColorFromResource(this.filter3,
                            viewModelFilter3Selected ? R.color.colorFilterSelected : R.color.colorFilterDeselected);
                }
                if ((dirtyFlags & 0x18030L) != 0) {
                    if (viewModelFilter3 != null) {
                        // read viewModel.filter3.name
                        viewModelFilter3Name = viewModelFilter3.getName();
                    }
                }
            }
        }
        // Write phase. Each view is touched only when the same mask that guarded its read above
        // matches, so every value written here was computed in this pass.
        if ((dirtyFlags & 0x11028L) != 0) {
            this.filter1.setCardBackgroundColor(viewModelFilter1SelectedCardColor);
            this.mboundView8.setTextColor(viewModelFilter1SelectedTextColor);
        }
        if ((dirtyFlags & 0x10122L) != 0) {
            this.filter2.setCardBackgroundColor(viewModelFilter2SelectedCardColor);
            this.mboundView10.setTextColor(viewModelFilter2SelectedTextColor);
        }
        if ((dirtyFlags & 0x14030L) != 0) {
            this.filter3.setCardBackgroundColor(viewModelFilter3SelectedCardColor);
            this.mboundView12.setTextColor(viewModelFilter3SelectedTextColor);
        }
        if ((dirtyFlags & 0x10424L) != 0) {
            this.filter4.setCardBackgroundColor(viewModelFilter4SelectedCardColor);
            this.mboundView14.setTextColor(viewModelFilter4SelectedTextColor);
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
        // The three drawables and both click states share the asc mask, so they always change
        // together.
        if ((dirtyFlags & 0x100a1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelFilterSortAscDrawable2);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelFilterSortAscDrawable4);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelFilterSortAscDrawable6);
            // sortAsc and sortDesc always receive opposite states, so one of them is active at a
            // time.
            this.sortAsc.setFocusable(viewModelFilterSortAscNot);
            this.sortAsc.setClickable(viewModelFilterSortAscNot);
            this.sortDesc.setFocusable(viewModelFilterSortAsc);
            this.sortDesc.setClickable(viewModelFilterSortAsc);
        }
        // The filter1 label text and its color (written earlier) are separate properties, so the
        // order of these writes does not matter.
        if ((dirtyFlags & 0x12028L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelFilter1Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterSort
        flag 1 (0x2L): viewModel.filter2
        flag 2 (0x4L): viewModel.filter4
        flag 3 (0x8L): viewModel.filter1
        flag 4 (0x10L): viewModel.filter3
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.filterSort.name
        flag 7 (0x80L): viewModel.filterSort.asc
        flag 8 (0x100L): viewModel.filter2.selected
        flag 9 (0x200L): viewModel.filter2.name
        flag 10 (0x400L): viewModel.filter4.selected
        flag 11 (0x800L): viewModel.filter4.name
        flag 12 (0x1000L): viewModel.filter1.selected
        flag 13 (0x2000L): viewModel.filter1.name
        flag 14 (0x4000L): viewModel.filter3.selected
        flag 15 (0x8000L): viewModel.filter3.name
        flag 16 (0x10000L): null
    flag mapping end*/
}
