/*
 * Injects a FirmwareStatusManager's three fields, reading the event bus and the NetcodePresenter
 * from the AppComponent kept from its Builder on every inject call. Like the center link
 * component, its Builder needs setModule with a non-null AppComponent before build.
 */
package seltalio.firmware;

import app.control.ControlRequester;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerFirmwareStatusComponent implements FirmwareStatusComponent {
    public AppComponent module;

    public DaggerFirmwareStatusComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(FirmwareStatusManager manager) {
        injectFirmwareStatusManager(manager);
    }

    public final FirmwareStatusManager injectFirmwareStatusManager(FirmwareStatusManager instance) {
        // Fields are set in the order event bus, camera API, upgrade manager. A null from either
        // AppComponent getter throws NullPointerException and leaves the later fields untouched.
        FirmwareStatusManager_MembersInjector.injectEventBus(instance,
                Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        FirmwareStatusManager_MembersInjector.injectCameraApi(instance,
                Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method"));
        // The ControlRequester does not come from AppComponent: each inject call creates a new
        // one, so managers injected by separate calls get separate requesters.
        FirmwareStatusManager_MembersInjector.injectUpgradeManager(instance, new ControlRequester());
        return instance;
    }

    public static final class Builder {
        public AppComponent module;

        public Builder setModule(AppComponent cameraModule) {
            this.module = Preconditions.checkNotNull(cameraModule);
            return this;
        }

        public FirmwareStatusComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFirmwareStatusComponent(this);
        }
    }
}
