/*
 * Declares a scoped component that injects GalleryPresenter from objects exported by AppComponent.
 */
package gallery.selection;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(
        dependencies = AppComponent.class
)
public interface GalleryComponent {
    void inject(GalleryPresenter presenter);
}
