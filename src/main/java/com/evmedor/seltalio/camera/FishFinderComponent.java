/*
 * Hand-built Dagger component that fills a FishFinderControlActivity's fields from an
 * AppComponent. The builder needs an AppComponent through setDependency, or build throws
 * IllegalStateException. Inject then reads two managers from that dependency and hands them to the
 * static setters of FishFinderControlMembersInjector.
 */
package com.evmedor.seltalio.camera;

import dagger.internal.Preconditions;
import app.di2.AppComponent;

//FishFinder的注入器类
public final class FishFinderComponent implements FishFinderInjector {

  private AppComponent dependency;

  private FishFinderComponent(FishFinderComponentBuilder builder) {
    initialize(builder);
  }

  public static FishFinderComponentBuilder builder() {
    return new FishFinderComponentBuilder();
  }

  private void initialize(final FishFinderComponentBuilder builder) {
    this.dependency = builder.dependency;
  }

  @Override
  public void inject(FishFinderControlActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each getter result passes through checkNotNull, so a null from the AppComponent fails here
   * with NullPointerException instead of leaving a field unset. The device manager goes to
   * injectDataManager and the station repository to injectSettings.
   */
  private FishFinderControlActivity injectActivity(FishFinderControlActivity instance) {
    FishFinderControlMembersInjector.injectDataManager(
        instance, Preconditions.checkNotNull(dependency.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    FishFinderControlMembersInjector.injectSettings(
        instance, Preconditions.checkNotNull(dependency.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;

  }

  public static final class FishFinderComponentBuilder {
    private AppComponent dependency;

    private FishFinderComponentBuilder() {
    }

    public FishFinderInjector build() {
      if (dependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FishFinderComponent(this);
    }

    public FishFinderComponentBuilder setDependency(AppComponent dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
