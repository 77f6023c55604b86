/*
 * Produces the DroneCallbacks.MessageListener from DroneModule.provideDroneReceiver, which wraps
 * the supplied Handler in a new RequestRouter. On every get() the Handler is pulled from
 * handlerProvider and passed to the module. A null listener is refused with a
 * NullPointerException.
 */
package app.di3;

import android.os.Handler;

import app.drone.core.DroneCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DroneReceiverFactory implements Factory<DroneCallbacks.MessageListener> {
  public final DroneModule module;

  public final Provider<Handler> handlerProvider;

  public DroneReceiverFactory(DroneModule module, Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DroneCallbacks.MessageListener get() {
    return provideInstance(module, handlerProvider);
  }

  public static DroneCallbacks.MessageListener provideInstance(DroneModule module,
      Provider<Handler> handlerProvider) {
    // Each call yields a separate RequestRouter, though several routers share one Handler whenever
    // the Provider returns the same instance.
    return proxyProvideDroneReceiver(module, handlerProvider.get());
  }

  public static DroneReceiverFactory create(DroneModule module,
      Provider<Handler> handlerProvider) {
    return new DroneReceiverFactory(module, handlerProvider);
  }

  public static DroneCallbacks.MessageListener proxyProvideDroneReceiver(DroneModule instance,
      Handler handler) {
    return Preconditions.checkNotNull(instance.provideDroneReceiver(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
