/*
 * Turns on-screen joystick moves, gamepad motion events and two dial inputs into drone and winder
 * commands, and tracks roller status for the control screen. Input arrives through EventBus on the
 * main thread: TaggedValue events carry drone state, motion and dial ticks, and RecordBean events
 * request a device-status refresh. A type-33 refresh reads the connected device status from
 * StationManager, updates the bindable fields, posts or clears lens messages, and decodes a
 * motor-error word into static flags that are shared with LiteControlViewModel. The constructor
 * injects dependencies, registers for events and LiveData, and starts the feature fetch. onDestroy
 * must run to undo both registrations and to stop the fetch retry loop.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableField;
import android.os.Handler;
import android.util.Log;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.data.bean.F1CameraFeaturesBean;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;

import com.orhanobut.logger.Logger;

import app.di.LiteControlRockerViewModelInjector;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import motion.MotionEvent2;

import javax.inject.Inject;

import app.logging.AppLogger;

import app.model.ControlConfig;
import app.model.RecordBean;
import app.model.TaggedValue;

import org.greenrobot.eventbus.ThreadMode;

import android.support.annotation.Nullable;

import app.protocol.CameraStatusBean2;
import app.protocol.MissionState;

import seltalio.firmware.StationManager;

import app.telemetry.ToggleState;

/**
 * Holds a reference to the parent LiteControlViewModel and reaches its operationViewModel and
 * rockerViewModel through it. Every EventBus handler here runs on the main thread.
 */
public class LiteControlRockerViewModel extends VMBaseItemViewModel<LiteControlViewModel> {

    /**
     * Static, so the value is shared by all instances. It is set true only in the motor-error
     * branch whose low nibble is 2, and that branch is skipped while rollerStatus is 1 or auto
     * pay-off is active.
     */
    public static boolean isRollerDown;

    /**
     * The injector in the constructor fills these fields; they are null until then, which is why
     * injection happens before eventBus.register.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public DroneManager droneController;
    @Inject
    public StationManager cameraManager;
    @Inject
    public CenterLinkPresenter centerLinkPresenter;

    /**
     * Mirrors App.centerLinkConnected through advancedObserver. It can hold null, because the
     * observer passes its value through unchanged.
     */
    public ObservableField<Boolean> advancedFlag = new ObservableField<>(false);
    /**
     * Starts with a default bean. Each type-33 refresh that finds a connected device replaces it
     * with that non-null bean.
     */
    public ObservableField<CameraStatusBean2> rollerInfo = new ObservableField<>(new CameraStatusBean2());
    /**
     * Receives the same bean as rollerInfo through postValue, so observers get it asynchronously
     * on the main thread.
     */
    public MutableLiveData<CameraStatusBean2> rollerInfoEvent = new MutableLiveData<>();
    public ObservableBoolean rotationEnabled = new ObservableBoolean(false);
    public ObservableBoolean advancedMode = new ObservableBoolean(false);
    /**
     * Always written together with payOffActive, so the LiveData and the binding field agree.
     */
    public MutableLiveData<Boolean> payOffState = new MutableLiveData<>();
    public ObservableBoolean payOffActive = new ObservableBoolean(false);
    /**
     * These visibility flags are driven by onRollerStateChanged and by the success callbacks of
     * the lens click handlers.
     */
    public ObservableBoolean lensOutVisible = new ObservableBoolean(false);
    public ObservableBoolean lensInVisible = new ObservableBoolean(false);
    public ObservableBoolean lensStopVisible = new ObservableBoolean(false);
    public ObservableBoolean rollUpVisible = new ObservableBoolean(false);
    public ObservableBoolean rollDownVisible = new ObservableBoolean(false);
    /**
     * Set to the bean's cable speed only after a successful pull-in start in onLensInClick.
     */
    public ObservableFloat progress = new ObservableFloat(0);

    // 定时器Handler
    public Handler leftDialHandler = new Handler();
    /**
     * Both handlers are created with the no-argument constructor, so the reset tasks run on the
     * looper of the thread that built this object.
     */
    public Handler rightDialHandler = new Handler();

    // 刻度旋钮状态: 0无操作, 1和2为两个转动方向
    public int leftDialState = 0;
    /**
     * The two dials map directions differently: a negative left tick gives state 2, and a negative
     * right tick gives state 1.
     */
    public int rightDialState = 0;

    // 重置left_dial_state的定时器任务
    public Runnable leftDialResetTask = new Runnable() {
        // Runs 500 ms after the last left-dial tick, because every tick cancels and reposts it.
        // That makes it the end-of-turn signal for the left dial.
        @Override
        public void run() {
            // 重置left_dial_state
            leftDialState = 0;
            
            // 检查right_dial_state，如果也为0则发送最大值
            if (rightDialState == 0) {
                // Only when the right dial is also idle does it re-apply the brightness value the
                // operation view model currently holds, undoing nothing itself but pushing that
                // value again.
                int center = viewModel.operationViewModel.brightness.get();
                    viewModel.operationViewModel.setBrightness(center);
            }
            // The stop command for winder channel 1 is sent whether or not the other dial is still
            // turning.
            sendCenterLinkCommand(1,0);
        }
    };

    // 重置right_dial_state的定时器任务
    public Runnable rightDialResetTask = new Runnable() {
        // Mirror of the left reset task for the right dial, which uses winder channel 0.
        @Override
        public void run() {
            // 重置right_dial_state
            rightDialState = 0;
            
            // 检查left_dial_state，如果也为0则发送最大值
            if (leftDialState == 0) {
                int center = viewModel.operationViewModel.brightness.get();
                    viewModel.operationViewModel.setBrightness(center);
            }
            sendCenterLinkCommand(0,0);
        }
    };


    //摇杆控制器
    public DroneCallbacks.Drone rockerController;

    /**
     * The last motor-error category handled, used to show each notice once; -1 means none.
     * Categories 7 to 9 set it back to -1 before the method ends, so those branches run again on
     * every refresh.
     */
    public int lastStatusCode = -1;
    /**
     * Written both by type-33 refreshes and by onRollerStateChanged; the value is 1 or 2 while the
     * roller is moving in either direction.
     */
    public int rollerStatus = -1;


    /**
     * Keeps the right-side lens message from being posted again on every status refresh while the
     * roller stays active.
     */
    public boolean lensMessageShown = false; // 标记是否已显示收线/放线消息

    /**
     * Volatile because the feature-fetch retry thread reads it while onDestroy writes it on the
     * main thread.
     */
    private volatile boolean destroyed = false;


    /**
     * Field initializers, advancedObserver included, run before this body, so the observer is
     * non-null when observeForever is called. If droneController is not injected, rockerController
     * stays null and every joystick path becomes a no-op.
     */
    public LiteControlRockerViewModel(LiteControlViewModel viewModel) {
        super(viewModel);
        //注册接收高级模式
        App.getInstance().centerLinkConnected.observeForever(advancedObserver);
        LiteControlRockerViewModelInjector.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);

        if (droneController != null) {
            rockerController = droneController.getVehicle();
        }

        loadCameraFeatures();

    }

    public int pendingCount = 0;

    /**
     * Returns false unless both controllers exist and the drone manager reports a connection; only
     * then does it ask the vehicle whether it is ready.
     */
    public boolean isControllerReady() {
        if (this.droneController == null || this.rockerController == null || !this.droneController.isConnected()) {
            return false;
        }
        return this.rockerController.isReady();
    }


    /**
     * Applies a dead zone based on the static joystick geometry in F1ControlActivity, not on vrx
     * and vry. For example, with centerY 300, posY 320 and radius 50, the offset 20 is below 50,
     * so channel 2 gets 0. With posY 360 the offset is 60, so channel 2 gets -vry.
     */
    public void onRockerMove(float vrx, float vry) {
        if (this.droneController != null && this.rockerController != null && this.droneController.isConnected()) {
            Logger.d("F1ControlActivity.joystickPosY: " + Math.abs(F1ControlActivity.joystickPosY - F1ControlActivity.joystickCenterY) +
                    " \tF1ControlActivity.joystickCenterY: " + Math.abs(F1ControlActivity.joystickPosX - F1ControlActivity.joystickCenterX) +
                    " \tF1ControlActivity.joystickRadius " + F1ControlActivity.joystickRadius +
                    " \tF1ControlActivity.joystickDirection  " + F1ControlActivity.joystickDirection
            );


            //默认是正常方向，反方向添加相反数
            if (Math.abs(F1ControlActivity.joystickPosY - F1ControlActivity.joystickCenterY) < F1ControlActivity.joystickRadius) {
                // Channel 2 takes the inverted vertical value, while channel 3 takes the
                // horizontal value as is.
                this.rockerController.setDoubleParam(2, 0);
            } else {
                this.rockerController.setDoubleParam(2, -vry);
            }

            if (Math.abs(F1ControlActivity.joystickPosX - F1ControlActivity.joystickCenterX) < F1ControlActivity.joystickRadius) {
                this.rockerController.setDoubleParam(3, 0);
            } else {
                this.rockerController.setDoubleParam(3, vrx);
            }
        }

    }


    /**
     * Only x is written, to channel 4; y is ignored.
     */
    public void onRockerRotate(float x, float y) {
        if (this.droneController != null && this.rockerController != null && this.droneController.isConnected()) {
            this.rockerController.setDoubleParam(4, x);
        }

    }

    /**
     * Acts as a toggle. If the roller is already in state 2 it is switched off; otherwise it is
     * started in mode 2. The start is refused while the ROV is in either RTL mission state or
     * while isRelResult is set.
     */
    public void onLensOutClick() {
        if (viewModel.rockerViewModel.rollerInfo.get() == null) {
            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
            return;
        } else {
            if (rollerInfo.get().getRovStatus() == MissionState.RTL_SETMODE.getCode() || rollerInfo.get().getRovStatus() == MissionState.RTL_ROLL_WIRE.getCode()) {
                ToastUtils.getInstance().showCustomRes(R.string.tv_control_f1_not_lens_return);
                return;
            }
        }


        // isRelResult is set true by the motor-error categories 4 and 9, so those states block
        // pay-out until another category clears it.
        if (LiteControlViewModel.isRelResult) {
            ToastUtils.getInstance().showCustomRes(R.string.more_features_camera_stability);
            return;
        }

        if (rollerInfo.get().getRollerStatus() == 2) {
            cameraManager.setRoll(false, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // On a successful stop, the right-side message is removed and all three lens
                    // buttons are hidden.
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                    lensOutVisible.set(false);
                    lensInVisible.set(false);
                    lensStopVisible.set(false);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        } else {
            // On a successful start, the pay-out button gives way to the pull-in button.
            cameraManager.setRollOn(true, 2, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    lensOutVisible.set(false);
                    lensInVisible.set(true);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }
    }


    /**
     * destroyed is set before unregistering, so a retry thread that wakes up later will not
     * refetch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        eventBus.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(advancedObserver);
    }

    //---------------------------------------------高级模式-------------------------------------------
    public final Observer<Boolean> advancedObserver =
            new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean data) {
                    // The value is stored as received; a null from the LiveData leaves
                    // advancedFlag null rather than false.
                    advancedFlag.set(data);
                }
            };

    /**
     * This handler receives every String posted on the bus. Only the exact text "advanced" turns
     * the mode on; any other string turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if ("advanced".equals(message)) {
            advancedMode.set(true);
        } else {
            advancedMode.set(false);
        }
    }

    /**
     * The speed is read only for actions 1 to 3. For example, (1, 40) sends action 1 with speed
     * 40, (4, 40) sends action 4 with speed 0, and an empty call sends nothing.
     */
    public void sendRockerCommand(int... args) {
        if (args == null || args.length < 1) {
            return;
        }
        int action = args[0];
        int speed = 0;
        if ((action == 1 || action == 2 || action == 3) && args.length > 1) {
            speed = args[1];
        }
        centerLinkPresenter.sendControlCommand(action, speed);
    }


    //---------------------------------------------遥杆消息-------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue event) {
        // Labels that match no case are ignored.
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.state":
                // An enabled drone state stops the vehicle first. Pay-off is then forced off if
                // any of the three AppConfig blocking flags is set; otherwise it follows the
                // enabled state.
                ToggleState state = (ToggleState) event.getPayload();
                if (state.isEnabled()) {
                    if (rockerController != null) {
                        rockerController.stop();
                    }
                }
                if (AppConfig.payOffBlocked || AppConfig.isRovSelected || AppConfig.isHandleEnabled) {
                    payOffState.postValue(false);
                    payOffActive.set(false);
                } else {
                    payOffState.postValue(state.isEnabled());
                    payOffActive.set(state.isEnabled());
                }
                break;
            // This return leaves the whole handler, which is the same effect as the break for this
            // case.
            case "com.evmedor.seltalio.data.onmotionevent.onmotion.event":
                if (!AppConfig.isMotionControlEnabled) {
                    return;
                }
                if (rockerController != null && rockerController.isReady()) {
                    // Marks in AppConfig that motion input has arrived, before the event is
                    // applied.
                    AppConfig.isMotionInputReceived = true;
                    MotionEvent2 operationEvent = (MotionEvent2) event.getPayload();
                    // The left stick drives movement and the right stick drives rotation, of which
                    // only rightX is used.
                    this.onRockerMove(operationEvent.getLeftX(), operationEvent.getLeftY());
                    this.onRockerRotate(operationEvent.getRightX(), operationEvent.getRightY());
                }

                break;


            // Each tick restarts the 500 ms reset timer. The brightness is halved only when both
            // dials are idle, which means on the first tick of a turn; for example, 80 becomes 40.
            case "com.evmedor.seltalio.data.bluetooth.leftdial.light":
                leftDialHandler.removeCallbacks(leftDialResetTask);
                leftDialHandler.postDelayed(leftDialResetTask, 500);
            
                if (rightDialState == 0 && leftDialState == 0) {
                    int center = viewModel.operationViewModel.brightness.get();
                    viewModel.operationViewModel.setBrightness(center/2);
                }
                Log.d("手柄测试", "left:" + event.getPayload());
                // A winder command is sent only when the direction changes. A run of ticks in one
                // direction sends a single (1, 2) or (1, 1).
                if ((int) event.getPayload() < 0) {
                    if (leftDialState != 2) {
                        leftDialState = 2;
                        sendCenterLinkCommand(1, 2);
                    }
                } else {
                    if (leftDialState != 1) {
                        leftDialState = 1;
                        sendCenterLinkCommand(1, 1);
                    }
                }
                break;
            // Same timing and brightness rule as the left dial, but it uses channel 0 with the
            // opposite direction mapping.
            case "com.evmedor.seltalio.data.bluetooth.rightdial.angle":
                Log.d("手柄测试", "right:" + event.getPayload());
                rightDialHandler.removeCallbacks(rightDialResetTask);
                rightDialHandler.postDelayed(rightDialResetTask, 500);
                
                if (rightDialState == 0 && leftDialState == 0) {
                    int center = viewModel.operationViewModel.brightness.get();
                    viewModel.operationViewModel.setBrightness(center/2);
                }
                if ((int) event.getPayload() < 0) {
                    if (rightDialState != 1) {
                        rightDialState = 1;
                        sendCenterLinkCommand(0, 1);
                    }
                } else {
                    if (rightDialState != 2) {
                        rightDialState = 2;
                        sendCenterLinkCommand(0, 2);
                    }
                }break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean event) {
        // Only types 40 and 33 are handled; other types fall through.
        switch (event.getType()) {
            case 40:
                // Type 40 only asks the parent view model to run its onResume.
                viewModel.onResume();
                break;
            case 33:
                // If no device is connected, the whole refresh is skipped, and all fields keep
                // their earlier values.
                CameraStatusBean2 cameraStatusBean2 = cameraManager.getConnectedDevice();

                if (cameraStatusBean2 == null)
                    return;
                // The device's motor-error word is stored globally in AppConfig and decoded below.
                AppConfig.MODE_FOUR_ALT = cameraStatusBean2.getMotorErr();
                rollerStatus = cameraStatusBean2.getRollerStatus();
                rollerInfo.set(cameraStatusBean2);
                rollerInfoEvent.postValue(cameraStatusBean2);

                // Pay-off state is refreshed only when a vehicle controller exists. It uses the
                // same three blocking flags as the drone-state event, but follows vehicle
                // readiness instead.
                if (rockerController != null) {
                    if (AppConfig.payOffBlocked || AppConfig.isRovSelected || AppConfig.isHandleEnabled) {
                        payOffState.postValue(false);
                        payOffActive.set(false);
                    } else {
                        if (rockerController != null) {
                            payOffState.postValue(rockerController.isReady());
                            payOffActive.set(rockerController.isReady());
                        }
                    }
                }


                //右边摇杆显示放线文字
                if (cameraStatusBean2.getRollerStatus() == 1) {
                    if (!lensMessageShown) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_t_img, viewModel.getApplication().getString(R.string.tv_control_msg_lens_up), 0));
                    }
                    lensMessageShown = true;
                } else if (cameraStatusBean2.getRollerStatus() == 2) {
                    if (!lensMessageShown) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_t_img, viewModel.getApplication().getString(R.string.tv_control_msg_lens_out), 0));
                    }
                    lensMessageShown = true;
                } else {
                    if (lensMessageShown) {
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                        lensMessageShown = false;
                    }
                }

                // 1M放心
                if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 0) {
                    // Repeated refreshes with the same category return here, so notices and toasts
                    // are not shown again.
                    if (lastStatusCode == 0) return;
                    lastStatusCode = 0;
                    isRollerDown = false;
                    LiteControlViewModel.isRelResult = false;
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 1) { // 1M 收线通知
                    if (lastStatusCode == 1) return;
                    lastStatusCode = 1;
                    AppLogger.log("1M放心打印", " roller_status " + rollerStatus + " isAutoPayOff " + F1ControlActivity.isAutoPayOff);
                    // lastStatusCode is already 1 when this return happens, so the notice stays
                    // suppressed until a different category arrives.
                    if (rollerStatus == 2) return; //放线中不备显示收线
                    LiteControlViewModel.isRelResult = false;
                    isRollerDown = false;
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_t_img, viewModel.getApplication().getString(R.string.tv_control_msg_lens_top)));
                    Logger.d(" 1M放线状态 收线到顶消息通知   & 0x0f == 1 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 2) { // 1M 放线通知
                    if (lastStatusCode == 2) return;
                    lastStatusCode = 2;

                    AppLogger.log("1M放心打印", " roller_status " + rollerStatus + " isAutoPayOff " + F1ControlActivity.isAutoPayOff);
                    if (rollerStatus == 1) return; //收线中不备显示放线
                    // Auto pay-off also suppresses the pay-out notice, with the same one-shot
                    // effect.
                    if (F1ControlActivity.isAutoPayOff) return;//自动绕线中不显示扒线状态
                    LiteControlViewModel.isRelResult = false;
                    isRollerDown = true;
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_d_img, viewModel.getApplication().getString(R.string.tv_control_msg_lens_buttom)));
                    Logger.d(" 1M放线状态 放线到底消息通知   & 0x0f == 2 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 3) { // 1M 放心
                    if (lastStatusCode == 3) return;
                    lastStatusCode = 3;
                    LiteControlViewModel.isRelResult = false;
                    isRollerDown = false;
                    ToastUtils.getInstance().showCustomRes(R.string.motor_err_wrie_wrap);
                    Logger.d(" 1M放线状态 异常扎线消息通知   & 0x0f == 3 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 4) { // 1M 放心
                    if (lastStatusCode == 4) return;
                    // Setting isRelResult here makes onLensOutClick refuse to start pay-out.
                    LiteControlViewModel.isRelResult = true;
                    lastStatusCode = 4;
                    Logger.d(" 1M放线状态 1M放过线了消息通知   & 0x0f == 4 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 5) { // 1M 放心
                    if (lastStatusCode == 5) return;
                    lastStatusCode = 5;
                    ToastUtils.getInstance().showCustomRes(R.string.pay_off_run_out);
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 6) { // 1M 放心
                    if (lastStatusCode == 6) return;
                    lastStatusCode = 6;
                    ToastUtils.getInstance().showCustomRes(R.string.pay_off_stuck);
                } else if (((AppConfig.MODE_FOUR_ALT >> 6) & 0x01) == 1) { // 1M 放线状态
                    if (lastStatusCode == 7) return;
                    lastStatusCode = 7;
                    LiteControlViewModel.isRelResult = false;
                    lastStatusCode = -1;
                    isRollerDown = false;
                    Logger.d(" 1M放线状态 霍尔传感器异常消息通知  >>6 & 0x01 " + (AppConfig.MODE_FOUR_ALT >> 6 & 0x01));
                } else if (((AppConfig.MODE_FOUR_ALT >> 7) & 0x01) == 1) {
                    if (lastStatusCode == 8) return;
                    lastStatusCode = 8;
                    isRollerDown = false;
                    LiteControlViewModel.isRelResult = false;
                    lastStatusCode = -1;
                    Logger.d(" 1M放线状态 电机堵转消息通知  >>7 & 0x01 " + (AppConfig.MODE_FOUR_ALT >> 7 & 0x01));
                } else if (((AppConfig.MODE_FOUR_ALT >> 8) & 0xf) == 5) {
                    if (lastStatusCode == 9) return;
                    lastStatusCode = 9;
                    LiteControlViewModel.isRelResult = true;
                    Logger.d(" 1M放线状态 1M放线状态消息通知  >>8 & 0x0f " + ((AppConfig.MODE_FOUR_ALT >> 8) & 0x0f));
                    lastStatusCode = -1;
                }

                break;

        }

    }

    /**
     * Codes other than 0, 1 and 2 only update rollerStatus. The lens buttons change for codes 1
     * and 2 only while AppConfig.rollerStopped is false, and code 0 sets that flag true.
     */
    public void onRollerStateChanged(int code) {
        rollerStatus = code;
        switch (code) {
            case 0:
                rollUpVisible.set(false);
                rollDownVisible.set(false);
                lensOutVisible.set(false);
                lensInVisible.set(false);
                lensStopVisible.set(false);

                // The check avoids rewriting the global flag when it is already true.
                if(!AppConfig.rollerStopped){
                    AppConfig.rollerStopped = true;
                }
                break;
            case 1:
                Logger.d("绕线------->收线 state" + code);
                rollUpVisible.set(true);
                rollDownVisible.set(false);
                if(!AppConfig.rollerStopped){
                    lensOutVisible.set(true);
                    lensInVisible.set(false);
                    lensStopVisible.set(true);
                }


                break;
            case 2:
                Logger.d("绕线------->放线 state" + code);
                rollUpVisible.set(false);
                rollDownVisible.set(true);
                if(!AppConfig.rollerStopped){
                    lensOutVisible.set(false);
                    lensInVisible.set(true);
                    lensStopVisible.set(true);
                }
                break;
        }
    }

    /**
     * Mirror of onLensOutClick for status and mode 1, except that the isRelResult guard is not
     * applied.
     */
    public void onLensInClick() {
        if (rollerInfo.get() == null) {
            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
            return;
        } else {
            if (rollerInfo.get().getRovStatus() == MissionState.RTL_SETMODE.getCode() || rollerInfo.get().getRovStatus() == MissionState.RTL_ROLL_WIRE.getCode()) {
                ToastUtils.getInstance().showCustomRes(R.string.tv_control_f1_not_lens_return);
                return;
            }
        }

        if (rollerInfo.get().getRollerStatus() == 1) {
            cameraManager.setRoll(false, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                    lensOutVisible.set(false);
                    lensInVisible.set(false);
                    lensStopVisible.set(false);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        } else {
            cameraManager.setRollOn(true, 1, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    lensOutVisible.set(true);
                    lensInVisible.set(false);
                    // Reads the cable speed from the current rollerInfo bean at callback time,
                    // which may be a newer bean than the one seen at click time.
                    progress.set(rollerInfo.get().getCableSpeed());


                }

                @Override
                public void onError(String error) {

                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }
    }

    /**
     * Success only turns rotationEnabled on; a result without rotation leaves it unchanged. Each
     * failure starts a new thread that waits 500 ms and calls this method again, so retries
     * continue until a fetch succeeds or the view model is destroyed.
     */
    public void loadCameraFeatures() {
        cameraManager.fetchCameraFeatures(new StationManager.ResultCallback<F1CameraFeaturesBean>() {
            @Override
            public void onSuccess(F1CameraFeaturesBean data) {
                if (data != null) {
                    if (data.isRotation()) {
                        rotationEnabled.set(true);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // 获取失败时500ms后重试
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An interrupt ends the wait early and the retry still runs.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                        // The retry is issued from the background thread, not the main thread.
                        if (!destroyed) {
                            loadCameraFeatures();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Passes the flag straight to the CenterLink presenter as a sync message.
     */
    public void setCenterLinkEnabled(boolean isRot) {
        centerLinkPresenter.sendSyncMessage(isRot);
    }

    /**
     * 发送控制指令（通过 CenterLink 通道）
     * 
     * @param command 命令类型
     * @param args    命令参数
     */
    public void sendCenterLinkCommand(int command, int args) {
        // In the dial code, command 1 is the left dial and 0 the right dial; args 0 means stop,
        // and 1 or 2 gives the direction.
        centerLinkPresenter.sendWinderCommand(command, args);
    }
}
