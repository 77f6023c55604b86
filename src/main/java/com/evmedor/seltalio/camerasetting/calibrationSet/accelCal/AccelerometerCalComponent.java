package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import di.d_2;

/**
 * Depends on AppComponent. Its only entry point fills an AccelerometerCalFragment's injected
 * fields.
 */
@ScopeAnnotation
@d_2(dependencies = AppComponent.class)
public interface AccelerometerCalComponent {
    void inject(AccelerometerCalFragment accelerometerCalFragment);
    
}
