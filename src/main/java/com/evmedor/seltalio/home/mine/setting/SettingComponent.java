package com.evmedor.seltalio.home.mine.setting;

import component.AppComponent;

import di.Component;

import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
