/*
 * Dagger members injector that fills five fields of a FishFinderPresenter: the drone manager, the
 * station manager, the event bus, the fishing spot manager and the CenterLink presenter.
 * injectMembers pulls one value from each Provider and hands it to a static setter.
 * OverlayComponentImpl calls the same static setters directly with values from the app component,
 * so both injection paths end in the same field writes.
 */
package app.camera.control;

import app.drone.core.DroneManager;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import dagger.MembersInjector;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CenterLinkMembersInjector implements MembersInjector<FishFinderPresenter> {

    /**
     * Provider.get is called once per injectMembers call, so each injection gets whatever instance
     * the provider supplies at that moment.
     */
    public final Provider<DroneManager> modelProvider;
    public final Provider<StationManager> viewModelProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<FishingSpotManager> fishingSpotProvider;
    public final Provider<CenterLinkPresenter> presenterProvider;

    public CenterLinkMembersInjector(Provider<DroneManager> modelProvider,
                                     Provider<StationManager> viewModelProvider,
                                     Provider<EventBus> eventBusProvider,
                                     Provider<FishingSpotManager> fishingSpotProvider,
                                     Provider<CenterLinkPresenter> presenterProvider) {
        this.modelProvider = modelProvider;
        this.viewModelProvider = viewModelProvider;
        this.eventBusProvider = eventBusProvider;
        this.fishingSpotProvider = fishingSpotProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FishFinderPresenter instance) {
        // Each of the five calls writes a different field, so their order carries no dependency.
        injectModel(instance, modelProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectSpotManager(instance, fishingSpotProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<FishFinderPresenter> create(Provider<DroneManager> modelProvider,
                                                              Provider<StationManager> viewModelProvider,
                                                              Provider<EventBus> eventBusProvider,
                                                              Provider<FishingSpotManager> fishingSpotProvider,
                                                              Provider<CenterLinkPresenter> presenterProvider) {
        return new CenterLinkMembersInjector(modelProvider, viewModelProvider, eventBusProvider, fishingSpotProvider, presenterProvider);
    }

    public static void injectModel(FishFinderPresenter instance, DroneManager droneManager) {
        instance.droneManager = droneManager;
    }

    /**
     * The StationManager is stored in dataManager.
     */
    public static void injectViewModel(FishFinderPresenter instance, StationManager stationManager) {
        instance.dataManager = stationManager;
    }

    public static void injectSpotManager(FishFinderPresenter instance, FishingSpotManager spotManager) {
        instance.spotManager = spotManager;
    }

    public static void injectEventBus(FishFinderPresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The sensorInfo argument is stored in centerLinkPresenter.
     */
    public static void injectPresenter(FishFinderPresenter instance, CenterLinkPresenter sensorInfo) {
        instance.centerLinkPresenter = sensorInfo;
    }
}
