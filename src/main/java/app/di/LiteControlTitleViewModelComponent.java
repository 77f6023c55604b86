/*
 * Dagger component, scoped by ScopeAnnotation, that fills LiteControlTitleViewModel from
 * AppComponent bindings and is built through LiteControlTitleViewModelInjector.
 */
package app.di;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface LiteControlTitleViewModelComponent{
    /**
     * 注入标题 ViewModel 的依赖。
     */
    void inject(LiteControlTitleViewModel viewModel);
}
