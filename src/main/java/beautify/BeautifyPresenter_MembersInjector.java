/*
 * Dagger members injector for BeautifyPresenter. The static inject methods assign the presenter's
 * public imageEngine and shareHandler fields directly, and BeautifyComponentImpl calls them with
 * values it builds itself. The instance form, made by create, instead pulls a value from each
 * Provider on every injectMembers call, imageEngine before shareHandler.
 */
package beautify;

import app.share2.ShareController;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

public final class BeautifyPresenter_MembersInjector implements MembersInjector<BeautifyPresenter> {
  public final Provider<FirmwareStatusManager> imageEngineProvider;
  public final Provider<ShareController>       shareHandlerProvider;

  public BeautifyPresenter_MembersInjector(Provider<FirmwareStatusManager> imageEngineProvider, Provider<ShareController> shareHandlerProvider) {
    this.imageEngineProvider = imageEngineProvider;
    this.shareHandlerProvider = shareHandlerProvider;
  }

  @Override
  public void injectMembers(BeautifyPresenter instance) {
    injectImageEngine(instance, imageEngineProvider.get());
    injectShareHandler(instance, shareHandlerProvider.get());
  }

  public static MembersInjector<BeautifyPresenter> create(Provider<FirmwareStatusManager> imageEngineProvider, Provider<ShareController> shareHandlerProvider) {
    return new BeautifyPresenter_MembersInjector(imageEngineProvider, shareHandlerProvider);
  }

  public static void injectImageEngine(BeautifyPresenter instance, FirmwareStatusManager imageEngine) {
    instance.imageEngine = imageEngine;
  }

  public static void injectShareHandler(BeautifyPresenter instance, ShareController shareHandler) {
    instance.shareHandler = shareHandler;
  }
}
