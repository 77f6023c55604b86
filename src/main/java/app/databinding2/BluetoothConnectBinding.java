/*
 * Binds a Bluetooth connect screen to a BluetoothConnectViewModel. The constructor maps six views,
 * one of them an included toolbar binding. The view model, its nightMode observable and the
 * toolbar each set a bit in mDirtyFlags. executeBindings snapshots and clears those bits, then
 * uses masks to choose what to refresh: the three text sizes follow nightMode and the view model,
 * while the toolbar model and the button's click command follow the view model alone. The
 * toolbar's own bindings run last through executeBindingsOn.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.binding.view.ViewBindingAdapters;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.viewmodel.BluetoothConnectViewModel;
import app.guard.GuardedAction;

public class BluetoothConnectBinding extends ConnectBluetoothBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root, which includes layout_toolbar into slot 4, and
        // slot 5 is the lv_connect_btn view found by its id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {4}
            , new int[] {com.evmedor.seltalio.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_connect_btn, 5);
    }
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentLinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView buttonText;

    public BluetoothConnectBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of six entries; the slot numbers decide which
        // field each view lands in.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BluetoothConnectBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the toolbar binding (id 0) and viewModel.nightMode (id
        // 1), matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (IncludeTitleBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]);
        // Registers the toolbar as a child binding so that its changes reach onFieldChange with
        // local id 0.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (com.evmedor.seltalio.view.percentlayout.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.tipText = (android.widget.TextView) bindings[2];
        this.tipText.setTag(null);
        this.buttonText = (android.widget.TextView) bindings[3];
        this.buttonText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidateAll bit, so the first bind
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x8 is inside both masks that
                // executeBindings tests, so every view gets refreshed anyway.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The included toolbar counts as pending even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3: binding id of the viewModel variable
            if (3 == variableId) {
                setViewModel((BluetoothConnectViewModel) variable);
            }
            else {
                // Any variable id other than 3 leaves the binding untouched and returns false.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BluetoothConnectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of variable 3 and schedules executeBindings. Bit 0x4, set above, lies
        // in both masks, so a new view model refreshes the text sizes, the toolbar model and the
        // click command.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelConnected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0. That bit is in neither mask of executeBindings, so a
     * toolbar change reaches the screen only through executeBindingsOn(toolbar).
     */
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which the flag mapping lists as viewModel.nightMode, for fieldId 0; any other
     * field id is ignored and returns false.
     */
    public final boolean onChangeModelConnected(ObservableField<Boolean> ModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BluetoothConnectViewModel modelViewModel = viewModel;
        ToolbarViewModel modelSelf = null;
        GuardedAction<View> modelCloseCommand = null;
        int modelDimen15sp = 0;
        int modelConnectTipTittle = 0;
        int modelConnectButton = 0;

        // Mask 0xe covers nightMode, viewModel and invalidateAll. Example: a nightMode change
        // alone gives dirtyFlags 0x2. That passes this test, so the sizes are recomputed, but it
        // fails the 0xc test below, so the toolbar model and the click command are left as they
        // are.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && modelViewModel != null) {
                    // read viewModel.closeCommand
                    modelCloseCommand = modelViewModel.closeCommand;
                    // read viewModel.self
                    modelSelf = modelViewModel.self;
            }
                    // read viewModel.nightMode
                    ObservableField<Boolean> modelNightMode = (modelViewModel != null) ? modelViewModel.nightMode : null;
                    // Moves this binding's listener to the current nightMode field, or drops it
                    // when that field is null, so later changes arrive as local field 1.
                    updateRegistration(1, modelNightMode);
                    // safeUnbox turns a missing or null Boolean into false.
                    boolean modelNightModeGetSafeUnbox = ViewDataBinding.safeUnbox(modelNightMode != null ? modelNightMode.get() : null);
            if (modelViewModel != null) {
                    // With a null view model the three sizes stay 0 and are still passed to
                    // setTextSize below.
                    modelDimen15sp = modelViewModel.getDimensionPxPadded(modelNightModeGetSafeUnbox, R.dimen.dimen_15sp);
                    modelConnectTipTittle = modelViewModel.getDimensionPxPadded(modelNightModeGetSafeUnbox, R.dimen.connect_tip_tittle);
                    modelConnectButton = modelViewModel.getDimensionPxPadded(modelNightModeGetSafeUnbox, R.dimen.connect_button);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setModel(modelSelf);
            ViewBindingAdapters.setOnClickCommand(this.buttonText, modelCloseCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, modelConnectTipTittle);
            TextViewBindingAdapter.setTextSize(this.tipText, modelDimen15sp);
            TextViewBindingAdapter.setTextSize(this.buttonText, modelConnectButton);
        }
        // Runs after setModel above, so the toolbar binds against the model just set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.nightMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
