/*
 * Fills the two injected fields of UpgradeListActivity from providers. injectMembers calls get on
 * each provider, the FirmwareStatusManager first and then the StationManager, and writes the
 * results straight into the activity's fields.
 */
package com.evmedor.seltalio.upgrade;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class UpgradeListActivity_MembersInjector implements MembersInjector<UpgradeListActivity> {
    /**
     * Supplies the value written to the activity's viewModel field; the provider below supplies
     * its firmwareStore field.
     */
    private final Provider<FirmwareStatusManager> viewModelProvider;
    private final Provider<StationManager> firmwareStoreProvider;

    public UpgradeListActivity_MembersInjector(Provider<FirmwareStatusManager> viewModelProvider, Provider<StationManager> firmwareStoreProvider) {
        this.viewModelProvider = viewModelProvider;
        this.firmwareStoreProvider = firmwareStoreProvider;
    }

    @Override
    public void injectMembers(UpgradeListActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectFirmwareStore(instance, firmwareStoreProvider.get());
    }

    public static MembersInjector<UpgradeListActivity> create(Provider<FirmwareStatusManager> viewModelProvider, Provider<StationManager> firmwareStoreProvider) {
        return new UpgradeListActivity_MembersInjector(viewModelProvider, firmwareStoreProvider);
    }

    /**
     * These static helpers each write one field and can be used without a provider; they assign
     * whatever is passed, including null.
     */
    public static void injectViewModel(UpgradeListActivity instance, FirmwareStatusManager viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectFirmwareStore(UpgradeListActivity instance, StationManager firmwareStore) {
        instance.firmwareStore = firmwareStore;
    }
    
}
