/*
 * Dagger members injector that fills three fields of a LiteControlOperationViewModel from
 * providers. On every call, injectMembers asks each provider for a value and assigns them in
 * order: the event bus, the DroneManager into droneManager, and the StationManager into droneApi.
 * Each static inject method does one assignment and can be used on its own. Because the view model
 * lives in another package, the fields they write must be public.
 */
package app.injection;

import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;

import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LiteControlOperationViewModelInjector implements MembersInjector<LiteControlOperationViewModel> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<DroneManager> repositoryProvider;

    public final Provider<StationManager> serviceProvider;

    public LiteControlOperationViewModelInjector(Provider<EventBus> eventBusProvider, Provider<DroneManager> repositoryProvider, Provider<StationManager> serviceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Each call fetches values from the providers again, so provider scope decides whether
     * instances are shared between view models.
     */
    @Override
    public void injectMembers(LiteControlOperationViewModel instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectService(instance, serviceProvider.get());
    }

    public static MembersInjector<LiteControlOperationViewModel> create(Provider<EventBus> eventBusProvider, Provider<DroneManager> repositoryProvider, Provider<StationManager> serviceProvider) {
        return new LiteControlOperationViewModelInjector(eventBusProvider, repositoryProvider, serviceProvider);
    }

    public static void injectRepository(LiteControlOperationViewModel instance, DroneManager repository) {
        instance.droneManager = repository;
    }

    public static void injectService(LiteControlOperationViewModel instance, StationManager service) {
        instance.droneApi = service;
    }

    public static void injectEventBus(LiteControlOperationViewModel instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

}
