/*
 * Provides a DroneCallbacks.ParamResolver from DroneModule.provideDroneCallbacks, which builds a
 * new DefaultParamResolver on each call. get() goes through provideInstance to
 * proxyProvideDroneCallbacks.
 */
package app.di3;

import app.drone.core.DroneCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneCallbacksFactory implements Factory<DroneCallbacks.ParamResolver> {
  public final DroneModule module;

  public DroneCallbacksFactory(DroneModule module) {
    this.module = module;
  }

  @Override
  public DroneCallbacks.ParamResolver get() {
    return provideInstance(module);
  }

  public static DroneCallbacks.ParamResolver provideInstance(DroneModule module) {
    return proxyProvideDroneCallbacks(module);
  }

  public static DroneCallbacksFactory create(DroneModule module) {
    return new DroneCallbacksFactory(module);
  }

  /**
   * A null resolver from the module stops here with a NullPointerException instead of reaching the
   * caller.
   */
  public static DroneCallbacks.ParamResolver proxyProvideDroneCallbacks(DroneModule instance) {
    return Preconditions.checkNotNull(instance.provideDroneCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
