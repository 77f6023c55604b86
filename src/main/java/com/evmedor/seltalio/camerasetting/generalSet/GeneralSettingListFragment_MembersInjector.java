/*
 * Writes GeneralSettingListFragment's injected FirmwareStatusManager and EventBus in one of two
 * ways. injectMembers takes them from the Providers given at construction. The static inject
 * methods take values passed in, and the component calls them directly without any Provider.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GeneralSettingListFragment_MembersInjector implements MembersInjector<GeneralSettingListFragment> {
    public final Provider<EventBus> eventBusProvider;
    public final Provider<FirmwareStatusManager> repositoryProvider;

    /**
     * The constructor takes the repository provider first and the event bus provider second, and
     * create uses the same order.
     */
    public GeneralSettingListFragment_MembersInjector(Provider<FirmwareStatusManager> repositoryProvider, Provider<EventBus> eventBusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GeneralSettingListFragment> create(Provider<FirmwareStatusManager> repositoryProvider, Provider<EventBus> eventBusProvider) {
        return new GeneralSettingListFragment_MembersInjector(repositoryProvider, eventBusProvider);
    }

    public static void injectRepository(GeneralSettingListFragment instance, FirmwareStatusManager repository) {
        // The FirmwareStatusManager lands in the fragment's cameraRepository field, which the 5G
        // toggle checks for a connection.
        instance.cameraRepository = repository;
    }

    public static void injectEventBus(GeneralSettingListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    @Override
    public void injectMembers(GeneralSettingListFragment instance) {
        // The repository is written before the event bus, each from a fresh Provider.get call.
        injectRepository(instance, this.repositoryProvider.get());
        injectEventBus(instance, this.eventBusProvider.get());
    }
}
