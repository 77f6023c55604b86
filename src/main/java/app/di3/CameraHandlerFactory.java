/*
 * Provides the Handler that CameraModule.provideCameraHandler creates on its own background
 * thread, with a null check before it is returned.
 */
package app.di3;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraHandlerFactory implements Factory<Handler> {
  public final CameraModule module;

  public CameraHandlerFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  public static Handler provideInstance(CameraModule module) {
    return proxyProvideCameraHandler(module);
  }

  public static CameraHandlerFactory create(CameraModule module) {
    return new CameraHandlerFactory(module);
  }

  public static Handler proxyProvideCameraHandler(CameraModule instance) {
    return Preconditions.checkNotNull(instance.provideCameraHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
