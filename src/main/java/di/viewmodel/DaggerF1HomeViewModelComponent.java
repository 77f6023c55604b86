/*
 * Does by hand what the F1HomeViewModelComponent interface declares: the builder requires an
 * AppComponent, and inject copies four values from it into the view model through
 * HomeViewModelMembersInjector.
 */
package di.viewmodel;

import app.di2.AppComponent;
import app.viewmodel.inject.HomeViewModelMembersInjector;

import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;

import dagger.internal.Preconditions;

/**
 * Built in F1HomeViewModel.onCreate; every field comes from AppComponent.
 */
public final class DaggerF1HomeViewModelComponent implements F1HomeViewModelComponent {
    private final AppComponent appComponent;

    private DaggerF1HomeViewModelComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(F1HomeViewModel viewModel) {
        // Each value is fetched from appComponent on every inject call; if one is null,
        // checkNotNull throws NullPointerException with this message before any later field is
        // set.
        HomeViewModelMembersInjector.injectSession(viewModel, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        HomeViewModelMembersInjector.injectNavigator(viewModel, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        HomeViewModelMembersInjector.injectDispatcher(viewModel, Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        HomeViewModelMembersInjector.injectRepository(viewModel, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Passing null throws at once, so build's check only catches a builder whose
            // appComponent was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public F1HomeViewModelComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerF1HomeViewModelComponent(this);
        }
    }
}
