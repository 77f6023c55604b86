/*
 * Builds the component that fills SensorValueActivity's four injected fields from an AppComponent.
 * A non-null AppComponent must be given to the Builder before build(). inject() then takes each
 * dependency from the AppComponent and writes it through SensorValueActivityMembersInjector's
 * static setters.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.sensor;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSensorValueActivityComponent implements SensorValueActivityComponent {
    public AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    public final SensorValueActivity injectActivity(SensorValueActivity sensorValueActivity) {
        // Each getter result is null-checked, so a missing dependency fails here with a
        // NullPointerException instead of later in the activity; getDeviceManager feeds
        // droneManager, getStatusRepository feeds settings and getStationRepository feeds
        // probeManager.
        SensorValueActivityMembersInjector.injectDroneManager(sensorValueActivity, Preconditions.checkNotNull(this.appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        SensorValueActivityMembersInjector.injectSettings(sensorValueActivity, Preconditions.checkNotNull(this.appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        SensorValueActivityMembersInjector.injectProbeManager(sensorValueActivity, Preconditions.checkNotNull(this.appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        SensorValueActivityMembersInjector.injectEventBus(sensorValueActivity, Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return sensorValueActivity;
    }

    public final void initialize(Builder builder) {
        this.appComponent = Builder.getAppComponent(builder);
    }

    @Override
    public void inject(SensorValueActivity sensorValueActivity) {
        injectActivity(sensorValueActivity);
    }

    public DaggerSensorValueActivityComponent(Builder builder) {
        initialize(builder);
    }


    public static final class Builder {
        public AppComponent appComponent;

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public SensorValueActivityComponent build() {
            if (this.appComponent != null) {
                return new DaggerSensorValueActivityComponent(this);
            }
            // Calling build() without appComponent(...) throws, and the message names the missing
            // type.
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        public Builder() {
        }

        public Builder appComponent(AppComponent appComponent2) {
            // Rejects null immediately, so build() sees null only when appComponent() was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }
    }
}
