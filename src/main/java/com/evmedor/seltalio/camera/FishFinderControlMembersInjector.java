/*
 * Sets the two manager fields of a FishFinderControlActivity. injectMembers pulls a fresh value
 * from each Provider, data manager first. The static inject methods let a component such as
 * FishFinderComponent assign values it has already resolved, without creating this class.
 */
package com.evmedor.seltalio.camera;

import dagger.MembersInjector;
import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class FishFinderControlMembersInjector implements MembersInjector<FishFinderControlActivity> {

  private final Provider<DroneManager> dataManagerProvider;

  private final Provider<StationManager> settingsProvider;

  public FishFinderControlMembersInjector(
      Provider<DroneManager> dataManagerProvider,
      Provider<StationManager> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(FishFinderControlActivity instance) {  //注入：将需要的依赖关系一次性注入进去
    injectDataManager(instance, dataManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<FishFinderControlActivity> create(
      Provider<DroneManager> dataManagerProvider,
      Provider<StationManager> settingsProvider) {
    return new FishFinderControlMembersInjector(dataManagerProvider, settingsProvider);
  }

  /**
   * Writes the StationManager into the activity's deviceManager field by direct assignment, so
   * that field must stay visible from this package.
   */
  public static void injectSettings(FishFinderControlActivity instance, StationManager settings) {
    instance.deviceManager = settings;
  }

  public static void injectDataManager(
      FishFinderControlActivity instance, DroneManager dataManager) {
    instance.droneManager = dataManager;
  }
}
