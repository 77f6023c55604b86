/*
 * Builds the object that fills an UpgradeListActivity's injected members from an AppComponent. The
 * caller must pass an AppComponent to the builder before build(). Each inject call then reads the
 * status repository into the activity's view model member and the station repository into its
 * firmware store member.
 */
package com.evmedor.seltalio.upgrade;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerUpgradeListComponent implements UpgradeListComponent {
    /**
     * Holds the AppComponent taken from the builder; it is set once in initialize and read on
     * every inject call.
     */
    private AppComponent activityComponent;

    private DaggerUpgradeListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.activityComponent = builder.appComponent;
    }

    @Override
    public void inject(UpgradeListActivity upgradeListActivity) {
        injectUpgradeListActivity(upgradeListActivity);
    }

    /**
     * Both getters are called again on every injection. A null from either one makes checkNotNull
     * throw a NullPointerException with the given message before that member is set.
     */
    private UpgradeListActivity injectUpgradeListActivity(UpgradeListActivity instance) {
        UpgradeListActivity_MembersInjector.injectViewModel(instance,
                Preconditions.checkNotNull(
                        activityComponent.getStatusRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        UpgradeListActivity_MembersInjector.injectFirmwareStore(instance,
                Preconditions.checkNotNull(
                        activityComponent.getStationRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public UpgradeListComponent build() {
            // appComponent(...) is an optional call on the builder, so a build() without it fails
            // here with IllegalStateException rather than on the first inject.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUpgradeListComponent(this);
        }
    }
}
