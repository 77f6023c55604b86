/*
 * Lists the calibration actions and starts them against the connected drone. The compass and
 * accelerometer entries switch pages of the static parent CalibrationFragment. The depth and level
 * entries need a connected drone that is not ready; they show a loading dialog and start work
 * whose outcome arrives later as a labelled TaggedValue on the injected EventBus. revBaseEvent
 * runs on the main thread, closes the dialog and shows a snackbar for each outcome.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.sensor.SensorValueActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.SettingItemView;

import app.poll.NoOpCallback;
import app.config3.AppConfig;
import app.control.ControlRequester;
import dialog.LoadingDialog;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.model.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.parameter.DroneParameter;

public class CalibrationListFragment extends BaseFragment {
    /**
     * Shared by all instances and overwritten by each newInstance call, so clicks go to the most
     * recently created parent.
     */
    public static CalibrationFragment parentFragment;
    /**
     * Parameter name that the depth check writes, sends and reads back.
     */
    public static final String BASE_RESET_KEY = "GND_BASE_RESET";
    @BindView(R.id.siv_zhinanzhen)
    SettingItemView sivCompass; // 指南针校准

    @Inject
    public DroneManager droneManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public ControlRequester settingsStore;

    public Unbinder unbinder;
    /**
     * Created in initView; showDialog and dismissDialog check for null because of that.
     */
    public LoadingDialog progressDialog;

    public CalibrationListFragment() {
        // Must run before register below, because eventBus is an injected field and stays null
        // until injection.
        CalibrationComponentImpl.builder().module(App.getAppComponent())
                .build().inject(this);
        // Registered here and again in initView when the view is recreated, and unregistered in
        // onDestroyView, so events that arrive after the view is destroyed are not received.
        eventBus.register(this);
    }

    public static CalibrationListFragment newInstance(CalibrationFragment parent) {
        parentFragment = parent;
        return new CalibrationListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calibration_list;
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this,rootView);
        // Registers again when the view is recreated after onDestroyView unregistered; the check
        // avoids a double registration.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setMessage(R.string.please_wait);
        // The compass entry is shown only when AppConfig reports GPS support.
        if (AppConfig.isGpsSupported){
            sivCompass.setVisibility(View.VISIBLE);
        }else{
            sivCompass.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.siv_zhinanzhen, R.id.siv_jiasuduji, R.id.siv_shendu,R.id.siv_shuiping,  R.id.siv_changanqi})
    public void onViewClicked(View view) {
        // Every click is ignored until newInstance has set a parent.
        if (parentFragment == null) return;
        DroneDevice droneDevice = droneManager.getVehicle();
        switch (view.getId()) {
            case R.id.siv_zhinanzhen://指南针
                parentFragment.showPage(2);
                break;
            case R.id.siv_jiasuduji://加速度计
                parentFragment.showPage(1);
                break;
            case R.id.siv_shendu://深度校准
                // Depth and level calibration use the same gate: no vehicle shows a connect
                // prompt, a ready vehicle asks the user to turn it off first, and otherwise the
                // action starts.
                if (droneDevice==null){
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                }else if(droneDevice.isReady()){
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                }else {
                 startParamCheck();
                }
                break;
            case R.id.siv_changanqi:
                openActivity(SensorValueActivity.class);
            break;

            case R.id.siv_shuiping://水平校准
                if (droneDevice==null){
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                }else if(droneDevice.isReady()){
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                }else {
                    startLevelCalibration();
                }
                break;


            default:
                break;
        }
    }

    /**
     * 参数检测
     */
    public final void startParamCheck() {
        // Does nothing unless a vehicle exists and the manager reports a connection; the
        // param.check event handler closes the dialog opened here.
        DroneCallbacks.Drone droneDevice = droneManager.getVehicle();
        if (droneDevice != null && droneManager.isConnected()) {
            showDialog();
            // The first character of the firmware name must be a decimal digit, or parseInt
            // throws. A name starting with '2' gives 2 and takes the reset path; '3' or higher
            // takes the callback path.
            int firstLetter = Integer.parseInt(String.valueOf( droneDevice.getFirmwareName().charAt(0)));
            if (firstLetter < 3) {
                // Sets the reset parameter to 1.0, then sends its name as text; nothing here waits
                // for a result.
                DroneParameter droneParameter = new DroneParameter(BASE_RESET_KEY, 1.0, 2);
                droneDevice.setParameter(droneParameter);
                droneDevice.sendText(BASE_RESET_KEY);
                // After 2000 ms the timer posts a param.check event with no payload and cancels
                // itself so its thread ends; the handler then reads the parameter back to judge
                // success.
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.param.check"));
                        timer.cancel();
                    }
                };
                timer.schedule(timerTask, 2000);
            } else {
                // Callback path: progress and cancel both report "error" and success reports
                // "success", all as the payload of the same param.check label.
                droneDevice.registerCallback(new NoOpCallback() {
                    @Override
                    public void onProgress(int error) {
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.param.check", "error"));
                    }

                    @Override
                    public void onCancel() {
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.param.check", "error"));

                    }

                    @Override
                    public void onSuccess() {
                        eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.param.check", "success"));

                    }
                });
            }

        }

    }

    public final void dismissDialog() {
        // Guarded because the dialog is created in initView and may not be showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 水平校准
     */
    public final void startLevelCalibration() {
        DroneCallbacks.Drone droneDevice = droneManager.getVehicle();
        // Proceeds only when connected and the vehicle is not ready. Each callback outcome gets
        // its own label: progress maps to failed, cancel to timeout and success to done.
        if (droneManager.isConnected() && !droneDevice.isReady()) {
            showDialog();
            droneDevice.startCalibration(new NoOpCallback() {
                @Override
                public void onProgress(int error) {
                    eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed"));
                }

                @Override
                public void onCancel() {
                    eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout"));
                }

                @Override
                public void onSuccess() {
                    eventBus.post(new TaggedValue("com.evmedor.seltalio.date.droneManager.calibration.level.cal.done"));
                }
            });
        }

    }



    /**
     * 检测深度校准结果
     */
    public boolean isBaseResetDone() {
        DroneCallbacks.Drone droneDevice = droneManager.getVehicle();
        // Example: a reset parameter read back as 1.0 gives true; a value of 0, a missing
        // parameter or a disconnected manager gives false.
        if (!droneManager.isConnected()) {
            return false;
        }
        DroneParameter droneParameter = droneDevice.getParameter(BASE_RESET_KEY);
        return droneParameter != null && droneParameter.getValue()> 0.f;
    }

    public final void showDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and unregistering stops event delivery; initView
        // registers again for a new view.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    public final void openActivity(Class activityClass) {
        Intent i = new Intent(getActivity(), activityClass);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revBaseEvent(TaggedValue<?> event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.param.check":
                dismissDialog();
                DroneCallbacks.Drone droneDevice = droneManager.getVehicle();
                // If the vehicle has disconnected or become ready in the meantime, the dialog
                // closes with no message.
                if (droneManager.isConnected() && !droneDevice.isReady()) {
                    int firstLetter = Integer.parseInt(String.valueOf(droneDevice.getFirmwareName().charAt(0)));
                    // Same firmware split as startParamCheck: the reset path judges by the
                    // parameter read back, because its timer event carries no payload.
                    if (firstLetter < 3) {
                        if (isBaseResetDone()) {
                            AppUtils.showSnackbar(getString(R.string.all_cal_success));
                        } else {
                            AppUtils.showSnackbar(getString(R.string.depth_cal_failed));
                        }


                    } else {
                        // Callback path: the payload must be a String; "error" means failure and
                        // any other value means success.
                        String result = (String) event.getPayload();
                        if (result.equals("error")) {
                            AppUtils.showSnackbar(getString(R.string.depth_cal_failed));
                        } else {
                            AppUtils.showSnackbar(getString(R.string.all_cal_success));
                        }

                    }

                }
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done":
                dismissDialog();
                AppUtils.showSnackbar(getString(R.string.all_cal_success));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed":
                dismissDialog();
                AppUtils.showSnackbar(getString(R.string.level_cal_failed));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout":
                dismissDialog();
                AppUtils.showSnackbar(getString(R.string.level_cal_timeout));
                break;
            default:
                break;
        }
    }
}
