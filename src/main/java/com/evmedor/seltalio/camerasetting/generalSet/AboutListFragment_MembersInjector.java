/*
 * Fills an AboutListFragment's two injected fields, a DroneManager and a FirmwareStatusManager, in
 * one of two ways. injectMembers pulls each value from the Provider given at construction. The
 * static inject methods take values the caller already holds, and a component calls them directly.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import app.drone.core.DroneManager;
import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

public final class AboutListFragment_MembersInjector implements MembersInjector<AboutListFragment> {
    public final Provider<DroneManager> presenterProvider;
    public final Provider<FirmwareStatusManager> repositoryProvider;

    public AboutListFragment_MembersInjector(Provider<DroneManager> presenterProvider, Provider<FirmwareStatusManager> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AboutListFragment> create(Provider<DroneManager> presenterProvider, Provider<FirmwareStatusManager> repositoryProvider) {
        return new AboutListFragment_MembersInjector(presenterProvider, repositoryProvider);
    }

    /**
     * The FirmwareStatusManager goes into the fragment's field named cameraManager.
     */
    public static void injectRepository(AboutListFragment instance, FirmwareStatusManager repository) {
        instance.cameraManager = repository;
    }

    /**
     * The DroneManager goes into the fragment's droneManager field.
     */
    public static void injectPresenter(AboutListFragment instance, DroneManager presenter) {
        instance.droneManager = presenter;
    }

    @Override
    public void injectMembers(AboutListFragment instance) {
        // The presenter is set before the repository, and each call asks its Provider afresh.
        injectPresenter(instance, this.presenterProvider.get());
        injectRepository(instance, this.repositoryProvider.get());
    }
}
