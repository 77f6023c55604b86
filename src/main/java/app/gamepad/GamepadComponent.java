/*
 * Declares a scoped Dagger component, depending on AppComponent, that injects GamepadHandler.
 */
package app.gamepad;

import dagger.Component;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;

@Component(dependencies = {AppComponent.class})
@ScopeAnnotation
public interface GamepadComponent {
    void inject(GamepadHandler gamepadHandler);
}
