/*
 * Dagger members injector for LiteControlRockerViewModel that sets four fields from four
 * providers. Per call, injectMembers fetches one value from each provider and assigns them in the
 * order event bus, DroneManager, StationManager, CenterLinkPresenter. The field names do not
 * follow the types: the DroneManager goes into droneController and the StationManager into
 * cameraManager. Each static inject method writes one field of the view model, which must be
 * public because the class sits in another package.
 */
package app.injection;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.lite.viewmodel.LiteControlRockerViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;

import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LiteControlRockerViewModelInjector implements MembersInjector<LiteControlRockerViewModel> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<DroneManager> repositoryProvider;

    public final Provider<StationManager> serviceProvider;

    public final Provider<CenterLinkPresenter> presenterProvider;


    /**
     * Only the providers are kept, so nothing is created until injectMembers runs.
     */
    public LiteControlRockerViewModelInjector(Provider<EventBus> eventBusProvider,
                                              Provider<DroneManager> repositoryProvider,
                                              Provider<StationManager> serviceProvider,
                                              Provider<CenterLinkPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LiteControlRockerViewModel instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectService(instance, serviceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point for building the injector; its parameter order matches the constructor.
     */
    public static MembersInjector<LiteControlRockerViewModel> create(Provider<EventBus> eventBusProvider,
                                                                     Provider<DroneManager> repositoryProvider,
                                                                     Provider<StationManager> serviceProvider,
                                                                     Provider<CenterLinkPresenter> presenterProvider) {
        return new LiteControlRockerViewModelInjector(eventBusProvider, repositoryProvider, serviceProvider, presenterProvider);
    }

    public static void injectRepository(LiteControlRockerViewModel instance, DroneManager repository) {
        instance.droneController = repository;
    }

    public static void injectService(LiteControlRockerViewModel instance, StationManager service) {
        instance.cameraManager = service;
    }

    public static void injectEventBus(LiteControlRockerViewModel instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Stores the CenterLinkPresenter exactly as given, with no null check.
     */
    public static void injectPresenter(LiteControlRockerViewModel instance, CenterLinkPresenter presenter) {
        instance.centerLinkPresenter = presenter;
    }
}
