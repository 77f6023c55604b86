/*
 * Assigns a FirmwareStatusManager and an EventBus into the list fragment's public fields.
 * injectMembers pulls both from stored Providers, while the static setters take ready values; the
 * component implementation calls only the setters.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;
import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

public final class SDCardSettingListFragmentMembersInjector implements MembersInjector<SDCardSettingListFragment> {
    public final Provider<FirmwareStatusManager> cameraServiceProvider;

    public final Provider<EventBus> eventBusProvider;

    public SDCardSettingListFragmentMembersInjector(Provider<FirmwareStatusManager> cameraServiceProvider, Provider<EventBus> eventBusProvider) {
        this.cameraServiceProvider = cameraServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(SDCardSettingListFragment instance) {
        // Each injection calls get on both providers, so the fragment receives whatever instance
        // each provider returns at that moment.
        injectCameraService(instance, cameraServiceProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static MembersInjector<SDCardSettingListFragment> create(Provider<FirmwareStatusManager> cameraServiceProvider, Provider<EventBus> eventBusProvider) {
        return new SDCardSettingListFragmentMembersInjector(cameraServiceProvider, eventBusProvider);
    }

    /**
     * Plain field assignment with no null check, so a null argument leaves the field null.
     */
    public static void injectCameraService(SDCardSettingListFragment instance,
            FirmwareStatusManager cameraService) {
        instance.cameraService = cameraService;
    }

    public static void injectEventBus(SDCardSettingListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
