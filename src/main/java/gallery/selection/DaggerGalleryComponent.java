/*
 * Supplies a GalleryPresenter with its three dependencies, all taken from an AppComponent that
 * must be handed to the Builder before build(). build() throws IllegalStateException if
 * setAppComponent was never called, and setAppComponent itself rejects null. Every inject call
 * invokes the three AppComponent getters again and writes the results through the static setters
 * of GalleryPresenterMembersInjector. If a getter returns null, NullPointerException is thrown
 * with the message shown, and any fields assigned before it stay assigned.
 */
package gallery.selection;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerGalleryComponent implements GalleryComponent {
  private AppComponent appComponent;

  private DaggerGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(GalleryPresenter presenter) {
    injectPresenter(presenter);
  }

  private GalleryPresenter injectPresenter(GalleryPresenter instance) {
    // The status repository getter feeds deviceState and the station repository getter feeds
    // cameraState, in that order.
    GalleryPresenterMembersInjector.injectDevice(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    GalleryPresenterMembersInjector.injectCamera(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    GalleryPresenterMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public GalleryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
