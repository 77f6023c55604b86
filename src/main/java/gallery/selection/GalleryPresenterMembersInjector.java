/*
 * Assigns a GalleryPresenter's three package-private injected fields, either through the static
 * setters, which DaggerGalleryComponent calls with values from AppComponent, or through
 * injectMembers, which reads each Provider once per call. The setters only assign and check
 * neither argument for null. Fields are set in the order deviceState, cameraState, eventBus, so a
 * provider that throws leaves the later fields unset.
 */
package gallery.selection;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GalleryPresenterMembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<FirmwareStatusManager> deviceProvider;
  private final Provider<StationManager> cameraProvider;
  private final Provider<EventBus> eventBusProvider;

  public GalleryPresenterMembersInjector(Provider<FirmwareStatusManager> deviceProvider,
      Provider<StationManager> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    this.deviceProvider = deviceProvider;
    this.cameraProvider = cameraProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<GalleryPresenter> create(
      Provider<FirmwareStatusManager> deviceProvider,
      Provider<StationManager> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    return new GalleryPresenterMembersInjector(deviceProvider, cameraProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    injectDevice(instance, deviceProvider.get());
    injectCamera(instance, cameraProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectDevice(GalleryPresenter instance, FirmwareStatusManager device) {
    instance.deviceState = device;
  }

  public static void injectCamera(GalleryPresenter instance, StationManager camera) {
    instance.cameraState = camera;
  }

  public static void injectEventBus(GalleryPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
