/*
 * Dagger component that, given an AppComponent, injects dependencies into the SD card list
 * fragment.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface SDCardSettingComponent {
    void inject(SDCardSettingListFragment fragment);
}
