/*
 * Wires up the app's services at startup and turns their connection and telemetry callbacks into
 * EventBus posts, most of them TaggedValue objects keyed by a string. onCreate builds the Dagger
 * component, whose getters fill the shared fields. Only after that does initConnections register
 * the listeners, because the listeners use eventBus, droneManager, connectionManager and
 * cameraService. Drone events go through droneStateListener, which tries handleHeartbeatEvent,
 * then handleCalibrationEvent, then its own switch. The last connect model read from AppSettings
 * decides whether link callbacks open or tear down the drone link. Static helpers keep an activity
 * stack, multicast locks and the locale.
 */
package com.evmedor.seltalio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import app.model.RecordBean;
import app.model.TaggedValue;

import app.di2.AppComponent;
import app.di2.DaggerAppComponent;
import app.config3.AppConfig;
import app.config3.AppSettings;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;
import app.drone.core.DroneManager;
import app.logging.AppLogger;
import device.CameraDevice2;
import app.di3.AppModule;
import app.camera.control.PingMonitor;
import app.netcode.NetcodePresenter;
import app.network2.NetworkMonitor;
import app.parameter.DroneParameter;
import app.parameter.ParameterSync;
import app.camera.api.ProbeScheduler;
import app.protocol.CameraStatusBean2;
import app.protocol.DeviceInfo;
import app.telemetry.CompassCalibrationInfo;
import app.telemetry.FlightMode;
import app.telemetry.ParameterValue;
import app.telemetry.SensorReading;
import app.telemetry.StatusMessage;
import app.telemetry.ToggleState;
import app.telemetry.Vehicle;
import app.inject2.UpgradeChecker;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.MavchanStatusBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;
import com.evmedor.seltalio.upgrade.bean.OnlineFirmwareVersion;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.CrashHandler;
import com.evmedor.seltalio.utils.ExecutorManager;
import com.orhanobut.logger.Logger;
import com.facebook.stetho.Stetho;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;


import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import com.orhanobut.logger.AndroidLogAdapter;
import com.clj.fastble.BleManager;
import com.lzy.okgo.OkGo;

public class App extends Application {

    public final String tag = this.getClass().getSimpleName();
    /**
     * Null until onCreate sets it. getInstance casts it back to App, which works because an
     * Application's application context is the Application itself.
     */
    public static Context appContext = null;
    public static DroneManager droneManager = null;
    public static AppComponent appComponent = null;  //dagger相关
    public static StationManager cameraService;
    public static OnlineFirmwareVersion.DataBean onlineFirmware = null;

    /**
     * Duplicates are kept because addPendingTag always appends, and removePendingTag removes only
     * one occurrence per call.
     */
    public List<String> pendingTags = new ArrayList<>();
    public PingMonitor dataManager;
    public NetcodePresenter linkManager;
    public FirmwareStatusManager connectionManager;
    public EventBus eventBus;
    /**
     * Insertion-ordered list whose last element counts as the top activity. It is filled only
     * through addActivity and removeActivity, so activities must call these themselves.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<>();
    /**
     * Seeded in onCreate from AppSettings.isG2UiModeCareService and not changed anywhere else in
     * this class.
     */
    public MutableLiveData<Boolean> droneConnectedState = new MutableLiveData<>();
    public MutableLiveData<Boolean> centerLinkConnected = new MutableLiveData<>();
    /**
     * True only after a device model is reported and it matches the ROV UI mode; reset to false on
     * CenterLink disconnect.
     */
    public MutableLiveData<Boolean> droneModelFound = new MutableLiveData<>();
    /**
     * Holds the latest non-null camera device from NetworkMonitor and is passed to each firmware
     * version request.
     */
    public CameraDevice2 pendingVersionInfo = null;
    public UpgradeChecker sdkHelper;
    /**
     * Last mode id that was posted; it starts at 0. MODE events post only on a change: with
     * lastMode 3, a mode of 3 posts nothing and a mode of 4 posts and stores 4.
     */
    public long lastMode;
    public CameraDevice2 versionInfo;
    public static WifiManager.MulticastLock multicastLock;
    public static WifiManager.MulticastLock secondaryMulticastLock;

    /**
     * On connect, opens the drone link if it is closed, then notifies connectionManager and starts
     * dataManager. On disconnect, it tears these down only for model 100.
     */
    public NetcodePresenter.ConnectListener doryConnectionListener = new NetcodePresenter.ConnectListener() {
        @Override
        public void onConnected() {
            Logger.e("连接调试:     Dory     连接");
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.dory.connected"));
            // The isConnected check keeps a second connect callback from reopening a link that is
            // already up.
            if (!droneManager.isConnected())
                droneManager.open(droneStateListener, droneListener, parameterListener);
            connectionManager.onConnected();
            dataManager.start();
        }

        @Override
        public void onDisconnected() {
            Logger.e("连接调试:     Dory     断开 ====  重连");
            int model = AppSettings.getLastConnectModel();
            // With any other stored model, such as 101 or 999, a disconnect here only logs.
            if (model == 100) {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.dory.disconnect"));
                // Stops dataManager and closes the drone link before polling restarts, so a later
                // onConnected reopens the link from a closed state.
                dataManager.stop();
                droneManager.close();
                connectionManager.startPolling();
            }
        }
    };

    /**
     * Copies each CenterLink status bean into cameraService and publishes the connect state
     * through LiveData and sticky events.
     */
    public CenterLinkPresenter.CenterLinkListener centerLinkListener = new CenterLinkPresenter.CenterLinkListener() {
        @Override
        public void onConnected() {
            com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "---------CenterLink is Connected");
            // Records 101 as the chosen device type and clears the remote port to -1 before the
            // drone link is opened.
            AppSettings.setLastChooseDeviceType(101);
            AppConfig.remoteAddressPort = -1;
            if (!droneManager.isConnected()) {
                droneManager.open(droneStateListener, droneListener, parameterListener);
            }
            cameraService.refreshStationStatus();
            // Sticky so that subscribers registering later still receive it. EventBus keeps one
            // sticky event per class, so this and the disconnect post, both TaggedValue, replace
            // each other.
            eventBus.postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.f1.connected"));
            centerLinkConnected.postValue(true);
        }

        @Override
        public void onDisconnected() {  //CenterLink is Disconnected
            com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-----CenterLink is disConnected");
            centerLinkConnected.postValue(false);
            droneModelFound.postValue(false);
            eventBus.postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.f1.disconnect"));
            // Clearing the device and the model means onDevModelReceived must fire again before
            // droneModelFound can turn true.
            cameraService.clearDevice();
            AppConfig.droneModel = null;
        }

        @Override
        public void onAnnounceReceived() {
            eventBus.post(new RecordBean(40));
        }

        @Override
        public void onLinkStatusChanged() {
            // Posts a plain String rather than a TaggedValue, so only subscribers taking a String
            // receive it.
            eventBus.post("com.evmedor.seltalio.date.cameraManager.f1.fishOtherConnect");
        }

        @Override
        public void onDevModelReceived() {
            com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "--connListener in onDevModelNotify get droneModel so check connect");
            centerLinkConnected.postValue(true);
            // The found flag comes from comparing the stored drone model with the ROV UI mode.
            droneModelFound.postValue(AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV));
        }

        @Override
        public void onBottomRelStatus(BottomRelStatusBean bean) {
            cameraService.setBottomRelStatus(bean);
        }

        @Override
        public void onCameraStatus(CameraStatusBean2 deviceBean) {
            cameraService.setDevice(deviceBean);
        }

        @Override
        public void onMavchanStatus(MavchanStatusBean deviceBean) {
            cameraService.setMavchanStatus(deviceBean);
        }

        @Override
        public void onRotateCameraStatus(RotateCameraStatusBean deviceBean) {
            cameraService.setRotateCameraStatus(deviceBean);
        }

        @Override
        public void onDeviceInfo(DeviceInfo deviceBean) {
            cameraService.setSensorInfo(deviceBean);
        }

        @Override
        public void onHomePosition(HomePositionBean deviceBean) {
            cameraService.setHomePosition(deviceBean);
        }

    };


    public DroneCallbacks.StateListener droneStateListener = new DroneCallbacks.StateListener() {

        @Override
        public void onEvent(DroneEvent event, final DroneCallbacks.Drone drone) {
            // Heartbeat events are handled even when drone is null. The null check comes before
            // the calibration handler because that handler dereferences drone unconditionally.
            if (handleHeartbeatEvent(event, drone)) return;
            if (drone == null) return;
            if (handleCalibrationEvent(event, drone)) return;
            switch (event) {
                case MODE:
                    Logger.d("synDroneMode 模式转换");
                    if (droneManager == null) {
                        Logger.d("synDroneMode mDroneManager==null");
                        return;
                    }
                    // MODE reads its data from the manager's current vehicle rather than from the
                    // drone argument.
                    DroneCallbacks.Drone droneRov = droneManager.getVehicle();
                    if (droneRov == null) {
                        Logger.d("synDroneMode droneRov==null");
                        return;
                    }
                    FlightMode droneMode = droneRov.getBatteryInfo();
                    if (droneMode == null) {
                        Logger.d("synDroneMode droneMode==null");
                        return;
                    }
                    Logger.d("synDroneMode lastMode " + lastMode + " droneMode.getNumber() " + droneMode.getModeId());
                    if (lastMode != droneMode.getModeId()) {
                        lastMode = droneMode.getModeId();
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.mode", Long.valueOf(droneMode.getModeId())));
                    }
                    // Stored on every MODE event, even when the mode id has not changed.
                    AppConfig.apFirmwarePath = droneRov.getFirmwareName();
                    break;
                case ATTITUDE:
                    // The payload is posted even when it is null; only a non-null value is also
                    // written to AppLogger.
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.attitude", drone.getWarningInfo()));
                    if (drone.getWarningInfo() != null){
                        AppLogger.log(drone.getWarningInfo().toString());
                    }
                    break;
                case TYPE:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.type"));
                    break;
                case BATTERY:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.battery", drone.getLocation()));
                    break;
                case GPS_RAW:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.gpsraw", drone.getPositionData()));
                    if (drone.getPositionData() != null){
                        AppLogger.log(drone.getPositionData().toString());
                    }
                    break;
                case ALTITUDE:
                    // Primitive getters are boxed so they can be carried as TaggedValue payloads.
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.alt", Double.valueOf(drone.getVoltage())));
                    break;
                case LIGHT:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.switchLight", Integer.valueOf(drone.getRssi())));
                    break;
                case TEMPERATURE:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.temperature", Float.valueOf(drone.getAltitude())));
                    break;
                case LOCAL_POS_NED:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.pos", drone.getEkfStatus()));
                    break;
                case GLOBAL_POSITION:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.global.pos", drone.getSensorData()));
                    break;
                case ARMING:
                    if (droneManager != null) {
                        // Like MODE, ARMING reads readiness from the manager's vehicle and wraps
                        // isReady in a ToggleState.
                        final DroneCallbacks.Drone drone_ = droneManager.getVehicle();
                        if (drone_ != null) {
                            ToggleState globalPosition = new ToggleState(drone_.isReady());
                            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.state", globalPosition));
                        }
                    }
                    break;
                case AUTOPILOT_WARNING:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.warning", new StatusMessage(5, drone.getStatusMessage())));
                    break;
                case AUTOPILOT_OTHER_WARNING:
                    // Unlike AUTOPILOT_WARNING above, the first StatusMessage argument comes from
                    // drone.getState().
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.warning.other", new StatusMessage(drone.getState(), drone.getFirmwareVersion())));
                    break;
                case RAW_IMU:
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.rawimu", drone.getRecordingState()));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Relays parameter refresh progress to EventBus: a start key, one received key per parameter,
     * and a completed key.
     */
    public DroneCallbacks.ConnectionListener parameterListener = new DroneCallbacks.ConnectionListener() {
        //----------------参数 callBack开始 ----------------------------------
        @Override
        public void onParameterUpdate(DroneParameter parameter, int index, int count) {
            // Index and count travel with the name and value, so a subscriber can show progress,
            // for example index 9 of count 10.
            ParameterValue parameterValue = new ParameterValue(index, count, parameter.getName(), parameter.getValue());
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.parameters.received", parameterValue));
        }

        @Override
        public void onStop() {
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.parameters.refresh.completed"));
        }

        @Override
        public void onStart() {
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.parameters.refresh.start"));
        }
        //----------------参数 callBack结束 ----------------------------------
    };


    public DroneManager.VehicleCallback droneListener = new DroneManager.VehicleCallback() {
        @Override
        public void onConnected() {
            Log.e("mavLink", "onConnected~~~~~～～～～~~~~~");
            // Uses the same connected key as HEARTBEAT_FIRST, so subscribers can receive it from
            // both paths.
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected"));
            if (droneManager.getVehicle() != null)
                ParameterSync.sync(droneManager.getVehicle());
            Logger.d("mavlink:  is connected");
        }

        @Override
        public void onStatusText(String errMsg) {
            Log.e("mavLink", "onConnError~~~~~~～～～～～~~~~" + errMsg);
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connection.error", errMsg));
            Logger.e("mavlink:  is CONNECTION_ERROR:errMsg:" + errMsg);
        }

        @Override
        public void onDisconnected() {
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.disconnected"));
            Logger.d("mavlink:  is DISCONNECTED");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Log.v(tag, "-isDebug:" + AppUtils.isDebug(this));
        // The crash handler is installed only in debug builds, matching SplashActivity, which
        // looks for crash logs only in debug.
        if (AppUtils.isDebug(this))
            new CrashHandler().init(this);

        // onCreate runs on the main thread, so setValue delivers at once, while postValue delivers
        // on a later main-loop pass.
        centerLinkConnected.postValue(false);
        droneModelFound.setValue(false);
        // Applies the stored night mode value through AppCompatDelegate before any activity is
        // created.
        setLanguage(AppSettings.getG2UiModeNightService());
        droneConnectedState.postValue(AppSettings.isG2UiModeCareService());

        // the crash report server is the library's own unless seltalio.crashreport.url names one (runs here: this machine)
        String crashReportUrl = System.getProperty("seltalio.crashreport.url");
        if (crashReportUrl != null) {
            CrashReport.setServerUrl(crashReportUrl);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); //bugly
        initLogger();
        // Must run before initNetwork, initConnections and the firmware observer, which use the
        // fields it fills. initNetwork also depends on appContext being set above.
        initComponents();
        initNetwork();
        initPushService();
        initConnections();
        applyLanguage();
        loadAppConfig();
        new AppLogger(getAppContext()).start();
        Stetho.initializeWithDefaults(this);

        sdkHelper = new UpgradeChecker();
        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the process.
        NetworkMonitor.INSTANCE.getMachineNetworkData().observeForever(cameraDevice -> {
            if (cameraDevice == null) {
                return;
            }
            pendingVersionInfo = cameraDevice;
            // The model picks the firmware name set. For example, 101 issues three requests,
            // including the RC one. A model outside 100–102, such as 999 after resetConnections,
            // issues none, but the app version is still asked for (off the main thread).
            if (AppSettings.getLastConnectModel() == 100) {
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyUser, "Dory_AP", AppConfig.deviceModel);
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyKey, "Dory_ROV", AppConfig.cameraModel);
            } else if (AppSettings.getLastConnectModel() == 101) {
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyUser, "F1_AP", AppConfig.deviceModel);
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyKey, "F1_ROV", AppConfig.cameraModel);
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.compressQuality, "F1_RC3", AppConfig.imagePath);
            } else if (AppSettings.getLastConnectModel() == 102) {
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyUser, "CF_AP", AppConfig.deviceModel);
                sdkHelper.fetchFirmwareVersionAsync(pendingVersionInfo, AppConfig.legacyKey, "CF_ROV", AppConfig.cameraModel);
            }
            ExecutorManager.getInstance().execute(() -> sdkHelper.onCameraDetected(cameraDevice));
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the link client and cancels any scheduled probe once the application
        // terminates.
        eventBus.unregister(this);
        linkManager.destroyClient();
        ProbeScheduler.INSTANCE.cancelCurrentTask();
    }

    public void onAppBackground() {
    }

    public boolean addPendingTag(String tag) {
        // ArrayList.add always returns true, so this never reports a duplicate.
        return pendingTags.add(tag);
    }

    public boolean removePendingTag(String tag) {
        // Returns false when the tag is absent; otherwise one matching entry is removed.
        if (pendingTags.contains(tag)) {
            pendingTags.remove(tag);
            return true;
        }
        return false;
    }

    public boolean hasPendingTag(String tag) {
        return pendingTags.contains(tag);
    }

    /**
     * Storing 999 makes every model-100 branch skip, including the Dory disconnect handler,
     * connectDroneIfNeeded and the firmware requests. Polling is then stopped and a disconnect is
     * reported.
     */
    public void resetConnections() {
        AppSettings.setG2LastConnectModel(999);
        connectionManager.stopPolling();
        connectionManager.onDisconnected();
    }

    /**
     * Called on every public network change; for any model other than 100 it does nothing.
     */
    public final void connectDroneIfNeeded() {
        int model = AppSettings.getLastConnectModel();
        if (model == 100) {
            if (!droneManager.isConnected()) {
                droneManager.open(droneStateListener, droneListener, parameterListener);
            }
            connectionManager.onConnected();
        }
    }

    public void disconnect() {
        // Only restarts polling; the drone link and dataManager are left as they are.
        connectionManager.startPolling();
    }

    public void pauseCameraService() {
        if (cameraService != null) {
            cameraService.pauseCenterLink();
        }
    }

    public void resumeCameraService() {
        if (cameraService != null) {
            cameraService.resumeCenterLink();
        }
    }

    public static App getInstance() {
        return (App) appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static DroneManager getDroneManager() {
        return droneManager;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static StationManager getStubManager() {
        return null;
    }

    public static OnlineFirmwareVersion.DataBean getOnlineFirmware() {
        return onlineFirmware;
    }

    public static void setOnlineFirmware(OnlineFirmwareVersion.DataBean subFirmware) {
        onlineFirmware = subFirmware;
    }

    public static void setLanguage(int mode) {
        // Sets the process-wide default night mode to the given AppCompatDelegate constant.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static boolean isAppInForeground() {
        // Looks only at the top task; an empty task list yields false.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return runningTasks.size() > 0 && AppUtils.getPackageName().equals(runningTasks.get(0).topActivity.getPackageName());
    }

    public static boolean isTopActivity(String activityName) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // Compares the full class name of the top task's top activity with activityName.
        return runningTasks.size() > 0 && activityName.equals(runningTasks.get(0).topActivity.getClassName());
    }

    public static Activity getTopActivity() {
        if (App.activityStack != null && App.activityStack.size() > 0) {
            // Returns the most recently added activity still in the stack, or null when the stack
            // is empty.
            return App.activityStack.get(activityStack.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * 获取Multicast对象
     */
    public static void acquireMulticastLock() {
        if (App.getAppContext() == null) {
            return;
        }
        // A lock held from an earlier call is released first, so repeated calls leave at most one
        // lock held through this field.
        if (null != multicastLock && multicastLock.isHeld()) {
            multicastLock.release();
        }
        WifiManager manager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = manager.createMulticastLock("multicast.go2");
        multicastLock.acquire();
    }

    /**
     * 获取Multicast对象
     */
    public static void acquireSecondaryMulticastLock() {
        if (App.getAppContext() == null) {
            return;
        }

        if (null != secondaryMulticastLock && secondaryMulticastLock.isHeld()) {
            secondaryMulticastLock.release();
        }

        WifiManager manager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Uses its own field and tag, so it is created and released independently of the primary
        // multicast lock.
        secondaryMulticastLock = manager.createMulticastLock("multicast.go2.1");
        secondaryMulticastLock.acquire();
    }

    public static void applyLanguage() {
        int l = AppSettings.getLanagerSetting();
        Resources resources = getAppContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        android.content.res.Configuration config = resources.getConfiguration();

        // 0 returns without touching the configuration and keeps the system locale. 1 to 3 set a
        // locale. Any other value leaves the locale unchanged but still calls updateConfiguration.
        switch (l) {
            case 0:
                return;
            case 1:
                config.locale = Locale.CHINA;
                break;
            case 2:
                config.locale = Locale.ENGLISH;
                break;
            case 3:
                config.locale = Locale.JAPAN;
                break;
        }
        resources.updateConfiguration(config, dm);
    }


    public final void loadAppConfig() {
        AssetManager assetManager = getAssets();
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            // Reads the asset as a Properties file. If the asset is missing, the IOException is
            // printed and releaseBaseUrl keeps its old value; if the key is missing,
            // releaseBaseUrl becomes null.
            inputStream = assetManager.open("appConfig");
            properties.load(inputStream);
            AppConfig.releaseBaseUrl = properties.getProperty("release_baseurl");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Initialize the logs utils.
     */
    public final void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int tagPriority, @Nullable String classTag) {
                // Returning false for every priority means Logger calls through this adapter print
                // nothing.
                return false;
            }
        });
    }

    public static void finishAllActivities() {
        // Iterates over a copy because finishing an activity can call removeActivity and change
        // the list during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void exitApp() {
        finishAllActivities();
        // Activities are finished first, then the process is killed; System.exit runs only if the
        // kill has not yet taken effect.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void finishOtherActivities(Activity activity) {
        for (Activity act : new ArrayList<>(App.activityStack)) {
            // Matching is by class, so every instance of the given activity's class survives. The
            // finished activities are not removed from the stack here.
            if (!act.getClass().equals(activity.getClass())) {
                act.finish();
            }
        }
    }

    public final void initNetwork() {
        BleManager.getInstance().init(getInstance());
        // BLE operations are retried for reconnection up to 7 times and time out after 5000 ms.
        BleManager.getInstance().enableLog(true).setReConnectCount(7).setOperateTimeout(5000);
    }

    public final void initComponents() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        eventBus = appComponent.getEventBus();
        droneManager = appComponent.getDeviceManager();   // 初始化飞机
        linkManager = appComponent.getApiService();
        // The returned objects are discarded; these getters are called so the component creates
        // them at startup.
        appComponent.getCenterLinkPresenter();
        dataManager = appComponent.getSettingsStore();
        connectionManager = appComponent.getStatusRepository();
        appComponent.getFishingSpotStore();
        cameraService = appComponent.getStationRepository();
    }

    public final void initConnections() {   //注册连接相关的监听器
        // Registering here is what routes link callbacks to the listener fields above; before this
        // call nothing reaches them.
        connectionManager.registerListener(doryConnectionListener);
        cameraService.addCenterLinkListener(centerLinkListener);
        ArrayList<String> cameraUrls = new ArrayList<>();
        cameraUrls.add("http://192.168.1.1:8082/v1/versions");
        cameraUrls.add("http://192.168.1.4/v1/versions");
        cameraUrls.add("http://192.168.1.1/v1/features");
        // The monitor probes the listed version and feature endpoints to detect a camera device on
        // the current network.
        new NetworkMonitor.NetworkRegistrar(getAppContext()).setUrls(cameraUrls).setDefaultNetworkFlag(false).startMonitoring();

        NetworkMonitor.INSTANCE.getPublicNetworkData().observeForever(s -> {
            // Each new public network value cancels the running probe before scheduling a new one,
            // so at most one probe task comes from this observer.
            ProbeScheduler.INSTANCE.cancelCurrentTask();
            ProbeScheduler.INSTANCE.scheduleProbe(AppConfig.DEFAULT_HOST_IP, s, getInstance());
            connectDroneIfNeeded();
        });

    }


    public final void initPushService() {
        OkGo.getInstance().init(this);
    }

    /**
     * Returns true when it consumed the event, which stops onEvent. Unhandled events return false
     * so the next handler runs. Only the timeout case checks drone for null.
     */
    public final boolean handleHeartbeatEvent(DroneEvent event, DroneCallbacks.Drone drone) {
        switch (event) {
            case HEARTBEAT_FIRST:
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.connected"));
                break;
            case HEARTBEAT_TIMEOUT:
                if (drone != null) {
                    // On a heartbeat timeout the drone is stopped and nothing is posted.
                    drone.stop();
                }
                break;
            case HEARTBEAT_RESTORED:
                Logger.d("mavlink:  is HEARTBEAT_RESTORED");
                break;
            case DISCONNECTED:
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.disconnected"));
                break;
            default:
                return false;
        }
        return true;
    }

    public final boolean handleCalibrationEvent(DroneEvent event, DroneCallbacks.Drone drone) {
        switch (event) {
            case CALIBRATION_IMU:
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.imu.cal", drone.getName()));
                break;
            case CALIBRATION_TIMEOUT:
                String status = drone.getName();
                // Resets only when the heartbeat is alive and the status is empty. With a live
                // heartbeat and an empty status, the drone is reset and nothing is posted; a dead
                // heartbeat, or any non-empty status, posts the timeout with that status.
                if (drone.isHeartbeatAlive() && TextUtils.isEmpty(status)) {
                    drone.reset();
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.imu.cal.timeout", status));
                }
                break;
            case CALIBRATION_COMPASS:
                // Posts one progress event per sensor entry, so an empty list posts nothing.
                for (Vehicle vehicle : drone.getSensors()) {
                    CompassCalibrationInfo info = new CompassCalibrationInfo(vehicle.getSystemId(), vehicle.getPosition().getProgress());
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.compass.cal", info));
                }
                break;
            case CALIBRATION_COMPASS_CANCELED:
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.compass.cal.canceled"));
                break;
            case CALIBRATION_COMPASS_COMPLETED:

                for (Vehicle vehicle : drone.getSensors()) {
                    // Vector3 is an inner class, so an outer SensorReading instance is created
                    // just to construct it.
                    SensorReading.Vector3 innerSensorVector3 = new SensorReading().new Vector3();
                    innerSensorVector3.xComponent = vehicle.getStatus().getX();
                    innerSensorVector3.yComponent = vehicle.getStatus().getY();
                    innerSensorVector3.zComponent = vehicle.getStatus().getZ();

                    SensorReading reading = new SensorReading(vehicle.getSystemId(), vehicle.getStatus().getValue(), innerSensorVector3, vehicle.getStatus().isValid());
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.compass.cal.completed", reading));
                }
                break;
            default:
                return false;
        }
        return true;
    }


}
