/*
 * Fills a CompassCalFragment's fields by hand. Builder takes the AppComponent, build refuses to
 * continue without one, and inject copies the device manager and event bus from it.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.compassCal;

import app.control.ControlRequester;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects CompassCalFragment: the drone manager and the event bus from the app component, and a
 * new ControlRequester per fragment.
 */
public final class DaggerAppComponent {
    public final AppComponent appComponent;

    public DaggerAppComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CompassCalFragment instance) {
        // checkNotNull throws if the component returns null, so a missing manager fails at
        // injection rather than later inside the fragment.
        instance.droneManager = Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
        instance.eventBus = Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
        // Each inject call builds a new ControlRequester, so no two fragments share one.
        instance.settingsManager = new ControlRequester();
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerAppComponent build() {
            // Checked here because calling appComponent() is optional; the checkNotNull inside it
            // only guards an explicit null.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
