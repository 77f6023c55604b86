/*
 * Creates a Connection through DroneModule.provideMavlinkConnection, passing it a Handler taken
 * from handlerProvider at each get(). The module builds a UdpConnection whose port comes from the
 * mavlink.port system property, or 14550 when that property is absent. A null result is rejected.
 */
package app.di3;

import android.os.Handler;

import app.transport.Connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MavlinkConnectionFactory implements Factory<Connection> {
  public final DroneModule module;

  public final Provider<Handler> handlerProvider;

  public MavlinkConnectionFactory(DroneModule module, Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Connection get() {
    return provideInstance(module, handlerProvider);
  }

  public static Connection provideInstance(DroneModule module,
      Provider<Handler> handlerProvider) {
    // The port property is read on every call, so changing it between calls changes the port of
    // the next Connection that is built.
    return proxyProvideMavlinkConnection(module, handlerProvider.get());
  }

  public static MavlinkConnectionFactory create(DroneModule module,
      Provider<Handler> handlerProvider) {
    return new MavlinkConnectionFactory(module, handlerProvider);
  }

  public static Connection proxyProvideMavlinkConnection(DroneModule instance, Handler handler) {
    return Preconditions.checkNotNull(instance.provideMavlinkConnection(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
