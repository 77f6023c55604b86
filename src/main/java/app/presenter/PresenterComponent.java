/*
 * Dagger component in ScopeAnnotation scope that injects DeviceStatusPresenter using services
 * exposed by AppComponent.
 */
package app.presenter;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface PresenterComponent {
    void inject(DeviceStatusPresenter view);
}
