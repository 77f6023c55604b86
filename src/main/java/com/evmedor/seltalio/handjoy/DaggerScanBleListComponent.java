/*
 * Dagger component that injects the shared EventBus into ScanBleListActivity. The builder requires
 * an AppComponent. inject then reads the EventBus from that AppComponent and stores it in the
 * activity's field through the members injector.
 */
package com.evmedor.seltalio.handjoy;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerScanBleListComponent implements ScanBleListComponent {
  private AppComponent appComponent;

  private DaggerScanBleListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScanBleListActivity activity) {
    injectActivity(activity);
  }

  private ScanBleListActivity injectActivity(ScanBleListActivity instance) {
    // The EventBus is requested from the AppComponent on every inject call. A null result throws
    // at this point, with the quoted message.
    ScanBleListActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ScanBleListComponent build() {
      // build fails unless setAppComponent was called first. setAppComponent rejects null, so a
      // component always holds a non-null AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanBleListComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
