/*
 * Builds the component that injects GeneralSettingListFragment from an AppComponent kept by its
 * Builder. inject reads a status repository and an EventBus from that AppComponent. It writes them
 * into the fragment's cameraRepository and eventBus fields through
 * GeneralSettingListFragment_MembersInjector. The fragment's initView calls builder,
 * appDependency, build and inject in that order.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerGeneralSettingListFragmentComponent implements GeneralSettingListFragmentComponent {
    public AppComponent appDependency;

    public DaggerGeneralSettingListFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appDependency = builder.appDependency;
    }

    public final GeneralSettingListFragment injectGeneralSettingListFragment(GeneralSettingListFragment instance) {
        // The repository is set before the event bus. Both are fetched from AppComponent on every
        // call, and a null result throws NullPointerException with this message instead of leaving
        // the field unset.
        GeneralSettingListFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(this.appDependency.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        GeneralSettingListFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(this.appDependency.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(GeneralSettingListFragment generalSettingListFragment) {
        injectGeneralSettingListFragment(generalSettingListFragment);
    }

    public static final class Builder {
        public AppComponent appDependency;

        public GeneralSettingListFragmentComponent build() {
            // Without an AppComponent, build fails with IllegalStateException naming that type. A
            // null passed to appDependency fails earlier.
            if (this.appDependency != null) {
                return new DaggerGeneralSettingListFragmentComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        public Builder appDependency(AppComponent appDependency) {
            this.appDependency = Preconditions.checkNotNull(appDependency);
            return this;
        }
    }
}
