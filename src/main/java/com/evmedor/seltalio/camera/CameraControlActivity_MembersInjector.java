/*
 * Fills three fields of CameraControlActivity from providers: the DroneManager goes to
 * droneManager, the FirmwareStatusManager to cameraManager, and the EventBus to eventBus.
 * injectMembers takes one value from each provider on every call and assigns the values in that
 * order through public static methods. DaggerCameraComponent calls those static methods directly
 * rather than building an instance of this class.
 */
package com.evmedor.seltalio.camera;

import app.drone.core.DroneManager;
import seltalio.firmware.FirmwareStatusManager;
import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraControlActivity_MembersInjector implements MembersInjector<CameraControlActivity> {
  public final Provider<DroneManager> managerProvider;

  public final Provider<FirmwareStatusManager> configProvider;

  public final Provider<EventBus> messengerProvider;

  public CameraControlActivity_MembersInjector(Provider<DroneManager> managerProvider, Provider<FirmwareStatusManager> configProvider, Provider<EventBus> messengerProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public void injectMembers(CameraControlActivity instance) {
    // Providers are read in call order, so if a later provider throws, the fields assigned before
    // it stay set and the rest keep their old values.
    injectManager(instance, managerProvider.get());
    injectConfig(instance, configProvider.get());
    injectMessenger(instance, messengerProvider.get());
  }

  public static MembersInjector<CameraControlActivity> create(Provider<DroneManager> managerProvider, Provider<FirmwareStatusManager> configProvider, Provider<EventBus> messengerProvider) {
    return new CameraControlActivity_MembersInjector(managerProvider, configProvider, messengerProvider);
  }

  /**
   * The config parameter is stored in the field named cameraManager, and no null check is made
   * before the assignment.
   */
  public static void injectConfig(CameraControlActivity instance, FirmwareStatusManager config) {
    instance.cameraManager = config;
  }

  public static void injectManager(CameraControlActivity instance, DroneManager manager) {
    instance.droneManager = manager;
  }

  public static void injectMessenger(CameraControlActivity instance, EventBus messenger) {
    instance.eventBus = messenger;
  }
}
