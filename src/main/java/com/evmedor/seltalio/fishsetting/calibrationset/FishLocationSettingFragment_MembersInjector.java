/*
 * Writes the event bus and device manager into the package-visible fields of a
 * FishLocationSettingFragment. DaggerFishLocationSettingComponent calls the static injectEventBus
 * and injectDroneManager directly. injectMembers instead takes one value from each stored Provider
 * per call and passes it to the same setters.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import dagger.MembersInjector;

import app.drone.core.DroneManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class FishLocationSettingFragment_MembersInjector implements MembersInjector<FishLocationSettingFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<DroneManager> droneManagerProvider;

    public FishLocationSettingFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<DroneManager> droneManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.droneManagerProvider = droneManagerProvider;
    }

    public static MembersInjector<FishLocationSettingFragment> create(Provider<EventBus> eventBusProvider, Provider<DroneManager> droneManagerProvider) {
        return new FishLocationSettingFragment_MembersInjector(eventBusProvider, droneManagerProvider);
    }

    @Override
    public void injectMembers(FishLocationSettingFragment instance) {
        // Whatever each get returns is assigned as is, null included.
        injectEventBus(instance, eventBusProvider.get());
        injectDroneManager(instance, droneManagerProvider.get());
    }

    /**
     * This works only because eventBus and droneManager are package-private and this class is in
     * the same package; making those fields private would break it.
     */
    public static void injectEventBus(FishLocationSettingFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDroneManager(FishLocationSettingFragment instance, DroneManager droneManager) {
        instance.droneManager = droneManager;
    }
}
