/*
 * Dagger component that draws its bindings from AppComponent and, through inject, fills an
 * F1ControlViewModel's injected members within ScopeAnnotation.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface F1ControlViewModelInjector {
    void inject(F1ControlViewModel viewModel);
}
