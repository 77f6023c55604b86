/*
 * Dagger component contract that depends on AppComponent and injects FishFinderControlActivity
 * within the custom scope.
 */
package com.evmedor.seltalio.camera;

import dagger.Component;
import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

@ScopeAnnotation
@Component(dependencies = {
        AppComponent.class
})
public
interface FishFinderInjector {
    void  inject(FishFinderControlActivity inject);
}
