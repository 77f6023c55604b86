/*
 * Dagger component that draws its bindings from AppComponent and, through inject, fills an
 * F1ControlOperationViewModel's injected members within ScopeAnnotation.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface F1ControlOperationViewModelInjector {
    void inject(F1ControlOperationViewModel viewModel);
}
