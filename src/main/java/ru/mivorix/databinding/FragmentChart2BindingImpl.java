/*
 * Keeps the chart fragment's four filter cards, their labels and a list in step with a
 * ChartViewModel. Setting the view model, or a change reported by one of its four InstrumentFilter
 * objects, only sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, rereads just the affected filters, and then pushes card colours, label
 * colours, label text and the list's visibility onto the views. Each filter's card and label
 * follow that filter's selected flag, and the fourth filter's flag also shows or hides the list.
 */
package ru.mivorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

/**
 * Dirty bits: 0x1, 0x2, 0x4 and 0x8 mean filter2, filter4, filter1 or filter3 changed as a whole;
 * 0x10 means the view model was set; 0x20/0x40, 0x80/0x100, 0x200/0x400 and 0x800/0x1000 mean the
 * selected/name property of filter2, filter4, filter1 and filter3; 0x2000 means everything must be
 * redone.
 */
public class FragmentChart2BindingImpl extends FragmentChart2Binding {

    /**
     * Null tells mapBindings that this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 13 of the bindings array, so that mapBindings can place these
     * four views next to the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chartContent, 10);
        sViewsWithIds.put(R.id.stockView, 11);
        sViewsWithIds.put(R.id.tabLay, 12);
        sViewsWithIds.put(R.id.addRequest, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3, 5, 7 and 9 are the labels paired with filter1, filter2, filter3 and filter4;
     * each receives its filter's name and a text colour.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view once and fills an array of 14 slots, one for each view index
     * used by the private constructor.
     */
    public FragmentChart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed local fields, one per filter, matching the
     * slots used by updateRegistration and onFieldChange.
     */
    private FragmentChart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ru.mivorix.stockchart.StockChartView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            );
        // Clearing the tags that located these views leaves the tags free for other use once the
        // array is built.
        this.filter1.setTag(null);
        this.filter2.setTag(null);
        this.filter3.setTag(null);
        this.filter4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        // Links this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x2000 is part of every mask in executeBindings, so this
        // single bit makes the next pass reread and rewrite all views.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The answer is true while any bit is set, including the all-ones start value of
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type for id 48 fails with a ClassCastException.
        boolean variableSet = true;
        // 48: viewModel
        if (48 == variableId) {
            setViewModel((ru.mivorix.ui.fragments.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mivorix.ui.fragments.ChartViewModel ViewModel) {
        // The field is stored before the bit is raised, so the pass that follows reads the new
        // model. Bit 0x10 is part of every filter mask, so all four filters are refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the updateRegistration slots: 0 is filter2, 1 is filter4, 2
        // is filter1 and 3 is filter3. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilter2((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 1 :
                return onChangeViewModelFilter4((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 2 :
                return onChangeViewModelFilter1((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
            case 3 :
                return onChangeViewModelFilter3((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = all properties, 37 = selected, 29 = name
    private boolean onChangeViewModelFilter2(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter2, int fieldId) {
        // fieldId 0 sets the filter's whole-object bit, which both its name mask and its selected
        // mask include, so name and colours are redone. Ids 37 and 29 refresh only colours or only
        // the name. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for filter4: 0x2 covers everything, 0x80 covers selected (colours and list
     * visibility) and 0x100 covers the name.
     */
    private boolean onChangeViewModelFilter4(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for filter1, with bits 0x4, 0x200 and 0x400.
     */
    private boolean onChangeViewModelFilter1(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for filter3, with bits 0x8, 0x800 and 0x1000.
     */
    private boolean onChangeViewModelFilter3(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilter3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model every filter stays null, so names stay null, selected stays false and
        // all cards show deselected colours.
        ru.mivorix.ui.fragments.ChartViewModel viewModel = mViewModel;
        java.lang.String viewModelFilter2Name = null;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter2 = null;
        int filter2TextTextColor = 0;
        boolean viewModelFilter2Selected = false;
        int filter2CardViewCardBackgroundColor = 0;
        java.lang.String viewModelFilter4Name = null;
        int recyclerViewVisibility = 0;
        int filter4TextTextColor = 0;
        int filter4CardViewCardBackgroundColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter4 = null;
        boolean viewModelFilter4Selected = false;
        java.lang.String viewModelFilter1Name = null;
        int filter1TextTextColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter1 = null;
        int filter1CardViewCardBackgroundColor = 0;
        boolean viewModelFilter1Selected = false;
        int filter3TextTextColor = 0;
        java.lang.String viewModelFilter3Name = null;
        int filter3CardViewCardBackgroundColor = 0;
        ru.mivorix.base.data.ui.InstrumentFilter viewModelFilter3 = null;
        boolean viewModelFilter3Selected = false;

        // 0x3fff covers all fourteen bits that can be raised from outside; if none is set, no
        // model values are read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Example: dirtyFlags 0x20 (filter2 selected changed) passes this mask. It fails the
            // name mask 0x2051, so the name is neither read nor applied, and it passes 0x2031, so
            // only the colours are recomputed and set.
            if ((dirtyFlags & 0x2071L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filter2
                            viewModelFilter2 = viewModel.getFilter2();
                        }
                        // Moves the listener for local field 0 to the current filter2 object, so
                        // later changes on it arrive in onFieldChange as field 0.
                        updateRegistration(0, viewModelFilter2);


                        if ((dirtyFlags & 0x2051L) != 0) {
                                if (viewModelFilter2 != null) {
                                    // read viewModel.filter2.name
                                    viewModelFilter2Name = viewModelFilter2.getName();
                                }
                        }
                        if ((dirtyFlags & 0x2031L) != 0) {
                                if (viewModelFilter2 != null) {
                                    // read viewModel.filter2.selected
                                    viewModelFilter2Selected = viewModelFilter2.getSelected();
                                }
                            if((dirtyFlags & 0x2031L) != 0) {
                                if(viewModelFilter2Selected) {
                                        dirtyFlags |= 0x80000L;
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                        dirtyFlags |= 0x4000000L;
                                }
                            }


                            // read viewModel.filter2.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                            filter2TextTextColor = ((viewModelFilter2Selected) ? (getColorFromResource(mboundView5, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView5, R.color.colorFilterTextDeselected)));
                            // read viewModel.filter2.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                            filter2CardViewCardBackgroundColor = ((viewModelFilter2Selected) ? (getColorFromResource(filter2, R.color.colorFilterSelected)) : (getColorFromResource(filter2, R.color.colorFilterDeselected)));
                        }
            }
            // Filter4's block; its selected flag drives three outputs, not two.
            if ((dirtyFlags & 0x2192L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filter4
                            viewModelFilter4 = viewModel.getFilter4();
                        }
                        // Same re-registration, in slot 1, for filter4.
                        updateRegistration(1, viewModelFilter4);


                        if ((dirtyFlags & 0x2112L) != 0) {
                                if (viewModelFilter4 != null) {
                                    // read viewModel.filter4.name
                                    viewModelFilter4Name = viewModelFilter4.getName();
                                }
                        }
                        if ((dirtyFlags & 0x2092L) != 0) {
                                if (viewModelFilter4 != null) {
                                    // read viewModel.filter4.selected
                                    viewModelFilter4Selected = viewModelFilter4.getSelected();
                                }
                            if((dirtyFlags & 0x2092L) != 0) {
                                if(viewModelFilter4Selected) {
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x200000L;
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x100000L;
                                        dirtyFlags |= 0x1000000L;
                                }
                            }


                            // read viewModel.filter4.selected ? View.VISIBLE : View.GONE
                            recyclerViewVisibility = ((viewModelFilter4Selected) ? (0) : (8));
                            // read viewModel.filter4.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                            filter4TextTextColor = ((viewModelFilter4Selected) ? (getColorFromResource(mboundView9, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView9, R.color.colorFilterTextDeselected)));
                            // read viewModel.filter4.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                            filter4CardViewCardBackgroundColor = getColorFromResource(filter4, ((viewModelFilter4Selected) ? (R.color.colorFilterSelected) : (R.color.colorFilterDeselected)));
                        }
            }
            // Filter1's block, using slot 2 and bits 0x4, 0x200 and 0x400.
            if ((dirtyFlags & 0x2614L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filter1
                            viewModelFilter1 = viewModel.getFilter1();
                        }
                        updateRegistration(2, viewModelFilter1);


                        if ((dirtyFlags & 0x2414L) != 0) {
                                if (viewModelFilter1 != null) {
                                    // read viewModel.filter1.name
                                    viewModelFilter1Name = viewModelFilter1.getName();
                                }
                        }
                        if ((dirtyFlags & 0x2214L) != 0) {
                                if (viewModelFilter1 != null) {
                                    // read viewModel.filter1.selected
                                    viewModelFilter1Selected = viewModelFilter1.getSelected();
                                }
                            if((dirtyFlags & 0x2214L) != 0) {
                                if(viewModelFilter1Selected) {
                                        dirtyFlags |= 0x20000L;
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                        dirtyFlags |= 0x400000L;
                                }
                            }


                            // read viewModel.filter1.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                            filter1TextTextColor = ((viewModelFilter1Selected) ? (getColorFromResource(mboundView3, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView3, R.color.colorFilterTextDeselected)));
                            // read viewModel.filter1.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                            filter1CardViewCardBackgroundColor = getColorFromResource(filter1, ((viewModelFilter1Selected) ? (R.color.colorFilterSelected) : (R.color.colorFilterDeselected)));
                        }
            }
            // Filter3's block, using slot 3 and bits 0x8, 0x800 and 0x1000.
            if ((dirtyFlags & 0x3818L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filter3
                            viewModelFilter3 = viewModel.getFilter3();
                        }
                        updateRegistration(3, viewModelFilter3);


                        if ((dirtyFlags & 0x3018L) != 0) {
                                if (viewModelFilter3 != null) {
                                    // read viewModel.filter3.name
                                    viewModelFilter3Name = viewModelFilter3.getName();
                                }
                        }
                        if ((dirtyFlags & 0x2818L) != 0) {
                                if (viewModelFilter3 != null) {
                                    // read viewModel.filter3.selected
                                    viewModelFilter3Selected = viewModelFilter3.getSelected();
                                }
                            if((dirtyFlags & 0x2818L) != 0) {
                                if(viewModelFilter3Selected) {
                                        dirtyFlags |= 0x20000000L;
                                        dirtyFlags |= 0x80000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000L;
                                        dirtyFlags |= 0x40000000L;
                                }
                            }


                            // read viewModel.filter3.selected ? @color/colorFilterSelected : @color/colorFilterDeselected
                            filter3CardViewCardBackgroundColor = getColorFromResource(filter3, ((viewModelFilter3Selected) ? (R.color.colorFilterSelected) : (R.color.colorFilterDeselected)));
                            // read viewModel.filter3.selected ? @color/colorFilterTextSelected : @color/colorFilterTextDeselected
                            filter3TextTextColor = ((viewModelFilter3Selected) ? (getColorFromResource(mboundView7, R.color.colorFilterTextSelected)) : (getColorFromResource(mboundView7, R.color.colorFilterTextDeselected)));
                        }
            }
        }
        // View writes happen only under the same masks that guarded the reads, so a view is never
        // set from a value that was not recomputed in this pass.
        if ((dirtyFlags & 0x2031L) != 0) {

            this.filter2.setCardBackgroundColor(filter2CardViewCardBackgroundColor);
            this.mboundView5.setTextColor(filter2TextTextColor);
        }
        // Card colour, label colour and list visibility change together because all three come
        // from filter4's selected flag.
        if ((dirtyFlags & 0x2092L) != 0) {

            this.filter4.setCardBackgroundColor(filter4CardViewCardBackgroundColor);
            this.mboundView9.setTextColor(filter4TextTextColor);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x2214L) != 0) {

            this.filter1.setCardBackgroundColor(filter1CardViewCardBackgroundColor);
            this.mboundView3.setTextColor(filter1TextTextColor);
        }
        if ((dirtyFlags & 0x2818L) != 0) {

            this.filter3.setCardBackgroundColor(filter3CardViewCardBackgroundColor);
            this.mboundView7.setTextColor(filter3TextTextColor);
        }
        // A label gets null when its filter is missing; the name is read only when the filter's
        // name bit, whole-object bit, the view model bit or 0x2000 is set.
        if ((dirtyFlags & 0x2414L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFilter1Name);
        }
        if ((dirtyFlags & 0x2051L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFilter2Name);
        }
        if ((dirtyFlags & 0x3018L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFilter3Name);
        }
        if ((dirtyFlags & 0x2112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFilter4Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
