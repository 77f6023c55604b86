/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a LiveViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface LiveViewModelInjector {
    void inject(LiveViewModel viewModel);
}
