/*
 * Hand-built component that fills SettingActivity's two injected fields from an AppComponent.
 * Callers go builder(), setApplicationComponent, build, then inject. build fails fast when no
 * AppComponent was given, and each inject call fetches the repositories again rather than caching
 * them.
 */
package com.evmedor.seltalio.home.mine.setting;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSettingComponent implements SettingComponent {

    private AppComponent applicationComponent;


    @Override
    public void inject(SettingActivity instance) {
        injectSettingActivity(instance);
    }

    /**
     * getStatusRepository fills loginManager and getStationRepository fills deviceManager. A null
     * from either throws NullPointerException with the given message, so loginManager may already
     * be set when the deviceManager check fails.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivityMembersInjector.injectLoginManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        SettingActivityMembersInjector.injectDeviceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            // Passing null throws here at once instead of waiting for build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SettingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }
    }

    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        this.applicationComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }


}
