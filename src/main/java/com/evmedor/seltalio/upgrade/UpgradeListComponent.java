/*
 * Dagger component that reuses AppComponent's bindings to fill an UpgradeListActivity's injected
 * fields.
 */
package com.evmedor.seltalio.upgrade;

import dagger.Component;
import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface UpgradeListComponent {
    void inject(UpgradeListActivity activity);
}
