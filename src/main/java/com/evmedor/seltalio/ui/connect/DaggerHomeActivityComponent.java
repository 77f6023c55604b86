/*
 * Builds the component meant to inject the home screen. Builder.setDependency stores a non-null
 * AppComponent, and build throws IllegalStateException until one is set. The built component keeps
 * nothing from the builder, so its inject leaves the F1HomeActivity unchanged.
 */
package com.evmedor.seltalio.ui.connect;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final  class DaggerHomeActivityComponent implements HomeActivityComponent {


    public DaggerHomeActivityComponent(Builder builder) {
    }



    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        public AppComponent dependency;

        public Builder() {
        }

        public HomeActivityComponent build() {
            // Checked here because callers may call build without ever calling setDependency.
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeActivityComponent(this);
        }

        public Builder setDependency(AppComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }

    @Override
    public void inject(F1HomeActivity activity) {

    }
}
