/*
 * Concrete binding for selected_security_item. A static id-to-slot map drives mapBindings, and the
 * private constructor hands the found views to the parent by slot index, so the two must stay in
 * step. No view reads instrumentFull, so the setter only stores the value and each binding pass
 * just clears the dirty flags.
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

public class SelectedSecurityItemBindingImpl extends SelectedSecurityItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and needs no id. Slots 1 to 7 each map one view id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemView, 1);
    sViewsWithIds.put(R.id.instrumentLetter, 2);
    sViewsWithIds.put(R.id.rowRelativeLayout, 3);
    sViewsWithIds.put(R.id.linearLayout1, 4);
    sViewsWithIds.put(R.id.posTextView, 5);
    sViewsWithIds.put(R.id.lastTextView, 6);
    sViewsWithIds.put(R.id.secTextView, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public SelectedSecurityItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus seven views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SelectedSecurityItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Registers no observable slots, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so that bind on it returns this instance.
    setRootTag(root);
    // Marks everything dirty and schedules a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with only the invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has run once after the last invalidation.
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
      // A value of the wrong type throws ClassCastException.
      setInstrumentFull((ru.mivorix.base.data.core.InstrumentFull2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInstrumentFull(@Nullable ru.mivorix.base.data.core.InstrumentFull2 InstrumentFull) {
    // Stores only: it sets no flag and requests no rebind.
    this.mInstrumentFull = InstrumentFull;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No registered observables, so changes are never handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values to set, so only the flags are cleared.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
