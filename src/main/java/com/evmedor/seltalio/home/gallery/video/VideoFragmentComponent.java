package com.evmedor.seltalio.home.gallery.video;

import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

/**
 * Declares the injector for VideoFragment, fed by the AppComponent it depends on.
 */
@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface VideoFragmentComponent {
    void inject(VideoFragment videoFragment);
}
