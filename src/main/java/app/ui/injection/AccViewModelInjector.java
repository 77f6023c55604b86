/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, with one
 * method that takes an AccViewModel for member injection.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface AccViewModelInjector {
    void inject(AccViewModel viewModel);
}
