package app.inject2;

import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class FirmwareUpgradePresenterMembersInjector implements di.g_2<FirmwareUpgradePresenter> {
  public final Provider<im.c_2> busProvider;

  public final Provider<StationManager> versionRepoProvider;

  public FirmwareUpgradePresenterMembersInjector(Provider<im.c_2> busProvider,
      Provider<StationManager> versionRepoProvider) {
    this.busProvider = busProvider;
    this.versionRepoProvider = versionRepoProvider;
  }

  @Override
  public void a(FirmwareUpgradePresenter instance) {
    injectEventBus(instance, busProvider.get());
    injectVersionRepo(instance, versionRepoProvider.get());
  }

  /**
   * Static factory that only wraps the two providers.
   */
  public static di.g_2<FirmwareUpgradePresenter> create(Provider<im.c_2> busProvider, Provider<StationManager> versionRepoProvider) {
    return new FirmwareUpgradePresenterMembersInjector(busProvider, versionRepoProvider);
  }

  public static void injectVersionRepo(FirmwareUpgradePresenter instance,
      StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  public static void injectEventBus(FirmwareUpgradePresenter instance, im.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
