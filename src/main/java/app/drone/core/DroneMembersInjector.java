/*
 * Sets the three injected DroneManager fields, vehicleRegistry, paramResolver and messageListener,
 * after construction. injectMembers pulls one value from each provider per call, and
 * DroneFactory.createDrone also uses the static setters.
 */
package app.drone.core;

import javax.inject.Provider;

import app.drone.core.DroneCallbacks.MessageListener;
import app.drone.core.DroneCallbacks.ParamResolver;
import app.poll.ChannelMonitor;
import dagger.MembersInjector;

public final class DroneMembersInjector implements MembersInjector<DroneManager> {
  public final Provider<ChannelMonitor> vehicleRegistryProvider;

  public final Provider<ParamResolver> paramResolverProvider;

  public final Provider<MessageListener> messageListenerProvider;

  public DroneMembersInjector(Provider<ChannelMonitor> vehicleRegistryProvider,
      Provider<ParamResolver> paramResolverProvider,
      Provider<MessageListener> messageListenerProvider) {
    this.vehicleRegistryProvider = vehicleRegistryProvider;
    this.paramResolverProvider = paramResolverProvider;
    this.messageListenerProvider = messageListenerProvider;
  }

  @Override
  public void injectMembers(DroneManager instance) {
    // Order does not matter here, since each setter writes one field and nothing reads them during
    // injection.
    injectVehicleRegistry(instance, vehicleRegistryProvider.get());
    injectParamResolver(instance, paramResolverProvider.get());
    injectMessageListener(instance, messageListenerProvider.get());
  }

  /**
   * Builds the injector without calling the providers.
   */
  public static MembersInjector<DroneManager> create(
      Provider<ChannelMonitor> vehicleRegistryProvider,
      Provider<ParamResolver> paramResolverProvider,
      Provider<MessageListener> messageListenerProvider) {
    return new DroneMembersInjector(vehicleRegistryProvider, paramResolverProvider, messageListenerProvider);
  }

  /**
   * A plain field write with no checks, so passing null leaves the manager without that
   * collaborator.
   */
  public static void injectVehicleRegistry(DroneManager instance,
      ChannelMonitor vehicleRegistry) {
    instance.vehicleRegistry = vehicleRegistry;
  }

  public static void injectMessageListener(DroneManager instance,
      MessageListener messageListener) {
    instance.messageListener = messageListener;
  }

  public static void injectParamResolver(DroneManager instance, ParamResolver paramResolver) {
    instance.paramResolver = paramResolver;
  }
}
