/*
 * Backs a device control screen. It checks connection state and GPS quality before user commands
 * (arm toggle, return home, home point, recording, photo), sends them through StationManager or
 * Retrofit APIs, and mirrors camera status into observable fields and SingleLiveEvent subjects
 * that the view observes. Input arrives through EventBus subscribers, registered in the
 * constructor and unregistered in onDestroy: sticky TaggedValue events carry GPS and Bluetooth
 * state, EventMessage carries live-stream results, and RecordBean type 33 carries camera status.
 * Type 33 handling refreshes cameraState, mediaModeState, busyState and several static AppConfig
 * fields that other methods here read. The three child view models are built first and torn down
 * last.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.guard.ValueConsumer;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.live.LiveView;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DateUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.ViewAnimations;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;

import app.request.RequestBodies;

import app.ui.injection.F1ControlViewModelInjectorImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.livedata.SingleLiveEvent;

import app.model.ControlConfig;
import app.model.EventMessage;
import app.model.RecordBean;
import app.model.TaggedValue;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.protocol.CameraStatusBean2;
import app.protocol.MissionState;

import seltalio.firmware.StationManager;

import app.telemetry.GpsRaw;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.support.annotation.NonNull;

public class F1ControlViewModel extends VMBaseViewModel implements ShootingButtonPlus.ModeChangedListener {
    /**
     * Read from AppSettings key "isRelResult" in onCreate. While true, checkReturnHome shows a
     * toast and sends no return command.
     */
    public static boolean cameraStabilityFlag;
    public static boolean relayFlag;
    public static boolean lockFlag;
    /**
     * Filled by the injector call in the constructor; the register call that follows it needs this
     * to be set.
     */
    @Inject
    public EventBus eventBus;
    /**
     * One-shot events the view observes; several are only cleared or set from the handlers below.
     */
    public StateSubjects subjects = new StateSubjects();
    @Inject
    public DroneManager droneManager;
    /**
     * Used for the op-type commands, the home position, stopRov and the connected-device status
     * that cameraState copies.
     */
    @Inject
    public StationManager droneApi;
    /**
     * Holds the last non-null GpsRaw from the sticky gpsraw event. It stays null until one
     * arrives, and both GPS-gated commands stop with a toast while it is null.
     */
    public GpsRaw gpsInfo;
    /**
     * Refreshed from droneApi.getConnectedDevice() on every RecordBean 33. Read by
     * toggleFlightState and isRtlActive, which treat null as no status yet.
     */
    public CameraStatusBean2 cameraState;
    public DroneDevice droneState;
    /**
     * Assigned in onCreate; the connect-select case in revDroneEvent calls into it.
     */
    public BleConnectManager handjoyManager;
    /**
     * Counts status reports whose card total is 0. Every third such report resets it and may show
     * the missing-card toast. Reports with other totals do not reset it.
     */
    public int sdcardNullCount = 0;
    public int sdcardErrorCount = 0;

    /**
     * Child view models are created before injection and registration. Registering last means
     * revDroneEvent, being sticky, may receive the latest TaggedValue during registration with the
     * injected fields already in place.
     */
    public F1ControlViewModel(@NonNull Application application) {
        super(application);
        titleViewModel = new F1ControlTitleViewModel(this);
        operationViewModel = new F1ControlOperationViewModel(this);
        rockerViewModel = new F1ControlRockerViewModel(this);
        F1ControlViewModelInjectorImpl
                .builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }
    /**
     * Starts at -1, which matches none of the values 0 to 5 that updateRovStatus compares against,
     * so the first report in that range always passes the change check.
     */
    public int rovStatus = -1;
    //*******************************
    //                           State
    //*******************************

    public void toggleFlightState() {
        // With no connection, a centred message is posted and nothing else happens. A null vehicle
        // returns silently, with no message.
        if (droneManager == null || !droneManager.isConnected()) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img,
                    getApplication().getString(R.string.tv_control_msg_rov_connect_no), ControlConfig.Theme.MSG_THEME_2));
            return;
        }

        droneState = droneManager.getVehicle();
        if (droneState == null) return;
        // The home-point prompt is raised only when the vehicle is currently disabled, the camera
        // state is known, no home point is set and AppConfig.showRiskWarning is on. The toggle
        // below still runs either way.
        if (!droneState.isArmed() && cameraState != null) {
            if (!cameraState.isHomeSta() && AppConfig.showRiskWarning) {
                subjects.riskWarningEvent.clear();
            }
        }

        // Both clear calls run before the vehicle call below, whether or not the guard above held.
        subjects.vibrateEvent.clear();
        // Passes the inverse of the current armed flag, so an armed vehicle receives false and a
        // disarmed one receives true.
        droneState.setRecording(!droneState.isArmed());
    }

    public ObservableField<Boolean> autoRtlState = new ObservableField<>(false);
    public ObservableField<Boolean> modeOneState = new ObservableField<>(false);
    public ObservableField<Boolean> modeTwoState = new ObservableField<>(false);
    public ObservableField<Boolean> extraSwitchState = new ObservableField<>(false);
    public ObservableField<Boolean> busyState = new ObservableField<>(false);
    /**
     * Values this class uses: 1 while the camera reports recording, 2 when it does not or after a
     * failed request, and 6 while a start or stop request is pending. The initial 5 matches none
     * of the checks in the status handler.
     */
    public ObservableField<Integer> mediaModeState = new ObservableField<>(5);

    /**
     * Copies the bound value into recordingState, not into autoRtlState.
     */
    public GuardedAction<Boolean> autoRtlCommand = new GuardedAction<>(new ValueConsumer<Boolean>() {
        @Override
        public void accept(Boolean noValue) {
            recordingState.set(noValue);
        }
    });

    /**
     * Flips autoRtlState, then forces both mode switches and recordingState off. Turning the flag
     * on or off always leaves neither mode selected.
     */
    public GuardedAction toggleFlagCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (autoRtlState.get()) {
                autoRtlState.set(false);
            } else {
                autoRtlState.set(true);
            }
            modeTwoState.set(false);
            modeOneState.set(false);
            recordingState.set(false);
        }
    });
    public ObservableField<Boolean> recordingState = new ObservableField<>(false);

    public ObservableField<String> timeText = new ObservableField<>("00:00:00");
    /**
     * Only three callbacks act. startPreview posts 12, stopRecording posts 14, and setStreamKey
     * stops the live session and posts 13. revLiveEvent turns these into success, disconnect and
     * failure toasts. The other callbacks have empty bodies.
     */
    public LiveView liveListener = new LiveView() {
        @Override
        public void startPreview() {
            eventBus.post(new EventMessage(12));
        }

        @Override
        public void pausePreview() {

        }

        @Override
        public void updatePreview() {

        }

        @Override
        public void setBitrate(long bitrate) {

        }

        @Override
        public void setRtmpUrl(String rtmpUrl) {

        }

        @Override
        public void releaseCamera() {

        }

        @Override
        public void stopRecording() {
            eventBus.post(new EventMessage(14));
        }

        @Override
        public void setStreamKey(String streamKey) {
            LiveManager.INSTANCE.stopLive(getApplication());
            eventBus.post(new EventMessage(13));
        }
    };


    //*******************************
    //                           Presentation logic
    //*******************************
    public F1ControlTitleViewModel titleViewModel;
    public F1ControlOperationViewModel operationViewModel;
    public F1ControlRockerViewModel rockerViewModel;


    //*******************************
    //                           Behavioural logic
    //*******************************

    public void resetSwitches() {
        // Leaves autoRtlState as it is; only the mode switches and recordingState are cleared.
        modeOneState.set(false);
        modeTwoState.set(false);
        recordingState.set(false);
    }

    /**
     * Sends op type 0 only when connected. On success it clears returningState in the operation
     * child and posts MSG_DELET_LEFT. onStopCheckResult routes here for the go-home stop check.
     */
    public void goHome() {
        if (droneApi != null && droneManager != null && droneManager.isConnected()) {
            droneApi.setOpType(0, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    operationViewModel.returningState.set(false);
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        } else {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img,
                    getApplication().getString(R.string.tv_control_msg_rov_connect_no), ControlConfig.Theme.MSG_THEME_2));
        }
    }

    /**
     * True only when the task status equals one of the two MissionState RTL codes. It is false
     * before any status has been stored.
     */
    public boolean isRtlActive() {
        if (cameraState == null) return false;
        return cameraState.getTaskStatus() == MissionState.RTL_ROLL_WIRE.getCode() || cameraState.getTaskStatus() == MissionState.RTL_SETMODE.getCode();
    }

    /**
     * 启动返航判断
     */
    public void checkReturnHome() {
        // The checks run in order, and the first one that fails shows exactly one message and
        // stops: connection, connected device plus armed vehicle, home point set, roller status,
        // the stability flag, GPS present, then GPS quality. Only then is op type 1 sent.
        if (droneApi == null || droneManager == null || !droneManager.isConnected()) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img,
                    getApplication().getString(R.string.tv_control_msg_rov_connect_no), ControlConfig.Theme.MSG_THEME_2));
            return;
        }
        // A missing device, a missing vehicle and a disarmed vehicle all give the same toast.
        if (droneApi.getConnectedDevice() == null || droneManager.getVehicle() == null || !droneManager.getVehicle().isArmed()) {
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_open_satysea);
        } else {
            if (droneApi.getConnectedDevice() == null || !droneApi.getConnectedDevice().isHomeSta()) {
                ToastUtils.getInstance().showCustomRes(R.string.no_returen_point_set);
            } else if (droneApi.getConnectedDevice().getRollerStatus() == 1 || droneApi.getConnectedDevice().getRollerStatus() == 2) {
                ToastUtils.getInstance().showCustomRes(R.string.tv_control_f1_not_return_lens);
            } else {
                if (cameraStabilityFlag) {
                    ToastUtils.getInstance().showCustomRes(R.string.more_features_camera_stability);
                } else {
                    if (gpsInfo == null) {
                        Toast.makeText(getApplication(), R.string.no_rev_gps, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rejects when eph is above 250, fewer than 6 satellites are visible, or fix
                    // type is below 2. Example: eph 300 with 8 satellites and fix 3 fails on eph
                    // alone and shows the weak-signal toast.
                    if (gpsInfo.getEph() > 250 || gpsInfo.getSatellitesVisible() < 6 || gpsInfo.getFixType() < 2) {
                        ToastUtils.getInstance().showCustomRes(R.string.gps_signal_weak);
                        return;
                    }
                    // Success does nothing here; only failure gives feedback.
                    droneApi.setOpType(1, new StationManager.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                        }

                    });
                }
            }
        }
    }

    /**
     * 设置智能返航
     */
    public void setAutoRtl(final boolean checked) {
        // Builds the JSON body {"autortl": checked} and posts it to setLostRtl. Called with true
        // when the String event "normal" arrives.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("autortl", checked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls the JSONObject's toString, so the body is the JSON text.
        final RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi().setLostRtl(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void nova) {
                // Only a successful response stores the flag, in AppConfig.isRecordingAudio. A
                // failure leaves it unchanged and shows nothing.
                AppConfig.isRecordingAudio = checked;
                Logger.d("Constants.isOpenLostRtl设置set：" + AppConfig.isRecordingAudio + " requestBody: " + requestBody.contentType() + "  " + json);
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {

            }
        });
    }

    /**
     * Has an empty body, so the camera-disconnect label handled in revDroneEvent changes no state.
     */
    public final void onCameraDisconnected() {
    }

    /**
     * Uses the same connection message and GPS gate as checkReturnHome, then sends the current
     * gpsInfo as the home position.
     */
    public void setHomePoint() {
        if (droneApi == null || droneManager == null || !droneManager.isConnected()) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img,
                    getApplication().getString(R.string.tv_control_msg_rov_connect_no), ControlConfig.Theme.MSG_THEME_2));
            return;
        }
        if (gpsInfo == null) {
            Toast.makeText(getApplication(), R.string.no_rev_gps, Toast.LENGTH_SHORT).show();
            return;
        }
        // Boundary example: eph 250, 6 satellites and fix 2 all pass. Eph 251 falls to the
        // weak-signal toast.
        if (gpsInfo.getEph() <= 250 && gpsInfo.getSatellitesVisible() >= 6 && gpsInfo.getFixType() >= 2) {
            droneApi.sendHomePosition(gpsInfo, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    HomePositionBean homeBean = new HomePositionBean();
                    homeBean.setLat(AppUtils.toMicrodegrees(gpsInfo.getLat()));
                    homeBean.setLon(AppUtils.toMicrodegrees(gpsInfo.getLon()));
                    // Re-reads the home position from the device with a null callback, so this
                    // method gets no result from that read.
                    droneApi.fetchHomePosition(null);
                    ToastUtils.getInstance().showCustomRes(R.string.set_homeloc_success);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.return_point_failed);
                }
            });
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.gps_signal_weak);
        }
    }

    /**
     * The go-home check goes through goHome and its connection check. The stop-to-base check calls
     * stopRov directly and posts MSG_DELET_LEFT on success. Any other check type is ignored.
     */
    public void onStopCheckResult(ControlConfig.CheckType type) {
        if (type == ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_Go_HOME) {
            goHome();
        } else if (type == ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_TO_BASAN) {
            droneApi.stopRov(new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }
    }

    /**
     * Any message it handles sets connectionFlagSubject to false; the message content is ignored.
     */
    public Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            subjects.connectionFlagSubject.setValue(false);
        }
    };

    /**
     * Posts RecordBean 14 and then 13 to the default bus. The status handler schedules it with a
     * 1000 ms delay when recording or capturing ends. The message's what value is not read.
     */
    public Handler liveStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new RecordBean(14));
            EventBus.getDefault().post(new RecordBean(13));
        }
    };


    /**
     * Receives every String posted on the bus; only "normal" triggers setAutoRtl(true), and others
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventStr) {
        if ("normal".equals(eventStr)) {
            setAutoRtl(true);
        }
    }

    /**
     * Set true by the connected label and false by the failed, disconnected and close labels.
     * While it is true, scan updates are dropped.
     */
    public boolean bleConnected = false;

    /**
     * Dispatches on the label string, and unmatched labels fall through with no effect. Being
     * sticky, it also gets the last posted TaggedValue when registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue event) {
        switch (event.getLabel()) {

            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
                // The payload must be an ArrayList, or the cast throws.
                if (!bleConnected) subjects.scanResults.setValue((ArrayList) event.getPayload());
                break;

            case "com.evmedor.seltalio.date.cameraManager.f1.disconnect":
                onCameraDisconnected();
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected":
                bleConnected = true;
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
                bleConnected = false;
                break;

            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw gpsRaw = (GpsRaw) event.getPayload();
                // A null payload returns early and keeps the previous gpsInfo.
                if (gpsRaw == null) return;
                gpsInfo = gpsRaw;
                break;


            case "com.evmedor.seltalio.data.bluetooth.bt.ble.start.connect.select":
                // The payload must be a String name. This case needs onCreate to have assigned
                // handjoyManager first.
                String connectName = (String) event.getPayload();
                handjoyManager.connectByName(connectName);
                break;

        }
    }

    /**
     * Every handled type dismisses the dialog before its toast. Types 14 and 13 also clear both
     * live flags. Type 11 shows the event's own text. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revLiveEvent(EventMessage message) {
        switch (message.getType()) {
            case 12:
                dismissDialog();
                ToastUtils.getInstance().showCustom(getApplication().getString(R.string.live_success));
                break;
            case 14:
                AppConfig.isLiving = false;
                AppConfig.isLiveStarted = false;
                dismissDialog();
                ToastUtils.getInstance().showCustom(getApplication().getString(R.string.live_disconnent));

                break;
            case 13:
                AppConfig.isLiving = false;
                AppConfig.isLiveStarted = false;
                dismissDialog();
                ToastUtils.getInstance().showCustom(getApplication().getString(R.string.live_fail));
                break;
            case 11:
                dismissDialog();
                String eventMsg = message.getText();
                ToastUtils.getInstance().showCustom(eventMsg);
                break;
        }


    }

    /**
     * Only types 39 and 33 are handled. Types 13, 14 and 19, which this class posts elsewhere, are
     * not handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean message) {
        switch (message.getType()) {
            case 39:
                ToastUtils.getInstance().showCustomRes(R.string.set_homeloc_success);
                break;
            case 33:
                // Status comes from droneApi rather than from the event. A null device returns and
                // skips every step below.
                cameraState = droneApi.getConnectedDevice();
                if (cameraState == null) return;
                AppConfig.cameraWorkState = cameraState.getWorkState();
                if (cameraState.isRecording()) {
                    // busyState ends up true in both branches.
                    busyState.set(true);
                    // shootSoundEvent gets 0 only when recording is first seen, not on every status
                    // report while recording.
                    if (mediaModeState.get() != 1) {
                        subjects.shootSoundEvent.setValue(0);
                    }

                    mediaModeState.set(1);
                    // The timer text is rebuilt from the device's recording time on every report
                    // while recording.
                    timeText.set(DateUtils.formatHmsPadded(cameraState.getRecordingTime()));

                } else {
                    busyState.set(true);

                    // Mode 6 means a start or stop request is still pending. A not-recording
                    // report in that state emits sound 0.
                    if (mediaModeState.get() == 6 && !cameraState.isRecording()) {
                        subjects.shootSoundEvent.setValue(0);
                    }
                    // Leaving mode 1 is the end of a recording. Example: reports of recording,
                    // then not recording, move mode 1 to 2 and post RecordBean 14 and 13 one
                    // second later through liveStateHandler.
                    if (mediaModeState.get() == 1) {
                        liveStateHandler.sendEmptyMessageDelayed(0, 1 * 1000);
                    }
                    mediaModeState.set(2);
                }
                // AppConfig.isCapturing gives edge detection. The rise posts shootSoundEvent 1 once,
                // and the fall schedules the same delayed 14/13 pair as the end of a recording.
                if (cameraState.isCapturing()) {
                    if (!AppConfig.isCapturing) {
                        AppConfig.isCapturing = true;
                        subjects.shootSoundEvent.setValue(1);
                    }

                } else {
                    if (AppConfig.isCapturing) {
                        liveStateHandler.sendEmptyMessageDelayed(0, 1 * 1000);
                    }
                    AppConfig.isCapturing = false;
                }

                AppConfig.shootMode = cameraState.getShootMode();

                // The raw ROV status is stored in AppConfig.remoteAddressIndex, and
                // updateRovStatus then reads its low four bits.
                AppConfig.remoteAddressIndex = cameraState.getRovStatus();
                updateRovStatus();

                // A null card total or free value returns here and skips the storage and SD card
                // checks.
                if (cameraState.getCardTotal() == null) return;
                AppConfig.lastUpdateTime = cameraState.getCardTotal();
                if (cameraState.getCardFree() == null) return;
                AppConfig.lastHeartbeatTime = cameraState.getCardFree();
                // Free space below 8192 (in the device's units) raises the full-card event once
                // and disarms it. Example: free 5000 and total 32000 with the warning enabled
                // clears sdCardFullEvent and disables it until a report with free space of 8192 or
                // more re-enables it.
                if (cameraState.getCardFree() < 8 * 1024) {
                    if (cameraState.getCardTotal() > 0 && AppConfig.lowStorageWarnEnabled) {
                        subjects.sdCardFullEvent.clear();
                        AppConfig.lowStorageWarnEnabled = false;
                    }
                } else {
                    AppConfig.lowStorageWarnEnabled = true;
                }
                if (cameraState.getCardTotal() == 0) {//判断sd卡是否为null
                    AppConfig.canWarnSdcardError = true;
                    // Example: three reports with total 0 reach the count of 3, which resets it.
                    // The toast shows only if canWarnSdcardMissing is set, which a -1 report or a
                    // total of 8192 or more sets again.
                    if (++sdcardNullCount == 3) {
                        sdcardNullCount = 0;
                        if (AppConfig.canWarnSdcardMissing) {
                            ToastUtils.getInstance().showCustomRes(R.string.sdcard_null);//提醒插入SD卡
                            AppConfig.canWarnSdcardMissing = false;
                        }
                    }
                } else if (cameraState.getCardTotal() == -1) {//判断sd卡类型是否可识别
                    AppConfig.canWarnSdcardMissing = true;
                    // Mirrors the zero-total branch: every third -1 report may show the card-error
                    // toast once, until a zero total or a large total sets canWarnSdcardError
                    // again.
                    if (++sdcardErrorCount == 3) {
                        sdcardErrorCount = 0;
                        if (AppConfig.canWarnSdcardError) {
                            ToastUtils.getInstance().showCustomRes(R.string.sdcard_file_exception);//提醒更换SD卡
                            AppConfig.canWarnSdcardError = false;
                        }
                    }
                } else if (cameraState.getCardTotal() >= 8 * 1024) {//判断sd卡是否正常使用
                    AppConfig.canWarnSdcardMissing = true;
                    AppConfig.canWarnSdcardError = true;
                }

                break;
        }
    }


    // Shows a hint only when the low nibble of the ROV status changes
    public void updateRovStatus() {
        // Only low-nibble values 2 and 5 show the toast; 0, 1, 3 and 4 just record the value, and
        // 6 to 15 change nothing. Example: remoteAddressIndex 0x12 masks to 2, so rovStatus goes
        // from 0 to 2 with a toast, and a later 0x22 returns at the equality check.
        if ((AppConfig.remoteAddressIndex & 0xf) == 0) {
            if (rovStatus == 0) return;
            rovStatus = 0;
        }
        if ((AppConfig.remoteAddressIndex & 0xf) == 1) {
            if (rovStatus == 1) return;
            rovStatus = 1;
        }
        if ((AppConfig.remoteAddressIndex & 0xf) == 2) {
            if (rovStatus == 2) return;
            rovStatus = 2;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }
        if ((AppConfig.remoteAddressIndex & 0xf) == 3) {
            if (rovStatus == 3) return;
            rovStatus = 3;
        }
        if ((AppConfig.remoteAddressIndex & 0xf) == 4) {
            if (rovStatus == 4) return;
            rovStatus = 4;
        }
        if ((AppConfig.remoteAddressIndex & 0xf) == 5) {
            if (rovStatus == 5) return;
            rovStatus = 5;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }
    }

    /**
     * Callbacks from the shooting button: the recording mode starts a recording request and the
     * idle mode stops one.
     */
    @Override
    public void onModeRecording() {
        startRecording();
    }

    @Override
    public void onModeIdle() {
        stopRecording();
    }

    /**
     * Sets busyState false and mode 6 while the request is pending, then sends action 1. Success
     * only sets busyState true and leaves mode 1 to the next status report. Failure shows the
     * error and sets mode 2.
     */
    public void startRecording() {
        busyState.set(false);
        mediaModeState.set(6);
        Map<String, Integer> map = new HashMap<>();
        map.put("action", 1);
        RequestBody requestBody = RequestBodies.fromMap(map);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().startRecord(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onSuccess(Media mediaResult) {
                busyState.set(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                busyState.set(true);
                ToastUtils.getInstance().showCustom(errorMessage);
                mediaModeState.set(2);
            }
        });
    }

    /**
     * Uses the same endpoint with action 0. Success posts RecordBean 14. Failure sets mode 2 with
     * no toast.
     */
    public void stopRecording() {
        busyState.set(false);
        mediaModeState.set(6);
        Map<String, Integer> map = new HashMap<>();
        map.put("action", 0);
        RequestBody requestBody = RequestBodies.fromMap(map);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().startRecord(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onSuccess(Media mediaResult) {
                busyState.set(true);
                eventBus.post(new RecordBean(14));
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                busyState.set(true);
                mediaModeState.set(2);

            }
        });
    }

    /**
     * Takes a photo on the camera (v1/capture), then shows the newest thumbnail.
     */
    public void takePhoto(final ImageView thumbnailView) {
        // busyState is not touched until the capture succeeds and the thumbnail load begins. A
        // failed capture only shows the error text.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().capturePhoto().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onSuccess(Media mediaResult) {
                loadLatestThumbnail(thumbnailView);
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                ToastUtils.getInstance().showCustom(errorMessage);
            }
        });
    }

    /**
     * Sets busyState false during the query. On success the card's all and avail values overwrite
     * the same AppConfig fields the status handler fills from card total and free. Each path sets
     * busyState true again.
     */
    public void loadLatestThumbnail(final ImageView thumbnailView) {
        busyState.set(false);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().querySdCard().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onSuccess(Media result) {
                if (result != null && result.getMedia() != null) {
                    AppConfig.lastUpdateTime = result.getMedia().getAll();
                    AppConfig.lastHeartbeatTime = result.getMedia().getAvail();
                    // 更新sdcard剩余量
                    eventBus.post(new RecordBean(19));
                }
                // When keepLoadingAnimation is set, success skips the pulse; failure always
                // pulses.
                if (!AppConfig.keepLoadingAnimation) {
                    ViewAnimations.pulseAlpha(thumbnailView);
                }
                busyState.set(true);
                eventBus.post(new RecordBean(13));
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                busyState.set(true);
                ViewAnimations.pulseAlpha(thumbnailView);
                ToastUtils.getInstance().showCustom(errorMessage);
            }
        });
    }

    /**
     * Mode one and mode two exclude each other, and recordingState follows mode one: turning it on
     * sets recording true, turning it off sets it false.
     */
    public GuardedAction toggleModeOneCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            modeTwoState.set(false);
            if (modeOneState.get()) {
                modeOneState.set(false);
                recordingState.set(false);
            } else {
                modeOneState.set(true);
                recordingState.set(true);

            }
        }
    });


    /**
     * Mirror of toggleModeOneCommand, with the two modes swapped.
     */
    public GuardedAction toggleModeTwoCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            modeOneState.set(false);
            if (modeTwoState.get()) {
                modeTwoState.set(false);
                recordingState.set(false);
            } else {
                modeTwoState.set(true);
                recordingState.set(true);
            }
        }
    });

    /**
     * Selects mode two unconditionally instead of toggling, and clears secondPageEvent first.
     */
    public GuardedAction startVideoCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            modeOneState.set(false);
            subjects.secondPageEvent.clear();
            modeTwoState.set(true);
            recordingState.set(true);
        }
    });

    public GuardedAction resetSwitchCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            resetSwitches();
        }
    });

    /**
     * Starts the thumbnail load and pulses the view at once. A successful load pulses it again
     * unless keepLoadingAnimation is set.
     */
    public GuardedAction<ImageView> thumbnailCommand = new GuardedAction<>(new ValueConsumer<ImageView>() {
        @Override
        public void accept(final ImageView imageView) {
            loadLatestThumbnail(imageView);
            ViewAnimations.pulseAlpha(imageView);
        }
    });

    /**
     * Re-reads the stability flag from settings on each creation, takes the BLE manager singleton
     * and requests the camera unit setting.
     */
    @Override
    public void onCreate() {

        super.onCreate();
        cameraStabilityFlag = AppSettings.getBoolean("isRelResult");
        handjoyManager = BleConnectManager.getInstance();
        loadCameraUnit();
    }

    /**
     * Unit 0 stores false and any other value stores true in AppConfig.isAudioEnabled. A null bean
     * or a failed request leaves it unchanged.
     */
    public final void loadCameraUnit(){
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi().getCameraUnit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<F1CameraUnitBean>() {
            @Override
            public void onSuccess(F1CameraUnitBean cameraUnitBean) {
                if(cameraUnitBean==null)return;
                boolean isimperial;
                if(cameraUnitBean.getUnit()==0){
                    isimperial=false;
                }else {
                    isimperial=true;
                }
                AppConfig.isAudioEnabled = isimperial;
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {

            }
        });
    }


    /**
     * Unregisters before the children are destroyed and nulled, so later bus events cannot reach
     * handlers such as goHome that use operationViewModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        titleViewModel.onDestroy();
        operationViewModel.onDestroy();
        rockerViewModel.onDestroy();
        titleViewModel = null;
        operationViewModel = null;
        rockerViewModel = null;
    }

    /**
     * Asks the station for its storage state, then resumes the title and operation children; the
     * rocker child is not resumed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        droneApi.checkStorageState();
        titleViewModel.onResume();
        operationViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }




    // Messages sent towards UI
    public class StateSubjects {


        /**
         * Cleared by toggleFlightState when a disarmed vehicle has no home point and the risk
         * warning setting is on.
         */
        public SingleLiveEvent riskWarningEvent = new SingleLiveEvent<>();
        public SingleLiveEvent lowPowerEvent = new SingleLiveEvent<>();
        public SingleLiveEvent slideDialogEvent = new SingleLiveEvent<>();
        /**
         * Cleared on every toggleFlightState call that reaches a non-null vehicle.
         */
        public SingleLiveEvent vibrateEvent = new SingleLiveEvent<>();
        /**
         * Cleared once each time free card space drops below the threshold with the warning
         * enabled.
         */
        public SingleLiveEvent sdCardFullEvent = new SingleLiveEvent<>();
        /**
         * Carries 0 when a recording starts or a pending request ends without recording, and 1 on
         * the rising edge of capturing.
         */
        public SingleLiveEvent<Integer> shootSoundEvent = new SingleLiveEvent<>();
        public SingleLiveEvent payOfflineEvent = new SingleLiveEvent<>();
        /**
         * Gets Bluetooth scan lists only while bleConnected is false.
         */
        public SingleLiveEvent<ArrayList> scanResults = new SingleLiveEvent<>();
        public SingleLiveEvent stopLiveEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> firstFlagEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> secondFlagEvent = new SingleLiveEvent<>();
        /**
         * Set to false by resetHandler.
         */
        public SingleLiveEvent<Boolean> connectionFlagSubject = new SingleLiveEvent<>();
        /**
         * Cleared by startVideoCommand before it selects mode two.
         */
        public SingleLiveEvent secondPageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent firstPageEvent = new SingleLiveEvent<>();
    }
}
