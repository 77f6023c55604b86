/*
 * Creates FirmwareStatusManager objects for injection by reading each of the three providers once
 * per get() call. The manager's own constructor already injects itself from App.getAppComponent(),
 * so the setters here run second and overwrite those three fields with the provider values.
 */
package seltalio.firmware;

import app.control.ControlRequester;
import app.netcode.NetcodePresenter;
import dagger.internal.Factory;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class FirmwareStatusManager_Factory implements Factory<FirmwareStatusManager> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<NetcodePresenter> cameraApiProvider;

    public final Provider<ControlRequester> upgradeManagerProvider;

    public FirmwareStatusManager_Factory(Provider<EventBus> eventBusProvider,
            Provider<NetcodePresenter> cameraApiProvider,
            Provider<ControlRequester> upgradeManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.cameraApiProvider = cameraApiProvider;
        this.upgradeManagerProvider = upgradeManagerProvider;
    }

    @Override
    public FirmwareStatusManager get() {
        // Makes a new manager on every call and keeps none itself.
        return newInstance(eventBusProvider, cameraApiProvider, upgradeManagerProvider);
    }

    public static FirmwareStatusManager_Factory create(Provider<EventBus> eventBusProvider,
            Provider<NetcodePresenter> cameraApiProvider,
            Provider<ControlRequester> upgradeManagerProvider) {
        return new FirmwareStatusManager_Factory(eventBusProvider, cameraApiProvider, upgradeManagerProvider);
    }

    /**
     * No setter runs here, but the constructor's own component injection still fills all three
     * fields.
     */
    public static FirmwareStatusManager newInstance() {
        return new FirmwareStatusManager();
    }

    public static FirmwareStatusManager newInstance(Provider<EventBus> eventBusProvider,
            Provider<NetcodePresenter> cameraApiProvider,
            Provider<ControlRequester> upgradeManagerProvider) {
        // By this point eventBus, cameraApi and upgradeManager already hold the constructor's
        // values; the next three lines replace them.
        FirmwareStatusManager instance = new FirmwareStatusManager();
        FirmwareStatusManager_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        FirmwareStatusManager_MembersInjector.injectCameraApi(instance, cameraApiProvider.get());
        FirmwareStatusManager_MembersInjector.injectUpgradeManager(instance, upgradeManagerProvider.get());
        return instance;
    }
}
