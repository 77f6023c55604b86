/*
 * Gives the BLE scan screen the app-wide EventBus. The Builder collects an AppComponent, and build
 * copies it into the component through initialize. Each inject call asks that AppComponent for its
 * EventBus and stores it in the activity's eventBus field through the members injector.
 * setDependency must be called before build, or build throws.
 */
package com.evmedor.seltalio.ui.connect;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final  class DaggerScanBleListComponent implements ScanBleListComponent {
    public AppComponent dependency;
    public DaggerScanBleListComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.dependency = builder.dependency;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final F1ScanBleListActivity injectActivity(F1ScanBleListActivity instance) {
        // checkNotNull fails with this message if the AppComponent returns a null EventBus, so the
        // activity is never given null.
        ScanBleListActivity_MembersInjector.injectPresenter(instance,Preconditions.checkNotNull(dependency.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }



    public static final class Builder {
        public AppComponent dependency;

        public Builder() {
        }

        public ScanBleListComponent build() {
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerScanBleListComponent(this);
        }

        public Builder setDependency(AppComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }

    @Override
    public void inject(F1ScanBleListActivity activity) {
        injectActivity(activity);

    }
}
