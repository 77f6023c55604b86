/*
 * Declares the Dagger component, scoped by ScopeAnnotation and built on AppComponent, that fills a
 * FishingSpotActivity's dependencies.
 */
package com.evmedor.seltalio.fishingspot;

import dagger.Component;
import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

@Component(
        dependencies = {
                AppComponent.class
        }
)
@ScopeAnnotation
public interface FishingSpotActivityComponent {
    void inject(FishingSpotActivity activity);
}
