/*
 * Dagger members injector for LiteControlTitleViewModel, which needs only an event bus and a
 * StationManager. Per call, injectMembers gets one value from each provider and assigns the event
 * bus first. The StationManager is stored in the field named droneManager; no DroneManager is
 * involved here.
 */
package app.injection;

import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LiteControlTitleViewModelInjector implements MembersInjector<LiteControlTitleViewModel> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<StationManager> serviceProvider;


    public LiteControlTitleViewModelInjector(Provider<EventBus> eventBusProvider, Provider<StationManager> serviceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(LiteControlTitleViewModel instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectService(instance, serviceProvider.get());
    }

    public static MembersInjector<LiteControlTitleViewModel> create(Provider<EventBus> eventBusProvider, Provider<StationManager> serviceProvider) {
        return new LiteControlTitleViewModelInjector(eventBusProvider, serviceProvider);
    }

    /**
     * Writes a public field across packages; the field named droneManager holds a StationManager.
     */
    public static void injectService(LiteControlTitleViewModel instance, StationManager service) {
        instance.droneManager = service;
    }

    public static void injectEventBus(LiteControlTitleViewModel instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

}
