/*
 * Builds the component that injects AboutListFragment and keeps the AppComponent passed to its
 * Builder. inject asks that AppComponent for a device manager and a status repository. It writes
 * them into the fragment through the static methods of AboutListFragment_MembersInjector.
 * Builder.appDependency must be called before build.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAboutListFragmentComponent implements AboutListFragmentComponent {
    public AppComponent appDependency;

    public DaggerAboutListFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appDependency = builder.appDependency;
    }

    public final AboutListFragment injectAboutListFragment(AboutListFragment instance) {
        // Each inject call queries AppComponent again. A null return throws a NullPointerException
        // with this message, so the field is never left empty.
        AboutListFragment_MembersInjector.injectPresenter(instance, Preconditions.checkNotNull(this.appDependency.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        AboutListFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(this.appDependency.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(AboutListFragment aboutListFragment) {
        injectAboutListFragment(aboutListFragment);
    }

    public static final class Builder {
        public AppComponent appDependency;

        public AboutListFragmentComponent build() {
            // build throws IllegalStateException, naming AppComponent, when appDependency was
            // never set.
            if (this.appDependency != null) {
                return new DaggerAboutListFragmentComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        public Builder appDependency(AppComponent appDependency) {
            // Null is rejected here, so the check in build only catches a missing call.
            this.appDependency = Preconditions.checkNotNull(appDependency);
            return this;
        }
    }
}
