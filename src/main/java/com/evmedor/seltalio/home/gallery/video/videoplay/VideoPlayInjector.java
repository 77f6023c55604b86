/*
 * Builds an injector that gives VideoPlayActivity the status repository from the app-wide
 * AppComponent. The nested builder takes the component through setModule and rejects null. build()
 * throws IllegalStateException if no component was set. The constructor then copies the component
 * through initialize, and each inject call fetches the repository fresh from that component.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import dagger.internal.Preconditions;
import app.di2.AppComponent;

public final class VideoPlayInjector implements VideoPlayActivityInjector {
  /**
   * Copied from the builder during construction; inject reads it on every call.
   */
  private AppComponent module;

  private VideoPlayInjector(VideoPlayInjectorBuilder builder) {
    initialize(builder);
  }

  public static VideoPlayInjectorBuilder builder() {
    return new VideoPlayInjectorBuilder();
  }

  private VideoPlayActivity injectVideoPlayActivity(VideoPlayActivity instance) {
    // The repository is requested from the component on each injection, and a null result throws
    // NullPointerException with the given message rather than being stored in the activity.
    VideoPlayActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(module.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs from the constructor, so the field is set before the injector is returned from build().
   */
  private void initialize(final VideoPlayInjectorBuilder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    injectVideoPlayActivity(activity);
  }

  public static final class VideoPlayInjectorBuilder {
    private AppComponent module;

    private VideoPlayInjectorBuilder() {
    }

    public VideoPlayActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayInjector(this);
    }

    public VideoPlayInjectorBuilder setModule(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
