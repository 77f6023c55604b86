/*
 * Dagger component that depends on AppComponent and declares a single injection target,
 * PingMonitor.
 */
package app.camera.control;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface EmptyComponent {
    void inject(PingMonitor instance);
}
