/*
 * Writes the two manager fields of F1UpdataActivity. injectMembers reads a value from each
 * provider, first the FirmwareStatusManager and then the StationManager, and hands them to the
 * static setters. DaggerF1UpdataComponent calls those setters directly with values from
 * AppComponent and does not use the providers at all.
 */
package com.evmedor.seltalio.data.updata;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class F1UpdataActivity_MembersInjector implements MembersInjector<F1UpdataActivity> {
    public final Provider<FirmwareStatusManager> doryFirmwareViewModelProvider;
    public final Provider<StationManager> f1FirmwareViewModelProvider;

    public F1UpdataActivity_MembersInjector(Provider<FirmwareStatusManager> doryFirmwareViewModelProvider, Provider<StationManager> f1FirmwareViewModelProvider) {
        this.doryFirmwareViewModelProvider = doryFirmwareViewModelProvider;
        this.f1FirmwareViewModelProvider = f1FirmwareViewModelProvider;
    }

    public static MembersInjector<F1UpdataActivity> create(Provider<FirmwareStatusManager> doryFirmwareViewModelProvider, Provider<StationManager> f1FirmwareViewModelProvider) {
        return new F1UpdataActivity_MembersInjector(doryFirmwareViewModelProvider, f1FirmwareViewModelProvider);
    }

    @Override
    public void injectMembers(F1UpdataActivity instance) {
        // get() is called on every injection; whether that yields a new or a shared instance is up
        // to the provider.
        injectPresenter(instance, doryFirmwareViewModelProvider.get());
        injectHelper(instance, f1FirmwareViewModelProvider.get());
    }

    public static void injectPresenter(F1UpdataActivity instance, FirmwareStatusManager presenter) {
        // The assignment reaches the field directly from another class, so F1UpdataActivity must
        // keep these fields non-private and in this package.
        instance.doryFirmwareViewModel = presenter;
    }

    public static void injectHelper(F1UpdataActivity instance, StationManager helper) {
        instance.f1FirmwareViewModel = helper;
    }
}
