package app.gallery.presenter;

import app.inject.ScopeAnnotation;

import app.di2.AppComponent;

import di.d_2;

/**
 * Built on AppComponent, which GalleryComponentImpl's builder requires before build().
 */
@d_2(dependencies = AppComponent.class)
@ScopeAnnotation
public interface GalleryComponent {
    
    void inject(GalleryPresenter presenter);
    
}
