/*
 * Wires ParamsFragment instances with the event bus of an AppComponent. A Builder collects the
 * AppComponent, build() refuses to proceed without it, and each inject call fetches the bus anew
 * and hands it to ParamsFragmentMembersInjector. setAppDependency must therefore be called before
 * build().
 */
package com.evmedor.seltalio.drone.params;

import app.di2.AppComponent;
import app.params.ParamsFragmentInjector;
import app.params.ParamsFragmentMembersInjector;

import dagger.internal.Preconditions;

public final class ParamsFragmentComponent implements ParamsFragmentInjector {
    public AppComponent dependency;

    /**
     * build() calls this only after it has checked that the dependency is set.
     */
    public ParamsFragmentComponent(Builder builder) {
        this.initialize(builder);
    }

    public final ParamsFragment injectParamsFragment(ParamsFragment paramsFragment) {
        // eventBus is filled from the app component's event bus each time a fragment is
        // injected.
        ParamsFragmentMembersInjector.injectPresenter(paramsFragment, Preconditions.checkNotNull(dependency.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // Returns the same fragment it was given, so callers can chain on it.
        return paramsFragment;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ParamsFragment paramsFragment) {
        this.injectParamsFragment(paramsFragment);
    }

    public final void initialize(final Builder builder) {
        this.dependency = builder.dependency;
    }

    public static final class Builder {
        public AppComponent dependency;

        public Builder() {}

        public Builder setAppDependency(AppComponent appComponent) {
            // A null argument is rejected here, at set time, rather than later at build().
            this.dependency = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ParamsFragmentInjector build() {
            // Guards against build() being called before setAppDependency; the message names
            // AppComponent's canonical class name.
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new ParamsFragmentComponent(this);
        }
    }
}
