/*
 * Builds a Dagger component that gives GamepadHandler the EventBus held by an AppComponent. The
 * Builder must receive that AppComponent before build. inject then copies the component's event
 * bus into the handler through GamepadHandlerMembersInjector.
 */
package app.gamepad;

import dagger.internal.Preconditions;

import app.di2.AppComponent;

public final class DaggerGamepadComponent implements GamepadComponent {
    public AppComponent appComponent;

    @Override
    public void inject(GamepadHandler gamepadHandler) {
        injectHandler(gamepadHandler);
    }

    public DaggerGamepadComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(Builder builder) {
        this.appComponent = Builder.getAppComponent(builder);
    }

    public final GamepadHandler injectHandler(GamepadHandler gamepadHandler) {
        // Throws NullPointerException with this message if the app component returns null, so the
        // handler is not given a null bus.
        GamepadHandlerMembersInjector.injectEventBus(gamepadHandler, Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return gamepadHandler;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Rejects null at once. build separately checks that the field was set at all, and
            // throws IllegalStateException naming AppComponent if it was not.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public GamepadComponent build() {
            if (this.appComponent != null) {
                return new DaggerGamepadComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}
