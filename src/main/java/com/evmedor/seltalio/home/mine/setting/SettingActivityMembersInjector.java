/*
 * Assigns SettingActivity's two @Inject fields. injectMembers pulls one instance from each
 * Provider on every call and sets loginManager, then deviceManager. The static inject methods make
 * the same assignments with instances supplied directly, which is how DaggerSettingComponent uses
 * them without creating this class.
 */
package com.evmedor.seltalio.home.mine.setting;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<FirmwareStatusManager> loginManagerProvider;
    private final Provider<StationManager> deviceManagerProvider;

    public SettingActivityMembersInjector(Provider<FirmwareStatusManager> loginManagerProvider, Provider<StationManager> deviceManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        injectLoginManager(instance, loginManagerProvider.get());
        injectDeviceManager(instance, deviceManagerProvider.get());
    }

    public static MembersInjector<SettingActivity> create(Provider<FirmwareStatusManager> loginManagerProvider, Provider<StationManager> deviceManagerProvider) {
        return new SettingActivityMembersInjector(loginManagerProvider, deviceManagerProvider);
    }

    /**
     * Writes straight to the public field without a null check; DaggerSettingComponent checks for
     * null before calling.
     */
    public static void injectLoginManager(SettingActivity instance, FirmwareStatusManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectDeviceManager(SettingActivity instance, StationManager deviceManager) {
        instance.deviceManager = deviceManager;
    }
}
