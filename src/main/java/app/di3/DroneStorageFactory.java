/*
 * Provides the PacketParser from DroneModule.provideDroneStorage, checked to be non-null before it
 * is returned.
 */
package app.di3;

import mavlink.PacketParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneStorageFactory implements Factory<PacketParser> {
  public final DroneModule module;

  public DroneStorageFactory(DroneModule module) {
    this.module = module;
  }

  @Override
  public PacketParser get() {
    return provideInstance(module);
  }

  public static PacketParser provideInstance(DroneModule module) {
    return proxyProvideDroneStorage(module);
  }

  public static DroneStorageFactory create(DroneModule module) {
    return new DroneStorageFactory(module);
  }

  public static PacketParser proxyProvideDroneStorage(DroneModule instance) {
    return Preconditions.checkNotNull(instance.provideDroneStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
