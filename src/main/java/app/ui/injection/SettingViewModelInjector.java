/*
 * Declares a Dagger component, scoped by ScopeAnnotation and depending on AppComponent, that
 * performs member injection on a SettingViewModel.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;
import app.di2.AppComponent;
import dagger.Component;
import app.inject.ScopeAnnotation;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface SettingViewModelInjector {
    void inject(SettingViewModel viewModel);
}
