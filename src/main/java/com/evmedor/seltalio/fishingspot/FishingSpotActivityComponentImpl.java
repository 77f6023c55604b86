/*
 * Hand-written form of the activity component. A builder must receive a non-null AppComponent
 * before build. After that, inject copies two objects from AppComponent into the activity through
 * the members injector's static setters. Nothing is cached, so each inject call asks AppComponent
 * again.
 */
package com.evmedor.seltalio.fishingspot;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class FishingSpotActivityComponentImpl implements FishingSpotActivityComponent {

    public AppComponent dependency;

    /**
     * Reads both objects from AppComponent at call time and fails with the given message if either
     * getter returns null, so null is never stored in the activity.
     */
    public final FishingSpotActivity injectActivity(FishingSpotActivity instance) {
        FishingSpotActivityMembersInjector.setPresenter(instance, Preconditions.checkNotNull(dependency.getFishingSpotStore(), "Cannot return null from a non-@Nullable component method"));
        FishingSpotActivityMembersInjector.setRepository(instance, Preconditions.checkNotNull(dependency.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public FishingSpotActivityComponentImpl(FishingSpotActivityComponentImpl.FishingSpotActivityComponentBuilder builder) {
        initialize(builder);
    }

    public final void initialize(final FishingSpotActivityComponentImpl.FishingSpotActivityComponentBuilder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(FishingSpotActivity activity) {
        injectActivity(activity);
    }

    public static FishingSpotActivityComponentImpl.FishingSpotActivityComponentBuilder builder() {
        return new FishingSpotActivityComponentImpl.FishingSpotActivityComponentBuilder();
    }

    public static final class FishingSpotActivityComponentBuilder {

        public AppComponent dependency;

        public FishingSpotActivityComponentBuilder() {}

        public FishingSpotActivityComponentImpl.FishingSpotActivityComponentBuilder setDependency(AppComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
        /**
         * Catches a builder used without setDependency; setDependency itself already rejects null,
         * so this only detects the missing call.
         */
        public FishingSpotActivityComponent build() {
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FishingSpotActivityComponentImpl(this);
        }
    }
}
