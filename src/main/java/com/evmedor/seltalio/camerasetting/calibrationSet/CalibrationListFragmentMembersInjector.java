/*
 * Writes an event bus, a device manager and a ControlRequester into CalibrationListFragment.
 * injectMembers calls get() on each provider once per call and hands the value to the matching
 * static setter. CalibrationComponentImpl calls those same static setters directly with values
 * from its AppComponent, so the setters are the path both routes share. The three provider fields
 * are final and fixed at construction.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import app.control.ControlRequester;
import app.drone.core.DroneManager;
import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills three fields of CalibrationListFragment. The provider names do not match the fields they
 * fill, so map by type: EventBus goes to eventBus, DroneManager to droneManager, and ControlRequester
 * to settingsStore.
 */
public final class CalibrationListFragmentMembersInjector implements MembersInjector<CalibrationListFragment> {
    public final Provider<DroneManager> calibrationManagerProvider;
    public final Provider<EventBus>          droneManagerProvider;
    public final Provider<ControlRequester>    settingsProvider;
    
    /**
     * Parameters come in the order EventBus, DroneManager, ControlRequester, and create() passes
     * them on in that order.
     */
    public CalibrationListFragmentMembersInjector(Provider<EventBus> droneManagerProvider, Provider<DroneManager> calibrationManagerProvider,
                                                  Provider<ControlRequester> settingsProvider) {
        this.droneManagerProvider = droneManagerProvider;
        this.calibrationManagerProvider = calibrationManagerProvider;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public void injectMembers(CalibrationListFragment instance) {
        // The order is event bus, then device manager, then settings, the same order
        // CalibrationComponentImpl uses. Whether get() returns a shared or a new object depends on
        // the provider passed in.
        injectDroneManager(instance, droneManagerProvider.get());
        injectCalibrationManager(instance, calibrationManagerProvider.get());
        injectSettings(instance, settingsProvider.get());
    }
    
    public static MembersInjector<CalibrationListFragment> create(Provider<EventBus> droneManagerProvider, Provider<DroneManager> calibrationManagerProvider,
                                                      Provider<ControlRequester> settingsProvider) {
        return new CalibrationListFragmentMembersInjector(droneManagerProvider, calibrationManagerProvider, settingsProvider);
    }
    
    public static void injectSettings(CalibrationListFragment instance, ControlRequester settings) {
        // CalibrationComponentImpl passes a new ControlRequester here on each injection.
        instance.settingsStore = settings;
    }
    
    public static void injectCalibrationManager(CalibrationListFragment instance, DroneManager calibrationManager) {
        instance.droneManager = calibrationManager;
    }
    
    public static void injectDroneManager(CalibrationListFragment instance, EventBus droneManager) {
        instance.eventBus = droneManager;
    }
}
