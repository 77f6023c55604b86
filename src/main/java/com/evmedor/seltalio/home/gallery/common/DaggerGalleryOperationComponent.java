/*
 * Builds the object graph that fills in a GalleryOperationView's controller from a parent
 * AppComponent. A Builder must get an AppComponent through setModule before build, or build throws
 * IllegalStateException. On each injectGalleryOperationView call a ShareController is made from
 * the AppComponent's main handler. It then gets the status repository and event bus through
 * ModuleChecks, and is stored in the view by GalleryOperationView_MembersInjector. A null from any
 * of those AppComponent getters stops injection with a NullPointerException carrying the message
 * shown.
 */
package com.evmedor.seltalio.home.gallery.common;

import app.di2.AppComponent;
import app.share2.ModuleChecks;
import app.share2.ShareController;
import app.share2.ShareControllerFactory;

import dagger.internal.Preconditions;

public final class DaggerGalleryOperationComponent implements GalleryOperationComponent {
  /**
   * Parent component that supplies the handler, repository and event bus; it is set once by
   * initialize and read on every injection.
   */
  public AppComponent module;

  public DaggerGalleryOperationComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectGalleryOperationView(GalleryOperationView galleryOperationView) {
    injectMembers(galleryOperationView);
  }

  /**
   * ShareControllerFactory.newInstance is called once per injection, and nothing here caches the
   * result.
   */
  public final ShareController provideOperationPresenter() {
    return validatePresenter(ShareControllerFactory.newInstance(Preconditions.checkNotNull(module.getMainHandler(), "Cannot return null from a non-@Nullable component method")));
  }

  public final void initialize(final Builder builder) {
    this.module = builder.module;

  }

  public final GalleryOperationView injectMembers(GalleryOperationView instance) {
    GalleryOperationView_MembersInjector.injectPresenter(instance, provideOperationPresenter());
    return instance;
  }

  /**
   * Adds the repository and event bus to a controller that has already been made; injectMembers
   * calls this before the controller reaches the view.
   */
  public final ShareController validatePresenter(ShareController instance) {
    ModuleChecks.injectRepository(instance, Preconditions.checkNotNull(module.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    ModuleChecks.injectEventBus(instance, Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent module;

    public Builder() {

    }

    public GalleryOperationComponent build() {
      // A Builder whose setModule was never called fails here, not later at injection time.
      if(module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerGalleryOperationComponent(this);
    }

    public Builder setModule(AppComponent module) {
      // A null argument throws at once, so build's own null check only catches the case where
      // setModule was never called.
      this.module = Preconditions.checkNotNull(module);

      return this;
    }
  }
}
