/*
 * Tracks what the app knows about the connected station and drives the station's HTTP API. Getters
 * return cached status objects; set methods replace one and post a RecordBean on the injected
 * EventBus, while update methods replace it without posting. Requests go through three
 * NetworkManager clients (api, rov, handle) with Retrofit enqueue, or through RetrofitClient with
 * RxJava, subscribed on the io scheduler and observed on the main thread. Most results are written
 * into static AppConfig fields or LiveData and then passed to an optional ResultCallback.
 * initDevice starts the connection sequence: its version responses lead into dev-code lookups, and
 * those end in firmware checks through UpgradeChecker.
 */
package seltalio.firmware;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.data.bean.BaitBoatVersionBean;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Capacity5GBean;
import com.evmedor.seltalio.camera.data.bean.F1CameraFeaturesBean;
import com.evmedor.seltalio.camera.data.bean.F1FeaturesBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.camera.data.bean.MavchanStatusBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.camera.data.bean.RotateCameraSpeedBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.ui.bean.CaliStatusBean;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.AppUtils;

import android.support.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;
import app.camera.api.NetworkManager;
import app.config3.AppConfig;
import app.config3.AppSettings;
import device.CameraDevice2;
import app.http.NullCheckCallback;
import app.http.SimpleCallback;
import app.inject2.UpgradeChecker;
import com.orhanobut.logger.Logger;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;
import app.protocol.CameraStatusBean2;
import app.protocol.DeviceInfo;
import app.request.RequestBodies;
import app.response.ProgressCallback;
import app.response.ResponseBean2;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.response.SimpleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.logging.LogStorage;
import app.telemetry.GpsRaw;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@Singleton
public class StationManager {
    /**
     * This is built when the class loads, so the constructor's Dagger injection runs at that
     * moment. App.getAppComponent() must already return a component by then.
     */
    public static StationManager instance = new StationManager();
    /**
     * Used only as the log tag for the verbose dev-code messages.
     */
    public String tag = getClass().getSimpleName();
    @Inject
    public EventBus eventBus;
    @Inject
    public CenterLinkPresenter centerLinkPresenter;
    /**
     * Starts as false from the constructor. Only fetchCameraFeatures changes it, using the rov
     * client's rotation flag.
     */
    public android.arch.lifecycle.MutableLiveData<Boolean> rotationSupported = new android.arch.lifecycle.MutableLiveData<>();
    /**
     * True when the last rotation speed read or requested is zero. fetchRotateCameraSpeed and
     * setRotateCameraSpeed set it.
     */
    public android.arch.lifecycle.MutableLiveData<Boolean> rotateStopped = new android.arch.lifecycle.MutableLiveData<>();
    public android.arch.lifecycle.MutableLiveData<Map<String, NewFirmwareOnlineVersionBean>> firmwareVersions = new android.arch.lifecycle.MutableLiveData<>();
    /**
     * Null until setDevice runs, and null again after clearDevice. toggleOnOff checks it before
     * reading it.
     */
    public CameraStatusBean2 cameraStatus;
    public DeviceInfo sensorInfo;
    /**
     * bottomRelStatus and mavchanStatus each have two writers: a set method that posts an event
     * and an update method that does not. The caller picks whether subscribers are told.
     */
    public BottomRelStatusBean bottomRelStatus;
    public MavchanStatusBean mavchanStatus;
    /**
     * Written by setHomePosition, which posts RecordBean(39), and directly by fetchHomePosition,
     * which posts nothing.
     */
    public HomePositionBean homePosition;
    public RotateCameraStatusBean rotateCameraStatus;
    public int timeSyncRetries = 0;

    @Inject
    public StationManager() {
        // Fills eventBus and centerLinkPresenter. Every set method and center-link method
        // dereferences these fields, so injection has to finish before any of them is called.
        DaggerCenterLinkComponent.builder().setModule(App.getAppComponent()).build().inject(this);
        // Gives both LiveData an initial false, so getValue returns false rather than null before
        // the first response.
        rotationSupported.setValue(false);
        rotateStopped.setValue(false);
    }

    public static StationManager getInstance() {
        return instance;
    }

    public CameraStatusBean2 getConnectedDevice() {
        return cameraStatus;
    }

    /**
     * Replaces the cached status and posts RecordBean(33). clearDevice posts nothing.
     */
    public void setDevice(CameraStatusBean2 cameraStatusBean) {
        this.cameraStatus = cameraStatusBean;
        eventBus.post(new RecordBean(33));
    }

    public void clearDevice() {
        this.cameraStatus = null;
    }

    public HomePositionBean getHomePosition() {
        return homePosition;
    }

    public void setHomePosition(HomePositionBean homePositionBean) {
        this.homePosition = homePositionBean;
        eventBus.post(new RecordBean(39));
    }

    public DeviceInfo getSensorInfo() {
        return sensorInfo;
    }

    public void setSensorInfo(DeviceInfo deviceInfo) {
        this.sensorInfo = deviceInfo;
        eventBus.post(new RecordBean(35));
    }

    public MavchanStatusBean getMavchanStatus() {
        return mavchanStatus;
    }

    public void setMavchanStatus(MavchanStatusBean mavchanStatusBean) {
        this.mavchanStatus = mavchanStatusBean;
        eventBus.post(new RecordBean(38));
    }

    public void updateMavchanStatus(MavchanStatusBean mavchanStatusBean) {
        this.mavchanStatus = mavchanStatusBean;
    }

    public RotateCameraStatusBean getRotateCameraStatus() {
        return rotateCameraStatus;
    }

    public void setRotateCameraStatus(RotateCameraStatusBean rotateCameraStatus) {
        this.rotateCameraStatus = rotateCameraStatus;
        eventBus.post(new RecordBean(41));
    }

    public BottomRelStatusBean getBottomRelStatus() {
        return bottomRelStatus;
    }

    public void updateBottomRelStatus(BottomRelStatusBean bottomRelStatusBean) {
        this.bottomRelStatus = bottomRelStatusBean;
    }

    public void setBottomRelStatus(BottomRelStatusBean bottomRelStatusBean) {
        this.bottomRelStatus = bottomRelStatusBean;
        eventBus.post(new RecordBean(37));
    }

    public boolean isCenterLinkConnected() {
        return centerLinkPresenter.isConnected();
    }

    public void addCenterLinkListener(CenterLinkPresenter.CenterLinkListener listener) {
        centerLinkPresenter.setListener(listener);
    }

    public void startCenterLink() {
        centerLinkPresenter.connect();
    }

    /**
     * Unlike stopCenterLink, this only stops the presenter's UDP receiving. resumeCenterLink
     * starts it again without reconnecting.
     */
    public void pauseCenterLink() {
        centerLinkPresenter.stopUdpReceive();
    }

    public void resumeCenterLink() {
        centerLinkPresenter.startUdpReceive();
    }

    public void stopCenterLink() {
        centerLinkPresenter.disconnect();
    }

    /**
     * Starts independent async requests whose responses can arrive in any order. The counter has
     * to be reset before syncTimeZone, because that method increments it on entry.
     * fetchHomePosition is given no callback, so its result only lands in the homePosition field.
     */
    public void initDevice() {
        fetchF1Features();
        timeSyncRetries = 0;
        syncTimeZone();
        fetchVersions();
        fetchHomePosition(null);
    }

    /**
     * Copies four capability flags from the api client's features into AppConfig. On an error or a
     * null body, the previous AppConfig values stay in place.
     */
    public final void fetchF1Features() {
        Call<F1FeaturesBean> featuresCall = NetworkManager.INSTANCE.getApiClient().getService().getFeatures();
        featuresCall.enqueue(new NullCheckCallback<F1FeaturesBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {

            }

            @Override
            public void onSuccess(F1FeaturesBean response) {
                if (response != null) {
                    AppConfig.unit = response.isUnit();
                    AppConfig.cameraStable = response.isCamerastable();
                    AppConfig.autowiring = response.isAutowiring();
                    AppConfig.snapsync = response.isSnapsync();
                }
            }
        });
    }

    /**
     * 对时
     */
    public final void syncTimeZone() {
        // The counter goes up on every call, including the retries made from onError below.
        // initDevice resets it, so each connection gets up to four attempts.
        timeSyncRetries++;
        // Builds an integer map of local date, time and whole-hour offset. RequestBodies.fromMap
        // turns it into the setTime body.
        Map<String, Integer> params = new HashMap<>();
        String sign;
        // Uses the short, non-daylight display name. Names of seven characters or fewer, such as a
        // bare "GMT" or a three-letter abbreviation, take the fallback branch below.
        String displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        TimeZone zone = null;
        if (!TextUtils.isEmpty(displayName) && displayName.length() > 7) {
            zone = TimeZone.getDefault();
            // offset sign and hours from a name like "GMT+08:00"
            try {
                // Example: "GMT+08:00" gives sign '+' and substring(4,6) "08", so timezone is 8,
                // and "GMT-05:00" gives -5. Minutes are dropped, so "GMT+05:30" sends 5. If the
                // fourth character is neither sign, no timezone entry is added.
                sign = displayName.charAt(3) + "";
                int timeZone = Integer.parseInt(displayName.substring(4, 6));
                if ("+".equals(sign)) {
                    params.put("timezone", timeZone);
                } else if ("-".equals(sign)) {
                    params.put("timezone", -timeZone);
                }
            } catch (Exception e) {
                params.put("timezone", 0);
            }
        } else {
            // In the fallback both the sent offset and the calendar are fixed at GMT+08:00, so the
            // time sent is that zone's clock, not the phone's.
            zone = TimeZone.getTimeZone("GMT+08:00");
            params.put("timezone", 8);
        }

        Logger.d("displayName   :" + displayName);
        Calendar instance = Calendar.getInstance(zone);

        params.put("second", instance.get(Calendar.SECOND));
        params.put("minute", instance.get(Calendar.MINUTE));
        params.put("hour", instance.get(Calendar.HOUR_OF_DAY));
        params.put("mday", instance.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from zero, so January is sent as 1.
        params.put("mon", instance.get(Calendar.MONTH) + 1);
        params.put("year", instance.get(Calendar.YEAR));
        RequestBody requestBody = RequestBodies.fromMap(params);
        NetworkManager.INSTANCE.getApiClient().getService().setTime(requestBody).enqueue(new NullCheckCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                // Each retry rebuilds the map, so it sends the clock at the moment of the retry
                // rather than the first reading.
                if (timeSyncRetries <= 3)
                    syncTimeZone();
            }

            @Override
            public void onSuccess(Void response) {

            }
        });
    }

    /**
     * Reads the manufacturer record from the rov client and keeps a non-empty lot in
     * AppConfig.rovVersionLabel; an empty or missing lot leaves the old label. The callback still
     * gets the response, which may be null. Errors reach the callback as an empty message, and the
     * cause is dropped.
     */
    public void fetchManufacturerLot(final ResultCallback callback) {
        Call<ManufacturerBean> call = NetworkManager.INSTANCE.getRovClient().getService().getManufacturer();
        call.enqueue(new NullCheckCallback<ManufacturerBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(ManufacturerBean response) {
                if (response != null) {
                    String lot = response.getLot();
                    if (!TextUtils.isEmpty(lot)) {
                        AppConfig.rovVersionLabel = lot;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same flow as fetchManufacturerLot, but against the api client, storing the lot in
     * AppConfig.apVersionLabel.
     */
    public void fetchApManufacturerLot(final ResultCallback callback) {
        Call<ManufacturerBean> call = NetworkManager.INSTANCE.getApiClient().getService().getManufacturer();
        call.enqueue(new NullCheckCallback<ManufacturerBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(ManufacturerBean response) {
                if (response != null) {
                    String lot = response.getLot();
                    if (!TextUtils.isEmpty(lot)) {
                        AppConfig.apVersionLabel = lot;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * First step of the version sequence run by initDevice. A successful read sets off two
     * parallel branches: the ap branch resolves and uploads the ap dev code, and
     * fetchUpgradeVersion does the same for the rov side.
     */
    public final void fetchVersions() {
        Call<Versions> call = NetworkManager.INSTANCE.getApiClient().getService().getVersions();
        call.enqueue(new NullCheckCallback<Versions>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                // A failure only clears AppConfig.legacyUser. No dev-code lookup, upload or
                // success event follows.
                AppConfig.legacyUser = "";
            }

            @Override
            public void onSuccess(Versions versionBean) {
                // ap goes to deviceModel and rov to cameraModel. uploadApDevCode and
                // uploadRovDevCode later pass these as the version argument.
                AppConfig.deviceModel = versionBean.getAp();
                AppConfig.cameraModel = versionBean.getRov();
                AppConfig.legacyUser = versionBean.getUpgrade();
                AppConfig.tokenString = versionBean.getAndroid();
                AppConfig.droneName = versionBean.getModel();
                AppConfig.versions = versionBean;
                // An empty upgrade field means the code must be fetched first. fetchApDevCode
                // calls uploadApDevCode when it gets a result, so both branches end in an upload.
                if (TextUtils.isEmpty(AppConfig.legacyUser)) {
                    fetchApDevCode();
                } else {
                    uploadApDevCode();
                }
                fetchUpgradeVersion();
                // Posted once the follow-up requests are enqueued, not once they finish. A
                // subscriber can rely on the version fields at this point, but not on the dev
                // codes.
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.get.current.version.success"));
            }
        });
    }

    /**
     * Reads versions from the rov client and stores the upgrade field in AppConfig.legacyKey. A
     * failure or an empty value falls back to fetchRovDevCodeFromCenter, which uploads in turn.
     */
    public final void fetchUpgradeVersion() {
        Call<Versions> call = NetworkManager.INSTANCE.getRovClient().getService().getVersions();
        call.enqueue(new NullCheckCallback<Versions>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                fetchRovDevCodeFromCenter();
            }

            @Override
            public void onSuccess(Versions versionBean) {
                AppConfig.legacyKey = versionBean.getUpgrade();
                if(TextUtils.isEmpty(AppConfig.legacyKey)){
                    fetchRovDevCodeFromCenter();
                }else{
                    uploadRovDevCode();
                }

            }
        });
    }

    /**
     * uploadApDevCode runs next whatever the outcome. After a failure it uploads an empty code;
     * after a null body legacyUser keeps its earlier value.
     */
    public final void fetchApDevCode() {
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getAPDevCode start");
        Call<DevCodeBean> call = NetworkManager.INSTANCE.getApiClient().getService().getDevCode();
        call.enqueue(new NullCheckCallback<DevCodeBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                AppConfig.legacyUser = "";
                uploadApDevCode();
                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getAPDevCode fail");
            }

            @Override
            public void onSuccess(DevCodeBean devCodeBean) {
                if (devCodeBean != null) {
                    AppConfig.legacyUser = devCodeBean.getDevcode();
                }
                uploadApDevCode();
                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getAPDevCode success apDevCode:" + AppConfig.legacyUser);
            }
        });
    }

    /**
     * Does nothing while NetworkMonitor has no machine network data. The hardware type comes from
     * the last connect model: 101 gives F1_AP, 102 gives CF_AP, and any other value gives an empty
     * string.
     */
    public final void uploadApDevCode() {
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        if (networkMonitor.getMachineNetworkData().getValue() != null) {
            String devCode = AppConfig.legacyUser;
            String hdType = "";
            if (AppSettings.getLastConnectModel() == 101) {
                hdType = "F1_AP";
            } else if (AppSettings.getLastConnectModel() == 102) {
                hdType = "CF_AP";
            }
            // A new UpgradeChecker is made for each upload, and this class keeps no reference to
            // it.
            UpgradeChecker checker = new UpgradeChecker();

            checker.fetchFirmwareVersionAsync(networkMonitor.getMachineNetworkData().getValue(), devCode, hdType, AppConfig.deviceModel);
        }
    }

    /**
     * Mirror of uploadApDevCode for the rov side. It sends legacyKey as the code, F1_ROV or CF_ROV
     * as the type, and AppConfig.cameraModel as the version argument.
     */
    public final void uploadRovDevCode() {
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        if (networkMonitor.getMachineNetworkData().getValue() != null) {
            String devCode = AppConfig.legacyKey;
            String hdType = "";
            if (AppSettings.getLastConnectModel() == 101) {
                hdType = "F1_ROV";
            } else if (AppSettings.getLastConnectModel() == 102) {
                hdType = "CF_ROV";
            }
            UpgradeChecker checker = new UpgradeChecker();

            checker.fetchFirmwareVersionAsync(networkMonitor.getMachineNetworkData().getValue(), devCode, hdType, AppConfig.cameraModel);
        }
    }

    /**
     * Queries the SD card through the Rx api service and reports the outcome to the callback. The
     * callback is not null-checked, so callers must pass one.
     */
    public void getMedia(ResultCallback callback) {
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getApiService()
                .querySdCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Media>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Media> response) {
                        // When the outer status is 0, the effective status is the inner data
                        // status; otherwise it is the outer one. Example: outer 0 with data status
                        // 5001 reports sd_card_not_mounted, and outer 4001 reports wrong_arg.
                        // Outer 0 with null data stays 0 and calls onSuccess with null.
                        int status = 0;
                        if (response.getStatus() == 0) {
                            if (response.getData() != null) {
                                response.getData().getMedia();
                                status = response.getData().getStatus();
                            }
                        } else status = response.getStatus();

                        if (status == 0) {
                            callback.onSuccess(response.getData());
                        } else if (status == 1001) {
                            callback.onError(App.getAppContext().getString(R.string.operation_failed));
                        } else if (status == 4001) {
                            callback.onError(App.getAppContext().getString(R.string.wrong_arg));
                        } else if (status == 4002) {
                            callback.onError(App.getAppContext().getString(R.string.file_not_exist));
                        } else if (status == 5001) {
                            callback.onError(App.getAppContext().getString(R.string.sd_card_not_mounted));
                        } else if (status != 7001 && status != 7002 && status != 7003 && status != 7006) {
                            callback.onError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                });
    }

    /**
     * Sets rotationSupported from the rov client's rotation flag. A null body leaves it unchanged
     * but still reaches the callback. LiveData.setValue must be called on the main thread, so this
     * callback has to be delivered there.
     */
    public void fetchCameraFeatures(final ResultCallback callback) {
        Call<F1CameraFeaturesBean> call = NetworkManager.INSTANCE.getRovClient().getService().getFeatures();
        call.enqueue(new NullCheckCallback<F1CameraFeaturesBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(F1CameraFeaturesBean response) {
                if (response != null) {
                    if (response.isRotation()) {
                        rotationSupported.setValue(true);
                    } else {
                        rotationSupported.setValue(false);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }


    /**
     * Sends the level unchecked as "vol" to the rov client and relays the result.
     */
    public void setVolume(int level, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("vol", level);
        RequestBody requestBody = RequestBodies.fromMap(params);
        Call<Void> call = NetworkManager.INSTANCE.getRovClient().getService().setVolume(requestBody);
        call.enqueue(new SimpleCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Issues the rov client's startMagCali request and relays the result. The matching status read
     * is fetchCaliStatus, which calls getMagCaliStatus.
     */
    public void stopCapture(final ResultCallback<Void> callback) {
        Call<Void> call = NetworkManager.INSTANCE.getRovClient().getService().startMagCali();
        call.enqueue(new SimpleCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Issues the rov client's startAccCali request. fetchCalibrationStatus reads the matching
     * getAccCaliStatus.
     */
    public void resetCamera(final ResultCallback<Void> callback) {
        Call<Void> call = NetworkManager.INSTANCE.getRovClient().getService().startAccCali();
        call.enqueue(new SimpleCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Issues the rov client's startGyroCali request. fetchRotateCaliStatus reads the matching
     * getGyroCaliStatus.
     */
    public void stopRotate(final ResultCallback<Void> callback) {
        Call<Void> call = NetworkManager.INSTANCE.getRovClient().getService().startGyroCali();
        call.enqueue(new SimpleCallback<Void>() {

            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same body and success handling as setApMode, except that the request goes through the handle
     * client instead of the api client.
     */
    public void setApModeAlt(final ResultCallback callback) {
        Log.d("station调试", "setApMode");
        // The body is {"wifimode":0}. The catch is there because JSONObject.put declares
        // JSONException.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("wifimode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        NetworkManager.INSTANCE.getHandleClient().getService().postWifiStation(requestBody).enqueue(new NullCheckCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                NetworkManager.INSTANCE.setServerIp(AppConfig.DEFAULT_GATEWAY_IP);
                AppConfig.isRovSelected = false;
                AppConfig.isHandleEnabled = false;
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }
        });
    }

    /**
     * Sends {"wifimode":0} to postWifiStation on the api client.
     */
    public void 	setApMode(final ResultCallback callback) {
        Log.d("station调试", "setApMode");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("wifimode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        NetworkManager.INSTANCE.getApiClient().getService().postWifiStation(requestBody).enqueue(new NullCheckCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                // After success, later requests go to the default gateway, and both station flags
                // are cleared before the sticky update is posted. A subscriber that reads
                // AppConfig on that event therefore sees the new state. The callback runs last.
                NetworkManager.INSTANCE.setServerIp(AppConfig.DEFAULT_GATEWAY_IP);
                AppConfig.isRovSelected = false;
                AppConfig.isHandleEnabled = false;
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }
        });
    }

    /**
     * Fires both station checks without callbacks. Each posts its own sticky update when it
     * finishes (fetchStationMode only on a non-null success), so subscribers may see up to two
     * updates, in either order.
     */
    public void refreshStationStatus() {
        fetchStationMode(null);
        fetchF1Station(null);
    }

    /**
     * Sends the GPS fix as a home waypoint (ishome true) through setWaypoint. Latitude and
     * longitude go through AppUtils.toMicrodegrees, and depth takes the raw altitude. The
     * homePosition field is not changed here; fetchHomePosition reads the value back.
     */
    public void sendHomePosition(GpsRaw gpsRaw, final ResultCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("lat", AppUtils.toMicrodegrees(gpsRaw.getLat()));
            object.put("lon", AppUtils.toMicrodegrees(gpsRaw.getLon()));
            object.put("depth", gpsRaw.getAlt());
            object.put("ishome", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setWaypoint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        if (callback != null) {
                            callback.onSuccess(triggerResp);
                        }
                    }
                });
    }

    /**
     * Flips the bait-boat state using the cached status: if isBoatSta is true, onoff false is
     * sent. With no connected device it returns without calling the callback. The cached status is
     * not updated after success.
     */
    public void toggleOnOff(final ResultCallback callback) {
        if (getConnectedDevice() == null) {
            return;
        }
        boolean onOff = !getConnectedDevice().isBoatSta();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("onoff", onOff);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setBaitBoat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        if (callback != null) {
                            callback.onSuccess(triggerResp);
                        }
                    }
                });
    }

    /**
     * Sets an explicit state through the api client's Retrofit service. toggleOnOff, by contrast,
     * works out the state itself and goes through the Rx rov api.
     */
    public void setOnOff(boolean onOff, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("onoff", onOff);
        RequestBody requestBody = RequestBodies.fromMap(params);
        Call<Void> call = NetworkManager.INSTANCE.getApiClient().getService().setBaitBoat(requestBody);
        call.enqueue(new SimpleCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }


    /**
     * The only feedback is a toast: open_5g_success or operation_failed. Nothing is stored.
     */
    public void open5G() {
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .open5G()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        ToastUtils.getInstance().showCustomRes(R.string.open_5g_success);
                    }
                });
    }

    /**
     * Sends {"sys":1} to rebootRovConfig and reports only by toast. The failure toast appends the
     * server message.
     */
    public void reboot() {
        String baseUrl = AppConfig.getBaseUrl();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("sys", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        // observeOn comes before subscribeOn here. Subscription still happens on io and results
        // still arrive on the main thread, because subscribeOn affects the source wherever it is
        // placed.
        RetrofitClient.withBaseUrl(baseUrl)
                .getRovApi()
                .rebootRovConfig(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RebootBean>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        ToastUtils.getInstance().showCustom(App.getAppContext().getString(R.string.operation_failed) + ":" + msg);
                    }

                    @Override
                    public void onSuccess(RebootBean rebootResponse) {
                        ToastUtils.getInstance().showCustom("重启命令发送成功,请等待");
                    }
                });

    }

    /**
     * Asks the handle client for status. isStation true sets isRovSelected and stores G2
     * connection model 10001; false, or any error, clears isRovSelected. A null body returns
     * early, with no callback and no event.
     */
    public void fetchStationMode(final ResultCallback callback) {
        Call<CameraStatusBean> call = NetworkManager.INSTANCE.getHandleClient().getService().getStatus();
        call.enqueue(new NullCheckCallback<CameraStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
                AppConfig.isRovSelected = false;
            }

            @Override
            public void onSuccess(CameraStatusBean response) {
                if (response == null) {
                    return;
                }
                if (response.isStation()) {
                    AppConfig.isRovSelected = true;
                    AppSettings.setG2ConnectionModel(10001);
                } else {
                    AppConfig.isRovSelected = false;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
                // Sticky, so a subscriber that registers later still receives the last update
                // posted.
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
            }
        });
    }
    /**
     * Counterpart on the api client that sets isHandleEnabled. Unlike fetchStationMode, it also
     * posts the sticky update when the request fails.
     */
    public void fetchF1Station(final ResultCallback callback) {
        Call<CameraStatusBean> call = NetworkManager.INSTANCE.getApiClient().getService().getStatus();
        call.enqueue(new NullCheckCallback<CameraStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                Log.e("dddd", "getF1Station~~~~~~~~onFailure~~~~~~");
                AppConfig.isHandleEnabled = false;
                if (callback != null) {
                    callback.onError(msg);
                }
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
            }

            @Override
            public void onSuccess(CameraStatusBean response) {
                Log.e("dddd", "getF1Station~~~~~~~~~~~~~~" + response.isStation());
                if (response.isStation()) {
                    Logger.i("getF1Station   onSuccess  true");
                    AppConfig.isHandleEnabled = true;
                } else {
                    Logger.i("getF1Station   onSuccess  false");
                    AppConfig.isHandleEnabled = false;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
            }
        });
    }

    /**
     * -1 tells setRollOn to leave out "dir", so setRoll(false, cb) sends only {"roll_on":false}.
     */
    public void setRoll(boolean status, final ResultCallback callback) {
        setRollOn(status, -1, callback);
    }

    public void setRollOn(boolean status, int dirValue, final ResultCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("roll_on", status);
            // -1 is the marker for "leave out", so a direction of -1 can never be sent. For
            // example, setRollOn(true, 2) sends {"roll_on":true,"dir":2}.
            if (dirValue != -1) {
                object.put("dir", dirValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setRollOn(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        if (callback != null) {
                            callback.onSuccess(triggerResp);
                        }
                    }
                });
    }

    /**
     * Sends the given value unchecked as "optype" through setReturnToLaunch and relays the result.
     */
    public void setOpType(int lockTag, final ResultCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("optype", lockTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setReturnToLaunch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        if (callback != null) {
                            callback.onSuccess(triggerResp);
                        }
                    }
                });
    }

    /**
     * Reads the api client's params as a string. Exactly "h264" sets AppConfig.isGpsEnabled to
     * true, and any other non-empty string sets it to false. An empty read or a failed request
     * leaves it as it was.
     */
    public final void fetchH264Flag() {
        Call<String> call = NetworkManager.INSTANCE.getApiClient().getService().getParams();
        call.enqueue(new NullCheckCallback<String>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {

            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    if ("h264".equals(response)) {
                        AppConfig.isGpsEnabled = true;
                    } else {
                        AppConfig.isGpsEnabled = false;
                    }
                }
            }
        });
    }

    /**
     * Reads getAccCaliStatus on the rov client and passes the bean on unchanged; nothing is
     * cached.
     */
    public void fetchCalibrationStatus(ResultCallback<CaliStatusBean> callback) {
        Call<CaliStatusBean> call = NetworkManager.INSTANCE.getRovClient().getService().getAccCaliStatus();
        call.enqueue(new NullCheckCallback<CaliStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(CaliStatusBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same pattern as fetchCalibrationStatus, for getGyroCaliStatus.
     */
    public void fetchRotateCaliStatus(ResultCallback<CaliStatusBean> callback) {
        Call<CaliStatusBean> call = NetworkManager.INSTANCE.getRovClient().getService().getGyroCaliStatus();
        call.enqueue(new NullCheckCallback<CaliStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(CaliStatusBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same pattern as fetchCalibrationStatus, for getMagCaliStatus.
     */
    public void fetchCaliStatus(ResultCallback<CaliStatusBean> callback) {
        Call<CaliStatusBean> call = NetworkManager.INSTANCE.getRovClient().getService().getMagCaliStatus();
        call.enqueue(new NullCheckCallback<CaliStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(CaliStatusBean response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Stores the api client's bait-boat version in handleVersionLabel. A failure clears legacyUser
     * and starts the rov dev-code lookup, which ends in uploadRovDevCode.
     */
    public final void fetchBaitBoatVersion() {
        Call<BaitBoatVersionBean> call = NetworkManager.INSTANCE.getApiClient().getService().getBaitBoatVersion();
        call.enqueue(new NullCheckCallback<BaitBoatVersionBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                fetchRovDevCodeFromCenter();
                AppConfig.legacyUser = "";
            }

            @Override
            public void onSuccess(BaitBoatVersionBean response) {
                if (response != null) {
                    AppConfig.handleVersionLabel = response.getVersion();
                }
            }
        });
    }

    /**
     * Reached when no rov upgrade code came with the versions. It reads the dev code from the rov
     * client into legacyKey and uploads in every case: with an empty code after a failure, and
     * with the previous code after a null body.
     */
    public final void fetchRovDevCodeFromCenter() {
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode start");
        Call<DevCodeBean> call = NetworkManager.INSTANCE.getRovClient().getService().getDevCode();
        call.enqueue(new NullCheckCallback<DevCodeBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                AppConfig.legacyKey = "";
                uploadRovDevCode();
                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode fail");
            }

            @Override
            public void onSuccess(DevCodeBean devCodeBean) {
                if (devCodeBean != null) {
                    AppConfig.legacyKey = devCodeBean.getDevcode();
                }
                uploadRovDevCode();
                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode success rovDevCode:" + AppConfig.legacyKey);
            }
        });
    }

    /**
     * Reads the dev code from the handle client into AppConfig.handleDevCode. A failure clears it
     * and stops there. A success starts a firmware check, using AppConfig.imagePath as the version
     * argument, when machine network data exists.
     */
    public void fetchRovDevCode() {
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode start");
        Call<DevCodeBean> call = NetworkManager.INSTANCE.getHandleClient().getService().getDevCode();
        call.enqueue(new NullCheckCallback<DevCodeBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                AppConfig.handleDevCode = "";
                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode fail");
            }

            @Override
            public void onSuccess(DevCodeBean devCodeBean) {
                if (devCodeBean != null) {
                    AppConfig.handleDevCode = devCodeBean.getDevcode();

                }

                NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                if (networkMonitor.getMachineNetworkData().getValue() != null) {
                    // The handle's upgrade code is used only when the fetched handle dev code is
                    // empty or was never set. Only model 101 gets a hardware type here, and other
                    // models send an empty one.
                    String devCode = !TextUtils.isEmpty(AppConfig.handleDevCode) ? AppConfig.handleDevCode : AppConfig.compressQuality;
                    String hdType = "";
                    if (AppSettings.getLastConnectModel() == 101) {
                        hdType = "F1_RC3";
                    }
                    UpgradeChecker checker = new UpgradeChecker();

                    checker.fetchFirmwareVersionAsync(networkMonitor.getMachineNetworkData().getValue(), devCode, hdType, AppConfig.imagePath);
                }

                com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "-getRovDevCode success rovDevCode:" + AppConfig.legacyKey);
            }
        });
    }

    /**
     * Callback form of the rov lookup. It stores the code in legacyKey and hands the bean,
     * possibly null, to the callback, but it does not upload.
     */
    public void fetchDevCode(FirmwareStatusManager.DevCodeCallback callback) {
        Call<DevCodeBean> call = NetworkManager.INSTANCE.getRovClient().getService().getDevCode();
        call.enqueue(new NullCheckCallback<DevCodeBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(DevCodeBean bean) {
                if (bean != null) {
                    AppConfig.legacyKey = bean.getDevcode();
                }
                if (callback != null) {
                    callback.onDevCode(bean);
                }
            }
        });
    }

    /**
     * Same as fetchDevCode, but against the api client, storing the code in legacyUser.
     */
    public void fetchApDevCodeWithCallback(FirmwareStatusManager.DevCodeCallback callback) {
        Call<DevCodeBean> call = NetworkManager.INSTANCE.getApiClient().getService().getDevCode();
        call.enqueue(new NullCheckCallback<DevCodeBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(DevCodeBean bean) {
                if (bean != null) {
                    AppConfig.legacyUser = bean.getDevcode();
                }
                if (callback != null) {
                    callback.onDevCode(bean);
                }
            }
        });
    }

    /**
     * Writes the field directly, so no RecordBean(39) is posted, unlike setHomePosition. A null
     * body keeps the previous position, and errors reach the callback as an empty message.
     */
    public void fetchHomePosition(final ResultCallback callback) {
        Call<HomePositionBean> call = NetworkManager.INSTANCE.getApiClient().getService().getHomePosition();
        call.enqueue(new NullCheckCallback<HomePositionBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HomePositionBean response) {
                if (response != null) {
                    homePosition = response;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * When the media part is present, copies its avail and all values into
     * AppConfig.lastHeartbeatTime and lastUpdateTime and posts RecordBean(19). The callback
     * receives the response on every success.
     */
    public final void fetchCameraStatus(final ResultCallback callback) {
        Call<CameraStatusBean> call = NetworkManager.INSTANCE.getApiClient().getService().getStatus();
        call.enqueue(new NullCheckCallback<CameraStatusBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(CameraStatusBean response) {
                if (response != null) {
                    CameraStatusBean.MediaBean media = response.getMedia();
                    if (media != null) {
                        AppConfig.lastHeartbeatTime = media.getAvail();
                        AppConfig.lastUpdateTime = media.getAll();
                        eventBus.post(new RecordBean(19));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }

            }
        });
    }

    /**
     * Stores the reported capacity in AppConfig.calibrationCount before passing the response to
     * the callback.
     */
    public void fetch5GCapacity(final ResultCallback callback) {
        Call<Capacity5GBean> call = NetworkManager.INSTANCE.getApiClient().getService().get5GCapacity();
        call.enqueue(new NullCheckCallback<Capacity5GBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(Capacity5GBean response) {
                if (response != null) {
                    AppConfig.calibrationCount = response.getCapacity();
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Maps the rov client's speed to rotateStopped: 0 gives true and any other value gives false.
     * Errors are ignored and the old value stays.
     */
    public final void fetchRotateCameraSpeed() {
        Call<RotateCameraSpeedBean> call = NetworkManager.INSTANCE.getRovClient().getService().getRotationSpeed();
        call.enqueue(new NullCheckCallback<RotateCameraSpeedBean>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {

            }

            @Override
            public void onSuccess(RotateCameraSpeedBean response) {
                if (response != null) {
                    rotateStopped.setValue(response.getSpeed() == 0);
                }
            }
        });
    }

    /**
     * Sends speed 0 to stop or 1 to run through setRovModule. Failure reports progress 0 to
     * progressCallback, and success never calls it.
     */
    public void setRotateCameraSpeed(boolean stopped, final ProgressCallback progressCallback) {
        Map<String, Integer> params = new HashMap<>();
        params.put("speed", stopped ? 0 : 1);
        RequestBody requestBody = RequestBodies.fromMap(params);
        Call<Void> call = NetworkManager.INSTANCE.getRovClient().getService().setRovModule(requestBody);
        call.enqueue(new NullCheckCallback<Void>() {
            @Override
            public void onError(@Nullable Throwable e, @Nullable String msg) {
                if (progressCallback != null) {
                    progressCallback.onProgress(0);
                }
            }

            @Override
            public void onSuccess(Void response) {
                // Sets the requested value without reading the speed back. fetchRotateCameraSpeed
                // is the read-back path.
                rotateStopped.setValue(stopped);
            }
        });
    }

    /**
     * Sends the rov api stop request and relays the result.
     */
    public void stopRov(final ResultCallback callback) {
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .stop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Void triggerResp) {
                        if (callback != null) {
                            callback.onSuccess(triggerResp);
                        }
                    }
                });
    }

    /**
     * Acts only when external storage is mounted; otherwise nothing changes.
     * LogStorage.isStorageMounted then decides isGpsSupported. When it is false, switch mode
     * "normal" is also stored and the plain string "normal" is posted on the default bus.
     */
    public void checkStorageState() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            boolean isMouted = LogStorage.isStorageMounted();
            if (isMouted) {
                AppConfig.isGpsSupported = true;
            } else {
                AppConfig.isGpsSupported = false;
                AppSettings.setSwitchMode("normal");
                EventBus.getDefault().post("normal");
            }
        }
    }

    /**
     * Result interface used by most requests here. Many callers use it raw, and several error
     * paths pass an empty message instead of the server text.
     */
    public interface ResultCallback<T> {
        public void onSuccess(T response);

        public void onError(String msg);
    }
}
