package app.gallery.presenter;

import di.g_2;

import javax.inject.Provider;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import im.c_2;

/**
 * Sets GalleryPresenter's three injected fields. GalleryComponentImpl also calls the static
 * setters directly.
 */
public final class GalleryMembersInjector  implements g_2<GalleryPresenter> {
  public final Provider<FirmwareStatusManager> mediaRepositoryProvider;
  public final Provider<StationManager> cameraManagerProvider;
  public final Provider<c_2> eventBusProvider;

  public GalleryMembersInjector(Provider<FirmwareStatusManager> mediaRepositoryProvider, Provider<StationManager> cameraManagerProvider, Provider<c_2> eventBusProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static g_2<GalleryPresenter> create(Provider<FirmwareStatusManager> mediaRepositoryProvider, Provider<StationManager> cameraManagerProvider, Provider<c_2> eventBusProvider) {
    return new GalleryMembersInjector(mediaRepositoryProvider, cameraManagerProvider, eventBusProvider);
  }

  /**
   * Calls each provider's get() once per injection, in the order media repository, camera manager,
   * event bus.
   */
  @Override
  public void a(GalleryPresenter instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * A plain assignment with no null check, so whatever is passed, null included, ends up in the
   * field.
   */
  public static void injectMediaRepository(GalleryPresenter instance, FirmwareStatusManager mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectEventBus(GalleryPresenter instance, c_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCameraManager(GalleryPresenter instance, StationManager cameraManager) {
    instance.cameraManager = cameraManager;
  }
}
