package app.databinding2;

import android.databinding.k_2;
import android.databinding.n_2;
import android.databinding.w_2;
import android.databinding.x_2;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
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
 * full refresh is 512. Bits from 1024 up exist only inside one q() pass.
 */
public class WifiConnectBinding extends ActivityConnectWiredBinding  {

    @p.g0_2
    public static final j_2 sIncludes;
    @p.g0_2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Holds 21 slots, matching the 21 passed to b0 and the indices 0 to 20 read in the
        // constructor. Slot 13 holds the included toolbar layout.
        sIncludes = new j_2(21);
        sIncludes.a(
                0,
                new String[] {"layout_toolbar"},
                new int[] {13},
                new int[] {R.layout.layout_toolbar});
        // Views 14 to 20 are found by id only, and q() never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.lv_wifi, 14);
        sViewsWithIds.put(R.ViewIds.iv_wifi, 15);
        sViewsWithIds.put(R.ViewIds.lv_password, 16);
        sViewsWithIds.put(R.ViewIds.iv_password, 17);
        sViewsWithIds.put(R.ViewIds.lv_1, 18);
        sViewsWithIds.put(R.ViewIds.iv_wifi_1, 19);
        sViewsWithIds.put(R.ViewIds.lv_connect_btn, 20);
    }
    // views
    @p.f0_2
    public final PercentLinearLayout rootLayout;
    @p.f0_2
    public final TextView tvWifiLabel;
    @p.f0_2
    public final TextView tvSsidLabel;
    @p.f0_2
    public final TextView btnConnect;
    @p.f0_2
    public final TextView tvPasswordLabel;
    @p.f0_2
    public final TextView tvConnectTip;
    @p.f0_2
    public final RelativeLayout layoutWifi;
    @p.f0_2
    public final EditText etWifiName;
    @p.f0_2
    public final EditText etPassword;
    @p.f0_2
    public final RelativeLayout layoutPassword;
    // listeners
    public n_2 ssidWatcher = new n_2() {
        @Override
        public void a() {
            // Copies the typed name back into viewModel.ssid. With no view model, or no ssid
            // observable, the text is dropped.
            String ssid = o.f0_2.a(etWifiName);
            WriedConnectViewModel viewModel = WifiConnectBinding.this.viewModel;
            if (viewModel != null) {
                w_2<String> ssidObservable = viewModel.ssid;
                if (ssidObservable != null) {
                    ssidObservable.f(ssid);
                }
            }
        }
    };
    public n_2 passwordWatcher = new n_2() {
        @Override
        public void a() {
            // Follows the same path for the password field into viewModel.password.
            String password = o.f0_2.a(etPassword);
            WriedConnectViewModel viewModel = WifiConnectBinding.this.viewModel;
            if (viewModel != null) {
                w_2<String> passwordObservable = viewModel.password;
                if (passwordObservable != null) {
                    passwordObservable.f(password);
                }
            }
        }
    };
    // bits of the bindings that still have to be evaluated
    public long dirtyFlags = -1;

    public WifiConnectBinding(@p.g0_2 k_2 bindingComponent, @p.f0_2 View root) {
        // The 21 here must equal the sIncludes size and cover every index the other constructor
        // reads.
        this(bindingComponent, root, b0(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public WifiConnectBinding(k_2 bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed slots, cases 0 to 7 in d0.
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
        A0(this.toolbar);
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
        C0(root);
        // Runs last, after every view field is assigned, and requests a full refresh (512).
        Y();
    }

    @Override
    public boolean d0(int localFieldId, Object object, int fieldId) {
        // The slot number must match the one used when the object was registered: password 0, ssid
        // 1, connectingFlag 2, toolbar 3 via A0, and so on up to enabledFlag 7. A mismatch casts
        // to the wrong type or marks the wrong bit. Returns true only when a bit was marked.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((w_2<String>)object, fieldId);
            case 1 :
                return onChangeSsid((w_2<String>)object, fieldId);
            case 2 :
                return onChangeConnectingFlag((w_2<Boolean>)object, fieldId);
            case 3 :
                return onChangeToolbar((IncludeTitleBinding)object, fieldId);
            case 4 :
                return onChangeConnectedFlag((w_2<Boolean>)object, fieldId);
            case 5 :
                return onChangeTipColor((w_2<Integer>)object, fieldId);
            case 6 :
                return onChangeWifiItems((x_2<WifiItemViewModel>)object, fieldId);
            case 7 :
                return onChangeEnabledFlag((w_2<Boolean>)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean V0(int variableId, @p.g0_2 Object variable) {
        boolean isSetVariable = true;
        // Only variable id 3 is accepted. Any other id is ignored and reported with false.
        if (3 == variableId) {
            setViewModel((WriedConnectViewModel)variable);
        }
        else { isSetVariable = false; }
        return isSetVariable;
    }

    @Override
    public void setViewModel(@p.g0_2 WriedConnectViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 256 lies inside every view-model mask (768 and the masks built on it), so a new view
        // model re-evaluates every derived value.
        synchronized (this) { dirtyFlags |= 256; }
        d(3);
        super.q0();
    }

    @Override
    public void B0(@p.g0_2 android.arch.lifecycle.g_2 lifecycleOwner) {
        super.B0(lifecycleOwner);
        this.toolbar.B0(lifecycleOwner);
    }

    @Override
    public boolean W() {
        // Pending work in the included toolbar also counts.
        synchronized (this) { if (dirtyFlags != 0) { return true; } }
        if (this.toolbar.W()) { return true; }
        return false;
    }

    @Override
    public void Y() {
        // This is an assignment, not an OR. Bit 512 alone falls inside every mask, so any earlier
        // bits are already covered.
        synchronized (this) { dirtyFlags = 512; }
        this.toolbar.Y();
        q0();
    }

    @Override
    public void q() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while this pass runs is kept
        // for the next pass instead of lost. The branch bits set below go only into the local copy
        // and never reach the field.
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
        w_2<String> ssidObservable = null;
        String ssid = null;
        boolean ssidEmpty = false;
        // password
        w_2<String> passwordObservable = null;
        String password = null;
        boolean passwordEmpty = false;
        // wifi items
        x_2<WifiItemViewModel> wifiItemObservableList = null;
        am.i_2 wifiItemViewModelBinding = null;
        w_2<Integer> passwordVisibilityObservable = null;
        int arrowIconVisibility = 0;
        // connect status
        w_2<Boolean> connectingFlag = null;
        boolean connectingBool = false;
        int connectBtnText = 0;
        w_2<Boolean> connectedFlag = null;
        boolean connectedBool = false;
        // enable
        w_2<Boolean> enabledFlag = null;
        boolean enabledBool = false;
        boolean notEnabled = false;
        boolean labelsEnabled = false;
        int layoutWifiVisibility = 0;
        boolean enableConectEnabled = false;
        // commands
        i3.b_2<View> signalIconSupportEvt = null;
        i3.b_2<View> connectBtnClickEvt = null;
        i3.b_2<View> signalIconNotSupportEvt = null;
        i3.b_2<ImageView> arrowBoundEvt = null;
        i3.b_2<RecyclerView> deviceViewBoundEvt = null;

        // 1015 is every stored bit except the toolbar's 8.
        if ((dirtyFlags & 1015) != 0) {
            // password
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    passwordObservable = viewModel.password;
                }
                Z0(0, passwordObservable);
                if (passwordObservable != null) {
                    password = passwordObservable.e();
                }
            }
            if ((dirtyFlags & 768) != 0) {
                if (viewModel != null) {
                    toolbarModel = viewModel.self;
                    signalIconSupportEvt = viewModel.signalIconSupportCommand;
                    connectBtnClickEvt = viewModel.connectBtnClickCommand;
                    signalIconNotSupportEvt = viewModel.signalIconNotSupportCommand;
                    arrowBoundEvt = viewModel.arrowBoundCommand;
                    deviceViewBoundEvt = viewModel.deviceViewBoundCommand;
                }
            }
            // ssid
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    ssidObservable = viewModel.ssid;
                }
                Z0(1, ssidObservable);
                if (ssidObservable != null) {
                    ssid = ssidObservable.e();
                }
            }
            // text sizes
            if ((dirtyFlags & 784) != 0) {
                // 784 = 768 + connectedFlag 16. The label, content and tip sizes below all switch
                // on the connected state.
                if (viewModel != null) {
                    connectedFlag = viewModel.connectedFlag;
                }
                Z0(4, connectedFlag);
                connectedBool = y0(connectedFlag != null ? connectedFlag.e() : null);
                if (viewModel != null) {
                    labelSize = viewModel.getDimensionPxPadded(connectedBool, R.dimen.dimen_14sp);
                    contentSize = viewModel.getDimensionPxPadded(connectedBool, R.dimen.dimen_18sp);
                    tipColor = viewModel.getDimensionPxPadded(connectedBool, R.dimen.connect_tip);
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    passwordVisibilityObservable = viewModel.passwordLayoutVisibility;
                }
                Z0(5, passwordVisibilityObservable);
                arrowIconVisibility = v0(passwordVisibilityObservable != null ? passwordVisibilityObservable.e() : null);
            }
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    wifiItemViewModelBinding = viewModel.wifiItemBinding;
                    wifiItemObservableList = viewModel.wifiItems;
                }
                a1(6, wifiItemObservableList);
            }
            // enable
            if ((dirtyFlags & 903) != 0) {
                // 903 = 768 + enabledFlag 128 + connectingFlag 4 + ssid 2 + password 1. Together
                // these are every input of the connect button's enabled state.
                if (viewModel != null) {
                    enabledFlag = viewModel.enabledFlag;
                }
                Z0(7, enabledFlag);
                enabledBool = y0(enabledFlag != null ? enabledFlag.e() : null);
                // The bit pairs set here (1024/2048, 4194304/8388608, 262144/524288) record which
                // branch enabledBool took. Later blocks use them to decide whether to read
                // connectingFlag.
                if ((dirtyFlags & 896) != 0) {
                    if (enabledBool) { dirtyFlags |= 2048; }
                    else { dirtyFlags |= 1024; }
                }
                if ((dirtyFlags & 900) != 0) {
                    if (enabledBool) { dirtyFlags |= 8388608; }
                    else { dirtyFlags |= 4194304; }
                }
                notEnabled = !enabledBool;
                if ((dirtyFlags & 903) != 0) {
                    if (notEnabled) { dirtyFlags |= 524288; }
                    else { dirtyFlags |= 262144; }
                }
                if ((dirtyFlags & 896) != 0) {
                    labelsEnabled = y0(notEnabled);
                    layoutWifiVisibility = enabledBool ? View.VISIBLE : View.GONE;
                }
            }
        }

        // connect
        if ((dirtyFlags & 8650752) != 0) {
            // 8650752 = 8388608 + 262144. Both bits are set only when enabledBool is true, so
            // connectingFlag is read only on an enabled screen.
            if (viewModel != null) {
                connectingFlag = viewModel.connectingFlag;
            }
            Z0(2, connectingFlag);
            connectingBool = y0(connectingFlag != null ? connectingFlag.e() : null);
            // Bit 8388608 is set only under the 900 mask, so the button text is chosen only when
            // its own inputs changed.
            if ((dirtyFlags & 8388608) != 0) {
                if (connectingBool) { dirtyFlags |= 2097152; }
                else { dirtyFlags |= 1048576; }
            }
            if ((dirtyFlags & 8388608) != 0) {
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
            // From here on, connectingBool means "disabled or connecting", since either one blocks
            // the button.
            if (notEnabled) { connectingBool = true; }
            if ((dirtyFlags & 903) != 0) {
                if (connectingBool) { dirtyFlags |= 131072; }
                else { dirtyFlags |= 65536; }
            }
        } else {
            // Nothing relevant changed. Every later use of this value is guarded by 903.
            connectingBool = false;
        }
        if ((dirtyFlags & 900) != 0) {
            // A disabled screen overrides both other texts. With enabled false the text is
            // tv_no_connect. With enabled true and connecting true it is tv_connecting_content.
            if (!enabledBool) { connectBtnText = R.string.tv_no_connect; }
        } else {
            // This value is never applied, because setText runs only under the same 900 mask.
            connectBtnText = 0;
        }
        // ssid
        if ((dirtyFlags & 65536) != 0) {
            // Bit 65536 is set only when the screen is enabled and not connecting, so ssid is read
            // only then.
            if (viewModel != null) {
                ssidObservable = viewModel.ssid;
            }
            Z0(1, ssidObservable);
            if (ssidObservable != null) {
                ssid = ssidObservable.e();
            }
            ssidEmpty = TextUtils.isEmpty(ssid);
        }
        if ((dirtyFlags & 903) != 0) {
            // A blocked screen counts as an empty ssid, so the chain below ends with the button
            // disabled.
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
            // Bit 4096 means the ssid was not empty, and only then is the password read.
            if (viewModel != null) {
                passwordObservable = viewModel.password;
            }
            Z0(0, passwordObservable);
            if (passwordObservable != null) {
                password = passwordObservable.e();
            }
            passwordEmpty = TextUtils.isEmpty(password);
        }
        if ((dirtyFlags & 903) != 0) {
            if (ssidEmpty) { passwordEmpty = true; }
            if ((dirtyFlags & 903) != 0) {
                if (passwordEmpty) { dirtyFlags |= 32768; }
                else { dirtyFlags |= 16384; }
            }
            // The button is enabled only when the screen is enabled, not connecting, and both ssid
            // and password are non-empty. Example: enabled, idle, ssid "x", password "" leaves the
            // button disabled.
            enableConectEnabled = !passwordEmpty;
        }

        // Commands and the toolbar model change only with the view model or a full refresh.
        // signalIcon2 receives both arrowBoundEvt and signalIconNotSupportEvt.
        if ((dirtyFlags & 768) != 0) {
            this.toolbar.setModel(toolbarModel);
            q3.b_2.b(this.signalIcon1, signalIconSupportEvt, false);
            q3.b_2.e(this.signalIcon2, arrowBoundEvt);
            q3.b_2.b(this.signalIcon2, signalIconNotSupportEvt, false);
            q3.b_2.b(this.btnConnect, connectBtnClickEvt, false);
            q3.b_2.e(this.deviceRecycler, deviceViewBoundEvt);
        }
        // The labels take the opposite of enabledBool and the tip takes enabledBool itself. The
        // wifi layout is GONE while the screen is disabled.
        if ((dirtyFlags & 896) != 0) {
            this.tvWifiLabel.setEnabled(labelsEnabled);
            this.tvPasswordLabel.setEnabled(labelsEnabled);
            this.tvConnectTip.setEnabled(enabledBool);
            this.layoutWifi.setVisibility(layoutWifiVisibility);
        }
        if ((dirtyFlags & 784) != 0) {
            o.f0_2.B(this.tvWifiLabel, tipColor);
            o.f0_2.B(this.tvSsidLabel, labelSize);
            o.f0_2.B(this.btnConnect, contentSize);
            o.f0_2.B(this.tvPasswordLabel, tipColor);
            o.f0_2.B(this.tvConnectTip, tipColor);
            o.f0_2.B(this.etWifiName, labelSize);
            o.f0_2.B(this.etPassword, labelSize);
        }
        // The ssid goes to both the label and the editable name field.
        if ((dirtyFlags & 770) != 0) {
            o.f0_2.A(this.tvSsidLabel, ssid);
            o.f0_2.A(this.etWifiName, ssid);
        }
        if ((dirtyFlags & 903) != 0) {
            this.btnConnect.setEnabled(enableConectEnabled);
        }
        if ((dirtyFlags & 900) != 0) {
            this.btnConnect.setText(connectBtnText);
        }
        // The text watchers and the recycler setup are attached only on a full refresh, so they
        // are not added again on every change.
        if ((dirtyFlags & 512) != 0) {
            // listener
            o.f0_2.C(this.etWifiName, null, null, null, this.ssidWatcher);
            o.f0_2.C(this.etPassword, null, null, null, this.passwordWatcher);
            am.f_2.b(this.deviceRecycler, am.j_2.a(1));
        }
        if ((dirtyFlags & 769) != 0) {
            o.f0_2.A(this.etPassword, password);
        }
        if ((dirtyFlags & 800) != 0) {
            this.layoutPassword.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 832) != 0) {
            am.f_2.a(this.deviceRecycler, wifiItemViewModelBinding, wifiItemObservableList, null, null, null);
        }
        // The toolbar is passed on every pass, whatever bits were set.
        s(this.toolbar);
    }

    /**
     * Only field id 0 marks the ssid bit 2. Other ids return false and leave nothing pending. The
     * handlers below follow the same pattern, each with its own bit.
     */
    public final boolean onChangeSsid(w_2<String> ssidObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 2; }
                return true;
        }
        return false;
    }

    public final boolean onChangePassword(w_2<String> passwordObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 1; }
                return true;
        }
        return false;
    }

    public final boolean onChangeConnectingFlag(w_2<Boolean> connectingFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 4; }
                return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(IncludeTitleBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 8; }
                return true;
        }
        return false;
    }

    public final boolean onChangeConnectedFlag(w_2<Boolean> connectedFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 16; }
                return true;
        }
        return false;
    }

    /**
     * Registered for passwordLayoutVisibility (slot 5). Bit 32 drives the password layout's
     * visibility.
     */
    public final boolean onChangeTipColor(w_2<Integer> tipColor, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 32; }
                return true;
        }
        return false;
    }

    public final boolean onChangeWifiItems(x_2<WifiItemViewModel> wifiItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 64; }
                return true;
        }
        return false;
    }

    public final boolean onChangeEnabledFlag(w_2<Boolean> enabledFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) { dirtyFlags |= 128; }
                return true;
        }
        return false;
    }

}
