/*
 * Declares the Dagger singleton component over AppModule, DroneModule and CameraModule. Its
 * provision methods hand out the app-wide event bus, drone and camera managers, firmware and
 * station managers, main-thread handler and other shared services. DaggerAppComponent implements
 * it, and PresenterComponent depends on it to reach these objects.
 */
package app.di2;

import android.os.Handler;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.CheckConnManager;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;

import app.camera.control.PingMonitor;
import app.di3.AppModule;
import app.di3.CameraModule;
import app.di3.DroneModule;
import app.drone.core.DroneManager;
import app.netcode.NetcodePresenter;
import mavlink.PacketParser;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

@Singleton @Component(modules = { AppModule.class, DroneModule.class, CameraModule.class })
public interface AppComponent {

  EventBus getEventBus();

  DroneManager getDeviceManager();

  App app();

  FirmwareStatusManager getStatusRepository();

  NetcodePresenter getApiService();

  PacketParser getLocalStore();

  CenterLinkPresenter getCenterLinkPresenter();

  // The qualifier selects the handler bound under the name main, which DaggerAppComponent serves
  // from its cached main-handler provider.
  @Named("main")
  Handler getMainHandler();

  FishingSpotManager getFishingSpotStore();

  StationManager getStationRepository();

  PingMonitor getSettingsStore();

  CheckConnManager getCameraController();
}
