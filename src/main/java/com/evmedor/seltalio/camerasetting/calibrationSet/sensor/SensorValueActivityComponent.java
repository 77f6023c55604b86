/*
 * Declares the Dagger component, scoped by ScopeAnnotation, that injects SensorValueActivity using
 * bindings from AppComponent.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.sensor;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface SensorValueActivityComponent {
    void inject(SensorValueActivity sensorValueActivity);
}
