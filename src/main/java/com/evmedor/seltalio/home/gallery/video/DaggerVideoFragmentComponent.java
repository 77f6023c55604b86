/*
 * Builds the injector for VideoFragment from an AppComponent. builder() starts a Builder, and
 * setApplicationComponent must be called before build(). inject then copies the status repository
 * and event bus out of that AppComponent into the fragment's fields through
 * VideoFragment_MembersInjector's static setters. The AppComponent is queried on every inject
 * call, so no instances are held here.
 */
package com.evmedor.seltalio.home.gallery.video;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerVideoFragmentComponent implements VideoFragmentComponent {
    private AppComponent applicationComponent;


    private DaggerVideoFragmentComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }


    /**
     * A null from either AppComponent method fails with a NullPointerException carrying this
     * message. The status repository is what goes into firmwareStatusManager.
     */
    private VideoFragment injectFragment(VideoFragment videoFragment) {
        VideoFragment_MembersInjector.injectFirmwareStatusManager(videoFragment,
                Preconditions.checkNotNull(
                        applicationComponent.getStatusRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        VideoFragment_MembersInjector.injectEventBus(videoFragment,
                Preconditions.checkNotNull(
                        applicationComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        return videoFragment;
    }


    @Override
    public void inject(VideoFragment videoFragment) {
        // Each call fills both fields of the given fragment again.
        injectFragment(videoFragment);
    }

    public static  final class Builder {
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * build fails with an IllegalStateException naming AppComponent when the setter was never
         * called.
         */
        public VideoFragmentComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoFragmentComponent(this);
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            // Null is refused here, so build's own check only catches a missing call.
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
