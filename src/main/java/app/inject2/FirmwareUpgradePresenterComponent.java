package app.inject2;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import di.d_2;

/**
 * Depends on AppComponent. ActivityInjector implements this and requires one before build().
 */
@ScopeAnnotation
@d_2(dependencies = AppComponent.class)
public interface FirmwareUpgradePresenterComponent {
  void inject(FirmwareUpgradePresenter firmwareUpgradePresenter);
}
