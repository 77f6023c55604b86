/*
 * Backs the control screen's operation bar by turning connection changes, device status events and
 * user commands into drone or station calls and on-screen messages. Dagger injection in the
 * constructor must run first, because the bus registration, the brightness call and the vehicle
 * lookup all use injected fields. Status arrives through LiveData and EventBus, lands in the
 * observable fields the layout binds to, and is re-posted as ControlConfig messages that
 * revMsgEvent sorts into the left, center and right message lists. Aging is toggled by writing the
 * AGING_ENABLE parameter, then reading it back two seconds later in agingRunnable. onDestroy
 * undoes the bus registration, the forever observer and the pending runnable, and destroys every
 * listed message.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.databinding.adapters.SeekBarBindingAdapter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import android.support.annotation.Nullable;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.ExtraPayOffBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.CompassCustomView;

import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.guard.ValueConsumer;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.di.LiteControlOperationViewModelInjector;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import seltalio.firmware.StationManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.orhanobut.logger.Logger;

import app.model.ControlConfig;
import app.model.RecordBean;
import app.model.TaggedValue;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.parameter.DroneParameter;

import app.protocol.CameraStatusBean2;

import app.request.RequestBodies;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.telemetry.GpsRaw;

/**
 * 操作栏
 */
public class LiteControlOperationViewModel extends VMBaseItemViewModel<LiteControlViewModel> {

    @Inject
    public DroneManager  droneManager;
    @Inject
    public StationManager droneApi;
    @Inject
    public EventBus eventBus;

    /** Tag. */
    public String tag = getClass().getSimpleName();

    public static boolean sEnabled;

    /**
     * Holds the latest raw GPS payload; within this class only revDroneEvent writes it.
     */
    public GpsRaw gpsRawData;

    public ObservableField<Boolean> isConnected = new ObservableField<>(false);/** 是否连接 **/
    public ObservableField<CameraStatusBean2> droneStatus = new ObservableField<>(new CameraStatusBean2());/** 设备状态 **/
    public ObservableField<Boolean> isShaking = new ObservableField<>(false);
    public ObservableField<Boolean> isBusy = new ObservableField<>(false);/** 是否繁忙 **/
    public ObservableField<Boolean> isProcessing = new ObservableField<>(false);/** 是否处理中 **/

    /**
     * The constructor replaces this starting value with 0 when AppConfig.remoteAddressPort is 1,
     * and with 4 otherwise.
     */
    public ObservableField<Integer> brightnessLevel = new ObservableField<>(4);
    public ObservableField<Integer> contentVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> agingVisibility = new ObservableField<>(View.GONE);/** 老化布局可见性 **/
    public ObservableField<Boolean> agingEnabled = new ObservableField<>(false);/** 老化状态按钮 **/

    /**
     * The seek bar value. tipText shows it only after the station confirms, so the two can differ
     * while a call is pending or after one fails.
     */
    public ObservableField<Integer> brightness = new ObservableField<>(100);/**亮度**/
    public ObservableField<String> tipText = new ObservableField<>("100");/**亮度**/

    /**
     * Each lane pairs an observable list with the row layout it binds. New center messages go to
     * index 0 so the newest shows first, while the left and right lanes hold at most one item
     * each.
     */
    public ObservableList<LiteMgsItemViewModel> centerMsgItems = new ObservableArrayList<>();
    public ItemBinding<LiteMgsItemViewModel> centerMsgItemBinding = ItemBinding.of(3, R.layout.item_msg_list_lite);
    public ObservableList<LiteMgsItemViewModel> leftMsgItems = new ObservableArrayList<>();
    public ItemBinding<LiteMgsItemViewModel> leftMsgItemBinding = ItemBinding.of(3, R.layout.item_msg_list_lite);
    public ObservableList<LiteMgsItemViewModel> rightMsgItems = new ObservableArrayList<>();
    public ItemBinding<LiteMgsItemViewModel> rightMsgItemBinding = ItemBinding.of(3, R.layout.item_msg_list_lite);

    /**
     * Created with no Looper argument, so it posts to the thread that built this view model; it
     * only runs agingRunnable.
     */
    public Handler handler = new Handler();

    public boolean isAging = false;
    /**
     * Set once an IR-light message has been posted and reset when a status shows the light off, so
     * each switch-on posts exactly one message.
     */
    public boolean irLightNotified;
    public boolean isRecordActive = false;

    public boolean isLinked = false;
    public boolean isInitialized = false;
    public boolean isMuted = false;
    public DroneCallbacks.Drone drone;
    /**
     * Holds the center-lane items keyed by label. revMsgEvent skips a center message whose label
     * is already here, and the map is also handed to each new item.
     */
    public LinkedHashMap mgsItemMap = new LinkedHashMap<String, LiteMgsItemViewModel>();


    public LiteControlOperationViewModel(LiteControlViewModel viewModel) {
        super(viewModel);
        // Injection comes first because every later step in the constructor uses droneManager,
        // droneApi or eventBus.
        LiteControlOperationViewModelInjector.builder().appComponent(App.getAppComponent()).build().inject(this);
        /** 注册bus */
        eventBus.register(this);

        // This observer is not tied to a lifecycle, so onDestroy must remove it. If the LiveData
        // already holds a value, that value is delivered at once, which posts a connection message
        // through the bus registered just above.
        App.getInstance().centerLinkConnected.observeForever(connectionObserver);

        // tipText already starts as 100; a failed station call replaces it with the failure text.
        setBrightness(100);

        // The vehicle is captured once here, and syncDroneMode and refreshAgingState use this
        // copy. The aging command and agingRunnable fetch a fresh one instead.
        if (droneManager != null) {
            drone = droneManager.getVehicle();
        }
        if (AppConfig.remoteAddressPort==1){
            brightnessLevel.set(0);
        }else {
            brightnessLevel.set(4);
        }
    }

    /**
     * Does nothing while isBusy. Otherwise it clears riskWarningEvent when the status is not home,
     * and slideDialogEvent when it is.
     */
    public GuardedAction switchPageCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            if (isBusy.get()) {
                return;
            }
            CameraStatusBean2 tempDroneStatus = droneStatus.get();
            if (!tempDroneStatus.isHomeSta()) {
                viewModel.liveData.riskWarningEvent.clear();
            } else {
                viewModel.liveData.slideDialogEvent.clear();
            }
        }
    });

    /**
     * Mirrors the center-link state into isConnected. It posts a center message with a check icon
     * on connect, or a warning icon with theme 2 on disconnect.
     */
    public final Observer<Boolean> connectionObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean connected) {
            isConnected.set(connected);
            if (connected) {
                //连接消息
                eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_check_img, viewModel.getContext().getString(R.string.tv_control_msg_connect)));
            } else {
                //断开消息
                eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.tv_control_msg_connect_no), ControlConfig.Theme.MSG_THEME_2));
            }
        }
    };


    public void onPlaceholderEvent(int value) {
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Runs sendDroneQuery, which calls droneApi.setOnOff(true) and reports only failures.
     */
    public GuardedAction queryMsgCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            sendDroneQuery();
        }
    });

    /**
     * Runs stopDroneAging, which calls droneApi.toggleOnOff rather than writing AGING_ENABLE.
     */
    public GuardedAction stopAgingCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            stopDroneAging();
        }
    });

    public GuardedAction toggleLedCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            toggleLed();
        }
    });

    /**
     * Calls droneApi.open5G with no result handling.
     */
    public GuardedAction sendDroneCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            droneApi.open5G();
        }
    });

    public GuardedAction toggleAgingCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // Connection is checked first because the parameter write below needs a vehicle from
            // droneManager.
            if (!droneManager.isConnected()){// 判断连接状态
                ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
                return;
            }
            DroneCallbacks.Drone drone = droneManager.getVehicle();
            // Writes the opposite of the current switch: 1.0 when off, 0.0 when on. agingEnabled
            // itself changes only later, in agingRunnable, after the value is read back.
            if (agingEnabled.get()) {
                drone.setParameter(new DroneParameter("AGING_ENABLE", 0.0, 2));
            } else {
                drone.setParameter(new DroneParameter("AGING_ENABLE", 1.0, 2));
            }
            viewModel.showDialog();
            // The dialog stays up for 2000 ms; then agingRunnable dismisses it and reads
            // AGING_ENABLE to confirm the write.
            handler.postDelayed(agingRunnable, 2000);
        }
    });



    /**
     * Only logs which of drone and its battery info is missing; it changes no state.
     */
    public final void syncDroneMode(){
        Logger.d("synDroneMode synDroneMode 开始调用");
        if (drone !=null && drone.getBatteryInfo() != null) {
        } else if (drone == null) {
            Logger.d("synDroneMode synDroneMode drone==null");
            return;
        } else if (drone.getBatteryInfo() == null) {
            Logger.d("synDroneMode synDroneMode drone.getMode()==null");
        }
    }

    public void onModeChanged(int newMode) {
    }

    /**
     * Every progress change, whether from the user or not, updates brightness and sends the value
     * through setBrightness, so dragging issues one station call per step.
     */
    public SeekBarBindingAdapter.OnProgressChanged brightnessSeekListener = new SeekBarBindingAdapter.OnProgressChanged() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brightness.set(progress);
            setBrightness(progress);
        }
    };

    /**
     * 指南针点击事件
     */
    public GuardedAction<CompassCustomView> compassClickCommand = new GuardedAction<>(new ValueConsumer<CompassCustomView>() {
        @Override
        public void accept(CompassCustomView compassCustomView) {
        }

    });

    /**
     * isProcessing is raised before the request and cleared only on failure. After success it
     * stays set until the next status event of type 33 reads LiteControlViewModel.isRelResult,
     * which is now true.
     */
    public void stopShaking() {
        isProcessing.set(true);
        Map<String, Object> map = new HashMap<>();
        map.put("action", 21);
        RequestBody body = RequestBodies.fromMap(map);
        // Network work runs on the IO scheduler and callbacks run on the main thread, so the
        // observable fields and bus posts are touched from the UI thread.
        RetrofitClient.withBaseUrl(AppConfig.centerLinkAddress).getRovApi().setBottomRelease(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<ExtraPayOffBean>() {
            @Override
            public void onSuccess(ExtraPayOffBean data) {
                eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.tv_control_msg_stop_shaking), ControlConfig.Theme.MSG_THEME_1));
                LiteControlViewModel.isRelResult = true;
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                isProcessing.set(false);
                LiteControlViewModel.isRelResult = false;
                ToastUtils.getInstance().showCustom(errorMsg);
            }
        });
    }

    /**
     * Sends the opposite of the device's current IR state from droneStatus: when isInf is false it
     * asks for ledid 2 at brightness 100, otherwise ledid -1 at brightness 0.
     */
    public void toggleLed() {


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject mData = new JSONObject();
        int ledId = -1;
        int brightness = 0;
        if (!droneStatus.get().isInf()) {
            ledId = 2;
            brightness = 100;
        }
        try {
            // A JSONException does not stop the request; the body is sent with whichever keys were
            // put.
            mData.put("brightness", brightness);
            mData.put("ledid", ledId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Concatenating with an empty string turns the JSON object into its text form for the
        // request body.
        RequestBody body = RequestBody.create(JSON, mData + "");
        Logger.i("JniCenterLink    " + AppConfig.centerLinkAddress);
        RetrofitClient.withBaseUrl(AppConfig.centerLinkAddress).getRovApi().setLed(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void data) {
                Logger.i("JniCenterLink    成功");
            }

            // Failure posts a MessageItem and shows a toast. Success only logs, and the new LED
            // state shows up with the next status event.
            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                eventBus.post(new MessageItem(4, errorMsg, 3));

                ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
            }
        });


    }


    /**
     * Recomputes the aging controls from settings and the cached vehicle. agingEnabled is reset to
     * false first, so it stays off when there is no vehicle or no AGING_ENABLE value.
     */
    public final void refreshAgingState() {
        if (AppConfig.isGpsSupported && AppSettings.getLastConnectModel() == 102) {
            agingVisibility.set(View.VISIBLE);
        } else {
            agingVisibility.set(View.GONE);
        }
        agingEnabled.set(false);
        if (drone == null) return;
        DroneParameter agingEnable = drone.getParameter("AGING_ENABLE");
        if (agingEnable == null) return;
        // displayGroup takes the truncated parameter value and is then forced to 1 for any
        // non-zero value: 0.0 gives 0, while 3.0 gives 3 and then 1.
        AppConfig.displayGroup = (int) agingEnable.getValue();
        if (agingEnable.getValue() == 0) {
            agingEnabled.set(false);
        } else {
            AppConfig.displayGroup = 1;
            agingEnabled.set(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAgingState();
        // contentVisibility, like the aging row, depends on AppConfig.isGpsSupported.
        if (AppConfig.isGpsSupported) {
            contentVisibility.set(View.VISIBLE);
        } else {
            contentVisibility.set(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** 取消注册bus */
        eventBus.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(connectionObserver);
        // Removing the pending runnable keeps it from dismissing a dialog or rebooting after the
        // screen is gone.
        handler.removeCallbacks(agingRunnable);
        // Each message's expiry timer is cancelled by its own onDestroy.
        for (LiteMgsItemViewModel item : leftMsgItems) item.onDestroy();
        for (LiteMgsItemViewModel item : centerMsgItems) item.onDestroy();
        for (LiteMgsItemViewModel item : rightMsgItems) item.onDestroy();
    }

    /**
     * Second half of the aging toggle: it dismisses the dialog, then reads AGING_ENABLE back from
     * the vehicle. A non-zero value turns the switch on, sets displayGroup to 1 and calls
     * droneApi.reboot, while zero turns the switch off. When the vehicle is disconnected or the
     * parameter is missing, the switch keeps its old state.
     */
    public Runnable agingRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.dismissDialog();
            DroneCallbacks.Drone drone = droneManager.getVehicle();
            if (!droneManager.isConnected()) {
                return;
            }
            DroneParameter agingEnable = drone.getParameter("AGING_ENABLE");
            if (agingEnable == null) return;
            AppConfig.displayGroup = (int) agingEnable.getValue();
            if ((int) agingEnable.getValue() == 0) {
                agingEnabled.set(false);
            } else {
                AppConfig.displayGroup = 1;
                agingEnabled.set(true);
                droneApi.reboot();
            }

        }
    };

    /**
     * The left and right lanes hold one message and replace it only when the label differs from
     * the one shown, so a repeated label is ignored. Center messages stack newest first, and a
     * label still in mgsItemMap is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMsgEvent(ControlConfig controlConfig) {
        switch (controlConfig.getMessageType()) {
            case MSG_TYPE_LEFT:
                if ((leftMsgItems.size() == 0) || (!leftMsgItems.get(0).message.get().getLabel().equals(controlConfig.label))) {
                    leftMsgItems.clear();
                    leftMsgItems.add(0, new LiteMgsItemViewModel(viewModel, controlConfig, leftMsgItems));
                }
                break;
            case MSG_TYPE_CENTOR:
                // mgsItemMap is a raw LinkedHashMap, so get and put accept any key; labels are the
                // only keys used here.
                if (mgsItemMap.get(controlConfig.label) == null) {
                    LiteMgsItemViewModel mgsItemViewModel = new LiteMgsItemViewModel(viewModel, controlConfig, centerMsgItems, mgsItemMap);
                    centerMsgItems.add(0, mgsItemViewModel);
                    mgsItemMap.put(controlConfig.label, mgsItemViewModel);
                }
                break;
            case MSG_TYPE_RIGHT:
                if ((rightMsgItems.size() == 0) || (!rightMsgItems.get(0).message.get().getLabel().equals(controlConfig.label))) {
                    rightMsgItems.clear();
                    rightMsgItems.add(0, new LiteMgsItemViewModel(viewModel, controlConfig, rightMsgItems));
                }
                break;
            case MSG_DELET_LEFT:
                leftMsgItems.clear();
                break;
            case MSG_DELET_CENTER:
                centerMsgItems.clear();
                break;
            case MSG_DELET_RIGHT:
                rightMsgItems.clear();
                break;
            // Clears the left lane only when its message carries the stop-go-home check type,
            // leaving other left messages in place.
            case MSG_DELET_GO_HOME:
                if (leftMsgItems.size() > 0 && leftMsgItems.get(0).message.get().getCheckType() == ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_Go_HOME) {
                    leftMsgItems.clear();
                }
                break;

        }
    }

    // GPS数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue event) {
        // Only the gpsraw label is handled; any other label is ignored.
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                gpsRawData = (GpsRaw) event.getPayload();
                break;
            default:
                break;
        }
    }

    /**
     * Success is silent; on error a toast shows the connect_failed text with the error on a new
     * line.
     */
    public void sendDroneQuery() {

        droneApi.setOnOff(true, new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String error) {
                ToastUtils.getInstance().showCustom(viewModel.getContext().getString(R.string.connect_failed) + "\n" + error);
            }
        });
    }


    /**
     * Because the subscription is sticky, registering in the constructor delivers at once the last
     * RecordBean that was posted as sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean recordBean) {
        switch (recordBean.getType()) {
            case 37:
                // Type 37 copies the bottom release result into flagM.
                BottomRelStatusBean obstacle = droneApi.getBottomRelStatus();
                viewModel.liveData.flagM.setValue(obstacle.isResult());
                break;
            case 33:
                CameraStatusBean2 cameraStatusBean2 = droneApi.getConnectedDevice();
                // A null device leaves droneStatus and all flags unchanged.
                if (cameraStatusBean2 == null) return;
                droneStatus.set(cameraStatusBean2);
                int errorCode = cameraStatusBean2.getErrorCode();
                // Each of the low six bits posts its own center message. For example, errorCode 5
                // (binary 101) posts the Wi‑Fi and camera errors. Higher bits alone post nothing,
                // and a label still shown is dropped by revMsgEvent.
                if (errorCode > 0) {
                    int wifiCode = errorCode & 0x01; // 第0位
                    int usbCode = errorCode >> 1 & 0x01; // 第1位
                    int cameraCode = errorCode >> 2 & 0x01; // 第2位
                    int tfCode = errorCode >> 3 & 0x01; // 第3位
                    int sensorCode = errorCode >> 4 & 0x01; // 第4位
                    int batteryCode = errorCode >> 5 & 0x01; // 第5位
                    if (wifiCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_wifi), ControlConfig.Theme.MSG_THEME_2));
                    }
                    if (usbCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_usb), ControlConfig.Theme.MSG_THEME_2));
                    }
                    if (cameraCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_camera), ControlConfig.Theme.MSG_THEME_2));
                    }
                    if (tfCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_tfcard), ControlConfig.Theme.MSG_THEME_2));
                    }
                    if (sensorCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_sensor), ControlConfig.Theme.MSG_THEME_2));
                    }
                    if (batteryCode == 1) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_battery), ControlConfig.Theme.MSG_THEME_2));
                    }
                    com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag, "some error occurred. errorCode:" + errorCode +
                            ",wifiCode:+" + wifiCode + ",usbCode:" + usbCode + ",cameraCode:" + cameraCode +
                            ",tfCode:" + tfCode + ",sensorCode:" + sensorCode + ",batteryCode:" + batteryCode);
                }
                onModeChanged(cameraStatusBean2.getTaskStatus());
                // isRelResult is static on LiteControlViewModel and is set by stopShaking; flagM
                // and isProcessing follow it on every type 33 event.
                if (viewModel.isRelResult) {
                    isProcessing.set(true);
                    viewModel.liveData.flagM.setValue(true);
                } else {
                    viewModel.liveData.flagM.setValue(false);
                    isProcessing.set(false);
                }
                // The IR message is posted only for the first status with isInf true after one
                // with it false.
                if (cameraStatusBean2.isInf()) {
                    if (!irLightNotified) {
                        irLightNotified = true;
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_msg_infrared_light_img, viewModel.getContext().getString(R.string.ir_light_open)));
                    }
                } else {
                    irLightNotified = false;
                }
                syncDroneMode();
                break;
            default:
                break;

        }
    }

    /**
     * Forwards the value to droneApi.setVolume. tipText changes only in the callback: to the
     * number on success, or to a fixed failure text on error.
     */
    public void setBrightness(int bright) {

        droneApi.setVolume(bright, new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (tipText != null) tipText.set(bright + "");

            }

            @Override
            public void onError(String error) {
                if (tipText != null) tipText.set("接口不通");

            }
        });

    }

    /**
     * Only errors are reported, as a toast.
     */
    public void stopDroneAging() {
        droneApi.toggleOnOff(new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.getInstance().showCustom(error);

            }
        });
    }

}
