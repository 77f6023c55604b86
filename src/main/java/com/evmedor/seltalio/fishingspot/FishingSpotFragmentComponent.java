/*
 * Component for injection into FishingSpotManager that does no work. Its builder insists on a
 * non-null AppComponent, but the constructor keeps nothing from it and inject leaves the target
 * unchanged.
 */
package com.evmedor.seltalio.fishingspot;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class FishingSpotFragmentComponent implements FishingSpotInjector {
    public static final class FishingSpotFragmentBuilder {
        public AppComponent dependency;

        public FishingSpotFragmentBuilder() {
        }

        public FishingSpotFragmentBuilder setDependency(AppComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Throws IllegalStateException naming AppComponent when setDependency was never called.
         */
        public FishingSpotInjector build() {
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FishingSpotFragmentComponent(this);
        }
    }

    public static FishingSpotFragmentBuilder builder() {
        return new FishingSpotFragmentBuilder();
    }

    public FishingSpotFragmentComponent(FishingSpotFragmentBuilder builder) {
    }

    // Nothing to inject.
    @Override
    public void inject(FishingSpotManager target) {

    }
}
