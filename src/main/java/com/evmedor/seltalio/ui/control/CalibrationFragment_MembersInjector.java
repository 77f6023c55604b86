/*
 * Fills the eventBus, droneManager and settings fields of a CalibrationFragment from three
 * providers held since construction. injectMembers asks each provider for a value and passes it to
 * a static setter, one per field, in the order event bus, drone manager, control requester. The
 * setters can also be called on their own with ready values.
 */
package com.evmedor.seltalio.ui.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.control.ControlRequester;
import app.drone.core.DroneManager;
import org.greenrobot.eventbus.EventBus;

public final class CalibrationFragment_MembersInjector implements MembersInjector<CalibrationFragment> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<DroneManager> dataProvider;

  public final Provider<ControlRequester> cacheProvider;

  public CalibrationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<DroneManager> dataProvider, Provider<ControlRequester> cacheProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Static factory that only wraps the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CalibrationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<DroneManager> dataProvider, Provider<ControlRequester> cacheProvider) {
    return new CalibrationFragment_MembersInjector(eventBusProvider, dataProvider, cacheProvider);
  }

  @Override
  public void injectMembers(CalibrationFragment instance) {
    // Each call asks the providers anew, so a second injection may receive different objects.
    injectEventBus(instance, eventBusProvider.get());
    injectData(instance, dataProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectEventBus(CalibrationFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectData(CalibrationFragment instance, DroneManager data) {
    instance.droneManager = data;
  }

  public static void injectCache(CalibrationFragment instance, ControlRequester cache) {
    instance.settings = cache;
  }
}
