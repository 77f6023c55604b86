/*
 * Supplies FishingSpotManager objects to dependency injection through one shared factory whose
 * get() builds a new manager each time.
 */
package com.evmedor.seltalio.fishingspot;

import dagger.internal.Factory;

public final class FishingSpotManager_Factory implements Factory<FishingSpotManager> {
    private static final FishingSpotManager_Factory INSTANCE = new FishingSpotManager_Factory();

    @Override
    public FishingSpotManager get() {
        return new FishingSpotManager();
    }

    public static FishingSpotManager_Factory create() {
        return INSTANCE;
    }
}
