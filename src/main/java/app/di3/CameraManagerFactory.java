/*
 * Builds the Connection from CameraModule.provideCameraManager. The Handler that method needs is
 * drawn from handlerProvider at each get(), so the Provider must be able to supply it before the
 * first call. A null Connection is rejected with a NullPointerException.
 */
package app.di3;

import android.os.Handler;

import app.transport.Connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraManagerFactory implements Factory<Connection> {
  public final CameraModule module;

  public final Provider<Handler> handlerProvider;

  public CameraManagerFactory(CameraModule module, Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Connection get() {
    return provideInstance(module, handlerProvider);
  }

  public static Connection provideInstance(CameraModule module, Provider<Handler> handlerProvider) {
    // Each call yields a new UdpConnection, because the module method constructs one every time it
    // runs.
    return proxyProvideCameraManager(module, handlerProvider.get());
  }

  public static CameraManagerFactory create(CameraModule module,
      Provider<Handler> handlerProvider) {
    return new CameraManagerFactory(module, handlerProvider);
  }

  public static Connection proxyProvideCameraManager(CameraModule instance, Handler handler) {
    return Preconditions.checkNotNull(instance.provideCameraManager(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
