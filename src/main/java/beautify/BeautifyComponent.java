/*
 * Dagger component scoped by ScopeAnnotation that depends on AppComponent and fills a
 * BeautifyPresenter's injected fields through inject.
 */
package beautify;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface BeautifyComponent {
    void inject(BeautifyPresenter target);
}
