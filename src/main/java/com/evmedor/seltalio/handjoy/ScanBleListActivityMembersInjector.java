/*
 * Sets the EventBus field of ScanBleListActivity. injectMembers takes the bus from the stored
 * Provider, while the static injectEventBus takes one directly, as the component does.
 */
package com.evmedor.seltalio.handjoy;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class ScanBleListActivityMembersInjector implements MembersInjector<ScanBleListActivity> {
  private final Provider<EventBus> eventBusProvider;

  public ScanBleListActivityMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ScanBleListActivity> create(Provider<EventBus> eventBusProvider) {
    return new ScanBleListActivityMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ScanBleListActivity instance) {
    // A new value is requested from the Provider on each injection.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ScanBleListActivity instance, EventBus eventBus) {
    // Assigns the public field directly, so the bus must be set before the activity calls
    // register.
    instance.eventBus = eventBus;
  }
}
