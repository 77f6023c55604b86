/*
 * Declares a scoped component that depends on AppComponent and injects the event bus and device
 * manager into FishLocationSettingFragment.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import dagger.Component;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = {
        AppComponent.class
})
public interface FishLocationSettingComponent {

    void inject(FishLocationSettingFragment fishLocationSettingFragment);
}
