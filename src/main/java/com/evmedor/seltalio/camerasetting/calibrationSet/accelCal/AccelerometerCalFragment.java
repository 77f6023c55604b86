/*
 * Runs the accelerometer calibration screen. The constructor injects the bus, the manager and the
 * settings. initView binds the views, registers on the event bus and takes the vehicle. A tap on
 * the step button clears the detection flags and installs a progress callback on the vehicle.
 * Status strings then arrive as bus events, and handleCalibrationStatus turns them into steps,
 * flags, images and dialogs. mCurrentStep, the six flags, the button state and the shared dialog
 * field link these paths, and lifecycle callbacks reset them.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camerasetting.calibrationSet.CalibrationFragment;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppSettings;
import app.control.ControlRequester;
import app.drone.core.DroneManager;
import app.drone.core.DroneCallbacks.Drone;
import app.model.TaggedValue;
import app.poll.NoOpCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class AccelerometerCalFragment extends BaseFragment {
    /**
     * The success and failure dialogs share this field. It is non-null while either is showing, so
     * at most one of them is up at a time.
     */
    public    AlertDialog                    dialog;
    public    Unbinder                       unbinder;
    @BindView(R.id.buttonStep)
    Button                                   mBtnStep;                                                                                           // 进行下一步的按钮
    @BindView(R.id.iv_show_status)
    ImageView                                iv_show_status;
    @BindView(R.id.tv_cur_status)
    TextView                                 tv_cur_status;                                                                                      // 当前状态
    @BindView(R.id.accelerometercal_rl)
    RelativeLayout accelerometercalRl;
    @Inject
    public EventBus            droneManager;                                                                                       // 事件总线控件
    @Inject
    public DroneManager                      calibrationManager;
    @Inject
    public ControlRequester                         settings;                                                                                      
    /**
     * handleCalibrationStatus sets these six flags and checks the one before each.
     * resetDetectionFlags clears them in initView and on each step-button tap.
     */
    public boolean    levelDetected     = false;                                                                                            // 检测到次数状态 水平放置
    public boolean    leftDetected      = false;                                                                                            // 检测到次数状态 左侧放置
    public boolean    rightDetected     = false;                                                                                            // 检测到次数状态 右侧放置
    public boolean    noseDownDetected  = false;                                                                                            // 检测到次数状态 机头朝 下
    public boolean    noseUpDetected    = false;                                                                                            // 检测到次数状态 机头朝 上
    public boolean    backDetected      = false;                                                                                            // 检测到次数状态 机头朝 后
    /**
     * Step values are 0 when idle, 1 after "Initialising APM", 2 to 7 as each orientation is
     * detected, and 8 after success. onStop, a disconnect and resetCalibrationIfReady set it back
     * to 0.
     */
    public int        mCurrentStep      = 0;
    
    /**
     * The vehicle comes from calibrationManager.getVehicle() and is fetched again wherever it is
     * still null.
     */
    public Drone     mCalibrator;
    
    /**
     * The field is static, so each newInstance call overwrites it for every instance and the
     * latest argument wins.
     */
    public static CalibrationFragment calibrationFragment;
    
    public AccelerometerCalFragment() {
        // Injection runs in the constructor, so the bus, the manager and the settings are set
        // before any lifecycle callback such as initView uses them.
        AccelerometerCalComponentImpl.builder().module(App.getAppComponent()).build().inject(this);
    }
    
    public static AccelerometerCalFragment newInstance(CalibrationFragment cF) {
        calibrationFragment = cF;
        return new AccelerometerCalFragment();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_accelerometercal;
    }
    
    @Override
    public void initView(View view) {
        // Binding must come before any use of mBtnStep, tv_cur_status or iv_show_status below. The
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        resetDetectionFlags();
        // Model value 101 gets a black background; for other values the layout's own background is
        // kept.
        if (AppSettings.getLastConnectModel() == 101) {
            accelerometercalRl.setBackgroundResource(R.color.black);
        }
        // Registering here lets onEventMainThread receive calibration and connection events.
        // onDestroy undoes it.
        droneManager.register(this);
        mCalibrator = calibrationManager.getVehicle();
        // The step button starts enabled only when the manager reports a connection. Otherwise a
        // toast asks the user to check the connection.
        if (calibrationManager.isConnected()) {
            mBtnStep.setEnabled(true);
        } else {
            mBtnStep.setEnabled(false);
            ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
        }

        // Model value 100 uses the plain drawables and every other value uses the f1_ variants.
        // Each image choice in this class follows the same rule.
        if (AppSettings.getLastConnectModel() == 100) {
            iv_show_status.setImageResource(R.drawable.level);
        } else {
            iv_show_status.setImageResource(R.drawable.f1_level);
        }
        refreshStatusIcon();
        
    }

    public void refreshStatusIcon() { }

    // Each detected orientation must follow the previous one, otherwise the calibration fails
    private void handleCalibrationStatus(String tagged) {
        // Example: "detected left" arrives while levelDetected is false. leftDetected is set,
        // mCurrentStep becomes 3, handleCalibrationFailure(2) is called and the method returns.
        // The flags stay as they are until the next tap clears them. Strings not listed fall to
        // default and change nothing.
        switch (tagged) {
            case "Initialising APM":
                mCurrentStep = 1;
                break;
            case "detected level":
                levelDetected = true;
                mCurrentStep = 2;
                break;
            case "detected left":
                leftDetected = true;
                mCurrentStep = 3;
                if (!levelDetected) {
                    handleCalibrationFailure(mCurrentStep - 1);
                    return;
                }
                break;
            case "detected right":
                rightDetected = true;
                mCurrentStep = 4;
                if (!leftDetected) {
                    handleCalibrationFailure(mCurrentStep - 1);
                    return;
                }
                break;
            case "detected nose down":
                noseDownDetected = true;
                mCurrentStep = 5;
                if (!rightDetected) {
                    handleCalibrationFailure(mCurrentStep - 1);
                }
                break;
            case "detected nose up":
                noseUpDetected = true;
                mCurrentStep = 6;
                if (!noseDownDetected) {
                    handleCalibrationFailure(mCurrentStep - 1);
                    return;
                }
                break;
            case "detected back":
                backDetected = true;
                mCurrentStep = 7;
                if (!noseUpDetected) {
                    handleCalibrationFailure(mCurrentStep - 1);
                    return;
                }
                break;
            case "Calibration successful":
                // On success the button is enabled again, the picture goes back to the level pose,
                // the text is cleared, and the shared SensorCalibrationManager status value is set
                // to 1 before the success dialog opens.
                mBtnStep.setEnabled(true);
                mCurrentStep = 8;
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.level);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_level);
                }
                refreshStatusIcon();
                tv_cur_status.setText("");
                SensorCalibrationManager.getInstance().statusValue.setValue(1);
                showCalibrationSuccessDialog();
                break;
            case "Calibration FAILED":
                // This passes the step already reached, whereas the out-of-order cases pass one
                // less.
                handleCalibrationFailure(mCurrentStep);
                break;
            // "Pending:" strings only change the prompt text and picture; they leave mCurrentStep
            // and the flags unchanged.
            case "Pending: level":
                tv_cur_status.setText(R.string.level);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.level);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_level);
                }
                refreshStatusIcon();
                break;
            case "Pending: back":
                // The back pose uses the flip prompt text.
                tv_cur_status.setText(R.string.flip);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.back);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_back);
                }
                refreshStatusIcon();
                break;
            case "Pending: left":
                tv_cur_status.setText(R.string.left);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.left);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_left);
                }
                refreshStatusIcon();
                break;
            case "Pending: right":
                tv_cur_status.setText(R.string.right);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.right);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_right);
                }
                refreshStatusIcon();
                break;
            case "Pending: nose up":
                tv_cur_status.setText(R.string.up);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.up);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_up);
                }
                refreshStatusIcon();
                break;
            case "Pending: nose down":
                tv_cur_status.setText(R.string.down);
                if (AppSettings.getLastConnectModel() == 100) {
                    iv_show_status.setImageResource(R.drawable.down);
                } else {
                    iv_show_status.setImageResource(R.drawable.f1_down);
                }
                refreshStatusIcon();
                break;
            default:
                break;
        }
    }
    
    /**
     * Shows the failure text and dialog and enables the button again so the user can start over.
     * mCurrentStep and the flags keep their values until the next run.
     */
    private void handleCalibrationFailure(int currentStep) {
        tv_cur_status.setText(R.string.cal_failed);
        
        showCalibrationFailedDialog();
        
        mBtnStep.setEnabled(true);
    }
    
    /**
     * Called on a disconnect event and from onStop. The button then stays disabled until
     * resetCalibrationIfReady, success, failure, a start error or onHiddenChanged enables it
     * again.
     */
    private void onDroneDisconnected() {
        mBtnStep.setEnabled(false);
        resetCalibrationStep();
    }
    
    /**
     * Called from onStart and from a connect event while idle. When isCalibratorReady() is false
     * it does nothing, so the button and the step keep their state.
     */
    private void resetCalibrationIfReady() {
        if (isCalibratorReady()) {
            mBtnStep.setEnabled(true);
            resetCalibrationStep();
        }
    }
    
    /**
     * True only when a vehicle exists, the manager reports a connection and the vehicle's
     * isReady() is false. When isReady() is true, onStepButtonClick refuses to start.
     */
    public boolean isCalibratorReady() {
        if (mCalibrator == null)
            mCalibrator = calibrationManager.getVehicle();
        if (mCalibrator == null)
            return false;
        
        return calibrationManager.isConnected() && !mCalibrator.isReady();
    }
    
    /**
     * Runs from the onProgress callback that startCalibration installs. It enables the button that
     * onStepButtonClick disabled and shows the error in a snackbar.
     */
    public void onCalibrationStartError() {
        mBtnStep.setEnabled(true);
        AppUtils.showSnackbar(getString(R.string.imu_calibration_start_error));
    }
    
    private void resetCalibrationStep() {
        mCurrentStep = 0;
    }
    
    public void resetDetectionFlags() {
        levelDetected = false;
        leftDetected = false;
        rightDetected = false;
        noseDownDetected = false;
        noseUpDetected = false;
        backDetected = false;
    }
    
    /**
     * All six flags are cleared before starting, so detections left from an earlier run cannot
     * pass the order checks of the new one.
     */
    private void beginStep(int step) {
        resetDetectionFlags();
        startCalibration();
    }
    
    private void showCalibrationFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(R.string.cal_failed)
                .setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        dialog = null;
                    }
                });
        
        // If another dialog is still open, this builder is dropped and nothing new shows. The
        // field is cleared only by the confirm button, because the dialog cannot be cancelled.
        if (dialog == null) {
            dialog = builder.create();
            
            dialog.show();
        }
    }
    
    private void showCalibrationSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(R.string.all_cal_success)
                .setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        dialog = null;
                    }
                });
        
        // For the same reason, the success dialog is skipped while a failure dialog is still open.
        if (dialog == null) {
            dialog = builder.create();
            
            dialog.show();
        }
    }
    
    /**
     * Installs on the vehicle a NoOpCallback whose onProgress reports a start error, but only when
     * isCalibratorReady() holds. With no vehicle available it returns at once.
     */
    public void startCalibration() {
        if (mCalibrator == null)
            mCalibrator = calibrationManager.getVehicle();
        
        if (mCalibrator == null)
            return;
        
        if (isCalibratorReady()) {
            mCalibrator.setCallback(new NoOpCallback() {
                @Override
                public void onProgress(int error) {
                    onCalibrationStartError();
                }
            });
        }
    }
    
    @OnClick(R.id.buttonStep)
    public void onStepButtonClick(View v) {
        if (mCalibrator == null)
            mCalibrator = calibrationManager.getVehicle();
        if (mCalibrator == null) {
            ToastUtils.getInstance().showCustomRes(R.string.error_occurred);
            return;
        }
        // A vehicle whose isReady() is true blocks calibration with a toast, the counterpart of
        // the isReady() check in isCalibratorReady.
        if (mCalibrator.isReady()) {
            ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
            return;
        }
        mBtnStep.setVisibility(View.VISIBLE);
        // Disabling the button before the run keeps a second tap from starting again. A status
        // event, a start error or hiding the fragment enables it again.
        mBtnStep.setEnabled(false);
        beginStep(mCurrentStep);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released and the fragment leaves the bus, so no further events reach it after
        // destruction.
        unbinder.unbind();
        droneManager.unregister(this);
    }
    
    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the handlers below can update
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.connected":
                // A connect event during a run (step above 0) leaves the run alone; only an idle
                // screen is reset.
                if (mCurrentStep == 0)
                    resetCalibrationIfReady();
                break;
            case "com.evmedor.seltalio.date.droneManager.disconnected":
                onDroneDisconnected();
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.imu.cal":
                // The payload is cast to String, so a payload of any other type under this label
                // throws ClassCastException. A null payload is ignored.
                String tagged = (String) taggedValue.getPayload();
                if (tagged != null) {
                    handleCalibrationStatus(tagged);
                }
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.imu.cal.timeout":
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // When hidden, the prompt, the picture and the button return to their idle state;
        // mCurrentStep and the flags are not changed.
        if (isHidden) {
            tv_cur_status.setText("");
            if (AppSettings.getLastConnectModel() == 100) {
                iv_show_status.setImageResource(R.drawable.level);
            } else {
                iv_show_status.setImageResource(R.drawable.f1_level);
            }
            refreshStatusIcon();
            mBtnStep.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start, a connected vehicle that is not ready sets the step back to 0 and enables
        // the button.
        resetCalibrationIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof CameraControlActivity) {
            CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
            // If the host is a CameraControlActivity that is not finishing, its settingsOpening
            // flag is cleared once this screen resumes.
            if (cameraControlActivity != null &&  !cameraControlActivity.isFinishing() && cameraControlActivity.settingsOpening) {
                cameraControlActivity.settingsOpening = false;
            }
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Stopping is handled like a disconnect: the button is disabled and the step goes back to
        // 0, and onStart later decides whether to enable it again.
        onDroneDisconnected();
    }
    
}
