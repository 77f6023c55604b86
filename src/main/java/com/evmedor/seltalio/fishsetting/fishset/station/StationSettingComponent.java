/*
 * Dagger component, scoped by ScopeAnnotation, that depends on AppComponent and injects a
 * StationSettingFragment.
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface StationSettingComponent {

  void inject(StationSettingFragment fragment);
}
