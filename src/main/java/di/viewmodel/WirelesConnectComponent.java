/*
 * Works the same way as DaggerF1HomeViewModelComponent but implements no interface and sets only
 * one field: the builder demands an AppComponent, and inject passes its event bus to
 * WirelessConnectViewModelMembersInjector.
 */
package di.viewmodel;

import app.di2.AppComponent;
import app.viewmodel.inject.WirelessConnectViewModelMembersInjector;

import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;

import dagger.internal.Preconditions;

/**
 * Built in WirelesConnectViewModel.onCreate; sets its event bus from AppComponent.
 */
public final class WirelesConnectComponent {
    private final AppComponent appComponent;

    private WirelesConnectComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WirelesConnectViewModel viewModel) {
        // The value is read from appComponent on each call; a null from getEventBus throws
        // NullPointerException with this message instead of being injected.
        WirelessConnectViewModelMembersInjector.injectRepository(viewModel, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if appComponent(...) was never called on this builder.
         */
        public WirelesConnectComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WirelesConnectComponent(this);
        }
    }
}
