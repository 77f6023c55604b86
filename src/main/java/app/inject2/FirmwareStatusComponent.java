/*
 * Dagger component, built on AppComponent and scoped by ScopeAnnotation, that injects the fields
 * of an UpgradeChecker.
 */
package app.inject2;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface FirmwareStatusComponent {
    void inject(UpgradeChecker presenter);
}
