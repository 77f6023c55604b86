/*
 * Wires the fishing-spot list activity from an AppComponent. The Builder must receive the
 * AppComponent before build(), or build throws IllegalStateException. inject then pulls two
 * objects from that component and writes them into the activity through the static injector
 * helpers. No providers are cached, so each inject call asks the AppComponent again.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

/**
 * mine钓点列表
 */
public final class DaggerFishingSpotInMineComponent implements FishingSpotInMineComponent {
  public AppComponent appComponent;

  public DaggerFishingSpotInMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FishingSpotInMineActivity fishingSpotInMineActivity) {
    injectFishingSpotInMineActivity(fishingSpotInMineActivity);
  }

  public final void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * fishingSpotManager receives getFishingSpotStore() and userManager receives getDeviceManager().
   * A null from either method throws with the quoted message instead of leaving the field null.
   */
  public final FishingSpotInMineActivity injectFishingSpotInMineActivity(
      FishingSpotInMineActivity instance) {
    FishingSpotInMineActivity_MembersInjector.injectFishingSpotManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getFishingSpotStore(),
            "Cannot return null from a non-@Nullable component method"));
    FishingSpotInMineActivity_MembersInjector.injectUserManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDeviceManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once rather than waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FishingSpotInMineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFishingSpotInMineComponent(this);
    }
  }
}
