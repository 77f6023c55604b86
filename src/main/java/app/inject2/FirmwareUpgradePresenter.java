/*
 * Runs a firmware upgrade for one device as a step machine. Each nextStep call advances it: from
 * idle to a network check and download, from a downloaded file to a status probe, upload and
 * progress polling, and from a finished upload to a reboot request. The constructor starts a
 * HandlerThread that runs the network check and the repeated status polls, and release() stops it.
 * Download callbacks, Retrofit observers, the handler and the EventBus subscriber all write the
 * shared step field and report to the view. After the reboot, a connected event triggers a version
 * fetch that updates AppConfig and posts whether another component still needs upgrading.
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

import app.response.ResponseBean2;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.response.UploadCallback;
import app.response.UploadRequestBody;

import device.CameraDevice2;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus;
import com.evmedor.seltalio.utils.FileDownloader;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import com.google.gson.Gson;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.config3.AppSettings;

import app.model.TaggedValue;

import org.greenrobot.eventbus.Subscribe;

import com.orhanobut.logger.Logger;

import seltalio.firmware.StationManager;

import app.network2.NetworkMonitor;

import listener.UpgradeProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirmwareUpgradePresenter {
    /**
     * Receives every UI update, including calls from Schedulers.io observers and from the upgrade
     * thread, not only from the main thread.
     */
    public UpgradeProgressListener view;
    /**
     * Flow steps take the values 0, 1, 3 and 4, and the reboot phase uses 10 and 11; nextStep and
     * backStep switch on these exact values.
     */
    public final int STEP_IDLE = 0; //正常状态
    public final int STEP_DEFAULT = 1;//开始升级流程

    //当前步骤
    public int step = STEP_IDLE;
    //是否请求网络
    public boolean networkRequested = false;
    //网络切换
    public boolean networkAvailable = true;

    public final int STEP_DOWNLOAD_DONE = 3;//下载文件完成
    public final int STEP_UPLOAD_DONE = 4;//升级文件上传完成

    /**
     * STATUS_REBOOT_DONE also serves as a Handler message code (what == 11); it must stay distinct
     * from 13 and 14 so that the handler switch can tell the three cases apart.
     */
    public final int STATUS_REBOOT_WAIT = 10;//等待相机重启
    public final int STATUS_REBOOT_DONE = 11;//检测相机连接状态


    public final int MSG_CHECK_CONNECTION = 13;
    public final int MSG_POLL_STATUS = 14;

    /**
     * Background looper for the network check and for pollUpgradeStatus, whose blocking
     * HttpURLConnection would otherwise run on the caller's thread.
     */
    public HandlerThread upgradeThread;
    public Handler handler;
    public String firmwareUrl;
    @Inject
    public StationManager stationManager;
    /**
     * Set only by onDownloaded; it stays null until a download succeeds.
     */
    public File uploadFile;
    /**
     * "DEV_AP" and "DEV_HANDLER" pick their own base URLs; every other value, null included, falls
     * through to the ROV URL, except in rebootDevice.
     */
    public String deviceType;

    @Inject
    public org.greenrobot.eventbus.EventBus eventBus;

    /**
     * Overwritten by every new presenter, so it holds the device type of the most recently
     * constructed one.
     */
    public static String currentDeviceType = "";

    /**
     * initHandler injects eventBus and stationManager and starts the upgrade thread, so both are
     * ready before any other method runs.
     */
    public FirmwareUpgradePresenter(UpgradeProgressListener view, String firmwareUrl, String deviceType) {
        this.view = view;
        this.firmwareUrl = firmwareUrl;
        this.deviceType = deviceType;
        FirmwareUpgradePresenter.currentDeviceType = deviceType;
        initHandler();
    }

    /**
     * 上传升级文件
     */
    public final void uploadUpgradeFile() {
        // Sends the downloaded file to the device as a multipart upload; completion is detected by
        // pollUpgradeStatus, not by this request.
        Logger.e("FirmwareUPgrade    presenter    uploadUpgradeFile");
        // Reports an error and sends nothing when no download has stored a file, or when the
        // stored file has been deleted since.
        if (uploadFile == null || !uploadFile.exists()) {
            view.showDownloadError(R.string.no_files_upload);
            return;
        }

        // The whole file becomes the body; UploadRequestBody wraps it so that written bytes reach
        // uploadCallback.onProgress, which here only logs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);

        UploadCallback uploadCallback = new UploadCallback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.e("FirmwareUPgrade    presenter    uploadUpgradeFile onFailure");

                Log.e("upgrade", "onFailure~~2222~~~~~");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                super.onResponse(call, response);
                Log.e("upgrade", "onResponse~~~~~~~");
            }

            @Override
            public void onFinished(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onProgress(long current, long total) {
                Log.e("upgrade", "onLoading~~~~~~~" + total);

            }
        };

        UploadRequestBody uploadRequestBody = new UploadRequestBody(requestFile, uploadCallback);
        // The file name serves as both the form field name and the file name of the part.
        MultipartBody.Part part = MultipartBody.Part.createFormData(uploadFile.getName(), uploadFile.getName(), uploadRequestBody);

        String baseurl = "";
        if ("DEV_AP".equals(deviceType)) {
            baseurl = AppConfig.apUrl;
        } else if ("DEV_HANDLER".equals(deviceType)) {
            baseurl = AppConfig.handlerUrl();
        } else {
            baseurl = AppConfig.rovUrl;
        }

        // Both schedulers are io, so the observer below runs off the main thread and calls the
        // view from there.
        RetrofitClient.withBaseUrl(baseurl)
                .getRovApi()
                .uploadFirmware(part)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("upgrade", "onFailure~~1111~~~~~");
                        Logger.e("FirmwareUPgrade    presenter    uploadUpgradeFile onFailure" + msg);
                        Logger.e("FirmwareUPgrade    presenter    getUpgradeStatus 终止");
                        handler.removeMessages(MSG_POLL_STATUS);
                        step = STEP_DOWNLOAD_DONE;
                        view.updateUploadProgress(0);
                        view.showError(R.string.error_occurred);
                    }

                    @Override
                    public void onSuccess(Void v) {
                        Logger.e("FirmwareUPgrade    presenter    uploadUpgradeFile onSuccess");

                    }
                });
    }

    public final void downloadFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.url_parse_error);
            return;
        }
        Logger.i(url);
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File dest = new File(AppConstants.UPDATE_DOWNLOAD_DIR + fileName);

        Logger.i(fileName);


        FileDownloader.download(url, dest, downloadCallback);

    }

    /**
     * @param type 为 -1 时先重置步骤
     */
    public void backStep(int type) {
        // backStep(-1) always ends at STEP_DEFAULT: the reset makes the switch take the IDLE case.
        // Otherwise DOWNLOAD_DONE goes to IDLE and UPLOAD_DONE to DOWNLOAD_DONE, while DEFAULT and
        // both reboot states stay unchanged.
        if (type == -1) {
            step = STEP_IDLE;
        }
        switch (step) {
            case STEP_IDLE:

                Logger.e("FirmwareUPgrade    presenter  backStep  DEFAULT");
                step = STEP_DEFAULT;
                break;
            case STEP_DOWNLOAD_DONE:
                Logger.e("FirmwareUPgrade    presenter  backStep    UPLOAD_DONE");
                step = STEP_IDLE;
                break;
            case STEP_UPLOAD_DONE:
                Logger.e("FirmwareUPgrade    presenter  backStep  UPLOAD_DONE");
                step = STEP_DOWNLOAD_DONE;


                break;
        }
    }

    /**
     * Set by postNetworkCheck and cleared at the end of networkCheckTask, so only one check is
     * queued or running at a time.
     */
    public boolean checkScheduled;

    public Runnable networkCheckTask = new Runnable() {
        @Override
        public void run() {
            //有网络时才执行下载安装包操作
            if (NetworkMonitor.INSTANCE.getMachineType() != NetworkMonitor.NetworkType.NONE) {
                downloadFromUrl(firmwareUrl);
            } else {
                view.showDownloadError(R.string.please_connnect_global_net);
                step = STEP_IDLE;
                view.resetToDownload();
            }
            // Cleared last, so a postNetworkCheck made while the task runs is still rejected.
            checkScheduled = false;
        }
    };

    public final void postNetworkCheck() {
        //同一时刻只进行一次网络检测
        if (!checkScheduled) {
            checkScheduled = true;
            // Removing any queued copy before posting keeps at most one task in the looper.
            handler.removeCallbacks(networkCheckTask);
            handler.post(networkCheckTask);
        }
    }

    /**
     * When run, asks the system for a cellular network with internet capability. The first network
     * offered starts startDownload, and if no such network can be found the view shows an error.
     */
    public Thread networkThread = new Thread() {
        @Override
        public void run() {

            ConnectivityManager manager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            //请求使用移动数据网络
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    //根据上面参数回调可用的网络
                    Logger.i("网络更新");
                    // Resetting networkRequested lets a new request be made once this one is
                    // served.
                    if (networkAvailable) {
                        networkAvailable = false;
                        networkRequested = false;
                        startDownload(firmwareUrl);
                    }
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    networkRequested = false;
                    view.showDownloadError(R.string.please_connnect_global_net);
                }
            };
            manager.requestNetwork(builder.build(), callback);
        }
    };

    /**
     * Same file name rule as downloadFromUrl, but it downloads over mobile data only when
     * AppConfig.allowMobileData is set; otherwise it returns with no callback and step stays
     * unchanged.
     */
    public final void startDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.url_parse_error);
            return;
        }
        Logger.i("文件的大小是 url " + url);
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        Logger.i("文件的大小是 fileName " + fileName);
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File dest = new File(AppConstants.UPDATE_DOWNLOAD_DIR + fileName);

        if (AppConfig.allowMobileData) {
            Logger.i("文件的大小是 同意使用移动数据 开始下载 ");
            FileDownloader.downloadOverMobile(url, dest, downloadCallback);
        }

    }


    /**
     * Shared by both download paths. A failure resets step to idle, and a success hands the file
     * to onDownloaded, which makes the next nextStep start the upload.
     */
    public FileDownloader.DownloadListener downloadCallback = new FileDownloader.DownloadListener() {


        @Override
        public void onFailure() {
            step = STEP_IDLE;
            view.handleDownloadFailure();
        }

        @Override
        public void onProgress(int progress) {
            view.updateDownloadProgress(progress);
        }

        @Override
        public void onStart(int code) {
            // The start code is not used; the hint is shown as soon as any download begins.
            view.showHint(R.string.upgrade_cant_intercept_hint);
        }

        @Override
        public void onSuccess(File file) {
            onDownloaded(file);
        }


    };

    public final void onDownloaded(File file) {
        // The next nextStep uploads this file.
        step = STEP_DOWNLOAD_DONE;
        view.showDownloadComplete();
        uploadFile = file;

    }

    /**
     * 获取升级状态
     */
    public final void getUpgradeStatus(Callback callback) {
        // Used only as a reachability probe: the UpgradeStatus body is ignored and the callback
        // gets nulls for both arguments. On failure, step returns to STEP_DOWNLOAD_DONE before the
        // callback, so that nextStep can retry.
        Logger.i("FirmwareUPgrade    presenter    getUpgradeStatus");

        // Same base-URL choice as uploadUpgradeFile, so the probe and the upload reach the same
        // device.
        String baseurl = "";
        if ("DEV_AP".equals(deviceType)) {
            baseurl = AppConfig.apUrl;
        } else if ("DEV_HANDLER".equals(deviceType)) {
            baseurl = AppConfig.handlerUrl();
        } else {
            baseurl = AppConfig.rovUrl;
        }

        RetrofitClient.withBaseUrl(baseurl)
                .getRovApiFast()
                .getUpgradeStatus()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<UpgradeStatus>() {

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();
                        Logger.e("FirmwareUPgrade    presenter    getUpgradeStatus onFailure" + msg);
                        Logger.e("FirmwareUPgrade    presenter    getUpgradeStatus onFailure" + e.getLocalizedMessage());
                        step = STEP_DOWNLOAD_DONE;
                        view.updateUploadProgress(0);
                        callback.onFailure(null, null);
                    }

                    @Override
                    public void onSuccess(UpgradeStatus info) {
                        callback.onResponse(null, null);
                    }
                });
    }


    /**
     * Sticky, so a connected event posted before this object subscribes is still delivered. Only a
     * presenter waiting for a reboot reacts, and moving to STATUS_REBOOT_DONE makes repeated
     * events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onConnectStatusUpdate(TaggedValue e) {
        switch (e.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":

                if (step == STATUS_REBOOT_WAIT) {
                    step = STATUS_REBOOT_DONE;
                    checkNewVersion();
                }
                break;
        }
    }

    // 重新获取当前版本并检查是否有新固件
    public final void checkNewVersion() {

        // Reads versions from the AP URL whatever the device type, and handles the result on the
        // main thread. It stores the three versions in AppConfig, then compares the online
        // firmware map with them. The ROV is checked before the AP, and one of rov.upgrade,
        // ap.upgrade or upgrade.success is posted.
        RetrofitClient.withBaseUrl(AppConfig.apUrl)
                .getApiService()
                .getVersions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions versions) {
                        if (versions != null) {
                            AppConfig.deviceModel = versions.getAp();
                            AppConfig.cameraModel = versions.getRov();
                            Logger.i(" getNewVersion rovCurVersion11111  " + AppConfig.cameraModel);
                            AppConfig.droneName = versions.getModel();

                            //发通知
                            eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.get.current.version.success"));
                            view.showUpgradeSuccess();

                            // The model name is matched without case, so "dory" and "Dory" both
                            // select the Dory_ROV and Dory_AP entries.
                            if ("DORY".equalsIgnoreCase(versions.getModel())) {
                                AppConfig.doryUpgradeAvailable = false;
                                Map<String, NewFirmwareOnlineVersionBean> media = stationManager.firmwareVersions.getValue();
                                if (media != null) {
                                    NewFirmwareOnlineVersionBean rovFirmware = media.get("Dory_ROV");
                                    // Example: Dory_ROV online version numbering higher than
                                    // cameraModel posts rov.upgrade and skips the AP check; equal
                                    // or lower falls through to the Dory_AP check.
                                    if (rovFirmware != null && AppUtils.versionToNumber(rovFirmware.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                                        AppConfig.doryUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                                    } else {
                                        NewFirmwareOnlineVersionBean apFirmware = media.get("Dory_AP");
                                        if (apFirmware != null && AppUtils.versionToNumber(apFirmware.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                                            AppConfig.doryUpgradeAvailable = true;
                                            eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));

                                        } else {
                                            eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                                        }
                                    }
                                } else {
                                    eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                                }

                            } else {
                                // Reset before recomputing, so it ends true only when this check
                                // finds a newer component.
                                AppConfig.legacyUpgradeAvailable = false;

                                Map<String, NewFirmwareOnlineVersionBean> media = stationManager.firmwareVersions.getValue();
                                if (media != null) {
                                    NewFirmwareOnlineVersionBean rovFirmware =null;
                                    // Last connected model code 101 selects the F1 keys and 102
                                    // the CF keys; any other code leaves both entries null, so
                                    // upgrade.success is posted.
                                    if (AppSettings.getLastConnectModel() == 101) {
                                        rovFirmware = media.get("F1_ROV");
                                    }else if (AppSettings.getLastConnectModel() == 102) {
                                        rovFirmware = media.get("CF_ROV");
                                    }

                                    if (rovFirmware != null && AppUtils.versionToNumber(rovFirmware.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                                        AppConfig.legacyUpgradeAvailable = true;
                                        eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                                    } else {
                                        NewFirmwareOnlineVersionBean apFirmware =null;
                                        if (AppSettings.getLastConnectModel() == 101) {
                                            apFirmware = media.get("F1_AP");
                                        }else if (AppSettings.getLastConnectModel() == 102) {
                                            apFirmware = media.get("CF_AP");
                                        }
                                        if (apFirmware != null && AppUtils.versionToNumber(apFirmware.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                                            AppConfig.legacyUpgradeAvailable = true;
                                            eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));

                                        } else {
                                            eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                                        }
                                    }
                                } else {
                                    eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                                }


                            }
                        }
                    }

                    // A failed version fetch posts nothing and leaves the AppConfig values and
                    // step as they were.
                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    /**
     * Clearing the queue first drops delayed polls and a pending reboot message before the looper
     * quits.
     */
    public void release() {
        if (upgradeThread != null) {
            handler.removeCallbacksAndMessages(null);
            upgradeThread.quitSafely();
        }
    }

    /**
     * 轮询进度
     */
    public final void pollUpgradeStatus() {
        // Polls the device's upgrade status synchronously on the calling thread and reschedules
        // itself through MSG_POLL_STATUS until the device reports completion. The first call comes
        // from the probe's io thread, later ones from the upgrade thread.
        Logger.i("FirmwareUPgrade    presenter    getUpgradeStatus");

        String baseurl = "";
        if ("DEV_AP".equals(deviceType)) {
            baseurl = AppConfig.apUrl;
        } else if ("DEV_HANDLER".equals(deviceType)) {
            baseurl = AppConfig.handlerUrl();
        } else {
            baseurl = AppConfig.rovUrl;
        }

        NetworkMonitor monitor = NetworkMonitor.INSTANCE;
        // Until NetworkMonitor holds a device network object there is nothing to connect through,
        // so it retries after 3000 ms instead of 1000.
        if (monitor.getPublicNetworkData().getValue() == null) {
            handler.sendEmptyMessageDelayed(MSG_POLL_STATUS, 3000);
            return;
        }

        HttpURLConnection conn = null;
        try {
            URL url = new URL(baseurl + "v1/upgrade/status");
            CameraDevice2 device = monitor.getPublicNetworkData().getValue();
            // The connection is opened through the device object from NetworkMonitor, not through
            // URL.openConnection.
            conn = (HttpURLConnection) device.openConnection(url);
            conn.setRequestMethod("GET");
            // One-second timeouts keep each poll short; a timeout throws and the catch schedules
            // the next poll.
            conn.setReadTimeout(1000);
            conn.setConnectTimeout(1000);
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                byte[] bytes = new byte[1024];
                int len = -1;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Reads until read returns -1 (end of stream); with a 1024-byte buffer, read never
                // returns 0 here.
                while ((len = is.read(bytes)) > 0) {
                    baos.write(bytes, 0, len);
                }
                String responseStr = new String(baos.toByteArray(), "utf-8");

                baos.flush();
                baos.close();
                is.close();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
                // UpgradeStatus for the data field.
                ResponseBean2<UpgradeStatus> result = gson.fromJson(responseStr, new com.google.gson.reflect.TypeToken<ResponseBean2<UpgradeStatus>>() {
                }.getType());

                if (result == null) {
                    Logger.i("FirmwareUPgrade 检测升级版本成功-------> result 为空！！！");
                    handler.sendEmptyMessageDelayed(MSG_POLL_STATUS, 1000);
                    return;
                }


                // An outer status of 0 marks a successful envelope; an inner status of -1 skips
                // the progress update but polling continues.
                if (result.getStatus() == 0) {
                    UpgradeStatus data = result.getData();
                    Log.e("upgrade", "data~~~~~~~" + data.getPercent());
                    if (data.getStatus() != -1) {
                        view.updateUploadProgress(data.getPercent());
                        // Example: status 0 with percent 100 stops polling and prompts a restart;
                        // percent 99 keeps polling, because the test is strictly greater than 99.
                        if (data.getStatus() == 0 && data.getPercent() > 99) {
                            step = STEP_UPLOAD_DONE;
                            view.showRestartPrompt();
                            return;
                        }
                    }

                }


            }

            // Reached for non-200 responses, non-zero envelopes and incomplete progress, so each
            // of these polls again after one second.
            handler.sendEmptyMessageDelayed(MSG_POLL_STATUS, 1000);

        } catch (Exception e) {
            Log.e("upgrade", "Exception~~~~~~~" + e);
            handler.sendEmptyMessageDelayed(MSG_POLL_STATUS, 1000);
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    /**
     * Injection runs first, so stationManager and eventBus are set before the handler can process
     * the reboot message that uses them.
     */
    public final void initHandler() {
        //依赖注入
        ActivityInjector.newBuilder()
                .setComponent(App.getAppComponent())
                .build()
                .inject(this);
        upgradeThread = new HandlerThread("upgradethread");
        upgradeThread.start();

        handler = new Handler(upgradeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.i("log--------->" + msg.what);
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_POLL_STATUS: {
                        pollUpgradeStatus();
                    }

                    break;
                    // Posted by rebootDevice 4000 ms after the reboot request; it reinitialises
                    // the device connection and sends the user back to model selection.
                    case STATUS_REBOOT_DONE:
                        //断开重连
                        stationManager.initDevice();
                        view.goToSelectModel();
                        break;
                    case MSG_CHECK_CONNECTION:
                        view.showDownloadError(R.string.please_connnect_global_net);
                        break;
                }
            }
        };
    }


    public int getStep() {
        return step;
    }

    /**
     * Each call advances one stage. Idle starts the network check and download. DOWNLOAD_DONE
     * probes the status, then uploads and polls. UPLOAD_DONE requests a reboot. In STEP_DEFAULT or
     * the reboot states nothing happens, so repeated calls during a running stage are ignored.
     */
    public void nextStep() {
        Logger.i("当前步骤： " + step);
        switch (step) {
            case STEP_IDLE:
                Logger.e("FirmwareUPgrade    presenter    DEFAULT");
                this.step = STEP_DEFAULT;
                view.showDownloadStarted();
                postNetworkCheck();

                break;
            case STEP_DOWNLOAD_DONE:
                Logger.e("FirmwareUPgrade    presenter    DOWNLOAD_DONE");
                view.showHint(R.string.upgrade_cant_intercept_hint);//下载完成后显示不中断升级提示
                // STEP_DEFAULT during the probe blocks a second upload; a probe failure sets it
                // back to STEP_DOWNLOAD_DONE.
                this.step = STEP_DEFAULT;
                getUpgradeStatus(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        //获取状态成功后上传升级文件并轮询进度
                        uploadUpgradeFile();
                        view.updateUploadProgress(0);
                        Log.e("upgrade", "onSuccess~~~~~~~");
                        pollUpgradeStatus();
                    }

                    @Override
                    public void onFailure(Call call, Throwable e) {
                        // step has already returned to STEP_DOWNLOAD_DONE inside getUpgradeStatus,
                        // so the user can retry.
                        view.showError(R.string.error_occurred1);
                    }
                });
                break;
            case STEP_UPLOAD_DONE:
                Logger.e("FirmwareUPgrade    presenter    UPLOAD_DONE");
                rebootDevice();
                break;
        }
    }

    /**
     * Unlike the other requests, an unknown device type sends nothing and leaves step at
     * STEP_UPLOAD_DONE, and "DEV_ROV" uses rovBaseUrl. Success and failure are handled the same
     * way: wait for reboot, report success, queue message 11 after 4000 ms and post
     * upgrade.success.
     */
    public void rebootDevice() {
        Logger.e("FirmwareUPgrade    presenter    secondReboot");
        String baseUrl;
        if ("DEV_AP".equals(deviceType)) {
            baseUrl = AppConfig.apUrl;
        } else if ("DEV_HANDLER".equals(deviceType)) {
            baseUrl = AppConfig.handlerUrl();
        } else if ("DEV_ROV".equals(deviceType)) {
            baseUrl = AppConfig.rovBaseUrl;
        } else {
            return;
        }


        RetrofitClient.withBaseUrl(baseUrl)
                .getRovApi()
                .rebootRov()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<RebootBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Logger.e("FirmwareUPgrade    presenter    secondReboot    onFailure:" + msg);
                        step = STATUS_REBOOT_WAIT;
                        view.showUpgradeSuccess();
                        handler.sendEmptyMessageDelayed(STATUS_REBOOT_DONE, 1000 * 4);
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));
                    }

                    @Override
                    public void onSuccess(RebootBean v) {
                        Logger.e("FirmwareUPgrade    presenter    secondReboot    onSuccess");
                        step = STATUS_REBOOT_WAIT;
                        view.showUpgradeSuccess();
                        handler.sendEmptyMessageDelayed(STATUS_REBOOT_DONE, 1000 * 4);
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success"));

                    }
                });
    }

    public void attach(Context context) {
    }
}
