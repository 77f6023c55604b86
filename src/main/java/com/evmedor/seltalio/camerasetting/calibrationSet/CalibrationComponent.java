/*
 * Dagger component, depending on AppComponent, that fills the @Inject fields of
 * CalibrationListFragment.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface CalibrationComponent {
    void inject(CalibrationListFragment calibrationListFragment);

}
