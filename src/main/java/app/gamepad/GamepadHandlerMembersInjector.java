/*
 * Sets GamepadHandler's eventBus field, either directly through injectEventBus or by taking a
 * value from the given Provider in injectMembers.
 */
package app.gamepad;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamepadHandlerMembersInjector implements MembersInjector<GamepadHandler> {
    public final Provider<EventBus> bleSourceProvider;

    public GamepadHandlerMembersInjector(Provider<EventBus> provider) {
        this.bleSourceProvider = provider;
    }

    public static MembersInjector<GamepadHandler> create(Provider<EventBus> provider) {
        return new GamepadHandlerMembersInjector(provider);
    }

    public static void injectEventBus(GamepadHandler gamepadHandler, EventBus eventBus) {
        gamepadHandler.eventBus = eventBus;
    }

    @Override
    public void injectMembers(GamepadHandler gamepadHandler) {
        // get() is called on each injection, so the provider decides whether handlers share the
        // same EventBus.
        injectEventBus(gamepadHandler, this.bleSourceProvider.get());
    }
}
