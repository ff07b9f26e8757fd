/*
 * Supplies the concrete binding for selected_security_item2. It finds the layout's views, hands
 * them to the abstract parent, and keeps the dirty flags that drive rebinding. The static map
 * links each view id to a slot in the array that mapBindings fills, and the private constructor
 * reads those slots by index, so the map and the casts must change together. No view reads
 * instrumentFull: setInstrumentFull only stores the value, and executeBindings only clears the
 * flags.
 */
package ru.mivorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public class SelectedSecurityItem2BindingImpl extends SelectedSecurityItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is not listed because it holds the root, which mapBindings finds without an id. Slots
    // 1 to 13 each match one id below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemView, 1);
    sViewsWithIds.put(R.id.emptyImgLay, 2);
    sViewsWithIds.put(R.id.instrumentLetter, 3);
    sViewsWithIds.put(R.id.imgCard, 4);
    sViewsWithIds.put(R.id.img, 5);
    sViewsWithIds.put(R.id.rowRelativeLayout, 6);
    sViewsWithIds.put(R.id.secTextView, 7);
    sViewsWithIds.put(R.id.linearLayout1, 8);
    sViewsWithIds.put(R.id.downArrow, 9);
    sViewsWithIds.put(R.id.upArrow, 10);
    sViewsWithIds.put(R.id.lastTextView, 11);
    sViewsWithIds.put(R.id.posTextView, 12);
    sViewsWithIds.put(R.id.volTextView, 13);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public SelectedSecurityItem2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: the root in slot 0 plus 13 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SelectedSecurityItem2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots are registered, because onFieldChange and executeBindings here react to
    // nothing.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that a later bind on that view returns it.
    setRootTag(root);
    // Sets the invalidate-all bit and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones start value is replaced by the single
        // invalidate-all bit 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings runs and zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16: id of the instrumentFull variable
    if (16 == variableId) {
      // A variable of the wrong type throws ClassCastException here instead of returning false.
      setInstrumentFull((ru.mivorix.base.data.core.InstrumentFull3) variable);
    }
    else {
      // False tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInstrumentFull(@Nullable ru.mivorix.base.data.core.InstrumentFull3 InstrumentFull) {
    // Sets no dirty bit and requests no rebind, because no view reads this value.
    this.mInstrumentFull = InstrumentFull;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is no field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because there are no view values to push.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
