/*
 * Dagger component, dependent on AppComponent, that injects ScanBleListActivity.
 */
package com.evmedor.seltalio.handjoy;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface ScanBleListComponent {

    void inject(ScanBleListActivity activity);

}
