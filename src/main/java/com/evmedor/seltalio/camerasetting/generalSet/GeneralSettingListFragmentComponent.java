/*
 * Declares the injector for GeneralSettingListFragment, whose two injected fields come from
 * objects that AppComponent exposes.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface GeneralSettingListFragmentComponent {
    void inject(GeneralSettingListFragment generalSettingListFragment);
}
