package com.evmedor.seltalio.home.gallery.common;

import component.AppComponent;
import app.inject.ScopeAnnotation;

import di.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface GalleryOperationComponent {

	/**
	 * Sets the view's controller; building the component requires an AppComponent.
	 */
	void injectGalleryOperationView(GalleryOperationView view);
}
