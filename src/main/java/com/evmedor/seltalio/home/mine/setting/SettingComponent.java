/*
 * Dagger component, scoped by ScopeAnnotation, that draws on AppComponent to inject
 * SettingActivity.
 */
package com.evmedor.seltalio.home.mine.setting;

import app.di2.AppComponent;

import dagger.Component;

import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
