/*
 * Declares an injector that depends on AppComponent and fills in a FishSettingFragment's fields.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@Component(
    dependencies = {AppComponent.class}
)
@ScopeAnnotation
public interface FishSettingComponent {
  void inject(FishSettingFragment fishSettingFragment);
}
