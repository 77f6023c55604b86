/*
 * Assigns a StationManager to a StationSettingFragment's cameraManager field. It comes either from
 * a stored Provider through injectMembers, or directly through the static injectPresenter, which
 * the component uses.
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class StationSettingFragment_MembersInjector implements MembersInjector<StationSettingFragment> {
  public final Provider<StationManager> presenterProvider;

  public StationSettingFragment_MembersInjector(Provider<StationManager> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationSettingFragment> create(Provider<StationManager> presenterProvider) {
    return new StationSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationSettingFragment instance) {
    // Asks the provider for a value each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StationSettingFragment instance, StationManager presenter) {
    instance.cameraManager = presenter;
  }
}
