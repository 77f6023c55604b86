/*
 * Injects two fields of HomeActivity: injectMembers asks each provider for a value and passes it
 * to the matching static setter, which assigns it straight to the field. The ShareController goes
 * into presenter and the FirmwareStatusManager goes into cameraManager. No value is cached, so
 * every injectMembers call queries both providers again.
 */
package com.evmedor.seltalio.home;

import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;
import app.share2.ShareController;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  public final Provider<ShareController> fProvider;

  public final Provider<FirmwareStatusManager> gProvider;


  public HomeActivity_MembersInjector(final Provider<ShareController> fProvider,
      final Provider<FirmwareStatusManager> gProvider) {
    this.fProvider = fProvider;
    this.gProvider = gProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<ShareController> fProvider,
      Provider<FirmwareStatusManager> gProvider) {
    return new HomeActivity_MembersInjector(fProvider, gProvider);
  }

  /**
   * The static setters let a value be assigned without going through a provider instance.
   */
  public static void injectPresenter(HomeActivity instance, ShareController f) {
    instance.presenter = f;
  }

  public static void injectCameraManager(HomeActivity instance, FirmwareStatusManager g) {
    instance.cameraManager = g;
  }

  @Override
  public void injectMembers(final HomeActivity instance) {
    // presenter is always set before cameraManager.
    injectPresenter(instance, fProvider.get());
    injectCameraManager(instance, gProvider.get());
  }
}
