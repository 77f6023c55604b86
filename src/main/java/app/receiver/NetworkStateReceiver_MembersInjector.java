/*
 * Sets the eventBus field of a NetworkStateReceiver. The instance method takes the bus from its
 * provider each time; the static injectEventBus is what DaggerNetworkStateReceiverComponent calls
 * with a bus it got from AppComponent.
 */
package app.receiver;

import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateReceiver_MembersInjector implements MembersInjector<NetworkStateReceiver> {
    public final Provider<EventBus> eventBusProvider;

    public NetworkStateReceiver_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<NetworkStateReceiver> create(Provider<EventBus> eventBusProvider) {
        return new NetworkStateReceiver_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(NetworkStateReceiver instance) {
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectEventBus(NetworkStateReceiver instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
