/*
 * Builds the station settings component by hand. Builder collects a required AppComponent, build()
 * creates the component, and inject() fills a StationSettingFragment with the station repository
 * taken from that AppComponent. Callers must call setAppComponent before build().
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class StationSettingComponentImpl implements StationSettingComponent {
  public AppComponent appComponent;
  public StationSettingComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(StationSettingFragment fragment) {
    injectFragment(fragment);
  }

  public final void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Fetches the repository on every injection and rejects a null result before handing it to the
   * members injector.
   */
  public final StationSettingFragment injectFragment(StationSettingFragment instance) {
    StationSettingFragment_MembersInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public StationSettingComponent build() {
      // Catches a builder whose setAppComponent was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StationSettingComponentImpl(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
