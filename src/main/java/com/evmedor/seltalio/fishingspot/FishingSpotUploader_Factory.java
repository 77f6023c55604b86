/*
 * Dagger factory for FishingSpotManager. It shares one factory instance, and each get, newInstance
 * or newFishingSpotManager call builds a new manager.
 */
package com.evmedor.seltalio.fishingspot;

import dagger.internal.Factory;

public final class FishingSpotUploader_Factory implements Factory<FishingSpotManager> {
  public static final FishingSpotUploader_Factory INSTANCE = new FishingSpotUploader_Factory();

  public static FishingSpotUploader_Factory create() {
    return INSTANCE;
  }

  public static FishingSpotManager newFishingSpotManager() {
    return new FishingSpotManager();
  }

  public static FishingSpotManager newInstance() {
    return new FishingSpotManager();
  }

  @Override
  public FishingSpotManager get() {
    return newInstance();
  }
}
