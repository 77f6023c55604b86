/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on an SdCardViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface SdCardViewModelInjector {
    void inject(SdCardViewModel viewModel);
}
