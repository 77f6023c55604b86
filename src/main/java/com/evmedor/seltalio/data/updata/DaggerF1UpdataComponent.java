/*
 * Builds the dependency component for F1UpdataActivity on top of an AppComponent. The Builder
 * takes the parent component, and build() refuses to go on without it. The constructor keeps that
 * parent. Each inject call asks the AppComponent again for its status and station managers and
 * writes both into the activity through the members injector's static setters.
 */
package com.evmedor.seltalio.data.updata;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerF1UpdataComponent implements F1UpdataComponent {
    public AppComponent appComponent;

    public DaggerF1UpdataComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(F1UpdataActivity activity) {
        injectActivity(activity);
    }

    public final F1UpdataActivity injectActivity(F1UpdataActivity instance) {
        // checkNotNull throws a NullPointerException with this message if the AppComponent returns
        // null, so the activity never gets a null manager from this path.
        F1UpdataActivity_MembersInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        F1UpdataActivity_MembersInjector.injectHelper(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public F1UpdataComponent build() {
            // setAppComponent already rejects null, but it may never have been called, so build()
            // checks again here.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerF1UpdataComponent(this);
        }
    }
}
