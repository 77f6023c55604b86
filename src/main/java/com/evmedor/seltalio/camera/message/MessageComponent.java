/*
 * Dagger component, built on AppComponent, whose only job is to hand out MessagePresenter
 * instances.
 */
package com.evmedor.seltalio.camera.message;

import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(
        dependencies = {AppComponent.class}
)
@ScopeAnnotation
public interface MessageComponent {

    MessagePresenter presenter();
}
