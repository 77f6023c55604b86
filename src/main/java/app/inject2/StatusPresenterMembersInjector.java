/*
 * Fills an UpgradeChecker's injected fields from Dagger providers. Each injectMembers call fetches
 * a fresh value from every provider, so whether instances are shared depends on how the providers
 * are scoped.
 */
package app.inject2;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

/**
 * Injects UpgradeChecker, not a presenter class. Provider and field names differ: apiProvider
 * fills appVersionStore and versionRepoProvider fills firmwareStore. injectMembers() sets the bus,
 * then the API, then the station manager.
 */
public final class StatusPresenterMembersInjector implements MembersInjector<UpgradeChecker> {
  public final Provider<EventBus> busProvider;

  public final Provider<FirmwareStatusManager> apiProvider;

  public final Provider<StationManager> versionRepoProvider;

  public StatusPresenterMembersInjector(Provider<EventBus> busProvider,
      Provider<FirmwareStatusManager> apiProvider, Provider<StationManager> versionRepoProvider) {
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.versionRepoProvider = versionRepoProvider;
  }

  @Override
  public void injectMembers(UpgradeChecker instance) {
    injectEventBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectVersionRepo(instance, versionRepoProvider.get());
  }

  /**
   * Only stores the three providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<UpgradeChecker> create(Provider<EventBus> busProvider, Provider<FirmwareStatusManager> apiProvider, Provider<StationManager> versionRepoProvider) {
    return new StatusPresenterMembersInjector(busProvider, apiProvider, versionRepoProvider);
  }

  /**
   * Stores the given value as is, null included, without consulting any provider, so these static
   * helpers work without an injector instance.
   */
  public static void injectApi(UpgradeChecker instance, FirmwareStatusManager api) {
    instance.appVersionStore = api;
  }

  public static void injectEventBus(UpgradeChecker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
  /**
   * The parameter name says repository, but the value is the StationManager from
   * versionRepoProvider.
   */
  public static void injectVersionRepo(UpgradeChecker instance, StationManager versionRepo) {
    instance.firmwareStore = versionRepo;
  }
}
