/*
 * Declares the contract, scoped and dependent on AppComponent, through which a
 * FirmwareUpgradePresenter gets its fields filled.
 */
package app.inject2;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface FirmwareUpgradePresenterComponent {
  void inject(FirmwareUpgradePresenter firmwareUpgradePresenter);
}
