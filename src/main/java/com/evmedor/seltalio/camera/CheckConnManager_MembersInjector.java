/*
 * Sets CheckConnManager's three injected fields from providers. injectMembers reads each provider
 * once per call and passes the value to a static setter. The setters are public so the factory can
 * reuse them right after it constructs an instance. create only wraps the providers.
 */
package com.evmedor.seltalio.camera;

import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CheckConnManager_MembersInjector implements MembersInjector<CheckConnManager> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<StationManager> f1ManagerProvider;

  public final Provider<FirmwareStatusManager> doryManagerProvider;

  public CheckConnManager_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<StationManager> f1ManagerProvider,
      Provider<FirmwareStatusManager> doryManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.f1ManagerProvider = f1ManagerProvider;
    this.doryManagerProvider = doryManagerProvider;
  }

  @Override
  public void injectMembers(CheckConnManager instance) {
    setEventBus(instance, eventBusProvider.get());
    setF1Manager(instance, f1ManagerProvider.get());
    setDoryManager(instance, doryManagerProvider.get());
  }

  public static MembersInjector<CheckConnManager> create(Provider<EventBus> eventBusProvider,
      Provider<StationManager> f1ManagerProvider,
      Provider<FirmwareStatusManager> doryManagerProvider) {
    return new CheckConnManager_MembersInjector(eventBusProvider, f1ManagerProvider, doryManagerProvider);
  }

  /**
   * No null check is made, so whatever the provider returned, including null, is stored.
   */
  public static void setEventBus(CheckConnManager instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setF1Manager(CheckConnManager instance, StationManager f1Manager) {
    instance.f1Manager = f1Manager;
  }

  public static void setDoryManager(CheckConnManager instance, FirmwareStatusManager doryManager) {
    instance.doryManager = doryManager;
  }
}
