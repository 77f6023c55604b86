package com.evmedor.seltalio.home.mine.fishspot;

import di2.AppComponent;
import app.inject.ScopeAnnotation;
import di.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface FishingSpotInMineComponent {

  void inject(FishingSpotInMineActivity fishingSpotInMineActivity);
}
