/*
 * Binds the care-model screen by locating its views and the included toolbar binding, then on each
 * rebind passing CareModelViewModel's toolbar model to the toolbar and its two commands to the two
 * clickable layouts. State lives in mDirtyFlags, guarded by synchronized blocks. setViewModel,
 * invalidateAll and toolbar change callbacks set bits and request a rebind, and executeBindings
 * takes and clears the bits in one step. Bit 0x1 marks a toolbar change, 0x2 a new view model and
 * 0x4 a full invalidation; only the last two make it read the model again.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.more.viewmodel.CareModelViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class CareModelBinding extends ActivityCareModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots: slot 0, the root, includes layout_toolbar, whose binding lands in slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {3}
            , new int[] {R.layout.layout_toolbar});
        // Views found by id rather than by binding tag: the two image views, which go to slots 4
        // and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_routine, 4);
        sViewsWithIds.put(R.id.iv_care, 5);
    }
    @NonNull
    public final PercentLinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's final invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CareModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CareModelBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // A local field count of 1 matches the single observable slot, the included toolbar, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (IncludeTitleBinding) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Links the toolbar binding to this one so that the executeBindingsOn call at the end of
        // each pass refreshes it.
        setContainedBinding(this.mTitleBar);

        this.mLayoutFirst.setTag(null);
        this.mLayoutSecond.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so it redraws even if its own flags were clear.
        this.mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (3 == variableId) {
            setViewModel((CareModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CareModelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty with 0x1; other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
        CareModelViewModel viewModel = mViewModel;
        // Mask 0x6 keeps only the new-model and full-invalidation bits, so a toolbar-only change
        // (0x1) skips the model reads and view updates and only runs the toolbar's own bindings.
        long viewModelFlags = dirtyFlags & 0x6L;
        ToolbarViewModel viewModelToolbarViewModel;
        GuardedAction viewModelLayoutFirstCommand;
        GuardedAction viewModelLayoutSecondCommand;
        if (viewModelFlags != 0 && viewModel != null) {
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.self;
            // read viewModel.layoutFirstCommand
            viewModelLayoutFirstCommand = viewModel.enableCommand;
            // read viewModel.layoutSecondCommand
            viewModelLayoutSecondCommand = viewModel.disableCommand;
        }
        else {
            viewModelToolbarViewModel = null;
            viewModelLayoutFirstCommand = null;
            viewModelLayoutSecondCommand = null;
        }
        // With a null model the toolbar model and both commands are null and are still applied,
        // which replaces whatever an earlier model set.
        if (viewModelFlags != 0) {
            this.mTitleBar.setModel(viewModelToolbarViewModel);
            ViewBindingAdapters.setOnClickCommand(this.mLayoutFirst, viewModelLayoutFirstCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.mLayoutSecond, viewModelLayoutSecondCommand, false);
        }
        // Runs on every pass so the included toolbar flushes its own pending changes.
        executeBindingsOn(mTitleBar);
    }
}
