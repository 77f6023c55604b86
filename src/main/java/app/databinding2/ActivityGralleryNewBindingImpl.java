/*
 * Concrete binding for activity_grallery_new: the constructor maps the inflated layout into an
 * 11-slot array, gives ten slots to the base class as typed views and keeps slot 0, the root
 * ConstraintLayout, as mBoundView. No binding expressions are evaluated. executeBindings only
 * clears mDirtyFlags, onFieldChange never reports a change, and setViewModel only stores the
 * model. mDirtyFlags is read and written while holding this object's lock.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;

public class ActivityGralleryNewBindingImpl extends ActivityGralleryNewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings; for example R.id.botom goes to
   * slot 9, which the constructor passes on as mBottomLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.botom, 9);
    sViewsWithIds.put(R.id.bottom_text, 10);
    sViewsWithIds.put(R.id.img_empty, 8);
    sViewsWithIds.put(R.id.iv_delete, 3);
    sViewsWithIds.put(R.id.linearLayout2, 1);
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.tab, 5);
    sViewsWithIds.put(R.id.tittle, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout mBoundView;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A single set bit makes hasPendingBindings report true until the next executeBindings
        // clears it; requestRebind then schedules that pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setViewModel(@Nullable GralleryViewModel viewModel) {
    this.mViewModel = viewModel;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityGralleryNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover slot 0 for the root plus the ten registered ids, whose highest slot is
    // 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityGralleryNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[7]
        , (TabLayout) bindings[5]
        , (TextView) bindings[6]
        );
    this.mBoundView = (ConstraintLayout) bindings[0];
    this.mBoundView.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3, the view model, is accepted; any other id stores nothing and returns
    // false.
    if (3 == variableId) {
      setViewModel((GralleryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
