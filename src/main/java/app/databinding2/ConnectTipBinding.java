/*
 * Binds a connection tip screen made of an included toolbar and four TextViews whose text sizes
 * come from ToolbarViewModel.getDimensionPxPadded, fed with its nightMode flag.
 * setToolbarViewModel, the toolbar and nightMode observers and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, resizes the
 * texts and, when the view model or everything changed, hands the view model's self reference to
 * the toolbar. It then runs the toolbar's own pending bindings.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class ConnectTipBinding extends LiteWiredConnectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the four TextViews at 1 to 4, the included layout_toolbar at
        // 5, and the view with id lv_connect_btn at 6, which becomes the RelativeLayout passed to
        // the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {5}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_connect_btn, 6);
    }

    /**
     * Bits: 0x1 toolbar change, 0x2 nightMode change, 0x4 view model replaced, 0x8 full
     * invalidation. The value -1 keeps everything pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    public ConnectTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ConnectTipBinding(DataBindingComponent bindingComponent, View root,
                Object[] bindings) {
        // Two local observable slots: 0 for the toolbar binding and 1 for nightMode.
        super(bindingComponent, root, 2
            , (IncludeTitleBinding) bindings[5]
            , (RelativeLayout) bindings[6]
            );
        this.setContainedBinding(toolbar);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[4];
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar include is consulted only when none of this binding's own bits are set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks executeBindings tests (0xe and 0xc), so a full
            // invalidation refreshes every view and the toolbar model.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1 :
                // Slot 1 holds the ObservableField<Boolean> registered from viewModel.nightMode.
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so changes arriving mid-pass set new bits and trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledE = false;
        int viewModelDimensionPxPaddedEnabledRDimenConnectTip = 0;
        Boolean enabledEGet = null;
        ToolbarViewModel viewModel = this.toolbarViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelDimensionPxPaddedEnabledRDimenDimen16sp = 0;
        // Bits 0x2, 0x4 or 0x8 recompute both text sizes; the 0x1 bit alone falls outside every
        // mask tested here.
        if ((dirtyFlags & 0xeL) != 0) {
            // The toolbar's model is read only for 0x4 or 0x8, so a nightMode flip alone leaves
            // the toolbar's model untouched.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.self;
            }
            ObservableField<Boolean> enabled = null;
            if (viewModel != null) {
                // read viewModel.nightMode
                enabled = viewModel.nightMode;
            }
            // Moves the slot 1 observer to the current nightMode field; with a null view model the
            // old observer is dropped.
            updateRegistration(1, enabled);


            // With no field or a null value, safeUnbox below turns the missing Boolean into false.
            if (enabled != null) {
                // read viewModel.nightMode.get()
                enabledEGet = enabled.get();
            }


            // read safeUnbox(viewModel.nightMode.get())
            enabledE = safeUnbox(enabledEGet);
            // Both sizes stay 0 when there is no view model, and 0 is still applied below.
            // Example: with nightMode true, the first three texts get getDimensionPxPadded(true,
            // connect_tip) and the fourth gets getDimensionPxPadded(true, dimen_16sp).
            if (viewModel != null) {
                // read viewModel.getDimensionPxPadded(enabled, R.dimen.connect_tip)
                viewModelDimensionPxPaddedEnabledRDimenConnectTip = viewModel.getDimensionPxPadded(enabledE, R.dimen.connect_tip);
                // read viewModel.getDimensionPxPadded(enabled, R.dimen.dimen_16sp)
                viewModelDimensionPxPaddedEnabledRDimenDimen16sp = viewModel.getDimensionPxPadded(enabledE, R.dimen.dimen_16sp);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setTextSize applies each value as a pixel size.
            TextViewBindingAdapter.setTextSize(this.firstText, viewModelDimensionPxPaddedEnabledRDimenConnectTip);
            TextViewBindingAdapter.setTextSize(this.secondText, viewModelDimensionPxPaddedEnabledRDimenConnectTip);
            TextViewBindingAdapter.setTextSize(this.thirdText, viewModelDimensionPxPaddedEnabledRDimenConnectTip);
            TextViewBindingAdapter.setTextSize(this.fourthText, viewModelDimensionPxPaddedEnabledRDimenDimen16sp);
        }
        // Runs after setModel, so the toolbar binds with the model it was just handed.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted; other ids return false, and a wrong type for id 3 throws
        // ClassCastException.
        boolean variableSet = true;
        // 3 is the id of the toolbarViewModel variable
        if (3 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.evmedor.seltalio.base.ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so both the text sizes and the toolbar model are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
