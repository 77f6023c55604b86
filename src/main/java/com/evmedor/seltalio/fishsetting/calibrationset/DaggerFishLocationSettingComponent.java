/*
 * Builds the component that fills the injected fields of FishLocationSettingFragment from an
 * AppComponent. A caller gets a Builder, must pass a non-null AppComponent to setAppComponent
 * before build, and then calls inject on the result. Each inject call asks the AppComponent afresh
 * for the event bus and the device manager and writes them into the fragment.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerFishLocationSettingComponent implements FishLocationSettingComponent {
    private AppComponent appComponent;

    private DaggerFishLocationSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(FishLocationSettingFragment fishLocationSettingFragment) {
        injectFishLocationSettingFragment(fishLocationSettingFragment);
    }

    private FishLocationSettingFragment injectFishLocationSettingFragment(FishLocationSettingFragment instance) {
        // Both getters are checked because the AppComponent methods are not marked nullable, so a
        // null return throws NullPointerException with this message instead of leaving a field
        // empty. The value from getDeviceManager goes into droneManager.
        FishLocationSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        FishLocationSettingFragment_MembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public FishLocationSettingComponent build() {
            // Without this check, build would succeed and the first inject would fail when it
            // dereferences the absent AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFishLocationSettingComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
