/*
 * Builds CheckConnManager instances for Dagger. get and provideInstance pass the handler
 * provider's value to the constructor. They then set the event bus, station manager and firmware
 * status manager fields, in that order, through CheckConnManager_MembersInjector's static setters.
 * create only wraps the four providers, and newInstance only calls the constructor.
 */
package com.evmedor.seltalio.camera;

import android.os.Handler;

import dagger.internal.Factory;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CheckConnManager_Factory implements Factory<CheckConnManager> {
  public final Provider<Handler> handlerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<StationManager> f1ManagerProvider;

  public final Provider<FirmwareStatusManager> doryManagerProvider;

  public CheckConnManager_Factory(Provider<Handler> handlerProvider,
      Provider<EventBus> eventBusProvider, Provider<StationManager> f1ManagerProvider,
      Provider<FirmwareStatusManager> doryManagerProvider) {
    this.handlerProvider = handlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.f1ManagerProvider = f1ManagerProvider;
    this.doryManagerProvider = doryManagerProvider;
  }

  @Override
  public CheckConnManager get() {
    return provideInstance(handlerProvider, eventBusProvider, f1ManagerProvider, doryManagerProvider);
  }

  public static CheckConnManager provideInstance(Provider<Handler> handlerProvider,
      Provider<EventBus> eventBusProvider, Provider<StationManager> f1ManagerProvider,
      Provider<FirmwareStatusManager> doryManagerProvider) {
    // The three fields are filled only after the constructor returns, so the constructor must not
    // use eventBus, f1Manager or doryManager, which are still null at that point.
    CheckConnManager instance = new CheckConnManager(handlerProvider.get());
    CheckConnManager_MembersInjector.setEventBus(instance, eventBusProvider.get());
    CheckConnManager_MembersInjector.setF1Manager(instance, f1ManagerProvider.get());
    CheckConnManager_MembersInjector.setDoryManager(instance, doryManagerProvider.get());
    return instance;
  }

  public static CheckConnManager_Factory create(Provider<Handler> handlerProvider,
      Provider<EventBus> eventBusProvider, Provider<StationManager> f1ManagerProvider,
      Provider<FirmwareStatusManager> doryManagerProvider) {
    return new CheckConnManager_Factory(handlerProvider, eventBusProvider, f1ManagerProvider, doryManagerProvider);
  }

  /**
   * Returns an instance whose three injected fields are still null. If startCheck is called on it
   * before they are set, the first watchdog run throws NullPointerException at doryManager.
   */
  public static CheckConnManager newInstance(Handler handler) {
    return new CheckConnManager(handler);
  }
}
