/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a CalibrationViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface CalibrationViewModelInjector {
    void inject(CalibrationViewModel viewModel);
}
