/*
 * Fills a FirmwareUpgrader's event bus, camera manager and rov manager slots from an AppComponent,
 * using its event bus, status repository and station repository in that order. Callers go through
 * newBuilder, setComponent and build, and build refuses to go on without a component. The injector
 * keeps that one component for every later inject call and reads the three dependencies from it
 * each time.
 */
package app.inject2;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class FragmentInjector implements FirmwareUpgradeComponent {
  public AppComponent component;

  public FragmentInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(FirmwareUpgrader firmwareUpgrader) {
    inject2(firmwareUpgrader);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.component = Builder.getComponent(builder);
  }

  public final FirmwareUpgrader inject2(FirmwareUpgrader instance) {
    // The three injections run in sequence, so if a later getter returns null, the earlier fields
    // are already set on the instance when the check throws.
    FirmwareUpgraderMembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    FirmwareUpgraderMembersInjector.injectCameraManager(
        instance,
        Preconditions.checkNotNull(
            component.getStatusRepository(),
            "Cannot return null from a non-@Nullable component method"));
    FirmwareUpgraderMembersInjector.injectRovManager(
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
      // Null is rejected at once, and a second call replaces the component stored by the first.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public FirmwareUpgradeComponent build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed so that the constructor reads the component through
      // getComponent.
      return new FragmentInjector(Builder.this);
    }

    public static AppComponent getComponent(Builder builder) {
      return builder.component;
    }
  }
}
