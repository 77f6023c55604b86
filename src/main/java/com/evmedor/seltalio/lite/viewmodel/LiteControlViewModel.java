/*
 * Drives the Lite control screen: it owns three child view models built with itself as parent,
 * exposes observable fields and guarded commands for data binding, and reacts to EventBus traffic.
 * Drone status arrives as RecordBean type 33, which revMessageEventOnUIThread turns into record
 * state, timer, depth, storage and flip flags, several of them written into static AppConfig
 * fields shared with other code. Recording is toggled through onModeRecording and onModeIdle,
 * which send action 1 or 0 to the same HTTP endpoint and hold recordState at 6 until the request
 * fails or a status report replaces it. Video comes from a UDP H.264 receiver feeding a decoder,
 * and startStreaming must run before updateSurface has any effect. The constructor injects
 * dependencies and registers on the bus, and onDestroy unregisters, tears down the children and
 * releases the decoder.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.di.LiteControlViewModelInjector;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.ControlConfig;
import app.model.EventMessage;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.protocol.CameraStatusBean2;
import app.protocol.MissionState;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.telemetry.GpsRaw;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.camera.parseh264.H264Decoder;
import com.evmedor.seltalio.camera.parseh264.H264UdpReceiver;
import com.evmedor.seltalio.live.CameraStateListener;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.live.LiveView;
import com.evmedor.seltalio.utils.DateUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.ViewAnimations;

import seltalio.firmware.StationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.request.RequestBodies;

/**
 * Lite 模式主 viewModel，持有标题区、操作区、摇杆区三个子 ViewModel
 */
public class LiteControlViewModel extends VMBaseViewModel implements ShootingButtonPlus.ModeChangedListener, ShootingButtonPlus.RecordErrorListener {

    /**
     * Static, so shared by every instance; onCreate reloads it from AppSettings under the key
     * "isRelResult".
     */
    public static boolean isRelResult = false;
    public static boolean isDebugMode = false;
    public static boolean isFirstLaunch;
    @Inject
    public EventBus eventBus;
    @Inject
    public DroneManager droneManager;
    public String tag = getClass().getSimpleName();
    /**
     * UI 绑定数据持有者：包含状态数据源与命令回调集合
     */
    public LiveDataHolder liveData = new LiveDataHolder();
    /**
     * Counts status reports whose card total is 0; on reaching 3 it resets and may show the
     * sdcard_null toast. Other card values never reset it, so the three reports need not be
     * consecutive.
     */
    public int sdcardNullCount = 0;
    /**
     * Same counting scheme as sdcardNullCount, but for reports whose card total is -1, leading to
     * the sdcard_file_exception toast.
     */
    public int sdcardExceptionCount = 0;
    /**
     * Last low-nibble value accepted by handleRovStatus. Starting at -1 means the first report in
     * the range 0 to 5 is always taken, and a repeat of the stored value returns early.
     */
    public int flipStatus = -1;
    /**
     * Set back to true by any status report whose depth is under 30.
     */
    public boolean altitudeSet = true;
    public boolean isFirstUpdate = true;
    /**
     * Ignores the message content: any message, with any what or delay, sets flagM to false.
     */
    public Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            liveData.flagM.setValue(false);
        }
    };
    /**
     * 依次发送 14、13 两个 RecordBean 事件的处理器
     */
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Type 14 is posted before type 13 on every message.
            EventBus.getDefault().post(new RecordBean(14));
            EventBus.getDefault().post(new RecordBean(13));
        }
    };
    /**
     * While true, BLE scan updates are dropped instead of being pushed to bleDevices.
     */
    public boolean isBleConnected = false;
    public GpsRaw gpsRaw;
    /**
     * Refreshed from flightService on each type-33 event; it stays null until then, which
     * isRtlRunning reports as not running.
     */
    public CameraStatusBean2 droneInfo;
    public DroneDevice modeState;
    /**
     * Holds the latest stopBy value from the status report; values above 1 latch
     * isShowedStopRecordDialog.
     */
    public int flightModeRaw = AppConfig.defaultStopBy;
    @Inject
    public StationManager flightService;

    /**
     * Fed by liveCallback: true when the camera starts opening, false when it closes.
     */
    public SingleLiveEvent<Boolean> stopRecordLiveData = new SingleLiveEvent<>();
    public CameraStateListener liveCallback = new CameraStateListener() {
        @Override
        public void onCameraOpening() {
            stopRecordLiveData.setValue(true);
        }

        @Override
        public void onCameraClosed() {
            stopRecordLiveData.setValue(false);
        }
    };

    /**
     * Binding passes the new boolean straight into isAutoModeOn.
     */
    public GuardedAction<Boolean> shootCommand = new GuardedAction<>(aBoolean ->
            this.isAutoModeOn.set(aBoolean));

    public ObservableField<Boolean> isShooting = new ObservableField<>(false);
    public ObservableField<Boolean> isPhotoMode = new ObservableField<>(false);
    public ObservableField<Boolean> isSlowMotion = new ObservableField<>(false);
    public ObservableField<Boolean> isTimelapse = new ObservableField<>(false);
    /**
     * Set false when a record, stop or card query starts and true when it completes, so it acts as
     * a not-busy flag for the UI.
     */
    public ObservableField<Boolean> isMediaLoaded = new ObservableField<>(false);
    /**
     * 录像状态标识
     */
    public ObservableField<Integer> recordState = new ObservableField<>(5);
    /**
     * Mirrors getCanRecord from each status report; any nonzero value forces recordState to 7.
     */
    public ObservableField<Integer> flightModeFlags = new ObservableField<>(0);
    public ObservableField<Boolean> isAutoModeOn = new ObservableField<>(false);
    /**
     * 录像计时器显示文本
     */
    public ObservableField<String> timerText = new ObservableField<>("00:00:00");
    /**
     * Tracks bit 6 of getCanRecord.
     */
    public ObservableField<Boolean> isRecordBlink = new ObservableField<>(false);
    public ObservableBoolean isRecordingObservable = new ObservableBoolean();
    /**
     * Tracks bit 0 of getCanRecord.
     */
    public ObservableField<Boolean> isPowerFlag = new ObservableField<>(false);
    /**
     * Latch for the stop-record prompt; revMessageEventOnUIThread sets and clears it, and
     * onDestroy resets it.
     */
    public boolean isShowedStopRecordDialog = false;
    public boolean isPending = false;
    /**
     * Toggles photo mode and clears timelapse, slow motion and auto mode on every call, whichever
     * way the toggle went.
     */
    public GuardedAction photoCommand = new GuardedAction<>((BindingAction) () -> {
        if (isPhotoMode.get()) {
            isPhotoMode.set(false);
        } else {
            isPhotoMode.set(true);
        }
        isTimelapse.set(false);
        isSlowMotion.set(false);
        isAutoModeOn.set(false);
    });
    /**
     * Timelapse and auto mode flip together, so after this runs they are always equal; slow motion
     * is cleared each time.
     */
    public GuardedAction videoCommand = new GuardedAction<>((BindingAction) () -> {
        isSlowMotion.set(false);
        if (isTimelapse.get()) {
            isTimelapse.set(false);
            isAutoModeOn.set(false);
        } else {
            isTimelapse.set(true);
            isAutoModeOn.set(true);
        }
    });
    /**
     * Unlike videoCommand, this forces timelapse and auto mode on and also clears secondPageEvent.
     */
    public GuardedAction recordCommand = new GuardedAction<>((BindingAction) () -> {
        isSlowMotion.set(false);
        liveData.secondPageEvent.clear();
        isTimelapse.set(true);
        isAutoModeOn.set(true);
    });
    /**
     * Clears slow motion, timelapse and auto mode but leaves isPhotoMode as it is.
     */
    public GuardedAction backCommand = new GuardedAction<>((BindingAction) this::resetModeFlags);
    /**
     * 点击缩略图命令
     */
    public GuardedAction<ImageView> thumbnailCommand = new GuardedAction<>(imageView -> {
        // The card query starts before the pulse; loadThumbnail pulses the view again when the
        // query fails, or when it succeeds while isApEnabled is false.
        loadThumbnail(imageView);
        ViewAnimations.pulseAlpha(imageView);
    });
    /**
     * Translates live-stream callbacks into EventMessage types handled by revLiveEvent:
     * setStreamKey posts 13, releaseCamera posts 11 with a text, startPreview posts 12,
     * stopRecording posts 14; the remaining callbacks do nothing.
     */
    public LiveView liveListener = new LiveView() {
        @Override
        public void setStreamKey(String streamKey) {
            // The live session is stopped before type 13 is posted, so revLiveEvent's cleanup runs
            // after the stop.
            LiveManager.INSTANCE.stopLive(getContext());
            eventBus.post(new EventMessage(13));
        }

        @Override
        public void releaseCamera() {
            // Type 11 is the only type that carries text; revLiveEvent shows that text.
            EventMessage event = new EventMessage(11);
            event.setText(getContext().getString(R.string.please_enter_right_rtmp_url));
            eventBus.post(event);
        }

        @Override
        public void pausePreview() {
        }

        @Override
        public void startPreview() {
            eventBus.post(new EventMessage(12));
        }

        @Override
        public void setRtmpUrl(String rtmpUrl) {
        }

        @Override
        public void stopRecording() {
            eventBus.post(new EventMessage(14));
        }

        @Override
        public void setBitrate(long bitrate) {
        }

        @Override
        public void updatePreview() {
        }
    };
    /**
     * 子 ViewModel：标题区
     */
    public LiteControlTitleViewModel titleViewModel;
    /**
     * 子 ViewModel：操作区
     */
    public LiteControlOperationViewModel operationViewModel;
    /**
     * 子 ViewModel：摇杆区
     */
    public LiteControlRockerViewModel rockerViewModel;
    public LiteControlViewModel(@NonNull Application application) {
        super(application);
        // The children get this instance before injection, so eventBus and droneManager are still
        // null while their constructors run.
        titleViewModel = new LiteControlTitleViewModel(this);
        operationViewModel = new LiteControlOperationViewModel(this);
        rockerViewModel = new LiteControlRockerViewModel(this);
        //依赖注入
        LiteControlViewModelInjector.builder().appComponent(App.getAppComponent()).build().inject(this);
        // Registration also delivers any sticky TaggedValue already on the bus to revDroneEvent
        // right away.
        eventBus.register(this);
    }

    public void resetModeFlags() {
        isSlowMotion.set(false);
        isTimelapse.set(false);
        isAutoModeOn.set(false);
    }

    /**
     * Releases the decoder and nulls the field, so a second call does nothing; the UDP receiver in
     * videoDecoder is not touched here.
     */
    public void releaseHeader() {
        if (this.h264Parser != null) {
            this.h264Parser.release();
        }

        this.h264Parser = null;
    }

    /**
     * Asks the device for its camera unit: a unit of 0 sets AppConfig.isAudioEnabled false, any
     * other value sets it true. A null bean or a failed request leaves the flag unchanged.
     */
    public final void loadCameraUnit() {
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi().getCameraUnit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<F1CameraUnitBean>() {
            @Override
            public void onSuccess(F1CameraUnitBean bean) {
                if (bean != null) {
                    if (bean.getUnit() == 0) {
                        AppConfig.isAudioEnabled = false;
                    } else {
                        AppConfig.isAudioEnabled = true;
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
            }
        });
    }

    /**
     * Each call builds a new decoder and a new receiver on UDP port 5600; the receiver hands every
     * frame to the decoder.
     */
    public void startStreaming() {
        this.h264Parser = new H264Decoder();
        this.videoDecoder = new H264UdpReceiver(5600);
        // The listener must be attached before start2 so that no frame arrives with nowhere to go.
        this.videoDecoder.setFrameListener(this.h264Parser);
        this.videoDecoder.start2();
    }

    /**
     * True only when a status report has been received and its task status equals the code of
     * RTL_ROLL_WIRE or RTL_SETMODE.
     */
    public boolean isRtlRunning() {
        if (this.droneInfo == null) {
            return false;
        } else {
            return this.droneInfo.getTaskStatus() == MissionState.RTL_ROLL_WIRE.getCode() || this.droneInfo.getTaskStatus() == MissionState.RTL_SETMODE.getCode();
        }
    }

    /**
     * Sends a JSON body such as {"autortl":true} to setLostRtl. Only on success is the value
     * copied into AppConfig.isRecordingAudio and logged; a failure changes nothing.
     */
    public void setAutoRtl(final boolean autoRtl) {
        //第一步：准备请求体类型
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        //第二步：使用JSONObject 来构建 json对象
        final JSONObject jsonObject = new JSONObject();
        //第三步：调取JSONObject对象的put方法将参数放进去
        try {
            //此处put参数(String, Object)
            jsonObject.put("autortl", autoRtl);
        } catch (JSONException e) {
            // The exception is only printed, and the request is still built from whatever the
            // object holds.
            e.printStackTrace();
        }
        //第四步：使用RequestBody.create的方法，传入数据类型和准备好的字符串，构建出RequestBody
        final RequestBody requestBody = RequestBody.create(json, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi()
                .setLostRtl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void result) {
                AppConfig.isRecordingAudio = autoRtl;
                Logger.d("Constants.isOpenLostRtl设置set：" + AppConfig.isRecordingAudio + " requestBody: " + requestBody.contentType() + "  " + String.valueOf(jsonObject));
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
            }
        });
    }

    /**
     * Moves from the initial state 5 to 2 only when the centre link is connected; from any other
     * state, or while disconnected, nothing changes.
     */
    public void switchToRecordMode() {
        if (this.recordState.get() == 5 && this.flightService.isCenterLinkConnected()) {
            this.recordState.set(2);
            this.isMediaLoaded.set(true);
        }

    }

    /**
     * Looks at the low four bits of AppConfig.remoteAddressIndex. Values 0 to 5 are stored in
     * flipStatus, and a toast shows when the value first becomes 2 or 5. Example: an index of 0x12
     * has low nibble 2, so with flipStatus 0 it stores 2 and shows the toast; the next call with
     * the same index returns at once. Values 6 to 15 leave flipStatus unchanged.
     */
    public void handleRovStatus() {
        if ((AppConfig.remoteAddressIndex & 15) == 0) {
            if (this.flipStatus == 0) {
                return;
            }

            this.flipStatus = 0;
        }

        if ((AppConfig.remoteAddressIndex & 15) == 1) {
            if (this.flipStatus == 1) {
                return;
            }

            this.flipStatus = 1;
        }

        if ((AppConfig.remoteAddressIndex & 15) == 2) {
            if (this.flipStatus == 2) {
                return;
            }

            this.flipStatus = 2;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }

        if ((AppConfig.remoteAddressIndex & 15) == 3) {
            if (this.flipStatus == 3) {
                return;
            }

            this.flipStatus = 3;
        }

        if ((AppConfig.remoteAddressIndex & 15) == 4) {
            if (this.flipStatus == 4) {
                return;
            }

            this.flipStatus = 4;
        }

        if ((AppConfig.remoteAddressIndex & 15) == 5) {
            if (this.flipStatus == 5) {
                return;
            }

            this.flipStatus = 5;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }

    }

    /**
     * Puts the UI in the busy state 6 and posts action 1. A failure restores state 2 and toasts
     * the server message; a success only clears the busy flag, leaving state 6 for the next status
     * report to resolve.
     */
    public void startRecord() {
        this.isMediaLoaded.set(false);
        this.recordState.set(6);
        Map<String, Integer> map = new HashMap<>();
        map.put("action", 1);
        RequestBody body = RequestBodies.fromMap(map);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService()
                .startRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable throwable, String message) {
                LiteControlViewModel.this.isMediaLoaded.set(true);
                ToastUtils.getInstance().showCustom(message);
                LiteControlViewModel.this.recordState.set(2);
            }

            @Override
            public void onSuccess(Media media) {
                LiteControlViewModel.this.isMediaLoaded.set(true);
            }
        });
    }

    /**
     * Uses the same startRecord endpoint as startRecord, with action 0. A failure restores state 2
     * without a toast; a success posts RecordBean 14.
     */
    public void stopRecord() {
        this.isMediaLoaded.set(false);
        this.recordState.set(6);
        Map<String, Integer> map = new HashMap<>();
        map.put("action", 0);
        RequestBody body = RequestBodies.fromMap(map);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService()
                .startRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable throwable, String message) {
                LiteControlViewModel.this.isMediaLoaded.set(true);
                LiteControlViewModel.this.recordState.set(2);
            }

            @Override
            public void onSuccess(Media media) {
                LiteControlViewModel.this.isMediaLoaded.set(true);
                LiteControlViewModel.this.eventBus.post(new RecordBean(14));
            }
        });
    }

    /**
     * Queries the SD card. On success it stores the total and available sizes in
     * AppConfig.lastUpdateTime and lastHeartbeatTime and posts RecordBean 19, then always posts
     * 13; the view pulses on failure, or on success when isApEnabled is false.
     */
    public void loadThumbnail(final ImageView cache) {
        this.isMediaLoaded.set(false);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService()
                .querySdCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable throwable, String message) {
                LiteControlViewModel.this.isMediaLoaded.set(true);
                ViewAnimations.pulseAlpha(cache);
                ToastUtils.getInstance().showCustom(message);
            }

            @Override
            public void onSuccess(Media media) {
                // A null media or inner media skips the size update and the type-19 post, but the
                // 13 post below still happens.
                if (media != null && media.getMedia() != null) {
                    AppConfig.lastUpdateTime = media.getMedia().getAll();
                    AppConfig.lastHeartbeatTime = media.getMedia().getAvail();
                    LiteControlViewModel.this.eventBus.post(new RecordBean(19));
                }

                if (!AppConfig.isApEnabled) {
                    ViewAnimations.pulseAlpha(cache);
                }

                LiteControlViewModel.this.isMediaLoaded.set(true);
                LiteControlViewModel.this.eventBus.post(new RecordBean(13));
            }
        });
    }

    /**
     * Each set bit in code posts its own centred ControlConfig, so several messages can appear at
     * once. Example: code 9 (binary 1001) has bits 0 and 3 set and posts the can_record_high_heat
     * and can_record_file_system messages. Bit 6 uses a different icon from the others.
     */
    @Override
    public void onRecordError(int code) {
        int preHot = (code >> 1) & 1;
        int lowPower = (code >> 2) & 1;
        int tfNotFound = (code >> 3) & 1;
        int tfFileError = (code >> 4) & 1;
        int tfFull = (code >> 5) & 1;
        int tfReadOnly = (code >> 6) & 1;
        // Bit 0 is tested on code directly rather than through a shifted variable.
        if ((code & 1) > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_high_heat), ControlConfig.Theme.MSG_THEME_2));
        }
        if (preHot > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_low_power), ControlConfig.Theme.MSG_THEME_2));
        }
        if (lowPower > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_no_tf), ControlConfig.Theme.MSG_THEME_2));
        }
        if (tfNotFound > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_file_system), ControlConfig.Theme.MSG_THEME_2));
        }
        if (tfFileError > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_no_memory), ControlConfig.Theme.MSG_THEME_2));
        }
        if (tfFull > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, getContext().getString(R.string.can_record_tf_only_read), ControlConfig.Theme.MSG_THEME_2));
        }
        if (tfReadOnly > 0) {
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img, getContext().getString(R.string.depth_warning_stop_recoding), ControlConfig.Theme.MSG_THEME_2));
        }
    }

    /**
     * Reads the persisted isRelResult before asking the device for its camera unit.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        isRelResult = AppSettings.getBoolean("isRelResult");
        loadCameraUnit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops bus events from reaching the children after they are destroyed
        // below.
        eventBus.unregister(this);
        titleViewModel.onDestroy();
        operationViewModel.onDestroy();
        rockerViewModel.onDestroy();
        // After onDestroy, any use of these child fields throws NullPointerException.
        titleViewModel = null;
        operationViewModel = null;
        rockerViewModel = null;
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "--------onDestroy---isShowedStopRecordDialog:" + isShowedStopRecordDialog);
        isShowedStopRecordDialog = false;
        releaseHeader();

    }

    /**
     * Only the exact string "normal" triggers an auto-RTL request with true; every other string
     * posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("normal".equals(event)) {
            setAutoRtl(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the UDP receiver is stopped; the decoder stays alive so updateSurface can still
        // reach it, and onDestroy releases it.
        if (this.videoDecoder != null) {
            this.videoDecoder.stop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks flightService to check storage; the rocker child gets no onResume call.
        this.flightService.checkStorageState();
        titleViewModel.onResume();
        operationViewModel.onResume();
    }

    /**
     * 处理蓝牙与 GPS 相关事件并更新 LiveData（由 EventBus 总线投递）
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue taggedValue) {
        // Matches on the full label string; unknown labels fall to default and are ignored.
        // Because the subscription is sticky, the last posted TaggedValue is replayed on
        // registration.
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
                if (!isBleConnected) {
                    // The payload is cast to a raw ArrayList without checking its element type.
                    liveData.bleDevices.setValue((ArrayList) taggedValue.getPayload());// 转换类型
                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected":
                isBleConnected = true;
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed":
                isBleConnected = false;
                break;
            //设置GPS
            case "com.evmedor.seltalio.date.droneManager.gpsraw": {
                GpsRaw raw = (GpsRaw) taggedValue.getPayload();
                // A null GPS payload returns early and keeps the previous gpsRaw.
                if (raw == null) return;
                gpsRaw = raw;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles the four types posted by liveListener. Each shows a system toast and a custom toast
     * and dismisses any dialog; 13 and 14 also clear AppConfig.isPaused and isLiveStreaming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revLiveEvent(EventMessage msg) {
        switch (msg.getType()) {
            case 11:
                // The text arrives with the event; for releaseCamera it is the
                // please_enter_right_rtmp_url string.
                String err = msg.getText();

                Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
                dismissDialog();
                ToastUtils.getInstance().showCustom(err);
                break;
            case 12:
                // The toast text depends on the live orientation that LiveManager reports.
                if (LiveManager.INSTANCE.isLandscape()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.live_landscape_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.live_vertical_success), Toast.LENGTH_SHORT).show();
                }
                dismissDialog();
                ToastUtils.getInstance().showCustom(getContext().getString(R.string.live_success));
                break;
            case 13:
                AppConfig.isPaused = false;
                AppConfig.isLiveStreaming = false;
                Toast.makeText(getContext(), getContext().getString(R.string.live_fail), Toast.LENGTH_SHORT).show();
                dismissDialog();
                ToastUtils.getInstance().showCustom(getContext().getString(R.string.live_fail));
                break;
            case 14:
                AppConfig.isPaused = false;
                AppConfig.isLiveStreaming = false;
                Toast.makeText(getContext(), getContext().getString(R.string.live_disconnent), Toast.LENGTH_SHORT).show();
                dismissDialog();
                ToastUtils.getInstance().showCustom(getContext().getString(R.string.live_disconnent));
                break;
            default:
                break;
        }
    }

    /**
     * Type 39 only toasts, type 33 is the full status update, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean param) {
        switch (param.getType()) {
            case 39:
                ToastUtils.getInstance().showCustomRes(R.string.set_homeloc_success);
                return;
            case 33:
                // The status snapshot is re-read on each event; a null device returns before any
                // state changes.
                this.droneInfo = flightService.getConnectedDevice();
                if (droneInfo == null) return;
                AppConfig.MODE_FOUR_ALT = droneInfo.getMotorErr();
                // While recording, the first report that finds recordState other than 1 posts
                // shootSoundEvent 0, then the state is pinned at 1 and the timer shows the
                // recording time.
                if (this.droneInfo.isRecording()) {
                    isMediaLoaded.set(true);
                    if (recordState.get() != 1) {
                        liveData.shootSoundEvent.setValue(0);
                    }
                    recordState.set(1);
                    timerText.set(DateUtils.formatHmsPadded(this.droneInfo.getRecordingTime()));
                } else {
                    isMediaLoaded.set(true);
                    // State 6 is set by startRecord and stopRecord while their request is pending.
                    // The first idle report after that posts shootSoundEvent 0.
                    if (recordState.get() == 6 && !droneInfo.isRecording()) {
                        liveData.shootSoundEvent.setValue(0);
                    }
                    // A move from recording (1) to idle schedules delayHandler one second later,
                    // which posts RecordBean 14 and then 13.
                    if (recordState.get() == 1) {
                        delayHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    recordState.set(2);
                }

                // Example: a canRecord of 65 (binary 1000001) stores 65 here, turns isPowerFlag
                // on, forces recordState to 7 and, further down, turns isRecordBlink on.
                flightModeFlags.set(droneInfo.getCanRecord());
                isPowerFlag.set((droneInfo.getCanRecord() & 1) == 1);
                if (flightModeFlags.get() > 0) {
                    isMediaLoaded.set(true);
                    recordState.set(7);
                }
                flightModeRaw = droneInfo.getStopBy();
                // isShowedStopRecordDialog latches while stopBy is above 1, so stopRecordEvent is
                // cleared once per such episode. A value of 0 or 1 re-arms it.
                if (flightModeRaw > 1) {
                    if (!isShowedStopRecordDialog) {
                        isShowedStopRecordDialog = true;
                        liveData.stopRecordEvent.clear();
                    }
                } else {
                    isShowedStopRecordDialog = false;//其余状态，将标识置为false
                }
                // Works on edges: a false-to-true change posts shootSoundEvent 1 once, and a
                // true-to-false change schedules delayHandler; repeated reports with the same
                // value do neither.
                if (droneInfo.isCompStat()) {
                    if (!AppConfig.isHostReachable) {
                        AppConfig.isHostReachable = true;
                        liveData.shootSoundEvent.setValue(1);
                    }
                } else {
                    if (AppConfig.isHostReachable) {
                        delayHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    AppConfig.isHostReachable = false;
                }
                isRecordBlink.set((this.droneInfo.getCanRecord() >> 6 & 1) > 0);
                double depth = this.droneInfo.getDepth();
                // Depths below 30 are not posted to depth; they only set altitudeSet.
                if (depth >= 30.0D) {
                    liveData.depth.setValue(depth);
                } else {
                    this.altitudeSet = true;
                }
                AppConfig.isDisplayFrameLocked = this.droneInfo.isLedStatus();//LED状态
                // Must be stored before handleRovStatus, which reads this static field rather than
                // taking an argument.
                AppConfig.remoteAddressIndex = this.droneInfo.getRovStatus();//翻转状态
                this.handleRovStatus();
                // Free space is read only when the total is present, so a null total skips every
                // storage check below.
                if (droneInfo.getCardTotal() != null) {
                    AppConfig.lastUpdateTime = this.droneInfo.getCardTotal();//总内存容量
                    if (droneInfo.getCardFree() != null) {
                        AppConfig.lastHeartbeatTime = this.droneInfo.getCardFree();//可用存容量

                        // isPreviewEnabled latches, so sdCardFullEvent is cleared once when free
                        // space first drops under 8192 with a positive total. Any report of 8192
                        // or more re-arms it.
                        if (this.droneInfo.getCardFree() < 8192L) {
                            if (this.droneInfo.getCardTotal() > 0L && AppConfig.isPreviewEnabled) {
                                this.liveData.sdCardFullEvent.clear();
                                AppConfig.isPreviewEnabled = false;
                            }
                        } else {
                            AppConfig.isPreviewEnabled = true;
                        }
                        // A total of 0 re-arms the file-exception toast flag and counts toward the
                        // sdcard_null toast. The toast shows on every third such report, and only
                        // while isSoundEnabled is true, which it then clears.
                        if (this.droneInfo.getCardTotal() == 0L) {
                            AppConfig.isAutoUpdate = true;
                            ++this.sdcardNullCount;
                            if (this.sdcardNullCount == 3) {
                                this.sdcardNullCount = 0;
                                if (AppConfig.isSoundEnabled) {
                                    ToastUtils.getInstance().showCustomRes(R.string.sdcard_null);
                                    AppConfig.isSoundEnabled = false;
                                }
                            }
                        } else if (this.droneInfo.getCardTotal() == -1L) {
                            AppConfig.isSoundEnabled = true;
                            ++this.sdcardExceptionCount;
                            if (this.sdcardExceptionCount == 3) {
                                this.sdcardExceptionCount = 0;
                                if (AppConfig.isAutoUpdate) {
                                    ToastUtils.getInstance().showCustomRes(R.string.sdcard_file_exception);
                                    AppConfig.isAutoUpdate = false;
                                }
                            }
                        } else if (this.droneInfo.getCardTotal() >= 8192L) {
                            AppConfig.isSoundEnabled = true;
                            AppConfig.isAutoUpdate = true;
                        }
                    }
                }
                return;
        }

    }

    /**
     * Created in startStreaming and released by releaseHeader; it is null before the first
     * startStreaming and after release.
     */
    public H264Decoder h264Parser;
    /**
     * Stopped by onPause; startStreaming replaces it with a new receiver.
     */
    public H264UdpReceiver videoDecoder;

    /**
     * Does nothing until startStreaming has created the decoder, so calling it too early leaves
     * the surface unconfigured.
     */
    public void updateSurface(SurfaceHolder holder, int width, int height) {
        if (h264Parser != null) {
            h264Parser.configure(holder, width, height);
        }
    }

    public void onViewClick(View view) {

    }

    /**
     * Called by the shooting button when it returns to idle; it sends the stop request.
     */
    @Override
    public void onModeIdle() {
        //停止录像
        stopRecord();
    }

    /**
     * Called by the shooting button when it enters recording; it sends the start request.
     */
    @Override
    public void onModeRecording() {
        //开启录像
        startRecord();
    }

    /**
     * UI 可视化使用的可观察状态、事件与命令的持有者
     */
    public class LiveDataHolder {
        /**
         * Receives a value only for depths of 30 or more from status reports.
         */
        public SingleLiveEvent<Double> depth = new SingleLiveEvent();
        public SingleLiveEvent lowPowerEvent = new SingleLiveEvent();
        public SingleLiveEvent slideDialogEvent = new SingleLiveEvent();
        public SingleLiveEvent vibrateEvent = new SingleLiveEvent();
        public SingleLiveEvent stopLiveEvent = new SingleLiveEvent();
        /**
         * Cleared once each time free card space first drops under 8192.
         */
        public SingleLiveEvent sdCardFullEvent = new SingleLiveEvent();
        /**
         * Status handling posts 0 on recording start or stop transitions and 1 when getCompStat
         * first becomes true.
         */
        public SingleLiveEvent<Integer> shootSoundEvent = new SingleLiveEvent();
        public SingleLiveEvent payOfflineEvent = new SingleLiveEvent();
        /**
         * Updated only while no BLE device is connected.
         */
        public SingleLiveEvent<ArrayList> bleDevices = new SingleLiveEvent<>();//可连接的蓝牙列表
        public SingleLiveEvent scrollTopEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> flagK = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> flagL = new SingleLiveEvent<>();
        /**
         * Set to false by any message handled by stopHandler.
         */
        public SingleLiveEvent<Boolean> flagM = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> flagN = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> riskWarningEvent = new SingleLiveEvent<>();
        /**
         * Cleared once each time stopBy rises above 1 in a status report.
         */
        public SingleLiveEvent stopRecordEvent = new SingleLiveEvent<>();
        /**
         * Cleared by recordCommand before it turns timelapse and auto mode on.
         */
        public SingleLiveEvent secondPageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent firstPageEvent = new SingleLiveEvent<>();
    }
}
