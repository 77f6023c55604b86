/*
 * Dagger component, scoped by ScopeAnnotation, that injects LiteControlActivity using the bindings
 * AppComponent exposes.
 */
package app.di;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import com.evmedor.seltalio.lite.LiteControlActivity;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface LiteControlActivityComponent{
    /**
     * 注入 LiteControlActivity 的依赖。
     */
    void inject(LiteControlActivity activity);
}
