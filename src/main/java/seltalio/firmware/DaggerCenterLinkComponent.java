/*
 * Keeps the AppComponent handed to its Builder and reads it again on every inject call. A
 * StationManager therefore gets whatever event bus and presenter the AppComponent returns at that
 * moment. build throws IllegalStateException unless setModule was given a non-null AppComponent
 * first.
 */
package seltalio.firmware;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills a StationManager's eventBus and centerLinkPresenter from the AppComponent given to the Builder.
 */
public final class DaggerCenterLinkComponent implements CenterLinkComponent {
    public AppComponent module;

    public DaggerCenterLinkComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(StationManager target) {
        injectCenterLinkTarget(target);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message if a getter
     * returns null. Because the event bus is set first, a null presenter leaves the target with
     * its event bus already replaced.
     */
    public final StationManager injectCenterLinkTarget(StationManager instance) {
        CenterLinkHost_MembersInjector.injectEventBus(instance,
                Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        CenterLinkHost_MembersInjector.injectPresenter(instance,
                Preconditions.checkNotNull(module.getCenterLinkPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public AppComponent module;

        public Builder setModule(AppComponent cameraModule) {
            this.module = Preconditions.checkNotNull(cameraModule);
            return this;
        }

        public CenterLinkComponent build() {
            // setModule already rejects null, so this only fires when setModule was never called.
            if (module == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCenterLinkComponent(this);
        }
    }
}
