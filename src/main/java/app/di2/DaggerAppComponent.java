/*
 * Implements AppComponent by wiring each service's factory once at construction and answering each
 * getter from the matching provider. A Builder collects the three modules, requiring AppModule and
 * defaulting the drone and camera modules, and the constructor then runs initialize. initialize
 * creates providers in dependency order, so every factory receives providers that already exist.
 * Each getter except app() reads a DoubleCheck-wrapped provider, so it returns one instance per
 * component, created on the first call.
 */
package app.di2;

import android.content.Context;
import android.os.Handler;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.CheckConnManager;
import com.evmedor.seltalio.camera.CheckConnManager_Factory;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenterFactory;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.fishingspot.FishingSpotManager_Factory;

import app.camera.control.PingMonitor;
import app.control.ControlRequesterFactory;
import app.di3.AppContextFactory;
import app.di3.AppImManagerFactory;
import app.di3.AppInstanceFactory;
import app.di3.AppModule;
import app.di3.CameraHandlerFactory;
import app.di3.CameraModule;
import app.di3.DroneCallbacksFactory;
import app.di3.DroneHandlerFactory;
import app.di3.DroneModule;
import app.di3.DroneReceiverFactory;
import app.di3.MavlinkConnectionFactory;
import app.drone.core.DroneManager;
import app.netcode.NetcodePresenter;
import app.netcode.NetcodePresenterFactory;
import mavlink.PacketParser;
import app.poll.ChannelMonitorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.FirmwareStatusManager_Factory;
import seltalio.firmware.StationManager;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

 public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped camera handler factory, used as input by the API service, center-link presenter,
   * camera controller and ping monitor factories.
   */
  private CameraHandlerFactory cameraHandlerFactory;
  private Provider<CenterLinkPresenter> provideCenterLinkPresenterProvider;
  private Provider<CheckConnManager> provideCameraControllerProvider;
  /**
   * Backs getStatusRepository and holds a FirmwareStatusManager; the StationManager is in
   * provideStationManagerProvider instead.
   */
  private Provider<FirmwareStatusManager> provideStationRepositoryProvider;
  private Provider<StationManager> provideStationManagerProvider;
  private Provider<FishingSpotManager> provideFishingSpotStoreProvider;
  private Provider<NetcodePresenter> provideApiServiceProvider;
  private Provider<PingMonitor> provideSettingsStoreProvider;
  private Provider<EventBus> provideEventBusProvider;
  private Provider<Handler> provideMainHandlerProvider;
  private Provider<PacketParser> provideLocalStoreProvider;
  /**
   * The drone helper factories are not cached here; they only feed the DroneManager factory.
   */
  private DroneCallbacksFactory droneCallbacksFactory;
  private DroneReceiverFactory droneReceiverFactory;
  private Provider<DroneManager> provideDeviceManagerProvider;
  private MavlinkConnectionFactory mavlinkConnectionFactory;
  /**
   * Kept for app(), which asks the module for the App on each call.
   */
  private AppModule appModule;

  private DroneHandlerFactory droneHandlerFactory;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: later assignments read fields set by earlier ones, so moving a line below its
   * consumer would pass a null field into that consumer's factory.
   */
  private void initialize(final Builder builder) {
    this.appModule = builder.appModule;
    this.droneHandlerFactory = DroneHandlerFactory.create(builder.droneModule);
    // The context provider is used only to build the main handler on the next line, so it must be
    // assigned first.
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));
    this.provideMainHandlerProvider = DoubleCheck.provider(app.di3.AppMainHandlerFactory
        .create(builder.appModule, contextProvider));
    // The mavlink connection and drone receiver factories both take the main handler provider, so
    // the handler is set up before them.
    this.mavlinkConnectionFactory = MavlinkConnectionFactory.create(builder.droneModule,
        provideMainHandlerProvider);
    this.provideLocalStoreProvider = DoubleCheck.provider(
        app.di3.DroneStorageFactory.create(builder.droneModule));
    this.droneCallbacksFactory = DroneCallbacksFactory.create(builder.droneModule);
    this.droneReceiverFactory = DroneReceiverFactory.create(builder.droneModule,
        provideMainHandlerProvider);
    // The DroneManager is built from the four drone helper factories, the cached local-store
    // provider and the shared ChannelMonitorFactory instance, and is cached so every
    // getDeviceManager call returns the same manager.
    this.provideDeviceManagerProvider = DoubleCheck.provider(
        app.drone.core.DroneFactory.createFactory(droneHandlerFactory, mavlinkConnectionFactory,
            provideLocalStoreProvider, ChannelMonitorFactory.getInstance(), droneCallbacksFactory,
            droneReceiverFactory));
    // The event bus comes first among the camera bindings because the firmware status manager,
    // station manager and camera controller all take it.
    this.provideEventBusProvider = DoubleCheck.provider(AppImManagerFactory.create(builder.appModule));
    this.cameraHandlerFactory = CameraHandlerFactory.create(builder.cameraModule);
    this.provideApiServiceProvider = DoubleCheck.provider(
        NetcodePresenterFactory.create(cameraHandlerFactory));
    // Built from the event bus, the API service and a new control requester factory, so the first
    // two must be assigned above.
    this.provideStationRepositoryProvider = DoubleCheck.provider(
        FirmwareStatusManager_Factory.create(provideEventBusProvider,
            provideApiServiceProvider, ControlRequesterFactory.create()));
    this.provideFishingSpotStoreProvider = DoubleCheck.provider(
        FishingSpotManager_Factory.create());
    this.provideCenterLinkPresenterProvider = DoubleCheck.provider(
        CenterLinkPresenterFactory.create(cameraHandlerFactory));
    // The StationManager comes from CenterLinkHost_Factory and needs the center-link presenter
    // provider set just above.
    this.provideStationManagerProvider = DoubleCheck.provider(seltalio.firmware.CenterLinkHost_Factory
        .create(provideEventBusProvider, provideCenterLinkPresenterProvider));
    // Assigned late because it depends on the station manager and firmware status providers as
    // well as the event bus.
    this.provideCameraControllerProvider = DoubleCheck.provider(CheckConnManager_Factory
        .create(cameraHandlerFactory, provideEventBusProvider, provideStationManagerProvider,
            provideStationRepositoryProvider));
    this.provideSettingsStoreProvider = DoubleCheck.provider(
        app.camera.control.PingMonitorFactory.create(cameraHandlerFactory));
  }

  @Override public PingMonitor getSettingsStore() {
    return provideSettingsStoreProvider.get();
  }

  @Override public Handler getMainHandler() {
    return provideMainHandlerProvider.get();
  }

  @Override public FishingSpotManager getFishingSpotStore() {
    return provideFishingSpotStoreProvider.get();
  }

  @Override public CheckConnManager getCameraController() {
    return provideCameraControllerProvider.get();
  }

  @Override public CenterLinkPresenter getCenterLinkPresenter() {
    return provideCenterLinkPresenterProvider.get();
  }

  @Override public NetcodePresenter getApiService() {
    return provideApiServiceProvider.get();
  }

  @Override public DroneManager getDeviceManager() {
    return provideDeviceManagerProvider.get();
  }

  @Override public FirmwareStatusManager getStatusRepository() {
    return provideStationRepositoryProvider.get();
  }

  /**
   * Unlike the other getters, this goes straight to the module on each call, with no provider
   * caching in this class.
   */
  @Override public App app() {
    return AppInstanceFactory.proxyProvideApp(appModule);
  }

  @Override public EventBus getEventBus() {
    return provideEventBusProvider.get();
  }

  @Override public PacketParser getLocalStore() {
    return provideLocalStoreProvider.get();
  }

  @Override public StationManager getStationRepository() {
    return provideStationManagerProvider.get();
  }

  private Provider<Context> contextProvider;

  /**
   * Collects modules before build; each setter rejects null through checkNotNull and returns the
   * builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private DroneModule droneModule;

    private CameraModule cameraModule;

    /**
     * Throws IllegalStateException if no AppModule was given; missing drone or camera modules are
     * replaced with newly constructed defaults.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (droneModule == null) {
        this.droneModule = new DroneModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder droneModule(DroneModule droneModule) {
      this.droneModule = Preconditions.checkNotNull(droneModule);
      return this;
    }

    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }
  }
}
