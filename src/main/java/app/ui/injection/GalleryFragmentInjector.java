/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a GalleryFragment.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.GalleryFragment;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface GalleryFragmentInjector {
    void inject(GalleryFragment fragment);
}
