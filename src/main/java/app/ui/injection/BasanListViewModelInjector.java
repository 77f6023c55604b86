/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a BasanListViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface BasanListViewModelInjector {

    void inject(BasanListViewModel viewModel);
}
