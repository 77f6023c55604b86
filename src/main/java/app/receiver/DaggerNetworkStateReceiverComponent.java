/*
 * Builds the network receiver's component from an AppComponent and uses it to inject EventBus. The
 * builder refuses a null AppComponent and refuses to build when none was set; inject then asks
 * AppComponent for the bus, rejects null and writes it through the static injector method.
 */
package app.receiver;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerNetworkStateReceiverComponent implements NetworkStateReceiverComponent {
    public AppComponent appComponent;

    public DaggerNetworkStateReceiverComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(NetworkStateReceiver networkStateReceiver) {
        injectNetworkStateReceiver(networkStateReceiver);
    }

    public final NetworkStateReceiver injectNetworkStateReceiver(NetworkStateReceiver instance) {
        // The bus is fetched from AppComponent on each inject, and a null return throws with this
        // message.
        NetworkStateReceiver_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument fails here, so build's check only catches a setter that was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public NetworkStateReceiverComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNetworkStateReceiverComponent(this);
        }

    }
}
