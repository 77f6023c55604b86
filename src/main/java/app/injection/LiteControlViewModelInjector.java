/*
 * Dagger members injector for LiteControlViewModel that fills three public fields from providers.
 * Every time it runs, injectMembers pulls one value from each provider and assigns them in the
 * order event bus, DroneManager, StationManager. The DroneManager goes into droneManager and the
 * StationManager into flightService. The static create and inject methods let component code build
 * the injector or set a single field directly.
 */
package app.injection;

import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;

import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LiteControlViewModelInjector implements MembersInjector<LiteControlViewModel> {
    public final Provider<EventBus> eventBusProvider;
    public final Provider<DroneManager> repositoryProvider;
    public final Provider<StationManager> serviceProvider;

    /**
     * Stores the providers only; none of them is called during construction.
     */
    public LiteControlViewModelInjector(Provider<EventBus> eventBusProvider,
                                        Provider<DroneManager> repositoryProvider,
                                        Provider<StationManager> serviceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The providers are asked only here, so calling injectMembers twice may replace the fields
     * with new instances, depending on provider scope.
     */
    @Override
    public void injectMembers(LiteControlViewModel instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectService(instance, serviceProvider.get());
    }

    public static MembersInjector<LiteControlViewModel> create(Provider<EventBus> eventBusProvider,
                                                               Provider<DroneManager> repositoryProvider,
                                                               Provider<StationManager> serviceProvider) {
        return new LiteControlViewModelInjector(eventBusProvider, repositoryProvider, serviceProvider);
    }

    public static void injectRepository(LiteControlViewModel instance, DroneManager repository) {
        instance.droneManager = repository;
    }

    public static void injectService(LiteControlViewModel instance, StationManager service) {
        instance.flightService = service;
    }

    public static void injectEventBus(LiteControlViewModel instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

}
