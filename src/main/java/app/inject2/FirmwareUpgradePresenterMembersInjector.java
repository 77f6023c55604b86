/*
 * Fills FirmwareUpgradePresenter's eventBus and stationManager fields from Dagger providers,
 * fetching one value from each provider on every injectMembers call, bus first. The static inject
 * methods assign a single field directly, without any providers.
 */
package app.inject2;

import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class FirmwareUpgradePresenterMembersInjector implements dagger.MembersInjector<FirmwareUpgradePresenter> {
  public final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  /**
   * Supplies the StationManager whose firmwareVersions map checkNewVersion compares against the
   * device versions.
   */
  public final Provider<StationManager> versionRepoProvider;

  public FirmwareUpgradePresenterMembersInjector(Provider<org.greenrobot.eventbus.EventBus> busProvider,
      Provider<StationManager> versionRepoProvider) {
    this.busProvider = busProvider;
    this.versionRepoProvider = versionRepoProvider;
  }

  @Override
  public void injectMembers(FirmwareUpgradePresenter instance) {
    injectEventBus(instance, busProvider.get());
    injectVersionRepo(instance, versionRepoProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static dagger.MembersInjector<FirmwareUpgradePresenter> create(Provider<org.greenrobot.eventbus.EventBus> busProvider, Provider<StationManager> versionRepoProvider) {
    return new FirmwareUpgradePresenterMembersInjector(busProvider, versionRepoProvider);
  }

  public static void injectVersionRepo(FirmwareUpgradePresenter instance,
      StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  public static void injectEventBus(FirmwareUpgradePresenter instance, org.greenrobot.eventbus.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
