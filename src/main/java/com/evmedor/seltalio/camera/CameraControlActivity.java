/*
 * Runs the live video and control screen for a connected underwater vehicle and camera: a video
 * surface, floating touch joysticks, buttons for arm, speed, light, mode, photo and video, a
 * battery gauge and telemetry text. onCreate binds views, then initComponents injects
 * dependencies, starts a background HandlerThread, builds the CameraControlPresenterImpl held in
 * droneController and wires every control to it. The presenter reports back through the
 * DeviceCallback and ClockHost methods, which only update views. UiHandler carries joystick-hide,
 * error, image and live-stream messages to the main thread, and live streaming runs through
 * LiveManager from setSavePath to onActivityResult. A two-tap tool on the surface defines two
 * lines, and a PixelCopy screenshot is scanned between them on the background thread by native
 * code.
 */
package com.evmedor.seltalio.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.parseh264.H264Code;
import com.evmedor.seltalio.camerasetting.common.CameraSettingFragment;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.handjoy.ScanBleListActivity;
import com.evmedor.seltalio.live.F1LiveConfigFragment;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.live.LiveView;
import com.evmedor.seltalio.live.LiveViewActions;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.utils.SoundPlayer;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.JoystickView;
import com.evmedor.seltalio.view.LiveExitDialog;
import com.evmedor.seltalio.view.MessageDialog;
import com.evmedor.seltalio.view.PitchView;
import com.evmedor.seltalio.view.RovSignalView;
import com.evmedor.seltalio.view.ShootingButton;
import com.evmedor.seltalio.view.TakePhotoButton;
import com.evmedor.seltalio.view.VerticalBatteryView;
import com.evmedor.loadobj.gl.PrintingGLScene;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.base.BaseActivity;
import app.model.RecordBean;
import app.callback.DeviceCallback;
import app.clock.ClockHost;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.camera.control.CameraControlPresenterImpl;
import app.camera.control.CameraControls;
import device.CameraDevice2;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import org.greenrobot.eventbus.EventBus;
import seltalio.firmware.FirmwareStatusManager;
import app.gamepad.GamepadHandler;
import gl.CameraDefaults;
import dialog.LoadingDialog;
import com.orhanobut.logger.Logger;
import app.logging.AppLogger;
import app.network2.NetworkMonitor;
import app.parameter.DroneParameter;
import rtmp.ConnectCheckerRtmp;
import app.model4.CheckState;
import app.model4.OptionState;
import app.telemetry.FlightMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * 界面: 图传、控制界面
 */
public class CameraControlActivity extends BaseActivity implements DeviceCallback, ClockHost {
    /**
     * The video surface. H264Code attaches to it after its first layout, its touch listener
     * records the two tapped points, and PixelCopy reads screenshots from it.
     */
    @BindView(R.id.surface_view)
    SurfaceView surfaceMaster;

    @BindView(R.id.iv_high_bg)
    ImageView ivHighBg;

    @BindView(R.id.iv_middle_bg)
    ImageView ivMiddleBg;

    @BindView(R.id.iv_low_bg)
    ImageView ivLowBg;

    @BindView(R.id.tv_mode_hint)
    TextView tv_mode_hint;

    @BindView(R.id.tv_heartbean_mode_hint)
    TextView tv_heartbean_mode_hint;

    @BindView(R.id.tv_netspeed)
    TextView tv_netspeed;

    @BindView(R.id.tv_channel_hint)
    TextView tv_channel_hint;

    @BindView(R.id.tv_log_hint)
    TextView tv_log_hint;

    /**
     * Pitch slider. It is shown only while the vehicle is armed, and its listener in
     * initComponents forwards progress only when isArmed() is true.
     */
    @BindView(R.id.pitchView)
    PitchView pitchView;

    @BindView(R.id.view_rov_signal)
    RovSignalView rovSignalView;

    @BindView(R.id.view_gps_signal)
    RovSignalView view_gps_signal;

    @BindView(R.id.batterSleep)
    Button batterSleep;

    @BindView(R.id.three_btn_bg)
    View three_btn_bg;

    /**
     * Injected bus. Its only use in this class is the RecordBean(29) post on focus loss;
     * rtmpListener posts to EventBus.getDefault() instead.
     */
    @Inject
    public EventBus eventBus;

    /**
     * Floating joystick. On ACTION_DOWN it is re-centred on the touch point inside left_area, and
     * a msgLeftJoystickHide message hides it one second after ACTION_UP.
     */
    @BindView(R.id.jsvLeft)
    JoystickView JoystickViewLeft;

    @BindView(R.id.jsvRight)
    JoystickView JoystickViewRight;

    @BindView(R.id.shooting_btn_recording)
    ShootingButton btnRecording;

    @BindView(R.id.takephoto_btn)
    TakePhotoButton btnTakePhoto;

    /**
     * Touch regions that place the joysticks. onModeChanged hides both of them in test mode.
     */
    @BindView(R.id.left_area)
    View left_area;
    @BindView(R.id.right_area)
    View right_area;
    /**
     * Parent of both touch regions. setJoystickAreaVisible sets it to GONE while controls are
     * disabled, so no joystick can appear.
     */
    @BindView(R.id.left_and_right_area)
    LinearLayout left_and_right_area;


    /**
     * Lock icon. onUpdate swaps in the unlock image and ic_bg3 when armed, and onReset restores
     * the lock image and ic_bg4 when disarmed.
     */
    @BindView(R.id.iv_arm_button)
    ImageView ivArmButton;

    @BindView(R.id.view_battery)
    VerticalBatteryView viewBattery;

    @BindView(R.id.tv_battery_percent)
    TextView tvBatteryPercent;

    @BindView(R.id.iv_recording_dot)
    ImageView ivRecordingDot;

    @BindView(R.id.tv_recording_time)
    TextView tvRecordingTime;

    @BindView(R.id.tv_low)
    TextView tvLow;

    @BindView(R.id.tv_high)
    TextView tvHigh;

    @BindView(R.id.iv_conn_hint_line)
    ImageView ivConnHintLine;

    @BindView(R.id.tv_conn_hint)
    TextView tvConnHint;

    @BindView(R.id.iv_handjoy)
    ImageView ivHandjoy;

    @BindView(R.id.iv_aging)
    ImageView ivAging;

    @BindView(R.id.rl_aging)
    RelativeLayout rlAging;

    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;


    @BindView(R.id.iv_vr)
    ImageView ivVR;

    @BindView(R.id.iv_light)
    ImageView ivLight;

    /**
     * Overlay shown over ivLight by disableLight and hidden by enableLight, always together with
     * ivLight's enabled flag.
     */
    @BindView(R.id.iv_light_limit)
    ImageView ivLightLimit;

    @BindView(R.id.iv_aging_limit)
    ImageView ivAgingLimit;

    @BindView(R.id.iv_mode)
    ImageView ivMode;

    @BindView(R.id.iv_mode_limit)
    ImageView ivModeLimit;

    /**
     * Attitude model view. Every call on it is guarded by attitudeEnabled.
     */
    @BindView(R.id.attitude_glview)
    PrintingGLScene attitude_glview;

    @BindView(R.id.iv_live)
    ImageView ivLive;

    /**
     * Clicking this starts captureViewBitmap on the surface.
     */
    @BindView(R.id.tv_jiguang_getxy)
    TextView tv_jiguang_getxy;

    /**
     * Clicking this sets awaitingPointTouch, so the next two taps on the surface define the scan
     * lines.
     */
    @BindView(R.id.tv_jiguang_test)
    TextView tv_jiguang_test;

    /**
     * Shows redPointBitmap when UiHandler gets message 6 and testBitmap when it gets message 7.
     */
    @BindView(R.id.iv_test)
    ImageView iv_test;

    @BindView(R.id.ll_recording_time)
    LinearLayout llRecordingTime;

    /**
     * Holds the depth and temperature TextViews that initGpsViews creates in code.
     */
    @BindView(R.id.ll_gps_message)
    LinearLayout ll_gps_message;

    @BindView(R.id.ll_map)
    RelativeLayout rl_map;

    /**
     * Snapshot of the left joystick's geometry, copied on every left move before the armed check.
     * The fields are public static, so they are shared by all instances and remain after this
     * activity is destroyed.
     */
    public static int joystickButtonRadius = 0;
    public static int joystickCenterX = 0;
    public static int joystickCenterY = 0;
    public static int joystickPosX = 0;
    public static int joystickPosY = 0;
    public static int joystickButtonDirection = 0;

    /**
     * Presenter created in initComponents. Nearly every button, joystick and gamepad key delegates
     * to it, and onDestroy releases it.
     */
    CameraControls droneController;

    public static final int REQUEST_CODE_SETTINGS = 201;
    /**
     * Request code for the screen-capture intent from LiveManager.getLiveIntent().
     * onActivityResult matches it before it starts the stream.
     */
    public static final int REQUEST_CODE_LIVE_PERMISSION = 203;
    /**
     * Created lazily the first time calibration status 0 arrives, then reused. The isShowing check
     * in the observer keeps a second dialog from opening while one is on screen.
     */
    private MessageDialog.Builder calibrationDialog;
    /**
     * Message codes for UiHandler. liveCallback sends the literals 11, 12, 13 and 14, and
     * detectRedPoint sends 6, so renumbering these constants means changing those sends as well.
     */
    private final int msgLeftJoystickHide = 1;
    private final int msgRightJoystickHide = 2;
    private final int msgShowError = 3;
    private final int msgSetImage = 5;

    private final int msgLiveUrlInvalid = 11;
    private final int msgLiveStarted = 12;
    private final int msgLiveFailed = 13;
    private final int msgLiveDisconnected = 14;
    private final int msgResetCapture = 15;


    /**
     * Sound helper; initComponents loads sound 1 into it with this activity as context.
     */
    private SoundPlayer activityHelper;
    /**
     * Created in initComponents on the main thread. UiHandler calls the no-argument Handler
     * constructor, so it binds to that thread's looper and handles messages there.
     */
    private UiHandler uiHandler;

    /**
     * Built once by the global-layout listener in initComponents, after the surface has a size.
     * onStop sets it to null.
     */
    private H264Code h264Code;
    private Vibrator vibrator;


    private int mode;
    /**
     * Picks the mode icon. onDeviceSelected flips it on every call, whatever FlightMode it
     * receives.
     */
    private boolean manualModeFlag = true;

    /**
     * 摇杆控制的开关
     */
    private boolean controlsEnabled = true;

    private int recordingState;

    SurfaceHolder surfaceHolder;

    private static final int pixelsLarge = 1280 * 1280;
    private static final int pixelsMedium = 1280 * 640;
    private static final int pixelsSmall = 640 * 640;

    private int bitrateLimit = 23;

    private int zoomLevel;

    private int statusFlag;

    private View contentView;

    private Intent resultIntent;

    /**
     * Guards every use of attitude_glview, sensor heading and accelerometer attitude. While it is
     * false, the model is not loaded and those updates are dropped.
     */
    private boolean attitudeEnabled = false;
    /**
     * 当前连接的摄像头对象
     */
    @Inject
    public FirmwareStatusManager cameraManager;

    /**
     * Injected manager. Its getVehicle() result is null-checked before each use in this class.
     */
    @Inject
    public DroneManager droneManager;
    /**
     * Set to true by openSettings; nothing in this class sets it back to false.
     */
    public boolean settingsOpening = false;

    /**
     * Created on the first onStateChanged call. Both live flows and the permission-denied path
     * close it with onStateChanged(false).
     */
    private LoadingDialog loadingDialog;
    /**
     * Added hidden in initComponents. onIvLiveClicked shows it and hideLiveConfigFragment hides it
     * again.
     */
    private F1LiveConfigFragment liveConfigFragment;
    private CameraSettingFragment cameraSettingFragment;
    /**
     * Stream destination that setSavePath assembles and startLiveIfPermitted passes to
     * setAndCheckUrl.
     */
    private String savePath;


    /**
     * Restores the "connected" hint and shows the mode, aging and standby controls only when
     * AppConfig.isGpsSupported is set. onResume applies the same visibility rule, but only while
     * the camera is connected.
     */
    @Override
    public void onResume2() {
        tvConnHint.setText(R.string.equipment_connected);
        tvConnHint.setBackgroundResource(R.drawable.device_connected_hint_bg);
        ivConnHintLine.setImageResource(R.drawable.device_connected_hint_bg_line);
        if (AppConfig.isGpsSupported) {
            rlMode.setVisibility(View.VISIBLE);
            rlAging.setVisibility(View.VISIBLE);
            batterSleep.setVisibility(View.VISIBLE);
        } else {
            rlMode.setVisibility(View.INVISIBLE);
            rlAging.setVisibility(View.INVISIBLE);
            batterSleep.setVisibility(View.INVISIBLE);
        }



    }

    /**
     * Shows the recording-time row and starts the dot blinking. onClockStopped undoes both.
     */
    @Override
    public void onClockStarted() {
        llRecordingTime.setVisibility(View.VISIBLE);
        startBlink(ivRecordingDot);
    }

    @Override
    public void onStart3() {
        btnRecording.setMode(1);
    }

    @Override
    public void onClockStopped() {
        llRecordingTime.setVisibility(View.GONE);
        clearBlink(ivRecordingDot);
    }

    /**
     * Posts the text change through runOnUiThread, so any thread may call it; on the main thread
     * the change runs at once.
     */
    @Override
    public void showTime(String format_time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRecordingTime.setText(format_time);
            }
        });
    }

    /**
     * Light icon follows the cameraReady flag: on when true, off when false.
     */
    @Override
    public void onConnectionChanged(boolean cameraReady) {
        ivLight.setImageResource(cameraReady ? R.drawable.camera_control_light_on : R.drawable.camera_control_light_off);
    }

    /**
     * Syncs the VR icon with the presenter's isVrVideoOpen() state.
     */
    @Override
    public void onClear() {
        if (droneController.isVrVideoOpen()) {
            ivVR.setImageResource(R.drawable.camera_control_vr_on);
        } else {
            ivVR.setImageResource(R.drawable.camera_control_vr_off);
        }
    }

    /**
     * Set only by the tv_jiguang_test click. The surface touch listener records taps only while it
     * is true and clears it after the second tap.
     */
    private boolean awaitingPointTouch = false;


    /**
     * Disables light, aging and the joysticks, then calls onReset so the locked look returns if
     * the vehicle is disarmed. The capture buttons get modes 3 and 2 when the camera is connected
     * and mode 5 otherwise.
     */
    @Override
    public void onStop3() {
        disableAging();
        disableLight();
        controlsEnabled = false;
        setJoystickAreaVisible(false);
        pitchView.setVisibility(View.INVISIBLE);
        onReset();
        if (cameraManager.isConnected()) {
            btnTakePhoto.setMode(3);
            btnRecording.setMode(2);
            onEnabledChanged(true);
        } else {
            btnTakePhoto.setMode(5);
            btnRecording.setMode(5);
            onEnabledChanged(false);
        }
    }

    /**
     * Acts only when the vehicle is disarmed, so calling it while armed leaves the unlocked
     * controls as they are.
     */
    @Override
    public void onReset() {
        if (!droneController.isArmed()) {
            ivArmButton.setImageResource(R.drawable.camera_control_lock);
            ivArmButton.setBackgroundResource(R.mipmap.ic_bg4);
            ivModeLimit.setVisibility(View.VISIBLE);
            ivMode.setEnabled(false);
            pitchView.setVisibility(View.INVISIBLE);
            three_btn_bg.setVisibility(View.INVISIBLE);
            tvLow.setVisibility(View.INVISIBLE);
            tvHigh.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirror of onReset that acts only when armed. It reveals the pitch slider and speed buttons
     * and slides them in together.
     */
    @Override
    public void onUpdate() {
        if (droneController.isArmed()) {
            ivArmButton.setImageResource(R.drawable.camera_control_unlock);
            ivArmButton.setBackgroundResource(R.mipmap.ic_bg3);
            ivModeLimit.setVisibility(View.INVISIBLE);
            ivMode.setEnabled(true);
            pitchView.setVisibility(View.VISIBLE);
            three_btn_bg.setVisibility(View.VISIBLE);
            tvHigh.setVisibility(View.VISIBLE);
            tvLow.setVisibility(View.VISIBLE);
            // Each view animates translationX from -1 to 0 over 300 ms, a one-pixel shift.
            ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(three_btn_bg, "translationX", -1.0f, 0.0f);
            ObjectAnimator highAnimator = ObjectAnimator.ofFloat(tvHigh, "translationX", -1.0f, 0.0f);
            ObjectAnimator lowAnimator = ObjectAnimator.ofFloat(tvLow, "translationX", -1.0f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(bgAnimator, highAnimator, lowAnimator);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /**
     * Applies the whole connected or disconnected control state. Unlike onStop3 it leaves the arm
     * visuals alone.
     */
    @Override
    public void onRefresh() {
        if (cameraManager.isConnected()) {
            onEnabledChanged(true);
            controlsEnabled = true;
            enableLight();
            enableAging();
            btnTakePhoto.setMode(3);
            btnRecording.setMode(2);
            setJoystickAreaVisible(true);
        } else {
            controlsEnabled = false;
            disableLight();
            disableAging();
            btnTakePhoto.setMode(5);
            btnRecording.setMode(5);
            setJoystickAreaVisible(false);
            pitchView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows nothing for an empty message or when AppConfig.isGpsSupported is false. Levels 5 and 6
     * get the red background and all other levels the grey one.
     */
    @Override
    public void onError(int level, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (!AppConfig.isGpsSupported) {
            return;
        }
        int color = level != 5 && level != 6 ? getResources().getColor(R.color.trans_848484_40)
                : getResources().getColor(R.color.trans_EE2D3E_84);
        tv_log_hint.setBackgroundColor(color);
        tv_log_hint.setText(message);
        tv_log_hint.setVisibility(View.VISIBLE);
        // Every call schedules its own hide 1000 ms later, and earlier hides still run. A second
        // message shown at 600 ms is therefore hidden at 1000 ms, 400 ms after it appeared. The
        // postDelayed runnable already runs on the UI thread.
        tv_log_hint.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_log_hint.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void showFlightModeName(String hint) {
        if (AppConfig.isGpsSupported) {
            tv_mode_hint.setText(hint);
        }
    }

    /**
     * Alternates between the depth and manual icons on each call, using only manualModeFlag and
     * not the flightMode argument.
     */
    @Override
    public void onDeviceSelected(FlightMode flightMode) {
        if (manualModeFlag) {
            ivMode.setImageResource(R.drawable.drone_mode_depth);
            manualModeFlag = false;
        } else {
            ivMode.setImageResource(R.drawable.drone_mode_manual);
            manualModeFlag = true;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        btnTakePhoto.setClickable(enabled);
        btnRecording.setClickable(enabled);
    }

    @Override
    public void onTimeout() {
        btnRecording.setMode(1);
    }

    /**
     * The value -100 shows "N/A" and an empty gauge, then returns early. Values of 5 or less turn
     * the text red, show the low-battery hint and disable both capture buttons through onCancel.
     * Higher values restore white text and a hint chosen by connection state and
     * AppConfig.isDisplayBlocked.
     */
    @Override
    public void onValueChanged(double value) {
        if (value == -100) {
            viewBattery.setRecIn_rightValue_2(0.0f);
            tvBatteryPercent.setText(R.string.n_a);
            return;
        }
        if (value <= 5) {
            tvBatteryPercent.setTextColor(getResources().getColor(R.color.red));
            tvConnHint.setText(R.string.low_battery_please_charge);
            tvConnHint.setBackgroundResource(R.drawable.low_elec_hint_bg);
            ivConnHintLine.setImageResource(R.drawable.low_elec_hint_bg_line);
            onCancel();
        } else {
            tvBatteryPercent.setTextColor(getResources().getColor(R.color.white));
            // 根据连接情况设置文字提示
            if (cameraManager.isConnected()) {
                if (AppConfig.isDisplayBlocked) {
                    tvConnHint.setText(R.string.equipment_connected);
                } else {
                    tvConnHint.setText(R.string.subordinate);
                }
                tvConnHint.setBackgroundResource(R.drawable.device_connected_hint_bg);
                ivConnHintLine.setImageResource(R.drawable.device_connected_hint_bg_line);
            } else {
                tvConnHint.setText(R.string.equipment_not_connected);
                tvConnHint.setBackgroundResource(R.drawable.device_disconnected_hint_bg);
                ivConnHintLine.setImageResource(R.drawable.device_disconnected_hint_bg_line);
            }
        }
        // "%2.0f%%" rounds to a whole number and pads it to two characters: 57.6 becomes "58%" and
        // 3.0 becomes " 3%".
        tvBatteryPercent.setText(String.format(Locale.ENGLISH, "%2.0f%%", value));
        viewBattery.setRecIn_rightValue_2((float) value);
    }

    @Override
    public void onDone() {
        btnTakePhoto.setMode(3);
    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * Passes the index to the signal view as its type.
     */
    @Override
    public void onIndexChanged(int index) {
        rovSignalView.setType(index);

    }

    @Override
    public void onPowerChanged(boolean isOn) {
        if (isOn) {
            ivAging.setImageResource(R.drawable.aging_open);
        } else {
            ivAging.setImageResource(R.drawable.aging_close);
        }
    }

    /**
     * Exactly 1 highlights the high-speed button, and any other value highlights the low one. The
     * speed buttons send 1.0f and 0.3f to setSpeedLevel.
     */
    @Override
    public void onSpeedChanged(float speed) {
        if (speed == 1) {
            tvLow.setBackground(null);
            tvHigh.setBackgroundResource(R.mipmap.ic_bg3);
        } else {
            tvLow.setBackgroundResource(R.mipmap.ic_bg3);
            tvHigh.setBackground(null);
        }
    }

    /**
     * Test mode shows the handjoy icon and hides both touch regions, so no on-screen joystick can
     * be placed.
     */
    @Override
    public void onModeChanged(boolean isTestMode) {
        ivHandjoy.setVisibility(isTestMode ? View.VISIBLE : View.GONE);
        if (isTestMode) {
            left_area.setVisibility(View.INVISIBLE);
            right_area.setVisibility(View.INVISIBLE);
        } else {
            left_area.setVisibility(View.VISIBLE);
            right_area.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在触摸事件分发给界面之前收到该事件
     */
    public interface TouchListener {
        boolean handleTouch(MotionEvent motionEvent);
    }

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Used only to wrap negative raw touch coordinates in the joystick touch listeners.
     */
    private int screenWidth, screenHeight;
    /**
     * onCreate registers only one of these two sensors: the rotation-vector sensor when the device
     * has one, otherwise the orientation sensor.
     */
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private Sensor rotationVectorSensor;

    /**
     * Background looper that runs pixelScanRunnable away from the UI thread. onDestroy clears it
     * and quits it.
     */
    private HandlerThread handlerThread;
    private Handler threadHandler;//后台线程的Handler

    /**
     * 手势触摸的监听器
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    static {
        // Loads the native library behind getImageRedPoint, binaryzation and gray when the class
        // is initialised. If loading fails, an UnsatisfiedLinkError is thrown then, before any
        // instance exists.
        System.loadLibrary("auto_color_tool");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_control_master);
        // Binding must come before initComponents, which registers listeners on the bound views at
        // once.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.trans), 0);

        initComponents(savedInstanceState);

        //获得屏幕宽高像素
        screenWidth = ScreenUtils2.getScreenWidth(this) + StatusBarUtils.getStatusBarHeight(this) + ScreenUtils2.getNavigationBarWidth();
        // screenHeight is the plain display height, while screenWidth above adds the status-bar
        // height and navigation-bar width.
        screenHeight = ScreenUtils2.getScreenHeight(this);

        /**
         * 获取旋转矢量数据
         */
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The fused rotation-vector sensor is preferred. TYPE_ORIENTATION is the fallback when the
        // device has no rotation-vector sensor.
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // 如果设备不支持旋转矢量传感器，使用方向传感器
        if (rotationVectorSensor == null) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // Registered here and unregistered only in onDestroy, so heading updates keep arriving
            // while the activity is paused.
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            sensorManager.registerListener(sensorListener, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Sets the global CameraDefaults and loads the model only when attitudeEnabled is true.
        if (attitudeEnabled) {
            CameraDefaults.modelScale = 1.8f;
            CameraDefaults.cameraDistance = 1.6f;
            CameraDefaults.zoomFactor = 1.0f;
            attitude_glview.loadModel("dory.obj", 0.35);
            attitude_glview.requestFocus();
            attitude_glview.setFocusableInTouchMode(true);
        }


        /**
         * 游戏手柄
         */
        GamepadHandler.getInstance().getKeyEvents().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // The value is an Integer that is unboxed for the switch, so a null posted value
                // would throw NullPointerException. onDestroy posts 0, which reaches the empty
                // default.
                switch (code) {
                    case 102:
                        droneController.toggleLight();
                        Logger.e("KeyEvent: 左肩按键 L1");
                        break;
                    // One press both fires the photo button and toggles the light.
                    case 103:
                        btnTakePhoto.startRecording();
                        droneController.toggleLight();
                        Logger.e("KeyEvent: 右肩按键 R1");
                        break;
                    case 189:
                        droneController.setPitch(0.0);
                        Logger.e("KeyEvent: 右拨轮按键 Pitch = 0");
                        break;
                    case 191:
                        if (AppConfig.isGpsSupported) {
                            droneController.switchFlightMode();
                        }
                        Logger.e("KeyEvent: 左上按键  定深模式、手动模式切换");
                        break;
                    // The capture action follows AppConfig.isTestMode: photo in test mode,
                    // otherwise the record button's click handler.
                    case 194:
                        if (AppConfig.isTestMode) {
                            btnTakePhoto.startRecording();
                        } else {
                            btnRecording.handleClick();
                        }
                        Logger.e("KeyEvent: 右肩按键  短按后抬起:  拍照、录像");
                        break;
                    // Toggles arming directly. Unlike onLock, it does not check connection or
                    // controlsEnabled.
                    case 100:
                    case 192:
                        if (droneController.isArmed()) {
                            droneController.setArmed(false);
                        } else {
                            droneController.setArmed(true);
                        }
                        Logger.e("KeyEvent: 右上按键  解锁、上锁切换");
                        break;
                    // && binds tighter than ||, so switching is refused when (the camera is
                    // recording) or AppConfig.isRemoteLocked is set, even if cameraManager is
                    // null.
                    case 99:
                    case 193:
                        Logger.e("KeyEvent: 左肩按键  拍照录像模式切换");
                        FirmwareStatusManager manager = cameraManager;
                        if (manager != null && manager.getCameraStatus() != null && cameraManager.getCameraStatus().isRecording()
                                || AppConfig.isRemoteLocked) {
                            ToastUtils.getInstance().showTextTimed(getString(R.string.first_stop_recording), 1000);
                        } else {
                            // XOR with true flips the global flag; the toast then names the new
                            // mode.
                            AppConfig.isTestMode ^= true;
                            ToastUtils.getInstance().showTextTimed(getString(AppConfig.isTestMode
                                    ? R.string.handle_photo_mode : R.string.handle_video_mode), 1000);
                        }
                        break;
                    default:
                }
            }
        });

        //直播
        LiveManager.INSTANCE.addConnectChecker(liveCallback);

        //校准提示
        SensorCalibrationManager.getInstance().statusValue.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer calibransta) {
                // The dialog appears only while the camera is connected, calibration is running
                // and the status is 0. The builder is reused and not shown again while it is
                // already on screen.
                if (cameraManager.isConnected() && SensorCalibrationManager.getInstance().calibrating) {
                    if (calibransta == 0) {
                        if (calibrationDialog == null) {
                            calibrationDialog = new MessageDialog.Builder(CameraControlActivity.this);
                        }
                        if (calibrationDialog != null && !calibrationDialog.isShowing()) {
                            calibrationDialog.setMessage(R.string.tv_caliration_accelerometer_tip_dory)
                                    .setMasterButton(R.string.tv_caliration_to, new MessageDialog.OnMasterClickListener() {
                                        @Override
                                        public void onMasterClick(MessageDialog dialog) {
                                            // The confirm button opens settings only when
                                            // AppConfig.isDisplayBlocked is set, and dismisses the
                                            // dialog either way.
                                            if (AppConfig.isDisplayBlocked) {
                                                openSettings();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                                        @Override
                                        public void onSlaveClick(MessageDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create().show();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // droneController.release() runs after super.onDestroy(), and the views stay bound during
        // the remaining cleanup.
        super.onDestroy();
        droneController.release();
        // Resets the LiveData value. LiveData delivers its latest value to new observers, so a
        // later activity would otherwise replay the last key code.
        GamepadHandler.getInstance().getKeyEvents().postValue(0);
        if (orientationSensor != null || rotationVectorSensor != null) {
            // unregisterListener with only the listener removes it from whichever sensor was
            // registered.
            sensorManager.unregisterListener(sensorListener);
        }
        if (handlerThread != null) {
            // Drops scans still queued. quitSafely then lets a scan already running finish before
            // the looper stops.
            threadHandler.removeCallbacksAndMessages(null);
            handlerThread.quitSafely();
            handlerThread = null;
        }
        // liveCallback is an anonymous inner object that holds this activity, so leaving it in the
        // LiveManager singleton would keep the destroyed activity reachable.
        LiveManager.INSTANCE.removeConnectChecker(liveCallback);
    }

    /**
     * 用于接收旋转矢量传感器数据并进行处理的监听器。
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        // Buffers reused for every event, so the rotation-vector path allocates no arrays per
        // sensor update.
        private float[] rotationMatrix = new float[9];
        private float[] orientationAngles = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ROTATION_VECTOR:
                    // 计算旋转矩阵
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                    // 计算方向
                    SensorManager.getOrientation(rotationMatrix, orientationAngles);

                    // orientationAngles[0]是方位角，转换为度数
                    float azimuth = (float) Math.toDegrees(orientationAngles[0]);
                    // 使方位角范围是0到360度
                    int heading = ((int) azimuth + 360) % 360;
                    // 更新航向角
                    updateHeading(heading);
                    break;
                // The legacy orientation sensor already reports azimuth in degrees from 0 to 360
                // in values[0], so no matrix step is needed.
                case Sensor.TYPE_ORIENTATION:
                    // 这是传统的方向传感器的处理方式
                    float az = event.values[0];
                    // heading is declared in the rotation-vector case, but Java scopes it to the
                    // whole switch block, so this case can assign and use it.
                    heading = (int) az;
                    updateHeading(heading);
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 航向角的更新：根据屏幕方向调整传感器数据。
     */
    public void updateHeading(int heading) {
        // Only landscape rotations change the model heading; ROTATION_0 and ROTATION_180 are
        // ignored. The offset is not wrapped, so heading 30 at ROTATION_90 gives -60.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                if (attitudeEnabled) {
                    attitude_glview.setHeading(heading - 90); // 如果屏幕是顺时针旋转90度
                }
                break;
            case Surface.ROTATION_270:
                if (attitudeEnabled) {
                attitude_glview.setHeading(heading + 90); // 调整为另一个可能的旋转方向
                }
                break;
            default:
                break;
        }
    }

    /**
     * Angles are truncated to int and yaw is negated before they reach the model; without
     * attitudeEnabled nothing happens.
     */
    @Override
    public void onAccelerometerChanged(float pitch, float roll, float yaw) {
        if (attitudeEnabled) {
            attitude_glview.setAttitude((int) pitch, (int) roll, -(int) yaw);
        }
    }

    /**
     * Displayed on iv_test when UiHandler receives message 7.
     */
    private Bitmap testBitmap;

    /**
     * RTMP status listener. A preview start posts an enabled OptionState and a stream-key report
     * posts an enabled CheckState on the default EventBus.
     */
    private ConnectCheckerRtmp rtmpListener = new ConnectCheckerRtmp() {
        @Override
        public void setRtmpUrlFirst(@android.support.annotation.NonNull String url) {

        }

        @Override
        public void startPreviewFirst() {
            OptionState state = new OptionState();
            state.setEnabled(true);
            EventBus.getDefault().post(state);
        }

        @Override
        public void updatePreviewFirst() {

        }

        @Override
        public void stopPreviewFirst() {

        }

        @Override
        public void stopRecordingFirst() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showCustomRes(R.string.live_disconnent);
                }
            });
            // Closes the loading dialog after queuing the disconnect toast.
            onStateChanged(false);
        }

        @Override
        public void setStreamKeyFirst(String reason) {
            CheckState state = new CheckState();
            state.setEnabled(true);
            EventBus.getDefault().post(state);
        }

        @Override
        public void setBitrateFirst(long bitrate) {
        }
    };


    /**
     * Registered with LiveManager in onCreate and removed in onDestroy. The First and Second
     * variants forward to LiveViewActions helpers with this callback, and the plain variants send
     * UiHandler messages so the views change on the main thread.
     */
    private final LiveView liveCallback = new LiveView() {
        @Override
        public void setRtmpUrlFirst(String url) {
            LiveViewActions.setRtmpUrlFirst(this, url);
        }

        @Override
        public void startPreviewSecond() {
            LiveViewActions.startPreviewSecond(this);
        }

        @Override
        public void stopPreviewFirst() {
            LiveViewActions.stopPreviewFirst(this);
        }

        @Override
        public void stopPreviewSecond() {
            LiveViewActions.stopPreviewSecond(this);
        }

        @Override
        public void updatePreviewFirst() {
            LiveViewActions.updatePreviewFirst(this);
        }

        @Override
        public void setBitrateSecond(long bitrate) {
            LiveViewActions.setBitrateSecond(this, bitrate);
        }

        @Override
        public void setStreamKeySecond(String reason) {
            LiveViewActions.setStreamKeySecond(this, reason);
        }

        @Override
        public void stopRecordingFirst() {
            LiveViewActions.stopRecordingFirst(this);
        }

        @Override
        public void updatePreviewSecond() {
            LiveViewActions.updatePreviewSecond(this);
        }

        @Override
        public void setStreamKeyFirst(String reason) {
            LiveViewActions.setStreamKeyFirst(this, reason);
        }

        @Override
        public void startPreviewFirst() {
            LiveViewActions.startPreviewFirst(this);
        }

        @Override
        public void stopRecordingSecond() {
            LiveViewActions.stopRecordingSecond(this);
        }

        @Override
        public void setRtmpUrlSecond(String url) {
            LiveViewActions.setRtmpUrlSecond(this, url);
        }

        @Override
        public void setBitrateFirst(long bitrate) {

            LiveViewActions.setBitrateFirst(this, bitrate);
        }

        @Override
        public void pausePreview() {

        }

        @Override
        public void startPreview() {
            // Literal 12 is msgLiveStarted: the handler closes the loading dialog, turns the live
            // icon on and shows the success toast.
            uiHandler.sendEmptyMessage(12);
        }

        @Override
        public void setRtmpUrl(String rtmpUrl) {

        }

        @Override
        public void stopRecording() {
            // Literal 14 is msgLiveDisconnected: the handler resets the icon and shows the
            // disconnect toast.
            uiHandler.sendEmptyMessage(14);
        }

        @Override
        public void setBitrate(long bitrate) {

        }

        @Override
        public void updatePreview() {

        }

        @Override
        public void setStreamKey(String streamKey) {
            // Sends msgLiveFailed (13) with the string as obj. That handler case reads nothing
            // from obj. The stream is stopped with the application context after the message is
            // queued.
            Message message = uiHandler.obtainMessage();
            message.what = 13;
            message.obj = streamKey;
            uiHandler.sendMessage(message);
            LiveManager.INSTANCE.stopLive(getApplication());
        }

        @Override
        public void releaseCamera() {
            // Sends msgLiveUrlInvalid (11) with the localised "enter a valid RTMP URL" text, which
            // the handler shows as a toast.
            Message message = uiHandler.obtainMessage();
            message.what = 11;
            message.obj = CameraControlActivity.this.getResources().getString(R.string.please_enter_right_rtmp_url);
            uiHandler.sendMessage(message);
        }
    };
    /**
     * Order matters: the background thread exists before any scan can be posted, injection fills
     * cameraManager, droneManager and eventBus before use, the presenter is prepared before
     * listeners call it, and uiHandler exists before touch listeners post to it.
     */
    public void initComponents(Bundle savedInstanceState) {
        // Starting the HandlerThread creates its Looper, which getLooper() on the next line needs.
        handlerThread = new HandlerThread("test");//创建一个HandlerThread并在线程中处理消息
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());

        // Injects the @Inject fields; cameraManager, droneManager and eventBus are unusable before
        // this line.
        DaggerCameraComponent.builder().setAppComponent(App.getAppComponent()).build().injectMembers(this);
        droneController = new CameraControlPresenterImpl(this);
        droneController.prepare();
        uiHandler = new UiHandler(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//震动

        btnTakePhoto.setOnModeChangedListener(new TakePhotoButton.OnModeChangedListener() {
            @Override
            public void onRecordStart() {
                droneController.takePhoto();
            }
        });
        btnRecording.setOnModeChangedListener(new ShootingButton.ModeListener() {
            @Override
            public void onStartRecord() {
                droneController.startRecording();
            }

            @Override
            public void onStopRecord() {
                droneController.stopVideoRecording();
            }
        });

        // Both fragments are added once and hidden. Later clicks only show or hide them, which
        // keeps their state between openings.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        cameraSettingFragment = new CameraSettingFragment();
        liveConfigFragment = new F1LiveConfigFragment();
        transaction.add(R.id.cl_rootview, cameraSettingFragment).hide(cameraSettingFragment);
        transaction.add(R.id.cl_rootview, liveConfigFragment).hide(liveConfigFragment);
        transaction.setTransition(4097);
        transaction.setCustomAnimations(R.anim.right_in, R.anim.right_out);
        transaction.commit();
        pitchView.setOnProgressChangeListener(new PitchView.ProgressListener() {
            @Override
            public void onProgressChanged(int disProgress) {
                // Slider moves while disarmed are dropped and not queued.
                if (droneController.isArmed()) {
                    droneController.setPitchProgress(disProgress);
                    Logger.e("fuyangtubiao:onProgressChanged====progress:" + disProgress);
                }
            }
        });

        initJoystickMove();
        initJoystickTouch();

        activityHelper = new SoundPlayer();
        activityHelper.loadSound(this, 1);

        // The presenter starts receiving device events before refreshDeviceState pushes the
        // current state through the callbacks.
        droneController.registerEvents();
        droneController.refreshDeviceState();

        initSurfaceTouch();
        initGpsViews();

        initAgingState();

        //待机
        batterSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待机模式
                droneController.enterStandby();
            }
        });
        // A global-layout listener fires after the surface has been measured, so the decoder is
        // created once the surface has a real size.
        surfaceMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("sssssssssss", "onGlobalLayout~~~~~~~~~~~~~~~");
                h264Code = new H264Code(CameraControlActivity.this, 5600);
                // Removing the listener inside its own callback makes this a one-shot, so later
                // layout passes do not create another decoder.
                surfaceMaster.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                h264Code.attachView(surfaceMaster, CameraControlActivity.this,true);
            }
        });
    }

    ExecutorService executorService;//线程池
    private Bitmap screenshotBitmap;
    private Bitmap redPointBitmap;
    private int thresholdLow = 80;
    private int thresholdHigh = 160;

    /**
     * Starts from the closed icon and leaves it when the manager, vehicle or AGING_ENABLE
     * parameter is missing. A value of 0.0 sets displayGroup to 0; any other value sets it to 1,
     * so 2.0 first writes 2 and is then overwritten with 1.
     */
    private void initAgingState() {
        ivAging.setImageResource(R.drawable.aging_close);

        if (this.droneManager == null) {
            return;
        }
        // This local name hides the droneController presenter field for the rest of the method.
        DroneDevice droneController = this.droneManager.getVehicle();
        if (droneController != null) {
            DroneParameter droneParam = droneController.getParameter("AGING_ENABLE");
            if (droneParam == null) {
                return;
            }
            AppConfig.displayGroup = (int) droneParam.getValue();
            if (droneParam.getValue() == 0.0) {
                ivAging.setImageResource(R.drawable.aging_close);
            } else {
                AppConfig.displayGroup = 1;
                ivAging.setImageResource(R.drawable.aging_open);
            }
        }
    }


    private void initSurfaceTouch() {
        surfaceMaster.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("激光测试", "宽度:" + view.getWidth() + ",x:" + event.getX() + ",y:" + event.getY());
                // Only ACTION_DOWN counts. isTouchInView uses raw screen coordinates, while the
                // scaling below uses coordinates inside the view.
                if (awaitingPointTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 每次检查触摸是否在 surfaceMaster 内部
                    if (isTouchInView(surfaceMaster, event.getRawX(), event.getRawY())) {
                        // 交替记录两个点，换算到1920x1080的画面坐标
                        if (touchCount % 2 == 0) {
                            // Scales view pixels to a 1920×1080 frame: on a 960-pixel-wide view, a
                            // tap at x = 480 gives 1920 / 960 × 480 = 960.
                            touchX1 = 1920.0f / view.getWidth() * event.getX();
                            touchY1 = 1080.0f / view.getHeight() * event.getY();
                            Log.d("激光测试", "x1:" + touchX1 + ",y1:" + touchY1);
                        } else if (touchCount % 2 == 1) {
                            touchX2 = 1920.0f / view.getWidth() * event.getX();
                            touchY2 = 1080.0f / view.getHeight() * event.getY();
                            Log.d("激光测试", "x2:" + touchX2 + ",y2:" + touchY2);
                            // The two lines sit 10 units above and below the tapped pair and share
                            // one slope. The offsets cancel, giving (y2 - y1) / (x2 - x1). For
                            // taps (100,200) and (300,400) the slope is 1, lineInterceptLow = 190
                            // - 90 = 100, and lineInterceptHigh = 210 - 90 = 120. When both taps
                            // have the same x, the slope becomes infinite or NaN under float
                            // division.
                            awaitingPointTouch = false;
                            //获取上下激光线的方程
                            lineSlopeLow = ((touchY2 - 10) - (touchY1 - 10)) / ((touchX2 - 10) - (touchX1 - 10));
                            lineSlopeHigh = ((touchY2 + 10) - (touchY1 + 10)) / ((touchX2 + 10) - (touchX1 + 10));
                            lineInterceptLow = (touchY1 - 10) - lineSlopeLow * (touchX1 - 10);
                            lineInterceptHigh = (touchY1 + 10) - lineSlopeHigh * (touchX1 - 10);
                        }
                        touchCount++;
                    }
                }
                // Returning false lets the surface's own touch handling still run.
                return false;
            }
        });
    }

    /**
     * Two boundary lines, y = slope × x + intercept, in the 1920×1080 frame. The second tap writes
     * them and pixelScanRunnable reads them.
     */
    private float lineSlopeLow;
    private float lineSlopeHigh;
    private float lineInterceptLow;
    private float lineInterceptHigh;

    private float touchX1;
    private float touchY1;
    private float touchX2;
    private float touchY2;

    /**
     * Starts even, so the first recorded tap fills point 1. The count only advances on recorded
     * taps, so each pair of taps fills point 1 and then point 2.
     */
    private int touchCount = 2;

    /**
     * Compares the raw point with the view's on-screen rectangle, edges included. For a view at
     * (100, 50) measuring 200×100, x from 100 to 300 and y from 50 to 150 are inside. A null view
     * returns false.
     */
    private boolean isTouchInView(View targetView, float x, float y) {
        if (targetView == null) {
            return false;
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        int right = viewX + targetView.getMeasuredWidth();
        int bottom = viewY + targetView.getMeasuredHeight();
        return y >= viewY && y <= bottom && x >= viewX && x <= right;
    }


    @OnClick(R.id.tv_jiguang_getxy)
    public void clicktv_jiguang_getxy() {
        captureViewBitmap(surfaceMaster);

    }

    @OnClick(R.id.tv_jiguang_test)
    public void clicktv_jiguang_test() {
        awaitingPointTouch = true;
    }

    /**
     * 扫描截图中位于上下两条激光线之间的像素
     */
    Runnable pixelScanRunnable = new Runnable() {
        @Override
        public void run() {
            // Row index i is the input to both line equations, and column j is compared with the
            // result. The two equality branches match only when the float value equals j exactly.
            // detectRedPoint converts the whole bitmap on each match, so the work grows with the
            // number of pixels between the lines.
            for (int i = 0; i < screenshotBitmap.getHeight(); i++) {
                for (int j = 0; j < screenshotBitmap.getWidth(); j++) {
                    if (j == lineSlopeLow * i + lineInterceptLow) {
                        Log.d("激光测试", "找到点");
                        detectRedPoint(screenshotBitmap, j, i);
                    } else if (j > lineSlopeLow * i + lineInterceptLow && j < lineSlopeHigh * i + lineInterceptHigh) {
                        Log.d("激光测试", "找到点");
                        detectRedPoint(screenshotBitmap, j, i);
                    } else if (j == lineSlopeHigh * i + lineInterceptHigh) {
                        Log.d("激光测试", "找到点");
                        detectRedPoint(screenshotBitmap, j, i);
                    }
                }
            }
        }
    };

    private void captureViewBitmap(View view) {
        // PixelCopy needs API 26, so on older devices the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            screenshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, true);
            // The copy result arrives on the main looper. Only a successful copy posts the scan to
            // the background handler, so a failed copy leaves screenshotBitmap unscanned.
            PixelCopy.request(surfaceMaster, screenshotBitmap, result -> {
                if (result == PixelCopy.SUCCESS) {
                    Log.d("激光测试", "截图成功");
                    threadHandler.post(pixelScanRunnable);
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * @param bitmap 截图
     * @param x       列
     * @param y       行
     */
    private void detectRedPoint(Bitmap bitmap, int x, int y) {
        Mat readMat = new Mat();
        Mat writeMat = new Mat();

        Utils.bitmapToMat(bitmap, readMat);//把位图复制到mat中
        redPointBitmap = getImageRedPoint(readMat.getNativeObjAddr(), writeMat.getNativeObjAddr(), Bitmap.Config.RGB_565);
        readMat.release();
        writeMat.release();
        uiHandler.sendEmptyMessage(6);

    }

    /**
     * Implemented in the library loaded by the static initializer. The parameters are native Mat
     * addresses from getNativeObjAddr().
     */
    public static native Bitmap getImageRedPoint(long readAdress, long writeAdress, Bitmap.Config config);

    public native int[] binaryzation(int[] pix, int width, int hight);

    public native int[] gray(int[] pix, int width, int hight);

    /**
     * Main-thread handler created in initComponents. Each case reaches the activity through
     * activityRef.get().
     */
    public class UiHandler extends android.os.Handler {

        private final WeakReference<CameraControlActivity> activityRef;

        public UiHandler(CameraControlActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgLeftJoystickHide:
                    //隐藏左摇杆布局
                    activityRef.get().JoystickViewLeft.setVisibility(View.INVISIBLE);
                    break;
                case msgRightJoystickHide:
                    //隐藏右摇杆布局
                    activityRef.get().JoystickViewRight.setVisibility(View.INVISIBLE);

                    break;
                case msgShowError:
                    //显示错误提示
                    String errorMsg = (String) msg.obj;
                    // A null or empty obj falls back to the generic "error occurred" string.
                    ToastUtils.getInstance().showCustom(TextUtils.isEmpty(errorMsg) ? activityRef.get().getString(R.string.error_occurred) : errorMsg);
                    break;
                case 6:
                    //检测激光点
                    activityRef.get().iv_test.setImageBitmap(activityRef.get().redPointBitmap);
                    break;
                case 7:
                    activityRef.get().iv_test.setImageBitmap(activityRef.get().testBitmap);
                    break;


                // All four live cases first close the loading dialog through
                // onStateChanged(false). Only the URL case uses msg.obj as its toast text.
                case msgLiveUrlInvalid:
                    activityRef.get().onStateChanged(false);
                    String url = (String) msg.obj;
                    Toast.makeText(activityRef.get(),url, Toast.LENGTH_SHORT).show();
                    break;
                case msgLiveStarted:
                    activityRef.get().onStateChanged(false);
                    activityRef.get().ivLive.setImageResource(R.drawable.camera_control_live_on);
                    ToastUtils.getInstance().showCustomRes(R.string.live_success);
                    break;
                case msgLiveFailed:
                    activityRef.get().onStateChanged(false);
                    activityRef.get().ivLive.setImageResource(R.drawable.camera_control_live);
                    ToastUtils.getInstance().showCustom(activityRef.get().getResources().getString(R.string.live_fail));
                    Logger.e("connectCheckerRtmp+ onConnectionFailedRtmp");
                    AppLogger.log("live  test  2080   onConnectionFailedRtmp  ");
                    break;
                case msgLiveDisconnected:
                    //直播掉线了
                    activityRef.get().onStateChanged(false);
                    activityRef.get().ivLive.setImageResource(R.drawable.camera_control_live);
                    ToastUtils.getInstance().showCustom(activityRef.get().getResources().getString(R.string.live_disconnent));
                    Logger.e("connectCheckerRtmp+ onDisconnectRtmp");
                    AppLogger.log("live  test  2087   onDisconnectRtmp  ");
                    break;


            }
        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        Logger.e("life=========life:Activity   onWindowFocusChanged");
        // Losing window focus posts RecordBean(29) on the injected bus; regaining focus only logs.
        if (!hasFocus) {
            eventBus.post(new RecordBean(29));
        } else {
            Logger.e("life=========life:Activity   onWindowFocusChanged    hasfocus");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("life=========life:Activity   onPause");

        if (attitudeEnabled) {
            if (attitude_glview != null) {
                attitude_glview.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Visibility changes only while the camera is connected; when disconnected the controls
        // keep their previous visibility.
        if (cameraManager.isConnected()) {
            if (AppConfig.isGpsSupported) {
                rlMode.setVisibility(View.VISIBLE);
                rlAging.setVisibility(View.VISIBLE);
                batterSleep.setVisibility(View.VISIBLE);
            } else {
                rlMode.setVisibility(View.INVISIBLE);
                rlAging.setVisibility(View.INVISIBLE);
                batterSleep.setVisibility(View.INVISIBLE);
            }
        }

        if (attitudeEnabled) {
            if (attitude_glview != null) {
                attitude_glview.onResume();
            }
        }
        // 注册传感器监听器
        SensorCalibrationManager.getInstance().registerListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.e("life=========life:Activity   onStart");

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("life=========life:Activity   onStop");
        // Stops any pattern started by vibrateFeedback.
        vibrator.cancel();
        h264Code = null;

        // Stops the vehicle and resets both joystick views, but only when a vehicle is present.
        if (this.droneManager != null) {
            DroneDevice droneController = this.droneManager.getVehicle();
            if (droneController != null) {
                droneController.stop();
                JoystickViewLeft.resetButton();
                JoystickViewRight.resetButton();
            }
        }
    }

    /**
     * GONE removes the area from layout entirely, unlike INVISIBLE.
     */
    private void setJoystickAreaVisible(boolean enable) {
        left_and_right_area.setVisibility(enable ? View.VISIBLE : View.GONE);
    }


    private void initJoystickMove() {

        JoystickViewLeft.setOnMoveListener(new JoystickView.OnJoystickMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                // Copied even while disarmed, so the static snapshot follows the stick regardless
                // of arming.
                joystickButtonRadius = JoystickViewLeft.getmButtonRadius();
                joystickCenterX = JoystickViewLeft.getmCenterX();
                joystickCenterY = JoystickViewLeft.getmCenterY();
                joystickPosX = JoystickViewLeft.getmPosX();
                joystickPosY = JoystickViewLeft.getmPosY();
                joystickButtonDirection = JoystickViewLeft.getButtonDirection();
                Logger.d("onLeftMove_x: " + JoystickViewLeft.getNormalizedX() + " onLeftMove_y: " + JoystickViewLeft.getNormalizedY());
                // Commands go to the presenter only while armed, and each one also clears
                // AppConfig.joystickIdle. The right stick below follows the same armed rule.
                if (droneController.isArmed()) {
                    Logger.d("onLeftMove_angle: " + angle + " onLeftMove_strength: " + strength);
                    AppConfig.joystickIdle = false;
                    droneController.onLeftMove(JoystickViewLeft.getNormalizedX(), JoystickViewLeft.getNormalizedY());
                }

            }
        });
        JoystickViewRight.setOnMoveListener(new JoystickView.OnJoystickMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                if (droneController.isArmed()) {
                    droneController.onRightMove(JoystickViewRight.getNormalizedX(), JoystickViewRight.getNormalizedY());
                }
            }
        });
    }

    /**
     * Shows or closes one lazily created loading dialog, so repeated calls reuse the same
     * instance.
     */
    @Override
    public void onStateChanged(boolean isDisplaying) {



        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CameraControlActivity.this);
            loadingDialog.setMessage(R.string.please_wait);
        }
        if (isDisplaying) {

            loadingDialog.show();
        } else {

            loadingDialog.dismiss();
        }
    }

    public void setSavePath(String savePath, String fileName) {
        hideLiveConfigFragment();
        if (TextUtils.isEmpty(fileName)) {
            this.savePath = savePath;
        } else {
            if (!savePath.endsWith("/")) {
                this.savePath = savePath + "/" + fileName;
            } else {
                this.savePath = savePath + fileName;
            }
        }
        startLiveIfPermitted();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during a live stream opens the exit dialog and skips super, so the activity stays
        // open.
        if (LiveManager.INSTANCE.isLiveStreaming() && keyCode == KeyEvent.KEYCODE_BACK) {
            showExitLiveDialog();
            return false;
        }
        // Without AppConfig.isDisplayBlocked, every key except the live-back case above gets
        // default handling.
        if (!AppConfig.isDisplayBlocked) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cameraManager.isConnected()) {
                CameraStatusBean cameraStatusBean = cameraManager.getCameraStatus();
                // Back is refused while the camera records or AppConfig.isRemoteLocked is set.
                if ((cameraStatusBean != null && cameraStatusBean.isRecording()) || AppConfig.isRemoteLocked) {
                    ToastUtils.getInstance().showCustom(getString(R.string.first_stop_recording));
                    return false;
                }
            }
        }
        // Keys whose source includes the gamepad bits are consumed here and skip default handling.
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD)
                == InputDevice.SOURCE_GAMEPAD) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 999 retries the live start. grantResults is not read, because
        // startLiveIfPermitted checks hasPermissions again.
        if (requestCode == 999) {
            startLiveIfPermitted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LIVE_PERMISSION) {
            if (resultCode == RESULT_OK) {
                NetworkMonitor monitor = NetworkMonitor.INSTANCE;
                // Uses the machine network when NetworkMonitor has one, casting its LiveData value
                // to CameraDevice2; otherwise it passes null.
                Network network = monitor.getHasMachineNetwork()
                        ? ((CameraDevice2) monitor.getMachineNetworkData().getValue()).getNetwork() : null;
                LiveManager.INSTANCE.startLive(resultCode, data, network);
            } else {
                // A refused capture request shows a toast and closes the loading dialog.
                Toast.makeText(CameraControlActivity.this, R.string.no_permissions_available, Toast.LENGTH_SHORT).show();
                onStateChanged(false);
            }
        }
    }

    @OnClick({R.id.iv_low_bg, R.id.tv_low})
    public void onIvLowBgClicked() {
        if (!cameraManager.isConnected()) {
            showOfflineToast();
            return;
        }
        if (!controlsEnabled) {
            showInoperableToast();
            return;
        }
        // Low speed sends 0.3f; onSpeedChanged then highlights the low button for any value other
        // than 1.
        droneController.setSpeedLevel(0.3f);
    }

    /**
     * Starts only when permissions are held, the URL is accepted and no stream is running.
     * startDisplay comes before the capture intent, whose result arrives in onActivityResult.
     */
    private void startLiveIfPermitted() {
        LiveManager manager  = LiveManager.INSTANCE;
        if (manager.hasPermissions(this)) {
            if (manager.setAndCheckUrl(savePath)) {
                if (!manager.isLiveStreaming()) {
                    manager.startDisplay();
                    startActivityForResult(manager.getLiveIntent(), REQUEST_CODE_LIVE_PERMISSION);
                }
            }
        } else {
            // Missing permissions only show a toast here.
            Toast.makeText(this, getResources().getText(R.string.live_permissions), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_high_bg, R.id.tv_high})
    public void onIvHighBgClicked() {
        if (!cameraManager.isConnected()) {
            showOfflineToast();
            return;
        }
        if (!controlsEnabled) {
            showInoperableToast();
            return;
        }
        droneController.setSpeedLevel(1.0f);
    }


    @OnClick(R.id.iv_vr)
    public void onIvVRClicked() {
        if (droneController.isVrVideoOpen()) {
            droneController.closeVrVideo();
        } else {
            droneController.openVrVideo();
        }
    }


    private void vibrateFeedback() {
        // Vibrator pattern: wait 100 ms, vibrate 400 ms; the -1 repeat index plays it once.
        long[] pattern = {100, 400};
        vibrator.vibrate(pattern, -1);
    }

    @OnClick({R.id.iv_middle_bg, R.id.iv_arm_button})
    public void onLock() {
        // Arming needs both the camera and the vehicle connected, plus controlsEnabled; the
        // vehicle check is unique to this button.
        if (!cameraManager.isConnected() || !droneManager.isConnected()) {
            showOfflineToast();
            return;
        }

        if (!controlsEnabled) {
            showInoperableToast();
            return;
        }
        droneController.setArmed(!droneController.isArmed());
        vibrateFeedback();
    }


    /**
     * Mode and light clicks go straight to the presenter, with no connection check here.
     */
    @OnClick(R.id.iv_mode)
    public void onIvModeClicked() {
        droneController.switchFlightMode();
    }

    @OnClick(R.id.iv_light)
    public void onIvLightClicked() {
        droneController.toggleLight();
    }

    @OnClick(R.id.iv_live)
    public void onIvLiveClicked() {
        if (!cameraManager.isConnected()) {
            showOfflineToast();
            return;
        }
        if (!controlsEnabled) {
            showInoperableToast();
            return;
        }
        if (LiveManager.INSTANCE.isLiveStreaming()) {
            showLeaveLiveDialog();
        } else {
            // Shows the pre-added config fragment and hides the GL view, which
            // hideLiveConfigFragment shows again.
            getSupportFragmentManager().beginTransaction().show(liveConfigFragment).commit();
            if (attitudeEnabled) {
                attitude_glview.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Closes the loading dialog if it is showing.
     */
    private DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };


    @OnClick(R.id.iv_logo)
    public void onIvLogoClicked() {
        // 图传返回时，如果正在录像，禁止返回
        if (LiveManager.INSTANCE.isLiveStreaming()) {
            showExitLiveDialog();
        } else {
            if (!cameraManager.isConnected()) {
                handleBack();
                return;
            }
            CameraStatusBean cameraStatusBean = cameraManager.getCameraStatus();
            if ((cameraStatusBean != null && cameraStatusBean.isRecording()) || AppConfig.isRemoteLocked) {
                ToastUtils.getInstance().showCustomRes(R.string.first_stop_recording);
            } else {
                handleBack();
            }
        }
    }

    /**
     * Builds "<depth label>:<value><unit>", with m by default and ft when
     * AppSettings.isUseUsUnit() is true: "3.5" gives "<depth label>:3.5m".
     */
    @Override
    public void onAddressChanged(String depth) {
        StringBuffer depthBuffer = new StringBuffer();
        depthBuffer.append(getString(R.string.depth));
        depthBuffer.append(":");
        depthBuffer.append(depth);
        if (!AppSettings.isUseUsUnit()) {
            depthBuffer.append("m");
        } else {
            depthBuffer.append("ft");
        }
        depthText.setText(depthBuffer.toString());
    }

    /**
     * Same pattern for temperature, using ℃ by default and ℉ for US units.
     */
    @Override
    public void onTextChanged(String text) {
        StringBuffer temperatureBuffer = new StringBuffer();
        temperatureBuffer.append(getString(R.string.temperature));
        temperatureBuffer.append(":");
        temperatureBuffer.append(text);
        if (!AppSettings.isUseUsUnit()) {
            temperatureBuffer.append("℃");
        } else {
            temperatureBuffer.append("℉");
        }
        temperatureText.setText(temperatureBuffer.toString());
    }

    private void initGpsViews() {
        depthText = new TextView(this);
        temperatureText = new TextView(this);
        // One LayoutParams object is shared by both views, so a margin change here affects both.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dp2px(this, 10.0f);
        depthText.setTextColor(getResources().getColor(R.color.main_text_color));
        temperatureText.setTextColor(getResources().getColor(R.color.main_text_color));
        depthText.setLayoutParams(lp);
        temperatureText.setLayoutParams(lp);
        ll_gps_message.addView(depthText);
        ll_gps_message.addView(temperatureText);
        // Seeds both labels with "0.0" so they show text before the first telemetry update.
        onAddressChanged("0.0");
        onTextChanged("0.0");
    }

    /**
     * Created by initGpsViews. onAddressChanged and onTextChanged use them without null checks, so
     * those callbacks depend on initGpsViews having run.
     */
    private TextView depthText, temperatureText;


    @OnClick(R.id.iv_aging)
    public void onIvAgingClicked() {
        droneController.toggleAgingMode();
    }

    @OnClick(R.id.tv_battery_percent)
    public void onIvBatteryClicked() {
    }



    @SuppressLint("ClickableViewAccessibility")
    private void initJoystickTouch() {
        // Setting a long-click listener makes the area long-clickable. View.onTouchEvent then
        // claims ACTION_DOWN, so later MOVE and UP events still reach the touch listener below
        // even though it returns false.
        left_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        left_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                // Negative raw coordinates wrap by screen size: rawX -20 with screenWidth 2400
                // gives 2380.
                if (x < 0)
                    x = screenWidth + x;
                float y = event.getRawY();
                if (y < 0)
                    y = screenHeight + y;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch cancels the pending hide from the last release, so the
                        // joystick does not disappear mid-gesture.
                        uiHandler.removeMessages(msgLeftJoystickHide);
                        JoystickViewLeft.setCenterPosition((int) x, (int) y);
                        Logger.d("onLeftMove_x: " + x + " onLeftMove_y: " + y);
                        JoystickViewLeft.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        uiHandler.sendEmptyMessageDelayed(msgLeftJoystickHide, 1000);
                        break;
                }

                // Every event, including MOVE, goes to the joystick, which turns it into onMove
                // calls.
                JoystickViewLeft.handleTouchEvent(event);
                return false;
            }
        });


        right_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        right_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                if (x < 0)
                    x = screenWidth + x;

                float y = event.getRawY();
                if (y < 0)
                    y = screenHeight + y;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        uiHandler.removeMessages(msgRightJoystickHide);
                        JoystickViewRight.setCenterPosition((int) x, (int) y);
                        JoystickViewRight.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        uiHandler.sendEmptyMessageDelayed(msgRightJoystickHide, 1000);
                        break;
                }
                // Right-side counterpart; it differs only by skipping the debug log on
                // ACTION_DOWN.
                JoystickViewRight.handleTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Listeners run in the order they were added. Adding or removing one inside handleTouch would
     * throw ConcurrentModificationException during the for-each in dispatchTouchEvent.
     */
    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.handleTouch(ev);
        }
        // Normal dispatch always follows, whatever the listeners returned.
        return super.dispatchTouchEvent(ev);
    }


    private void showExitLiveDialog() {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this);
        dialog.setTitleText(R.string.prompt);
        dialog.setMessageText(R.string.back_in_live_hint);
        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming leaves the screen through handleBack and then stops the stream.
                handleBack();
                stopLive();
            }
        });
        dialog.show();
    }

    private void showLeaveLiveDialog() {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this);
        dialog.setTitleText(R.string.prompt);
        dialog.setMessageText(R.string.back_in_live_hint);
        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the stream but stays on this screen, resetting the live icon at once.
                LiveManager.INSTANCE.stopLive(CameraControlActivity.this);
                ivLive.setImageResource(R.drawable.camera_control_live);
            }
        });
        dialog.show();
    }

    /**
     * Confirmation variant using LiveExitDialog; confirming only stops the stream.
     */
    public void showStopLiveConfirm() {
        LiveExitDialog dialog = new LiveExitDialog(this);
        dialog.setTitleText(R.string.stop_live);
        dialog.setMessageText(R.string.are_you_stop_live);
        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopLive();
            }
        });
        dialog.show();
    }

    private void stopLive() {
        LiveManager.INSTANCE.stopLive(this);
    }


    @Override
    public void onFinished() {
        tvConnHint.setText(R.string.equipment_not_connected);
        tvConnHint.setBackgroundResource(R.drawable.device_disconnected_hint_bg);
        ivConnHintLine.setImageResource(R.drawable.device_disconnected_hint_bg_line);
    }

    @Override
    public void onCodeChanged(int code) {
        pitchView.setProgress(code);
    }

    @Override
    public void onSwitchChanged(boolean newValue) {
        viewBattery.setChargeState(newValue);

    }

    /**
     * Sets the log text without the auto-hide that onError applies.
     */
    @Override
    public void onMessage(String message) {
        if (AppConfig.isGpsSupported) {
            tv_log_hint.setText(message);
        }
    }

    @Override
    public void onDeviceFound(String message) {
        ToastUtils.getInstance().showCustom(message);

    }

    @Override
    public void onConnected() {
        // Connect and disconnect both put the record button into mode 2.
        btnRecording.setMode(2);
    }

    @Override
    public void onDisconnected() {
        btnRecording.setMode(2);
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onDataReceived(String data) {
        if (AppConfig.isGpsSupported) {
            tv_heartbean_mode_hint.setText(data);
            // Clears the text 500 ms later. Overlapping calls behave like onError: an earlier
            // clear can wipe a newer value.
            tv_heartbean_mode_hint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_heartbean_mode_hint.setText("");
                        }
                    });
                }
            }, 500);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        if (AppConfig.isGpsSupported) {
            tv_netspeed.setText(title);
        }
    }

    @Override
    public void onValuesChanged(int[] values) {
        if (AppConfig.isGpsSupported) {
            // Arrays.toString renders the channels as "[1500, 1500, 1000]"; a null array gives
            // "null".
            tv_channel_hint.setText(Arrays.toString(values));
        }
    }

    @Override
    public void onScanResults(ArrayList<ScanBleItemBean> scanBleItemBeanArrayList) {
        // A null or empty list does nothing; otherwise the list is passed under "ble_device_list"
        // to ScanBleListActivity.
        if (scanBleItemBeanArrayList == null || scanBleItemBeanArrayList.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, ScanBleListActivity.class);
        intent.putParcelableArrayListExtra("ble_device_list", scanBleItemBeanArrayList);
        startActivity(intent);
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    private void clearBlink(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    private void startBlink(View view) {
        AlphaAnimation alphaAnimation = new
                AlphaAnimation(1.0f, 0.0f);//创建alpha渐变动画的实例，该渐变由不透明变为全透明
        alphaAnimation.setDuration(300);//设置动画周期
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());//设置动画渐显渐出
        alphaAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数为无限
        alphaAnimation.setRepeatMode(Animation.REVERSE);//设置交替执行
        view.setAnimation(alphaAnimation);
    }

    /**
     * Aging and light each have a disable/enable pair that toggles the limit overlay and the
     * enabled flag together.
     */
    private void disableAging() {
        ivAgingLimit.setVisibility(View.VISIBLE);
        ivAging.setEnabled(false);
    }

    private void disableLight() {
        ivLightLimit.setVisibility(View.VISIBLE);
        ivLight.setEnabled(false);
    }

    private void enableAging() {
        ivAgingLimit.setVisibility(View.INVISIBLE);
        ivAging.setEnabled(true);
    }

    private void enableLight() {
        ivLightLimit.setVisibility(View.INVISIBLE);
        ivLight.setEnabled(true);
    }

    /*显示无法操作的提示*/
    public void showInoperableToast() {
        ToastUtils.getInstance().showCustomRes(R.string.inoperable);
    }

    public void showOfflineToast() {
        ToastUtils.getInstance().showCustomRes(R.string.offline);
    }

    @Override
    public void onCancel() {
        // Mode 5 is the same state onRefresh gives both buttons when the camera is disconnected.
        btnRecording.setMode(5);
        btnTakePhoto.setMode(5);
    }

    public void hideLiveConfigFragment() {
        getSupportFragmentManager().beginTransaction().hide(liveConfigFragment).commit();
        // Restores the GL view that onIvLiveClicked hid.
        if (attitudeEnabled) {
            attitude_glview.setVisibility(View.VISIBLE);
        }
    }

    public void hideSettingFragment() {
        getSupportFragmentManager().beginTransaction().hide(cameraSettingFragment).commit();
    }

    private void openSettings() {
        settingsOpening = true;
        // Marks the opening, shows the settings fragment through the connection-checked click
        // path, and then asks it for the calibration section.
        onIvSettingClicked();
        if (cameraSettingFragment != null) {
            cameraSettingFragment.showCalibrationSetting();
        }
    }

    @OnClick(R.id.iv_setting)
    public void onIvSettingClicked() {
        if (!cameraManager.isConnected()) {
            showOfflineToast();
            return;
        }
        // Shows the fragment added hidden in initComponents; hideSettingFragment hides it again.
        getSupportFragmentManager().beginTransaction().show(cameraSettingFragment).commit();
    }

}
