/*
 * Declares the Dagger component that gives F1ScanBleListActivity its dependencies from
 * AppComponent.
 */
package com.evmedor.seltalio.ui.connect;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface  ScanBleListComponent {

        void inject(F1ScanBleListActivity activity);
}
