package app.presenter;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import di.d_2;

/**
 * Takes its bindings from AppComponent, which must be supplied at build time.
 */
@ScopeAnnotation
@d_2(dependencies = {AppComponent.class})
public interface PresenterComponent {
    void inject(DeviceStatusPresenter view);
}
