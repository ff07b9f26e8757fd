/*
 * Drives the stock price screen's sort header from the view model. One label shows
 * filterSort.name, three image views switch between green and gray arrows by filterSort.asc, and
 * of the sortAsc and sortDesc cards only the one for the order not in use is clickable and
 * focusable. setViewModel and change callbacks from the observed InstrumentFilter set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits and updates
 * only the views whose inputs changed. The filter is watched through observable slot 0, which each
 * dirty pass re-registers, so replacing the filter moves the listener to the new object.
 */
package ru.mivorix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.mivorix.R;
import ru.mivorix.base.data.ui.InstrumentFilter;
import ru.mivorix.ui.fragments.stockprice.StockPriceViewModel;

public class StockPriceFragmentBindingImpl extends StockPriceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7 to 12 are mapped by id. Slots 0 to 6 hold the root and the views that carry
    // bindings, which mapBindings finds without these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.search, 8);
    sViewsWithIds.put(R.id.filterSort, 9);
    sViewsWithIds.put(R.id.emptyLay, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.addBtn, 12);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final ImageView mboundView6;

  public StockPriceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots, indexes 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private StockPriceFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves one observable slot, index 0, used for viewModel.filterSort. sortAsc and sortDesc
    // come from slots 3 and 5.
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.EditText) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
    // Slot 0 is the root. Slots 1, 2, 4 and 6 are the label and the three arrow images, kept
    // private because only this class updates them.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    // sortAsc and sortDesc are stored in the parent's fields but also carry bindings, so their
    // tags are cleared too.
    this.sortAsc.setTag(null);
    this.sortDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate-all bit. It lies in both masks, 0x17 and 0x1b, so the first pass
        // updates the label, the arrows and the cards.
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
    // 48: id of the viewModel variable
    if (48 == variableId) {
      setViewModel((ru.mivorix.ui.fragments.stockprice.StockPriceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StockPriceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 also lies in both masks, so a new view model reloads filterSort, its name and its
      // asc value.
      mDirtyFlags |= 0x2L;
    }
    // 48 is the same id that setVariable accepts for this view model.
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other slot id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFilterSort((ru.mivorix.base.data.ui.InstrumentFilter) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the library request a rebind. Each recognized field sets its own bit.
   */
  private boolean onChangeViewModelFilterSort(ru.mivorix.base.data.ui.InstrumentFilter ViewModelFilterSort, int fieldId) {
    // 0: whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          // A whole-object change sets 0x1, which lies in both masks and refreshes everything that
          // reads filterSort.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 29) {
      // fieldId 29 sets 0x4, the name bit, which is only in mask 0x17, so only the label is
      // refreshed.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 2) {
      // fieldId 2 sets 0x8, the asc bit, which is only in mask 0x1b, so the arrows and cards
      // update but the label does not.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Any other property change on the filter is ignored and triggers no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
    StockPriceViewModel viewModel = mViewModel;
    boolean viewModelFilterSortAsc = false;
    String viewModelFilterSortName = null;
    Drawable mboundView2Drawable = null;
    Drawable mboundView4Drawable = null;
    Drawable mboundView6Drawable = null;
    InstrumentFilter viewModelFilterSort = null;
    boolean viewModelFilterSortAscNotViewModelFilterSortAsc = false;

    // 0x1f covers all five bits. A value whose group is not dirty keeps its default of false or
    // null.
    if ((dirtyFlags & 0x1fL) != 0) {

            // A null view model leaves filterSort null, which gives a null label, asc false and
            // the drawables for the non-ascending state.
            if (viewModel != null) {
              // read viewModel.filterSort
              viewModelFilterSort = viewModel.getFilterSort();
            }
        // Moves the slot 0 listener to the current filter, or removes it when the filter is null,
        // so a replaced filter no longer triggers rebinds.
        updateRegistration(0, viewModelFilterSort);

        // 0x1b is the asc group: filterSort, viewModel, asc and invalidate-all, without name. For
        // example, a name-only change sets 0x4, and 0x4 & 0x1b is 0, so no drawables are loaded
        // here.
        if((dirtyFlags & 0x1bL) != 0) {
          if (viewModelFilterSort != null) {
            // read viewModel.filterSort.asc
            viewModelFilterSortAsc = viewModelFilterSort.getAsc();
          }
          if(viewModelFilterSortAsc) {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
          // With asc true, view 2 gets up_green, view 4 up_gray and view 6 down_green. With asc
          // false, they get down_green, up_green and down_gray.
          Context mboundView2Context = mboundView2.getContext();
          if(viewModelFilterSortAsc) {
            mboundView2Drawable = AppCompatResources.getDrawable(mboundView2Context, R.drawable.sort_arrow_up_green);
          }
          else {
            mboundView2Drawable = AppCompatResources.getDrawable(mboundView2Context, R.drawable.sort_arrow_down_green);
          }
          if(viewModelFilterSortAsc) {
            mboundView6Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sort_arrow_down_green);
          }
          else {
            mboundView6Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sort_arrow_down_gray);
          }

          // read !viewModel.filterSort.asc
          viewModelFilterSortAscNotViewModelFilterSortAsc = !viewModelFilterSortAsc;
          // View 4 shows gray when ascending and green otherwise.
          if(viewModelFilterSortAsc) {
            mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_gray);
          }
          else {
            mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.sort_arrow_up_green);
          }
        }

        // 0x17 is the name group: filterSort, viewModel, name and invalidate-all. An asc-only
        // change (0x8) skips it.
        if ((dirtyFlags & 0x17L) != 0) {

                if (viewModelFilterSort != null) {
                  // read viewModel.filterSort.name
                  viewModelFilterSortName = viewModelFilterSort.getName();
                }
        }
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // A null name, from a missing view model or filter, leaves the label empty.
      TextViewBindingAdapter.setText(this.mboundView1, viewModelFilterSortName);
    }
    // Applied under the same mask the drawables were computed under, so a skipped computation
    // never pushes null drawables.
    if ((dirtyFlags & 0x1bL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
          // The card for the current order is disabled and the other enabled. For example, asc
          // true makes sortAsc unclickable and unfocusable, and sortDesc clickable and focusable.
          this.sortAsc.setFocusable(viewModelFilterSortAscNotViewModelFilterSortAsc);
      this.sortAsc.setClickable(viewModelFilterSortAscNotViewModelFilterSortAsc);
          this.sortDesc.setFocusable(viewModelFilterSortAsc);
      this.sortDesc.setClickable(viewModelFilterSortAsc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.filterSort
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.filterSort.name
      flag 3 (0x8L): viewModel.filterSort.asc
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
