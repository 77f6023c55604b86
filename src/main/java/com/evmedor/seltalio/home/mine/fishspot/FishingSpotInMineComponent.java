/*
 * Declares a scoped component that depends on AppComponent and has one injection entry point for
 * the fishing-spot list activity.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface FishingSpotInMineComponent {

  void inject(FishingSpotInMineActivity fishingSpotInMineActivity);
}
