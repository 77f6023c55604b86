/*
 * Sets the eventBus field of a BluetoothStateReceiver. The instance method takes the bus from its
 * provider on each call; the static injectEventBus is what DaggerBluetoothStateReceiverComponent
 * calls, handing in a bus it got from AppComponent.
 */
package app.receiver;

import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateReceiver_MembersInjector implements MembersInjector<BluetoothStateReceiver> {
    public final Provider<EventBus> eventBusProvider;

    public BluetoothStateReceiver_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<BluetoothStateReceiver> create(Provider<EventBus> eventBusProvider) {
        return new BluetoothStateReceiver_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(BluetoothStateReceiver instance) {
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectEventBus(BluetoothStateReceiver instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
