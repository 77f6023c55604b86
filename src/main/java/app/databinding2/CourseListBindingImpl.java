/*
 * Shows a view model's course items in a RecyclerView. setViewModel, or a change to the observed
 * items list, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads items and itemBinding from the view model, and hands
 * them to BindingRecyclerViewAdapters.setAdapter. Bit 0x1 marks a list change, 0x2 a new view
 * model and 0x4 a full invalidation. Only the full invalidation also sets the item animator and
 * layout manager.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class CourseListBindingImpl extends CourseListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentLinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    // Setters

    @Override
    public void setViewModel(@Nullable com.evmedor.seltalio.ui.more.viewmodel.CourseListViewModel CourseListViewModel) {
        // 3 is the same variable id that setVariable routes here, so notifyPropertyChanged(3)
        // tells listeners on this bindable that the view model changed.
        this.courseListViewModel = CourseListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Constructor
    public CourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree: slot 0 holds the root layout and
        // slot 1 the RecyclerView. No includes or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: index 0, the items list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        // initialize components
        this.rootLayout = ((com.evmedor.seltalio.view.percentlayout.PercentLinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        // initialize
        setRootTag(root);
        // Replaces the all-ones initial value of the field with just 0x4, so the first
        // executeBindings does the one-time setup plus the full adapter pass.
        invalidateAll();
    }

    // Property Invalidation
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.evmedor.seltalio.ui.more.viewmodel.CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCourses((android.databinding.ObservableList<com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelCourses(android.databinding.ObservableList<com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel> ModelCourses, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.evmedor.seltalio.ui.more.viewmodel.CourseItemViewModel> ModelCourseItemViewModelCoursesCourseListViewModelModel = null;
        ItemBinding CourseListViewModelItemBinding = null;
        com.evmedor.seltalio.ui.more.viewmodel.CourseListViewModel CourseListViewModel = this.courseListViewModel;

        // Mask 0x7 covers all three bits. Example: after setViewModel the flags are 0x2, so this
        // block re-reads items. updateRegistration(0, ...) then moves the list listener from any
        // old list to the new one, or drops it when the view model is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (CourseListViewModel != null) {
                    // read CourseListViewModel.items
                    ModelCourseItemViewModelCoursesCourseListViewModelModel = CourseListViewModel.items;
                    // read CourseListViewModel.itemBinding
                    CourseListViewModelItemBinding = CourseListViewModel.itemBinding;
                }
            updateRegistration(0, ModelCourseItemViewModelCoursesCourseListViewModelModel);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation. The item animator is removed and a one-span grid
            // layout manager is set, so a later list change (0x1) or new view model (0x2) does not
            // reset them.
            this.recyclerView.setItemAnimator(null);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model, a null item binding and a null list are passed to the
            // adapter helper.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, CourseListViewModelItemBinding, ModelCourseItemViewModelCoursesCourseListViewModelModel, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
