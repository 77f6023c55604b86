/*
 * Sets FirmwareStatusManager's eventBus, cameraApi and upgradeManager. injectMembers pulls one
 * value from each provider and passes it to the matching static setter.
 * DaggerFirmwareStatusComponent and FirmwareStatusManager_Factory call the static setters directly
 * with values they already have.
 */
package seltalio.firmware;

import app.control.ControlRequester;
import app.netcode.NetcodePresenter;
import dagger.MembersInjector;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class FirmwareStatusManager_MembersInjector implements MembersInjector<FirmwareStatusManager> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<NetcodePresenter> cameraApiProvider;

    public final Provider<ControlRequester> upgradeManagerProvider;

    public FirmwareStatusManager_MembersInjector(Provider<EventBus> eventBusProvider,
            Provider<NetcodePresenter> cameraApiProvider,
            Provider<ControlRequester> upgradeManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.cameraApiProvider = cameraApiProvider;
        this.upgradeManagerProvider = upgradeManagerProvider;
    }

    public static MembersInjector<FirmwareStatusManager> create(Provider<EventBus> eventBusProvider,
            Provider<NetcodePresenter> cameraApiProvider,
            Provider<ControlRequester> upgradeManagerProvider) {
        return new FirmwareStatusManager_MembersInjector(eventBusProvider, cameraApiProvider, upgradeManagerProvider);
    }

    @Override
    public void injectMembers(FirmwareStatusManager instance) {
        // The order is event bus, camera API, upgrade manager; if a provider throws, the fields
        // after it keep their earlier values.
        injectEventBus(instance, eventBusProvider.get());
        injectCameraApi(instance, cameraApiProvider.get());
        injectUpgradeManager(instance, upgradeManagerProvider.get());
    }

    /**
     * Each setter writes its field directly with no null check, replacing any value the
     * constructor's own injection put there.
     */
    public static void injectEventBus(FirmwareStatusManager instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectCameraApi(FirmwareStatusManager instance, NetcodePresenter cameraApi) {
        instance.cameraApi = cameraApi;
    }

    /**
     * The value here may come from a provider or, from DaggerFirmwareStatusComponent, a
     * ControlRequester built just for that call.
     */
    public static void injectUpgradeManager(FirmwareStatusManager instance, ControlRequester upgradeManager) {
        instance.upgradeManager = upgradeManager;
    }
}
