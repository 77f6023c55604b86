/*
 * Dagger component over AppComponent that injects a NewVideoPlayActivity's fields when its inject
 * method is called.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface NewVideoPlayActivityInjector {
    void inject(NewVideoPlayActivity activity);
}
