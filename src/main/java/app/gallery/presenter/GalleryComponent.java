/*
 * A Dagger component that injects GalleryPresenter using what AppComponent exposes, under a custom
 * scope.
 */
package app.gallery.presenter;

import app.inject.ScopeAnnotation;

import app.di2.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface GalleryComponent {
    
    void inject(GalleryPresenter presenter);
    
}
