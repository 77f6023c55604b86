/*
 * Runs the device control screen: an H.264 stream from UDP port 5600 is decoded into a
 * SurfaceView, while joysticks, buttons and gamepad keys become ControlPanel calls, and device
 * reports come back through the CameraCallback methods. onCreate injects the managers, then
 * initViews builds the presenter and MainHandler that initControls needs; onStart and onStop
 * rebuild and drop the video objects. Most reports end in onCameraZoomChanged, which paints the
 * top banner from a STATE_ value. Flags such as isRelResult and isAutoPayOff gate line operations
 * through checkCanOperate, whose refusals travel as RecordBean events on EventBus to
 * onToastEventMainThread.
 */
package com.evmedor.seltalio.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.camera.message.MessagePresenter;
import com.evmedor.seltalio.camera.message.MsgLayout;
import com.evmedor.seltalio.camera.parseh264.H264Decoder;
import com.evmedor.seltalio.camera.parseh264.H264UdpReceiver;
import com.evmedor.seltalio.fishingspot.FishingSpotActivity;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.fishsetting.FishSettingActivity;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceTeachingActivity;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.live.LiveView;
import com.evmedor.seltalio.live.LiveViewActions;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.SoundPlayer;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.BaitBoatView;
import com.evmedor.seltalio.view.CompassCustomView;
import com.evmedor.seltalio.view.ConfirmCancelAltDialog;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.CustomPopupDialog;
import com.evmedor.seltalio.view.DialogType;
import com.evmedor.seltalio.view.JoystickViewNoY;
import com.evmedor.seltalio.view.JoystickView;
import com.evmedor.seltalio.view.RovSignalView;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.SlideView;
import com.evmedor.seltalio.view.TipPopup;
import com.evmedor.seltalio.view.VerticalBatteryView;
import com.evmedor.seltalio.view.ViewAnimations;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.WinderSpeedView;
import com.evmedor.seltalio.view.WinderTeachingDialog;
import com.evmedor.seltalio.view.rotatecamera.PieView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import app.logging.AppLogger;
import app.base.BaseActivity;
import app.callback.CameraCallback;
import app.clock.ClockHost;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.camera.control.ControlPanel;
import app.camera.control.FishFinderPresenter;
import device.CameraDevice2;
import dialog.LoadingDialog;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.model.RecordBean;
import app.model.TaggedValue;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;
import app.protocol.MissionState;
import app.network2.NetworkMonitor;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import app.parameter.DroneParameter;
import seltalio.firmware.StationManager;
import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;

public class FishFinderControlActivity extends BaseActivity implements CameraCallback, ClockHost {

    /**
     * Set to this activity in onCreate and cleared in onDestroy, so it is null before the first
     * onCreate and after the screen is destroyed.
     */
    public static FishFinderControlActivity instance;

    /**
     * Copies of the left XY stick's button radius, centre, knob position and direction. Both
     * left-stick listeners refresh them on every move, and onCreate zeroes them. Screen Y grows
     * downward, so joystickPosY greater than joystickCenterY means the knob is below the centre.
     */
    public static int joystickButtonRadius, joystickCenterX, joystickCenterY, joystickPosX, joystickPosY,
            joystickDirection;

    /**
     * Banner states passed to onCameraZoomChanged. STATE_DISCONNECTED takes the default 0 and each
     * later one adds 1 in textual order, so STATE_CONNECTED is 1, STATE_ARRIVED_HOME is 6 and
     * STATE_RESERVED_18 is 18. They are not final, so they are not constant expressions and cannot
     * be switch labels; onCameraZoomChanged compares them with == in an if chain.
     */
    public static int STATE_DISCONNECTED;
    public static int STATE_CONNECTED = STATE_DISCONNECTED + 1;
    public static int STATE_GO_BASAN = STATE_CONNECTED + 1;
    public static int STATE_RETURN_AUTO = STATE_GO_BASAN + 1;
    public static int STATE_GPS_WEAK = STATE_RETURN_AUTO + 1;
    public static int STATE_DEVICE_POWER_LOW = STATE_GPS_WEAK + 1;
    public static int STATE_ARRIVED_HOME = STATE_DEVICE_POWER_LOW + 1;
    public static int STATE_ARRIVED_SPOT = STATE_ARRIVED_HOME + 1;
    public static int STATE_HOME_IDLE = STATE_ARRIVED_SPOT + 1;
    public static int STATE_SPOT_IDLE = STATE_HOME_IDLE + 1;
    public static int STATE_TAKE_UP = STATE_SPOT_IDLE + 1;
    public static int STATE_PAYING_OFF = STATE_TAKE_UP + 1;
    public static int STATE_TAKE_UP_WAYPOINT = STATE_PAYING_OFF + 1;
    public static int STATE_RTL_FAILED = STATE_TAKE_UP_WAYPOINT + 1;
    public static int STATE_GO_SPOT_FAILED = STATE_RTL_FAILED + 1;
    public static int STATE_EXTRA_PAY_OFF = STATE_GO_SPOT_FAILED + 1;
    public static int STATE_AUTO_PAY_OFF = STATE_EXTRA_PAY_OFF + 1;
    public static int STATE_RESERVED_17 = STATE_AUTO_PAY_OFF + 1;
    public static int STATE_RESERVED_18 = STATE_RESERVED_17 + 1;
    /**
     * Type tags for RecordBean events. onToastEventMainThread shows the name only for
     * TOAST_TYPE_MESSAGE, which is the type every RecordBean posted by this class carries.
     */
    public static int TOAST_TYPE_INFO = 10001;
    public static final int TOAST_TYPE_MESSAGE = 10002;

    /**
     * While true, checkCanOperate refuses pay-off and return-home actions. setPayOffAlpha sets it
     * to the opposite of its state argument, the extra pay-off action sets it, and
     * onCameraErrorRaised sets or clears it and stores it under "isRelResult", which initControls
     * reads back on the next start.
     */
    public static boolean isRelResult;
    /**
     * True while an extra pay-off runs: set by the menu action and by onCameraNightChanged, and
     * cleared by resultHandler 20 s after the menu action.
     */
    public static boolean isExtraPayOffActive;
    /**
     * Auto pay-off mode. Loaded from settings in initViews and updated by onCameraFilterChanged
     * and onAutoWiringStatus. onEventMainThread clears and stores it when the mode string is
     * "normal". While true, the sticks are narrowed to line control and checkCanOperate refuses
     * line actions.
     */
    public static boolean isAutoPayOff;
    public static boolean isSpareFlag;
    /**
     * Set only when the roller reports the bottom (low nibble 2) outside auto pay-off. While it is
     * set and getRollerStatus() is not 2, a pay-off request shows the bottom warning instead of
     * paying off.
     */
    public static boolean isRollerAtBottom;

    public static final long HIDE_DELAY_MS = 1000L;
    /**
     * Request code for the capture intent started by startLiveStream and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LIVE = 203;

    /**
     * These are message codes for MainHandler, whose cases use the same fields.
     */
    public final int msgHideLeftXy = 1;
    public final int msgHideLeft = 10;
    public final int msgHideRight = 2;
    public final int msgRestoreAfterArrival = 4;
    public final int msgRestoreAfterRtlFailed = 5;
    public final int msgRestoreAfterSpotFailed = 6;
    public final int msgReturnCountdown = 7;
    public final int msgHideObstacleRemind = 8;
    public final int msgLiveUrlRefused = 11;
    public final int msgLiveConnected = 12;
    public final int msgLiveFailed = 13;
    public final int msgLiveDisconnected = 14;
    public final int msgState15 = 15;

    /**
     * Filled by FishFinderComponent in onCreate before initViews and initControls run, so
     * initControls and initAgingView can read the vehicle.
     */
    @Inject
    public DroneManager droneManager;
    @Inject
    public StationManager deviceManager;

    /**
     * Loaded with sound 1 in initViews and played by onCameraIdle.
     */
    public SoundPlayer recorder;
    public SoundPlayer secondRecorder;
    /**
     * Created in initViews, which runs in onCreate on the main thread, so its messages run on the
     * main Looper. It carries the delayed stick hides, banner restores, the low-power countdown
     * and the live results.
     */
    public MainHandler handler;
    /**
     * Kept with surfaceCallback so onStop can remove the same callback instance that
     * initSurfaceView added; both are replaced on every onStart.
     */
    public SurfaceHolder surfaceHolder;
    public SurfaceHolder.Callback surfaceCallback;
    public WinderTeachingDialog winderTeachDialog;
    /**
     * Pixel width left for the home-distance bar. The end of each onCameraZoomChanged recomputes
     * it and updateHomeDistanceView reads it.
     */
    public int distanceMaxWidth;
    /**
     * The pie, back icon and hint live in the rotate-camera popup and stay null until it is first
     * opened, so showRotateCameraView and hideRotateCameraView check each one.
     */
    public PieView pieView;
    public ImageView backToNormalIcon;
    public TextView backToNormalHint;
    public ConfirmCancelAltDialog exitWiringDialog;
    public ConfirmCancelAltDialog openWiringDialog;
    public ConfirmCancelAltDialog wiringModeDialog;
    public PopupWindow rotateCameraPopup;
    /**
     * Built once by onImageFishPlusClicked together with the text fields below, which stay null
     * until then; fillFishingSpotFields returns early while this is null.
     */
    public CustomPopupDialog fishPointDialog;
    public TextView lonText;
    public TextView latText;
    public TextView tempText;
    public TextView depthText;
    public EditText titleEdit;
    public EditText remarkEdit;
    public Long lastSpotId;
    public CustomPopupDialog riskWarningDialog;
    /**
     * Created in initSurfaceView, then released and nulled in onStop. h264Player feeds it frames.
     */
    public H264Decoder h264Decoder;
    public H264UdpReceiver h264Player;
    public ConfirmCancelAltDialog autoReturnDialog;
    public MessagePresenter messageManager;
    public ControlPanel controlPanel;
    public ConfirmCancelAltDialog sdcardFullDialog;
    public boolean isWiringActive;
    public ConfirmCancelAltDialog rollerTipDialog;
    /**
     * Fetched in initViews. vibrateDevice uses it, and onStop cancels any pattern still running.
     */
    public Vibrator vibrator;
    /**
     * Time of the last ACTION_DOWN in either stick area. Both areas read and overwrite it, so two
     * quick taps split across the areas still count as a double tap.
     */
    public long lastTouchTime;
    public long lastUpdateTime;
    /**
     * Path and file name joined by setRecordPath and handed to LiveManager.setAndCheckUrl.
     */
    public String pendingRecordPath;
    public int screenWidthPx;
    public int screenHeightPx;
    public int screenDensityDpi;
    public Intent liveIntent;
    /**
     * Created lazily by onCameraFlipChanged and reused. onCameraPowerChanged also closes it.
     */
    public LoadingDialog loadingDialog;
    public ConfirmCancelAltDialog firstUseDialog;

    @BindView(R.id.joy_stick_right_view)
    JoystickViewNoY JoystickViewRight;
    @BindView(R.id.app_baitboat_view)
    BaitBoatView appBaitboatView;
    @BindView(R.id.app_more_features_add_spot_iv)
    ImageView appMoreFeaturesAddSpotIv;
    @BindView(R.id.app_more_features_add_spot_ll)
    LinearLayout appMoreFeaturesAddSpotLl;
    @BindView(R.id.app_more_features_add_spot_tv)
    TextView appMoreFeaturesAddSpotTv;
    @BindView(R.id.app_more_features_auto_pay_off_iv)
    ImageView appMoreFeaturesAutoPayOffIv;
    @BindView(R.id.app_more_features_auto_pay_off_ll)
    LinearLayout appMoreFeaturesAutoPayOffLl;
    @BindView(R.id.app_more_features_auto_pay_off_tv)
    TextView appMoreFeaturesAutoPayOffTv;
    @BindView(R.id.app_more_features_extra_pay_off_iv)
    ImageView appMoreFeaturesExtraPayOffIv;
    @BindView(R.id.app_more_features_extra_pay_off_ll)
    LinearLayout appMoreFeaturesExtraPayOffLl;
    @BindView(R.id.app_more_features_extra_pay_off_tv)
    TextView appMoreFeaturesExtraPayOffTv;
    @BindView(R.id.app_more_features_fill_light_iv)
    ImageView appMoreFeaturesFillLightIv;
    @BindView(R.id.app_more_features_fill_light_ll)
    LinearLayout appMoreFeaturesFillLightLl;
    @BindView(R.id.app_more_features_fill_light_tv)
    TextView appMoreFeaturesFillLightTv;
    @BindView(R.id.app_more_features_heading_light_iv)
    ImageView appMoreFeaturesHeadingLightIv;
    @BindView(R.id.app_more_features_heading_light_ll)
    LinearLayout appMoreFeaturesHeadingLightLl;
    @BindView(R.id.app_more_features_heading_light_tv)
    TextView appMoreFeaturesHeadingLightTv;
    @BindView(R.id.app_more_features_light_ll)
    LinearLayout appMoreFeaturesLightLl;
    @BindView(R.id.app_more_features_root_rl)
    RelativeLayout appMoreFeaturesRootRl;
    @BindView(R.id.app_more_features_spot_list_iv)
    ImageView appMoreFeaturesSpotListIv;
    @BindView(R.id.app_more_features_spot_list_ll)
    LinearLayout appMoreFeaturesSpotListLl;
    @BindView(R.id.app_more_features_spot_list_tv)
    TextView appMoreFeaturesSpotListTv;
    @BindView(R.id.app_more_features_stop_going_iv)
    ImageView appMoreFeaturesStopGoingIv;
    @BindView(R.id.app_more_features_stop_going_ll)
    LinearLayout appMoreFeaturesStopGoingLl;
    @BindView(R.id.app_more_features_stop_going_tv)
    TextView appMoreFeaturesStopGoingTv;
    @BindView(R.id.app_more_features_tv)
    TextView appMoreFeaturesTv;
    @BindView(R.id.app_more_features_winder_ll)
    LinearLayout appMoreFeaturesWinderLl;
    @BindView(R.id.app_obstacle_remind_rl)
    RelativeLayout appObstacleRemindRl;
    @BindView(R.id.batterSleep)
    Button batterSleep;
    @BindView(R.id.battery_view)
    VerticalBatteryView batteryView;
    @BindView(R.id.cl_ffcontrol_rootview)
    ConstraintLayout clFfcontrolRootview;
    @BindView(R.id.compass_view)
    CompassCustomView compass_view;
    @BindView(R.id.et_channel)
    EditText et_channel;
    @BindView(R.id.fish_surface_view)
    SurfaceView fish_surface_view;
    @BindView(R.id.image_baitboat)
    ImageView imageBaitboat;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.image_fish_plus)
    ImageView imageFishPlus;
    @BindView(R.id.image_lock_down)
    ImageView imageLockDown;
    @BindView(R.id.image_recording_dot)
    ImageView imageRecordingDot;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.image_basan)
    ImageView image_basan;
    @BindView(R.id.image_equipment)
    ImageView image_equipment;
    @BindView(R.id.image_fish_close)
    ImageView image_fish_close;
    @BindView(R.id.image_fish_list)
    ImageView image_fish_list;
    @BindView(R.id.image_home_close)
    ImageView image_home_close;
    @BindView(R.id.image_navigation)
    ImageView image_navigation;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv_compass_control)
    ImageView ivCompassControl;
    @BindView(R.id.iv_pay_off_line)
    ImageView ivPayOffLine;
    @BindView(R.id.iv_small_tv)
    ImageView ivSmallTv;
    @BindView(R.id.iv_take_up_line)
    ImageView ivTakeUpLine;
    @BindView(R.id.iv_aging)
    ImageView iv_aging;
    @BindView(R.id.iv_gps_icon)
    ImageView iv_gps_icon;
    @BindView(R.id.iv_light_infrared)
    ImageView iv_light_infrared;
    @BindView(R.id.iv_lure_light)
    ImageView iv_lure_light;
    @BindView(R.id.iv_mode)
    ImageView iv_mode;
    @BindView(R.id.iv_mode_state)
    ImageView iv_mode_state;
    @BindView(R.id.iv_more_features_rotate_camera_speed)
    ImageView iv_more_features_rotate_camera_speed;
    @BindView(R.id.iv_rotate_camera_enter)
    ImageView iv_rotate_camera_enter;
    @BindView(R.id.joy_stick_left_view)
    JoystickViewNoY joy_stick_left_view;
    @BindView(R.id.joy_stick_left_xy_view)
    JoystickView joy_stick_left_xy_view;
    @BindView(R.id.layout_msg)
    MsgLayout layout_msg;
    @BindView(R.id.left_and_right_area)
    LinearLayout left_and_right_area;
    @BindView(R.id.left_area)
    View left_area;
    @BindView(R.id.linear_layout_tip)
    LinearLayout linearLayoutTip;
    @BindView(R.id.ll_more_features_rotate_camera)
    LinearLayout ll_more_features_rotate_camera;
    @BindView(R.id.ll_more_features_rotate_camera_speed)
    LinearLayout ll_more_features_rotate_camera_speed;
    @BindView(R.id.lv_preview)
    RelativeLayout lv_preview;
    @BindView(R.id.relative_layout_color)
    LinearLayout relativeLayoutColor;
    @BindView(R.id.relative_layout_time)
    RelativeLayout relativeLayoutTime;
    @BindView(R.id.relative_photo)
    RelativeLayout relativePhoto;
    @BindView(R.id.relative_layout_basan)
    RelativeLayout relative_layout_basan;
    @BindView(R.id.relative_layout_fish)
    RelativeLayout relative_layout_fish;
    @BindView(R.id.relative_layout_navigation)
    RelativeLayout relative_layout_navigation;
    @BindView(R.id.right_area)
    View right_area;
    @BindView(R.id.rl_live_root)
    RelativeLayout rlLiveRoot;
    @BindView(R.id.rl_distance)
    RelativeLayout rl_distance;
    @BindView(R.id.rl_distance_layout)
    RelativeLayout rl_distance_layout;
    @BindView(R.id.rl_factory_test)
    RelativeLayout rl_factory_test;
    @BindView(R.id.rl_layout_top)
    LinearLayout rl_layout_top;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.rov_fish_signal)
    RovSignalView rov_fish_signal;
    @BindView(R.id.shoot_btn_plus)
    ShootingButtonPlus shoot_btn_plus;
    @BindView(R.id.take_photo_btn)
    ImageView take_photo_btn;
    @BindView(R.id.text_fish_battery)
    TextView textFishBattery;
    @BindView(R.id.text_fish_depth)
    TextView textFishDepth;
    @BindView(R.id.text_fish_temperature)
    TextView textFishTemperature;
    @BindView(R.id.text_recording_time)
    TextView textRecordingTime;
    @BindView(R.id.text_view_state)
    TextView textViewState;
    @BindView(R.id.text_view_tip)
    TextView textViewTip;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_roll_angle)
    TextView tvRollAngle;
    @BindView(R.id.tv_test_rotation)
    TextView tvTestRotation;
    @BindView(R.id.tv_adjust_leftright)
    TextView tv_adjust_leftright;
    @BindView(R.id.tv_channel_hint)
    TextView tv_channel_hint;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_gps_count)
    TextView tv_gps_count;
    @BindView(R.id.tv_mode_hint)
    TextView tv_mode_hint;
    @BindView(R.id.tv_mode_state)
    TextView tv_mode_state;
    @BindView(R.id.tv_more_features_rotate_camera_speed)
    TextView tv_more_features_rotate_camera_speed;
    @BindView(R.id.tv_obs_mode)
    TextView tv_obs_mode;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.view_distance)
    View view_distance;
    @BindView(R.id.view_top_state)
    View view_top_state;
    @BindView(R.id.windergroupview)
    WinderGroupView windergroupview;
    @BindView(R.id.winderspeed_view)
    WinderSpeedView winderspeed_view;

    public int wiringStep = 0;
    public boolean baitBoatOpen = false;
    /**
     * Arming state saved by the "take up and exit" choice before it disarms. When roller state 1
     * then arrives while isAutoPayOff is still true, onCameraStopped re-arms with this value.
     */
    public boolean autoPayOffPending = false;
    public boolean panelVisible = true;

    /**
     * Fires 20 s after the extra pay-off menu action. It clears isExtraPayOffActive and repaints
     * the banner from the centre-link state. It is built with no Looper argument while the
     * activity is constructed, so it runs on the main thread.
     */
    public Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExtraPayOffActive = false;
            onCameraZoomChanged(deviceManager.isCenterLinkConnected() ? STATE_CONNECTED : STATE_DISCONNECTED);
        }
    };

    /**
     * Live streaming callbacks. The four that post to handler use codes 11–14, and each of those
     * cases first hides the loading dialog. setStreamKey posts the failure case 13 and then stops
     * the live session. releaseCamera posts case 11 with the text to toast. startPreview posts
     * the success case 12. stopRecording posts the disconnect case 14. Callbacks that only carry a
     * value are passed on to LiveViewActions with this object.
     */
    public LiveView liveCallback = new LiveView() {

        @Override
        public void setStreamKey(String streamKey) {
            Message message = handler.obtainMessage();
            message.what = msgLiveFailed;
            message.obj = streamKey;
            handler.sendMessage(message);
            LiveManager.INSTANCE.stopLive(getApplication());
        }

        @Override
        public void releaseCamera() {
            Message message = handler.obtainMessage();
            message.what = msgLiveUrlRefused;
            message.obj = getResources().getString(R.string.please_enter_right_rtmp_url);
            handler.sendMessage(message);
        }

        @Override
        public void setRtmpUrlFirst(String url) {
            LiveViewActions.setRtmpUrlFirst(this, url);
        }

        @Override
        public void startPreviewFirst() {
            LiveViewActions.startPreviewFirst(this);
        }

        @Override
        public void updatePreviewFirst() {
            LiveViewActions.updatePreviewFirst(this);
        }

        @Override
        public void stopPreviewFirst() {
            LiveViewActions.stopPreviewFirst(this);
        }

        @Override
        public void stopRecordingFirst() {
            LiveViewActions.stopRecordingFirst(this);
        }

        @Override
        public void setBitrateFirst(long bitrate) {
            LiveViewActions.setBitrateFirst(this, bitrate);
        }

        @Override
        public void setRtmpUrlSecond(String url) {
            LiveViewActions.setRtmpUrlSecond(this, url);
        }

        @Override
        public void startPreviewSecond() {
            LiveViewActions.startPreviewSecond(this);
        }

        @Override
        public void stopRecordingSecond() {
            LiveViewActions.stopRecordingSecond(this);
        }

        @Override
        public void setStreamKeyFirst(String reason) {
            LiveViewActions.setStreamKeyFirst(this, reason);
        }

        @Override
        public void updatePreviewSecond() {
            LiveViewActions.updatePreviewSecond(this);
        }

        @Override
        public void stopPreviewSecond() {
            LiveViewActions.stopPreviewSecond(this);
        }

        @Override
        public void setStreamKeySecond(String reason) {
            LiveViewActions.setStreamKeySecond(this, reason);
        }

        @Override
        public void setBitrateSecond(long bitrate) {
            LiveViewActions.setBitrateSecond(this, bitrate);
        }

        @Override
        public void updatePreview() {
        }

        @Override
        public void stopRecording() {
            handler.sendEmptyMessage(msgLiveDisconnected);
        }

        @Override
        public void setRtmpUrl(String rtmpUrl) {
        }

        @Override
        public void startPreview() {
            handler.sendEmptyMessage(msgLiveConnected);
        }

        @Override
        public void setBitrate(long bitrate) {
        }

        @Override
        public void pausePreview() {
        }
    };

    public boolean liveEnabled = true;

    /**
     * Down and latest positions for each stick area, in view coordinates. The 50 px move threshold
     * compares each latest position with its down position.
     */
    public float leftDownX = 0;
    public float leftDownY = 0;
    public float leftLastX = 0;
    public float leftLastY = 0;
    public float rightLastX = 0;
    public float rightLastY = 0;
    public float rightDownX = 0;
    public float rightDownY = 0;
    public long lastEventTime = 0L;
    /**
     * Pixels per metre of home distance, set by updateHomeDistanceView.
     */
    public double distanceScale = 0;
    /**
     * Toggled by the factory adjust label. When true, the left area drives the X-only
     * joy_stick_left_view and the right area ignores touches. When false, the left area drives the
     * XY stick.
     */
    public boolean xyJoystickMode = false;

    /**
     * Main-thread handler for the short delayed hides below.
     */
    public Handler postHandler = new Handler();
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            ViewAnimations.slideOutToLeft(linearLayoutTip);
            postHandler.removeCallbacks(hideTipRunnable);
        }
    };
    public Runnable hideFishRunnable = new Runnable() {
        @Override
        public void run() {
            relative_layout_fish.setVisibility(View.GONE);
            postHandler.removeCallbacks(hideFishRunnable);
        }
    };
    /**
     * Only removes itself; resetShiftAnim posts it 300 ms after zeroing two ViewAnimations
     * offsets.
     */
    public Runnable hideAnimRunnable = new Runnable() {
        @Override
        public void run() {
            postHandler.removeCallbacks(hideAnimRunnable);
        }
    };

    /**
     * The first-failure flags start true and drop to false after their first toast. Nothing in
     * this class sets them back, so each message shows once per activity.
     */
    public boolean wpFailNotified = true;
    public boolean rtlFailNotified = true;
    /**
     * Last value from onCameraBrightnessChanged, -1 until the first report. onCameraStopped uses
     * it to ignore a top report while it is 2 and a bottom report while it is 1.
     */
    public int rollerStatus = -1;
    public boolean lowPowerNotified = true;
    /**
     * Seconds left in the low-power auto-return countdown that MainHandler runs.
     */
    public int autoReturnCountdown = 20;
    /**
     * The starting -1 lets the first roller or ROV report of any value act, because it cannot
     * equal a real state.
     */
    public int lastRollerState = -1;
    public int lastRovStatus = -1;
    /**
     * Counts quick taps in the right area. toggleUiHidden acts only when it is 2 and always resets
     * it, and a drag in the left area also resets it.
     */
    public int secretNumber = 0;
    /**
     * True while the double-tap toggle has hidden the side controls. Some code paths skip showing
     * views while it is set.
     */
    public boolean uiHidden = false;
    public boolean firstLiveStart = true;

    /**
     * Disables the bait-boat button until onCameraWifiChanged(false) or onCameraPhotoTaken enables
     * it again, so repeated taps do not stack requests. It asks for the opposite of baitBoatOpen.
     */
    private void onBaitBoatClicked(View v) {
        appBaitboatView.setEnabled(false);
        controlPanel.setPowerSwitch(!baitBoatOpen);
    }

    /**
     * Close action of the add-spot dialog. It resets the plus button highlight and cancels the
     * dialog without saving.
     */
    private void onAddFishCancel(DialogInterface dialogInterface, int which) {
        imageFishPlus.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishPointDialog.cancel();
    }

    /**
     * Only the dialog's sure button saves. An empty title falls back to the hint set by
     * fillFishingSpotFields: if getNextSpotId() returned 7, the title becomes the fishing_points
     * text followed by 7. An empty remark is stored as "". The remark field is cleared after it is
     * read, so the next spot starts blank.
     */
    private void onAddFishConfirm(FishingSpotBean spot, DialogInterface dialogInterface, int which) {
        if (which == CustomPopupDialog.sureButtonId) {
            fishPointDialog.cancel();
            imageFishPlus.setBackgroundResource(R.drawable.shape_shadow_color_round);
            String title = titleEdit.getText().toString();
            spot.setTitle(TextUtils.isEmpty(title) ? titleEdit.getHint().toString() : title);

            String remark = remarkEdit.getText().toString();
            remark = TextUtils.isEmpty(remark) ? "" : remark;
            remarkEdit.setText("");
            spot.setRemark(remark);
            Logger.i("添加钓点:" + spot.toString());
            controlPanel.saveFishingSpot(spot);
        }
    }

    /**
     * Close action of the return-home slide dialog. It refreshes the distance bar and dismisses
     * the dialog without sending a command.
     */
    private void onNavigationConfirm(CustomPopupDialog slidePopup, DialogInterface dialog, int which) {
        updateHomeDistanceView();
        slidePopup.cancel();
    }

    /**
     * The remind button, labelled cancel here, only refreshes the bar and closes the dialog. The
     * determine button sends setHomePosition. Any other id leaves the dialog open.
     */
    private void onNavigationChoice(CustomPopupDialog slidePopup, DialogInterface dialogInterface, int which) {
        if (which == CustomPopupDialog.remindButtonId) {
            updateHomeDistanceView();
            slidePopup.cancel();
        } else if (which == CustomPopupDialog.determineButtonId) {
            controlPanel.setHomePosition();
            slidePopup.cancel();
        }
    }

    private void onNavigationCancel(CustomPopupDialog slidePopup, DialogInterface dialogInterface, int which) {
        updateHomeDistanceView();
        slidePopup.cancel();
    }

    /**
     * The remind button (no_remind) turns AppConfig.showRiskWarning off, so onImageLockDownClicked
     * stops showing this warning. The determine button sets the home position. Other ids leave the
     * dialog open.
     */
    private void onRiskWarningChoice(DialogInterface dialog, int which) {
        if (which == CustomPopupDialog.remindButtonId) {
            AppConfig.showRiskWarning = false;
            riskWarningDialog.cancel();
        } else if (which == CustomPopupDialog.determineButtonId) {
            controlPanel.setHomePosition();
            riskWarningDialog.cancel();
        }
    }

    private void onRiskWarningCancel(DialogInterface dialog, int which) {
        riskWarningDialog.cancel();
    }

    /**
     * Closes the loading dialog if it is showing, then shows the aging icon for the reported
     * state.
     */
    @Override
    public void onCameraPowerChanged(boolean open) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (open) {
            iv_aging.setImageResource(R.drawable.aging_open);
        } else {
            iv_aging.setImageResource(R.drawable.aging_close);
        }
    }

    /**
     * Only confirm has a listener, and it stops the live session through stopLive.
     */
    public void showStopLiveDialog() {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this);
        dialog.setTitleText(R.string.stop_live);
        dialog.setMessageText(R.string.are_you_stop_live);
        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                stopLive();
            }
        });
        dialog.show();
    }

    /**
     * Paints the top banner for a STATE_ value: the colour bar, the shape behind it and the text,
     * and for navigation states also which side buttons show. Arrival and failure states schedule
     * a MainHandler restore after 3 s. A value that matches no branch leaves the banner alone but
     * still redoes the distance-bar layout at the end.
     */
    @Override
    public void onCameraZoomChanged(int state) {
        if (state == STATE_DISCONNECTED) {
            relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_grey));
            view_top_state.setBackgroundResource(R.drawable.shape_top_state_grey);
            textViewState.setText(R.string.equipment_no_connect);
        } else if (state == STATE_CONNECTED) {
            showConnectedState();
        } else if (state == STATE_GO_BASAN) {
            // With isLowBattery true the banner turns red and reads the low_battery_please_charge
            // text, a comma and the state text. Otherwise it is blue with the state text alone.
            // The other movement states follow the same pattern.
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.go_basan);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_blue));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_blue);
                textViewState.setText(R.string.go_basan);
            }
            // Going to a spot switches to the spot layout and shows the stop-going menu item, so
            // the trip can be cancelled from the menu.
            showLightOffLayout();
            appMoreFeaturesStopGoingLl.setVisibility(View.VISIBLE);
        } else if (state == STATE_RETURN_AUTO) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.return_automatic);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_blue));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_blue);
                textViewState.setText(R.string.return_automatic);
            }
            // Auto return swaps the navigation button for the home-close button and shows
            // stop-going.
            showReturnHomeState();
        } else if (state == STATE_GPS_WEAK) {
            relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
            view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
            textViewState.setText(R.string.gps_signal);
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "GPS\u4fe1\u53f7\u5dee\uff01");
        } else if (state == STATE_DEVICE_POWER_LOW) {
            relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
            view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
            textViewState.setText(R.string.device_power);
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "\u7535\u91cf\u8fc7\u4f4e\uff01");
        } else if (state == STATE_ARRIVED_HOME) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.arrived_home);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                // Without low battery, arrival is only a toast. The banner keeps its previous look
                // until the restore message fires 3 s later.
                ToastUtils.getInstance().showCustomRes(R.string.arrived_home);
            }
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "\u4e00\u952e\u8fd4\u822a\u5df2\u7ecf\u5230\u8fbe\uff01");
            showHomeState();
            handler.sendEmptyMessageDelayed(msgRestoreAfterArrival, 3000L);
        } else if (state == STATE_ARRIVED_SPOT) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                getResources().getString(R.string.arrived_fishing_spot);
                textViewState.setText(lowBattery);
            } else {
                ToastUtils.getInstance().showCustomRes(R.string.arrived_fishing_spot);
            }
            // The navigation buttons come back only while the double-tap toggle has not hidden the
            // controls.
            if (!uiHidden) {
                showNavigationView();
            }
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "\u9493\u70b9\u5df2\u7ecf\u5230\u8fbe\uff01");
            appMoreFeaturesStopGoingLl.setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(msgRestoreAfterArrival, 3000L);
            // Clears the target spot name once the spot is reached. The spot failure and spot idle
            // states also clear it.
            AppConfig.targetSpotName = "";
        } else if (state == STATE_HOME_IDLE) {
            // The idle states repaint the connected look and then restore the side buttons. The
            // spot variant also clears the target name and hides stop-going.
            showConnectedState();
            showHomeState();
        } else if (state == STATE_SPOT_IDLE) {
            showConnectedState();
            showNavigationView();
            AppConfig.targetSpotName = "";
            appMoreFeaturesStopGoingLl.setVisibility(View.GONE);
        } else if (state == STATE_TAKE_UP) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.take_up);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_blue));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_blue);
                textViewState.setText(R.string.take_up);
            }
            // Switches layouts only when the home-close button is not already visible, so repeated
            // take-up reports do not replay the slide animations.
            if (image_home_close.getVisibility() != View.VISIBLE) {
                showReturnHomeState();
            }
        } else if (state == STATE_TAKE_UP_WAYPOINT) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.take_up);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_blue));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_blue);
                textViewState.setText(R.string.take_up);
            }
            // Same guard for the waypoint states, keyed on the fish close icon.
            if (image_fish_close.getVisibility() != View.VISIBLE) {
                showLightOffLayout();
            }
        } else if (state == STATE_PAYING_OFF) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                String stateText = getResources().getString(R.string.paying_off);
                textViewState.setText(lowBattery + "," + stateText);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_blue));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_blue);
                textViewState.setText(R.string.paying_off);
            }
            if (image_fish_close.getVisibility() != View.VISIBLE) {
                showLightOffLayout();
            }
        } else if (state == STATE_RTL_FAILED) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                getResources().getString(R.string.rtl_failed);
                textViewState.setText(lowBattery);
            } else {
                ToastUtils.getInstance().showCustomRes(R.string.rtl_failed);
            }
            // An RTL failure restores the home layout only if the home-close button is still
            // showing.
            if (image_home_close.getVisibility() == View.VISIBLE) {
                showHomeState();
            }
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "\u8fd4\u822a\u5931\u8d25\uff01");
            handler.sendEmptyMessageDelayed(msgRestoreAfterRtlFailed, 3000L);
        } else if (state == STATE_GO_SPOT_FAILED) {
            if (isLowBattery()) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                String lowBattery = getResources().getString(R.string.low_battery_please_charge);
                getResources().getString(R.string.go_fishing_spot_failed);
                textViewState.setText(lowBattery);
            } else {
                ToastUtils.getInstance().showCustomRes(R.string.go_fishing_spot_failed);
            }
            // A spot failure restores the navigation layout only if the fish close icon is still
            // showing.
            if (image_fish_close.getVisibility() == View.VISIBLE) {
                showNavigationView();
            }
            AppLogger.write("\u7535\u91cfUI\u6253\u5370", "\u53bb\u9493\u70b9\u5931\u8d25\uff01");
            handler.sendEmptyMessageDelayed(msgRestoreAfterSpotFailed, 3000L);
            AppConfig.targetSpotName = "";
        } else if (state == STATE_EXTRA_PAY_OFF) {
            // Extra and auto pay-off use a tighter range than isLowBattery. A getAltitude() value
            // above 0 and at most 5 shows red device_power, and anything else shows the green mode
            // text. For example, 5 gives red, while 12 and 0 both give green.
            if (controlPanel.getAltitude() > 0 && (controlPanel.getAltitude() < 5 || controlPanel.getAltitude() == 5)) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                textViewState.setText(R.string.device_power);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_green));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_green);
                textViewState.setText(R.string.app_extra_line_mode);
            }
        } else if (state == STATE_AUTO_PAY_OFF) {
            if (controlPanel.getAltitude() > 0 && (controlPanel.getAltitude() < 5 || controlPanel.getAltitude() == 5)) {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
                textViewState.setText(R.string.device_power);
            } else {
                relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_green));
                view_top_state.setBackgroundResource(R.drawable.shape_top_state_green);
                textViewState.setText(R.string.app_auto_line_mode);
            }
        }
        // The distance bar fills the space right of the state label
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(
                (ConstraintLayout.LayoutParams) rl_distance_layout.getLayoutParams());
        // An UNSPECIFIED measure spec makes the label report its natural width after the new text
        // is set. If the label measures 600 px and the 35 dp margin comes to 105 px, a
        // getScreenHeight() of 2400 leaves distanceMaxWidth at 1695 px.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        relativeLayoutColor.measure(measureSpec, measureSpec);
        params.leftMargin = relativeLayoutColor.getMeasuredWidth();
        params.rightMargin = DensityUtil.dp2px(this, 35.0F);
        distanceMaxWidth = ScreenUtils2.getScreenHeight(this) - params.leftMargin - params.rightMargin;
        rl_distance_layout.setLayoutParams(params);
    }

    /**
     * Green connected look, or red device_power when isLowBattery is true. STATE_CONNECTED and
     * both idle states use it.
     */
    public final void showConnectedState() {
        if (isLowBattery()) {
            relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_red));
            view_top_state.setBackgroundResource(R.drawable.shape_top_state_red);
            textViewState.setText(R.string.device_power);
        } else {
            relativeLayoutColor.setBackgroundColor(getResources().getColor(R.color.top_state_color_green));
            view_top_state.setBackgroundResource(R.drawable.shape_top_state_green);
            textViewState.setText(R.string.equipment_connect);
        }
    }

    /**
     * Sizes the home-distance bar; distanceScale spreads the width left after the icon and label
     * over 200 m. With distanceMaxWidth 1500 px and a base of 300 px the scale is 6 px per metre,
     * so 50 m gives a 600 px bar labelled 50.0m. A distance of 350 m is held at 200 m, giving 1500
     * px and 200.0m. With no home position, or with a -1 distance, the bar hides and the button
     * takes its not-set look.
     */
    public final void updateHomeDistanceView() {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        iv5.measure(measureSpec, measureSpec);
        rl_distance.measure(measureSpec, measureSpec);
        int baseWidth = iv5.getMeasuredWidth() + rl_distance.getMeasuredWidth();
        double freeWidth = distanceMaxWidth - baseWidth;
        double distance = 200.0;
        distanceScale = freeWidth / 200.0;
        if (controlPanel.isHomeSet()) {
            image_navigation.setImageResource(R.drawable.fanhang_anniu_tuchuan);
            image_navigation.setBackgroundResource(R.drawable.shape_main_color_round);
            iv5.setImageResource(R.drawable.fanahngdian_juli_y);
            rl_distance.setBackgroundResource(R.drawable.shebei_juli_y);
            double homeDistance = controlPanel.getHomeDistance();
            // The bar is capped at 200 m
            if (!(homeDistance > 200.0)) {
                distance = homeDistance;
            }
            // A getHomeDistance() of -1 is treated as no distance and falls through to the hidden
            // look below.
            if (distance != -1.0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_distance.getLayoutParams();
                layoutParams.width = (int) (distanceScale * distance + baseWidth);
                view_distance.setLayoutParams(layoutParams);
                tv_distance.setText(formatDistance(distance));
                rl_distance_layout.setVisibility(View.VISIBLE);
                return;
            }
        }
        iv5.setImageResource(R.drawable.fanhangdian_juli_n);
        rl_distance.setBackgroundResource(R.drawable.shebei_juli_n);
        image_navigation.setImageResource(R.drawable.fanhangdian_anniu_tuchuan);
        image_navigation.setBackgroundResource(R.drawable.shape_shadow_color_round);
        rl_distance_layout.setVisibility(View.GONE);
    }

    /**
     * Shows the sdcard_full notice. The dialog is built on first use and reused, and confirm only
     * dismisses it.
     */
    @Override
    public void onCameraRecordStopped() {
        if (sdcardFullDialog == null) {
            sdcardFullDialog = new ConfirmCancelAltDialog(this);
            sdcardFullDialog.setConfirmText(R.string.confirm);
            sdcardFullDialog.setTitleText(R.string.tip);
            sdcardFullDialog.setMessageText(R.string.sdcard_full);
            sdcardFullDialog.setCanceledOnTouchOutside(false);
            sdcardFullDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sdcardFullDialog.dismiss();
                }
            });
        }
        sdcardFullDialog.show();
    }

    /**
     * Prints one decimal and drops the sign, so -3.46 gives "3.5m". "%2.1f" only sets a minimum
     * width of 2, so larger values are not cut. Locale.ENGLISH keeps a dot as the decimal mark. In
     * imperial mode the metres go through AppUtils.metersToFeet first.
     */
    public final String formatDistance(double distance) {
        double abs = Math.abs(distance);
        String value;
        String unit;
        // AppConfig.isAudioEnabled picks the unit here: false gives metres and true gives feet.
        if (!AppConfig.isAudioEnabled) {
            value = String.format(Locale.ENGLISH, "%2.1f", abs);
            unit = "m";
        } else {
            value = String.format(Locale.ENGLISH, "%2.1f", AppUtils.metersToFeet((float) abs));
            unit = "ft";
        }
        return value + unit;
    }

    /**
     * Offered when auto pay-off turns on in normal winder mode. Continue stores "advanced" and
     * applies the same advanced layout that initControls and onEventMainThread use. It then shows
     * the winder teaching dialog unless "winderTeach" is "know". The exit button's listener is
     * empty, so that choice only closes the dialog.
     */
    public final void showWiringModeDialog() {
        if (wiringModeDialog == null) {
            wiringModeDialog = new ConfirmCancelAltDialog(this);
            wiringModeDialog.setConfirmText(R.string.continue_wiring);
            wiringModeDialog.setCancelText(R.string.exit_wiring);
            wiringModeDialog.setTitleText(R.string.tip);
            wiringModeDialog.setMessageText(R.string.wiring_mode_change);
            wiringModeDialog.setCanceledOnTouchOutside(false);

            wiringModeDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppSettings.setWinderMode("advanced");
                    appMoreFeaturesAutoPayOffLl.setVisibility(View.VISIBLE);
                    appMoreFeaturesLightLl.setVisibility(View.GONE);
                    windergroupview.setVisibility(View.VISIBLE);
                    iv_lure_light.setVisibility(View.VISIBLE);
                    iv_light_infrared.setVisibility(View.VISIBLE);
                    ivTakeUpLine.setVisibility(View.GONE);
                    ivPayOffLine.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(AppSettings.getRawString("winderTeach")) || !"know"
                            .equals(AppSettings.getRawString("winderTeach"))) {
                        winderTeachDialog = new WinderTeachingDialog();
                        winderTeachDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            wiringModeDialog.setCancelListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        wiringModeDialog.show();
    }

    /**
     * Shows the please_wait loading dialog while true and dismisses it when false. The live result
     * cases and a refused capture permission call it with false.
     */
    @Override
    public void onCameraFlipChanged(boolean mBtnFlip) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(R.string.please_wait);
        }
        if (mBtnFlip) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * A rotation_yaw of 3 locks the rotate-camera controls and shows the back-to-normal hint. A
     * value of 0 unlocks them, and other values change nothing. A null bean is ignored.
     */
    @Override
    public void onRotateStatusChanged(RotateCameraStatusBean bean) {
        if (bean == null) {
            return;
        }
        int rotationYaw = bean.getRotation_yaw();
        if (rotationYaw == 3) {
            showRotateCameraView();
        }
        if (rotationYaw == 0) {
            hideRotateCameraView();
        }
    }

    /**
     * Puts the winder into its idle look: no speed side, no speed drawing, winderSpeedIdle true
     * and both line buttons unhighlighted.
     */
    @Override
    public void onCameraOpened() {
        windergroupview.setSpeedLeft(false);
        windergroupview.setSpeedRight(false);
        windergroupview.setIsDrawSpeed(false);
        AppConfig.winderSpeedIdle = true;
        ivTakeUpLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
        ivPayOffLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
    }

    /**
     * AppConfig.isCompactLayout hides the stick areas whatever visible is.
     */
    public final void setLeftAreaVisible(boolean visible) {
        if (AppConfig.isCompactLayout) {
            left_and_right_area.setVisibility(View.GONE);
        } else {
            left_and_right_area.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the recording timer and stops the blinking dot that onClockStarted began.
     */
    @Override
    public void onClockStopped() {
        relativeLayoutTime.setVisibility(View.INVISIBLE);
        clearViewAnimation(imageRecordingDot);
    }

    /**
     * Confirm asks ControlPanel to start auto wiring and disables the menu entry until
     * onAutoWiringStatus or onAutoWiringFailed enables it again.
     */
    public final void showOpenWiringDialog() {
        if (openWiringDialog == null) {
            openWiringDialog = new ConfirmCancelAltDialog(this);
            openWiringDialog.setConfirmText(R.string.open_str);
            openWiringDialog.setCancelText(R.string.cancel);
            openWiringDialog.setTitleText(R.string.tip);
            openWiringDialog.setMessageText(R.string.wiring_open_tip);
            openWiringDialog.setCanceledOnTouchOutside(false);

            openWiringDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    controlPanel.setAutoWiring(true);
                    appMoreFeaturesAutoPayOffLl.setEnabled(false);
                }
            });

            openWiringDialog.setCancelListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        openWiringDialog.show();
    }

    /**
     * Resets the banner to connected, re-enables the photo and shoot buttons, and sets the shoot
     * button to mode 1 when recording is true and mode 2 otherwise. The mode area and aging icon
     * show only in factory mode with device type 101, the same rule onCameraSelected applies.
     */
    @Override
    public void onCameraAutoFocusChanged(boolean recording) {
        onCameraZoomChanged(STATE_CONNECTED);
        onCameraPaused2();
        shoot_btn_plus.setEnabled(true);
        if (recording) {
            shoot_btn_plus.setMode(1);
        } else {
            shoot_btn_plus.setMode(2);
        }
        if (AppConfig.factoryMode && AppSettings.getLastChooseDeviceType() == 101) {
            rl_mode.setVisibility(View.VISIBLE);
            iv_aging.setVisibility(View.VISIBLE);
            tv_mode_hint.setVisibility(View.VISIBLE);
        } else {
            rl_mode.setVisibility(View.INVISIBLE);
            iv_aging.setVisibility(View.INVISIBLE);
            tv_mode_hint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reacts to winder status bits in AppConfig.MODE_FOUR_ALT. It checks the low nibble values 0
     * to 6 first, then bit 6, then bit 7, and last bits 8 to 11 equal to 5; the first match wins.
     * lastRollerState makes each nibble branch act only once until a different branch runs. The
     * bit branches set it back to -1, so they act on every call.
     */
    @Override
    public void onCameraStopped() {
        rollerTipDialog.setTitle(R.string.tip);
        rollerTipDialog.setCanceledOnTouchOutside(false);

        // Winder status bits reported by the device
        int rollerBits = AppConfig.MODE_FOUR_ALT;
        if ((rollerBits & 0x0f) == 0x00) {
            if (lastRollerState == 0x00) {
                return;
            }
            lastRollerState = 0x00;
            isRollerAtBottom = false;

            // The normal state restores full opacity and clears isRelResult through
            // setPayOffAlpha(true, ...), except while auto pay-off runs.
            if (!isAutoPayOff) {
                setPayOffAlpha(true, 1.0F, true);
                Logger.d(" 1M放线状态 正常消息通知   & 0x0f == 0 " + (AppConfig.MODE_FOUR_ALT & 0x0f));
            }
        } else if ((rollerBits & 0x0f) == 0x01) {
            if (lastRollerState == 0x01) {
                return;
            }
            lastRollerState = 0x01;
            AppLogger.write("1M放心打印", " roller_status " + rollerStatus + " isAutoPayOff " + isAutoPayOff);
            // A top report is ignored while rollerStatus is 2. lastRollerState is already 1 by
            // then, so the same report is not checked again until another state arrives.
            if (rollerStatus == 0x02) {
                return;
            }
            // In auto pay-off, reaching the top restores the arming state saved by the exit-wiring
            // dialog.
            if (isAutoPayOff) {
                controlPanel.setArmed(autoPayOffPending);
            }

            isRollerAtBottom = false;
            ToastUtils.getInstance().showCustom(getResources().getString(R.string.motor_err_top));

            setPayOffAlpha(true, 1.0F, true);
            Logger.d(" 1M放线状态 收线到顶消息通知   & 0x0f == 1 " + (AppConfig.MODE_FOUR_ALT & 0x0f));

        } else if ((rollerBits & 0x0f) == 0x02) {
            if (lastRollerState == 0x02) {
                return;
            }
            lastRollerState = 0x02;
            AppLogger.write("1M放心打印", " roller_status " + rollerStatus + " isAutoPayOff " + isAutoPayOff);
            // A bottom report is ignored while taking up (rollerStatus 1) and during auto pay-off.
            // Only otherwise is isRollerAtBottom set, which makes later pay-off requests show the
            // bottom warning.
            if (rollerStatus == 0x01) {
                return;
            }
            if (isAutoPayOff) {
                return;
            }
            isRollerAtBottom = true;

            ToastUtils.getInstance().showCustom(getResources().getString(R.string.motor_err_bottom));
            setPayOffAlpha(true, 1.0F, true);
            Logger.d(" 1M放线状态 放线到底消息通知   & 0x0f == 2 " + (AppConfig.MODE_FOUR_ALT & 0x0f));

        } else if ((rollerBits & 0x0f) == 0x03) {
            if (lastRollerState == 0x03) {
                return;
            }
            lastRollerState = 0x03;
            isRollerAtBottom = false;

            ToastUtils.getInstance().showCustomRes(R.string.motor_err_wrie_wrap);

            setPayOffAlpha(true, 1.0F, true);
            Logger.d(" 1M放线状态 异常扎线消息通知   & 0x0f == 3 " + (AppConfig.MODE_FOUR_ALT & 0x0f));

        } else if ((rollerBits & 0x0f) == 0x04) {
            if (lastRollerState == 0x04) {
                return;
            }
            lastRollerState = 0x04;

            // State 4 dims the pay-off controls to 0.45 and, through setPayOffAlpha(false, ...),
            // sets isRelResult. checkCanOperate then refuses line actions until a later state
            // restores it.
            setPayOffAlpha(false, 0.45F, false);

            Logger.d(" 1M放线状态 1M放过线了消息通知   & 0x0f == 4 " + (AppConfig.MODE_FOUR_ALT & 0x0f));

        } else if ((rollerBits & 0x0f) == 0x05) {
            if (lastRollerState == 0x05) {
                return;
            }
            lastRollerState = 0x05;

            // States 5 and 6 only show a toast; opacity and isRelResult stay as they were.
            ToastUtils.getInstance().showCustomRes(R.string.pay_off_run_out);

        } else if ((rollerBits & 0x0f) == 0x06) {
            if (lastRollerState == 0x06) {
                return;
            }
            lastRollerState = 0x06;

            ToastUtils.getInstance().showCustomRes(R.string.pay_off_stuck);

        } else if (((rollerBits >> 0x06) & 0x01) == 0x01) {
            if (lastRollerState == 0x07) {
                return;
            }
            lastRollerState = 0x07;
            setPayOffAlpha(true, 1.0F, true);
            lastRollerState = -1;
            isRollerAtBottom = false;
            Logger.d(" 1M放线状态 霍尔传感器异常消息通知  >>6 & 0x01 " + (AppConfig.MODE_FOUR_ALT >> 0x06 & 0x01));

        } else if (((rollerBits >> 0x07) & 0x01) == 0x01) {
            if (lastRollerState == 0x08) {
                return;
            }
            lastRollerState = 0x08;

            isRollerAtBottom = false;

            setPayOffAlpha(true, 1.0F, true);
            lastRollerState = -1;
            Logger.d(" 1M放线状态 电机堵转消息通知  >>7 & 0x01 " + (AppConfig.MODE_FOUR_ALT >> 0x07 & 0x01));

        } else if (((rollerBits >> 0x08) & 0x0f) == 0x05) {
            if (lastRollerState == 0x09) {
                return;
            }
            lastRollerState = 0x09;
            Logger.d(" 1M放线状态 1M放线状态消息通知  >>8 & 0x0f " + (AppConfig.MODE_FOUR_ALT >> 0x08 & 0x0f));
            setPayOffAlpha(false, 0.45F, false);
            lastRollerState = -1;
        }
    }

    /**
     * Exit directly turns auto wiring off at once. Take up and exit first saves whether the
     * vehicle is armed in autoPayOffPending, then disarms, starts take-up and turns auto wiring
     * off. It calls isArmed on getVehicle() directly, so it expects a vehicle to be present.
     */
    public final void showExitWiringDialog() {
        if (exitWiringDialog == null) {
            exitWiringDialog = new ConfirmCancelAltDialog(this);
            exitWiringDialog.setConfirmText(R.string.exit_directly);
            exitWiringDialog.setCancelText(R.string.take_up_and_exit);
            exitWiringDialog.setTitleText(R.string.tip);
            exitWiringDialog.setMessageText(R.string.whether_to_directly_exit_the_wiring_mode);
            exitWiringDialog.setCanceledOnTouchOutside(false);
            exitWiringDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    controlPanel.setAutoWiring(false);
                }
            });
            exitWiringDialog.setCancelListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DroneDevice droneDevice = droneManager.getVehicle();
                    autoPayOffPending = droneDevice.isArmed();
                    controlPanel.setArmed(false);
                    controlPanel.takeUpLine();
                    controlPanel.setAutoWiring(false);
                }
            });
        }
        exitWiringDialog.show();
    }

    /**
     * INVISIBLE keeps the timer row's space in the layout, so nothing shifts when it hides.
     */
    @Override
    public void onCameraStabilizerChanged(boolean visible) {
        if (visible) {
            relativeLayoutTime.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reverses showRotateCameraView: it hides the hint, re-enables the pie and back icon, and
     * stops any animation on the icon.
     */
    public final void hideRotateCameraView() {
        if (backToNormalHint != null) {
            backToNormalHint.setVisibility(View.INVISIBLE);
        }
        if (pieView != null) {
            pieView.setEnabled(true);
        }
        if (backToNormalIcon != null) {
            backToNormalIcon.setEnabled(true);
            backToNormalIcon.clearAnimation();
        }
    }

    /**
     * True shows the bait-boat button's on image. False shows the off image and re-enables the
     * button that onBaitBoatClicked disabled.
     */
    @Override
    public void onCameraWifiChanged(boolean open) {
        if (open) {
            appBaitboatView.setBtnImageRes(R.drawable.dawo_tuchuan_anniu_y);
        } else {
            appBaitboatView.setEnabled(true);
            appBaitboatView.setBtnImageRes(R.drawable.dawo_tuchuan_anniu_n);
        }
    }

    /**
     * Creates what the rest of setup depends on, so it must run after injection and before
     * initControls. It starts the presenter at once and builds the sound player, vibrator,
     * MainHandler and message presenter. The isPreview intent extra decides whether the preview
     * layout shows, and isAutoPayOff is restored from settings.
     */
    public final void initViews() {
        if (getIntent().getBooleanExtra("isPreview", false)) {
            lv_preview.setVisibility(View.VISIBLE);
        } else {
            lv_preview.setVisibility(View.GONE);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidthPx = displayMetrics.widthPixels;
        screenHeightPx = displayMetrics.heightPixels;
        screenDensityDpi = displayMetrics.densityDpi;

        autoReturnDialog = new ConfirmCancelAltDialog(this);
        new TipPopup(this, false);
        rollerTipDialog = new ConfirmCancelAltDialog(this);

        // initControls and most callbacks call controlPanel, so nothing that uses it may run
        // before this line.
        controlPanel = new FishFinderPresenter(this);
        controlPanel.onStart();
        recorder = new SoundPlayer();
        recorder.loadSound(this, 1);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        handler = new MainHandler(this);

        messageManager = layout_msg.createPresenter();
        messageManager.attach(layout_msg);

        isAutoPayOff = AppSettings.getBoolean("isAutoPayOff");
    }

    /**
     * Returns the mode and channel displays to N/A with the manual icon.
     */
    @Override
    public void onCameraReset() {
        tv_mode_state.setText(R.string.n_a);
        iv_mode_state.setImageResource(R.drawable.mode_state_manual);
        iv_mode.setImageResource(R.drawable.mode_state_manual);
        tv_mode_hint.setText("");
        tv_channel_hint.setText("");
    }

    /**
     * Fills the add-spot dialog's read-only fields and sets the title hint to the fishing_points
     * text followed by the next spot id. It does nothing for a null spot or before the dialog and
     * its fields exist.
     */
    public final void fillFishingSpotFields(FishingSpotBean bean) {
        if (bean == null) {
            return;
        }
        if (fishPointDialog == null) {
            return;
        }
        final long newSpotId = controlPanel.getNextSpotId();
        titleEdit.setHint(getString(R.string.fishing_points) + newSpotId);
        latText.setText(String.valueOf(bean.getLat()));
        lonText.setText(String.valueOf(bean.getLon()));
        depthText.setText(String.valueOf(bean.getDepth()));
        tempText.setText(String.valueOf(bean.getTemperature()));
    }

    /**
     * Maps the flight mode id to the mode label, hint and icons. ROV_AUTO_WIRING changes only the
     * hint and leaves the rest as they were. An unknown id shows N/A and hides the label and icon,
     * and a null mode changes nothing.
     */
    @Override
    public void onCameraSelected(FlightMode mode, String fcuVersion) {
        if (mode == null) {
            return;
        }

        long viewId = mode.getModeId();
        tv_mode_state.setVisibility(View.VISIBLE);
        iv_mode_state.setVisibility(View.VISIBLE);

        if (viewId == FlightMode.ROV_POSHOLD.getModeId()) {
            tv_mode_state.setText(R.string.mode_state_pos_hold);
            tv_mode_hint.setText(R.string.mode_state_pos_hold);
            iv_mode_state.setImageResource(R.drawable.mode_state_pos_hold);
            iv_mode.setImageResource(R.drawable.mode_state_pos_hold);
        } else if (viewId == FlightMode.ROV_STABILIZE.getModeId()) {
            tv_mode_state.setText(R.string.mode_state_hdg_hold);
            tv_mode_hint.setText(R.string.mode_state_hdg_hold);
            iv_mode_state.setImageResource(R.drawable.mode_state_hdg_hold);
            iv_mode.setImageResource(R.drawable.mode_state_hdg_hold);
        } else if (viewId == FlightMode.ROV_MANUAL.getModeId()) {
            tv_mode_state.setText(R.string.mode_state_manual);
            tv_mode_hint.setText(R.string.mode_state_manual);
            iv_mode_state.setImageResource(R.drawable.mode_state_manual);
            iv_mode.setImageResource(R.drawable.mode_state_manual);
        } else if (viewId == FlightMode.ROTOR_GUIDED.getModeId()) {
            tv_mode_state.setText(R.string.mode_state_guide);
            tv_mode_hint.setText(R.string.mode_state_guide);
            iv_mode_state.setImageResource(R.drawable.mode_state_manual);
            iv_mode.setImageResource(R.drawable.mode_state_manual);
        } else if (viewId == FlightMode.ROTOR_RTL.getModeId()) {
            tv_mode_state.setText(R.string.mode_state_rtl);
            tv_mode_hint.setText(R.string.mode_state_rtl);
            iv_mode_state.setImageResource(R.drawable.mode_state_manual);
            iv_mode.setImageResource(R.drawable.mode_state_manual);
        } else if (viewId == FlightMode.ROV_AUTO_WIRING.getModeId()) {
            tv_mode_hint.setText(R.string.app_auto_line_mode);
        } else {
            tv_mode_state.setText(R.string.n_a);
            tv_mode_hint.setText(R.string.n_a);
            iv_mode_state.setImageResource(R.drawable.mode_state_manual);
            iv_mode.setImageResource(R.drawable.mode_state_manual);

            tv_mode_state.setVisibility(View.GONE);
            iv_mode_state.setVisibility(View.GONE);
        }

        if (AppConfig.factoryMode && AppSettings.getLastChooseDeviceType() == 101) {
            rl_mode.setVisibility(View.VISIBLE);
            iv_aging.setVisibility(View.VISIBLE);
            tv_mode_hint.setVisibility(View.VISIBLE);
        } else {
            rl_mode.setVisibility(View.INVISIBLE);
            iv_aging.setVisibility(View.INVISIBLE);
            tv_mode_hint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the right speed side active, clears winderSpeedIdle and highlights the pay-off button.
     * onCameraBrightnessChanged then animates speed only while winderSpeedIdle is false.
     */
    @Override
    public void onCameraStarted() {
        windergroupview.setSpeedLeft(false);
        windergroupview.setSpeedRight(true);
        AppConfig.winderSpeedIdle = false;

        ivTakeUpLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
        ivPayOffLine.setBackgroundResource(R.drawable.shape_blue_green_color_round);
    }

    /**
     * Reads AGING_ENABLE from the vehicle. If the manager, vehicle or parameter is missing, the
     * icon stays closed and AppConfig.displayGroup is unchanged. Any nonzero value counts as on and
     * is stored as 1: 0.7 casts to 0 but is then set to 1.
     */
    public final void initAgingView() {
        iv_aging.setImageResource(R.drawable.aging_close);
        DroneManager manager = droneManager;
        if (manager == null) {
            return;
        }
        DroneDevice vehicle = manager.getVehicle();
        if (vehicle == null) {
            return;
        }
        DroneParameter droneParameter = vehicle.getParameter("AGING_ENABLE");
        if (droneParameter == null) {
            return;
        }
        AppConfig.displayGroup = (int) droneParameter.getValue();
        if (droneParameter.getValue() == 0.0) {
            iv_aging.setImageResource(R.drawable.aging_close);
            Logger.d("aging调试===initAgingView  close");
        } else {
            AppConfig.displayGroup = 1;
            iv_aging.setImageResource(R.drawable.aging_open);
            Logger.d("aging调试===initAgingView  open");
        }
    }

    @Override
    public void onCameraOffsetChanged(float yaw, float roll) {
        compass_view.setYawAngle(yaw);
        compass_view.setRollAngle(roll);
    }

    /**
     * Both stick areas centre a floating joystick where the finger lands. It shows only after the
     * finger moves more than 50 px on either axis and hides 1 s after lift through MainHandler. A
     * drag of 40 px leaves it hidden, while 60 px shows it. Both listeners return false, so the
     * area's own click and long-click handling still receive each event.
     */
    public final void initTouchListeners() {
        left_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        left_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.d("action_down");
                        leftDownX = event.getX();
                        leftDownY = event.getY();

                        long currentTime = System.currentTimeMillis();
                        long elapsedTime = currentTime - lastTouchTime;
                        lastTouchTime = currentTime;
                        Logger.d(" lastTime " + lastTouchTime + " elapsedTime " + elapsedTime + " mSecretNumber " + secretNumber);
                        // A quick second tap toggles the on-screen controls
                        if (elapsedTime < 500) {
                            toggleUiHidden();
                        }
                        // xyJoystickMode picks which left stick follows the finger. The stick is
                        // centred at the raw screen position and kept hidden until movement passes
                        // the threshold.
                        if (xyJoystickMode) {
                            joy_stick_left_view.setCenterPosition((int) rawX, (int) rawY);
                            joy_stick_left_view.setVisibility(View.GONE);
                        } else {
                            joy_stick_left_xy_view.setCenterPosition((int) rawX, (int) rawY);
                            joy_stick_left_xy_view.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        Logger.d("action_point_down");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.d("action_move");
                        leftLastX = event.getX();
                        leftLastY = event.getY();
                        Logger.d("lastX " + leftLastX + " lastY " + leftLastY + " currentX " + leftDownX + " currentY "
                                + leftDownY);
                        if (Math.abs(leftLastX - leftDownX) > 50 || Math.abs(leftLastY - leftDownY) > 50) {
                            // A drag clears the tap counter, so a drag before a tap does not count
                            // toward the hide toggle.
                            secretNumber = 0;

                            if (xyJoystickMode) {
                                // Removes any pending hide from the previous lift, so the stick
                                // stays visible while dragging.
                                handler.removeMessages(msgHideLeft);
                                joy_stick_left_view.setVisibility(View.VISIBLE);
                            } else {
                                handler.removeMessages(msgHideLeftXy);
                                joy_stick_left_xy_view.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        Logger.d("action_point_up");
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.d("action_up");
                        if (xyJoystickMode) {
                            handler.sendEmptyMessageDelayed(msgHideLeft, 1000L);
                        } else {
                            handler.sendEmptyMessageDelayed(msgHideLeftXy, 1000L);
                        }
                        break;
                }
                // Every event, including ACTION_DOWN, is forwarded, so the stick tracks the finger
                // even while hidden.
                if (xyJoystickMode) {
                    joy_stick_left_view.handleTouch(event);
                } else {
                    joy_stick_left_xy_view.handleTouch(event);
                }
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
                // In XY mode the right area does nothing and leaves the event unconsumed.
                if (xyJoystickMode) {
                    return false;
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        rightDownX = event.getX();
                        rightDownY = event.getY();

                        long currentTime = System.currentTimeMillis();
                        long elapsedTime = currentTime - lastTouchTime;
                        lastTouchTime = currentTime;

                        // Only right-area taps raise secretNumber, and toggleUiHidden acts only at
                        // 2. Two right taps within 500 ms give 1 and then 2, which toggles the
                        // controls. A right tap followed within 500 ms by a left tap calls
                        // toggleUiHidden with 1, which only resets the count.
                        secretNumber++;

                        Logger.d(" lastTime " + lastTouchTime + " elapsedTime " + elapsedTime + " mSecretNumber " + secretNumber);
                        if (elapsedTime < 500) {
                            toggleUiHidden();
                        }

                        JoystickViewRight.setCenterPosition((int) rawX, (int) rawY);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        rightLastX = event.getX();
                        rightLastY = event.getY();

                        if (Math.abs(rightLastX - rightDownX) > 50 || Math.abs(rightLastY - rightDownY) > 50) {
                            handler.removeMessages(msgHideRight);
                            JoystickViewRight.setVisibility(View.VISIBLE);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(msgHideRight, 1000L);
                        break;
                }
                JoystickViewRight.handleTouch(event);
                return false;
            }
        });
    }

    /**
     * Shows the rotate-camera entry button and menu item only while the flag is true.
     */
    @Override
    public void onCameraHdrChanged(boolean isCMD) {
        iv_rotate_camera_enter.setVisibility(isCMD ? View.VISIBLE : View.GONE);
        ll_more_features_rotate_camera.setVisibility(isCMD ? View.VISIBLE : View.GONE);
    }

    /**
     * Status 1 shows the bait-boat controls and removes the equipment icon's right margin. Any
     * other status hides them and gives the icon a 4 dp margin. Both cases keep the icon at 24 by
     * 24 dp.
     */
    @Override
    public void onCameraExposureChanged(int hotswapStatus) {
        Logger.d(" hotswapStatus " + hotswapStatus);
        if (hotswapStatus == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 24.0F),
                    DensityUtil.dp2px(this, 24.0F));
            params.rightMargin = 0;
            image_equipment.setLayoutParams(params);
            imageBaitboat.setVisibility(View.VISIBLE);
            appBaitboatView.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 24.0F),
                    DensityUtil.dp2px(this, 24.0F));
            params.rightMargin = DensityUtil.dp2px(this, 4.0F);
            image_equipment.setLayoutParams(params);
            imageBaitboat.setVisibility(View.GONE);
            appBaitboatView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the three sticks to ControlPanel. Each listener sends nothing unless isDroneReady() is
     * true, and in auto pay-off the sticks are narrowed to line control.
     */
    public final void initJoysticks() {
        // In auto pay-off, a knob below the centre sends sendMavCommand(2, 30) once
        // getNormalizedY() is at least 0.5, and the position still passes on. A knob at or above
        // the centre sends sendMavCommand(0) and a zero position. Outside auto pay-off, the
        // normalized X and Y pass straight to handleJoystickPosition.
        joy_stick_left_xy_view.setOnMoveListener((angle, strength) -> {
            joystickButtonRadius = joy_stick_left_xy_view.getmButtonRadius();
            joystickCenterX = joy_stick_left_xy_view.getmCenterX();
            joystickCenterY = joy_stick_left_xy_view.getmCenterY();
            joystickPosX = joy_stick_left_xy_view.getmPosX();
            joystickPosY = joy_stick_left_xy_view.getmPosY();
            joystickDirection = joy_stick_left_xy_view.getButtonDirection();

            if (controlPanel.isDroneReady()) {
                if (isAutoPayOff && joystickPosY > joystickCenterY) {
                    if (joy_stick_left_xy_view.getNormalizedY() >= 0.5) {
                        controlPanel.sendMavCommand(2, 30);
                    }
                } else if (isAutoPayOff) {
                    controlPanel.sendMavCommand(0);
                }

                if (isAutoPayOff && joystickPosY <= joystickCenterY) {
                    controlPanel.handleJoystickPosition(0.0F, 0.0F);
                    return;
                }
                controlPanel.handleJoystickPosition(joy_stick_left_xy_view.getNormalizedX(),
                        joy_stick_left_xy_view.getNormalizedY());
            }
        });

        // Sends half of this stick's normalized X and no Y, so a full deflection of 1.0 becomes
        // 0.5. The statics and the auto pay-off test read joy_stick_left_xy_view. In auto pay-off
        // nothing is sent while that stick's knob is above its centre.
        joy_stick_left_view.setOnMoveListener((angle, strength) -> {
            joystickButtonRadius = joy_stick_left_xy_view.getmButtonRadius();
            joystickCenterX = joy_stick_left_xy_view.getmCenterX();
            joystickCenterY = joy_stick_left_xy_view.getmCenterY();
            joystickPosX = joy_stick_left_xy_view.getmPosX();
            joystickPosY = joy_stick_left_xy_view.getmPosY();
            joystickDirection = joy_stick_left_xy_view.getButtonDirection();
            if (controlPanel.isDroneReady()) {
                if (isAutoPayOff && joystickPosY < joystickCenterY) {
                    return;
                }

                controlPanel.handleJoystickPosition(joy_stick_left_view.getNormalizedX() * 0.5F, 0.0F);
            }
        });

        // Passes the right stick's normalized X and Y to onStickLeft; nothing is sent during auto
        // pay-off.
        JoystickViewRight.setOnMoveListener((angle, strength) -> {
            if (controlPanel.isDroneReady()) {
                if (isAutoPayOff) {
                    return;
                }
                controlPanel.onStickLeft(JoystickViewRight.getNormalizedX(), JoystickViewRight.getNormalizedY());
            }
        });
    }

    /**
     * Fits the video surface to an 864 by 480 shape using the smaller of the two scale factors,
     * then ties a new decoder to the surface and a new receiver on UDP port 5600. With a
     * full-screen width of 2400 and height of 1080, the factors are 2.78 and 2.25, so the surface
     * becomes 1944 by 1080.
     */
    public final void initSurfaceView() {
        ViewGroup.LayoutParams layoutParams = fish_surface_view.getLayoutParams();

        int screenHeight = ScreenUtils2.getFullScreenWidth(this);
        int screenWidth = ScreenUtils2.getFullScreenHeight(this);

        double heightFlag = screenHeight / 864.0;
        double widthFlag = screenWidth / 480.0;

        if (heightFlag < widthFlag) {
            layoutParams.width = (int) (864.0 * heightFlag);
            layoutParams.height = (int) (heightFlag * 480.0);
        } else {
            layoutParams.width = (int) (864.0 * widthFlag);
            layoutParams.height = (int) (widthFlag * 480.0);
        }
        fish_surface_view.setLayoutParams(layoutParams);

        surfaceHolder = fish_surface_view.getHolder();
        h264Decoder = new H264Decoder();

        surfaceHolder.addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The decoder is configured only once a surface exists, at the size computed
                // above. Nothing happens when the surface changes or is destroyed.
                h264Decoder.configure(holder, layoutParams.width, layoutParams.height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // The receiver is created here, started in onResume through start2 and stopped in onPause.
        h264Player = new H264UdpReceiver(5600);
        h264Player.setFrameListener(h264Decoder);
    }

    /**
     * True shows the locked icon and slides the navigation column in, and false does the opposite.
     * Stick-area visibility is then refreshed. initControls passes the vehicle's isArmed() here.
     */
    @Override
    public void onCameraTimerChanged(boolean locked) {
        if (locked) {
            lockDownOn();
        } else {
            lockDownOff();
        }
        refreshControlAreaVisibility();
    }

    /**
     * Repeats the 864 by 480 fit on every onResume, using getScreenHeight for the 864 side and
     * getScreenWidth for the 480 side instead of the full-screen sizes.
     */
    public final void adjustSurfaceSize() {
        ViewGroup.LayoutParams layoutParams = fish_surface_view.getLayoutParams();

        int screenHeight = ScreenUtils2.getScreenHeight(this);
        int screenWidth = ScreenUtils2.getScreenWidth(this);

        double heightFlag = screenHeight / 864.0;
        double widthFlag = screenWidth / 480.0;

        if (heightFlag < widthFlag) {
            layoutParams.width = (int) (864.0 * heightFlag);
            layoutParams.height = (int) (480.0 * heightFlag);
        } else {
            layoutParams.width = (int) (864.0 * widthFlag);
            layoutParams.height = (int) (480.0 * widthFlag);
        }

        fish_surface_view.setLayoutParams(layoutParams);

        Logger.d("尺寸----->heightFlag " + heightFlag + " widthFlag " + widthFlag);
        Logger.d("尺寸----->screenHeight " + screenHeight + " screenWidth " + screenWidth);
    }

    /**
     * Second setup stage after initViews. It wires the sticks, touch areas and buttons, paints the
     * disconnected banner with N/A readings, and lays out the controls for device type 101. It
     * then restores the winder mode layout, isRelResult and the stored unit and auto-wiring
     * settings, and may show the first-use dialog.
     */
    public final void initControls() {
        initJoysticks();
        initTouchListeners();

        if (AppConfig.factoryMode) {
            rl_factory_test.setVisibility(View.VISIBLE);
        } else {
            rl_factory_test.setVisibility(View.INVISIBLE);
        }

        // -100 is the battery sentinel that onCameraAngleChanged shows as N/A with an empty gauge.
        onCameraZoomChanged(STATE_DISCONNECTED);
        onCameraAddressChanged(getString(R.string.n_a));
        onCameraTitleChanged(getString(R.string.n_a));
        onCameraAngleChanged(-100.0);

        controlPanel.refreshRollState();

        // An AppConfig.baitBoatSupport of 1 shows the bait-boat controls; onCameraExposureChanged
        // can change this later.
        if (AppConfig.baitBoatSupport == 1) {
            imageBaitboat.setVisibility(View.VISIBLE);
            appBaitboatView.setVisibility(View.VISIBLE);
        } else {
            imageBaitboat.setVisibility(View.GONE);
            appBaitboatView.setVisibility(View.GONE);
        }

        // Only a present vehicle sets the lock state here. For device type 101, the block below
        // sets it again from isDroneReady().
        DroneDevice droneDevice = droneManager.getVehicle();
        if (droneDevice != null) {
            onCameraTimerChanged(droneDevice.isArmed());
        }

        // The shoot button reports the mode a tap asks for: idle stops recording, recording
        // starts it (mode 1, drawn as a stop square, is recording; 2 is idle).
        shoot_btn_plus.setOnModeChangedListener(new ShootingButtonPlus.ModeChangedListener() {
            @Override
            public void onModeIdle() {
                controlPanel.stopRecording();
            }

            @Override
            public void onModeRecording() {
                controlPanel.startRecording();
            }
        });

        // Device type 101 gets the navigation, return, lock and mode controls, and any other type
        // hides them all. The equipment icon shows only while DroneManager is not connected.
        if (AppSettings.getLastChooseDeviceType() == 101) {
            if (controlPanel.isDroneReady()) {
                lockDownOn();
            } else {
                lockDownOff();
            }

            refreshControlAreaVisibility();
            relative_layout_navigation.setVisibility(View.VISIBLE);
            relative_layout_basan.setVisibility(View.VISIBLE);
            imageLockDown.setVisibility(View.VISIBLE);
            iv_mode_state.setVisibility(View.VISIBLE);
            tv_mode_state.setVisibility(View.VISIBLE);

            if (droneManager.isConnected()) {
                image_equipment.setVisibility(View.GONE);
            } else {
                image_equipment.setVisibility(View.VISIBLE);
            }
        } else {
            relative_layout_navigation.setVisibility(View.GONE);
            relative_layout_basan.setVisibility(View.GONE);
            imageLockDown.setVisibility(View.GONE);
            iv_mode_state.setVisibility(View.GONE);
            tv_mode_state.setVisibility(View.GONE);
            image_equipment.setVisibility(View.GONE);
        }

        // The winder panel's side buttons take up or pay off line. While a speed side is active,
        // the speed callbacks set the speed through setBrightness. Otherwise they send
        // sendMavCommand 1 (up) or 2 (down) with the progress, and release sends 0.
        windergroupview.setWinderListener(new WinderGroupView.WinderActionListener() {
            @Override
            public void onDialogResult(boolean confirmClicked) {
                if (confirmClicked) {
                    controlPanel.payOffLine();
                }
            }

            @Override
            public void onRightClicked() {
                Logger.i("windergroupview  onRightClicked");
                controlPanel.payOffLine();
            }

            @Override
            public void onLeftClicked() {
                Logger.i("windergroupview  onLeftClicked");
                controlPanel.takeUpLine();
            }

            @Override
            public void onPowerChanged(boolean cameraState) {
                controlPanel.setCameraLock(cameraState);
            }

            @Override
            public void onSpeedUp(int progress) {
                Logger.i("windergroupview  leftProgress:" + progress);
                if (windergroupview.isSpeedLeft() || windergroupview.isSpeedRight()) {
                    controlPanel.setBrightness(progress);
                    Logger.d(" 收放线速度 up 开始设置");
                } else {
                    controlPanel.sendMavCommand(0x01, progress);
                }
            }

            @Override
            public void onSpeedDown(int progress) {
                Logger.i("windergroupview  rightProgress:" + progress);
                if (windergroupview.isSpeedLeft() || windergroupview.isSpeedRight()) {
                    Logger.d(" 收放线速度 down 开始设置");
                    controlPanel.setBrightness(progress);
                } else {
                    controlPanel.sendMavCommand(0x02, progress);
                }
            }

            @Override
            public void onSpeedReleased() {
                if (!windergroupview.isSpeedLeft() && !windergroupview.isSpeedRight()) {
                    Logger.i("windergroupview  stopTouch");
                    controlPanel.sendMavCommand(0);
                }
            }
        });

        winderspeed_view.setWinderListener(new WinderSpeedView.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                controlPanel.setBrightness(progress);
            }
        });

        // Factory channel box. Each edit that parses as an integer, such as "12", updates
        // AppConfig.channel. Text such as "1a" is only logged, and the previous channel stays.
        et_channel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    try {
                        AppConfig.channel = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        Logger.d("channel input " + s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        batterSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlPanel.sleepBattery();
            }
        });

        if (AppConfig.factoryMode) {
            et_channel.setVisibility(View.VISIBLE);
            batterSleep.setVisibility(View.VISIBLE);
            tv_adjust_leftright.setVisibility(View.VISIBLE);
        } else {
            batterSleep.setVisibility(View.GONE);
            et_channel.setVisibility(View.INVISIBLE);
            tv_adjust_leftright.setVisibility(View.INVISIBLE);
        }

        appBaitboatView.setMyOnClickListener(v -> {
            onBaitBoatClicked(v);
        });

        // Reads AGING_ENABLE now that droneManager has been injected.
        initAgingView();

        // An empty stored mode is set to "normal" without touching visibility, so the layout's own
        // defaults stay. "normal" shows the simple take-up and pay-off buttons. Any other value
        // shows the winder panel and lights and may show the teaching dialog.
        if (TextUtils.isEmpty(AppSettings.getWinderMode())) {
            AppSettings.setWinderMode("normal");
        } else {
            if ("normal".equals(AppSettings.getWinderMode())) {
                appMoreFeaturesAutoPayOffLl.setVisibility(View.GONE);
                appMoreFeaturesLightLl.setVisibility(View.VISIBLE);
                windergroupview.setVisibility(View.GONE);
                iv_lure_light.setVisibility(View.GONE);
                iv_light_infrared.setVisibility(View.GONE);
                ivTakeUpLine.setVisibility(View.VISIBLE);
                ivPayOffLine.setVisibility(View.VISIBLE);
            } else {
                appMoreFeaturesAutoPayOffLl.setVisibility(View.VISIBLE);
                appMoreFeaturesLightLl.setVisibility(View.GONE);
                windergroupview.setVisibility(View.VISIBLE);
                iv_lure_light.setVisibility(View.VISIBLE);
                iv_light_infrared.setVisibility(View.VISIBLE);
                ivTakeUpLine.setVisibility(View.GONE);
                ivPayOffLine.setVisibility(View.GONE);

                if (TextUtils.isEmpty(AppSettings.getRawString("winderTeach")) || !"know"
                        .equals(AppSettings.getRawString("winderTeach"))) {
                    winderTeachDialog = new WinderTeachingDialog();
                    winderTeachDialog.show(getSupportFragmentManager(), null);
                }
            }
        }
        // Restores the stored isRelResult, so a refusal state survives a restart until
        // onCameraErrorRaised clears it.
        isRelResult = AppSettings.getBoolean("isRelResult");
        AppConfig.winderOption = AppSettings.getWinderMode();

        controlPanel.loadUnit();
        controlPanel.loadAutoWiring();

        initFirstUse();
    }

    /**
     * A slow speed shows the slow icon, the speed_slow text and the normal background; fast shows
     * the other set.
     */
    @Override
    public void onCameraSoundChanged(boolean slow) {
        iv_more_features_rotate_camera_speed.setBackgroundResource(slow
                ? R.drawable.shp_more_features_normal_enable
                : R.drawable.shp_more_features_enabled);
        iv_more_features_rotate_camera_speed.setImageResource(slow ? R.drawable.sudu_icon_man
                : R.drawable.sudu_icon_kuai);
        tv_more_features_rotate_camera_speed.setText(slow ? R.string.speed_slow : R.string.speed_fast);
    }

    /**
     * Re-enables the bait-boat button and shows its off image.
     */
    @Override
    public void onCameraPhotoTaken() {
        appBaitboatView.setEnabled(true);
        appBaitboatView.setBtnImageRes(R.drawable.dawo_tuchuan_anniu_n);
    }

    /**
     * Shows the timer row and starts the dot blinking; onClockStopped undoes both.
     */
    @Override
    public void onClockStarted() {
        relativeLayoutTime.setVisibility(View.VISIBLE);
        startBlinkAnimation(imageRecordingDot);
    }

    /**
     * Reads AppConfig.remoteAddressIndex, not the argument. A low nibble of 2 or 5 shows the flip
     * toast, and each value acts once until a different one arrives. While
     * CaliMagneticVpFragment1.instance is set, the toast is held back and lastRovStatus is not
     * updated, so the toast shows on the first call after it becomes null.
     */
    @Override
    public void onCameraFrameChanged(int status) {
        int rovStatus = AppConfig.remoteAddressIndex;
        // Nibbles 0, 1, 3 and 4 only record lastRovStatus, so a later 2 or 5 toasts again. Values
        // 6 to 15 change nothing.
        if ((rovStatus & 0x0f) == 0) {
            if (lastRovStatus == 0) {
                return;
            }
            lastRovStatus = 0;
        }
        if ((rovStatus & 0x0f) == 1) {
            if (lastRovStatus == 1) {
                return;
            }
            lastRovStatus = 1;
        }
        if ((rovStatus & 0x0f) == 2) {
            if (lastRovStatus == 2) {
                return;
            }
            if (CaliMagneticVpFragment1.instance != null) {
                return;
            }
            lastRovStatus = 2;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }
        int rovStatusAgain = AppConfig.remoteAddressIndex;
        if ((rovStatusAgain & 0x0f) == 3) {
            if (lastRovStatus == 3) {
                return;
            }
            lastRovStatus = 3;
        }
        if ((rovStatusAgain & 0x0f) == 4) {
            if (lastRovStatus == 4) {
                return;
            }
            lastRovStatus = 4;
        }
        if ((rovStatusAgain & 0x0f) == 5) {
            if (lastRovStatus == 5) {
                return;
            }
            if (CaliMagneticVpFragment1.instance != null) {
                return;
            }
            lastRovStatus = 5;
            ToastUtils.getInstance().showCustomRes(R.string.rovstatus_flip);
        }
    }

    /**
     * Shows the stick areas unless remote-controller mode is on, or LAN mode is on and the phone's
     * address contains the prefix checked below. A missing address counts as no match.
     */
    @Override
    public void refreshControlAreaVisibility() {
        String currentIp = AppUtils.getNetworkIpAddress(App.getAppContext());

        if (!AppConfig.remoteControllerMode && (!AppConfig.lanMode || TextUtils.isEmpty(currentIp)
                || !currentIp.contains("192.168.1."))) {
            setLeftAreaVisible(true);
        } else {
            setLeftAreaVisible(false);
        }
    }

    /**
     * Hides or shows the disconnected-equipment icon and posts a MessageItem on EventBus with the
     * matching link text.
     */
    @Override
    public void onCameraLockChanged(boolean connected) {
        if (connected) {
            image_equipment.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageItem(4, App.getAppContext().getString(R.string.mavlink_conn), 3));
        } else {
            image_equipment.setImageResource(R.drawable.shebei_duanlian_tongzhi_tuchuan);
            image_equipment.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MessageItem(4, App.getAppContext().getString(R.string.mavlink_disconn), 3));
        }
    }

    /**
     * Resets to the disconnected look: grey banner, photo and shoot buttons disabled, shoot mode
     * 5, and the mode area and aging icon hidden.
     */
    @Override
    public void onCameraRestarted() {
        onCameraZoomChanged(STATE_DISCONNECTED);
        hideShootButton();
        shoot_btn_plus.setEnabled(false);
        shoot_btn_plus.setMode(5);
        rl_mode.setVisibility(View.INVISIBLE);
        iv_aging.setVisibility(View.INVISIBLE);
    }

    /**
     * Joins the path and name with exactly one slash, so "a/b" with "c" and "a/b/" with "c" both
     * give "a/b/c". An empty name keeps the path alone. It then tries to start streaming to the
     * result.
     */
    public void setRecordPath(String mChronometerPath, String mChronometerName) {
        if (TextUtils.isEmpty(mChronometerName)) {
            pendingRecordPath = mChronometerPath;
        } else if (!mChronometerPath.endsWith("/")) {
            pendingRecordPath = mChronometerPath + "/" + mChronometerName;
        } else {
            pendingRecordPath = mChronometerPath + mChronometerName;
        }
        startLiveStream();
    }

    /**
     * Flips uiHidden only when secretNumber is exactly 2, and always resets the counter. Hiding
     * slides the left column out, spins the right buttons out and hides the winder panel and
     * compass. Showing reverses the animations, but brings the winder panel and compass back only
     * outside normal winder mode.
     */
    public void toggleUiHidden() {
        if (2 == secretNumber) {
            if (uiHidden) {
                ViewAnimations.slideInFromLeft(relative_layout_navigation);
                ViewAnimations.slideInFromLeft(relative_layout_basan);
                ViewAnimations.slideInFromLeft(imageLockDown);
                ViewAnimations.slideInFromLeft(rl_mode);
                ViewAnimations.slideInFromLeft(rl_factory_test);
                ViewAnimations.slideInFromLeft(tv_mode_hint);
                ViewAnimations.spinTranslateXIn(iv_lure_light);
                ViewAnimations.spinTranslateXIn(relativePhoto);
                ViewAnimations.spinTranslateXIn(ivTakeUpLine);
                if (!"normal".equals(AppSettings.getWinderMode())) {
                    windergroupview.setVisibility(View.VISIBLE);
                    compass_view.setVisibility(View.VISIBLE);
                    ivCompassControl.setVisibility(View.VISIBLE);
                    tvRollAngle.setVisibility(View.VISIBLE);
                }
            } else {
                ViewAnimations.slideOutToLeft(relative_layout_navigation);
                ViewAnimations.slideOutToLeft(relative_layout_basan);
                ViewAnimations.slideOutToLeft(imageLockDown);
                ViewAnimations.slideOutToLeft(rl_mode);
                ViewAnimations.slideOutToLeft(rl_factory_test);
                ViewAnimations.slideOutToLeft(tv_mode_hint);
                ViewAnimations.spinTranslateXOut(iv_lure_light);
                ViewAnimations.spinTranslateXOut(relativePhoto);
                ViewAnimations.spinTranslateXOut(ivTakeUpLine);
                windergroupview.setVisibility(View.GONE);
                compass_view.setVisibility(View.GONE);
                ivCompassControl.setVisibility(View.GONE);
                tvRollAngle.setVisibility(View.GONE);
            }

            uiHidden = !uiHidden;
            secretNumber = 0;
        } else {
            secretNumber = 0;
        }
    }

    /**
     * Shows the obstacle reminder and restarts its 3 s hide timer. Calls at 0 s and 2 s hide it at
     * 5 s.
     */
    @Override
    public void onCameraTimeChanged(long time) {
        appObstacleRemindRl.setVisibility(View.VISIBLE);
        handler.removeMessages(msgHideObstacleRemind);
        handler.sendEmptyMessageDelayed(msgHideObstacleRemind, 3000L);
    }

    /**
     * Applies one opacity to the pay-off controls and sets isRelResult to !state, so dimming with
     * state false also makes checkCanOperate refuse. The winder panel sides and the auto pay-off
     * item change only outside normal winder mode, and the panel's middle part is left alone.
     */
    public final void setPayOffAlpha(boolean state, float alpha, boolean leftState) {
        appMoreFeaturesExtraPayOffLl.setAlpha(alpha);
        isRelResult = !state;
        ivPayOffLine.setAlpha(alpha);
        image_navigation.setAlpha(alpha);

        if (!"normal".equals(AppSettings.getWinderMode())) {
            windergroupview.setLeftAlphaState(leftState, alpha);
            windergroupview.setRightAlphaState(leftState, alpha);
            appMoreFeaturesAutoPayOffLl.setAlpha(alpha);
        }
    }

    /**
     * Resets the shared ViewAnimations offsets after finishing, so the next screen starts from
     * zero.
     */
    @Override
    public void finish() {
        super.finish();
        ViewAnimations.shiftStart = 0.0F;
        ViewAnimations.negShiftEnd = 0.0F;
        ViewAnimations.negShiftStart = 0.0F;
        ViewAnimations.shiftEnd = 0.0F;
    }

    /**
     * Disabling only clears isAutoPayOff; onAutoWiringStatus does the full restore. Enabling dims
     * the winder, disables the auto pay-off icon and shows the auto pay-off banner. In normal
     * winder mode it also offers the switch to advanced.
     */
    @Override
    public void onCameraFilterChanged(boolean enabled) {
        isAutoPayOff = enabled;

        if (enabled) {
            setWinderAlpha(false, 0.45F, false);
            appMoreFeaturesAutoPayOffIv.setEnabled(false);
            onCameraZoomChanged(STATE_AUTO_PAY_OFF);

            if ("normal".equals(AppSettings.getWinderMode())) {
                showWiringModeDialog();
            }
        }
    }

    @Override
    public void onCameraIsoChanged(int speed) {
        windergroupview.setSpeedProgress(speed);
        Logger.d(" \u6536\u653e\u7ebf\u901f\u5ea6 " + speed);
    }

    /**
     * While on, the lure light button is highlighted and the heading-light menu icon is disabled
     * with white text. Off enables the icon and sets trans_45_white text.
     */
    @Override
    public void onCameraShutterChanged(boolean lureLightOn) {
        if (lureLightOn) {
            iv_lure_light.setBackgroundResource(R.drawable.shape_main_color_round);
        } else {
            iv_lure_light.setBackgroundResource(R.drawable.shape_shadow_color_round);
        }
        if (lureLightOn) {
            appMoreFeaturesHeadingLightIv.setEnabled(false);
            appMoreFeaturesHeadingLightTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            appMoreFeaturesHeadingLightIv.setEnabled(true);
            appMoreFeaturesHeadingLightTv.setTextColor(getResources().getColor(R.color.trans_45_white));
        }
    }

    /**
     * Like setPayOffAlpha, but it leaves isRelResult alone and also dims the middle of the winder
     * panel. The extra pay-off item changes only outside normal winder mode.
     */
    public final void setWinderAlpha(boolean state, float alpha, boolean leftState) {
        ivPayOffLine.setAlpha(alpha);
        image_navigation.setAlpha(alpha);
        if (!"normal".equals(AppSettings.getWinderMode())) {
            windergroupview.setLeftAlphaState(leftState, alpha);
            windergroupview.setMiddleAlphaState(leftState, alpha);
            windergroupview.setRightAlphaState(leftState, alpha);
            appMoreFeaturesExtraPayOffLl.setAlpha(alpha);
        }
    }

    /**
     * Closes the fish panel. It unhighlights the panel's buttons, turns the close icon back,
     * slides the list and plus buttons out, and hides the container after 300 ms once the
     * animations have run.
     */
    public final void hideFishPanel() {
        image_basan.setBackgroundResource(R.drawable.shape_shadow_color_round);
        imageFishPlus.setBackgroundResource(R.drawable.shape_shadow_color_round);
        image_fish_list.setBackgroundResource(R.drawable.shape_shadow_color_round);

        ViewAnimations.rotate(image_fish_close, true);
        ViewAnimations.animateFadeSlideRight(image_fish_list, 1);
        ViewAnimations.animateFadeSlideRight(imageFishPlus, 1);
        ViewAnimations.negShiftStart = 0.0F;
        ViewAnimations.shiftEnd = 0.0F;
        postHandler.postDelayed(hideFishRunnable, 300L);
    }

    /**
     * Stores the roller status and draws it. 2 highlights the right side and the pay-off button, 1
     * highlights the left side and take-up, and 0 clears both and marks speed idle. The speed
     * animation starts for 1 or 2 only while winderSpeedIdle is false. Other values are only
     * stored, which still affects the checks in onCameraStopped.
     */
    @Override
    public void onCameraBrightnessChanged(int status) {
        rollerStatus = status;
        if (status == 2) {
            Logger.d("\u7ed5\u7ebf------->\u653e\u7ebf state" + status);
            windergroupview.setLeftState(false);
            windergroupview.setRightState(true);

            if (!AppConfig.winderSpeedIdle) {
                windergroupview.setSpeedLeft(false);
                windergroupview.setSpeedRight(true);
                windergroupview.startSpeedAnimation();
                windergroupview.setIsDrawSpeed(true);
            }
            ivTakeUpLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
            ivPayOffLine.setBackgroundResource(R.drawable.shape_main_color_round);
        } else if (status == 1) {
            Logger.d("\u7ed5\u7ebf------->\u6536\u7ebf state" + status);
            windergroupview.setLeftState(true);
            windergroupview.setRightState(false);
            if (!AppConfig.winderSpeedIdle) {
                windergroupview.setSpeedLeft(true);
                windergroupview.setSpeedRight(false);
                windergroupview.startSpeedAnimation();
                windergroupview.setIsDrawSpeed(true);
            }
            ivTakeUpLine.setBackgroundResource(R.drawable.shape_main_color_round);
            ivPayOffLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
        } else if (status == 0) {
            windergroupview.setLeftState(false);
            windergroupview.setRightState(false);
            windergroupview.stopSpeedAnimation();
            windergroupview.setSpeedLeft(false);
            windergroupview.setSpeedRight(false);
            windergroupview.setIsDrawSpeed(false);
            ivTakeUpLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
            ivPayOffLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
            AppConfig.winderSpeedIdle = true;
        }
    }

    public final void resetShiftAnim() {
        ViewAnimations.negShiftEnd = 0.0F;
        ViewAnimations.shiftStart = 0.0F;
        postHandler.postDelayed(hideAnimRunnable, 300L);
    }

    /**
     * Locks the rotate-camera controls and shows the hint while onRotateStatusChanged reports 3.
     * Views that have not been built yet are skipped.
     */
    public final void showRotateCameraView() {
        if (backToNormalHint != null) {
            backToNormalHint.setVisibility(View.VISIBLE);
        }
        if (pieView != null) {
            pieView.setEnabled(false);
        }
        if (backToNormalIcon != null) {
            backToNormalIcon.setEnabled(false);
        }
    }

    /**
     * Shows the navigation button instead of home-close, hides the fish close icon, and slides the
     * left column in.
     */
    public final void showNavigationView() {
        image_home_close.setVisibility(View.GONE);
        image_navigation.setVisibility(View.VISIBLE);
        ViewAnimations.slideInFromLeft(relative_layout_navigation);
        image_fish_close.setVisibility(View.GONE);
        ViewAnimations.slideInFromLeft(relative_layout_basan);
        ViewAnimations.slideInFromLeft(imageLockDown);
    }

    /**
     * Always re-enables the menu entry that showOpenWiringDialog disabled. Enabling shows the auto
     * pay-off banner and dims the winder. Disabling restores the banner from the link state, posts
     * a reset event, and brings the winder back to full opacity.
     */
    @Override
    public void onAutoWiringStatus(boolean enabled) {
        isAutoPayOff = enabled;
        appMoreFeaturesAutoPayOffLl.setEnabled(true);
        if (enabled) {
            onCameraZoomChanged(STATE_AUTO_PAY_OFF);
            appMoreFeaturesAutoPayOffIv.setEnabled(false);
            appMoreFeaturesAutoPayOffTv.setTextColor(getResources().getColor(R.color.white));
            setWinderAlpha(false, 0.45F, false);
        } else {
            onCameraZoomChanged(deviceManager.isCenterLinkConnected() ? STATE_CONNECTED : STATE_DISCONNECTED);
            EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.resetChannelRaw", null));
            appMoreFeaturesAutoPayOffIv.setEnabled(true);
            appMoreFeaturesAutoPayOffTv.setTextColor(getResources().getColor(R.color.trans_45_white));
            setWinderAlpha(true, 1.0F, true);
        }
    }

    /**
     * Spot layout: it hides image_basan, slides the fish column in with its close icon turned, and
     * slides the navigation column out.
     */
    public final void showLightOffLayout() {
        image_basan.setVisibility(View.GONE);
        ViewAnimations.slideInFromLeft(relative_layout_basan);
        ViewAnimations.rotate(image_fish_close, false);
        ViewAnimations.slideOutToLeft(relative_layout_navigation);
        ViewAnimations.slideInFromLeft(imageLockDown);
    }

    /**
     * Plays the sound loaded in initViews, if the player exists.
     */
    @Override
    public void onCameraIdle() {
        SoundPlayer player = recorder;
        if (player != null) {
            player.playLoadedSound();
        }
    }

    /**
     * Same as showNavigationView, but it also hides the stop-going menu item.
     */
    public final void showHomeState() {
        image_home_close.setVisibility(View.GONE);
        image_navigation.setVisibility(View.VISIBLE);
        ViewAnimations.slideInFromLeft(relative_layout_navigation);
        image_fish_close.setVisibility(View.GONE);
        ViewAnimations.slideInFromLeft(relative_layout_basan);
        ViewAnimations.slideInFromLeft(imageLockDown);
        appMoreFeaturesStopGoingLl.setVisibility(View.GONE);
    }

    /**
     * Shows the battery percent rounded to a whole number, so 37.6 shows as 38%. -100 shows N/A
     * and an empty gauge. The low-power banner shows only the first time isLowBattery() is true,
     * since nothing here sets lowPowerNotified back. At 10 or below, showLowPowerDialog runs, and
     * it acts only once.
     */
    @Override
    public void onCameraAngleChanged(double battery) {
        if (battery == -100.0) {
            batteryView.setRecIn_rightValue_2(0.0F);
            textFishBattery.setText(R.string.n_a);
            return;
        }
        textFishBattery.setText(String.format(Locale.ENGLISH, "%2.0f%%", battery));
        batteryView.setRecIn_rightValue_2((float) battery);
        AppLogger.write("电量打印", "remain: " + battery);
        if (isLowBattery() && lowPowerNotified) {
            lowPowerNotified = false;
            onCameraZoomChanged(STATE_DEVICE_POWER_LOW);
        }
        if (battery <= 10.0) {
            showLowPowerDialog();
        }
    }

    /**
     * When visible, shows the GPS icon and satellite count. Otherwise it hides both and leaves N/A
     * in the count.
     */
    @Override
    public void onCameraSaturationChanged(boolean visible, int count) {
        if (visible) {
            iv_gps_icon.setVisibility(View.VISIBLE);
            tv_gps_count.setText(String.valueOf(count));
            tv_gps_count.setVisibility(View.VISIBLE);
        } else {
            iv_gps_icon.setVisibility(View.GONE);
            tv_gps_count.setText(R.string.n_a);
            tv_gps_count.setVisibility(View.GONE);
        }
    }

    /**
     * Return-home layout: home-close replaces the navigation button, the fish column slides out,
     * and stop-going shows.
     */
    public final void showReturnHomeState() {
        image_home_close.setVisibility(View.VISIBLE);
        image_navigation.setVisibility(View.GONE);
        ViewAnimations.slideInFromLeft(relative_layout_navigation);
        image_basan.setVisibility(View.GONE);
        image_fish_close.setVisibility(View.GONE);
        ViewAnimations.slideOutToLeft(relative_layout_basan);
        ViewAnimations.slideInFromLeft(imageLockDown);
        appMoreFeaturesStopGoingLl.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as onCameraShutterChanged, for the infrared button and the fill-light menu
     * item.
     */
    @Override
    public void onCameraSharpnessChanged(boolean fillLightOn) {
        if (fillLightOn) {
            iv_light_infrared.setBackgroundResource(R.drawable.shape_main_color_round);
        } else {
            iv_light_infrared.setBackgroundResource(R.drawable.shape_shadow_color_round);
        }
        if (fillLightOn) {
            appMoreFeaturesFillLightIv.setEnabled(false);
            appMoreFeaturesFillLightTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            appMoreFeaturesFillLightIv.setEnabled(true);
            appMoreFeaturesFillLightTv.setTextColor(getResources().getColor(R.color.trans_45_white));
        }
    }

    /**
     * Locked look: the lock icon and the navigation column slide in; lockDownOff reverses it.
     */
    public final void lockDownOn() {
        imageLockDown.setImageResource(R.drawable.suoding_anniu_tuchuan);
        ViewAnimations.slideInFromLeft(relative_layout_navigation);
    }

    /**
     * Handles only REQUEST_CODE_LIVE. On RESULT_OK, the first result starts streaming on the
     * machine network when NetworkMonitor has one, and with a null network otherwise. Later
     * results do nothing, because nothing here sets firstLiveStart back. Any other result toasts
     * the permission message and hides the loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LIVE) {
            if (resultCode == RESULT_OK) {
                int liveQuality = AppConfig.liveQuality;
                if (firstLiveStart) {
                    NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                    Network network = networkMonitor.getHasMachineNetwork()
                            ? ((CameraDevice2) networkMonitor.getMachineNetworkData().getValue()).getNetwork() : null;
                    LiveManager.INSTANCE.startLive(resultCode, data, network);
                    firstLiveStart = false;
                }
            } else {
                Toast.makeText(this, R.string.no_permissions_available, Toast.LENGTH_SHORT).show();
                onCameraFlipChanged(false);
            }
        }
    }

    /**
     * Order matters here. Views are bound before use, injection fills droneManager and
     * deviceManager before initControls reads them, and initViews creates controlPanel and handler
     * before initControls calls into them. The joystick statics are zeroed, and liveCallback is
     * registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fish_finder_control);
        ButterKnife.bind(this);
        // Registers for the String, RecordBean and TaggedValue events handled below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        FishFinderComponent.builder()
                .setDependency(App.getAppComponent())
                .build()
                .inject(this);
        instance = this;
        initViews();
        initControls();
        refreshControlAreaVisibility();

        joystickButtonRadius = 0;
        joystickCenterX = 0;
        joystickCenterY = 0;
        joystickPosX = 0;
        joystickPosY = 0;
        joystickDirection = 0;
        LiveManager.INSTANCE.addConnectChecker(liveCallback);
    }

    /**
     * After onStop has run, h264Decoder is already null, so the release below is skipped. The
     * presenter is stopped and destroyed, the message presenter detached, and liveCallback
     * unregistered before instance is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("尺寸----->onDestroy");
        EventBus.getDefault().unregister(this);

        H264Decoder decoder = h264Decoder;
        if (decoder != null) {
            decoder.release();
        }

        controlPanel.onStop();
        controlPanel.onDestroy();
        messageManager.detach();
        LiveManager.INSTANCE.removeConnectChecker(liveCallback);
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Any String posted on EventBus arrives here as a winder mode. "normal" shows the simple line
     * buttons, turns auto pay-off off and stores that, restores full opacity, and calls
     * setAutoRtl(true). Any other string shows the winder panel (unless the UI is hidden) and the
     * lights, and may show the teaching dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String mode) {
        if ("normal".equals(mode)) {
            appMoreFeaturesAutoPayOffLl.setVisibility(View.GONE);
            appMoreFeaturesLightLl.setVisibility(View.VISIBLE);
            windergroupview.setVisibility(View.GONE);
            iv_lure_light.setVisibility(View.GONE);
            iv_light_infrared.setVisibility(View.GONE);
            ivTakeUpLine.setVisibility(View.VISIBLE);
            ivPayOffLine.setVisibility(View.VISIBLE);
            if (isAutoPayOff) {
                isAutoPayOff = false;
                AppSettings.putBoolean("isAutoPayOff", false);
                appMoreFeaturesAutoPayOffIv.setEnabled(true);
                appMoreFeaturesAutoPayOffTv.setTextColor(getResources().getColor(R.color.trans_45_white));
                appMoreFeaturesExtraPayOffLl.setAlpha(1.0F);
                ivPayOffLine.setAlpha(1.0F);
                image_navigation.setAlpha(1.0F);
                windergroupview.setLeftAlphaState(true, 1.0F);
                windergroupview.setRightAlphaState(true, 1.0F);
                appMoreFeaturesExtraPayOffLl.setAlpha(1.0F);
            }
            controlPanel.setAutoRtl(true);
        } else {
            appMoreFeaturesAutoPayOffLl.setVisibility(View.VISIBLE);
            appMoreFeaturesLightLl.setVisibility(View.GONE);
            if (!uiHidden) {
                windergroupview.setVisibility(View.VISIBLE);
            }
            iv_lure_light.setVisibility(View.VISIBLE);
            iv_light_infrared.setVisibility(View.VISIBLE);
            ivTakeUpLine.setVisibility(View.GONE);
            ivPayOffLine.setVisibility(View.GONE);
            if (TextUtils.isEmpty(AppSettings.getRawString("winderTeach")) || !"know"
                    .equals(AppSettings.getRawString("winderTeach"))) {
                winderTeachDialog = new WinderTeachingDialog();
                winderTeachDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Opens the fish panel: it highlights the button, shows and turns the close icon, and slides
     * the list and plus buttons in. hideFishPanel reverses this.
     */
    @OnClick(R.id.image_basan)
    public void onImageBasanClicked() {
        image_basan.setBackgroundResource(R.drawable.shape_main_color_round);
        image_fish_close.setVisibility(View.VISIBLE);
        relative_layout_fish.setVisibility(View.VISIBLE);
        ViewAnimations.rotate(image_fish_close, false);
        ViewAnimations.animateFadeSlideRight(image_fish_list, 0);
        ViewAnimations.animateFadeSlideRight(imageFishPlus, 0);
    }

    /**
     * While streaming, closing asks for confirmation through showExitLiveDialog instead of
     * finishing.
     */
    @OnClick(R.id.image_close)
    public void onImageCloseClicked() {
        if (LiveManager.INSTANCE.isLiveStreaming()) {
            showExitLiveDialog();
            return;
        }
        finish();
    }

    /**
     * Toggles the compass and roll angle together and swaps the button icon.
     */
    @OnClick(R.id.iv_compass_control)
    public void onImageCompassControl() {
        if (compass_view.getVisibility() == View.VISIBLE) {
            ivCompassControl.setImageResource(R.drawable.xianshi_tuoluoyi);
            compass_view.setVisibility(View.GONE);
            tvRollAngle.setVisibility(View.GONE);
        } else {
            ivCompassControl.setImageResource(R.drawable.suoxiao_anniu_tuchuan);
            compass_view.setVisibility(View.VISIBLE);
            tvRollAngle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closing the fish panel also cancels an active waypoint trip through resetHome.
     */
    @OnClick(R.id.image_fish_close)
    public void onImageFishCloseClicked() {
        image_fish_close.setVisibility(View.GONE);
        hideFishPanel();
        if (controlPanel.isWaypointMode()) {
            controlPanel.resetHome();
        }
    }

    @OnClick(R.id.image_fish_list)
    public void onImageFishListClicked() {
        hideFishPanel();
        image_fish_close.setVisibility(View.GONE);
        image_fish_list.setBackgroundResource(R.drawable.shape_main_color_round);
        imageFishPlus.setBackgroundResource(R.drawable.shape_shadow_color_round);

        Intent intent = new Intent(FishFinderControlActivity.this, FishingSpotActivity.class);
        startActivity(intent);
    }

    /**
     * Needs a fishing spot with a nonzero latitude; otherwise it shows no_gps_tip. The spot is
     * copied with the current time and an empty title and remark. The dialog and its fields are
     * built once, but the confirm listener is replaced each time so that it saves the latest spot.
     */
    @OnClick(R.id.image_fish_plus)
    public void onImageFishPlusClicked() {
        image_fish_close.setVisibility(View.GONE);
        imageFishPlus.setBackgroundResource(R.drawable.shape_main_color_round);
        image_fish_list.setBackgroundResource(R.drawable.shape_shadow_color_round);

        hideFishPanel();

        FishingSpotBean spotBean = controlPanel.getFishingSpot();
        if (spotBean != null && spotBean.getLat() != 0.0) {
            FishingSpotBean spot = new FishingSpotBean(null,
                    "",
                    spotBean.getLat(),
                    spotBean.getLon(),
                    spotBean.getDepth(),
                    spotBean.getTemperature(),
                    System.currentTimeMillis(),
                    "");

            if (fishPointDialog == null) {
                fishPointDialog = new CustomPopupDialog(FishFinderControlActivity.this, DialogType.FISHHOOK);
                fishPointDialog.setNameText(R.string.add_fish);
                fishPointDialog.setPointImage(R.drawable.diaodian_anniu_tuchuan);
                View contentView = getLayoutInflater().inflate(R.layout.layout_add_fishing_spot_dialog, null);
                lonText = (TextView) contentView.findViewById(R.id.tv_add_spot_lon);
                latText = (TextView) contentView.findViewById(R.id.tv_add_spot_lat);
                tempText = (TextView) contentView.findViewById(R.id.tv_add_spot_temp);
                depthText = (TextView) contentView.findViewById(R.id.tv_add_spot_depth);
                titleEdit = (EditText) contentView.findViewById(R.id.et_add_spot_title);
                remarkEdit = (EditText) contentView.findViewById(R.id.et_add_spot_remark);

                fishPointDialog.addFrameView(contentView);
                fishPointDialog.setCloseListener((dialog1, which1) -> onAddFishCancel(dialog1, which1));
            }
            fishPointDialog.setActionListener((dialog2, which2) -> onAddFishConfirm(spot, dialog2, which2));
            fillFishingSpotFields(spot);
            fishPointDialog.show();
            appMoreFeaturesRootRl.setVisibility(View.GONE);
            return;
        }
        showToast(getString(R.string.no_gps_tip));
    }

    /**
     * Toggles arming with setArmed(!isDroneReady()). Before arming without a home position, the
     * risk warning shows while it is still enabled, but the arm request is sent anyway. Each
     * toggle vibrates. Without a DroneManager connection, only a reboot hint is posted.
     */
    @OnClick(R.id.image_lock_down)
    public void onImageLockDownClicked() {
        if (droneManager.isConnected()) {
            if (!controlPanel.isHomeSet() && AppConfig.showRiskWarning && !controlPanel.isDroneReady()) {
                showRiskWarning();
            }
            controlPanel.setArmed(!controlPanel.isDroneReady());
            vibrateDevice();
        } else {
            EventBus.getDefault().post(new MessageItem(4, App.getAppContext().getString(R.string.mavlink_disconn_please_reboot), 3));
        }
    }

    /**
     * Requires a usable GPS fix: getEph() at most 250, at least 6 satellites and a fix type of 2
     * or more. Eph 180 with 7 satellites and fix 3 passes; 5 satellites fails with
     * gps_save_failed. checkCanOperate can still refuse. With a home position, a slide dialog
     * opens; without one, a dialog offers to set it.
     */
    @OnClick(R.id.image_navigation)
    public void onImageNavigationClicked() {
        GpsRaw gpsRaw = controlPanel.getGpsInfo();
        if (gpsRaw == null) {
            showToast(getString(R.string.no_gps_tip));
            return;
        }
        int eph = gpsRaw.getEph();
        int satellitesVisible = gpsRaw.getSatellitesVisible();
        int gpsStatus = gpsRaw.getFixType();
        if (eph > 250 || satellitesVisible < 6 || gpsStatus < 2) {
            showToast(getString(R.string.gps_save_failed));
            return;
        }
        if (checkCanOperate()) {
            return;
        }

        if (controlPanel.isHomeSet()) {
            CustomPopupDialog customPopupDialog = new CustomPopupDialog(FishFinderControlActivity.this, DialogType.NAVIGATION);
            customPopupDialog.setNameText(R.string.onkey_navigation);
            customPopupDialog.setContentText(R.string.lock_automatic);
            customPopupDialog.show();

            // The slide content is added after show(). Sliding right starts return home and
            // sliding left resets the home position, each only when the flag it receives is true.
            View contentView = getLayoutInflater().inflate(R.layout.layout_slide_view, null);
            SlideView sv = (SlideView) contentView.findViewById(R.id.sv);
            sv.setOnUnLockListener(new SlideView.OnUnLockListener() {
                @Override
                public void onSlideRight(boolean slidingRight) {
                    if (slidingRight) {
                        controlPanel.startReturnHome();
                        customPopupDialog.cancel();
                    }
                }

                @Override
                public void onSlideLeft(boolean slidingLeft) {
                    if (slidingLeft) {
                        controlPanel.setHomePosition();
                        customPopupDialog.cancel();
                    }
                }
            });
            customPopupDialog.addFrameView(contentView);
            customPopupDialog.setCloseListener((dialog, which) -> onNavigationConfirm(customPopupDialog, dialog, which));
        } else {
            CustomPopupDialog customPopupDialog = new CustomPopupDialog(FishFinderControlActivity.this, DialogType.POINT);
            customPopupDialog.setNameText(R.string.add_navigation);
            customPopupDialog.setPointImage(R.drawable.fanhang_anniu_tuchuan);
            customPopupDialog.setContentText(R.string.fish_tip);
            customPopupDialog.setRemindText(R.string.cancel);
            customPopupDialog.setDetermineText(R.string.sure_setting);
            customPopupDialog.show();
            customPopupDialog.setActionListener((dialog, which) -> onNavigationChoice(customPopupDialog, dialog, which));
            customPopupDialog.setCloseListener((dialog, which) -> onNavigationCancel(customPopupDialog, dialog, which));
        }
    }

    /**
     * Opens the settings screen with a right slide and closes the more-features panel.
     */
    @OnClick(R.id.image_setting)
    public void onImageSettingClicked() {
        Intent intent = new Intent(this, FishSettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
        appMoreFeaturesRootRl.setVisibility(View.GONE);
    }

    /**
     * Back while streaming asks before leaving and returns false, and NUMPAD_0 also returns false.
     * Keys from other sources go to the superclass. Gamepad keys map to camera, lock, winder,
     * light, home and recording actions, and the default branch swallows every other gamepad key
     * by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (LiveManager.INSTANCE.isLiveStreaming() && keyCode == KeyEvent.KEYCODE_BACK) {
            showExitLiveDialog();
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            return false;
        }
        // Only gamepad keys are handled here
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_X:
            case KeyEvent.KEYCODE_BUTTON_6:
                Logger.i("KeyEvent: \u5de6\u80a9\u6309\u952e  \uff1a\u77ed\u6309\u62cd\u7167");
                controlPanel.takePhoto();
                return true;
            case KeyEvent.KEYCODE_BUTTON_Y:
            case KeyEvent.KEYCODE_BUTTON_5:
                onImageLockDownClicked();
                Logger.i("KeyEvent: \u53f3\u4e0a\u6309\u952e  \u89e3\u9501\u3001\u4e0a\u9501\u5207\u6362");
                return true;
            case KeyEvent.KEYCODE_BUTTON_L1:
                Logger.i("KeyEvent: \u5de6\u80a9\u6309\u952e L1");
                return true;
            case KeyEvent.KEYCODE_BUTTON_R1:
                Logger.i("KeyEvent: \u53f3\u80a9\u6309\u952e R1");
                return true;
            case KeyEvent.KEYCODE_BUTTON_2:
                Logger.i("KeyEvent: \u53f3\u62e8\u8f6e \u6309\u538b\u6309\u952e\u5f00\u542f\u6253\u7a9d\u8239");
                controlPanel.setPowerSwitch(!baitBoatOpen);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                Logger.i("KeyEvent: \u53f3\u8fb9\u6447\u6746\u4e0a");
                controlPanel.takeUpLine();
                return true;
            // Gamepad pay-off follows the same checks as the on-screen pay-off button:
            // checkCanOperate first, then the bottom warning while isRollerAtBottom is set and
            // getRollerStatus() is not 2.
            case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                Logger.i("KeyEvent: \u53f3\u8fb9\u6447\u6746\u4e0b");
                if (checkCanOperate()) {
                    return true;
                }
                if (isRollerAtBottom && controlPanel.getRollerStatus() != 2) {
                    windergroupview.showBottomWarning();
                    return true;
                }
                controlPanel.payOffLine();
                return true;
            // Stops return home while in RTL mode. Otherwise it starts return home directly,
            // without a dialog, after the same GPS and checkCanOperate checks as the navigation
            // button.
            case KeyEvent.KEYCODE_BUTTON_4:
                if (controlPanel.isRtlMode()) {
                    controlPanel.stopReturnHome();
                } else {
                    GpsRaw gpsRaw = controlPanel.getGpsInfo();
                    if (gpsRaw == null) {
                        showToast(getString(R.string.no_gps_tip));
                        return true;
                    }
                    if (gpsRaw.getEph() > 250 || gpsRaw.getSatellitesVisible() < 6 || gpsRaw.getFixType() < 2) {
                        showToast(getString(R.string.gps_save_failed));
                        return true;
                    }
                    if (checkCanOperate()) {
                        return true;
                    }
                    controlPanel.startReturnHome();
                }
                Logger.i("KeyEvent: \u5de6\u4e0a\u6309\u952e  \u77ed\u6309\u4e3a\u542f\u52a8/\u505c\u6b62\u4e00\u952e\u8fd4\u822a\u529f\u80fd");
                return true;
            case KeyEvent.KEYCODE_BUTTON_7:
                controlPanel.toggleInfraredLight();
                Logger.i("KeyEvent: \u53f3\u80a9\u6309\u952e  \u77ed\u6309\u5f00/\u5173\u63a2\u5934\u7ea2\u5916\u706f");
                return true;
            case KeyEvent.KEYCODE_BUTTON_10:
                controlPanel.setHomePosition();
                Logger.i("KeyEvent: \u5de6\u4e0a\u6309\u952e  \uff0c\u957f\u6309\u4e3a\u91cd\u7f6e\u8fd4\u822a\u70b9");
                return true;
            case KeyEvent.KEYCODE_BUTTON_11:
                Logger.i("KeyEvent: \u5de6\u80a9\u6309\u952e  \uff1a\u957f\u6309\u5f00\u59cb/\u7ed3\u675f\u5f55\u50cf");
                if (shoot_btn_plus != null) {
                    // Mode 1 (recording) stops recording; any other mode starts it.
                    if (shoot_btn_plus.getMode() == 1) {
                        controlPanel.stopRecording();
                        return true;
                    }
                    controlPanel.startRecording();
                }
                return true;
            case KeyEvent.KEYCODE_BUTTON_12:
                controlPanel.toggleHeadingLight();
                Logger.i("KeyEvent: \u53f3\u80a9\u6309\u952e  \u957f\u6309\u5f00/\u5173F1\u822a\u5411\u706f");
                return true;
            default:
                return true;
        }
    }

    /**
     * The IDs in the annotation must stay in step with the R.id cases below. A view that is not
     * listed never reaches this method.
     */
    @OnClick({R.id.app_more_features_close, R.id.app_more_features_extra_pay_off_ll, R.id.app_more_features_stop_going_ll, R.id.app_more_features_add_spot_ll, R.id.app_more_features_spot_list_ll, R.id.app_more_features_heading_light_ll, R.id.app_more_features_fill_light_ll, R.id.image_more_features_list,
            R.id.iv_take_up_line, R.id.iv_pay_off_line, R.id.app_more_features_auto_pay_off_ll, R.id.app_more_features_root_rl})
    public void onMoreFeaturesViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_more_features_add_spot_ll:
                onImageFishPlusClicked();
                break;
            case R.id.app_more_features_auto_pay_off_ll:
                if (isAutoPayOff) {
                    showExitWiringDialog();
                    break;
                }
                // Auto pay-off is checked in this order: AppConfig.autowiring, then a
                // MODE_FOUR_ALT low nibble of at least 2, then a clear isRelResult. For example,
                // MODE_FOUR_ALT 0x01 gives the "not set out to the end" message.
                if (!AppConfig.autowiring) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.upgrade_latest_version));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                if ((AppConfig.MODE_FOUR_ALT & 0x0f) < 0x02) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.not_setting_out_to_the_end));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                if (isRelResult) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.more_features_camera_stability));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                appMoreFeaturesRootRl.setVisibility(View.GONE);
                showOpenWiringDialog();
                break;
            case R.id.app_more_features_close:
                appMoreFeaturesRootRl.setVisibility(View.GONE);
                break;
            // Extra pay-off checks AppConfig.cameraStable, a roller nibble of at least 2, no auto
            // pay-off and a clear isRelResult, in that order. On success it dims the item, shows
            // the extra pay-off banner and queries the device. It then sets isRelResult, so other
            // line actions are refused, and schedules resultHandler 20 s later.
            case R.id.app_more_features_extra_pay_off_ll:
                if (!AppConfig.cameraStable) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.upgrade_latest_version));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                if ((AppConfig.MODE_FOUR_ALT & 0x0f) < 0x02) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.not_setting_out_to_the_end));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                if (isAutoPayOff) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.more_features_during_wiring));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                if (isRelResult) {
                    RecordBean recordBean = new RecordBean();
                    recordBean.setType(TOAST_TYPE_MESSAGE);
                    recordBean.setName(getResources().getString(R.string.more_features_camera_stability));
                    EventBus.getDefault().post(recordBean);
                    return;
                }
                isExtraPayOffActive = true;
                appMoreFeaturesRootRl.setVisibility(View.GONE);
                appMoreFeaturesExtraPayOffLl.setAlpha(0.45F);
                onCameraZoomChanged(STATE_EXTRA_PAY_OFF);
                controlPanel.queryExtraPayOff();
                isRelResult = true;
                resultHandler.sendEmptyMessageDelayed(0, 20000L);
                break;
            case R.id.app_more_features_fill_light_ll:
                controlPanel.toggleInfraredLight();
                break;
            case R.id.app_more_features_heading_light_ll:
                controlPanel.toggleHeadingLight();
                break;
            case R.id.app_more_features_root_rl:
                appMoreFeaturesRootRl.setVisibility(View.GONE);
                break;
            case R.id.app_more_features_spot_list_ll:
                Intent intent = new Intent(FishFinderControlActivity.this, FishingSpotActivity.class);
                startActivity(intent);
                appMoreFeaturesRootRl.setVisibility(View.GONE);
                break;
            // Stop-going acts only in waypoint mode; otherwise the panel stays open.
            case R.id.app_more_features_stop_going_ll:
                if (controlPanel.isWaypointMode()) {
                    controlPanel.resetHome();
                    appMoreFeaturesRootRl.setVisibility(View.GONE);
                }
                break;
            case R.id.image_more_features_list:
                appMoreFeaturesRootRl.setVisibility(View.VISIBLE);
                break;
            // Same checks as the gamepad pay-off key: checkCanOperate, then the bottom guard.
            case R.id.iv_pay_off_line:
                if (checkCanOperate()) {
                    return;
                }
                if (isRollerAtBottom && controlPanel.getRollerStatus() != 2) {
                    windergroupview.showBottomWarning();
                    return;
                }
                controlPanel.payOffLine();
                break;
            case R.id.iv_take_up_line:
                controlPanel.takeUpLine();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the UDP receiver and the compass sensor listening; onResume restarts both.
     */
    @Override
    public void onPause() {
        super.onPause();
        H264UdpReceiver player = h264Player;
        if (player != null) {
            player.stop();
        }
        Logger.d("尺寸----->onPause");
        if (null != compass_view) {
            compass_view.stopListening();
        }
    }

    /**
     * Restarts the receiver built in onStart, refits the surface, clears the spot-list highlight
     * and asks StationManager to init the device.
     */
    @Override
    public void onResume() {
        super.onResume();
        H264UdpReceiver player = h264Player;
        if (player != null) {
            player.start2();
        }
        image_fish_list.setBackgroundResource(R.drawable.shape_shadow_color_round);
        adjustSurfaceSize();
        Logger.d("尺寸----->onResume");
        deviceManager.initDevice();
        if (null != compass_view) {
            compass_view.startListening();
        }
    }

    /**
     * Toggles a 180 by 240 dp popup placed left of the shoot button and raised by half its height.
     * Each pie region sends rotateCamera with axis 0 for top and bottom or 1 for left and right,
     * direction 1 or 2 while pressed and 0 on release. The back icon sends (0, 3). The winder
     * panel hides while the popup shows and, outside normal mode, returns on dismiss.
     */
    @OnClick(R.id.iv_rotate_camera_enter)
    public void onRotateCameraEnterClick() {
        int popupHeight = DensityUtil.dp2px(this, 240.0F);
        int popupWidth = DensityUtil.dp2px(this, 180.0F);
        iv_rotate_camera_enter.setBackgroundResource(R.drawable.shape_main_color_round);
        windergroupview.setVisibility(View.GONE);

        if (rotateCameraPopup == null) {
            rotateCameraPopup = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_rotate_camera, null);
            pieView = (PieView) contentView.findViewById(R.id.pieview);
            backToNormalIcon = (ImageView) contentView.findViewById(R.id.iv_back_to_normal);
            backToNormalHint = (TextView) contentView.findViewById(R.id.tv_back_to_normal_hint);

            backToNormalIcon.setOnClickListener(v -> {
                controlPanel.rotateCamera(0, 3);
            });

            pieView.setOnPressedListener(new PieView.PieRegionListener() {
                @Override
                public void onRightPressed(boolean pressed) {
                    if (pressed) {
                        controlPanel.rotateCamera(1, 1);
                    } else {
                        controlPanel.rotateCamera(1, 0);
                    }
                }

                @Override
                public void onBottomPressed(boolean pressed) {
                    if (pressed) {
                        controlPanel.rotateCamera(0, 1);
                    } else {
                        controlPanel.rotateCamera(0, 0);
                    }
                }

                @Override
                public void onTopPressed(boolean pressed) {
                    if (pressed) {
                        controlPanel.rotateCamera(0, 2);
                    } else {
                        controlPanel.rotateCamera(0, 0);
                    }
                }

                @Override
                public void onLeftPressed(boolean pressed) {
                    if (pressed) {
                        controlPanel.rotateCamera(1, 2);
                    } else {
                        controlPanel.rotateCamera(1, 0);
                    }
                }
            });

            rotateCameraPopup.setContentView(contentView);
            rotateCameraPopup.setHeight(popupHeight);
            rotateCameraPopup.setWidth(popupWidth);
            rotateCameraPopup.setOutsideTouchable(true);
            rotateCameraPopup.setFocusable(true);
            rotateCameraPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_rotate_camera_enter.setBackgroundResource(R.drawable.shape_shadow_color_round);
                    if (!AppSettings.getWinderMode().equals("normal")) {
                        windergroupview.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if (rotateCameraPopup.isShowing()) {
            rotateCameraPopup.dismiss();
        } else {
            rotateCameraPopup.showAsDropDown(shoot_btn_plus, -popupWidth - DensityUtil.dp2px(this, 14.0F),
                    -(popupHeight / 2));
        }
    }

    /**
     * initSurfaceView runs on every start, so a new decoder, receiver and surface callback replace
     * the ones onStop dropped.
     */
    @Override
    public void onStart() {
        super.onStart();
        initSurfaceView();
        Logger.d("尺寸----->onStart");
    }

    /**
     * Cancels any vibration, releases the decoder, removes the surface callback and drops the
     * decoder, receiver and holder references.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.d("尺寸----->onStop");
        vibrator.cancel();
        h264Decoder.release();
        h264Decoder = null;
        h264Player = null;
        surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder = null;
        System.gc();
    }

    /**
     * Disables the photo button until onCameraPaused2 re-enables it, then asks for a photo.
     */
    @OnClick(R.id.take_photo_btn)
    public void onTakePhotoClicked() {
        hideShootButton();
        controlPanel.takePhoto();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEventMainThread(RecordBean recordBean) {
        if (recordBean.getType() == TOAST_TYPE_MESSAGE) {
            ToastUtils.getInstance().showCustom(recordBean.getName());
        }
    }

    /**
     * Resets the shift offsets, then toggles the infrared light.
     */
    @OnClick(R.id.iv_light_infrared)
    public void oniv_light_infraredClicked() {
        resetShiftAnim();
        controlPanel.toggleInfraredLight();
    }

    /**
     * Switches which left stick the left area drives and turns the label red while xyJoystickMode
     * is on; in that mode the right area ignores touches.
     */
    @OnClick(R.id.tv_adjust_leftright)
    public void ontv_adjust_leftrightClicked() {
        xyJoystickMode = !xyJoystickMode;
        if (xyJoystickMode) {
            tv_adjust_leftright.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_adjust_leftright.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Toasts the home position's toString when StationManager has one.
     */
    @OnClick(R.id.iv_mode_state)
    public void ontv_mode_stateClicked() {
        HomePositionBean homePositionBean = deviceManager.getHomePosition();
        if (null != homePositionBean) {
            ToastUtils.getInstance().showCustom(homePositionBean.toString());
        }
    }

    /**
     * Empty text or the N/A text shows N/A; any other text is shown as given.
     */
    @Override
    public void onCameraAddressChanged(String depth) {
        if (!TextUtils.isEmpty(depth) && !getString(R.string.n_a).equals(depth)) {
            textFishDepth.setText(depth);
        } else {
            textFishDepth.setText(getString(R.string.n_a));
        }
    }

    public final void lockDownOff() {
        imageLockDown.setImageResource(R.drawable.anniu_tuchuan);
        ViewAnimations.slideOutToLeft(relative_layout_navigation);
    }

    /**
     * Only the N/A text is normalised here, so empty text is shown as is, unlike depth.
     */
    @Override
    public void onCameraTitleChanged(String temperature) {
        if (!getString(R.string.n_a).equals(temperature)) {
            textFishTemperature.setText(temperature);
        } else {
            textFishTemperature.setText(getString(R.string.n_a));
        }
    }

    /**
     * Returns true when the caller must stop, and callers return as soon as it does. isRelResult
     * is checked before isAutoPayOff, and each posts its own message event.
     */
    public final boolean checkCanOperate() {
        if (isRelResult) {
            RecordBean recordBean = new RecordBean();
            recordBean.setType(TOAST_TYPE_MESSAGE);
            recordBean.setName(getResources().getString(R.string.more_features_camera_stability));
            EventBus.getDefault().post(recordBean);
            return true;
        }

        if (isAutoPayOff) {
            RecordBean recordBean = new RecordBean();
            recordBean.setType(TOAST_TYPE_MESSAGE);
            recordBean.setName(getResources().getString(R.string.more_features_during_wiring));
            EventBus.getDefault().post(recordBean);
            return true;
        }
        return false;
    }

    /**
     * Maps mission states to banner states, and unmatched codes leave the banner as it is. The two
     * roll-wire failures toast only once, since nothing here sets their flags back. The RTL
     * variant still repaints as home idle each time, while the waypoint variant does nothing more.
     */
    @Override
    public void onCameraWhiteBalanceChanged(int state) {
        if (state == MissionState.RTL_ROLL_WIRE.getCode()) {
            onCameraZoomChanged(STATE_TAKE_UP);
        } else if (state == MissionState.RTL_SETMODE.getCode()) {
            onCameraZoomChanged(STATE_RETURN_AUTO);
        } else if (state == MissionState.RTL_SUCCESS.getCode()) {
            onCameraZoomChanged(STATE_ARRIVED_HOME);
        } else if (state == MissionState.RTL_FAIL.getCode()) {
            onCameraZoomChanged(STATE_RTL_FAILED);
        } else if (state == MissionState.RTL_FAIL_ROLLWIRE.getCode()) {
            if (rtlFailNotified) {
                ToastUtils.getInstance().showCustomRes(R.string.take_up_fail_return_end);
                rtlFailNotified = false;
            }
            onCameraZoomChanged(STATE_HOME_IDLE);
        } else if (state == MissionState.WAYPOINTMNG_IDLE.getCode()) {
            onCameraZoomChanged(STATE_HOME_IDLE);
        } else if (state == MissionState.WAYPOINTMNG_ROLL_WIRE.getCode()) {
            onCameraZoomChanged(STATE_TAKE_UP_WAYPOINT);
        } else if (state == MissionState.WAYPOINTMNG_SET_WAYPOINT.getCode()) {
            onCameraZoomChanged(STATE_GO_BASAN);
        } else if (state == MissionState.WAYPOINTMNG_RELEASE_WIRE.getCode()
                || state == MissionState.WAYPOINTMNG_OUTOF_THE_BOTTOM.getCode()) {
            onCameraZoomChanged(STATE_PAYING_OFF);
        } else if (state == MissionState.WP_SUCCESS.getCode()) {
            onCameraZoomChanged(STATE_ARRIVED_SPOT);
        } else if (state == MissionState.WP_FAIL.getCode()) {
            onCameraZoomChanged(STATE_GO_SPOT_FAILED);
        } else if (state == MissionState.WP_FAIL_ROLLWIRE.getCode() && wpFailNotified) {
            ToastUtils.getInstance().showCustomRes(R.string.take_up_fail_go_spot_end);
            wpFailNotified = false;
        }
    }

    /**
     * Makes the left speed side active, clears winderSpeedIdle and highlights the take-up button;
     * it is the counterpart of onCameraStarted.
     */
    @Override
    public void onCameraFlashTriggered() {
        windergroupview.setSpeedLeft(true);
        windergroupview.setSpeedRight(false);
        AppConfig.winderSpeedIdle = false;
        ivPayOffLine.setBackgroundResource(R.drawable.shape_shadow_color_round);
        ivTakeUpLine.setBackgroundResource(R.drawable.shape_blue_green_color_round);
    }

    /**
     * Confirm runs handleBack and then stopLive.
     */
    public final void showExitLiveDialog() {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(FishFinderControlActivity.this);
        dialog.setTitleText(R.string.prompt);
        dialog.setMessageText(R.string.back_in_live_hint);
        dialog.setConfirmListener((dialog1, which) -> {
            handleBack();
            stopLive();
        });
        dialog.show();
    }

    /**
     * Turns a dial step into a short rotation: a start command followed at once by a stop on the
     * same axis. The left dial drives axis 0, with a negative step as direction 2 and anything
     * else as 1. The right dial drives axis 1, with negative as 1 and anything else as 2. These
     * are the same codes the pie regions use, and other labels are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revBleEvent(TaggedValue<?> message) {
        switch (message.getLabel()) {
            case "com.evmedor.seltalio.data.bluetooth.leftdial.light":
                int leftDial = (Integer) message.getPayload();
                if (leftDial < 0) {
                    controlPanel.rotateCamera(0, 2);
                } else {
                    controlPanel.rotateCamera(0, 1);
                }
                controlPanel.rotateCamera(0, 0);
                break;

            case "com.evmedor.seltalio.data.bluetooth.rightdial.angle":
                int rightDial = (Integer) message.getPayload();
                if (rightDial < 0) {
                    controlPanel.rotateCamera(1, 1);
                } else {
                    controlPanel.rotateCamera(1, 2);
                }
                controlPanel.rotateCamera(1, 0);
                break;
        }
    }

    /**
     * When no version is stored, or the installed version compares higher, the stored version is
     * updated and the hint is armed again. The dialog then shows unless the hint is off. Start
     * opens the teaching screen, and either button turns the hint off.
     */
    public final void initFirstUse() {
        if (TextUtils.isEmpty(AppSettings.getAppLastVersion()) || AppUtils.compareVersion(
                AppUtils.getVersionName(App.getAppContext()), AppSettings.getAppLastVersion()) > 0) {
            AppSettings.setAppLastVersion(AppUtils.getVersionName(App.getAppContext()));
            AppSettings.setDontShowFirstUseHint(false);
        }
        if (AppSettings.isDontShowFirstUseHint()) {
            return;
        }
        if (firstUseDialog == null) {
            firstUseDialog = new ConfirmCancelAltDialog(this);
            firstUseDialog.setConfirmText(R.string.start);
            firstUseDialog.setCancelText(getString(R.string.skip));
            firstUseDialog.setTitleText(getString(R.string.first_use_instructions));
            firstUseDialog.setMessageText(getString(R.string.first_use_instructions_msg));
            firstUseDialog.setCanceledOnTouchOutside(false);
            firstUseDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    firstUseDialog.cancel();
                    AppSettings.setDontShowFirstUseHint(true);
                    startActivity(new Intent(FishFinderControlActivity.this, NoviceTeachingActivity.class));
                }
            });
            firstUseDialog.setCancelListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppSettings.setDontShowFirstUseHint(true);
                }
            });
        }

        firstUseDialog.show();
    }

    /**
     * Acts at most once, while AppConfig.lowPowerDialogShown stays true. Confirm returns home;
     * otherwise MainHandler counts down and returns home on its own.
     */
    public final void showLowPowerDialog() {
        if (AppConfig.lowPowerDialogShown) {
            return;
        }
        autoReturnDialog.setTitleText(R.string.auto_return);
        autoReturnDialog.setConfirmText(R.string.confirm);
        autoReturnDialog.setCancelText(R.string.cancel);
        autoReturnDialog.setCanceledOnTouchOutside(false);
        autoReturnDialog.setMessageText(R.string.low_power_go_home);
        autoReturnDialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                controlPanel.startReturnHome();
            }
        });

        // Starts the countdown from 20. The dialog text updates on each of the first 20 ticks, and
        // the tick about 21 s after showing cancels the dialog and calls startReturnHome. Each
        // tick before that reposts only while the dialog is showing.
        handler.sendEmptyMessageDelayed(msgReturnCountdown, 1000L);
        autoReturnDialog.show();
        AppConfig.lowPowerDialogShown = true;
    }

    /**
     * True marks the refusal state. False clears it, restores the extra pay-off item and banner,
     * and toasts the error text. Either way the flag is stored, so initControls restores it on the
     * next start.
     */
    @Override
    public void onCameraErrorRaised(boolean state, String error) {
        if (state) {
            isRelResult = true;
        } else {
            isRelResult = false;
            appMoreFeaturesExtraPayOffLl.setAlpha(1.0F);
            onCameraZoomChanged(deviceManager.isCenterLinkConnected() ? STATE_CONNECTED : STATE_DISCONNECTED);
            ToastUtils.getInstance().showCustom(error);
        }
        AppSettings.putBoolean("isRelResult", isRelResult);
    }

    /**
     * Built once. The choice and close listeners are set again after every show and point at
     * onRiskWarningChoice and onRiskWarningCancel.
     */
    public void showRiskWarning() {
        if (riskWarningDialog == null) {
            riskWarningDialog = new CustomPopupDialog(this, DialogType.RISKWARING);
            riskWarningDialog.setNameText(R.string.riskWarning);
            riskWarningDialog.setContentText(R.string.riskWarning_content);
            riskWarningDialog.setRemindText(R.string.no_remind);
            riskWarningDialog.setDetermineText(R.string.sure_setting);
        }
        riskWarningDialog.show();
        riskWarningDialog.setActionListener((dialog, which) -> onRiskWarningChoice(dialog, which));
        riskWarningDialog.setCloseListener((dialog, which) -> onRiskWarningCancel(dialog, which));
    }

    /**
     * Slides the tip in and posts its hide 3 s later.
     */
    public final void showTip(int text) {
        linearLayoutTip.setVisibility(View.VISIBLE);
        ViewAnimations.slideInFromLeft(linearLayoutTip);
        textViewTip.setText(text);
        postHandler.postDelayed(hideTipRunnable, 3000L);
    }

    /**
     * Fades from 1 to 0 over 300 ms and back, forever, so one blink takes 600 ms. onClockStopped
     * clears it.
     */
    public final void startBlinkAnimation(View view) {
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(300L);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(alphaAnimation);
    }

    /**
     * In factory mode with device type 101, prints the array, for example [1, 0, 2].
     */
    @Override
    public void onCameraValuesChanged(int[] advSupport) {
        if (AppConfig.factoryMode && AppSettings.getLastChooseDeviceType() == 101) {
            tv_channel_hint.setText(Arrays.toString(advSupport));
        }
    }

    /**
     * Starts only when LiveManager accepts pendingRecordPath and no stream is running. The capture
     * intent's result comes back to onActivityResult with REQUEST_CODE_LIVE.
     */
    public final void startLiveStream() {
        LiveManager liveManager = LiveManager.INSTANCE;
        if (liveManager.setAndCheckUrl(pendingRecordPath) && !liveManager.isLiveStreaming()) {
            liveManager.startDisplay();
            startActivityForResult(liveManager.getLiveIntent(), REQUEST_CODE_LIVE);
        }
    }

    /**
     * Pulses the photo button and re-enables it.
     */
    @Override
    public void onCameraFinished() {
        ViewAnimations.pulseAlpha(take_photo_btn);
        onCameraPaused2();
    }

    /**
     * The pattern {100, 400} waits 100 ms and then vibrates for 400 ms; -1 means it plays once.
     */
    public final void vibrateDevice() {
        long[] pattern = {100L, 400L};
        vibrator.vibrate(pattern, -1);
    }

    public final void clearViewAnimation(View animatedView) {
        if (animatedView != null) {
            animatedView.clearAnimation();
        }
    }

    @Override
    public void onPreviewModeChanged(boolean enabled) {
    }

    @Override
    public void onCameraMuteChanged(boolean clickable) {
        shoot_btn_plus.setClickable(clickable);
    }

    @Override
    public void setChargeState(boolean charging) {
        batteryView.setChargeState(charging);
    }

    /**
     * Stops the live session with this activity as the context; the stream-key failure path stops
     * it with the application instead.
     */
    public final void stopLive() {
        LiveManager.INSTANCE.stopLive(this);
    }

    @Override
    public void onCameraModeChanged(int resId) {
        ToastUtils.getInstance().showCustom(getString(resId));
    }

    @Override
    public void onChannelChanged(int channel) {
    }

    @Override
    public void showSdcardNull() {
        ToastUtils.getInstance().showCustomRes(R.string.sdcard_null);
    }

    @Override
    public void onAutoWiringFailed() {
        appMoreFeaturesAutoPayOffLl.setEnabled(true);
    }

    @Override
    public void showWinderWarning() {
        windergroupview.showBottomWarning();
    }

    @Override
    public void onCameraWatermarkChanged(boolean enabled) {
    }

    /**
     * True for a getAltitude() value above 0 and at most 20, so 20 is low while 21 and 0 are not.
     * Banner states use it to choose red.
     */
    public final boolean isLowBattery() {
        return controlPanel.getAltitude() > 0 && (controlPanel.getAltitude() < 20
                || controlPanel.getAltitude() == 20);
    }

    @Override
    public void onCameraRecordChanged(boolean locked) {
    }

    /**
     * Re-enables the photo button that hideShootButton disabled.
     */
    @Override
    public void onCameraPaused2() {
        take_photo_btn.setEnabled(true);
    }

    @Override
    public void onCameraBitrateChanged(int mode) {
    }

    @Override
    public void onCameraNightChanged(boolean active) {
        isExtraPayOffActive = active;
    }

    /**
     * Refreshes the distance bar.
     */
    @Override
    public void onCameraPreviewReady() {
        updateHomeDistanceView();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.getInstance().showCustom(text);
    }

    /**
     * Posts the update to the main thread, so callers on other threads can use it.
     */
    @Override
    public void showTime(String time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textRecordingTime.setText(time);
            }
        });
    }

    @Override
    public void hideShootButton() {
        take_photo_btn.setEnabled(false);
    }

    @Override
    public void showSdcardFileException() {
        ToastUtils.getInstance().showCustomRes(R.string.sdcard_file_exception);
    }

    /**
     * Mode 1 is the recording mode that onKeyDown checks before stopping a recording;
     * onCameraConnected sets idle mode 2.
     */
    @Override
    public void onCameraDisconnected() {
        shoot_btn_plus.setMode(1);
    }

    /**
     * Stops an active return home.
     */
    @OnClick(R.id.image_home_close)
    public void onImageHomeCloseClicked() {
        controlPanel.stopReturnHome();
    }

    @OnClick(R.id.iv_lure_light)
    public void onImageLightRedClicked() {
        controlPanel.toggleHeadingLight();
    }

    @OnClick(R.id.iv_aging)
    public void onIvAgingClicked() {
        controlPanel.toggleAging();
    }

    @OnClick(R.id.tv_factory_test)
    public void onIvFactoryTestClicked() {
        controlPanel.testCameraSwitch();
    }

    @OnClick(R.id.iv_mode)
    public void onIvModeClicked() {
        controlPanel.switchMode();
    }

    /**
     * Three views share this handler, and each calls requestCalibration.
     */
    @OnClick({R.id.ll_more_features_rotate_camera_speed, R.id.iv_more_features_rotate_camera_speed, R.id.app_more_features_heading_light_tv})
    public void onRotateSpeedClicked() {
        controlPanel.requestCalibration();
    }

    @OnClick(R.id.rl_live_root)
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_small_tv, R.id.tv_live_status})
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Toggles the shared AppConfig.showDebug flag.
     */
    @OnClick(R.id.tv_test)
    @RequiresApi(api = 23)
    public void ontv_testClicked() {
        AppConfig.showDebug = !AppConfig.showDebug;
    }

    @Override
    public void onCameraConnected() {
        shoot_btn_plus.setMode(2);
    }

    public final void noOp() {
    }

    /**
     * Passes the signal type to the signal view.
     */
    @Override
    public void onCameraStatusChanged(int type) {
        rov_fish_signal.setType(type);
    }

    /**
     * Handles the message codes declared at the top of the class. A no-argument Handler binds to
     * the Looper of the thread that creates it, and initViews creates this one on the main thread
     * during onCreate.
     */
    public class MainHandler extends Handler {

        public MainHandler(FishFinderControlActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case msgHideLeftXy:
                    joy_stick_left_xy_view.setVisibility(View.INVISIBLE);
                    break;
                case msgHideRight:
                    JoystickViewRight.setVisibility(View.INVISIBLE);
                    break;
                // Code 3 toasts msg.obj as text, or error_occurred when it is empty or null.
                case 3:
                    String errMessage = (String) msg.obj;
                    ToastUtils.getInstance().showCustom(
                            TextUtils.isEmpty(errMessage) ? getString(R.string.error_occurred) : errMessage);
                    break;
                case msgRestoreAfterArrival:
                case msgRestoreAfterRtlFailed:
                case msgRestoreAfterSpotFailed:
                    // Restores the plain connected or disconnected banner 3 s after an arrival or
                    // failure. The banner is kept while isRelResult or auto pay-off is in force.
                    if (!isRelResult && !isAutoPayOff) {
                        onCameraZoomChanged(deviceManager.isCenterLinkConnected() ? STATE_CONNECTED : STATE_DISCONNECTED);
                    }
                    break;
                case msgReturnCountdown:
                    // Count down before returning home on low battery
                    if (autoReturnCountdown == 0) {
                        autoReturnDialog.cancel();
                        controlPanel.startReturnHome();
                        break;
                    }
                    if (autoReturnDialog.isShowing()) {
                        autoReturnCountdown--;
                        String message = String.format(getResources().getString(R.string.low_power_go_home),
                                autoReturnCountdown);
                        autoReturnDialog.setMessageText(message);
                        handler.sendEmptyMessageDelayed(msgReturnCountdown, 1000L);
                    }
                    break;
                case msgHideObstacleRemind:
                    appObstacleRemindRl.setVisibility(View.GONE);
                    break;
                case msgHideLeft:
                    joy_stick_left_view.setVisibility(View.INVISIBLE);
                    break;
                case msgLiveUrlRefused:
                    onCameraFlipChanged(false);
                    String tip = (String) msg.obj;
                    Toast.makeText(FishFinderControlActivity.this, tip, Toast.LENGTH_SHORT).show();
                    break;
                // A successful start shows the live indicator and relabels tv_test with the
                // stop_live text.
                case msgLiveConnected:
                    onCameraFlipChanged(false);
                    rlLiveRoot.setVisibility(View.VISIBLE);
                    tv_test.setText(getResources().getString(R.string.stop_live));
                    ToastUtils.getInstance().showCustom(getResources().getString(R.string.live_success));
                    AppLogger.log("live  test  2072   onConnectionSuccessRtmp  ");
                    break;
                case msgLiveFailed:
                    onCameraFlipChanged(false);
                    rlLiveRoot.setVisibility(View.GONE);
                    ToastUtils.getInstance().showCustom(getResources().getString(R.string.live_fail));
                    Logger.i("connectCheckerRtmp+ onConnectionFailedRtmp");
                    AppLogger.log("live  test  2080   onConnectionFailedRtmp  ");
                    break;
                case msgLiveDisconnected:
                    onCameraFlipChanged(false);
                    rlLiveRoot.setVisibility(View.GONE);
                    ToastUtils.getInstance().showCustom(getResources().getString(R.string.live_disconnent));
                    Logger.i("connectCheckerRtmp+ onDisconnectRtmp");
                    AppLogger.log("live  test  2087   onDisconnectRtmp  ");
                    break;
                default:
                    break;
            }
        }
    }
}
