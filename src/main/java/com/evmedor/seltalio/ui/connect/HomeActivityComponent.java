/*
 * Declares the Dagger component that injects F1HomeActivity with AppComponent as its dependency.
 */
package com.evmedor.seltalio.ui.connect;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface HomeActivityComponent {
    void inject(F1HomeActivity activity);

}
