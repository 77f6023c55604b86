/*
 * Fills FirmwareUpgrader's three injected fields from providers. injectMembers takes one instance
 * from each provider in this order: event bus, status manager, station manager. It then assigns
 * each one through the static setters, which write the package-private fields directly. create
 * only wraps the three providers in a new injector.
 */
package app.inject2;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class FirmwareUpgraderMembersInjector implements MembersInjector<FirmwareUpgrader> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FirmwareStatusManager> cameraManagerProvider;
  private final Provider<StationManager> rovManagerProvider;



  public FirmwareUpgraderMembersInjector(Provider<EventBus> eventBusProvider, Provider<FirmwareStatusManager> cameraManagerProvider, Provider<StationManager> rovManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.rovManagerProvider = rovManagerProvider;
  }

  /**
   * get is called on each injection, so whether instances are shared depends on how each provider
   * is scoped.
   */
  @Override
  public void injectMembers(FirmwareUpgrader instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectRovManager(instance, rovManagerProvider.get());
  }

  public static MembersInjector<FirmwareUpgrader> create(Provider<EventBus> eventBusProvider, Provider<FirmwareStatusManager> cameraManagerProvider, Provider<StationManager> rovManagerProvider) {
    return new FirmwareUpgraderMembersInjector(eventBusProvider, cameraManagerProvider, rovManagerProvider);
  }

  public static void injectRovManager(FirmwareUpgrader Instance, StationManager rovManager) {
    Instance.rovManager = rovManager;
  }

  public static void injectCameraManager(FirmwareUpgrader Instance, FirmwareStatusManager droneManager) {
    Instance.cameraManager = droneManager;
  }

  public static void injectEventBus(FirmwareUpgrader Instance, EventBus eventBus) {
    Instance.eventBus = eventBus;
  }


}
