/*
 * Keeps the Wi-Fi connect screen in step with a WriedConnectViewModel. The constructor maps 21
 * views, and the onChange methods mark bits when observed fields change. executeBindings() then
 * reads those bits to choose which values to fetch and which views to update. Two
 * InverseBindingListeners push typed SSID and password text back into the view model, which marks
 * bits again and schedules another pass. Setters and change callbacks update dirtyFlags under the
 * instance lock, and executeBindings() takes and clears a snapshot under the same lock. The
 * connect button ends up enabled only when supported is true, connecting is false, and both SSID
 * and password are non-empty.
 */
package app.databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.viewmodel.WifiItemViewModel;
import com.evmedor.seltalio.ui.viewmodel.WriedConnectViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

/**
 * Keeps the connect screen in step with a WriedConnectViewModel. Each observed value owns one bit
 * of dirtyFlags: password 1, ssid 2, connectingFlag 4, toolbar 8, connectedFlag 16,
 * passwordLayoutVisibility 32, wifiItems 64, enabledFlag 128. The view model itself is 256 and a
 * full refresh is 512. Bits from 1024 up exist only inside one executeBindings() pass.
 */
public class WifiConnectBinding extends ActivityConnectWiredBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Holds 21 slots, matching the 21 passed to mapBindings and the indices 0 to 20 read in the
        // constructor. Slot 13 holds the included toolbar layout.
        sIncludes = new IncludedLayouts(21);
        // Index 0 is the root view that contains the include. The tag name layout_toolbar is
        // mapped to slot 13, which the constructor casts to IncludeTitleBinding.
        sIncludes.setIncludes(
                0,
                new String[] {"layout_toolbar"},
                new int[] {13},
                new int[] {R.layout.layout_toolbar});
        // Views 14 to 20 are found by id only, and executeBindings() never writes to them.
        sViewsWithIds = new SparseIntArray();
        // Each id is stored at the slot index the constructor later casts, so a changed index here
        // must be changed there too.
        sViewsWithIds.put(R.id.lv_wifi, 14);
        sViewsWithIds.put(R.id.iv_wifi, 15);
        sViewsWithIds.put(R.id.lv_password, 16);
        sViewsWithIds.put(R.id.iv_password, 17);
        sViewsWithIds.put(R.id.lv_1, 18);
        sViewsWithIds.put(R.id.iv_wifi_1, 19);
        sViewsWithIds.put(R.id.lv_connect_btn, 20);
    }
    // views
    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView tvWifiLabel;
    @NonNull
    public final TextView tvSsidLabel;
    @NonNull
    public final TextView btnConnect;
    @NonNull
    public final TextView tvPasswordLabel;
    @NonNull
    public final TextView tvConnectTip;
    @NonNull
    public final RelativeLayout layoutWifi;
    @NonNull
    public final EditText etWifiName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final RelativeLayout layoutPassword;
    // listeners
    public InverseBindingListener ssidWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on every edit of etWifiName. With no view model or no ssid field, the typed
            // text is dropped rather than stored.
            String ssid = TextViewBindingAdapter.getTextString(etWifiName);
            WriedConnectViewModel viewModel = WifiConnectBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> ssidObservable = viewModel.ssid;
                if (ssidObservable != null) {
                    ssidObservable.set(ssid);
                }
            }
        }
    };
    /**
     * Same round trip as ssidWatcher, but for etPassword and viewModel.password. Setting the field
     * marks bit 1 through onChangePassword and schedules a rebind.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(etPassword);
            WriedConnectViewModel viewModel = WifiConnectBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> passwordObservable = viewModel.password;
                if (passwordObservable != null) {
                    passwordObservable.set(password);
                }
            }
        }
    };
    // bits of the bindings that still have to be evaluated
    public long dirtyFlags = -1;

    /**
     * mapBindings walks root and returns an array of 21 entries indexed by slot, which the next
     * constructor unpacks.
     */
    public WifiConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public WifiConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed slots, cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (IncludeTitleBinding) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[14]
                , (RecyclerView) bindings[9]
        );
        // Links the included toolbar to this binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        // mapBindings has already located these views, so their lookup tags are cleared.
        // setRootTag then tags root with this binding.
        this.signalIcon1.setTag(null);
        this.signalIcon2.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWifiLabel = (TextView) bindings[1];
        this.tvWifiLabel.setTag(null);
        this.tvSsidLabel = (TextView) bindings[10];
        this.tvSsidLabel.setTag(null);
        this.btnConnect = (TextView) bindings[12];
        this.btnConnect.setTag(null);
        this.tvPasswordLabel = (TextView) bindings[2];
        this.tvPasswordLabel.setTag(null);
        this.tvConnectTip = (TextView) bindings[3];
        this.tvConnectTip.setTag(null);
        this.layoutWifi = (RelativeLayout) bindings[4];
        this.layoutWifi.setTag(null);
        this.etWifiName = (EditText) bindings[5];
        this.etWifiName.setTag(null);
        this.etPassword = (EditText) bindings[7];
        this.etPassword.setTag(null);
        this.layoutPassword = (RelativeLayout) bindings[8];
        this.layoutPassword.setTag(null);
        this.deviceRecycler.setTag(null);
        // root view
        setRootTag(root);
        // Sets bit 512 and schedules the first pass. That pass is the only kind that attaches the
        // text watchers and the layout manager.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number must match the one used when the object was registered: password 0, ssid
        // 1, connectingFlag 2, toolbar 3 via setContainedBinding, and so on up to enabledFlag 7. A
        // mismatch casts to the wrong type or marks the wrong bit. Returns true only when a bit was
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((ObservableField<String>)object, fieldId);
            case 1 :
                return onChangeSsid((ObservableField<String>)object, fieldId);
            case 2 :
                return onChangeConnectingFlag((ObservableField<Boolean>)object, fieldId);
            case 3 :
                return onChangeToolbar((IncludeTitleBinding)object, fieldId);
            case 4 :
                return onChangeConnectedFlag((ObservableField<Boolean>)object, fieldId);
            case 5 :
                return onChangeTipColor((ObservableField<Integer>)object, fieldId);
            case 6 :
                return onChangeWifiItems((ObservableList<WifiItemViewModel>)object, fieldId);
            case 7 :
                return onChangeEnabledFlag((ObservableField<Boolean>)object, fieldId);
        }
        // An unknown slot marks nothing and reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariable = true;
        // Id 3 is the same id setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (3 == variableId) {
            setViewModel((WriedConnectViewModel)variable);
        }
        else { isSetVariable = false; }
        return isSetVariable;
    }

    @Override
    public void setViewModel(@Nullable WriedConnectViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 256 is in every section mask in executeBindings() except the 512-only listener step.
        // The next pass therefore rereads every field from the new model and moves each slot's
        // registration to it.
        synchronized (this) { dirtyFlags |= 256; }
        notifyPropertyChanged(3);
        // requestRebind schedules the pass rather than running it immediately, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included toolbar both count.
        synchronized (this) { if (dirtyFlags != 0) { return true; } }
        if (this.toolbar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough: 512 is part of every section mask, so any other pending bit
        // adds nothing.
        synchronized (this) { dirtyFlags = 512; }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is cleared under the lock, so a change that arrives during the pass sets
        // bits in the field for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WriedConnectViewModel viewModel = this.viewModel;
        ToolbarViewModel toolbarModel = null;
        // text sizes
        int tipColor = 0;
        int labelSize = 0;
        int contentSize = 0;
        // ssid
        ObservableField<String> ssidObservable = null;
        String ssid = null;
        boolean ssidEmpty = false;
        // password
        ObservableField<String> passwordObservable = null;
        String password = null;
        boolean passwordEmpty = false;
        // wifi items
        ObservableList<WifiItemViewModel> wifiItemObservableList = null;
        ItemBinding wifiItemViewModelBinding = null;
        ObservableField<Integer> passwordVisibilityObservable = null;
        int arrowIconVisibility = 0;
        // connect status
        ObservableField<Boolean> connectingFlag = null;
        boolean connectingBool = false;
        int connectBtnText = 0;
        ObservableField<Boolean> connectedFlag = null;
        boolean connectedBool = false;
        // enable
        ObservableField<Boolean> enabledFlag = null;
        boolean enabledBool = false;
        boolean notEnabled = false;
        boolean labelsEnabled = false;
        int layoutWifiVisibility = 0;
        boolean enableConectEnabled = false;
        // commands
        GuardedAction<View> signalIconSupportEvt = null;
        GuardedAction<View> connectBtnClickEvt = null;
        GuardedAction<View> signalIconNotSupportEvt = null;
        GuardedAction<ImageView> arrowBoundEvt = null;
        GuardedAction<RecyclerView> deviceViewBoundEvt = null;

        // 1015 covers every bit below 1024 except the toolbar's 8. A toolbar-only change therefore
        // skips straight to executeBindingsOn.
        if ((dirtyFlags & 1015) != 0) {
            // password
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    passwordObservable = viewModel.password;
                }
                // With no model, null is registered, which drops the listener left on slot 0 by a
                // previous model's field.
                updateRegistration(0, passwordObservable);
                if (passwordObservable != null) {
                    password = passwordObservable.get();
                }
            }
            // The toolbar model and the five commands are plain fields, not observed. They are
            // reread only when the model is replaced or on a full refresh, so reassigning them
            // inside the model alone does not reach the views.
            if ((dirtyFlags & 768) != 0) {
                if (viewModel != null) {
                    toolbarModel = viewModel.self;
                    signalIconSupportEvt = viewModel.onExpandClick;
                    connectBtnClickEvt = viewModel.onConnectClick;
                    signalIconNotSupportEvt = viewModel.onCollapseClick;
                    arrowBoundEvt = viewModel.onArrowViewBound;
                    deviceViewBoundEvt = viewModel.onListViewBound;
                }
            }
            // ssid
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    ssidObservable = viewModel.ssid;
                }
                updateRegistration(1, ssidObservable);
                if (ssidObservable != null) {
                    ssid = ssidObservable.get();
                }
            }
            // text sizes
            if ((dirtyFlags & 784) != 0) {
                if (viewModel != null) {
                    connectedFlag = viewModel.nightMode;
                }
                updateRegistration(4, connectedFlag);
                // A missing field or a null value unboxes to false.
                connectedBool = safeUnbox(connectedFlag != null ? connectedFlag.get() : null);
                if (viewModel != null) {
                    // These sizes are fetched only when a model exists. Otherwise all three stay
                    // 0, and 0 is what setTextSize receives below.
                    labelSize = viewModel.getDimensionPxPadded(connectedBool, R.dimen.dimen_14sp);
                    contentSize = viewModel.getDimensionPxPadded(connectedBool, R.dimen.dimen_18sp);
                    tipColor = viewModel.getDimensionPxPadded(connectedBool, R.dimen.connect_tip);
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    passwordVisibilityObservable = viewModel.arrowVisibility;
                }
                updateRegistration(5, passwordVisibilityObservable);
                // A null Integer unboxes to 0, which equals View.VISIBLE, so a missing value
                // leaves layoutPassword shown.
                arrowIconVisibility = safeUnbox(passwordVisibilityObservable != null ? passwordVisibilityObservable.get() : null);
            }
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    wifiItemViewModelBinding = viewModel.itemBinding;
                    wifiItemObservableList = viewModel.wifiItems;
                }
                // Registering slot 6 makes later list changes arrive at onChangeWifiItems and set
                // bit 64.
                updateRegistration(6, wifiItemObservableList);
            }
            // enable
            if ((dirtyFlags & 903) != 0) {
                if (viewModel != null) {
                    enabledFlag = viewModel.supported;
                }
                updateRegistration(7, enabledFlag);
                enabledBool = safeUnbox(enabledFlag != null ? enabledFlag.get() : null);
                if ((dirtyFlags & 896) != 0) {
                    if (enabledBool) { dirtyFlags |= 2048; }
                    else { dirtyFlags |= 1024; }
                }
                if ((dirtyFlags & 900) != 0) {
                    // Both 8388608 here and 262144 below are set only when supported is true, and
                    // either one opens the connect section. For example, with supported true and
                    // only bit 2 dirty, 900 is clean, but 903 sets 262144, so connecting is still
                    // read.
                    if (enabledBool) { dirtyFlags |= 8388608; }
                    else { dirtyFlags |= 4194304; }
                }
                notEnabled = !enabledBool;
                if ((dirtyFlags & 903) != 0) {
                    if (notEnabled) { dirtyFlags |= 524288; }
                    else { dirtyFlags |= 262144; }
                }
                if ((dirtyFlags & 896) != 0) {
                    // The labels are enabled exactly when the screen is not supported, while
                    // layoutWifi is shown only when it is supported.
                    labelsEnabled = safeUnbox(notEnabled);
                    layoutWifiVisibility = enabledBool ? View.VISIBLE : View.GONE;
                }
            }
        }

        // connect
        if ((dirtyFlags & 8650752) != 0) {
            if (viewModel != null) {
                connectingFlag = viewModel.connecting;
            }
            updateRegistration(2, connectingFlag);
            connectingBool = safeUnbox(connectingFlag != null ? connectingFlag.get() : null);
            if ((dirtyFlags & 8388608) != 0) {
                if (connectingBool) { dirtyFlags |= 2097152; }
                else { dirtyFlags |= 1048576; }
            }
            if ((dirtyFlags & 8388608) != 0) {
                // For example, with supported true and connecting true, the text is
                // tv_connecting_content. With connecting false or null, it is tv_connect_content.
                if (connectingBool) {
                    connectBtnText = R.string.tv_connecting_content;
                }
                else {
                    connectBtnText = R.string.tv_connect_content;
                }
            }
        }
        // disabled or connecting
        if ((dirtyFlags & 903) != 0) {
            // An unsupported screen is treated as connecting, so the SSID and password checks
            // below are skipped and the button ends up disabled.
            if (notEnabled) { connectingBool = true; }
            if ((dirtyFlags & 903) != 0) {
                if (connectingBool) { dirtyFlags |= 131072; }
                else { dirtyFlags |= 65536; }
            }
        } else {
            connectingBool = false;
        }
        if ((dirtyFlags & 900) != 0) {
            // tv_no_connect overrides any earlier choice when unsupported. The 0 in the else
            // branch is never shown, because the setText step is gated by the same 900 mask.
            if (!enabledBool) { connectBtnText = R.string.tv_no_connect; }
        } else {
            connectBtnText = 0;
        }
        // ssid
        if ((dirtyFlags & 65536) != 0) {
            if (viewModel != null) {
                ssidObservable = viewModel.ssid;
            }
            updateRegistration(1, ssidObservable);
            if (ssidObservable != null) {
                ssid = ssidObservable.get();
            }
            ssidEmpty = TextUtils.isEmpty(ssid);
        }
        if ((dirtyFlags & 903) != 0) {
            // ssidEmpty becomes true if connectingBool is true or the SSID is empty.
            if (connectingBool) { ssidEmpty = true; }
            if ((dirtyFlags & 903) != 0) {
                if (ssidEmpty) { dirtyFlags |= 8192; }
                else { dirtyFlags |= 4096; }
            }
        } else {
            ssidEmpty = false;
        }
        // password
        if ((dirtyFlags & 4096) != 0) {
            if (viewModel != null) {
                passwordObservable = viewModel.password;
            }
            updateRegistration(0, passwordObservable);
            if (passwordObservable != null) {
                password = passwordObservable.get();
            }
            passwordEmpty = TextUtils.isEmpty(password);
        }
        if ((dirtyFlags & 903) != 0) {
            if (ssidEmpty) { passwordEmpty = true; }
            if ((dirtyFlags & 903) != 0) {
                if (passwordEmpty) { dirtyFlags |= 32768; }
                else { dirtyFlags |= 16384; }
            }
            // The button is enabled only when none of the conditions in the chain blocked it.
            enableConectEnabled = !passwordEmpty;
        }

        if ((dirtyFlags & 768) != 0) {
            this.toolbar.setModel(toolbarModel);
            // Commands and view callbacks are reattached together, so a null model passes null
            // commands to every one of them.
            ViewBindingAdapters.setOnClickCommand(this.signalIcon1, signalIconSupportEvt, false);
            ViewBindingAdapters.setCurrentView(this.signalIcon2, arrowBoundEvt);
            ViewBindingAdapters.setOnClickCommand(this.signalIcon2, signalIconNotSupportEvt, false);
            ViewBindingAdapters.setOnClickCommand(this.btnConnect, connectBtnClickEvt, false);
            ViewBindingAdapters.setCurrentView(this.deviceRecycler, deviceViewBoundEvt);
        }
        if ((dirtyFlags & 896) != 0) {
            this.tvWifiLabel.setEnabled(labelsEnabled);
            this.tvPasswordLabel.setEnabled(labelsEnabled);
            this.tvConnectTip.setEnabled(enabledBool);
            this.layoutWifi.setVisibility(layoutWifiVisibility);
        }
        if ((dirtyFlags & 784) != 0) {
            // This adapter applies the size in pixels. tipColor sizes three of the labels, and
            // labelSize sizes both edit fields.
            TextViewBindingAdapter.setTextSize(this.tvWifiLabel, tipColor);
            TextViewBindingAdapter.setTextSize(this.tvSsidLabel, labelSize);
            TextViewBindingAdapter.setTextSize(this.btnConnect, contentSize);
            TextViewBindingAdapter.setTextSize(this.tvPasswordLabel, tipColor);
            TextViewBindingAdapter.setTextSize(this.tvConnectTip, tipColor);
            TextViewBindingAdapter.setTextSize(this.etWifiName, labelSize);
            TextViewBindingAdapter.setTextSize(this.etPassword, labelSize);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.tvSsidLabel, ssid);
            // This adapter's setText returns without touching the view when the contents already
            // match, so text typed by the user and echoed back through ssidWatcher does not reset
            // the field.
            TextViewBindingAdapter.setText(this.etWifiName, ssid);
        }
        if ((dirtyFlags & 903) != 0) {
            this.btnConnect.setEnabled(enableConectEnabled);
        }
        if ((dirtyFlags & 900) != 0) {
            // connectBtnText is a string resource id chosen above: tv_no_connect,
            // tv_connecting_content or tv_connect_content.
            this.btnConnect.setText(connectBtnText);
        }
        if ((dirtyFlags & 512) != 0) {
            // listener
            TextViewBindingAdapter.setTextWatcher(this.etWifiName, null, null, null, this.ssidWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.passwordWatcher);
            // A grid with span 1 lays items out in a single column.
            BindingRecyclerViewAdapters.setLayoutManager(this.deviceRecycler, LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 800) != 0) {
            this.layoutPassword.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 832) != 0) {
            // The adapter is set again whenever the model is replaced or the list reports a
            // change, using that model's itemBinding.
            BindingRecyclerViewAdapters.setAdapter(this.deviceRecycler, wifiItemViewModelBinding, wifiItemObservableList, null, null, null);
        }
        // Runs the included toolbar's own pending bindings within this pass, after setModel above.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Only fieldId 0, the whole-object notification, marks bit 2. Any other id returns false and
     * triggers no rebind.
     */
    public final boolean onChangeSsid(ObservableField<String> ssidObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 2; }
                return true;
        }
        return false;
    }

    public final boolean onChangePassword(ObservableField<String> passwordObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 1; }
                return true;
        }
        return false;
    }

    public final boolean onChangeConnectingFlag(ObservableField<Boolean> connectingFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 4; }
                return true;
        }
        return false;
    }

    /**
     * Bit 8 appears in no section mask here, so this change only affects the pass through
     * executeBindingsOn on the toolbar.
     */
    public final boolean onChangeToolbar(IncludeTitleBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 8; }
                return true;
        }
        return false;
    }

    public final boolean onChangeConnectedFlag(ObservableField<Boolean> connectedFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 16; }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 holds arrowVisibility, so bit 32 reaches only the layoutPassword visibility step.
     */
    public final boolean onChangeTipColor(ObservableField<Integer> tipColor, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 32; }
                return true;
        }
        return false;
    }

    public final boolean onChangeWifiItems(ObservableList<WifiItemViewModel> wifiItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 64; }
                return true;
        }
        return false;
    }

    /**
     * Bit 128 reaches every mask that drives the button, the labels and layoutWifi (896, 900 and
     * 903).
     */
    public final boolean onChangeEnabledFlag(ObservableField<Boolean> enabledFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 128; }
                return true;
        }
        return false;
    }

}
