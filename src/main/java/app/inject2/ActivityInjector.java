/*
 * Supplies a FirmwareUpgradePresenter with an event bus and a station repository, both read from
 * an AppComponent. A caller gets a Builder from newBuilder, passes the AppComponent to
 * setComponent and calls build. The resulting injector keeps that one component and reads both
 * dependencies from it again on each inject call.
 */
package app.inject2;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class ActivityInjector implements FirmwareUpgradePresenterComponent {
  public AppComponent component;

  public ActivityInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(FirmwareUpgradePresenter firmwareUpgradePresenter) {
    // The instance returned by inject2 is dropped, because the presenter is filled in place.
    inject2(firmwareUpgradePresenter);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.component = Builder.getComponent(builder);
  }

  public final FirmwareUpgradePresenter inject2(FirmwareUpgradePresenter instance) {
    // Each getter result is null-checked before it is stored. A component that returns null stops
    // the injection here with the given message.
    FirmwareUpgradePresenterMembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    FirmwareUpgradePresenterMembersInjector.injectVersionRepo(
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

    public FirmwareUpgradePresenterComponent build() {
      // setComponent already rejects null, so this check only catches a builder whose setComponent
      // was never called.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityInjector(Builder.this);
    }

    public static AppComponent getComponent(Builder builder) {
      return builder.component;
    }
  }
}
