/*
 * Holds the app's process-wide settings as static fields: constants, device and cloud HTTP roots,
 * and many mutable flags, counters and strings that other code reads and writes directly, with no
 * accessors or locking. The device roots are built when the class initializes, through
 * deviceAddress, which can swap the built-in LAN host for one named by a system property. Many
 * alias fields then copy those roots, so they keep the values seen at that moment. getBaseUrl and
 * getDeviceUrl choose between the AP and ROV roots by isRovSelected, isSameDroneModel matches a UI
 * mode against droneModel, and clampPercent bounds a value to 30..100.
 */
package app.config3;

import android.graphics.SurfaceTexture;
import android.location.Location;

import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.utils.DateUtils;
import com.evmedor.seltalio.utils.Logger;

import net.welrolor.LoginResponse;

import java.util.Locale;

/**
 * Every member is static, so there is one shared copy of each value per process; fields with no
 * initializer start as null, 0 or false until some code assigns them.
 */
public class AppConfig {
    // Constants
    public static final float DEFAULT_ZOOM = 1.0f;
    public static final float SCALE_THRESHOLD = 0.3f;
    public static final int HEARTBEAT_INTERVAL = 60;
    public static final int TIMEOUT_SECONDS = 60;
    public static final String PRODUCT_GLADIUS = "GLADIUS";
    public static final String PRODUCT_GLADIUS_PRO = "GLADIUS PRO";
    public static final String PRODUCT_GLADIUS_MINI = "GLADIUS MINI";
    /**
     * Holds the same text as the constant above it, so comparing a product name against either
     * gives the same result.
     */
    public static final String PRODUCT_GLADIUS_MINI_LABEL = "GLADIUS MINI";
    public static final String PRO_SUFFIX = "PRO";
    /**
     * All four version defaults hold equal strings.
     */
    public static final String DEFAULT_VERSION = "1.0.0.0";
    public static final String DEFAULT_BUILD_VERSION = "1.0.0.0";
    public static final String DEFAULT_APP_VERSION = "1.0.0.0";
    public static final String DEFAULT_APP_VERSION_ALT = "1.0.0.0";
    public static final int STATE_OFFLINE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * MODE_THREE_ALT has the same value as MODE_TWO, and MODE_THREE_EXTRA the same as MODE_THREE,
     * so one switch cannot use both members of a pair as separate case labels.
     */
    public static final int MODE_THREE_ALT = 2;
    public static final int MODE_THREE_EXTRA = 3;
    public static final int MODE_FIVE_ALT = 4;
    public static final int MODE_SIX_ALT = 5;
    public static final int MODE_SEVEN_ALT = 6;
    public static final int MODE_EIGHT_ALT = 7;
    public static final int MODE_NINE_ALT = 8;
    public static final int STATE_IDLE = 0;
    public static final int STATUS_CONNECTED = 2;
    public static final int MODE_ONE_ALT = 1;
    /**
     * Declared final, so it cannot be turned on at run time; any logging gated on it stays off.
     */
    public static final boolean ENABLE_LOG = false;
    public static final int SCREEN_MODE_TWO = 2;
    public static final int SCREEN_MODE_THREE = 3;
    public static final int SCREEN_MODE_FOUR = 4;
    public static final int SCREEN_MODE_FIVE = 5;
    public static final int SCREEN_MODE_SIX = 6;
    public static final int SCREEN_MODE_SEVEN = 7;
    public static final int SCREEN_MODE_EIGHT = 8;
    public static final String BBOAT_STATUS_KEY = "bboat_status";
    /**
     * Each update path starts and ends with a slash, so a file name can be appended directly.
     */
    public static final String GLADIUS_UPDATE_PATH = "/IF.Dive/UpdateDownload/Gladius/";
    public static final String GLADIUS_MINI_UPDATE_PATH = "/IF.Dive/UpdateDownload/GladiusMini/";
    public static final String GLADIUS_MINI_AP_UPDATE_PATH = "/IF.Dive/UpdateDownload/GladiusMiniAp/";
    public static final String GLADIUS_MINI_AP_SYSTEM_UPDATE_PATH = "/IF.Dive/UpdateDownload/GladiusMiniApSystem/";
    public static final String HANDLE_UPDATE_PATH = "/IF.Dive/UpdateDownload/Handle/";
    public static final String DEFAULT_FIRMWARE_VERSION = "0.0.0.1";
    public static final String GLADIUS_MANUAL_UPDATE_PATH = "/IF.Dive/UpdateDownload/GladiusManual/";
    public static final String GLADIUS_MINI_AP_MANUAL_UPDATE_PATH = "/IF.Dive/UpdateDownload/GladiusMiniApManual/";
    public static final String HANDLE_MANUAL_UPDATE_PATH = "/IF.Dive/UpdateDownload/HandleManual/";
    public static final String QX_GUIDE_KEY = "qxGuide";
    public static final String DEVICE_TYPE_F1_AP = "F1_AP";
    public static final String DEVICE_TYPE_F1_ROV = "F1_ROV";
    public static final String DEVICE_TYPE_F1_RC3 = "F1_RC3";
    public static final String DEVICE_TYPE_CF_AP = "CF_AP";
    public static final String DEVICE_TYPE_CF_ROV = "CF_ROV";
    public static final String DEVICE_TYPE_DORY_AP = "Dory_AP";
    public static final String DEVICE_TYPE_DORY_ROV = "Dory_ROV";
    /**
     * A plain final literal that does not go through deviceAddress, so the system-property
     * override leaves it unchanged, unlike droneHttpUrl.
     */
    public static final String DRONE_IP = "192.168.1.88";
    public static String sessionToken;
    public static String deviceName;
    public static String cameraModel;
    public static int connectionType;
    public static String photoSavePath;
    public static String videoSavePath;
    public static String lastPhotoName;
    public static String hostAddress;
    public static int encodedLength;
    public static boolean isRecording;
    public static String tokenString;
    public static String firmwareUrl;
    public static boolean isConnected;
    public static String currentVersion;
    public static String testHostAddress;
    public static int hostPort;
    public static int testHostPort;
    public static String legacyUser;
    @Deprecated
    public static boolean legacyDisplayFlag;
    public static String legacyKey;
    public static String apMode;
    public static long lastFrameTime;
    public static int droneStatusCode;
    public static long lastHeartbeatTime;
    public static String rovModeName;
    public static int bitrateIndex;
    public static String rovMode;
    public static boolean isUpdating;
    /**
     * A static reference to the platform texture keeps it reachable until the field is set back to
     * null.
     */
    public static SurfaceTexture previewSurfaceTexture;
    public static String droneSerialNumber;
    public static String droneName;
    public static String language;
    public static String compressQuality;
    public static long lastUpdateTime;
    public static String compressTarget;
    public static String gpsBuffer;
    public static String deviceSerial;
    public static String hostHttpUrlAlt;
    /**
     * Null until assigned; readers must check before use.
     */
    public static Versions versions;
    public static int resolutionIndex;
    public static String deviceModel;
    public static String productName;
    public static String hostHttpRootAlt;
    public static boolean isCompressed;
    public static boolean isGpsEnabled;
    public static String deviceIp;
    public static boolean isRovEnabled;
    public static boolean isBound;
    public static boolean isWifiConnected;
    public static boolean isScanning;
    public static String uiModeName;
    public static String imagePath;
    public static boolean isGpsSupported;
    public static LoginResponse loginResponse;
    public static String baseFileUrl;
    public static String cachePath;
    public static boolean isStreamStarted;
    public static String baseApiUrl;
    public static boolean isCalibrated;
    public static String rovDownloadUrl;
    public static boolean isBatteryLow;
    public static String handleDownloadUrl;
    public static String handleSsid;
    public static boolean isHandleEnabled = true;
    public static String apSsid;
    public static boolean isHostConnected;
    public static boolean isApEnabled = true;
    public static String rovSsid;
    public static boolean isSoundEnabled = true;
    public static String apDeviceName;
    public static boolean isPreviewEnabled = true;
    public static String rovDeviceName;
    public static boolean isTestMode;
    public static String handleDeviceName;
    public static Location lastLocation;
    public static String deviceNameCache;
    /**
     * Both frame buffers stay null until some code assigns them.
     */
    public static byte[] rawFrameBuffer;
    public static byte[] encodedBuffer;
    public static int gpsFixCount;
    public static String apDownloadUrl;
    /**
     * Upper-case but not final, so any code can reassign this root. BASE_URL_API and BASE_URL_FILE
     * behave the same way.
     */
    public static String BASE_URL_PRIMARY = "https://www.vendor.example";
    public static boolean isLocationEnabled;
    public static String BASE_URL_API = "https://app-api.vendor.example/";
    public static String displayNote;
    public static String lastHostUrl;
    public static String BASE_URL_FILE = "https://inside.file.vendor.example/";
    public static String mapZoomLevel;
    public static String displayFrameLabel;
    /**
     * Routed through deviceAddress. When the property is set, the whole literal matches the
     * pattern, so the field becomes the property value itself.
     */
    public static String DEFAULT_GATEWAY_IP = deviceAddress("192.168.1.1");
    public static String lastConnectedIp;
    public static String lastRemoteAddress;
    public static String DEFAULT_HOST_IP = deviceAddress("192.168.1.1");
    public static String handleLatestVersion;
    public static int remoteAddressPort;
    public static String rovLatestVersion;
    public static String apLatestVersion;
    public static String handleFirmwarePath;
    public static String rovFirmwarePath;
    public static String droneModel;
    public static String apFirmwarePath;
    public static int remoteAddressIndex;
    public static String droneVersion;
    public static boolean isRemoteLocked;
    /**
     * One builder shared by every caller; text appended anywhere accumulates here until some code
     * clears it.
     */
    public static StringBuilder logBuilder = new StringBuilder();
    /**
     * hostHttpUrl ends with a slash and hostHttpRoot does not. refreshBaseUrls rebuilds both from
     * DEFAULT_HOST_IP.
     */
    public static String hostHttpUrl = "http://" + AppConfig.DEFAULT_HOST_IP + "/";
    public static String hostHttpRoot = "http://" + AppConfig.DEFAULT_HOST_IP;
    /**
     * deviceAddress swaps only the host, so with the property set this keeps its ":8082/" port and
     * path. The same holds for each root below.
     */
    public static String rovHttpUrl = deviceAddress("http://192.168.1.4:8082/");
    public static String droneHttpUrl = deviceAddress("http://192.168.1.88/");
    public static String droneHttpUrlAlt = deviceAddress("http://192.168.1.88/");
    public static String apHttpUrl = deviceAddress("http://192.168.1.1:8082/");
    public static String apHttpRoot = deviceAddress("http://192.168.1.1");
    public static String rovHttpRoot = deviceAddress("http://192.168.1.4:8082");
    public static String rovHttpRootAlt = deviceAddress("http://192.168.1.4:8082");
    public static String apHttpUrlSlash = deviceAddress("http://192.168.1.1/");
    public static String testHttpUrlSlash = deviceAddress("http://192.168.1.88/");
    /**
     * A short, so any value assigned here must fit in -32768..32767.
     */
    public static short pollIntervalMs = 1000;
    public static String productKey = "dory";
    public static String apiBaseUrl = "https://api.vendor.example/";
    public static String fileBaseUrl = "https://inside.file.vendor.example/";
    public static String firmwareVersionPath = "/app/get-dory-firmware-version";
    public static String versionPath = "/app/get-dory-version";
    public static String apiBaseUrlAlt = "https://api.vendor.example/";
    public static String testApiBaseUrl = "https://appapi.test.vendor.example";
    public static String userToken = "";
    public static int timeoutMs = 200000;
    public static boolean isFirmwareChecking = false;
    public static boolean isHeartbeatStarted = false;
    public static boolean isUpdateRequested = false;
    public static String apVersionName = "";
    public static String rovVersionName = "";
    public static String doryApName = "dory_ap";
    public static String doryRovName = "dory_rov";
    public static String apDisplayName = "CHASING F1 AP";
    public static String f1LiteModel = "f1lite";
    public static String rovDisplayName = "CHASING F1 ROV";
    public static String rovDisplayNameAlt = "CHASING F1 ROV";
    public static String rcKey = "chasing_rc";
    public static String rcDisplayName = "CHASING F1 RC";
    public static boolean isAutoReconnect = true;
    public static String DEFAULT_DRONE_VERSION = "0.0.1.4";
    public static String DEFAULT_DRONE_VERSION_ALT = "0.0.1.7";
    public static boolean isAutoUpdate = true;
    public static boolean isDroneConnected = false;
    public static boolean isDisplayVisible = true;
    public static boolean isDroneDetected = false;
    public static boolean isDisplayRecorded = false;
    @Deprecated
    public static boolean isLegacyPreview = true;
    public static int displayMode = 1;
    public static boolean isDisplayEnabled = true;
    public static boolean isDisplayGrid = false;
    public static int displayLevel = 1;
    public static int displayGroup = 1;
    public static int signalStrength = 0;
    public static String apVersionLabel = "N/A";
    public static String rovVersionLabel = "N/A";
    public static String handleVersionLabel = "N/A";
    public static int displayPosition = 0;
    public static boolean isDisplayAnchored = false;
    public static boolean isDisplayAligned = false;
    public static boolean isDisplayScaled = false;
    public static boolean isDisplaySynced = false;
    public static boolean isOverlayVisible = true;
    public static boolean isDisplayMarked = false;
    public static boolean isDisplayBlocked = false;
    public static boolean isFirstLaunch = false;
    public static boolean isDebugMode = false;
    public static boolean isNightMode = false;
    public static String handleVersionName = "";
    public static boolean isMapVisible = false;
    public static boolean isPaused = false;
    public static boolean isAudioMuted = false;
    public static boolean isDisplayHighlighted = false;
    public static boolean isDisplayDimmed = false;
    public static boolean isDisplayOutlined = false;
    @Deprecated
    public static boolean isLegacyMode = false;
    public static boolean isAudioEnabled = true;
    public static boolean isDisplayMuted = false;
    public static int displayCode = 0;
    public static int displayMarker = 0;
    public static long displayTimestamp = 0L;
    public static int frameCount = 0;
    /**
     * Index-like fields start at -1, which no array position takes, until a real index is stored.
     */
    public static int displayIndexLast = -1;
    public static int streamRetryCount = 0;
    public static int selectedIndex = -1;
    public static boolean isRetryEnabled = true;
    public static int encodedFlags = 0;
    public static int logCounter = 0;
    public static int rovRetryCount = 0;
    public static int displayIdentifier = 0;
    public static int calibrationCount = 0;
    public static boolean isDisplayFrameLocked = false;
    public static boolean isAutoRecord = false;
    public static int displayFrameCount = 0;
    public static boolean isCameraReady = false;
    public static boolean isFlipped = false;
    public static int displayFrameIndex = -1;
    public static int displayFrameRate = 30;
    public static int joystickSensitivity = 80;
    public static int displayFrameOffset = 0;
    public static boolean isCalibrationLocked = false;
    public static int displayFrameCode = 0;
    public static boolean isRemoteAddressVerbose = true;
    public static String latestVersionName = "";
    public static int displayFrameWidth = 400;
    public static int displayFrameHeight = 320;
    /**
     * Starts at -1, below any count a download can report.
     */
    public static int downloadProgress = -1;
    public static boolean isJoystickInverted = false;
    /**
     * A cloud URL that is not routed through deviceAddress, so the device-IP property does not
     * affect it.
     */
    public static String REMOTE_ADDRESS_URL = "https://api.vendor.example/v2/app/remote-address-by-host";
    public static int lastModeIndex = -1;
    public static boolean isGpsLocked = false;
    public static boolean isRovVersionValid = true;
    public static boolean isEncodingEnabled = false;
    public static boolean isHostReachable = true;
    public static boolean isDroneSignalEnabled = true;
    public static boolean isTipsEnabled = true;
    public static int rovAddressCount = 0;
    public static boolean isLogFlushed = false;
    public static boolean isHandleSelected = false;
    public static boolean isApSelected = false;
    public static boolean isDownloading = false;
    public static boolean isUploading = false;
    public static boolean isFirmwareReady = false;
    public static boolean isGuideShown = false;
    public static boolean isDepthLocked = false;
    public static boolean isHeadingLocked = false;
    public static int lastUiMode = -1;
    public static boolean isDebugDisplay = false;
    public static boolean isRovSelected = false;
    public static boolean isDroneSignalLost = false;
    public static boolean isUpdateCheckEnabled = true;
    /**
     * These two values drive isSameDroneModel. They are not final, so reassigning them changes
     * which uiMode values match.
     */
    public static int DRONE_UI_MODE_AP = 0;
    public static int DRONE_UI_MODE_ROV = 1;
    /**
     * Compared case-insensitively in isSameDroneModel, so "F1" and "f1" both match.
     */
    public static String DRONE_MODEL_F1 = "f1";
    public static String DRONE_MODEL_F1_LITE = "f1lite";
    public static boolean isRovDetected = false;
    public static int DRONE_STATE_ZERO = 0;
    public static int DRONE_STATE_ONE = 1;

    /**
     * isRovSelected starts false, so the AP root is returned until code selects the ROV. This
     * reads the original roots, not the alias copies below.
     */
    public static String getBaseUrl() {
        return isRovSelected ? rovHttpUrl : apHttpUrl;
    }

    /**
     * Answers whether the given UI mode fits the model last stored in droneModel.
     */
    public static boolean isSameDroneModel(int uiMode) {
        // Logs at verbose level on every call, including when droneModel is null.
        Logger.INSTANCE.verbose("isSameDevice", "isSameDevice constant uiMode:" + uiMode + ",Constants.droneModel:" + droneModel);
        // && binds tighter than ||, so there are two cases. Mode 0 matches when droneModel is "f1"
        // in any case or null. Mode 1 matches only "f1lite", because equalsIgnoreCase(null) is
        // false. Traced: (0, null) gives true, (1, null) gives false, and (2, "f1") gives false.
        return uiMode == DRONE_UI_MODE_AP && (DRONE_MODEL_F1.equalsIgnoreCase(droneModel) || droneModel == null) || uiMode == DRONE_UI_MODE_ROV && DRONE_MODEL_F1_LITE.equalsIgnoreCase(droneModel);
    }

    /**
     * Shows the option only when the stored boolean setting, the device locale and the current
     * time all allow it.
     */
    public static boolean shouldShowWechat() {
        // An unset key counts as true.
        boolean isWechat = AppSettings.getBooleanOrDefault("IS_SHOW_WECHAT", true);
        String lang = Locale.getDefault().getLanguage();
        // The deadline string is parsed again on every call.
        long timeDeadline = DateUtils.parseDateTime("2024-6-30 23:59:59");
        long timeNow = System.currentTimeMillis();
        // All three conditions must hold. A locale of "zh" with any region passes, because
        // getLanguage returns only the language code.
        return isWechat && lang.equalsIgnoreCase("zh") && timeNow < timeDeadline;
    }

    /**
     * Rebuilds only these two fields from the current DEFAULT_HOST_IP, so assign that field first.
     * handleBaseUrl, the other host aliases and handleApMode keep their old values.
     */
    public static void refreshBaseUrls() {
        hostHttpUrl = "http://" + DEFAULT_HOST_IP + "/";
        hostHttpRoot = "http://" + DEFAULT_HOST_IP;
    }

    /**
     * Bounds value to the range 30..100: 10 gives 30, 150 gives 100 and 55 stays 55.
     */
    public static int clampPercent(int value) {
        if (value < 30) {
            value = 30;
        } else if (value > 100) {
            value = 100;
        }
        return value;
    }


    /**
     * The device's address as the code names it (192.168.1.x), or with that host replaced by the
     * system property "seltalio.device.ip" when it is set (tests and the start: 127.0.0.1).
     */
    public static String deviceAddress(String address) {
        // The property is read on each call, but the static fields call this while the class
        // initializes, so setting the property later changes only later calls.
        String ip = System.getProperty("seltalio.device.ip");
        // A null address or an unset property returns the input unchanged. Otherwise every host in
        // the 192.168.1.* range is replaced and everything around it is kept.
        return ip == null || address == null ? address : address.replaceAll("192\\.168\\.1\\.\\d+", ip);
    }

    // Device HTTP roots under the names their callers use: the AP (.1:8082), the ROV (.4:8082),
    // the camera drone (.88) and the handle/station (.1).
    public static String apBaseUrl = apHttpUrl;
    /**
     * Each alias copies the root's reference when the class initializes. Reassigning apHttpUrl,
     * rovHttpUrl, droneHttpUrl or hostHttpUrl later does not update these.
     */
    public static String AP_BASEURL = apHttpUrl;
    public static String apUrl = apHttpUrl;
    public static String baseUrlAp = apHttpUrl;
    public static String rovBaseUrl = rovHttpUrl;
    public static String ROV_BASEURL = rovHttpUrl;
    public static String ROV_BASE_URL = rovHttpUrl;
    public static String rovUrl = rovHttpUrl;
    public static String caliBaseUrl = rovHttpUrl;
    public static String centerLinkAddress = rovHttpUrl;
    public static String BASE_URL = droneHttpUrl;
    public static String BASE_URL_CAMERA = droneHttpUrl;
    public static String CAMERA_BASE_URL = droneHttpUrl;
    public static String cameraBaseUrl = droneHttpUrl;
    public static String cameraUrl = droneHttpUrl;
    public static String wifiUrl = droneHttpUrl;
    public static String baseUrlWifi = droneHttpUrl;
    public static String capacityBaseUrl = droneHttpUrl;
    /**
     * Holds hostHttpUrl as built during initialization; refreshBaseUrls does not touch it.
     */
    public static String handleBaseUrl = hostHttpUrl;
    public static String HANDLE_4_BASEURL = hostHttpUrl;
    public static String deviceBaseUrl = hostHttpUrl;
    public static String scanBaseUrl = hostHttpUrl;
    public static String stationBaseUrl = hostHttpUrl;
    // Cloud roots
    public static String USER_BASE_URL = BASE_URL_API;
    public static String FAQ_BASE_URL = BASE_URL_API;
    /**
     * Copies apiBaseUrl, not BASE_URL_API like the cloud aliases around it, so the two can point
     * to different hosts.
     */
    public static String BASE_URL_VERSION = apiBaseUrl;
    public static String serverUrl = BASE_URL_API;
    public static String pushUrl = BASE_URL_API;
    /**
     * Host[:port] the feedback pictures are uploaded to; null (the default) leaves the choice of
     * upload host to the storage SDK.
     */
    public static String uploadHost;
    /**
     * From assets/appConfig (key release_baseurl), read by App.loadAppConfig.
     */
    public static String releaseBaseUrl;

    /**
     * Returns handleBaseUrl rather than hostHttpUrl, so it keeps the value from initialization
     * unless handleBaseUrl is reassigned. handlerUrl below returns the same field.
     */
    public static String getHandlerBaseUrl() {
        return handleBaseUrl;
    }

    public static String handlerUrl() {
        return handleBaseUrl;
    }

    /**
     * Works like getBaseUrl but reads the alias copies. The two methods agree until either set of
     * fields is reassigned.
     */
    public static String getDeviceUrl() {
        return isRovSelected ? rovBaseUrl : apBaseUrl;
    }

    // Firmware device codes and versions, as read from the devices
    public static String handleDevCode;
    public static String f1ApDevCode;
    public static String f1RovDevCode;
    public static String f1Rc3DevCode;
    public static String cfApDevCode;
    public static String cfRovDevCode;
    public static String devCode;
    public static String rovCurVersion;
    public static String handleVersion;
    public static String flightControlVersion;
    public static String machineModel;
    public static String latestVersion;
    public static String pendingVersion;
    public static String gpsSourceName;
    public static String uiMode;
    /**
     * These two start as the empty string rather than null, so string methods can be called on
     * them before any assignment.
     */
    public static String wifiIpAddress = "";
    public static String targetSpotName = "";
    public static String winderOption;
    /**
     * handleApMode and rovApMode copy the host and ROV roots when the class initializes and do not
     * follow later changes.
     */
    public static String handleApMode = hostHttpUrl;
    public static String rovApMode = rovHttpUrl;
    public static boolean doryUpgradeFlag;
    public static boolean f1UpgradeFlag;
    public static boolean doryUpgradeAvailable;
    public static boolean deviceUpgradeAvailable;
    public static boolean legacyUpgradeAvailable;
    public static boolean apUpgradeAvailable;
    public static boolean rovUpgradeAvailable;
    public static boolean allowMobileData;

    // Device state mirrored from the status replies
    public static int MODE_FOUR_ALT;
    public static int cameraWorkState;
    public static int shootMode;
    /**
     * Has the same value as DRONE_UI_MODE_AP.
     */
    public static int DRONE_UI_MODE_F1 = 0;
    public static int baitBoatSupport;
    public static int channel;
    public static int liveQuality;
    public static int settingPageType;
    public static int defaultStopBy;
    public static int windSpeedSlow = 1;
    public static int windSpeedFast = 2;
    /**
     * A float holding a port number; integer use needs a cast.
     */
    public static float port = 8992;
    public static boolean unit;
    public static boolean cameraStable;
    public static boolean snapsync;
    public static boolean autowiring;
    public static boolean frameHeight;
    public static boolean isStreaming;
    public static boolean isCalibrating;
    public static boolean isRecordingAudio;
    public static boolean isBleConnected;
    public static boolean isCapturing;
    public static boolean isLiving;
    public static boolean isLiveStarted;
    public static boolean isLiveStreaming;
    public static boolean isDirectConnect;
    public static boolean isLocalMode;
    public static boolean isAttitudeShown;
    public static boolean isJoystickActive;
    public static boolean isMotionActive;
    public static boolean isMotionControlActive;
    /**
     * These two flags start true, unlike the false defaults around them.
     */
    public static boolean isMotionControlEnabled = true;
    public static boolean isMotionInputReceived;
    public static boolean isControlDisabled;
    public static boolean payOffBlocked;
    public static boolean isRollerIdle;
    public static boolean rollerStopped;
    public static boolean winderSpeedIdle;
    public static boolean joystickIdle = true;
    public static boolean isShareWaitingForWifi;
    public static boolean isCompactLayout;
    public static boolean isOsdAvailable;
    public static boolean isRemoteEnabled;
    public static boolean rcBleEnabled;
    public static boolean handleVersionVisible;
    public static boolean factoryMode;
    public static boolean developerMode;
    public static boolean showDebug;
    public static boolean keepLoadingAnimation;
    public static boolean lanMode;
    public static boolean remoteControllerMode;
    public static boolean rovConnected;
    public static boolean stationConnected;
    /**
     * These warnings start enabled and stay on until code clears them.
     */
    public static boolean checkHomePoint = true;
    public static boolean compassTipShown;
    public static boolean showRiskWarning = true;
    public static boolean lowPowerDialogShown;
    public static boolean lowStorageWarnEnabled = true;
    public static boolean canWarnSdcardError = true;
    public static boolean canWarnSdcardMissing = true;

}
