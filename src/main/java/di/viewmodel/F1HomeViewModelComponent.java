package di.viewmodel;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;

import dagger.Component;

/**
 * Fills F1HomeViewModel's device managers and event bus from AppComponent.
 */
@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface F1HomeViewModelComponent {
    void inject(F1HomeViewModel viewModel);
}
