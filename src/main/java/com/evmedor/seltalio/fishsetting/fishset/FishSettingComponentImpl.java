/*
 * Creates the fish-setting injector from an AppComponent and fills a FishSettingFragment's station
 * manager and event bus fields. A caller gets a Builder, supplies the AppComponent, and builds the
 * component. Each inject call then reads both values from the stored AppComponent and hands them
 * to FishSettingFragment_MembersInjector's static setters.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class FishSettingComponentImpl implements FishSettingComponent {
  public AppComponent appComponent;

  public FishSettingComponentImpl(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FishSettingFragment fragment) {
    injectFishSettingFragment(fragment);
  }

  public final FishSettingFragment injectFishSettingFragment(FishSettingFragment instance) {
    // Values come straight from AppComponent on every call, so no Provider objects are kept. A
    // null from either getter stops injection with a NullPointerException carrying this message.
    FishSettingFragment_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    FishSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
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

    public FishSettingComponent build() {
      // The setter already rejects null, so this check only fails when appComponent(...) was never
      // called before build().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FishSettingComponentImpl(this);
    }
  }
}
