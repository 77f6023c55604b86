package app.inject2;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;

/**
 * Scoped component that depends on AppComponent and injects UpgradeChecker.
 */
@ScopeAnnotation
@dagger.Component(dependencies = AppComponent.class)
public interface FirmwareStatusComponent {
    void inject(UpgradeChecker presenter);
}
