/*
 * Declares the Dagger component that injects PhotoFragment using what AppComponent exposes.
 */
package com.evmedor.seltalio.home.gallery.photo;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = {AppComponent.class})
public interface PhotoComponent {
    void inject(PhotoFragment fragment);
}
