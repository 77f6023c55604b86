package com.evmedor.seltalio.handjoy;

import injection.AppComponent;
import app.inject.ScopeAnnotation;

import di.d_2;

/**
 * Depends on AppComponent, which must be set on the builder before build.
 */
@d_2(dependencies = AppComponent.class)
@ScopeAnnotation
public interface ScanBleListComponent {

    void inject(ScanBleListActivity activity);

}
