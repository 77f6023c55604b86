/*
 * Declares a Dagger component that depends on AppComponent and fills the injected fields of
 * CameraControlActivity.
 */
package com.evmedor.seltalio.camera;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface CameraComponent {

    void injectMembers(CameraControlActivity activity);
}
