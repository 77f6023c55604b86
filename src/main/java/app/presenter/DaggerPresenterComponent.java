/*
 * Implements PresenterComponent by keeping the AppComponent from its builder. On inject, it copies
 * three of that component's services into a DeviceStatusPresenter through the members injector's
 * static setters. Each inject call asks the AppComponent again, and a null from any getter raises
 * a NullPointerException carrying the given message.
 */
package app.presenter;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerPresenterComponent implements PresenterComponent {
    private AppComponent component;

    private DaggerPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DeviceStatusPresenter view) {
        injectDeviceStatusPresenter(view);
    }

    private void initialize(final Builder builder) {

        this.component = builder.appComponent;
    }

    /**
     * Fields are set in the order camera manager, drone manager, event bus, so a failure on a
     * later getter leaves the earlier fields already assigned.
     */
    private DeviceStatusPresenter injectDeviceStatusPresenter(DeviceStatusPresenter instance) {
        DeviceStatusPresenter_MembersInjector.injectCameraManager(instance,
                Preconditions.checkNotNull(this.component.getStatusRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        DeviceStatusPresenter_MembersInjector.injectDroneManager(instance,
                Preconditions.checkNotNull(this.component.getDeviceManager(),
                        "Cannot return null from a non-@Nullable component method"));
        DeviceStatusPresenter_MembersInjector.injectEventBus(instance,
                Preconditions.checkNotNull(this.component.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException unless appComponent was called first; the private
         * constructor makes builder() the only way in.
         */
        public PresenterComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPresenterComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
