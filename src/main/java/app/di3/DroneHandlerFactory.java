/*
 * Returns the Handler named mavlink that DroneModule.provideDroneHandler creates on a dedicated
 * HandlerThread, after a null check.
 */
package app.di3;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneHandlerFactory implements Factory<Handler> {
  public final DroneModule module;

  public DroneHandlerFactory(DroneModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  public static Handler provideInstance(DroneModule module) {
    return proxyProvideDroneHandler(module);
  }

  public static DroneHandlerFactory create(DroneModule module) {
    return new DroneHandlerFactory(module);
  }

  public static Handler proxyProvideDroneHandler(DroneModule instance) {
    return Preconditions.checkNotNull(instance.provideDroneHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
