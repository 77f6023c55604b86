/*
 * Injects a StationManager into an F1ControlActivity: the provider given at construction is
 * queried on every injectMembers call, and its value is stored through the static setter.
 */
package com.evmedor.seltalio.ui.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import seltalio.firmware.StationManager;

public final class F1ControlActivity_MembersInjector implements MembersInjector<F1ControlActivity> {
  public final Provider<StationManager> activityProvider;

  public F1ControlActivity_MembersInjector(Provider<StationManager> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<F1ControlActivity> create(
      Provider<StationManager> activityProvider) {
    return new F1ControlActivity_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(F1ControlActivity instance) {
    injectActivityDep(instance, activityProvider.get());
  }

  /**
   * Stores the given StationManager in the activity's cameraApi field without checking it for
   * null.
   */
  public static void injectActivityDep(F1ControlActivity instance, StationManager activityDep) {
    instance.cameraApi = activityDep;
  }
}
