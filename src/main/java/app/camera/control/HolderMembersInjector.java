/*
 * Dagger members injector for CameraControlPresenterImpl that writes four fields: droneManager,
 * cameraManager, eventBus and appSettings. injectMembers takes one value from each Provider.
 * HolderComponentImpl skips the Providers and calls the static setters with values from the app
 * component, so both paths end in the same four assignments.
 */
package app.camera.control;

import app.control.ControlRequester;
import app.drone.core.DroneManager;
import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class HolderMembersInjector implements MembersInjector<CameraControlPresenterImpl> {

    public final Provider<DroneManager> modelProvider;
    public final Provider<FirmwareStatusManager> presenterProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<ControlRequester> cacheProvider;

    public HolderMembersInjector(Provider<DroneManager> modelProvider,
                                 Provider<FirmwareStatusManager> presenterProvider,
                                 Provider<EventBus> eventBusProvider,
                                 Provider<ControlRequester> cacheProvider) {
        this.modelProvider = modelProvider;
        this.presenterProvider = presenterProvider;
        this.eventBusProvider = eventBusProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(CameraControlPresenterImpl instance) {
        // Each call writes a separate field, so their order carries no dependency.
        injectModel(instance, modelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectCache(instance, cacheProvider.get());
    }

    public static MembersInjector<CameraControlPresenterImpl> create(Provider<DroneManager> modelProvider,
                                                                     Provider<FirmwareStatusManager> presenterProvider,
                                                                     Provider<EventBus> eventBusProvider,
                                                                     Provider<ControlRequester> cacheProvider) {
        return new HolderMembersInjector(modelProvider, presenterProvider, eventBusProvider, cacheProvider);
    }

    public static void injectModel(CameraControlPresenterImpl instance, DroneManager droneManager) {
        instance.droneManager = droneManager;
    }

    /**
     * The FirmwareStatusManager is stored in cameraManager.
     */
    public static void injectPresenter(CameraControlPresenterImpl instance, FirmwareStatusManager firmwareStatusManager) {
        instance.cameraManager = firmwareStatusManager;
    }

    public static void injectEventBus(CameraControlPresenterImpl instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The ControlRequester is stored in appSettings.
     */
    public static void injectCache(CameraControlPresenterImpl instance, ControlRequester cache) {
        instance.appSettings = cache;
    }
}
