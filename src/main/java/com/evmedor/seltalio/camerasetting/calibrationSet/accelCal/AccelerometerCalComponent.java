/*
 * Declares a component, scoped by ScopeAnnotation and depending on AppComponent, that injects
 * AccelerometerCalFragment.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface AccelerometerCalComponent {
    void inject(AccelerometerCalFragment accelerometerCalFragment);
    
}
