/*
 * Implements CameraComponent by copying three objects from an AppComponent into a
 * CameraControlActivity. The Builder requires an AppComponent, and build hands it to the
 * component. injectMembers then reads the device manager, status repository and event bus from it
 * on every call.
 */
package com.evmedor.seltalio.camera;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerCameraComponent implements CameraComponent {
  public AppComponent appComponent;

  public DaggerCameraComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectMembers(CameraControlActivity activity) {
    injectActivity(activity);
  }

  public final CameraControlActivity injectActivity(CameraControlActivity instance) {
    // Each getter result is checked, and a null result throws NullPointerException with the given
    // message instead of being stored. The value from getStatusRepository goes into the activity's
    // cameraManager field.
    CameraControlActivity_MembersInjector.injectManager(instance, Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    CameraControlActivity_MembersInjector.injectConfig(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    CameraControlActivity_MembersInjector.injectMessenger(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public CameraComponent build() {
      // Building without calling setAppComponent fails here, before any injection takes place.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException immediately, so a set AppComponent is never null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
