/*
 * Writes an event bus, a device manager and a ControlRequester into AccelerometerCalFragment.
 * injectMembers calls get() on each provider once per call and hands each value to the matching
 * static setter. AccelerometerCalComponentImpl calls those same setters directly with values from
 * its AppComponent, so the setters are the path both routes share. The three provider fields are
 * final and fixed at construction, and create() only wraps the constructor.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import app.control.ControlRequester;
import app.drone.core.DroneManager;
import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills the same three kinds of field as the list-fragment injector. Here the EventBus provider fills
 * droneManager and the DroneManager provider fills calibrationManager.
 */
public final class AccelerometerCalFragmentMembersInjector implements MembersInjector<AccelerometerCalFragment> {
    public final Provider<DroneManager> calibrationManagerProvider;
    public final Provider<EventBus>          droneManagerProvider;
    public final Provider<ControlRequester>    settingsProvider;
    
    /**
     * Parameter order is DroneManager, EventBus, ControlRequester, unlike the list-fragment injector,
     * and create() keeps this order.
     */
    public AccelerometerCalFragmentMembersInjector(Provider<DroneManager> calibrationManagerProvider, Provider<EventBus> droneManagerProvider,
                                                   Provider<ControlRequester> settingsProvider) {
        this.calibrationManagerProvider = calibrationManagerProvider;
        this.droneManagerProvider = droneManagerProvider;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public void injectMembers(AccelerometerCalFragment instance) {
        // Injection order is device manager, then event bus, then settings, the same order the
        // component uses. Whether each get() returns a shared or a new object depends on the
        // provider.
        injectCalibrationManager(instance, calibrationManagerProvider.get());
        injectDroneManager(instance, droneManagerProvider.get());
        injectSettings(instance, settingsProvider.get());
    }
    
    public static MembersInjector<AccelerometerCalFragment> create(Provider<DroneManager> calibrationManagerProvider, Provider<EventBus> droneManagerProvider,
                                                       Provider<ControlRequester> settingsProvider) {
        return new AccelerometerCalFragmentMembersInjector(calibrationManagerProvider, droneManagerProvider, settingsProvider);
    }
    
    public static void injectSettings(AccelerometerCalFragment instance, ControlRequester settings) {
        // AccelerometerCalComponentImpl passes a new ControlRequester here on each injection.
        instance.settings = settings;
    }
    
    public static void injectCalibrationManager(AccelerometerCalFragment instance, DroneManager calibrationManager) {
        instance.calibrationManager = calibrationManager;
    }
    
    public static void injectDroneManager(AccelerometerCalFragment instance, EventBus droneManager) {
        instance.droneManager = droneManager;
    }
}
