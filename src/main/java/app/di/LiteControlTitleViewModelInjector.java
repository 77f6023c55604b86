/*
 * Implements LiteControlTitleViewModelComponent by passing two AppComponent bindings to the view
 * model: the event bus and the station repository as its service. Unlike the sibling view model
 * injectors, it does not read the device manager. Callers use builder(), then appComponent(...),
 * then build(), then inject(model), which forwards to injectModel.
 */
package app.di;

import app.di2.AppComponent;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import dagger.internal.Preconditions;

public final class LiteControlTitleViewModelInjector implements LiteControlTitleViewModelComponent {
    public AppComponent appComponent;

    public LiteControlTitleViewModelInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = Builder.getAppComponent(builder);
    }

    /**
     * If the event bus getter returns null, the NullPointerException fires before the service is
     * set. If the service getter returns null, the event bus has already been injected.
     */
    public final LiteControlTitleViewModel injectModel(LiteControlTitleViewModel instance) {
        app.injection.LiteControlTitleViewModelInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        app.injection.LiteControlTitleViewModelInjector.injectService(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(LiteControlTitleViewModel model) {
        injectModel(model);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LiteControlTitleViewModelComponent build() {
            // The setter above rejects null, so this only catches a builder whose
            // appComponent(...) was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LiteControlTitleViewModelInjector(this);
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }
    }
}
