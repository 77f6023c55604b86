package com.evmedor.seltalio.handjoy;

import javax.inject.Provider;

import di.g_2;

import im.c_2;

/**
 * Field injector for ScanBleListActivity; the only member it fills is eventBus.
 */
public final class ScanBleListActivityMembersInjector implements g_2<ScanBleListActivity> {
  private final Provider<c_2> eventBusProvider;

  public ScanBleListActivityMembersInjector(Provider<c_2> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static g_2<ScanBleListActivity> create(Provider<c_2> eventBusProvider) {
    return new ScanBleListActivityMembersInjector(eventBusProvider);
  }

  @Override
  public void a(ScanBleListActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * DaggerScanBleListComponent calls this directly. It assigns the field itself, so eventBus
   * cannot be private.
   */
  public static void injectEventBus(ScanBleListActivity instance, c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
