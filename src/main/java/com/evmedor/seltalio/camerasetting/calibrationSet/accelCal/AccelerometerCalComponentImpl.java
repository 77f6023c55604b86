/*
 * Builds the injector for AccelerometerCalFragment from an AppComponent, in the same way as the
 * list-fragment component. module() takes a non-null AppComponent, build() refuses to run without
 * it, and inject() writes the device manager, the event bus and a new ControlRequester into the
 * fragment through the static setters of AccelerometerCalFragmentMembersInjector. The fragment
 * builds this component and calls inject from its own constructor.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import app.control.ControlRequester;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class AccelerometerCalComponentImpl implements AccelerometerCalComponent {
    public AppComponent module;

    public AccelerometerCalComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AccelerometerCalFragment accelerometerCalFragment) {
        injectAccelerometerCalFragment(accelerometerCalFragment);
    }

    public final void initialize(final Builder builder) {
        this.module = builder.module;
    }

    public final AccelerometerCalFragment injectAccelerometerCalFragment(AccelerometerCalFragment instance) {
        // The device manager is assigned first. If getEventBus() then returns null, the
        // NullPointerException leaves calibrationManager already set and droneManager unset.
        AccelerometerCalFragmentMembersInjector.injectCalibrationManager(instance, Preconditions.checkNotNull(module.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        AccelerometerCalFragmentMembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        AccelerometerCalFragmentMembersInjector.injectSettings(instance, new ControlRequester());
        return instance;
    }

    public static final class Builder {
        public AppComponent module;

        public Builder() {
        }

        public AccelerometerCalComponent build() {
            // This is thrown when builder() is followed by build() without a call to module().
            if (module == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AccelerometerCalComponentImpl(this);
        }

        public Builder module(AppComponent module) {
            // Null is rejected here, so a failure at build() means module() was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
