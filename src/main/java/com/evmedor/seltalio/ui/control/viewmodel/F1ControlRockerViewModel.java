/*
 * Keeps a camera-control screen in step with the drone, the camera station's cable roller and a
 * handheld controller's dials. The constructor observes the app-wide connection flag, injects its
 * collaborators, registers on the EventBus and starts polling camera features; onDestroy undoes
 * the registrations and stops the polling. EventBus handlers on the main thread turn drone-state,
 * motion and dial events and status records into observable fields, LiveData posts and commands.
 * Lens-in and lens-out requests go through cameraController, while winder and sync commands go
 * through centerLinkPresenter. Static AppConfig flags and the parent view model's
 * cameraStabilityFlag are read and written here, so other screens share this state.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.os.Handler;
import android.util.Log;

import android.support.annotation.Nullable;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.data.bean.F1CameraFeaturesBean;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.ControlConfig;
import app.model.RecordBean;
import app.model.TaggedValue;

import app.ui.injection.F1ControlRockerViewModelInjectorImpl;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import app.logging.AppLogger;

import motion.MotionEvent2;

import org.greenrobot.eventbus.ThreadMode;

import app.protocol.CameraStatusBean2;
import app.protocol.MissionState;

import seltalio.firmware.StationManager;

import app.telemetry.ToggleState;

public class F1ControlRockerViewModel extends VMBaseItemViewModel<F1ControlViewModel> {

    /**
     * Bound to the connection flag through droneStateObserver, so it can also become null when
     * that LiveData emits null.
     */
    public ObservableField<Boolean> isRollerReady = new ObservableField<>(false);
    /**
     * Starts as an empty bean so bindings can read it before the first status record. It is
     * replaced on each type-33 record.
     */
    public ObservableField<CameraStatusBean2> droneState = new ObservableField<>(new CameraStatusBean2());
    public MutableLiveData<CameraStatusBean2> droneStateEvent=new MutableLiveData<>();
    /**
     * Set only when the feature poll reports rotation support. Nothing here sets it back to false.
     */
    public ObservableBoolean isRotating=new ObservableBoolean(false);
    public ObservableBoolean isAdvanced=new ObservableBoolean(false);
    public MutableLiveData<Boolean> rollerCompleteEvent=new MutableLiveData<>();
    public ObservableBoolean isFlying=new ObservableBoolean(false);
    public ObservableBoolean isUnwinding=new ObservableBoolean(false);
    public ObservableBoolean isLensBottom=new ObservableBoolean(false);
    public ObservableBoolean isStopped=new ObservableBoolean(false);
    public ObservableBoolean isWindingState=new ObservableBoolean(false);
    public ObservableBoolean isUnwindingState=new ObservableBoolean(false);
    /**
     * Loaded from the bean's cable speed when a lens-in request succeeds.
     */
    public ObservableFloat rollerProgress=new ObservableFloat(0);
    @Inject
    public EventBus eventBus;
    @Inject
    public DroneManager droneManager;
    public DroneCallbacks.Drone flightControl;
    @Inject
    public StationManager cameraController;
    public Handler leftHandler=new Handler();
    public Handler rightHandler=new Handler();
    /**
     * Each dial state is 0 when idle and 1 or 2 for the direction last sent. The dial runnables
     * reset it to 0 after 500 ms with no events.
     */
    public int leftDialState=0;
    public int rightDialState=0;
    /**
     * Fires only after 500 ms with no left-dial events, because each event cancels it and posts it
     * again. It marks the dial idle, re-applies the current brightness if the other dial is also
     * idle, and sends the stop event (1, 0).
     */
    public Runnable leftDialRunnable=new Runnable() {
        @Override
        public void run() {
            leftDialState=0;
            if(rightDialState==0) {
                viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
            }
            sendRollerEvent(1,0);
        }
    };
    /**
     * Mirror of leftDialRunnable for the right dial, sending the stop event (0, 0).
     */
    public Runnable rightDialRunnable=new Runnable() {
        @Override
        public void run() {
            rightDialState=0;
            if(leftDialState==0) {
                viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
            }
            sendRollerEvent(0,0);
        }
    };
    /**
     * Holds the last low-nibble state (0 to 6) or marker (7 to 9) acted on from the motor-error
     * word, so repeats of the same report are ignored. It starts at -1, so the first report always
     * runs.
     */
    public int rollerStatus = -1;//1M缠绕状态
    public boolean isRollerDown = false;//是否落线
    /**
     * Written both from each status record and by handleRollerState. The motor-error branches
     * compare it with 1 and 2.
     */
    public int rollerStatusCode=-1;
    /**
     * True while a lens-up or lens-out notice is on screen. It makes sure each notice is posted
     * once and removed once.
     */
    public boolean isLensMessageShown=false;
    @Inject
    public CenterLinkPresenter centerLinkPresenter;
    public int rollerMode=0;
    /**
     * Volatile because the retry thread in pollCameraFeatures reads it after onDestroy sets it on
     * another thread.
     */
    private volatile boolean destroyed = false;

    public F1ControlRockerViewModel(F1ControlViewModel viewModel) {
        super(viewModel);
        App.getInstance().centerLinkConnected.observeForever(droneStateObserver);
        // Injection must run before eventBus.register and pollCameraFeatures, because both use
        // injected fields that are null until then.
        F1ControlRockerViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        if(droneManager!=null) {
            // The vehicle is read only once, here. If droneManager was null at this point,
            // flightControl stays null, and every flight method returns early.
            flightControl = droneManager.getVehicle();
        }
        pollCameraFeatures();
    }

    /**
     * Returns true only when the manager exists and is connected, the vehicle was obtained and the
     * vehicle reports ready.
     */
    public boolean isRollerEnabled(){
        if(droneManager==null || flightControl==null || !droneManager.isConnected()) {
            return false;
        }
        return flightControl.isReady();
    }

    /**
     * Applies a dead zone from the on-screen joystick's static position. An axis whose offset from
     * centre is strictly less than the radius sends 0.0. For example, centre Y 100, position Y 130
     * and radius 40 give 30 < 40, so parameter 2 gets 0.0. Otherwise parameter 2 gets the negated
     * roll and parameter 3 the pitch.
     */
    public void sendPitchRoll(float pitch, float roll) {
        if(droneManager==null || flightControl==null || !droneManager.isConnected()) {
            return;
        }
        Logger.d("F1ControlActivity.joystickPosY: " + Math.abs(F1ControlActivity.joystickPosY - F1ControlActivity.joystickCenterY) + " \tF1ControlActivity.joystickCenterY: " + Math.abs(F1ControlActivity.joystickPosX - F1ControlActivity.joystickCenterX) + " \tF1ControlActivity.joystickRadius " + F1ControlActivity.joystickRadius + " \tF1ControlActivity.joystickDirection  " + F1ControlActivity.joystickDirection);
        if (Math.abs(F1ControlActivity.joystickPosY - F1ControlActivity.joystickCenterY) < F1ControlActivity.joystickRadius) {
            flightControl.setDoubleParam(2, 0.0);
        } else {
            flightControl.setDoubleParam(2, -roll);
        }
        if (Math.abs(F1ControlActivity.joystickPosX - F1ControlActivity.joystickCenterX) < F1ControlActivity.joystickRadius) {
            flightControl.setDoubleParam(3, 0.0);
        } else {
            flightControl.setDoubleParam(3, pitch);
        }
    }

    /**
     * Sends the yaw to vehicle parameter 4 when connected, with no dead zone.
     */
    public void sendYaw(float yaw,float pitch) {
        if(droneManager==null || flightControl==null || !droneManager.isConnected()) {
            return;
        }
        flightControl.setDoubleParam(4, yaw);
    }



    /**
     * Works as a toggle. If the status bean does not show roller status 2, it asks the station to
     * start mode 2. If it does, it stops the roller. Requests are refused during the three
     * return-home task states and while cameraStabilityFlag is set. The UI flags change only in
     * the success callbacks.
     */
    public void toggleLensOut(){
        if(viewModel.rockerViewModel.droneState.get()==null){
            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
            return;
        }
        if(droneState.get().getTaskStatus()== MissionState.RTL_START.getCode()
           || droneState.get().getTaskStatus()== MissionState.RTL_SETMODE.getCode()
           || droneState.get().getTaskStatus()== MissionState.RTL_ROLL_WIRE.getCode()){
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_f1_not_lens_return);
            return;
        }

        if(viewModel.cameraStabilityFlag){
            ToastUtils.getInstance().showCustomRes(R.string.more_features_camera_stability);
            return;
        }
        if(droneState.get().getRollerStatus()!=2) {
            cameraController.setRollOn(true, 2, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    isUnwinding.set(false);
                    isLensBottom.set(true);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }else{
            // Stopping also posts MSG_DELET_RIGHT to remove the right-side notice and clears all
            // three lens flags.
            cameraController.setRoll(false, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                    isUnwinding.set(false);
                    isLensBottom.set(false);
                    isStopped.set(false);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }
    }

    public final Observer<Boolean> droneStateObserver
            = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isConnected) {
            // Mirrors the app-wide connection LiveData. It is registered with observeForever, so
            // it stays active until onDestroy removes it.
            isRollerReady.set(isConnected);
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering from the bus and the LiveData, and setting destroyed, stops later events
        // and feature retries from touching this object.
        super.onDestroy();
        destroyed = true;
        eventBus.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(droneStateObserver);
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(String msg) {
        // Every String posted on the bus reaches this handler, and any value other than "advanced"
        // clears isAdvanced.
        if("advanced".equals(msg)){
            isAdvanced.set(true);
        }else{
            isAdvanced.set(false);
        }
    }

    /**
     * The first argument is the command. A second argument is forwarded only for commands 1, 2 and
     * 3, and every other command sends data 0. For example, (2, 5) sends (2, 5) and (4, 5) sends
     * (4, 0). A null or empty argument list sends nothing, and arguments after the second are
     * ignored.
     */
    public void sendRollerCommand(int...args){
        if(args==null||args.length<1)
            return;
        int command=args[0];
        int data=0;
        if(command==1||command==2||command==3){
            if(args.length>1)
                data=args[1];
        }
        centerLinkPresenter.sendControlCommand(command,data);
    }



    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void revDroneEvent(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.state":
                // When the drone reports enabled, the vehicle is stopped first. After that,
                // rollerCompleteEvent and isFlying follow the reported state unless one of the
                // three AppConfig disable flags forces them to false.
                ToggleState state = (ToggleState) event.getPayload();
                if (state.isEnabled()) {
                    if (flightControl != null) {
                        flightControl.stop();
                    }
                }
                if(AppConfig.isControlDisabled || AppConfig.isRovSelected || AppConfig.isHandleEnabled) {
                    rollerCompleteEvent.postValue(false);
                    isFlying.set(false);
                }else {
                    rollerCompleteEvent.postValue(state.isEnabled());
                    isFlying.set(state.isEnabled());
                }
                break;
            case "com.evmedor.seltalio.data.onmotionevent.onmotion.event":
                // Motion input is dropped unless motion control is enabled in AppConfig. It sets
                // isMotionControlActive, which nothing here clears. The left stick's X and Y go to
                // sendPitchRoll as pitch and roll, and the right stick goes to sendYaw.
                if (!AppConfig.isMotionControlEnabled)
                    return;
                if (flightControl != null && flightControl.isReady()) {
                    AppConfig.isMotionControlActive=true;
                    MotionEvent2 event2 = (MotionEvent2) event.getPayload();
                    sendPitchRoll(event2.getLeftX(),event2.getLeftY());
                    sendYaw(event2.getRightX(),event2.getRightY());
                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.leftdial.light":
                // Re-arming the runnable on every event keeps the dial active. The stop event is
                // sent only 500 ms after the last event.
                leftHandler.removeCallbacks(leftDialRunnable);
                leftHandler.postDelayed(leftDialRunnable,500);
                // Only the first event after both dials are idle halves the brightness. For
                // example, 80 becomes 40. Later events leave it alone until the runnables re-apply
                // it.
                if(rightDialState==0&&leftDialState==0) {
                    int mid = viewModel.operationViewModel.brightness.get() / 2;
                    viewModel.operationViewModel.setBrightness(mid);//中间点距离
                }
                Log.d("手柄测试","left:"+event.getPayload());
                // A negative payload maps to left state 2, and zero or positive maps to state 1. A
                // winder event goes out only when the direction changes, not on every tick.
                if((Integer)event.getPayload()<0) {
                    if(leftDialState!=2) {
                        leftDialState=2;
                        sendRollerEvent(1, 2);
                    }

                }else{
                    if(leftDialState!=1) {
                        leftDialState=1;
                        sendRollerEvent(1,1);
                    }

                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.rightdial.angle":
                Log.d("手柄测试","right:"+event.getPayload());
                // The right dial's runnable is scheduled on leftHandler, and is cancelled on the
                // same handler, so the two calls stay paired.
                leftHandler.removeCallbacks(rightDialRunnable);
                leftHandler.postDelayed(rightDialRunnable,500);
                if(rightDialState==0&&leftDialState==0){
                    int mid=viewModel.operationViewModel.brightness.get()/2;
                    viewModel.operationViewModel.setBrightness(mid);//中间点距离
                }
                // The right dial's mapping is the reverse of the left's. A negative payload gives
                // state 1 and event (0, 1), and zero or positive gives state 2 and event (0, 2).
                if((Integer)event.getPayload()<0) {
                    if(rightDialState!=1) {
                        rightDialState=1;
                        sendRollerEvent(0,1);
                    }

                }else{
                    if(rightDialState!=2) {
                        rightDialState=2;
                        sendRollerEvent(0,2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void revMessageEventOnUIThread(RecordBean bean) {
        switch (bean.getType()) {
            case 33:
                // Type 33 refreshes from the station's connected-device bean. It stores the
                // motor-error word in the global AppConfig.MODE_FOUR_ALT before publishing the
                // bean.
                CameraStatusBean2 status=cameraController.getConnectedDevice();;
                if(status==null){
                    return;
                }
                AppConfig.MODE_FOUR_ALT = status.getMotorErr();

                rollerStatusCode=status.getRollerStatus();
                droneState.set(status);
                droneStateEvent.postValue(status);
                // This block runs only when a vehicle was obtained at construction. Any of the
                // three AppConfig disable flags forces the flying state off and also resets the
                // joystick.
                if(flightControl!=null) {
                    if(AppConfig.isControlDisabled || AppConfig.isRovSelected || AppConfig.isHandleEnabled) {
                        rollerCompleteEvent.postValue(false);
                        isFlying.set(false);
                        F1ControlActivity.resetJoystickState();
                    }else{
                        rollerCompleteEvent.postValue(flightControl.isReady());
                        isFlying.set(flightControl.isReady());
                    }
                }
                // Roller status 1 or 2 posts its notice only if no notice is showing. So going
                // straight from 1 to 2 keeps the first notice. Any other status removes the notice
                // and re-arms the flag.
                if(status.getRollerStatus()==1){
                    if(!isLensMessageShown){
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT,R.mipmap.ic_pop_mg_camera_t_img, viewModel.getContext().getString(R.string.tv_control_msg_lens_up),0));
                    }
                    isLensMessageShown=true;
                }else if(status.getRollerStatus()==2){
                    if(!isLensMessageShown){
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT,R.mipmap.ic_pop_mg_camera_t_img, viewModel.getContext().getString(R.string.tv_control_msg_lens_out),0));
                    }
                    isLensMessageShown=true;
                }else{
                    if(isLensMessageShown){
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                    }
                    isLensMessageShown=false;
                }
                // Roller status bits: the low nibble is the state, bits 6 and 7 are fault flags
                if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 0) {
                    if (rollerStatus != 0) {
                        rollerStatus = 0;
                        isRollerDown = false;
                        viewModel.cameraStabilityFlag=false;
                    } else
                        return;
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 1) {
                    if (rollerStatus != 1) {
                        rollerStatus = 1;
                        AppLogger.write("1M放心打印"," roller_status "+rollerStatusCode+" isAutoPayOff "+ F1ControlActivity.isAutoPayOff);
                        // rollerStatus is already recorded as 1. So when the station reports
                        // roller status 2, the lens-top notice is skipped, and it is not posted
                        // later while the nibble stays 1.
                        if(rollerStatusCode==2) {
                            break;
                        }
                        viewModel.cameraStabilityFlag=false;
                        isRollerDown = false;
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_t_img, viewModel.getContext().getString(R.string.tv_control_msg_lens_top)));
                        Logger.d(" 1M放线状态 收线到顶消息通知   & 0x0f == 1 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                    } else {
                        return;
                    }
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 2) {
                    if (rollerStatus != 2) {
                        rollerStatus = 2;
                        AppLogger.write("1M放心打印"," roller_status "+rollerStatusCode+" isAutoPayOff "+ F1ControlActivity.isAutoPayOff);
                        // The lens-bottom notice is likewise skipped for good at this state when
                        // the station reports roller status 1 or automatic pay-off is on.
                        if(rollerStatusCode==1) {
                            break;
                        }
                        if(F1ControlActivity.isAutoPayOff){
                            break;
                        }
                        viewModel.cameraStabilityFlag=false;
                        isRollerDown = true;
                        eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_RIGHT, R.mipmap.ic_pop_mg_camera_d_img, viewModel.getContext().getString(R.string.tv_control_msg_lens_buttom)));
                        Logger.d(" 1M放线状态 放线到底消息通知   & 0x0f == 2 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                    } else {
                        return;
                    }

                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 3) {
                    if (rollerStatus != 3) {
                        rollerStatus = 3;
                        viewModel.cameraStabilityFlag=false;
                        isRollerDown = false;
                        ToastUtils.getInstance().showCustomRes(R.string.motor_err_wrie_wrap);
                        Logger.d(" 1M放线状态 异常扎线消息通知   & 0x0f == 3 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                    } else {
                        return;
                    }

                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 4) {
                    if (rollerStatus != 4) {
                        // Nibble 4 is the one low-nibble state that sets cameraStabilityFlag,
                        // which then makes toggleLensOut refuse until another state clears it.
                        viewModel.cameraStabilityFlag=true;
                        rollerStatus = 4;
                        Logger.d(" 1M放线状态 1M放过线了消息通知   & 0x0f == 4 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
                    } else {
                        return;
                    }

                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 5) {
                    if (rollerStatus != 5) {
                        rollerStatus = 5;
                        ToastUtils.getInstance().showCustomRes(R.string.pay_off_run_out);
                    } else {
                        return;
                    }
                } else if ((AppConfig.MODE_FOUR_ALT & 0x0f) == 6) {
                    if (rollerStatus != 6) {
                        rollerStatus = 6;
                        ToastUtils.getInstance().showCustomRes(R.string.pay_off_stuck);
                    } else {
                        return;
                    }

                } else if (((AppConfig.MODE_FOUR_ALT >> 6) & 0x01) == 1) {
                    if (rollerStatus != 7) {
                        rollerStatus = 7;
                        viewModel.cameraStabilityFlag=false;
                        rollerStatus = -1;
                        isRollerDown = false;
                        Logger.d(" 1M放线状态 霍尔传感器异常消息通知  >>6 & 0x01 " + ((AppConfig.MODE_FOUR_ALT >> 6) & 0x01));
                    } else {
                        return;
                    }

                } else if (((AppConfig.MODE_FOUR_ALT >> 7) & 0x01) == 1) {
                    if (rollerStatus != 8) {
                        rollerStatus = 8;
                        isRollerDown = false;
                        viewModel.cameraStabilityFlag=false;
                        rollerStatus = -1;
                        Logger.d(" 1M放线状态 电机堵转消息通知  >>7 & 0x01 " + ((AppConfig.MODE_FOUR_ALT >> 7) & 0x01));
                    } else {
                        return;
                    }

                } else if (((AppConfig.MODE_FOUR_ALT >> 8) & 0x0f) == 5) {
                    if (rollerStatus != 9) {
                        rollerStatus = 9;
                        viewModel.cameraStabilityFlag=true;
                        Logger.d(" 1M放线状态 1M放线状态消息通知  >>8 & 0x0f " + ((AppConfig.MODE_FOUR_ALT >> 8) & 0x0f));
                        rollerStatus = -1;
                    } else {
                        return;
                    }
                }
                break;
            case 40:
                // Type 40 only asks the parent view model to resume.
                viewModel.onResume();
                break;
        }
    }

    /**
     * Records the code for the status handler and updates the winding flags. State 0 clears every
     * flag and marks the roller idle. States 1 and 2 change the lens flags only when
     * AppConfig.isRollerIdle is false, and nothing here sets it false. Other values only store the
     * code.
     */
    public void handleRollerState(int roller_state){
        this.rollerStatusCode=roller_state;
        switch(roller_state){
            case 0:
                isWindingState.set(false);
                isUnwindingState.set(false);
                isUnwinding.set(false);
                isLensBottom.set(false);
                isStopped.set(false);
                AppConfig.isRollerIdle=true;
                break;
            case 1:
                Logger.d("绕线------->收线"+" state"+roller_state);
                isWindingState.set(true);
                isUnwindingState.set(false);
                if(!AppConfig.isRollerIdle) {
                    isUnwinding.set(true);
                    isLensBottom.set(false);
                    isStopped.set(true);
                }
                break;
            case 2:
                Logger.d("绕线------->放线"+" state"+roller_state);
                isWindingState.set(false);
                isUnwindingState.set(true);
                if(!AppConfig.isRollerIdle) {
                    isUnwinding.set(false);
                    isLensBottom.set(true);
                    isStopped.set(true);
                }
                break;
        }

    }

    /**
     * Same toggle as toggleLensOut, using mode 1 and roller status 1, with no stability check. On
     * success it also copies the bean's cable speed into rollerProgress.
     */
    public void toggleLensIn() {
        if(droneState.get()==null){
            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
            return;
        }
        if(droneState.get().getTaskStatus()== MissionState.RTL_START.getCode()
                || droneState.get().getTaskStatus()== MissionState.RTL_SETMODE.getCode()
                || droneState.get().getTaskStatus()== MissionState.RTL_ROLL_WIRE.getCode()){
            ToastUtils.getInstance().showCustomRes(R.string.tv_control_f1_not_lens_return);
            return;
        }
        if(droneState.get().getRollerStatus()!=1) {
            cameraController.setRollOn(true, 1, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    isUnwinding.set(true);
                    isLensBottom.set(false);
                    rollerProgress.set(droneState.get().getCableSpeed());
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }else{
            cameraController.setRoll(false, new StationManager.ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_DELET_RIGHT));
                    isUnwinding.set(false);
                    isLensBottom.set(false);
                    isStopped.set(false);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                }
            });
        }
    }

    /**
     * Fetches the camera features, retrying every 500 ms on failure, and marks rotation as supported when reported.
     */
    public void pollCameraFeatures() {
        // Called once from the constructor. A success with a null bean or without rotation ends
        // polling and leaves isRotating unchanged.
        cameraController.fetchCameraFeatures(new StationManager.ResultCallback<F1CameraFeaturesBean>() {
            @Override
            public void onSuccess(F1CameraFeaturesBean bean) {
                if (bean != null && bean.isRotation()) {
                    isRotating.set(true);
                }
            }

            @Override
            public void onError(String error) {
                // Retries have no limit until onDestroy, and each one runs on a new thread; an
                // interrupted sleep still retries. isRotating is never set back to false.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {

                        }
                        if (!destroyed) {
                            pollCameraFeatures();
                        }
                    }
                }).start();
            }
        });
    }

    public void setRollerEnabled(boolean enable){
        // Forwards the flag to centerLinkPresenter as a sync message, with no connection check
        // here.
        centerLinkPresenter.sendSyncMessage(enable);
    }

    public void sendRollerEvent(int data1,int data2){
        // In this class data1 is 1 for the left dial and 0 for the right dial. data2 is 0 for stop
        // or 1 and 2 for direction.
        centerLinkPresenter.sendWinderCommand(data1,data2);
    }

}
