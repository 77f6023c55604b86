/*
 * Runs one firmware upgrade of a connected unit chosen by deviceType ("DEV_AP", "DEV_HANDLER" or
 * "DEV_ROV") as a state machine kept in state. The steps are: download the image into the update
 * directory, bring the unit into upgrade mode, upload the file, poll install progress, restart the
 * unit and read versions again. The caller moves it on by calling handleState again and again. The
 * download listener, RxJava callbacks, a 5-second Timer, a private HandlerThread and EventBus
 * events also change state, and progress and errors go to the UpgradeCallback. Call reset when
 * finished to stop the thread and timer and drop the EventBus registration.
 */
package app.inject2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.config3.AppSettings;
import app.logging.AppLogger;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.FileDownloader;
import com.evmedor.seltalio.utils.ToastUtils;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.UpgradeCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FirmwareUpgrader {

    /**
     * The last path segment of this URL, after the final '/', names the cached file:
     * ".../fw/img.bin" becomes UPDATE_DOWNLOAD_DIR + "img.bin".
     */
    private String url;

    /**
     * Gets called from the handler thread, RxJava io threads and the main-thread version check,
     * not only from the thread that calls handleState.
     */
    private UpgradeCallback view;

    /**
     * Set by checkDevice and kept only if it contains "3", otherwise set to "". At the end of
     * install, a non-empty value leads to STATE_FINISHING and an empty one to STATE_RECONNECTING.
     */
    private String deviceCode;
    /**
     * Null means no poll is running, which lets startPolling be called again safely and lets
     * stopPolling run at any time.
     */
    private Timer pollTimer;

    /**
     * These injected fields stay package-private so FirmwareUpgraderMembersInjector, in the same
     * package, can assign them.
     */
    @Inject
    EventBus eventBus;
    @Inject
    FirmwareStatusManager cameraManager;
    @Inject
    StationManager rovManager;

    /**
     * Set only in onFirmwareReady. uploadFirmware refuses to run while it is null or the file is
     * gone.
     */
    private File firmwareFile; // 本地缓存的firmware路径
    //升级状态
    private final int STATE_IDLE = 0x00;//初始
    /**
     * Some state codes also serve as Handler message codes: STATE_CHECKING drives the 5-second
     * check loop, STATE_RESTARTING asks for another progress query, and STATE_NETWORK_FAILED
     * reports a network error. STATE_STARTING has no handleState branch, so taps during a download
     * do nothing.
     */
    private final int STATE_STARTING = 0x01;
    private final int STATE_UPLOADING = 0x02;
    private final int STATE_REBOOTING = 0x03;
    private final int STATE_WAITING = 0x04;//等待设备升级
    private final int STATE_CHECKING = 0x05;//检查， 查看设备是否是转插件模式
    private final int STATE_INSTALLING = 0x06;//安装中
    private final int STATE_RESTARTING = 0x07;//等待重启中
    private final int STATE_RECONNECTING = 0x08;//等待重连中
    private final int STATE_VERIFYING = 0x09;//等待校验中
    private final int STATE_COMPLETE = 0x0A;//升级完成
    private final int STATE_FINISHING = 0x0B;//完成后，检测接口
    private final int STATE_NETWORK_FAILED = 0x0D;//网络错误
    /**
     * handleState reads this to pick the next step. Download, RxJava, handler and EventBus
     * callbacks write it.
     */
    private int state = STATE_IDLE;//升级status

    /**
     * The last install percent reported. A failed progress query treats 88 or more as finished.
     * handleState sets it to 0 before checkDevice.
     */
    private int progress = 0;//进度
    /**
     * Built in init on handlerThread's looper, so its runnables and messages run on that worker
     * thread.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    private Context context;

    /**
     * Because init runs here, injection, EventBus registration and the worker thread all start as
     * soon as the object is built.
     */
    public FirmwareUpgrader(UpgradeCallback view, String url, String deviceType) {
        this.view = view;
        this.url = url;
        this.deviceType = deviceType;
        init();
    }

    /**
     * Other values fall back to the ROV base URL in checkDevice and queryUpgradeProgress.
     * requestRestart then sends nothing, and the poll timer fetches nothing.
     */
    private String deviceType;// DEV_AP  DEV_HANDLER  DEV_ROV

    /**
     * Runs on the handler thread. A cached file is reused only when isDownloadComplete accepts it
     * for this URL; otherwise a fresh download is queued.
     */
    private Runnable installFileTask = new Runnable() {
        @Override
        public void run() {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(AppConstants.UPDATE_DOWNLOAD_DIR + fileName);
            if (AppUtils.isDownloadComplete(url, file)) {
                //如果sd卡文件已存在，给安装文件赋值
                onFirmwareReady(file);
            } else {
                queueDownload();
            }
        }
    };

    /**
     * Only checks that the file exists; the fuller completeness check is left to installFileTask.
     * A URL ending in '/' gives an empty name and goes straight to queueDownload.
     */
    private void checkLocalFile() {
        if (!TextUtils.isEmpty(url)) {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(fileName) && new File(AppConstants.UPDATE_DOWNLOAD_DIR + fileName).exists()) {
                //如果sd卡文件已存在，给安装文件赋值
                handler.post(installFileTask);
                return;
            }
            queueDownload();
        } else {
            view.onUploadError(R.string.url_parse_error);
        }
    }

    /**
     * True from queueDownload until startDownloadTask runs, so a second request made before then
     * is dropped.
     */
    private boolean queued = false;

    private void queueDownload() {
        if (queued) {
            return;
        }
        queued = true;
        // Removing before posting keeps at most one startDownloadTask pending.
        handler.removeCallbacks(startDownloadTask);
        handler.post(startDownloadTask);
    }


    /**
     * Drops pending messages, including the 5-second check loop and the 800 ms progress retries.
     * It then quits the worker thread, stops polling and unregisters. A second call skips the
     * handler part because handlerThread is null.
     */
    public void reset() {
        if (handlerThread != null) {
            handler.removeCallbacksAndMessages(null);
            handlerThread.quitSafely();
            handlerThread = null;
        }
        stopPolling();
        eventBus.unregister(this);
    }

    private Runnable startDownloadTask = new Runnable() {
        @Override
        public void run() {
            // Only checks that some network exists. With none, state goes back to STATE_IDLE so
            // the next handleState starts the download again.
            if (NetworkMonitor.INSTANCE.getMachineType() != NetworkMonitor.NetworkType.NONE) {
                downloadFirmwareAsync(url);
            } else {
                view.onUploadError(R.string.please_connnect_global_net);
                state = STATE_IDLE;
                view.onDownloadReset();
            }
            // Cleared in both branches so that a later queueDownload can post again.
            queued = false;
        }
    };


    /**
     * The result comes back through downloadListener. An empty URL shows a toast, not a view
     * error.
     */
    private void downloadFirmwareAsync(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.url_parse_error);
            return;
        }
        String name = url.substring(url.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        File file = new File(AppConstants.UPDATE_DOWNLOAD_DIR + name);
        FileDownloader.startDownload(url, file, downloadListener);
    }

    /**
     * Same target path, but it downloads only while AppConfig.isRemoteAddressVerbose is true;
     * otherwise it does nothing.
     */
    private void downloadFirmware(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.url_parse_error);
            return;
        }
        String nameFirmware = url.substring(url.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(nameFirmware)) {
            return;
        }
        File file = new File(AppConstants.UPDATE_DOWNLOAD_DIR + nameFirmware);
        if (AppConfig.isRemoteAddressVerbose) FileDownloader.download(url, file, downloadListener);
    }


    /**
     * Used by both download paths. Each callback runs on whatever thread FileDownloader uses.
     */
    private FileDownloader.DownloadListener downloadListener = new FileDownloader.DownloadListener() {
        @Override
        public void onStart(int code) {
            view.onDownloadProgress(0);
            view.showHint(R.string.upgrade_cant_intercept_hint);
        }

        @Override
        public void onProgress(int progress) {
            view.onDownloadProgress(progress);
        }

        // Only reports the error; state is not changed here.
        @Override
        public void onFailure() {
            view.onUploadError(R.string.download_error);
        }

        @Override
        public void onSuccess(File file) {
            onFirmwareReady(file);
        }
    };

    /**
     * STATE_REBOOTING is the state in which handleState next calls checkDevice. Polling starts now
     * so cached unit status is fresh by then.
     */
    private void onFirmwareReady(File file) {
        state = STATE_REBOOTING;
        view.onDownloadSuccess();
        this.firmwareFile = file;
        startPolling();
    }

    /**
     * Sends {"sys":3,"upgradedev":deviceType,"rovid":1} to the AP base URL whatever the device
     * type. On success it enters STATE_CHECKING and starts the handler loop. On failure it falls
     * back to STATE_REBOOTING and keeps polling.
     */
    public void requestReboot() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sys", 3);
            jsonObject.put("upgradedev", deviceType);
            jsonObject.put("rovid", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService().
                reboot(requestBody)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RebootBean>() {
                    @Override
                    public void onSuccess(RebootBean rebootBean) {
                        state = STATE_CHECKING;
                        // handleMessage repeats this every 5 s only while state is still
                        // STATE_CHECKING, so any change of state ends the loop.
                        handler.sendEmptyMessage(STATE_CHECKING);
                        startPolling();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.onUpgradeSuccess();
                        view.onUploadError(R.string.upload_fail);
                        // Back to the state from which handleState retries through checkDevice.
                        state = STATE_REBOOTING;
                        startPolling();
                    }
                });
    }

    /**
     * Lets only one install sequence (progress query plus upload) start. It is cleared when one
     * starts and set again on finish, on an error code or on upload failure.
     */
    private boolean upgradeAllowed = true;//是否可操作升级

    private void checkDevice() {
        // "DEV_AP" uses the AP URL, "DEV_HANDLER" the handler URL, and anything else the ROV URL.
        String baseUrl = "DEV_AP".equals(deviceType) ? AppConfig.apBaseUrl : "DEV_HANDLER".equals(deviceType) ? AppConfig.getHandlerBaseUrl() : AppConfig.rovBaseUrl;
        RetrofitClient.withBaseUrl(baseUrl).getApiService().getDevCode()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<DevCodeBean>() {
                    @Override
                    public void onSuccess(DevCodeBean devCodeBean) {
                        deviceCode = devCodeBean.getDevcode();
                        // Any code containing "3", for example "3" or "13", starts the install at
                        // once. Other codes and failed requests fall back to checkRebootStatus.
                        if (!TextUtils.isEmpty(deviceCode) && deviceCode.contains("3")) {
                            if (upgradeAllowed) {
                                upgradeAllowed = false;
                                state = STATE_INSTALLING;
                                view.showHint(R.string.upgrade_cant_intercept_hint);
                                queryUpgradeProgress();
                                uploadFirmware();
                            }
                        } else {
                            // Clearing the code sends the end of install through
                            // STATE_RECONNECTING instead of STATE_FINISHING.
                            deviceCode = "";
                            checkRebootStatus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        deviceCode = "";
                        checkRebootStatus();
                    }
                });
    }


    /**
     * Runs after restart and reconnect. It stores the current versions in AppConfig, then compares
     * online versions. The first newer component posts a rov or ap upgrade event and returns; the
     * success event is posted only when nothing newer is found. Failures are ignored and state
     * stays STATE_FINISHING.
     */
    private void checkLatestVersions() {
        // Unlike the other requests here, results are delivered on the main thread.
        RetrofitClient.withBaseUrl(AppConfig.apBaseUrl)
                .getApiService()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions versions) {
                        if (versions != null) {
                            // getAp goes into deviceModel, getRov into cameraModel and getModel
                            // into droneModel. The comparisons below use these values.
                            AppConfig.deviceModel = versions.getAp();
                            AppConfig.cameraModel = versions.getRov();
                            AppConfig.droneModel = versions.getModel();
                            eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.get.current.version.success"));
                            view.onUploadSuccess();
                            // One model name, matched without regard to case, reads its online
                            // versions from cameraManager. Every other model reads from
                            // rovManager.
                            if ("DORY".equalsIgnoreCase(versions.getModel())) {
                                AppConfig.doryUpgradeAvailable = false;
                                Map<String, NewFirmwareOnlineVersionBean> dataMaps = cameraManager.firmwareVersions.getValue();
                                if (dataMaps != null) {
                                    NewFirmwareOnlineVersionBean itemBean = dataMaps.get("Dory_ROV");
                                    // The ROV is checked before the AP and only a strictly greater
                                    // version number counts, so when both are newer only the rov
                                    // event is posted.
                                    if (itemBean != null && AppUtils.versionToNumber(itemBean.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                                        AppConfig.doryUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                                        return;
                                    }
                                    itemBean = dataMaps.get("Dory_AP");
                                    if (itemBean != null && AppUtils.versionToNumber(itemBean.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                                        AppConfig.doryUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                                        return;
                                    }
                                }
                            } else {
                                AppConfig.deviceUpgradeAvailable = false;
                                Map<String, NewFirmwareOnlineVersionBean> dataMaps = rovManager.firmwareVersions.getValue();
                                if (dataMaps != null) {
                                    NewFirmwareOnlineVersionBean itemBean = null;
                                    // Last connect model 101 and 102 each pick their own map keys.
                                    // Any other value leaves itemBean null, so no upgrade is
                                    // flagged.
                                    if (AppSettings.getLastConnectModel() == 101) {
                                        itemBean = dataMaps.get("F1_ROV");
                                    } else if (AppSettings.getLastConnectModel() == 102) {
                                        itemBean = dataMaps.get("CF_ROV");
                                    }
                                    if (itemBean != null && AppUtils.versionToNumber(itemBean.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                                        AppConfig.deviceUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                                        return;
                                    }
                                    itemBean = null;
                                    if (AppSettings.getLastConnectModel() == 101) {
                                        itemBean = dataMaps.get("F1_AP");
                                    } else if (AppSettings.getLastConnectModel() == 102) {
                                        itemBean = dataMaps.get("CF_AP");
                                    }
                                    if (itemBean != null && AppUtils.versionToNumber(itemBean.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                                        AppConfig.deviceUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                                        return;
                                    }
                                }
                            }
                            // Reached when no newer version is found or when the online map is
                            // null.
                            eventBus.post(new TaggedValue<String>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }


    /**
     * Reads only cached status that the poll timer last fetched and fetches nothing itself.
     * Unhandled sys values cause no action.
     */
    private void checkRebootStatus() {
        if ("DEV_AP".equals(deviceType) || "DEV_HANDLER".equals(deviceType)) {
            CameraStatusBean cameraStatusBean = cameraManager.getCameraStatus();
            if (cameraStatusBean == null) {
                // Inside STATE_CHECKING a missing status just waits for the next 5-second tick.
                // Outside it, polling restarts and state falls back to STATE_REBOOTING with
                // upload_fail.
                if (state != STATE_CHECKING) {
                    startPolling();
                    view.onUploadError(R.string.upload_fail);
                    state = STATE_REBOOTING;
                    view.onUpgradeSuccess();
                }
                return;
            }
            // sys 2 while STATE_REBOOTING asks the view to restart the unit. sys 3 starts the
            // install.
            switch (cameraStatusBean.getSys()) {
                case 2: {
                    if (state == STATE_REBOOTING) {
                        state = STATE_WAITING;
                        view.showHint(R.string.upgrade_cant_intercept_hint);
                        view.onUploadRestart(deviceType);
                    }
                    break;
                }
                case 3: {
                    // Runs even when upgradeAllowed is false, so status fetches stop for the whole
                    // install.
                    stopPolling();
                    if (upgradeAllowed) {
                        upgradeAllowed = false;
                        state = STATE_INSTALLING;
                        view.showHint(R.string.upgrade_cant_intercept_hint);
                        queryUpgradeProgress();
                        uploadFirmware();
                    }
                    break;
                }
            }
        } else if ("DEV_ROV".equals(deviceType)) {
            // For the ROV, any status other than 3 while STATE_REBOOTING sends requestReboot
            // itself instead of asking the view.
            RovStatusBean rovCameraStatusBean = cameraManager.getRovStatus();
            if (rovCameraStatusBean == null) {
                if (state != STATE_CHECKING) {
                    startPolling();
                    view.onUploadError(R.string.upload_fail);
                    state = STATE_REBOOTING;
                    view.onUpgradeSuccess();
                }
                return;
            }
            if (rovCameraStatusBean.getSys() == 3) {
                stopPolling();
                if (upgradeAllowed) {
                    upgradeAllowed = false;
                    state = STATE_INSTALLING;
                    view.showHint(R.string.upgrade_cant_intercept_hint);
                    queryUpgradeProgress();
                    uploadFirmware();
                }
            } else if (state == STATE_REBOOTING) {
                state = STATE_WAITING;
                view.showHint(R.string.upgrade_cant_intercept_hint);
                requestReboot();
            }
        }
    }

    /**
     * Reschedules itself every 800 ms through a STATE_RESTARTING message until the percent reaches
     * 99 or an error code comes back. For example, 40 schedules another query, while 99 ends in
     * STATE_FINISHING or STATE_RECONNECTING.
     */
    private void queryUpgradeProgress() {
        String baseUrl = "DEV_AP".equals(deviceType) ? AppConfig.apBaseUrl : "DEV_HANDLER".equals(deviceType) ? AppConfig.getHandlerBaseUrl() : AppConfig.rovBaseUrl;
        RetrofitClient.withBaseUrl(baseUrl).getApiService()
                .getUpgradeStatus()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<UpgradeStatus>() {
                    @Override
                    public void onSuccess(UpgradeStatus upgradeStatus) {
                        if (upgradeStatus != null) {
                            view.onUploadProgress(upgradeStatus.getPercent());
                            progress = upgradeStatus.getPercent();
                            int errCode = upgradeStatus.getErrcode();
                            if (errCode == 0) {
                                // 99 counts as done; 100 is not awaited.
                                if (upgradeStatus.getPercent() >= 99) {
                                    if (!TextUtils.isEmpty(deviceCode)) {
                                        state = STATE_FINISHING;
                                        view.onUploadReset();
                                        view.onUploadSuccess();
                                        upgradeAllowed = true;
                                    } else {
                                        state = STATE_RECONNECTING;
                                        view.onUploadReset();
                                        upgradeAllowed = true;
                                    }
                                    return;
                                }
                                // This message calls queryUpgradeProgress whatever the state is at
                                // that moment.
                                handler.sendEmptyMessageDelayed(STATE_RESTARTING, 800);
                            } else {
                                upgradeAllowed = true;
                                // Codes 1 to 9 map to their own strings and any other code to
                                // upload_fail. Polling stops and upgradeAllowed allows a retry.
                                view.onUploadError(getErrorRes(errCode));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A query failing at 90% is treated as a completed install, while one
                        // failing at 50% returns to STATE_REBOOTING with upload_fail.
                        if (progress >= 88) {
                            if (!TextUtils.isEmpty(deviceCode)) {
                                state = STATE_FINISHING;
                                view.onUploadReset();
                                view.onUploadSuccess();
                                upgradeAllowed = true;
                            } else {
                                state = STATE_RECONNECTING;
                                view.onUploadReset();
                                upgradeAllowed = true;
                            }
                        } else {
                            view.onUpgradeSuccess();
                            state = STATE_REBOOTING;
                            view.onUploadError(R.string.upload_fail);
                        }
                    }
                });
    }


    /**
     * Injection must come before eventBus.register, because the bus field is null until injected.
     */
    private void init() {
        FragmentInjector.newBuilder().setComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        handlerThread = new HandlerThread("upgradethread");
        handlerThread.start();
        // handleMessage runs on the worker looper, not the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case STATE_CHECKING:
                        // The check for state stops the loop once requestReboot's STATE_CHECKING
                        // has been replaced by another state.
                        if (state == STATE_CHECKING) {
                            checkRebootStatus();
                            handler.sendEmptyMessageDelayed(STATE_CHECKING, 5000);
                        }
                        break;
                    case STATE_RESTARTING:
                        queryUpgradeProgress();
                        break;
                    case STATE_NETWORK_FAILED:
                        Log.e("downliadsss", "CELLULAR_FAIL~~~~~~~~~~~~~1111~~~~~~~~~~~");
                        view.onUploadError(R.string.please_connnect_global_net);
                        break;
                }
            }
        };
    }

    /**
     * Takes one step driven by the user, based on the current state. States without a branch are
     * ignored, so taps during work in progress do nothing.
     */
    public void handleState() {
        switch (state) {
            case STATE_IDLE:
                state = STATE_STARTING;
                view.onDownloading();
                queueDownload();
                break;
            case STATE_RECONNECTING:
                state = STATE_VERIFYING;
                view.onInstallRestart(deviceType);
                break;
            case STATE_VERIFYING:
                requestRestart();
                break;
            case STATE_COMPLETE:
                view.onUploadSuccess();
                break;
            // Reached after a download, or after a failed reboot, upload or query. progress is
            // cleared so an old percent cannot trigger the 88% rule.
            case STATE_REBOOTING:
                view.onUploadedStop();
                progress = 0;
                checkDevice();
                break;
        }
    }

    /**
     * Sends sys 2 to the URL for this device type and returns at once for an unknown type. Failure
     * is only logged, so state stays STATE_VERIFYING and another handleState sends it again.
     */
    public void requestRestart() {
        String baseUrl;
        if ("DEV_AP".equals(deviceType)) {
            baseUrl = AppConfig.apBaseUrl;
        } else if ("DEV_HANDLER".equals(deviceType)) {
            baseUrl = AppConfig.getHandlerBaseUrl();
        } else if ("DEV_ROV".equals(deviceType)) {
            baseUrl = AppConfig.rovBaseUrl;
        } else {
            return;
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sys", 2);
            jsonObject.put("upgradedev", deviceType);
            jsonObject.put("rovid", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(baseUrl)
                .getApiService().
                reboot(requestBody)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RebootBean>() {
                    @Override
                    public void onSuccess(RebootBean rebootBean) {
                        // The sticky connection event then moves STATE_COMPLETE on to the version
                        // check.
                        state = STATE_COMPLETE;
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        AppLogger.log("dev 重启失败 " + msg);
                    }
                });
    }

    /**
     * The Timer runs on its own thread, with the first fetch at once and then every 5000 ms. AP
     * fetches camera status, ROV fetches ROV status, and a handler unit runs the timer but fetches
     * nothing.
     */
    private void startPolling() {
        if (pollTimer == null) {
            pollTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if ("DEV_AP".equals(deviceType)) {
                        cameraManager.fetchCameraStatus(null);
                    } else if ("DEV_ROV".equals(deviceType)) {
                        cameraManager.fetchRovStatus(null);
                    }
                }
            };
            // Status is passed with a null callback; checkRebootStatus later reads the cached
            // result.
            pollTimer.schedule(task, 0, 5000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
     * startPolling builds a new one.
     */
    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Uploads the cached image as one multipart part, using the file name as both field name and
     * file name. Success moves to STATE_RESTARTING. Failure resets upgradeAllowed and returns to
     * STATE_REBOOTING so handleState can retry.
     */
    private void uploadFirmware() {
        if (firmwareFile != null && firmwareFile.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), firmwareFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData(firmwareFile.getName(), firmwareFile.getName(), requestFile);
            // Used only by the non-handler branch: AP uses the AP URL, every other type the ROV
            // URL.
            String baseUrl = "DEV_AP".equals(deviceType) ? AppConfig.apBaseUrl : AppConfig.rovBaseUrl;
            // Handler units use the ROV API on the handler base URL, and that call takes no
            // file-name argument.
            if ("DEV_HANDLER".equals(deviceType)) {
                RetrofitClient.withBaseUrl(AppConfig.getHandlerBaseUrl()).getRovApi()
                        .uploadFirmware(part)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ResultObserver<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                state = STATE_RESTARTING;
                                view.onUploadProgress(0);//上传完毕，开始升级中
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                upgradeAllowed = true;
                                state = STATE_REBOOTING;
                                view.onUploadError(R.string.upload_fail);
                            }
                        });
            } else {
                RetrofitClient.withBaseUrl(baseUrl)
                        .getApiService()
                        .uploadFirmware(part, this.firmwareFile.getName())
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ResultObserver<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                state = STATE_RESTARTING;
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                AppLogger.log("dev  上传失败 " + msg);
                                upgradeAllowed = true;
                                state = STATE_REBOOTING;
                                view.onUploadError(R.string.upload_fail);
                            }
                        });
            }
        } else {
            // Only reports the error; state and upgradeAllowed are not changed here.
            view.onUploadError(R.string.no_files_upload);
        }
    }

    /**
     * Returns the raw code, for example 0x06 while installing.
     */
    public int getState() {
        return state;
    }


    /**
     * Because it is sticky, a connection event posted before registration is still delivered when
     * the object registers. It runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConnectStatusUpdate(TaggedValue msg) {
        String tag = msg.getLabel();
        switch (tag) {
            case "com.evmedor.seltalio.date.cameraManager.dory.connected":
                // Moving to STATE_FINISHING first means a repeated event does not run the version
                // check again.
                if (state == STATE_COMPLETE) {
                    state = STATE_FINISHING;
                    checkLatestVersions();
                }
                break;
        }
    }

    /**
     * The two status tests run before the state mapping. Status 3 sets STATE_RESTARTING, which the
     * switch then turns into STATE_REBOOTING. Status -1 ends at STATE_IDLE, which has no case.
     */
    public void onUpgradeStatusChanged(int status) {
        if (status == -1) {
            state = STATE_IDLE;
        }
        if (status == 3) {
            state = STATE_RESTARTING;
        }
        // Applied for every status, so any call while STATE_REBOOTING with a status other than 3
        // ends at STATE_IDLE.
        switch (state) {
            case STATE_REBOOTING:
                state = STATE_IDLE;
                break;
            case STATE_RESTARTING:
                state = STATE_REBOOTING;
                break;
            case STATE_VERIFYING:
                state = STATE_RECONNECTING;
                break;
        }
    }

    /**
     * Maps unit error codes 1 to 9 to their messages; anything else, including 0, gives
     * upload_fail.
     */
    private int getErrorRes(int error) {
        switch (error) {
            case 1:
                return R.string.error1;
            case 2:
                return R.string.error2;
            case 3:
                return R.string.error3;
            case 4:
                return R.string.error4;
            case 5:
                return R.string.error5;
            case 6:
                return R.string.error6;
            case 7:
                return R.string.error7;
            case 8:
                return R.string.error8;
            case 9:
                return R.string.error9;
            default:
                return R.string.upload_fail;
        }
    }

    /**
     * Asks ConnectivityManager for a cellular network with internet. requestNetwork returns at
     * once and the callbacks arrive later.
     */
    private Thread networkThread = new Thread() {
        @Override
        public void run() {
            ConnectivityManager connectivityManager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkRequest.Builder builder = new NetworkRequest.Builder();

            //设置蜂窝网络属性
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

            NetworkRequest networkRequest = builder.build();

            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    // Acts only on the first onAvailable; the flag is set to false so that later
                    // callbacks do not download again.
                    if (networkAvailable) {
                        networkAvailable = false;
                        downloadPending = false;
                        downloadFirmware(url);
                    }
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Reports that no cellular network could be provided.
                    downloadPending = false;
                    Log.e("downliadsss", "CELLULAR_FAIL~~~~~~~~~~~~~55555~~~~~~~~~~~");
                    view.onUploadError(R.string.please_connnect_global_net);
                }
            };
            connectivityManager.requestNetwork(networkRequest, networkCallback);
        }
    };

    private boolean downloadPending = false;
    /**
     * One-shot flag read by the cellular onAvailable callback.
     */
    private boolean networkAvailable = true;

    public void setContext(Context context) {
        this.context = context;
    }
}
