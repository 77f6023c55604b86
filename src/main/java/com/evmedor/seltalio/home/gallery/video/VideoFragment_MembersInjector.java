/*
 * Sets VideoFragment's injected fields. injectMembers pulls one instance from each Provider given
 * at construction and passes it to the static setters. The component instead calls those setters
 * directly with values from the AppComponent, without going through providers.
 */
package com.evmedor.seltalio.home.gallery.video;

import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
    private final Provider<FirmwareStatusManager> firmwareStatusManagerProvider;
    private final Provider<EventBus> eventBusProvider;


    public VideoFragment_MembersInjector(Provider<FirmwareStatusManager> firmwareStatusManagerProvider,
                                         Provider<EventBus> eventBusProvider) {
        this.firmwareStatusManagerProvider = firmwareStatusManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<VideoFragment> create(Provider<FirmwareStatusManager> firmwareStatusManagerProvider, Provider<EventBus> eventBusProvider) {
        return new VideoFragment_MembersInjector(firmwareStatusManagerProvider, eventBusProvider);

    }

    @Override
    public void injectMembers(VideoFragment videoFragment) {
        // Each call asks the providers again, so whether fragments share instances depends on what
        // the providers return.
        injectFirmwareStatusManager(videoFragment, firmwareStatusManagerProvider.get());
        injectEventBus(videoFragment, eventBusProvider.get());
    }


    /**
     * These static setters write the fields directly, so firmwareStatusManager and eventBus
     * cannot be private.
     */
    public static void injectFirmwareStatusManager(VideoFragment videoFragment, FirmwareStatusManager firmwareStatusManager) {
        // Assigns without a null check, so a null argument is stored as is.
        videoFragment.firmwareStatusManager = firmwareStatusManager;
    }

    public static void injectEventBus(VideoFragment videoFragment, EventBus eventBus) {
        videoFragment.eventBus = eventBus;
    }
}
