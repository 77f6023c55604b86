/*
 * Declares the dependency graph that fills an AboutListFragment's injected fields from objects
 * that AppComponent supplies.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface AboutListFragmentComponent {
    void inject(AboutListFragment aboutListFragment);
}
