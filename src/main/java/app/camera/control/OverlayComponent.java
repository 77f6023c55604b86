/*
 * Dagger component that depends on AppComponent and injects a FishFinderPresenter.
 */
package app.camera.control;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface OverlayComponent {
    void inject(FishFinderPresenter instance);
}
