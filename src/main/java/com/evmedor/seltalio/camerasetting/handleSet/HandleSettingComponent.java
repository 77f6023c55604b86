/*
 * Injector for HandleSettingFragment, scoped by ScopeAnnotation, which takes its bindings from a
 * required AppComponent.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import app.di2.AppComponent;

import dagger.Component;

import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface HandleSettingComponent {

    void inject(HandleSettingFragment fragment);
}
