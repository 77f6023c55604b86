/*
 * Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that injects
 * HomeActivity's fields.
 */
package com.evmedor.seltalio.home;

import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
