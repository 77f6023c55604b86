/*
 * Dagger component that injects ParamsFragment, scoped by ScopeAnnotation and taking its bindings
 * from AppComponent.
 */
package app.params;

import com.evmedor.seltalio.drone.params.ParamsFragment;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@Component(dependencies = AppComponent.class)
@ScopeAnnotation
public interface ParamsFragmentInjector {
    void inject(ParamsFragment fragment);
}
