/*
 * Dagger component, scoped by ScopeAnnotation, that fills LiteControlViewModel from AppComponent
 * bindings and is built through LiteControlViewModelInjector.
 */
package app.di;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface LiteControlViewModelComponent{
    /**
     * 注入根 ViewModel 的依赖。
     */
    void inject(LiteControlViewModel viewModel);
}
