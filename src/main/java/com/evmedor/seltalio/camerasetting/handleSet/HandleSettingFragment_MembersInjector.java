/*
 * Writes an EventBus into HandleSettingFragment's presenter field. It does so either from a
 * Provider through injectMembers, or directly through the static injectPresenter, which
 * DaggerHandleSettingComponent calls with the AppComponent's bus.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HandleSettingFragment_MembersInjector implements MembersInjector<HandleSettingFragment> {
  public final Provider<EventBus> presenterProvider;

  public HandleSettingFragment_MembersInjector(Provider<EventBus> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandleSettingFragment> create(Provider<EventBus> presenterProvider) {
    return new HandleSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandleSettingFragment instance) {
    // The provider is queried on each injection, so whether instances share one bus depends on
    // that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HandleSettingFragment instance, EventBus presenter) {
    instance.presenter = presenter;
  }
}
