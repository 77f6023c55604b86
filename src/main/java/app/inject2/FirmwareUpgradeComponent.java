/*
 * Dagger component, built on AppComponent and scoped by ScopeAnnotation, that injects the fields
 * of a FirmwareUpgrader.
 */
package app.inject2;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;

@ScopeAnnotation
@dagger.Component(dependencies = AppComponent.class)
public interface FirmwareUpgradeComponent {
    void inject(FirmwareUpgrader upgrader);
}
