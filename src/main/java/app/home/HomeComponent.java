/*
 * Dagger component that injects HomePresenter fields using AppComponent, under ScopeAnnotation.
 */
package app.home;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomePresenter presenter);

}
