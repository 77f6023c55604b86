/*
 * Dagger component depending on AppComponent, scoped by ScopeAnnotation, that injects
 * EquipmentFragment.
 */
package com.evmedor.seltalio.home.equipment;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface EquipmentComponent {
    void inject(EquipmentFragment equipmentFragment);
}
