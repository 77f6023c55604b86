package com.evmedor.seltalio.home.gallery.video;

import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets VideoFragment's injected fields by calling each provider once per injectMembers call.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
    private final Provider<FirmwareStatusManager> presenterProvider;
    private final Provider<EventBus> eventBusProvider;


    public VideoFragment_MembersInjector(Provider<FirmwareStatusManager> presenterProvider,
                                         Provider<EventBus> eventBusProvider) {
        this.presenterProvider = presenterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<VideoFragment> create(Provider<FirmwareStatusManager> presenterProvider, Provider<EventBus> eventBusProvider) {
        return new VideoFragment_MembersInjector(presenterProvider, eventBusProvider);

    }

    @Override
    public void injectMembers(VideoFragment photoFragment) {
        injectPresenter(photoFragment, presenterProvider.get());
        injectEventBus(photoFragment, eventBusProvider.get());
    }


    /**
     * These static setters write the fields directly, so presenter6 and eventBus cannot be
     * private.
     */
    public static void injectPresenter(VideoFragment photoFragment, FirmwareStatusManager presenter6) {
        photoFragment.presenter6 = presenter6;
    }

    public static void injectEventBus(VideoFragment photoFragment, EventBus eventBus) {
        photoFragment.eventBus = eventBus;
    }
}
