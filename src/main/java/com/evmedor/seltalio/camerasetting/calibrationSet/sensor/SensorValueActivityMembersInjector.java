/*
 * Sets SensorValueActivity's four injected fields, either from Providers through injectMembers or
 * directly through the static setters that DaggerSensorValueActivityComponent calls. Each setter
 * writes one field without checks, so a null argument leaves that field null.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.sensor;

import app.drone.core.DroneManager;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SensorValueActivityMembersInjector implements MembersInjector<SensorValueActivity> {
    public final Provider<DroneManager> droneManagerProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<StationManager> probeManagerProvider;
    public final Provider<FirmwareStatusManager> settingsProvider;

    /**
     * The parameter order is drone manager, settings, station manager, event bus, which create()
     * keeps; it differs from the order the fields are declared in.
     */
    public SensorValueActivityMembersInjector(Provider<DroneManager> provider, Provider<FirmwareStatusManager> provider2, Provider<StationManager> provider3, Provider<EventBus> provider4) {
        this.droneManagerProvider = provider;
        this.settingsProvider = provider2;
        this.probeManagerProvider = provider3;
        this.eventBusProvider = provider4;
    }

    public static MembersInjector<SensorValueActivity> create(Provider<DroneManager> provider, Provider<FirmwareStatusManager> provider2, Provider<StationManager> provider3, Provider<EventBus> provider4) {
        return new SensorValueActivityMembersInjector(provider, provider2, provider3, provider4);
    }

    public static void injectDroneManager(SensorValueActivity sensorValueActivity, DroneManager droneManager) {
        sensorValueActivity.droneManager = droneManager;
    }

    public static void injectEventBus(SensorValueActivity sensorValueActivity, EventBus eventBus) {
        sensorValueActivity.eventBus = eventBus;
    }

    public static void injectProbeManager(SensorValueActivity sensorValueActivity, StationManager stationManager) {
        sensorValueActivity.probeManager = stationManager;
    }

    public static void injectSettings(SensorValueActivity sensorValueActivity, FirmwareStatusManager firmwareStatusManager) {
        sensorValueActivity.settings = firmwareStatusManager;
    }

    @Override
    public void injectMembers(SensorValueActivity sensorValueActivity) {
        // Each Provider.get() is called once per injection, in the same order the component uses.
        injectDroneManager(sensorValueActivity, this.droneManagerProvider.get());
        injectSettings(sensorValueActivity, this.settingsProvider.get());
        injectProbeManager(sensorValueActivity, this.probeManagerProvider.get());
        injectEventBus(sensorValueActivity, this.eventBusProvider.get());
    }
}
