/*
 * Dagger component that injects a NetworkStateReceiver using bindings exposed by AppComponent.
 */
package app.receiver;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface NetworkStateReceiverComponent {
    void inject(NetworkStateReceiver networkStateReceiver);
}
