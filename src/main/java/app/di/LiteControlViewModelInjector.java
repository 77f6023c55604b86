/*
 * Implements LiteControlViewModelComponent by copying three AppComponent bindings into the view
 * model: the event bus, the device manager as the repository, and the station repository as the
 * service. Callers use builder(), then appComponent(...), then build(), then inject(model), which
 * forwards to injectModel. The AppComponent is held from construction onward and never replaced.
 */
package app.di;

import app.di2.AppComponent;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import dagger.internal.Preconditions;

public final class LiteControlViewModelInjector implements LiteControlViewModelComponent {
    public AppComponent appComponent;

    public LiteControlViewModelInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = Builder.getAppComponent(builder);
    }

    /**
     * Injections run top to bottom, each after its own null check, so a null binding leaves every
     * earlier field set and every later one unset.
     */
    public final LiteControlViewModel injectModel(LiteControlViewModel instance) {
        app.injection.LiteControlViewModelInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        app.injection.LiteControlViewModelInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        app.injection.LiteControlViewModelInjector.injectService(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(LiteControlViewModel model) {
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

        public LiteControlViewModelComponent build() {
            // Reached only when appComponent(...) was skipped, since that setter itself refuses
            // null.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LiteControlViewModelInjector(this);
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }
    }
}
