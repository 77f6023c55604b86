/*
 * Gives an UpgradeChecker an event bus, a status repository and a station repository from an
 * AppComponent. They are written through StatusPresenterMembersInjector's event bus, api and
 * version repo setters. A Builder collects the component, build checks that it is present, and the
 * injector then reuses that component for each inject call.
 */
package app.inject2;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class ServiceInjector implements FirmwareStatusComponent {
  public AppComponent component;

  public ServiceInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(UpgradeChecker upgradeChecker) {
    // The instance returned by inject2 is discarded, since the checker is modified in place.
    inject2(upgradeChecker);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.component = Builder.getComponent(builder);
  }

  public final UpgradeChecker inject2(UpgradeChecker instance) {
    StatusPresenterMembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // The status repository goes into the slot set by injectApi, and the station repository goes
    // into the version repo slot below.
    StatusPresenterMembersInjector.injectApi(
        instance,
        Preconditions.checkNotNull(
            component.getStatusRepository(),
            "Cannot return null from a non-@Nullable component method"));
    StatusPresenterMembersInjector.injectVersionRepo(
        instance,
        Preconditions.checkNotNull(
            component.getStationRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {}

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public FirmwareStatusComponent build() {
      // This throws IllegalStateException, naming AppComponent, only when setComponent was never
      // called, because setComponent itself rejects null.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ServiceInjector(Builder.this);
    }

    public static AppComponent getComponent(Builder builder) {
      return builder.component;
    }
  }
}
