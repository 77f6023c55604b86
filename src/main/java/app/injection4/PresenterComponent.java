/*
 * Dagger component, scoped by ScopeAnnotation, that injects ContentPresenter using AppComponent as
 * a dependency.
 */
package app.injection4;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface PresenterComponent {
        void inject(ContentPresenter contentPresenter);
}
