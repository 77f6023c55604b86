/*
 * Implements GalleryComponent. The builder requires an AppComponent, and build() wraps it in a
 * component instance. inject() fills the presenter's three fields through GalleryMembersInjector's
 * static setters. The values come straight from AppComponent getters at each call, not from stored
 * providers.
 */
package app.gallery.presenter;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class GalleryComponentImpl implements GalleryComponent {
  public AppComponent appComponent;

  public GalleryComponentImpl(GalleryComponentBuilder builder) {
    this.initialize(builder);
  }

  public static GalleryComponentBuilder builder() {
    return new GalleryComponentBuilder();
  }

  @Override
  public void inject(GalleryPresenter presenter) {
    injectPresenter(presenter);
  }

  public final void initialize(GalleryComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  public final GalleryPresenter injectPresenter(GalleryPresenter instance) {
    // Each getter result is checked. A null result throws NullPointerException with the given
    // message rather than leaving a field null. The field named mediaRepository receives
    // getStatusRepository(), and cameraManager receives getStationRepository().
    GalleryMembersInjector.injectMediaRepository(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    GalleryMembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    GalleryMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class GalleryComponentBuilder {
    public AppComponent appComponent;

    public GalleryComponentBuilder() {
    }

    /**
     * Rejects null right away, so build() only has to catch the case where this was never called.
     */
    public GalleryComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when setAppComponent was never called.
     */
    public GalleryComponent build() {
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GalleryComponentImpl(this);
    }
  }
}
