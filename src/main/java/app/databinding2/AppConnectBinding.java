/*
 * Keeps the app-connect screen's views in step with an AppConnectViewModel through Android data
 * binding. Changes are recorded as bits in mDirtyFlags: a new view model, a full refresh, a change
 * to the night-mode field, or a change in the included toolbar binding. executeBindings later
 * copies and clears those bits and reapplies only the parts they cover. It reads the close command
 * and toolbar model, works out three text sizes from the night-mode flag, applies them, and then
 * runs the included toolbar binding's own pass.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.viewmodel.AppConnectViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

import app.guard.GuardedAction;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.view.ViewBindingAdapters;

/**
 * Concrete binding for the connect layout; the superclass supplies the toolbar include, the
 * connect-button container and the viewModel field that this class fills and reads.
 */
public class AppConnectBinding extends ActivityConnectAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count passed to mapBindings. setIncludes(0, ...) says the
        // view in slot 0 holds the layout_toolbar include, whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {5}
            , new int[] {R.layout.layout_toolbar});
        // lv_connect_btn is found by id rather than by a binding tag, so it lands in slot 6, which
        // the second constructor casts to RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_connect_btn, 6);
    }
    // views
    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView connectButton;

    /**
     * Bit map: 0x1 toolbar binding changed (local field 0), 0x2 night-mode field changed (local
     * field 1), 0x4 view model replaced, 0x8 full refresh. The starting value -1 sets every bit,
     * but it lasts only until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public AppConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array using the two static tables. The
        // next constructor casts slots by fixed index, so those indexes must agree with the
        // tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (IncludeTitleBinding) bindings[5]
                , (RelativeLayout) bindings[6]
        );
        // Makes this binding the container of the included toolbar binding, which is handed to the
        // superclass from slot 5.
        setContainedBinding(this.toolbar);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view;
        // the same is done for each tagged view below.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.connectButton = (TextView) bindings[4];
        this.connectButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it nothing is applied until a setter or
        // observable change marks bits.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags in this class happens inside synchronized(this).
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, because executeBindings finishes by
        // running the toolbar's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((AppConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x8 lies inside both section masks used in
                // executeBindings (0xe and 0xc), so every part is recomputed.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 marks the toolbar bit; any other field id is ignored and returns false.
     */
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives changes from the night-mode field registered as local slot 1. Bit 0x2 falls inside
     * mask 0xe but not 0xc, so only the text sizes are recomputed.
     */
    public final boolean onChangeModelFlag(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local slot it was registered under; slot 1 is registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppConnectViewModel ViewModel) {
        // The field is written before the flag is set and the rebind is requested. The bind
        // therefore runs later, not inside this call.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppConnectViewModel viewModel = this.viewModel;
        ToolbarViewModel toolbarViewModel = null;
        // 0xe = night mode (0x2) | view model (0x4) | full refresh (0x8). For example, if only
        // night mode toggles, dirty is 0x2: the sizes are recomputed, but the 0xc test fails, so
        // the command and toolbar model are neither read nor applied.
        long nightModeFlags = dirtyFlags & 0xeL;
        GuardedAction<View> viewModelCloseCommand;
        int tipTittleSize;
        int tipSize;
        int buttonSize;

        if (nightModeFlags != 0L) {
            // The close command and toolbar model are taken only when the view model itself
            // changed or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
                // read viewModel.self
                toolbarViewModel = viewModel.self;
            } else {
                viewModelCloseCommand = null;
                toolbarViewModel = null;
            }
            ObservableField<Boolean> viewModelNightMode;
            if (viewModel != null) {
                // read viewModel.nightMode
                viewModelNightMode = viewModel.nightMode;
            } else {
                viewModelNightMode = null;
            }
            // Registering on every pass keeps slot 1 pointing at the current view model's field; a
            // null argument leaves the slot with nothing to observe.
            updateRegistration(1, viewModelNightMode);
            // safeUnbox turns both a null field and a null value into false.
            boolean nightMode = ViewDataBinding.safeUnbox(viewModelNightMode != null ? viewModelNightMode.get() : null);
            if (viewModel != null) {
                // With no view model, all three sizes fall to 0 in the else branch.
                tipTittleSize = viewModel.getDimensionPxPadded(nightMode, R.dimen.connect_tip_tittle);
                tipSize = viewModel.getDimensionPxPadded(nightMode, R.dimen.connect_tip);
                buttonSize = viewModel.getDimensionPxPadded(nightMode, R.dimen.connect_button);
            } else {
                buttonSize = 0;
                tipTittleSize = 0;
                tipSize = 0;
            }
        } else {
            viewModelCloseCommand = null;
            buttonSize = 0;
            tipTittleSize = 0;
            tipSize = 0;
        }

        // Uses the same 0xc guard as the read above, so the null placeholders from the else
        // branches are applied only together with a real view-model change.
        if ((dirtyFlags & 0xcL) != 0L) {
                this.toolbar.setModel(toolbarViewModel);
                ViewBindingAdapters.setOnClickCommand(this.connectButton, viewModelCloseCommand, false);
        }
        if (nightModeFlags != 0L) {
            TextViewBindingAdapter.setTextSize(this.titleText, tipTittleSize);
            TextView view = this.tipText;
            // The tip size is shared by the tip text and the hint text.
            float tipSizeValue = tipSize;
            TextViewBindingAdapter.setTextSize(view, tipSizeValue);
            TextViewBindingAdapter.setTextSize(this.hintText, tipSizeValue);
            TextViewBindingAdapter.setTextSize(this.connectButton, buttonSize);
        }
            // Runs the toolbar binding's pass after its model has been set above, so it picks up
            // the new model.
            ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
