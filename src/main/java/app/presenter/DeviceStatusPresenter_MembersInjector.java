/*
 * Dagger members injector that writes FirmwareStatusManager, DroneManager and EventBus into
 * DeviceStatusPresenter's public fields. It works in two ways. An instance built by create wraps
 * three providers and applies them through injectMembers. The static inject methods take ready
 * values instead, and DaggerPresenterComponent calls them with values read from AppComponent.
 */
package app.presenter;

import app.drone.core.DroneManager;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Assigns the three public fields of DeviceStatusPresenter. Each injectMembers() call fetches
 * fresh values from the providers, in the order camera manager, drone manager, event bus.
 */
public final class DeviceStatusPresenter_MembersInjector implements MembersInjector<DeviceStatusPresenter> {
  private final Provider<FirmwareStatusManager> cameraManagerProvider;

  private final Provider<DroneManager> droneManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers() runs.
   */
  public DeviceStatusPresenter_MembersInjector(
      Provider<FirmwareStatusManager> cameraManagerProvider,
      Provider<DroneManager> droneManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.droneManagerProvider = droneManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor; no provider is called here.
   */
  public static MembersInjector<DeviceStatusPresenter> create(
      Provider<FirmwareStatusManager> cameraManagerProvider,
      Provider<DroneManager> droneManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DeviceStatusPresenter_MembersInjector(cameraManagerProvider, droneManagerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(DeviceStatusPresenter instance) {
    injectCameraManager(instance, cameraManagerProvider.get());
    injectDroneManager(instance, droneManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Plain field assignment with no null check; callers such as DaggerPresenterComponent check the
   * value first, and calling it again overwrites the field.
   */
  public static void injectCameraManager(DeviceStatusPresenter instance,
      FirmwareStatusManager cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectDroneManager(DeviceStatusPresenter instance,
      DroneManager droneManager) {
    instance.droneManager = droneManager;
  }

  public static void injectEventBus(DeviceStatusPresenter instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
