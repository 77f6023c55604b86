package app.inject2;

import component.AppComponent;

import app.inject.ScopeAnnotation;

/**
 * Scoped component that depends on AppComponent and injects FirmwareUpgrader.
 */
@ScopeAnnotation
@di.d_2(dependencies = AppComponent.class)
public interface FirmwareUpgradeComponent {
    void inject(FirmwareUpgrader upgrader);
}
