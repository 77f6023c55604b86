package com.evmedor.seltalio.camera;

import di.d_2;
import injection.AppComponent;
import app.inject.ScopeAnnotation;

@ScopeAnnotation
@d_2(dependencies = {
        AppComponent.class
})
public
interface FishFinderInjector {
    void  inject(FishFinderControlActivity inject);
}
