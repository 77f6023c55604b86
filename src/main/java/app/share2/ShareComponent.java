/*
 * Dagger component, depending on AppComponent, that fills the injected fields of a
 * ShareController.
 */
package app.share2;

import app.di2.AppComponent;

import app.inject.ScopeAnnotation;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class}
)
@ScopeAnnotation
public interface ShareComponent {

    void inject(ShareController controller);

}
