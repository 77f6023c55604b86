/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a CalibrationFragment.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.CalibrationFragment;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface CalibrationFragmentInjector {
    void inject(CalibrationFragment fragment);
}
