/*
 * Copies a StationManager and an EventBus into a FishSettingFragment's fields. It works either
 * through Provider instances given to create() or through the static setters, which callers can
 * use directly with ready values. The component implementation uses the static setters.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class FishSettingFragment_MembersInjector implements MembersInjector<FishSettingFragment> {
  /**
   * Each injectMembers call asks this provider for a fresh value, so the fragment gets whatever
   * the provider returns at that moment.
   */
  public final Provider<StationManager> cameraManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public FishSettingFragment_MembersInjector(Provider<StationManager> cameraManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FishSettingFragment> create(
      Provider<StationManager> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    return new FishSettingFragment_MembersInjector(cameraManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FishSettingFragment instance) {
    // The station manager is set before the event bus. Neither setter reads the other field, so
    // the order has no effect.
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectCameraManager(FishSettingFragment instance,
      StationManager cameraManager) {
    // The parameter is named for a camera manager, but the value is stored in the fragment's
    // connectionManager field.
    instance.connectionManager = cameraManager;
  }

  public static void injectEventBus(FishSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
