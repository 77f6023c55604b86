package beautify;

import component.AppComponent;
import app.inject.ScopeAnnotation;

import di.d_2;

@ScopeAnnotation
@d_2(dependencies = AppComponent.class)
public interface BeautifyComponent {
    /**
     * The only entry point: it fills the injected fields of a BeautifyPresenter.
     */
    void inject(BeautifyPresenter target);
}
