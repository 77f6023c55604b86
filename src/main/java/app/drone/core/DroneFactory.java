/*
 * Builds DroneManager instances for Dagger. The constructor receives the handler, link and parser,
 * and the other three collaborators are set afterward through DroneMembersInjector. get() and the
 * static createDrone share that path, while newDrone builds the bare object without injection.
 */
package app.drone.core;

import android.os.Handler;

import javax.inject.Provider;

import app.drone.core.DroneCallbacks.MessageListener;
import app.drone.core.DroneCallbacks.ParamResolver;
import app.poll.ChannelMonitor;
import app.transport.Connection;
import dagger.internal.Factory;
import mavlink.PacketParser;

public final class DroneFactory implements Factory<DroneManager> {
  /**
   * The providers are kept rather than their values, so each get() asks them again and builds a
   * new DroneManager; this class caches nothing.
   */
  public final Provider<Handler> handlerProvider;

  public final Provider<Connection> linkProvider;

  public final Provider<PacketParser> codecProvider;

  public final Provider<ChannelMonitor> vehicleRegistryProvider;

  public final Provider<ParamResolver> paramResolverProvider;

  public final Provider<MessageListener> messageListenerProvider;

  public DroneFactory(Provider<Handler> handlerProvider, Provider<Connection> linkProvider,
      Provider<PacketParser> codecProvider, Provider<ChannelMonitor> vehicleRegistryProvider,
      Provider<ParamResolver> paramResolverProvider,
      Provider<MessageListener> messageListenerProvider) {
    this.handlerProvider = handlerProvider;
    this.linkProvider = linkProvider;
    this.codecProvider = codecProvider;
    this.vehicleRegistryProvider = vehicleRegistryProvider;
    this.paramResolverProvider = paramResolverProvider;
    this.messageListenerProvider = messageListenerProvider;
  }

  @Override
  public DroneManager get() {
    return createDrone(handlerProvider, linkProvider, codecProvider, vehicleRegistryProvider, paramResolverProvider, messageListenerProvider);
  }

  public static DroneManager createDrone(Provider<Handler> handlerProvider,
      Provider<Connection> linkProvider, Provider<PacketParser> codecProvider,
      Provider<ChannelMonitor> vehicleRegistryProvider,
      Provider<ParamResolver> paramResolverProvider,
      Provider<MessageListener> messageListenerProvider) {
    // Construction must come first. The receive listener set up in the constructor reads
    // vehicleRegistry and messageListener only when link events or data arrive, which is why these
    // fields can be filled in afterward.
    DroneManager instance = new DroneManager(handlerProvider.get(), linkProvider.get(), codecProvider.get());
    DroneMembersInjector.injectVehicleRegistry(instance, vehicleRegistryProvider.get());
    DroneMembersInjector.injectParamResolver(instance, paramResolverProvider.get());
    DroneMembersInjector.injectMessageListener(instance, messageListenerProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without calling any of them, so nothing is built until get().
   */
  public static DroneFactory createFactory(Provider<Handler> handlerProvider,
      Provider<Connection> linkProvider, Provider<PacketParser> codecProvider,
      Provider<ChannelMonitor> vehicleRegistryProvider,
      Provider<ParamResolver> paramResolverProvider,
      Provider<MessageListener> messageListenerProvider) {
    return new DroneFactory(handlerProvider, linkProvider, codecProvider, vehicleRegistryProvider, paramResolverProvider, messageListenerProvider);
  }

  /**
   * Leaves vehicleRegistry, paramResolver and messageListener null, so the caller must inject them
   * before the link starts or delivers a command acknowledgement.
   */
  public static DroneManager newDrone(Handler handler, Connection link,
      PacketParser parser) {
    return new DroneManager(handler, link, parser);
  }
}
