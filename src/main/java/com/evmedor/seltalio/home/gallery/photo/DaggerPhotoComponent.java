/*
 * Implements PhotoComponent by keeping the AppComponent taken from its Builder. Each inject call
 * hands the EventBus from that AppComponent to PhotoFragment_MembersInjector. A component can be
 * built only once Builder.appComponent has been given a non-null value.
 */
package com.evmedor.seltalio.home.gallery.photo;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerPhotoComponent implements PhotoComponent {
  public AppComponent appComponent;

  public DaggerPhotoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(PhotoFragment fragment) {
    injectPhotoFragment(fragment);
  }

  /**
   * Asks the AppComponent for its EventBus on every call. A null result throws
   * NullPointerException instead of being stored in the fragment.
   */
  public final PhotoFragment injectPhotoFragment(PhotoFragment instance) {
    PhotoFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhotoComponent build() {
      // The appComponent setter already rejects null, so this fires only when that setter was
      // never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoComponent(this);
    }

    public static AppComponent getAppComponent(final Builder builder) {
      return builder.appComponent;
    }
  }
}
