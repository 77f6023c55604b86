/*
 * Assigns the three @Inject fields of GalleryPresenter. injectMembers pulls one value from each
 * Provider and passes it to the matching static setter. GalleryComponentImpl calls those setters
 * directly with values from AppComponent, so it does not go through the providers. The setters
 * write straight to the presenter's public fields and do no checks of their own.
 */
package app.gallery.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

public final class GalleryMembersInjector  implements MembersInjector<GalleryPresenter> {
  public final Provider<FirmwareStatusManager> mediaRepositoryProvider;
  public final Provider<StationManager> cameraManagerProvider;
  public final Provider<EventBus> eventBusProvider;

  public GalleryMembersInjector(Provider<FirmwareStatusManager> mediaRepositoryProvider, Provider<StationManager> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GalleryPresenter> create(Provider<FirmwareStatusManager> mediaRepositoryProvider, Provider<StationManager> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    return new GalleryMembersInjector(mediaRepositoryProvider, cameraManagerProvider, eventBusProvider);
  }

  /**
   * Provider.get() is called at each injection, so whether presenters share an instance depends on
   * each provider.
   */
  @Override
  public void injectMembers(GalleryPresenter instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The field named mediaRepository holds a FirmwareStatusManager, and cameraManager holds a
   * StationManager.
   */
  public static void injectMediaRepository(GalleryPresenter instance, FirmwareStatusManager mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectEventBus(GalleryPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCameraManager(GalleryPresenter instance, StationManager cameraManager) {
    instance.cameraManager = cameraManager;
  }
}
