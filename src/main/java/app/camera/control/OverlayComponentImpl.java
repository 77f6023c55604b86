/*
 * Dagger component that fills a FishFinderPresenter from the AppComponent given to its builder.
 * The builder requires a non-null AppComponent before build. injectOverlay then reads five values
 * from that AppComponent, checks each for null and passes them to CenterLinkMembersInjector's
 * static setters, which write the presenter's fields.
 */
package app.camera.control;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class OverlayComponentImpl implements OverlayComponent {
    public AppComponent injector;

    public OverlayComponentImpl(OverlayComponentBuilder builder) {
        this.initInjector(builder);
    }

    public static OverlayComponentBuilder builder() {
        return new OverlayComponentBuilder();
    }

    @Override
    public void inject(FishFinderPresenter instance) {
        this.injectOverlay(instance);
    }

    public final FishFinderPresenter injectOverlay(FishFinderPresenter instance) {
        // A null from any of the five getters throws NullPointerException with this message, and
        // fields already set by earlier lines stay set.
        CenterLinkMembersInjector.injectModel(instance, Preconditions.checkNotNull(this.injector.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        // getStationRepository supplies the value that injectViewModel stores as dataManager.
        CenterLinkMembersInjector.injectViewModel(instance, Preconditions.checkNotNull(this.injector.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        CenterLinkMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(this.injector.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        CenterLinkMembersInjector.injectSpotManager(instance, Preconditions.checkNotNull(this.injector.getFishingSpotStore(), "Cannot return null from a non-@Nullable component method"));
        CenterLinkMembersInjector.injectPresenter(instance, Preconditions.checkNotNull(this.injector.getCenterLinkPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public final void initInjector(OverlayComponentBuilder builder) {
        this.injector = OverlayComponentBuilder.getInjector(builder);
    }

    public static final class OverlayComponentBuilder {
        public AppComponent injector;

        public OverlayComponentBuilder() {
        }

        public OverlayComponentBuilder injector(AppComponent injector) {
            this.injector = Preconditions.checkNotNull(injector);
            return this;
        }

        public OverlayComponent build() {
            // build fails at once with an IllegalStateException naming AppComponent when injector
            // was never called.
            if (this.injector == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new OverlayComponentImpl(this);
            }
        }

        public static AppComponent getInjector(OverlayComponentBuilder builder) {
            return builder.injector;
        }
    }
}
