/*
 * Component interface scoped by ScopeAnnotation that depends on AppComponent and injects
 * GalleryOperationView.
 */
package com.evmedor.seltalio.home.gallery.common;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface GalleryOperationComponent {

	void injectGalleryOperationView(GalleryOperationView view);
}
