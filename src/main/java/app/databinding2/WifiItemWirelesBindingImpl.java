/*
 * Binds one wireless list row to a WifiItemWirelesViewModel. A click on contentLayout runs
 * connectCommand, and statusText shows the message of the StatusMessage held in wifiInfo. The text
 * size comes from getDimensionPx, fed the nightMode value of the view model's inner viewModel. Two
 * observables are tracked, nightMode as local field 0 and wifiInfo as local field 1, each with its
 * own dirty bit; a new view model sets 0x4 and invalidateAll sets 0x8. executeBindings clears the
 * bits under the lock and redoes only the groups whose masks match.
 */
package app.databinding2;

import app.guard.GuardedAction;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.adapters.TextViewBindingAdapter;
import app.binding.view.ViewBindingAdapters;
import app.model2.StatusMessage;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;

public class WifiItemWirelesBindingImpl extends WifiItemWirelesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_wifi_1 has an id but no expressions. It lands in slot 3 and is passed to the
        // superclass.
        sViewsWithIds.put(R.id.iv_wifi_1, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView statusText;

    // Setters

    @Override
    public void setViewModel(@Nullable com.evmedor.seltalio.ui.viewmodel.WifiItemWirelesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every group mask (0xd, 0xc, 0xe), so a new view model refreshes the
            // size, the click command and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Constructor
    public WifiItemWirelesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 the root LinearLayout, 1 contentLayout, 2 statusText and 3 the
        // iv_wifi_1 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WifiItemWirelesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 for nightMode and 1 for wifiInfo, as registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            );
        // initialize components
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.contentLayout = ((android.widget.RelativeLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.statusText = ((android.widget.TextView) bindings[2]);
        this.statusText.setTag(null);
        // initialize
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x8, which matches every mask, so the first
        // pass binds everything.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.evmedor.seltalio.ui.viewmodel.WifiItemWirelesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the nightMode observable and index 1 the wifiInfo observable, as passed to
        // updateRegistration. The handler called for each sets bit 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeModelConnected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCount((android.databinding.ObservableField<StatusMessage>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelConnected(android.databinding.ObservableField<Boolean> ModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCount(android.databinding.ObservableField<StatusMessage> ModelCount, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps any bits set by a concurrent
            // change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelGetDimensionPxViewModelConnectedTrueR_dimen_14spInt0 = 0;
        java.lang.String ViewModelGetMessageString = null;
        app.guard.GuardedAction ViewModelConnectCommand = null;
        boolean ViewModelGetNightModeR_dimen_14spBoolean0 = false;
        app.model2.StatusMessage ViewModelGetStatusMessage = null;
        android.databinding.ObservableField<StatusMessage> ViewModelCount = null;
        com.evmedor.seltalio.base.VMBaseViewModel ViewModelViewModel = null;
        com.evmedor.seltalio.ui.viewmodel.WifiItemWirelesViewModel ViewModel = this.viewModel;
        android.databinding.ObservableField<Boolean> ViewModelViewModelNightMode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1: a full invalidation, a new view model or a nightMode change.
            if ((dirtyFlags & 0xdL) != 0) {

                    // The cast requires ViewModel.viewModel to be a WirelesConnectViewModel or
                    // null; any other type throws ClassCastException here.
                    if (ViewModel != null) {
                        // read ViewModel.viewModel
                        ViewModelViewModel = (WirelesConnectViewModel) ViewModel.viewModel;
                    }


                    if (ViewModelViewModel != null) {
                        // read ViewModel.viewModel.nightMode
                        ViewModelViewModelNightMode = ViewModelViewModel.nightMode;
                    }
                // Re-registering index 0 swaps the listener to the current nightMode observable,
                // or removes it when the chain above yielded null.
                updateRegistration(0, ViewModelViewModelNightMode);


                // read ViewModel.viewModel.nightMode.get()
                ViewModelGetNightModeR_dimen_14spBoolean0 = ViewDataBinding.safeUnbox(ViewModelViewModelNightMode != null ? ViewModelViewModelNightMode.get() : null);
                // A null nightMode is unboxed to false before getDimensionPx with dimen_14sp. With
                // ViewModel null, the size stays 0 and 0 is what setTextSize receives.
                if (ViewModel != null) {
                    // read ViewModel.getDimensionPx(nightMode, @dimen/dimen_14sp)
                    ViewModelGetDimensionPxViewModelConnectedTrueR_dimen_14spInt0 = ViewModel.getDimensionPx(ViewModelGetNightModeR_dimen_14spBoolean0, R.dimen.dimen_14sp);
                }
            }
            // 0xc = 0x8|0x4. connectCommand is a plain field, re-read only on a new view model or
            // a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.connectCommand
                        ViewModelConnectCommand = ViewModel.connectCommand;
                    }
            }
            // 0xe = 0x8|0x4|0x2. Example: wifiInfo is set to a new StatusMessage and its listener
            // sets 0x2. 0x2 matches only this mask, so the message text is redone while the text
            // size and click command stay.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.wifiInfo
                        ViewModelCount = ViewModel.wifiInfo;
                    }
                updateRegistration(1, ViewModelCount);


                    if (ViewModelCount != null) {
                        // read ViewModel.wifiInfo.get()
                        ViewModelGetStatusMessage = ViewModelCount.get();
                    }


                // A null view model, wifiInfo or StatusMessage leaves the message null, and null
                // is what statusText receives.
                if (ViewModelGetStatusMessage != null) {
                    // read ViewModel.wifiInfo.get().getMessage()
                    ViewModelGetMessageString = ViewModelGetStatusMessage.getMessage();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setOnClickCommand(this.contentLayout, ViewModelConnectCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, ViewModelGetMessageString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setTextSize applies the value as a pixel size.
            TextViewBindingAdapter.setTextSize(this.statusText, ViewModelGetDimensionPxViewModelConnectedTrueR_dimen_14spInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
