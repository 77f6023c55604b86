package com.evmedor.seltalio.camerasetting.calibrationSet;

import component.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface CalibrationComponent {
    void inject(CalibrationListFragment calibrationListFragment);

}
