/*
 * Mirrors drone and base-station state into observable fields for a control screen, and routes
 * on-screen notices into three message lists. Layout-bound commands, each wrapped in a
 * GuardedAction, call the injected StationManager, the drone link, or HTTP endpoints through
 * RetrofitClient, with results delivered on the main thread. State arrives over the injected
 * EventBus: sticky RecordBean records of type 33 pull the latest CameraStatusBean2 and fan out to
 * return handling, stabilisation and panel notices, while TaggedValue events update switch, GPS
 * and light state. Notices are posted as ControlConfig events onto the same bus and come back
 * through revMsgEvent, which de-duplicates them by label. The constructor must inject before it
 * registers on the bus or observes the link, and onDestroy undoes both.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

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

import app.parameter.DroneParameter;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;

import app.model.ControlConfig;
import app.model.RecordBean;
import app.model.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.injection.F1ControlOperationViewModelInjectorImpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import android.databinding.adapters.SeekBarBindingAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.Nullable;

import app.request.RequestBodies;

import seltalio.firmware.StationManager;

import app.protocol.CameraStatusBean2;
import app.protocol.MissionState;

import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;
import app.telemetry.ToggleState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Item view model bound to a parent F1ControlViewModel held in viewModel; several handlers cast it
 * back to that type to reach its subjects and context.
 */
public class F1ControlOperationViewModel extends VMBaseItemViewModel<F1ControlViewModel> {
    /**
     * Snapshot of the vehicle taken once in the constructor; refreshAgingState, syncDroneMode and
     * the event handlers read this field, while agingCommand, switchCommand and agingCheckTask
     * fetch a fresh vehicle from droneLink.
     */
    public DroneCallbacks.Drone drone;
    /**
     * Set only by the gpsraw TaggedValue event.
     */
    public GpsRaw gpsRawData;
    /**
     * Follows the app-wide centerLinkConnected LiveData through connectionObserver.
     */
    public ObservableField<Boolean> connectedState = new ObservableField<>(false);
    /**
     * Starts with an empty bean so returnCommand and setLedState can call get() before the first
     * type-33 record; each such record replaces it.
     */
    public ObservableField<CameraStatusBean2> statusData = new ObservableField<>(new CameraStatusBean2());
    public ObservableField<Boolean> satelliteState = new ObservableField<>(false);
    public ObservableField<Boolean> returningState = new ObservableField<>(false);
    /**
     * Raised as soon as startStability sends its request, then driven by each type-33 record from
     * F1ControlViewModel.cameraStabilityFlag.
     */
    public ObservableField<Boolean> shakingState = new ObservableField<>(false);
    /**
     * Chosen once in the constructor from AppConfig.remoteAddressPort.
     */
    public ObservableField<Integer> centerVisibility = new ObservableField<>(View.INVISIBLE);
    /**
     * Recomputed on every onResume from AppConfig.isGpsSupported.
     */
    public ObservableField<Integer> bottomVisibility = new ObservableField<>(View.GONE);
    /**
     * Recomputed by refreshAgingState.
     */
    public ObservableField<Integer> rtlVisibility = new ObservableField<>(View.GONE);
    /**
     * Reflects the AGING_ENABLE drone parameter; any nonzero value counts as enabled.
     */
    public ObservableField<Boolean> agingEnabled = new ObservableField<>(Boolean.FALSE);
    /**
     * Holds the raw seek-bar progress, while brightnessText only changes when setVolume answers,
     * either to the value or to an error text.
     */
    public ObservableField<Integer> brightness = new ObservableField<>(100);
    public ObservableField<String> brightnessText = new ObservableField<>("100");//亮度

    /**
     * Bound to the looper of the constructing thread; used only to delay agingCheckTask.
     */
    public Handler handler = new Handler();
    /**
     * Runs 2000 ms after agingCommand writes AGING_ENABLE and reads the value back. It dismisses
     * the dialog before anything else, so the dialog closes even when the link is down or the
     * parameter is missing. Example: a readback of 0 sets displayGroup 0 and the switch off; a
     * readback of 3 sets displayGroup to 3, then to 1, turns the switch on and reboots the
     * station.
     */
    public Runnable agingCheckTask = new Runnable() {
        @Override
        public void run() {
            viewModel.dismissDialog();
            DroneCallbacks.Drone drone = droneLink.getVehicle();
            if (!droneLink.isConnected()) {
                return;
            }

            // A null parameter leaves agingEnabled and displayGroup unchanged.
            DroneParameter aging = drone.getParameter("AGING_ENABLE");
            if (aging != null) {
                int displayGroup = (int) aging.getValue();
                AppConfig.displayGroup = displayGroup;
                if (displayGroup == 0) {
                    agingEnabled.set(false);
                } else {
                    // Overwrites the raw value, so after this task displayGroup is either 0 or 1.
                    AppConfig.displayGroup = 1;
                    agingEnabled.set(true);
                    controlApi.reboot();
                }
            }
        }
    };
    public static boolean aging_flag_static;
    /**
     * 中间消息集合
     */
    public LinkedHashMap centerMsgMap = new LinkedHashMap();
    /**
     * Newest notice at index 0; ItemBinding.of binds each item under variable id 3 to the
     * item_msg_list layout, as do the left and right bindings.
     */
    public ObservableList<MgsItemViewModel> centerMsgs = new ObservableArrayList<>();
    public ItemBinding<MgsItemViewModel> centerItemBinding = ItemBinding.of(3, R.layout.item_msg_list);
    /**
     * Holds at most one item, because every add in revMsgEvent follows a clear; the same holds for
     * rightMsgs.
     */
    public ObservableList<MgsItemViewModel> leftMsgs = new ObservableArrayList<>();
    public ItemBinding<MgsItemViewModel> leftItemBinding = ItemBinding.of(3, R.layout.item_msg_list);
    public ObservableList<MgsItemViewModel> rightMsgs = new ObservableArrayList<>();
    public ItemBinding<MgsItemViewModel> rightItemBinding = ItemBinding.of(3, R.layout.item_msg_list);

    /**
     * The injected fields stay null until the constructor's inject call; the command bodies below
     * only read them when invoked, which is after construction.
     */
    @Inject
    public StationManager controlApi;
    @Inject
    public DroneManager droneLink;
    /*
     * app内消息分发管理者
     * */
    @Inject
    public EventBus messageManager;
    /*
     * app和无人机连接状态监听事件
     * */
    public final Observer<Boolean> connectionObserver;


    public boolean unusedFlag = false;
    /**
     * The infrared, light and granary flags reset when the status reports the feature off, so the
     * notice is posted again on the next turn-on; stabilizeShown and positionHoldShown are never
     * reset here, so those notices post at most once per instance.
     */
    public boolean infraredShown = false;//是否展示过红外灯
    public boolean lightShown = false;//是否展示过照明灯
    public boolean granaryShown = false;//是否展示过开仓门
    public boolean stabilizeShown = false;//定向开关
    public boolean positionHoldShown = false;//定点开关

    public ObservableBoolean lightOn = new ObservableBoolean(true);
    /**
     * The compass calibration warning of SensorCalibrationManager, copied here by the screen.
     */
    public MutableLiveData<Boolean> compassWarning = new MutableLiveData<>();

    /**
     * Order matters: injection supplies messageManager and controlApi, registration must precede
     * the observer because observeForever can deliver the current value at once and post a notice,
     * and setBrightness needs controlApi.
     */
    public F1ControlOperationViewModel(F1ControlViewModel viewModel) {
        super(viewModel);
        //注入
        F1ControlOperationViewModelInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        // A sticky RecordBean can be delivered during this call, before drone is assigned below,
        // in which case the drone-dependent steps of the type-33 handler are skipped.
        messageManager.register(this);
        //注册连接状态监听
        connectionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                connectedState.set(aBoolean);
                // Connect and disconnect notices both go to the center list; each is shown once
                // while its label is still a key in centerMsgMap.
                if (aBoolean) {
                    /*
                     * 无人机已连接=to=>居中设置消息：无人机已连接
                     * */
                    messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_check_img, viewModel.getContext().getString(R.string.tv_control_msg_connect)));
                } else {
                    /*
                     * 无人机已断开=to=>居中设置消息：无人机已断开
                     * */
                    messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.tv_control_msg_connect_no), ControlConfig.Theme.MSG_THEME_2));
                }
            }
        };
        //订阅连接状态监听
        App.getInstance().centerLinkConnected.observeForever(connectionObserver);

        // Pushes an initial level of 100 to the station so the displayed text and the device start
        // in agreement.
        setBrightness(100);
        // If droneLink is absent, drone stays null and the light starts off.
        if (droneLink != null) {
            drone = droneLink.getVehicle();
        }
        // The device reports its light only on a change: the screen opens with its current level.
        lightOn.set(drone != null && drone.getRssi() >= 10);


        // Any value other than 1 hides the center area.
        if (AppConfig.remoteAddressPort == 1) {
            centerVisibility.set(View.VISIBLE);
        } else {
            centerVisibility.set(View.INVISIBLE);
        }
    }


    /**
     * Asks the station to switch on; success is silent and failure shows the connect_failed text
     * with the station's message on a second line.
     */
    public void connectDrone() {
        controlApi.setOnOff(true, new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String s) {
                ToastUtils.getInstance().showCustom(viewModel.getContext().getString(R.string.connect_failed) + "\n" + s);
            }
        });
    }

    /**
     * 亮度选择
     */
    public void setBrightness(int value) {
        // The text is updated only from the callback, so a failed call leaves the seek bar and the
        // text disagreeing until the next change.
        controlApi.setVolume(value, new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                if (null != brightnessText) {
                    brightnessText.set("" + value);
                }
            }

            @Override
            public void onError(String s) {
                if (null != brightnessText) {
                    brightnessText.set("接口不通");
                }
            }
        });
    }

    /**
     * While a return is in progress, a tap delegates to the parent's goHome(); otherwise it clears
     * riskWarningEvent when the status has no home state, and slideDialogEvent when it has one.
     */
    public GuardedAction returnCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (returningState.get()) {
                viewModel.goHome();
            } else {
                if (!statusData.get().isHomeSta()) {
                    viewModel.subjects.riskWarningEvent.clear();
                }else{
                    viewModel.subjects.slideDialogEvent.clear();
                }
            }
        }
    });

    /**
     * Only re-issues the station switch-on request through connectDrone.
     */
    public GuardedAction calibrateCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            connectDrone();

        }
    });


    /**
     * Delegates to stopShaking, which toggles the station through controlApi.toggleOnOff.
     */
    public GuardedAction resetCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            stopShaking();
        }
    });

    // 灯光控制
    public GuardedAction ledCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            setLedState();

        }
    });

    /**
     * Passes three gates in order: AppConfig.cameraStable, the low four bits of MODE_FOUR_ALT
     * equal to 2, and no stabilisation already active; each failing gate shows its own toast. On
     * success it raises connectionFlagSubject and schedules message 0 on the parent's resetHandler
     * 20000 ms later before sending the request.
     */
    public GuardedAction stabilityCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {

            if (!AppConfig.cameraStable) {
                ToastUtils.getInstance().showCustomRes(R.string.upgrade_latest_version);
            } else {
                // Example: MODE_FOUR_ALT 0x12 masks to 2 and passes, 0x13 masks to 3 and stops
                // here.
                int mode = AppConfig.MODE_FOUR_ALT & 0xf;
                if (mode != 2) {
                    ToastUtils.getInstance().showCustomRes(R.string.not_setting_out_to_the_end);
                    return;
                }
                //求稳
                if (!F1ControlViewModel.cameraStabilityFlag) {
                    ((F1ControlViewModel) viewModel).subjects.connectionFlagSubject.setValue(true);
                    ((F1ControlViewModel) viewModel).resetHandler.sendEmptyMessageDelayed(0, 20000);
                    startStability();
                } else {
                    ToastUtils.getInstance().showCustomRes(R.string.more_features_camera_stability);
                }
            }



        }
    });

    public GuardedAction stopCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            // The parent view model decides which flight state to switch to.
            viewModel.toggleFlightState();
        }
    });

    public GuardedAction cancelCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            controlApi.open5G();
        }
    });

    /**
     * Writes the opposite of the current agingEnabled as 0.0 or 1.0, but does not change
     * agingEnabled itself; the switch follows only the readback done by agingCheckTask after 2000
     * ms, while the dialog is shown.
     */
    public GuardedAction agingCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {

            if (!droneLink.isConnected()) {
                ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
                return;
            }

            DroneCallbacks.Drone drone = droneLink.getVehicle();
            if (agingEnabled.get()) {
                drone.setParameter(new DroneParameter("AGING_ENABLE", 0.0, 2));
            } else {
                drone.setParameter(new DroneParameter("AGING_ENABLE", 1.0, 2));
            }
            viewModel.showDialog();
            // Each call posts another check; none are removed here, so every one of them dismisses
            // the dialog and re-reads the parameter.
            handler.postDelayed(agingCheckTask, 2000);
        }
    });

    public GuardedAction switchCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (!droneLink.isConnected()) {
                ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
                return;
            }

                // Turns the light off while the device reports it on (lightOn), on otherwise.
                int illuminationState = lightOn.get() ? 0 : 1;
                // lightOn is not changed here; it follows the next switchLight event from the
                // device.
                droneLink.getVehicle().setPosition(5, illuminationState == 1 ? 40 : -100);
        }
    });

    /**
     * Ignores fromUser, so both drags and programmatic changes send one setVolume request per
     * progress step.
     */
    public SeekBarBindingAdapter.OnProgressChanged progressListener = new SeekBarBindingAdapter.OnProgressChanged() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brightness.set(progress);
            setBrightness(progress);
        }
    };

    public void onBrightnessChanged(int value) {
    }

    public GuardedAction<CompassCustomView> compassCommand = new GuardedAction<>(new ValueConsumer<CompassCustomView>() {
        @Override
        public void accept(CompassCustomView instance) {
        }
    });


    /*
     * 推飞行模式切换消息
     * */
    public final void syncDroneMode() {
        Logger.d("synDroneMode synDroneMode 开始调用");
        // With either the drone or its info missing, only a log line is written.
        if (drone != null && drone.getBatteryInfo() != null) {

            long modeID = drone.getBatteryInfo().getModeId();
            if (modeID == FlightMode.ROV_STABILIZE.getModeId()) {
                /*
                 * ROV 定向
                 * */
                if (!stabilizeShown) {
                    stabilizeShown = true;
                    messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_direction_1_img, viewModel.getContext().getString(R.string.tv_control_msg_route_route)));
                }
            } else if (modeID == FlightMode.ROV_POSHOLD.getModeId()) {
                //ROV 定点
                if (!positionHoldShown) {
                    positionHoldShown = true;
                    messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_distance_img, viewModel.getContext().getString(R.string.tv_control_msg_position_route)));
                }
            } else if (modeID == FlightMode.ROTOR_GUIDED.getModeId()) {
                // no message for this mode

            } else if (modeID == FlightMode.ROTOR_RTL.getModeId()) {
                // no message for this mode

            } else if (modeID == FlightMode.ROV_MANUAL.getModeId()) {
                // Reposted on every record while in manual mode; revMsgEvent keeps a single item
                // as long as its label stays in centerMsgMap.
                messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_direction_img, viewModel.getContext().getString(R.string.tv_control_msg_position_route_no)));
            }
        } else {
            if (drone == null) {
                Logger.d("synDroneMode synDroneMode drone==null");
            } else {
                if (drone.getBatteryInfo() == null) {
                    Logger.d("synDroneMode synDroneMode drone.getMode()==null");
                }
            }
        }

    }

    /**
     * 设置照明灯状态
     */
    public void setLedState() {

        // Builds a JSON body from the current status and posts it to setLed on
        // AppConfig.getBaseUrl(), subscribing on the IO scheduler and observing on the main
        // thread. Example: with isInf() false the body is {"brightness":100,"ledid":2}; with
        // isInf() true it is {"brightness":0,"ledid":-1}.
        RequestBody body;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        int brightnessT;
        int ledid;
        if (!statusData.get().isInf()) {
            ledid=2;
            brightnessT=100;
        } else {
            ledid=-1;
            brightnessT=0;
        }
        JSONObject o = new JSONObject();
        // With literal keys and int values these puts do not throw; the catch only satisfies the
        // checked exception.
        try {
            o.put("brightness", brightnessT);
            o.put("ledid",ledid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls JSONObject.toString(), giving compact JSON text.
        body = RequestBody.create(JSON, String.valueOf(o));

        Logger.e("JniCenterLink    " + AppConfig.getBaseUrl());
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setLed(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        Logger.e("JniCenterLink    成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure both a MessageItem carrying the error text and a generic
                        // toast are shown.
                        messageManager.post(new MessageItem(4,errorMsg,3));
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                    }
                });

    }

    /**
     * 是否求稳
     */
    public void startStability() {
        // shakingState is raised before the request is sent and is lowered again only by the
        // failure path or by a later type-33 record.
        shakingState.set(true);
        Map<String, Object> params = new HashMap<>();
        params.put("action", 21);

        // The body carries a single field, action 21, built by RequestBodies.fromMap.
        RequestBody body = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setBottomRelease(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ExtraPayOffBean>() {
                    @Override
                    public void onSuccess(ExtraPayOffBean result) {
                        messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_stop_shaking), ControlConfig.Theme.MSG_THEME_1));
                        // A static flag on F1ControlViewModel, shared by every instance;
                        // stabilityCommand and the type-33 handler read it.
                        F1ControlViewModel.cameraStabilityFlag = true;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        shakingState.set(false);
                        // Clearing the flag lets stabilityCommand try again.
                        F1ControlViewModel.cameraStabilityFlag = false;
                        ToastUtils.getInstance().showCustom(errorMsg);
                    }
                });

    }

    /**
     * 打窝：opens the bait boat ({"onoff":true} to v1/baitboat).
     */
    public void startBaiting() {
        Map<String, Object> params = new HashMap<>();
        params.put("onoff", true);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setBaitBoat(RequestBodies.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.getInstance().showCustom(errorMsg);
                    }
                });
    }

    /**
     * The station is toggled through controlApi.toggleOnOff; only errors reach the user, as a raw
     * toast.
     */
    public void stopShaking() {
        controlApi.toggleOnOff(new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String s) {
                ToastUtils.getInstance().showCustom(s);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // observeForever observers are never removed by LiveData on their own, so without
        // removeObserver the app-wide LiveData would keep this instance alive and keep posting
        // notices.
        super.onDestroy();
        messageManager.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(connectionObserver);
        // Each message's expiry timer is cancelled by its own onDestroy.
        for (MgsItemViewModel item : leftMsgs) item.onDestroy();
        for (MgsItemViewModel item : centerMsgs) item.onDestroy();
        for (MgsItemViewModel item : rightMsgs) item.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-reads the aging parameter and GPS support each time the screen returns to the
        // foreground.
        super.onResume();
        refreshAgingState();
        if (AppConfig.isGpsSupported) {
            bottomVisibility.set(View.VISIBLE);
        } else {
            bottomVisibility.set(View.GONE);
        }
    }

    /**
     * 返航相关
     */
    public void handleReturnStatus(int rtlStatus) {


        // The return notice carries CheckType MSG_CHECK_TYPE_STOP_Go_HOME, which is what
        // MSG_DELET_GO_HOME later matches to remove it.
        if (rtlStatus == MissionState.RTL_START.getCode() || rtlStatus == MissionState.RTL_SETMODE.getCode()) {
            returningState.set(true);
            /*
             *正在自动返航
             * */
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_pop_msg_return_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_returning), ControlConfig.Theme.MSG_THEME_2, 0, ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_Go_HOME));
        } else if (rtlStatus == MissionState.RTL_SUCCESS.getCode()) {
            ToastUtils.getInstance().showCustomRes(R.string.return_automatic_completed);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        } else if (rtlStatus == MissionState.RTL_FAIL.getCode()) {
            // Both failure codes, with or without the winding-wire case, end the same way: toast,
            // left panel cleared, return flag lowered.
            ToastUtils.getInstance().showCustomRes(R.string.rtl_failed);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        } else if (rtlStatus == MissionState.RTL_FAIL_ROLLWIRE.getCode()) {
            ToastUtils.getInstance().showCustomRes(R.string.rtl_failed);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        } else if (rtlStatus == MissionState.WAYPOINTMNG_IDLE.getCode()) {
            //waypoint IDLE——空闲
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_GO_HOME));
            // Idle removes the left notice only when it is the return notice; any other left
            // notice stays.
            returningState.set(false);
        } else if (rtlStatus == MissionState.WAYPOINTMNG_SET_WAYPOINT.getCode() || rtlStatus == MissionState.WAYPOINTMNG_RELEASE_WIRE.getCode() || rtlStatus == MissionState.WAYPOINTMNG_OUTOF_THE_BOTTOM.getCode()) {
            // no action for these waypoint states
        } else if (rtlStatus == MissionState.WP_SUCCESS.getCode()) {
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_basan_arrive);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        } else if (rtlStatus == MissionState.WP_FAIL.getCode()) {
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_basan_fail);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        } else if (rtlStatus == MissionState.WP_FAIL_ROLLWIRE.getCode()) {
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_basan_fail);
            messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_LEFT));
            returningState.set(false);
        }

    }

    /**
     * Shows the return control only when GPS is supported and the last connection model is 101.
     * agingEnabled is reset to false first, so it stays off when drone or the parameter is
     * missing. Example: a parameter value of 2 sets displayGroup to 2, then to 1, and turns the
     * switch on.
     */
    public final void refreshAgingState() {


        if (AppConfig.isGpsSupported && AppSettings.getLastConnectModel() == 101) {
            rtlVisibility.set(View.VISIBLE);
        } else {
            rtlVisibility.set(View.GONE);
        }


        agingEnabled.set(Boolean.FALSE);
        if (drone == null) {
            return;
        }
        DroneParameter param = drone.getParameter("AGING_ENABLE");
        if (param == null) {
            return;
        }
        // The cast drops any fraction; a nonzero value is then replaced by 1 below.
        AppConfig.displayGroup = (int) param.getValue();

        if (param.getValue() == 0) {
            agingEnabled.set(false);
        } else {
            AppConfig.displayGroup = 1;
            agingEnabled.set(true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue event) {
        // Labels other than the three below are ignored; a payload of another type throws
        // ClassCastException at the cast.
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.state":
                ToggleState toggleState = (ToggleState) event.getPayload();
                // When enabled it starts the cached drone and posts a left notice; when disabled
                // it only clears returningState.
                if (toggleState.isEnabled()) {
                    if (drone != null) {
                        drone.start();
                    }
                    messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_pop_msg_staysea_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_satyseaing)));
                } else {
                    returningState.set(false);
                }
                // A later type-33 record overwrites this with drone.isArmed().
                satelliteState.set(toggleState.isEnabled());
                break;
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                gpsRawData = (GpsRaw) event.getPayload();
                break;
            case "com.evmedor.seltalio.date.droneManager.switchLight":
                // Same threshold of 10 as the constructor's RSSI check: 9 shows the light off, 10
                // shows it on.
                lightOn.set((Integer) event.getPayload() >= 10);
                break;
        }
    }

    /**
     * Sticky, so the last RecordBean posted before registration is delivered on register. Type 37
     * forwards the bottom-release result to connectionFlagSubject; type 33 refreshes all
     * status-driven fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean recordBean) {
        switch (recordBean.getType()) {
            case 37:
                BottomRelStatusBean bean = controlApi.getBottomRelStatus();
                ((F1ControlViewModel) viewModel).subjects.connectionFlagSubject.setValue(bean.isResult());
                break;

            case 33:
                CameraStatusBean2 bean1 = controlApi.getConnectedDevice();
                // A null device status leaves every field as it was.
                if(bean1 == null){
                    return;
                }

                statusData.set(bean1);
                // Runs before the armed check below. Example: status RTL_START with a disarmed
                // drone first sets returningState true, then false, while the return notice stays
                // in the left list.
                handleReturnStatus(bean1.getTaskStatus());
                /*
                 * 求稳模式
                 * */
                if (F1ControlViewModel.cameraStabilityFlag) {
                    // Mirrors the static stabilisation flag on every record, overriding what
                    // startStability set.
                    shakingState.set(true);
                    ((F1ControlViewModel)viewModel).subjects.connectionFlagSubject.setValue(true);

                } else {
                    ((F1ControlViewModel)viewModel).subjects.connectionFlagSubject.setValue(false);
                    shakingState.set(false);
                }

                /*
                 * 卫星信号控制
                 * */
                if (drone != null) {
                    // Overwrites the value set by the droneManager.state event; with drone null it
                    // keeps that value.
                    satelliteState.set(drone.isArmed());
                    if (!drone.isArmed()) {
                        returningState.set(false);
                    }
                }

                /*
                 * 开放谷仓
                 * */
                if (bean1.isBoatSta()) {
                    if (!granaryShown) {
                        messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_pop_msg_open_granary_select_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_open_granary)));
                        granaryShown = true;
                    }

                } else {
                    granaryShown = false;
                }

                /*
                 * 打开灯光
                 * */
                if (bean1.isLampStatus()) {
                    if (!lightShown) {
                        lightShown = true;
                        messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_pop_mg_lighting_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_open_light)));
                    }

                } else {
                    lightShown = false;
                }

                /*
                 * 打开红外
                 * */
                if (bean1.isInf()) {
                    if (!infraredShown) {
                        infraredShown = true;
                        messageManager.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_pop_msg_infrared_light_img, ((F1ControlViewModel) viewModel).getContext().getString(R.string.tv_control_msg_infrared_light)));
                    }

                } else {
                    infraredShown = false;
                }
                syncDroneMode();
                break;
        }
    }

    /**
     * 消息收发处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMsgEvent(ControlConfig controlConfig) {
        MgsItemViewModel mgsItemViewModel;
        switch (controlConfig.getMessageType()) {
            case MSG_TYPE_LEFT:
                // The size check short-circuits so get(0) is never called on an empty list.
                if (leftMsgs.size() == 0 || !leftMsgs.get(0).messageData.get().getLabel().equals(controlConfig.label)) {
                    leftMsgs.clear();
                    leftMsgs.add(0, new MgsItemViewModel(viewModel, controlConfig, leftMsgs));
                }
                break;
            case MSG_TYPE_CENTOR:
                // A label already in the map is dropped, even when its content or theme differs.
                if (centerMsgMap.get(controlConfig.label) == null) {
                    mgsItemViewModel = new MgsItemViewModel(viewModel, controlConfig, centerMsgs, centerMsgMap);
                    centerMsgs.add(0, mgsItemViewModel);
                    centerMsgMap.put(controlConfig.label, mgsItemViewModel);
                }
                break;
            case MSG_TYPE_RIGHT:
                if (rightMsgs.size() == 0 || !rightMsgs.get(0).messageData.get().getLabel().equals(controlConfig.label)) {
                    rightMsgs.clear();
                    rightMsgs.add(0, new MgsItemViewModel(viewModel, controlConfig, rightMsgs));
                }
                break;
            case MSG_DELET_LEFT:
                leftMsgs.clear();
                break;
            case MSG_DELET_CENTER:
                centerMsgs.clear();
                break;
            case MSG_DELET_RIGHT:
                rightMsgs.clear();
                break;
            case MSG_DELET_GO_HOME:
                // Matches on the check type, not the label, so only the notice posted by the
                // return-start branch is removed.
                if (leftMsgs.size() > 0 && leftMsgs.get(0).messageData.get().getCheckType() == ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_Go_HOME) {
                    leftMsgs.clear();
                }
                break;
            default:
                break;
        }
    }

}
