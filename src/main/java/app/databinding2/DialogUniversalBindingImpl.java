/*
 * Concrete binding for dialog_universal: the constructor maps the inflated layout into a 9-slot
 * array, hands slots 1 to 8 to the base class as typed views and keeps slot 0, the root
 * LinearLayout, as mBoundView. With no variables or observables, executeBindings only clears the
 * dirty flags and onFieldChange always returns false.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;

public class DialogUniversalBindingImpl extends DialogUniversalBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers do not follow field order: R.id.view4 goes to slot 8 and R.id.view5 to slot 7,
   * and the constructor reads those slots for mView4 and mView5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cancel_btn, 2);
    sViewsWithIds.put(R.id.linearLayout4, 1);
    sViewsWithIds.put(R.id.msg, 5);
    sViewsWithIds.put(R.id.ok_btn, 4);
    sViewsWithIds.put(R.id.tip, 6);
    sViewsWithIds.put(R.id.view14, 3);
    sViewsWithIds.put(R.id.view4, 8);
    sViewsWithIds.put(R.id.view5, 7);
  }

  // views
  @NonNull
  public final LinearLayout mBoundView;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets one bit so hasPendingBindings is true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public DialogUniversalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots hold the root at slot 0 and the eight ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DialogUniversalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[3]
        , (View) bindings[8]
        , (View) bindings[7]
        );
    this.mBoundView = (LinearLayout) bindings[0];
    this.mBoundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
