/*
 * Talks to the firmware's AP and ROV HTTP endpoints through RetrofitClient, keeps the last camera
 * and ROV status beans, and copies most replies into static AppConfig fields that other code
 * reads. onConnected starts the status, codec, time, capacity, serial number and version requests
 * together; each reply handler writes its own fields, and some post a RecordBean or TaggedValue on
 * the EventBus. Most replies are handled on the main thread, but fetchCapacity and
 * fetchSerialNumber stay on an io thread. AP version replies chain into dev code lookups and
 * sendRovVersion, and into fetchRovUpgradeInfo and reportRovVersion.
 */
package seltalio.firmware;

import android.text.TextUtils;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Capacity5GBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.SNbean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.control.ControlRequester;
import device.CameraDevice2;
import app.inject2.UpgradeChecker;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.netcode.NetcodePresenter;
import app.network2.NetworkMonitor;
import app.request.RequestBodies;
import app.response.ResponseBean2;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.response.SimpleObserver;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import android.arch.lifecycle.MutableLiveData;

/**
 * 固件状态与能力管理器，统一对接固件HTTP接口。
 */
@Singleton
public class FirmwareStatusManager {

    /**
     * All three injected fields are set by the constructor's own component injection before it
     * returns.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public NetcodePresenter cameraApi;
    @Inject
    public ControlRequester upgradeManager;

    /**
     * Set by fetchCameraStatus or setCameraStatus; null before the first reply, after a failed
     * fetch and after onDisconnected.
     */
    public CameraStatusBean cameraStatus;
    /**
     * Set by fetchRovStatus or setRovStatus. A failed fetch nulls it, but onDisconnected leaves it
     * as it was.
     */
    public RovStatusBean rovStatus;
    public MutableLiveData<Map<String, NewFirmwareOnlineVersionBean>> firmwareVersions = new MutableLiveData<>();

    /**
     * Non-null only between startPolling and stopPolling, which lets startPolling tell whether a
     * timer already exists.
     */
    public Timer pollTimer;
    /**
     * Counts syncDeviceTime calls since the last reset. The failure handler retries while the
     * count is at most 3, so counts 1, 2 and 3 retry and 4 stops.
     */
    public int retryCount = 0;

    public final void syncDeviceTime() {
        // Counts every call, including retries. onConnected resets it, so each connection gets
        // up to four attempts.
        retryCount++;
        // All values are integers and go out as one request body built by RequestBodies.fromMap.
        Map<String, Integer> map = new HashMap<>();
        String timeString = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        TimeZone timeZone;
        // Names of seven characters or fewer, e.g. "PST", are not parsed. They use a GMT+08:00
        // calendar and a fixed timezone value of 8.
        if (TextUtils.isEmpty(timeString) || timeString.length() <= 7) {
            timeZone = TimeZone.getTimeZone("GMT+08:00");
            map.put("timezone", 8);
        } else {
            timeZone = TimeZone.getDefault();
            try {
                // Offset hours from a name such as "GMT+08:00"
                char sign = timeString.charAt(3);
                // Example: "GMT-05:00" reads sign '-' and digits "05" and sends -5, while
                // "GMT+05:30" sends 5 because the minutes are dropped. A character other than '+'
                // or '-' before two digits puts no timezone key in the map.
                int offset = Integer.parseInt(timeString.substring(4, 6));
                if ('+' == sign) {
                    map.put("timezone", offset);
                } else if ('-' == sign) {
                    map.put("timezone", -offset);
                }
            } catch (Exception e) {
                map.put("timezone", 0);
            }
        }
        Logger.e("displayName   :" + timeString);
        // The time fields below are read in the chosen zone, so the fallback branch sends
        // GMT+08:00 time.
        Calendar calendar = Calendar.getInstance(timeZone);
        map.put("second", calendar.get(Calendar.SECOND));
        map.put("minute", calendar.get(Calendar.MINUTE));
        map.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
        map.put("mday", calendar.get(Calendar.DATE));
        // Calendar.MONTH counts from 0, so January goes out as 1.
        map.put("mon", calendar.get(Calendar.MONTH) + 1);
        map.put("year", calendar.get(Calendar.YEAR));
        RequestBody requestBody = RequestBodies.fromMap(map);
        // Sent to the AP base URL; a successful reply needs no handling.
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .setTime(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // The retry is a new request made from the main-thread observer, and it
                        // increments retryCount again.
                        if (retryCount <= 3) {
                            syncDeviceTime();
                        }
                    }
                });
    }

    /**
     * Injects itself at once from App.getAppComponent(), so the application component must exist
     * before the first instance is built.
     */
    @Inject
    public FirmwareStatusManager() {
        DaggerFirmwareStatusComponent.builder().setModule(App.getAppComponent()).build().inject(FirmwareStatusManager.this);
    }

    public boolean isConnected() {
        return cameraApi.isConnected();
    }

    public void setCameraStatus(CameraStatusBean cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public void setRovStatus(RovStatusBean rovStatus) {
        this.rovStatus = rovStatus;
    }

    public CameraStatusBean getCameraStatus() {
        return cameraStatus;
    }

    public void registerListener(NetcodePresenter.ConnectListener listener) {
        cameraApi.setListener(listener);
    }

    /**
     * cameraApi.start() runs on every call, even when the timer already exists; only the creation
     * of the timer is guarded.
     */
    public void startPolling() {
        Logger.e("dory去连接=========");
        cameraApi.start();
        if (pollTimer == null) {
            pollTimer = new Timer();
            TimerTask syncTask = new TimerTask() {
                @Override
                public void run() {
                }
            };
            // Fires immediately and then every 2000 ms on the Timer's own background thread.
            pollTimer.schedule(syncTask, 0, 2000);
        }
    }

    public void stopPolling() {
        cameraApi.stop();
        if (pollTimer != null) {
            // A cancelled java.util.Timer cannot take new tasks, so the field is cleared and
            // startPolling builds a fresh one next time.
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    public RovStatusBean getRovStatus() {
        return rovStatus;
    }

    /**
     * Reply hooks for the dev code requests; both are called on the main thread.
     */
    public interface DevCodeCallback {
        void onDevCode(DevCodeBean bean);

        void onFailure(String message);
    }

    /**
     * Generic reply hook for the status requests; callers of fetchCameraStatus and fetchRovStatus
     * may pass null instead.
     */
    public interface StatusCallback<T> {
        void onSuccess(T result);

        void onFailure(String message);
    }

    /**
     * Reads the dev code from the AP base URL. The callback is used without a null check, so it
     * must not be null.
     */
    public void fetchDevCode(DevCodeCallback callback) {
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .getDevCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DevCodeBean>() {
                    @Override
                    public void onSuccess(DevCodeBean data) {
                        callback.onDevCode(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        callback.onFailure(message);
                    }
                });
    }

    /**
     * The callback may be null; the cached status and AppConfig fields are updated either way.
     */
    public void fetchCameraStatus(StatusCallback<CameraStatusBean> callback) {
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CameraStatusBean>() {
                    @Override
                    public void onSuccess(CameraStatusBean data) {
                        // Cached before the callback runs, so a callback that calls
                        // getCameraStatus sees this reply.
                        cameraStatus = data;
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                        if (data != null) {
                            CameraStatusBean.MediaBean mediaBean = data.getMedia();
                            if (mediaBean != null) {
                                // The media avail value goes to lastHeartbeatTime and the all
                                // value to lastUpdateTime, then RecordBean 19 and RecordBean 23
                                // are posted in that order. Without media, none of these steps
                                // happens.
                                AppConfig.lastHeartbeatTime = mediaBean.getAvail();
                                AppConfig.lastUpdateTime = mediaBean.getAll();
                                eventBus.post(new RecordBean(19));
                                eventBus.post(new RecordBean(23));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                        // Cleared after the callback, so during onFailure getCameraStatus still
                        // returns the previous reply.
                        cameraStatus = null;
                    }
                });
    }

    /**
     * Null when no status is cached or the cached status has no media.
     */
    public CameraStatusBean.MediaBean getCachedMedia() {
        if (cameraStatus != null) {
            return cameraStatus.getMedia();
        }
        return null;
    }

    public final void fetchVideoCodec() {
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .getParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Exactly "h264" sets isGpsEnabled true and any other non-empty value sets
                        // it false. An empty or null reply and a failed request leave it
                        // unchanged.
                        if (!TextUtils.isEmpty(data)) {
                            if ("h264".equals(data)) {
                                AppConfig.isGpsEnabled = true;
                            } else {
                                AppConfig.isGpsEnabled = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {

                    }
                });
    }

    /**
     * Both schedulers are Schedulers.io(), so onSuccess does not run on AndroidSchedulers.mainThread() as in the other
     * requests.
     */
    public final void fetchCapacity() {
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .get5gCapacity()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Capacity5GBean>() {
                    @Override
                    public void onSuccess(Capacity5GBean data) {
                        if (data != null) {
                            // Runs on an io thread; a null reply keeps the previous
                            // calibrationCount.
                            AppConfig.calibrationCount = data.getCapacity();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                    }
                });
    }

    /**
     * Same as fetchDevCode but against the ROV base URL; the callback must not be null.
     */
    public void fetchRovDevCode(DevCodeCallback callback) {
        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .getDevCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DevCodeBean>() {
                    @Override
                    public void onSuccess(DevCodeBean data) {
                        callback.onDevCode(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        callback.onFailure(message);
                    }
                });
    }

    public void fetchRovStatus(StatusCallback<RovStatusBean> callback) {
        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .getRovStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<RovStatusBean>() {
                    @Override
                    public void onSuccess(RovStatusBean data) {
                        rovStatus = data;
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                        if (data != null) {
                            // Posts RecordBean 25 only on a change. With frameHeight false, a
                            // reply of true sets it and posts; a second true reply posts nothing.
                            if (data.isOsdOnoff() != AppConfig.frameHeight) {
                                AppConfig.frameHeight = data.isOsdOnoff();
                                eventBus.post(new RecordBean(25));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                        // Reset to false on failure without posting RecordBean 25, so listeners
                        // are not told of this change.
                        AppConfig.frameHeight = false;
                        rovStatus = null;
                    }
                });
    }

    /**
     * The callback must not be null; it is called at most once, on the main thread.
     */
    public void fetchMediaInfo(StatusCallback<Media> callback) {
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .querySdCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Media>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Media> response) {
                        // A non-zero response code takes precedence over the status in the body
                        int status;
                        // Example: code 0 with body status 4002 gives file_not_exist, and code 0
                        // with no body gives status 0, so onSuccess receives null.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                response.getData().getMedia();
                                status = response.getData().getStatus();
                            } else {
                                status = 0;
                            }
                        } else {
                            status = response.getCode();
                        }
                        if (status == 0) {
                            callback.onSuccess(response.getData());
                        } else if (status == 1001) {
                            callback.onFailure(App.getAppContext().getString(R.string.operation_failed));
                        } else if (status == 4001) {
                            callback.onFailure(App.getAppContext().getString(R.string.wrong_arg));
                        } else if (status == 4002) {
                            callback.onFailure(App.getAppContext().getString(R.string.file_not_exist));
                        } else if (status == 5001) {
                            callback.onFailure(App.getAppContext().getString(R.string.sd_card_not_mounted));
                        } else if (status != 7001 && status != 7002 && status != 7003 && status != 7006) {
                            // 7001-7003 and 7006 are not reported
                            callback.onFailure(response.getMsg());
                        }
                    }

                    // Transport-level failure; the message goes to the callback as is.
                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                });
    }

    /**
     * Reads the serial number from the ROV base URL on an io thread; a failed request is ignored
     * and changes nothing.
     */
    public final void fetchSerialNumber() {
        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .getSerialNumberBean()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SNbean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SNbean snBean) {
                        if (snBean != null) {
                            String sn = snBean.getSn();
                            if (!TextUtils.isEmpty(sn)) {
                                // Keeps the text after the last colon, so "AA:BB:CC" gives "CC"
                                // and a string with no colon is kept whole. A value of ":" splits
                                // to an empty array, which the length check skips.
                                String[] parts = sn.split(":");
                                if (parts.length >= 1) {
                                    AppConfig.apVersionLabel = parts[parts.length - 1];
                                }
                            }
                            // Posted whenever a bean arrives, even if the serial number was empty
                            // and apVersionLabel kept its old value.
                            eventBus.post(new RecordBean(26));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void fetchVersions() {
        // Cleared before the request, so after a failed request all four fields stay empty;
        // legacyKey is refilled only by fetchRovUpgradeInfo.
        AppConfig.legacyKey = "";
        AppConfig.legacyUser = "";
        AppConfig.deviceModel = "";
        AppConfig.cameraModel = "";
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions data) {
                        if (data != null) {
                            AppConfig.deviceModel = data.getAp();
                            AppConfig.cameraModel = data.getRov();
                            AppConfig.apSsid = data.getAndroid();
                            AppConfig.droneModel = data.getModel();
                            AppConfig.legacyUser = data.getUpgrade();
                            // An empty upgrade field falls back to the AP dev code lookup, and
                            // both success and failure of that lookup end in sendRovVersion.
                            if (TextUtils.isEmpty(AppConfig.legacyUser)) {
                                fetchDevCode(new DevCodeCallback() {
                                    @Override
                                    public void onDevCode(DevCodeBean bean) {
                                        if (bean != null) {
                                            AppConfig.legacyUser = bean.getDevcode();
                                        }
                                        sendRovVersion();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        AppConfig.legacyUser = "";
                                        sendRovVersion();
                                    }
                                });
                            } else {
                                sendRovVersion();
                            }

                            // Starts without waiting for the dev code lookup above, so the AP and
                            // ROV chains run side by side. They write separate fields, legacyUser
                            // and legacyKey.
                            fetchRovUpgradeInfo();
                            Logger.d("FirmwareUPgrade 本地更新API请求成功 发送消息");
                            // When a dev code lookup is pending, this event is posted before the
                            // sendRovVersion chain has finished.
                            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.get.current.version.success"));
                        }
                    }

                    // Only logs; the four fields cleared above stay empty.
                    @Override
                    public void onFailure(Throwable e, String message) {
                        Logger.d("FirmwareUPgrade 本地更新API请求成功 exception: " + e.getMessage());
                    }
                });
    }

    /**
     * Starts all requests at once, and replies arrive in any order. The only ordering is the
     * chains inside fetchVersions. Calling this also resets syncDeviceTime's retry count.
     */
    public void onConnected() {
        Logger.d("FirmwareUPgrade 连接成功 发送api");
        fetchCameraStatus(null);
        fetchRovStatus(null);
        upgradeManager.obtainControl();
        fetchVideoCodec();
        // Reset just before the call, so the first attempt for this connection counts as 1.
        retryCount = 0;
        syncDeviceTime();
        fetchCapacity();
        fetchSerialNumber();
        fetchVersions();
        Logger.d("FirmwareUPgrade 连接成功 api发送完成");
    }

    /**
     * Does nothing while the machine network LiveData has no value. Otherwise it reads
     * AppConfig.legacyUser and deviceModel at call time, so they hold whatever fetchVersions and
     * the dev code lookup have stored by then.
     */
    public final void sendRovVersion() {
        if (NetworkMonitor.INSTANCE.getMachineNetworkData().getValue() != null) {
            String legacyUser = AppConfig.legacyUser;
            // A fixed AP label is sent only when the last connect model is 100; any other model
            // sends an empty string.
            String legacyKey = AppSettings.getLastConnectModel() == 100 ? "Dory_AP" : "";
            new UpgradeChecker().fetchFirmwareVersionAsync(NetworkMonitor.INSTANCE.getMachineNetworkData().getValue(), legacyUser, legacyKey, AppConfig.deviceModel);
        }
    }

    /**
     * ROV counterpart of sendRovVersion: it sends legacyKey, a fixed ROV label for model 100, and
     * cameraModel, and it also needs a network value.
     */
    public final void reportRovVersion() {
        if (NetworkMonitor.INSTANCE.getMachineNetworkData().getValue() != null) {
            String legacyKey = AppConfig.legacyKey;
            String model = AppSettings.getLastConnectModel() == 100 ? "Dory_ROV" : "";
            new UpgradeChecker().fetchFirmwareVersionAsync(NetworkMonitor.INSTANCE.getMachineNetworkData().getValue(), legacyKey, model, AppConfig.cameraModel);
        }
    }

    /**
     * Reads versions from the ROV base URL and uses only the upgrade field. When that field is
     * empty it falls back to the ROV dev code, and both outcomes of that lookup end in
     * reportRovVersion.
     */
    public final void fetchRovUpgradeInfo() {
        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions data) {
                        if (data != null) {
                            AppConfig.legacyKey = data.getUpgrade();
                            if (TextUtils.isEmpty(AppConfig.legacyKey)) {
                                fetchRovDevCode(new DevCodeCallback() {
                                    @Override
                                    public void onDevCode(DevCodeBean bean) {
                                        if (bean != null) {
                                            AppConfig.legacyKey = bean.getDevcode();
                                        }
                                        reportRovVersion();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        AppConfig.legacyKey = "";
                                        reportRovVersion();
                                    }
                                });
                            } else {
                                reportRovVersion();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // Only logs, so reportRovVersion is not called and legacyKey keeps its
                        // prior value.
                        Logger.d("FirmwareUPgrade 本地更新API请求成功 exception: " + e.getMessage());
                    }
                });
    }

    /**
     * rovStatus, the polling timer and the other AppConfig fields keep their values here.
     */
    public void onDisconnected() {
        AppConfig.isDisplayBlocked = false;
        cameraStatus = null;
    }
}
