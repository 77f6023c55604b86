/*
 * Dagger component, scoped and depending on AppComponent, that injects the fields of a
 * FishingSpotManager.
 */
package com.evmedor.seltalio.fishingspot;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface FishingSpotInjector {
    void inject(FishingSpotManager manager);
}
