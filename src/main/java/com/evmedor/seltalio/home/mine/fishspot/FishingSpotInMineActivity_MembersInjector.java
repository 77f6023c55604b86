/*
 * Sets the activity's two injected fields. injectMembers takes them from providers, while the
 * static helpers accept ready instances, which is how the generated component injects. Both paths
 * write the public fields directly.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.drone.core.DroneManager;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;

public final class FishingSpotInMineActivity_MembersInjector implements
    MembersInjector<FishingSpotInMineActivity> {
  public final Provider<FishingSpotManager> fishingSpotManagerProvider;

  public final Provider<DroneManager> userManagerProvider;

  public FishingSpotInMineActivity_MembersInjector(
      Provider<FishingSpotManager> fishingSpotManagerProvider,
      Provider<DroneManager> userManagerProvider) {
    this.fishingSpotManagerProvider = fishingSpotManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<FishingSpotInMineActivity> create(
      Provider<FishingSpotManager> fishingSpotManagerProvider,
      Provider<DroneManager> userManagerProvider) {

    return new FishingSpotInMineActivity_MembersInjector(fishingSpotManagerProvider,
        userManagerProvider);
  }

  @Override
  public void injectMembers(FishingSpotInMineActivity instance) {
    // Each call fetches fresh values from the providers, the spot manager first and then the
    // device manager.
    injectFishingSpotManager(instance, fishingSpotManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * A plain field write, so whatever instance is passed, null included, ends up in the activity.
   */
  public static void injectFishingSpotManager(FishingSpotInMineActivity instance,
      FishingSpotManager fishingSpotManager) {
    instance.fishingSpotManager = fishingSpotManager;
  }

  public static void injectUserManager(FishingSpotInMineActivity instance,
      DroneManager userManager) {
    instance.userManager = userManager;
  }
}
