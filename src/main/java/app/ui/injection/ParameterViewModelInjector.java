/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a ParameterViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface ParameterViewModelInjector {
    void inject(ParameterViewModel viewModel);
}
