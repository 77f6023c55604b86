/*
 * One row of the wireless-connection network list. Its guarded connect command hands the row's
 * message text, an SSID, to WirelesConnectViewModel.selectWifi, which stores it in the ssid field
 * and slides the list closed.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.databinding.ObservableField;

import app.model2.StatusMessage;
import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.base.VMBaseItemViewModel;

public class WifiItemWirelesViewModel extends VMBaseItemViewModel<WirelesConnectViewModel> {
    public ObservableField<StatusMessage> wifiInfo = new ObservableField<>(new StatusMessage());
    public GuardedAction connectCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // The hint entry cannot be selected, only real networks
            if (!wifiInfo.get().isEnabled()) {
                viewModel.selectWifi(wifiInfo.get().getMessage());
            }

        }
    });

    /**
     * WirelesConnectViewModel.addWifiItem builds every row with StatusMessage(indicator, value).
     */
    public WifiItemWirelesViewModel(WirelesConnectViewModel viewModel, StatusMessage wifiInfo) {
        super(viewModel);
        this.wifiInfo.set(wifiInfo);
    }
}
