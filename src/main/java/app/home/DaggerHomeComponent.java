/*
 * Dagger component that fills a HomePresenter's injected fields from an AppComponent. The builder
 * must receive a non-null AppComponent before build(); inject() then asks that component for the
 * status repository and the event bus. It writes them into the presenter through the static
 * helpers of HomePresenter_MembersInjector.
 */
package app.home;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * The only dependency, copied from the builder once in initialize and read on every inject
     * call.
     */
    private AppComponent appComponent;

    private DaggerHomeComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HomePresenter presenter) {

        injectHomePresenter(presenter);
    }

    private void initialize(final Builder builder) {

        appComponent = builder.appComponent;

    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {

        // A null from either AppComponent method stops injection with NullPointerException before
        // any field is left half set; a failure in the second call leaves dataManager already
        // written.
        HomePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;

    }

    public static final class Builder {

        private AppComponent appComponent;


        private Builder() {

        }

        public HomeComponent build() {
            // Building without appComponent(...) fails here, which is the only way a component
            // lacking its dependency is rejected.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {

            // Passing null fails at once, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }
    }
}
