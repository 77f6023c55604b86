/*
 * One row of the wired-connection network list. It holds a StatusMessage in an observable field
 * for binding, and its guarded connect command passes the row's message text to the owning
 * WriedConnectViewModel's selectSsid.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.databinding.ObservableField;

import app.model2.StatusMessage;
import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.base.VMBaseItemViewModel;

public class WifiItemViewModel extends VMBaseItemViewModel<WriedConnectViewModel> {
    public ObservableField<StatusMessage> wifiInfo = new ObservableField<>(new StatusMessage());
    public GuardedAction connectCommand = new GuardedAction (new BindingAction() {
        @Override
        public void call() {
            // The hint entry cannot be selected, only real networks
            if (!wifiInfo.get().isEnabled()) {
                viewModel.selectSsid(wifiInfo.get().getMessage());
            }

        }
    });

    /**
     * The connect command dereferences wifiInfo.get(), so callers must pass a non-null message
     * here.
     */
    public WifiItemViewModel(WriedConnectViewModel viewModel, StatusMessage wifiInfo) {
        super(viewModel);
        this.wifiInfo.set(wifiInfo);
    }
}
