/*
 * Builds the SD card settings injector and fills the list fragment's FirmwareStatusManager and
 * EventBus fields. The Builder must get an AppComponent before build(). The instance keeps that
 * component and asks it for both dependencies again on every inject call, then hands them to the
 * static setters of the members injector.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class SDCardSettingComponentImpl implements SDCardSettingComponent {
    public AppComponent appComponent;

    public SDCardSettingComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        // The builder's component is read once here, so later changes to the builder do not reach
        // this instance.
        this.appComponent = Builder.getAppComponent(builder);
    }

    public final SDCardSettingListFragment injectFragment(SDCardSettingListFragment instance) {
        // The status repository becomes the fragment's cameraService. A null from the app
        // component stops injection with a NullPointerException carrying this message.
        SDCardSettingListFragmentMembersInjector.injectCameraService(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        SDCardSettingListFragmentMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SDCardSettingListFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument fails here at once, so the check in build only catches a setter that
            // was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SDCardSettingComponent build() {
            // Calling build without setAppComponent throws, naming the missing component class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SDCardSettingComponentImpl(this);
        }

        public static AppComponent getAppComponent(Builder instance) {
            return instance.appComponent;
        }
    }
}
