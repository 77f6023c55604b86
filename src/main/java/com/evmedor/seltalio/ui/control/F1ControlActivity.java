/*
 * Runs the remote-control screen for the F1. It binds the on-screen joystick, yaw buttons, pie
 * pad, push and pull buttons, winder and gamepad keys to calls on the view model's rocker and
 * operation models. It shows video through an H264Code decoder attached to videoView and through a
 * LiveManager texture view. initView builds the dialog builders, injects cameraApi and subscribes
 * to view-model subjects that open dialogs, play sounds or copy flags into static fields.
 * initControls runs after the first layout and again on every resume, so each listener it installs
 * must replace the one from the previous run. Joystick geometry lives in public static fields that
 * are written on each move and zeroed by initData and resetJoystickState.
 */
package com.evmedor.seltalio.ui.control;

import app.poll.ChannelMonitor;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Network;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.base.UniversalDialog;
import com.evmedor.seltalio.camera.parseh264.H264Code;
import com.evmedor.seltalio.camera.parseh264.H264Decoder;
import com.evmedor.seltalio.camera.parseh264.H264UdpReceiver;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.live.CameraStateListener;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.ui.bean.CaliStatusBean;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.ui.more.CourseActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.utils.SoundPlayer;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.F1JoystickViewXY;
import com.evmedor.seltalio.view.MessageDialog;
import com.evmedor.seltalio.view.SlideView1;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.rotatecamera.PieView;
import com.luck.picture.lib.tools.DoubleUtils;

import pager.ControlPagerAdapter;
import pager.BasanPagerAdapter;
import android.support.annotation.Nullable;
import seltalio.firmware.StationManager;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.ActivityF1ControlBinding;
import app.ui.injection.F1ControlActivityInjectorImpl;
import app.ble.dialog.ScanBleListDialog;
import dialog.SlideDialog;
import app.gamepad.GamepadHandler;
import dialog.LoadingDialog;
import com.orhanobut.logger.Logger;
import app.network2.NetworkMonitor;
import app.protocol.CameraStatusBean2;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Binding and viewModel are inherited from BaseActivity and are used throughout, so every handler
 * here assumes the base class has created both before initView runs.
 */
public class F1ControlActivity extends BaseActivity<ActivityF1ControlBinding, F1ControlViewModel> {
    /* 摇杆绘制相关 */
    public static int joystickRadius = 0;
    /**
     * Center, knob position and direction are copied from the joystick view on every move in
     * initJoystickListener. The move handler then compares joystickPosY with joystickCenterY to
     * choose the roller command. Because these fields are static, they keep their values across
     * activity instances until initData or resetJoystickState zeroes them.
     */
    public static int joystickCenterX = 0;
    public static int joystickCenterY = 0;
    public static int joystickPosX = 0;
    public static int joystickPosY = 0;
    public static int joystickDirection = 0;
    /**
     * Mirrors secondFlagEvent from the view model. It is static, so the last value outlives this
     * activity instance.
     */
    public static boolean isAutoPayOff = false;
    /**
     * Set from the isPreview intent extra in initView. When it is true, the preview view replaces
     * the video view and checkFirstUse does not show the first-use dialog.
     */
    public boolean isPreview;
    public ScanBleListDialog.ScanBleListBuilder bleListDialog;
    /**
     * Created in initView with 5600 as its second argument. It is attached to videoView after the
     * first layout, and the center-link observer resumes or pauses it.
     */
    public H264Code h264Decoder;
    public MessageDialog.Builder scanDeviceDialog;
    public UniversalDialog universalDialog;
    public MessageDialog.Builder compassCalDialog;
    public MessageDialog.Builder accCalDialog;
    public AutoFitTextureView liveTextureView;
    public CameraStateListener liveCallback;
    @Inject
    public StationManager cameraApi;
    public SurfaceHolder surfaceHolder;
    public H264UdpReceiver frameDecoder;
    public H264Decoder videoParser;
    public MessageDialog.Builder riskWarningDialog;
    public Vibrator vibrator;
    public MessageDialog.Builder sdcardFullDialog;
    public SoundPlayer rawCaptureHelper;
    public SoundPlayer backupCaptureHelper;
    public LoadingDialog sessionHelper;
    public Intent launchIntent;
    public MessageDialog.Builder stopLiveDialog;
    public SlideDialog.Builder slideDialog;
    public MessageDialog.Builder lowPowerDialog;
    public MessageDialog.Builder firstUseDialog;
    public MessageDialog.Builder offlineDialog;
    /**
     * The same code is passed to startActivityForResult in requestLive and checked in
     * onActivityResult, so changing it here keeps both in step.
     */
    public final int liveRequestCode = 200;
    public final int maxSpeedLevel = 15;
    public final int midSpeedLevel = 14;
    public final int lowSpeedLevel = 13;
    public final int minSpeedLevel = 12;
    public final int stopSpeedLevel = 11;
    public boolean isRecordingPaused = false;
    /**
     * Becomes true once the cancelable compass tip from the flag observer has been shown, so later
     * true values do not show that tip again for this activity instance.
     */
    public boolean compassDialogShown = false;

    /**
     * Zeroes the same static fields that initData clears. Since the fields are static, values left
     * by an earlier screen remain until one of these two methods runs.
     */
    public static void resetJoystickState() {
        joystickRadius = 0;
        joystickCenterX = 0;
        joystickCenterY = 0;
        joystickPosX = 0;
        joystickPosY = 0;
        joystickDirection = 0;
    }

    public void showSdcardFullDialog() {
        // The dialog shows only when the builder exists and is not already showing, so repeated
        // sdCardFullEvent posts do not stack dialogs. The other dialog helpers below use the same
        // guard.
        if (sdcardFullDialog != null && !sdcardFullDialog.isShowing()) {
            sdcardFullDialog.setTitle(R.string.tip).setMessage(R.string.sdcard_full).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public final void initControlListeners() {
        Rect frame = new Rect();
        getWindow().findViewById(android.R.id.content).getDrawingRect(frame);
        // A long-click listener, even one returning false, makes the touch area long-clickable.
        // The view's own touch handling then consumes the gesture, so MOVE and UP events keep
        // arriving at the touch listener below even though it returns false.
        binding.bottomBar.joystickTouchArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        float defaultPadding = getResources().getDimension(R.dimen._20dp);
        binding.bottomBar.joystickView.setButtonDrawable(getResources().getDrawable(R.drawable.rock_f1_unselect));
        binding.bottomBar.joystickView.setmBackgroundBitmap(getResources().getDrawable(R.drawable.rovk_unselect_bg));
        // Parks the knob horizontally centered and near the bottom. For example, a 400 px wide
        // area, a 300 px high joystick, 40 px of padding and a border radius of 60 give the
        // position (200, 200). Before the first layout pass all these sizes are 0, so the onResume
        // run places the knob wrongly until the layout run repeats this call.
        binding.bottomBar.joystickView.setPosition(binding.bottomBar.joystickTouchArea.getWidth() / 2, (int) (binding.bottomBar.joystickView.getHeight() - defaultPadding - binding.bottomBar.joystickView.getmBorderRadius()));
        // Each pie region sends sendRollerEvent(axis, value) while pressed and (axis, 0) on
        // release. Right sends (1,1), left (1,2), bottom (0,1) and top (0,2). Each press also
        // swaps the pad background.
        binding.bottomBar.pieView.setOnPressedListener(new PieView.PieRegionListener() {
            @Override
            public void onRightPressed(boolean isDown) {
                Log.e("TAG", "onRightPressed" + isDown);
                if (isDown) {
                    // On press, brightness is set to half its current value, with integer division
                    // for an int field. On release, the current value is passed back to
                    // setBrightness.
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get() / 2);
                    viewModel.rockerViewModel.sendRollerEvent(1, 1);
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_right);

                } else {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_bg);
                    viewModel.rockerViewModel.sendRollerEvent(1, 0);

                }
            }

            @Override
            public void onBottomPressed(boolean isDown) {
                Log.e("TAG", "isDown" + isDown);

                if (isDown) {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get() / 2);
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_top);
                    viewModel.rockerViewModel.sendRollerEvent(0, 1);

                } else {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_bg);
                    viewModel.rockerViewModel.sendRollerEvent(0, 0);

                }
            }

            @Override
            public void onTopPressed(boolean isDown) {
                Log.e("TAG", "onBottomPressed" + isDown);
                if (isDown) {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get() / 2);
                    viewModel.rockerViewModel.sendRollerEvent(0, 2);
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_bottom);
                } else {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_bg);
                    viewModel.rockerViewModel.sendRollerEvent(0, 0);

                }
            }

            @Override
            public void onLeftPressed(boolean isDown) {
                Log.e("TAG", "onLeftPressed" + isDown);
                if (isDown) {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get() / 2);
                    viewModel.rockerViewModel.sendRollerEvent(1, 2);
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_left);
                } else {
                    viewModel.operationViewModel.setBrightness(viewModel.operationViewModel.brightness.get());
                    binding.bottomBar.pieView.setBackgroundResource(R.drawable.camera_select_bg);
                    viewModel.rockerViewModel.sendRollerEvent(1, 0);

                }
            }
        });
        binding.bottomBar.joystickTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the control panel is invisible, touches are ignored and not consumed.
                if (binding.bottomBar.controlPanel.getVisibility() == View.INVISIBLE) {
                    return false;
                } else {

                    int act = event.getAction();
                    // Masking strips the pointer-index bits, so only the primary ACTION_DOWN and
                    // ACTION_UP match. Other actions fall through with no drawable change.
                    switch (act & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            Log.d("TAG", "action_down");
                            binding.bottomBar.joystickView.setButtonDrawable(getResources().getDrawable(R.drawable.rock_f1_select));
                            binding.bottomBar.joystickView.setmBackgroundBitmap(getResources().getDrawable(R.drawable.rovk_select_bg));
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.d("TAG", "action_up");
                            binding.bottomBar.joystickView.setButtonDrawable(getResources().getDrawable(R.drawable.rock_f1_unselect));
                            binding.bottomBar.joystickView.setmBackgroundBitmap(getResources().getDrawable(R.drawable.rovk_unselect_bg));
                            break;
                    }
                    // Every event, including moves, is forwarded to the joystick view, which calls
                    // the OnMoveListener from initJoystickListener. The switch above only swaps
                    // the selected and unselected artwork.
                    binding.bottomBar.joystickView.handleTouch(event);


                    return false;
                }
            }
        });
        binding.bottomBar.leftRockButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same invisible-panel rule as the joystick area.
                if (binding.bottomBar.controlPanel.getVisibility() == View.INVISIBLE) {
                    return false;
                } else {
                    int act = event.getAction();
                    switch (act & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            Log.d("TAG", "action_down");
                            binding.bottomBar.leftRockButton.setImageResource(R.drawable.rock_left_select);
                            // Yaw is held at -1 for as long as the finger is down and reset to 0
                            // on release. The right button mirrors this with +1.
                            viewModel.rockerViewModel.sendYaw(-1f, 0f);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.d("TAG", "action_up");
                            viewModel.rockerViewModel.sendYaw(0f, 0f);
                            binding.bottomBar.leftRockButton.setImageResource(R.drawable.rock_left_unselect);
                            break;
                    }


                    return false;
                }
            }
        });
        binding.bottomBar.rightRockButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.bottomBar.controlPanel.getVisibility() == View.INVISIBLE) {
                    return false;
                } else {
                    int act = event.getAction();
                    switch (act & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            Log.d("TAG", "action_down");
                            binding.bottomBar.rightRockButton.setImageResource(R.drawable.rock_right_select);
                            viewModel.rockerViewModel.sendYaw(1f, 0f);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.d("TAG", "action_up");
                            binding.bottomBar.rightRockButton.setImageResource(R.drawable.rock_right_unselect);
                            viewModel.rockerViewModel.sendYaw(0f, 0f);
                            break;
                    }
                    return false;
                }
            }
        });

        // Roller status 1 highlights both push views, and 2 highlights pull. Any other value shows
        // all of them unselected, and a null status leaves the icons as they are.
        // initControls runs on each resume and again after the first layout: this observer and the
        // gamepad's below replace the earlier run's, or a pad key would act once for each run.
        viewModel.rockerViewModel.droneStateEvent.removeObservers(this);
        // The observer runs again for each new droneStateEvent value. Push highlighting and pull
        // highlighting are decided independently from the same roller status.
        viewModel.rockerViewModel.droneStateEvent.observe(this, new Observer<CameraStatusBean2>() {
            @Override
            public void onChanged(@Nullable CameraStatusBean2 cameraStatusBean2) {
                if (cameraStatusBean2 != null) {
                    if (cameraStatusBean2.getRollerStatus() == 1) {
                        binding.bottomBar.pushButton.setImageResource(R.drawable.camera_select_push);
                        binding.bottomBar.pushIcon.setImageResource(R.drawable.camera_select_push);

                    } else {
                        binding.bottomBar.pushButton.setImageResource(R.drawable.camera_unselect_push);
                        binding.bottomBar.pushIcon.setImageResource(R.drawable.camera_unselect_push);

                    }
                    if (cameraStatusBean2.getRollerStatus() == 2) {
                        binding.bottomBar.pullButton.setImageResource(R.drawable.camera_select_pull);
                    } else {
                        binding.bottomBar.pullButton.setImageResource(R.drawable.camera_unselect_pull);
                    }
                }

            }
        });
        binding.bottomBar.pushIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the button both call toggleLensIn, so either view works as the push
                // control.
                viewModel.rockerViewModel.toggleLensIn();
            }
        });
        binding.bottomBar.pushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.rockerViewModel.toggleLensIn();
            }
        });

        binding.bottomBar.pullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the low four bits of MODE_FOUR_ALT are tested. For example, 0x12 masked
                // with 0xF gives 2, which selects the guarded path: unless the roller status is 2,
                // the offline dialog opens instead of the lens-out toggle, and that dialog's
                // confirm button toggles it out.
                if ((AppConfig.MODE_FOUR_ALT & 0xF) == 2) {
                    if (viewModel.rockerViewModel.droneState.get().getRollerStatus() != 2) {
                        showOfflineDialog();
                    } else {
                        viewModel.rockerViewModel.toggleLensOut();
                    }
                } else {
                    viewModel.rockerViewModel.toggleLensOut();
                }
            }
        });
        GamepadHandler.getInstance().getKeyEvents().removeObservers(this);
        // The new observer is handed the latest key: -1, as in initView, so a key already acted on
        // (e.g. arming before a calibration screen) is not replayed on the way back.
        GamepadHandler.getInstance().getKeyEvents().setValue(-1);
        GamepadHandler.getInstance().getKeyEvents().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer s) {
                // A null key value does nothing, and the -1 sentinel matches no case, so it is
                // ignored too.
                if (s == null) return;
                switch (s) {
                    case 270:
                        Logger.e("KeyEvent: 右边摇杆上");
                        // When DoubleUtils reports a fast repeat, the key is dropped, so one
                        // physical press toggling twice does not cancel itself out.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        viewModel.rockerViewModel.toggleLensIn();
                        break;
                    case 271:
                        Logger.e("KeyEvent: 右边摇杆下");
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Key 271 routes through the offline dialog only when the roller is down
                        // and its status is not 2. In every other case it toggles the lens out
                        // directly.
                        if (viewModel.rockerViewModel.isRollerDown && viewModel.rockerViewModel.droneState.get().getRollerStatus() != 2) {
                            showOfflineDialog();
                        } else {
                            viewModel.rockerViewModel.toggleLensOut();
                        }
                        break;
                    // Keys 99 and 193 share one path, so both take a photo into iconView.
                    case 99: //拍照
                    case 193:
                        Logger.e("KeyEvent: 左肩按键  ：短按拍照");
                        viewModel.takePhoto(binding.iconView);
                        break;
                    // Keys 100 and 192 both toggle the flight state.
                    case 100://锁定 解锁
                    case 192:
                        viewModel.toggleFlightState();
                        Logger.e("KeyEvent: 右上按键  解锁、上锁切换");
                        break;
                    // Keys 102 and 103 are only logged and trigger no action.
                    case 102:
                        Logger.e("KeyEvent: 左肩按键 L1");
                        break;
                    case 103:
                        Logger.e("KeyEvent: 右肩按键 R1");
                        break;
                    case 189://打窝
                        Logger.e("KeyEvent: 右拨轮 按压按键开启打窝船");
                        // Baiting starts only when remoteAddressPort is 1. With any other value,
                        // key 189 just logs.
                        if (AppConfig.remoteAddressPort == 1) {
                            viewModel.operationViewModel.startBaiting();
                        }
                        break;
                    case 191:
                        // When return-to-home is active the key calls goHome; otherwise it goes
                        // through checkReturnHome.
                        if (viewModel.isRtlActive()) {
                            viewModel.goHome();
                        } else {
                            viewModel.checkReturnHome();
                        }
                        Logger.e("KeyEvent: 左上按键  短按为启动/停止一键返航功能");
                        break;
                    case 197://长按返航点更换
                        viewModel.setHomePoint();
                        Logger.e("KeyEvent: 左上按键  ，长按为重置返航点");
                        break;
                    case 198://一键录像
                        Logger.e("KeyEvent: 左肩按键  ：长按开始/结束录像");
                        // Capture mode 1 means a recording is running here, so key 198 stops it.
                        // Any other mode starts one.
                        if (binding.captureModeView != null) {
                            if (binding.captureModeView.getMode() == 1) {
                                viewModel.stopRecording();
                            } else {
                                viewModel.startRecording();
                            }
                        }
                        break;
                    case 194:
                        viewModel.operationViewModel.setLedState();
                        Logger.e("KeyEvent: 右肩按键  短按开/关探头红外灯");
                        break;
                    case 199:
                        // Runs the operation model's switchCommand directly on this observer's
                        // thread.
                        viewModel.operationViewModel.switchCommand.run();
                        Logger.e("KeyEvent: 右肩按键  长按开/关F1航向灯");
                        break;
                }
            }
        });
        // setWinderListener replaces the previous listener, so repeated initControls runs keep a
        // single winder listener.
        binding.bottomBar.winderView.setWinderListener(new WinderGroupView.WinderActionListener() {
            @Override
            public void onSpeedUp(int leftProgress) {
                Logger.e("windergroupview  leftProgress:" + leftProgress);
                // With neither speed side flagged, speeding up sends command 1 with the progress,
                // for example (1, 40). If either side is flagged, the same progress is sent as
                // command 3 instead. onSpeedDown follows the same rule with command 2.
                if (!binding.bottomBar.winderView.isSpeedLeft() && !binding.bottomBar.winderView.isSpeedRight()) {
                    viewModel.rockerViewModel.sendRollerCommand(1, leftProgress);
                } else {
                    viewModel.rockerViewModel.sendRollerCommand(3, leftProgress);
                    Logger.i(" 收放线速度 up 开始设置");
                }

            }

            @Override
            public void onSpeedDown(int rightProgress) {
                Logger.e("windergroupview  rightProgress:" + rightProgress);
                if (!binding.bottomBar.winderView.isSpeedLeft() && !binding.bottomBar.winderView.isSpeedRight()) {
                    viewModel.rockerViewModel.sendRollerCommand(2, rightProgress);
                } else {
                    Logger.i(" 收放线速度 down 开始设置");
                    viewModel.rockerViewModel.sendRollerCommand(3, rightProgress);
                }
            }

            @Override
            public void onSpeedReleased() {
                // Release sends stop command 0 only when neither speed side is flagged. Otherwise
                // the commanded speed is left running.
                if (binding.bottomBar.winderView.isSpeedLeft()) {
                    return;
                }
                if (binding.bottomBar.winderView.isSpeedRight()) {
                    return;
                }
                Logger.e("windergroupview  stopTouch");
                viewModel.rockerViewModel.sendRollerCommand(0);
            }

            @Override
            public void onDialogResult(boolean isCanceled) {
                // A canceled winder dialog toggles the lens out; a confirmed one does nothing
                // here.
                if (isCanceled) {
                    viewModel.rockerViewModel.toggleLensOut();
                }
            }

            @Override
            public void onRightClicked() {
                Logger.e("windergroupview  onRightClicked");
                viewModel.rockerViewModel.toggleLensOut();
            }

            @Override
            public void onLeftClicked() {
                Logger.e("windergroupview  onLeftClicked");
                viewModel.rockerViewModel.toggleLensIn();
            }

            @Override
            public void onPowerChanged(boolean enabled) {
                // The enabled state set here is what initJoystickListener checks through
                // isRollerEnabled before sending any joystick command.
                viewModel.rockerViewModel.setRollerEnabled(enabled);
            }
        });
    }

    /**
     * 图传
     */
    public void initLiveStream() {
        LiveManager liveManager = LiveManager.INSTANCE;
        // The live manager is initialised, and the view model's listener is added. onDestroy
        // removes that listener again, so the add and the remove must stay paired.
        liveManager.initLive(this);
        liveManager.addConnectChecker(viewModel.liveListener);


        liveTextureView = binding.textureView;
        // The loading view is shown while the camera opens and hidden once it closes.
        liveCallback = new CameraStateListener() {
            @Override
            public void onCameraOpening() {
                binding.cameraLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCameraClosed() {
                binding.cameraLoadingView.setVisibility(View.GONE);
            }

        };
        // Pending state is reset before initCamera, so the camera starts from a fresh state with
        // this texture view and callback.
        liveManager.resetPendingState();
        liveManager.initCamera(liveTextureView, liveCallback);

    }

    /**
     * Called from onResume and from the first global layout in initView. On first launch onResume
     * runs before layout, so the layout run is the one that sees real view sizes.
     */
    public final void initControls() {
        initJoystickListener();
        initControlListeners();
    }

    public final void initCompassChecks() {
        // The calibration prompt needs three things together: the center link connected, the
        // calibration manager calibrating, and a status of 0. It is not cancelable, and confirm
        // opens CalibrationToF1Activity.
        SensorCalibrationManager.getInstance().statusValue.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (cameraApi.isCenterLinkConnected() && SensorCalibrationManager.getInstance().calibrating) {
                    if (integer == 0 && scanDeviceDialog != null && !scanDeviceDialog.isShowing()) {
                        scanDeviceDialog.setTitle(getString(R.string.no_scanned_device)).setMessage(R.string.compass_calibration_tip).setCancelable(false).setMasterButton(getString(R.string.confirm), new MessageDialog.OnMasterClickListener() {
                            @Override
                            public void onMasterClick(MessageDialog dialog) {
                                Bundle bundle = new Bundle();
                                // calibrationType 0 is passed to the calibration screen as a
                                // bundle extra.
                                bundle.putInt("calibrationType", 0);
                                F1ControlActivity.this.startActivity(CalibrationToF1Activity.class, bundle);
                                dialog.dismiss();
                            }
                        }).setSlaveButton("", new MessageDialog.OnSlaveClickListener() {
                            @Override
                            public void onSlaveClick(MessageDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                }
            }
        });
        SensorCalibrationManager.getInstance().flag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Shares scanDeviceDialog with the status observer, so the isShowing check keeps
                // the two prompts from opening at once. Together with compassDialogShown, this tip
                // shows once per activity instance.
                if (cameraApi.isCenterLinkConnected() && aBoolean && SensorCalibrationManager.getInstance().calibrating && !compassDialogShown && scanDeviceDialog != null && !scanDeviceDialog.isShowing()) {
                    scanDeviceDialog.setTitle(getString(R.string.no_scanned_device)).setMessage(R.string.compass_calibration_tip1).setCancelable(true).setMasterButton(getString(R.string.confirm), new MessageDialog.OnMasterClickListener() {
                        @Override
                        public void onMasterClick(MessageDialog dialog) {
                            F1ControlActivity.this.navigateTo(CompassCalV1Activity.class);
                            dialog.dismiss();
                        }
                    }).setSlaveButton(F1ControlActivity.this.getString(R.string.tv_cancel), new MessageDialog.OnSlaveClickListener() {
                        @Override
                        public void onSlaveClick(MessageDialog dialog) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    compassDialogShown = true;
                }
            }
        });
    }

    public void showOfflineDialog() {
        // Confirm toggles the lens out, and cancel disables the roller. offlineDialog is shared
        // with showOfflineReturnDialog, so only one of the two can be open.
        if (offlineDialog != null && !offlineDialog.isShowing()) {
            offlineDialog.setTitle(R.string.tip).setMessage(R.string.pay_off_line_bottom_tip).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    String ip = AppUtils.getNetworkIpAddress(App.getAppContext());
                    // The expression groups as isDirectConnect OR (Wi-Fi connected AND IP
                    // non-empty AND IP containing the fixed prefix). Either case re-enables the
                    // roller before the toggle.
                    if (AppConfig.isDirectConnect || AppConfig.isWifiConnected && !TextUtils.isEmpty(ip) && ip.contains("192.168.1")) {
                        viewModel.rockerViewModel.setRollerEnabled(true);
                    }
                    // The lens-out toggle runs on confirm whether or not the roller was re-enabled
                    // above.
                    viewModel.rockerViewModel.toggleLensOut();
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    viewModel.rockerViewModel.setRollerEnabled(false);
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public void showOfflineReturnDialog() {
        // Reuses the offline builder and message, but confirm toggles the lens in, and cancel
        // leaves the roller state unchanged.
        if (offlineDialog != null && !offlineDialog.isShowing()) {
            offlineDialog.setTitle(R.string.tip).setMessage(R.string.pay_off_line_bottom_tip).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    viewModel.rockerViewModel.toggleLensIn();
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public void showSlideReturnDialog() {
        if (slideDialog != null && !slideDialog.isShowing()) {
            // A right slide starts the return-home check, and a left slide sets the home point.
            // Either slide dismisses the dialog.
            slideDialog.setListener(new SlideView1.OnUnLockListener() {
                @Override
                public void onRightUnlock(boolean finished) {
                    viewModel.checkReturnHome();
                    slideDialog.dismiss();
                }

                @Override
                public void onLeftUnlock(boolean finished) {
                    viewModel.setHomePoint();
                    slideDialog.dismiss();
                }
            }).create().show();
        }
    }

    public final void showAccCalDialog() {
        if (accCalDialog != null && !accCalDialog.isShowing()) {
            // Opened by requestCaliStatus when the calibration status is 9; confirm opens the
            // accelerometer calibration screen.
            accCalDialog.setMessage(R.string.tv_caliration_accelerometer_tip).setMasterButton(R.string.tv_caliration_to, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    F1ControlActivity.this.navigateTo(CameraAccActivity.class);
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Override
    public void initData() {
        // Clears the static joystick geometry so that stale positions from a previous screen are
        // not used before the first move.
        joystickRadius = 0;
        joystickCenterX = 0;
        joystickCenterY = 0;
        joystickPosX = 0;
        joystickPosY = 0;
        joystickDirection = 0;
    }

    public final void showLowPowerDialog() {
        if (lowPowerDialog != null && !lowPowerDialog.isShowing()) {
            // The countdown message is given 20 as its count. Confirm starts the return-home
            // check, and cancel only dismisses.
            lowPowerDialog.setCountdownMessage(R.string.low_power_go_home, 20).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    viewModel.checkReturnHome();
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public final void showCompassCalDialog() {
        // AppConfig.compassTipShown is set once the dialog has been shown. After that, initView
        // skips this call.
        if (compassCalDialog != null && !compassCalDialog.isShowing()) {
            compassCalDialog.setMessage(R.string.tv_caliration_compass_tip).setMasterButton(R.string.tv_caliration_to, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    F1ControlActivity.this.navigateTo(CompassCalV1Activity.class);
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
            AppConfig.compassTipShown = true;
        }
    }

    @Override
    public void initView() {
        // Sets -1 as the latest gamepad key, so an observer added later does not replay a key that
        // was already handled.
        GamepadHandler.getInstance().getKeyEvents().setValue(-1);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A true value shows videoView, re-attaches the decoder and resumes it; false pauses it.
        // LiveData calls observers only while the owner is started, which in practice is after
        // h264Decoder is assigned below.
        App.getInstance().centerLinkConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                if (enabled) {
                    binding.videoView.setVisibility(View.VISIBLE);
                    h264Decoder.attachView(binding.videoView, F1ControlActivity.this, Boolean.TRUE);
                    h264Decoder.resume();
                } else {
                    h264Decoder.pause();
                }
            }
        });
        bleListDialog = new ScanBleListDialog.ScanBleListBuilder(this);
        // The extra is stored in isPreview and selects, in the same step, whether the preview view
        // or the video view is visible.
        if (isPreview = getIntent().getBooleanExtra("isPreview", false)) {
            binding.previewView.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
        } else {
            binding.previewView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
        }
        h264Decoder = new H264Code(this, 5600);
        // Fills the @Inject fields, including cameraApi.
        F1ControlActivityInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        stopLiveDialog = new MessageDialog.Builder(this);
        lowPowerDialog = new MessageDialog.Builder(this);
        compassCalDialog = new MessageDialog.Builder(this);
        accCalDialog = new MessageDialog.Builder(this);
        riskWarningDialog = new MessageDialog.Builder(this);
        sdcardFullDialog = new MessageDialog.Builder(this);
        firstUseDialog = new MessageDialog.Builder(this);
        offlineDialog = new MessageDialog.Builder(this);
        // stopLiveDialog is built a second time here, and this second builder is the one
        // showStopLiveDialog uses.
        stopLiveDialog = new MessageDialog.Builder(this);
        slideDialog = new SlideDialog.Builder(this);
        scanDeviceDialog = new MessageDialog.Builder(this);
        // Must run after firstUseDialog is built and isPreview is set. Otherwise the null-builder
        // check skips the dialog, or a preview launch would show it.
        checkFirstUse();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        (rawCaptureHelper = new SoundPlayer()).loadAll(this);
        binding.videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing any work, so the decoder attach and
                // initControls happen on the first layout only, once view sizes are known.
                binding.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                h264Decoder.attachView(binding.videoView, F1ControlActivity.this, Boolean.TRUE);
                initControls();
            }
        });
        // Both pagers have scrolling disabled, so pages change only through code, such as the page
        // events below.
        binding.settingPager.setAdapter(new ControlPagerAdapter(getSupportFragmentManager(), AppConfig.settingPageType));
        binding.settingPager.setNoScroll(true);
        binding.settingIndicator.setViewPager(binding.settingPager);
        binding.controlPager.setAdapter(new BasanPagerAdapter(getSupportFragmentManager()));
        binding.controlPager.setNoScroll(true);
        binding.controlIndicator.setViewPager(binding.controlPager);
        // Must run after the binding exists, because it takes binding.textureView for the live
        // camera.
        initLiveStream();
        viewModel.subjects.riskWarningEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showRiskWarningDialog();
            }
        });
        viewModel.subjects.shootSoundEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer mode) {
                if (rawCaptureHelper != null) {
                    // Mode 1 plays the photo sound; any other mode plays the video sound.
                    if (mode == 1) {
                        rawCaptureHelper.playSound(SoundPlayer.SoundEffect.RAW_PHOTO);
                    } else {
                        rawCaptureHelper.playSound(SoundPlayer.SoundEffect.RAW_VIDER);
                    }
                }
            }
        });
        // The events below carry no data; each one only opens its dialog or runs its action.
        viewModel.subjects.lowPowerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showLowPowerDialog();
            }
        });
        viewModel.subjects.slideDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showSlideReturnDialog();
            }
        });
        viewModel.subjects.vibrateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                vibrate();
            }
        });
        viewModel.subjects.sdCardFullEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showSdcardFullDialog();
            }
        });
        viewModel.subjects.stopLiveEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showStopLiveDialog();
            }
        });
        viewModel.subjects.scanResults.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList list) {
                showBleDeviceList(list);
            }
        });
        // These three flags are copied into static fields. The joystick move handler reads
        // isFirstModeOn from ChannelMonitor instead of asking the view model.
        viewModel.subjects.firstFlagEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                ChannelMonitor.isFirstModeOn = b;
            }
        });
        viewModel.subjects.secondFlagEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                F1ControlActivity.isAutoPayOff = b;
            }
        });
        viewModel.subjects.connectionFlagSubject.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                ChannelMonitor.isThirdModeOn = b;
            }
        });
        viewModel.subjects.payOfflineEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showOfflineDialog();
            }
        });
        viewModel.subjects.secondPageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (binding != null) {
                    // The second settings page is index 1, and firstPageEvent returns to index 0.
                    binding.settingPager.setCurrentItem(1);
                }
            }
        });
        viewModel.subjects.firstPageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (binding != null) {
                    binding.settingPager.setCurrentItem(0);
                }
            }
        });
        // The compass observers are registered once per creation, unlike the control listeners,
        // which are rebuilt on each resume.
        initCompassChecks();
        if (!AppConfig.compassTipShown) {
            showCompassCalDialog();
        }
        SensorCalibrationManager.getInstance().tiltReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                // postValue hands the value over asynchronously to the operation model's
                // compassWarning.
                viewModel.operationViewModel.compassWarning.postValue(b);
            }
        });
    }

    /**
     * 版本更新后重置首次使用说明，未看过时弹出说明
     */
    public final void checkFirstUse() {
        // When no version is stored, or compareVersion returns a positive value for the current
        // name against the stored one, the current version is saved and the hint is re-armed. For
        // example, a stored 1.2.0 against a current 1.3.0 re-arms it, provided compareVersion
        // ranks them that way.
        if (TextUtils.isEmpty(AppSettings.getAppLastVersion()) || AppUtils.compareVersion(AppUtils.getVersionName(App.getAppContext()), AppSettings.getAppLastVersion()) > 0) {
            AppSettings.setAppLastVersion(AppUtils.getVersionName(App.getAppContext()));
            AppSettings.setDontShowFirstUseHint(false);
        }
        if (AppSettings.isDontShowFirstUseHint()) {
            return;
        }
        // Preview launches never show the hint, but the version bookkeeping above still runs for
        // them.
        if (firstUseDialog != null && !firstUseDialog.isShowing() && !isPreview) {
            firstUseDialog.setTitle(R.string.first_use_instructions).setMessage(R.string.first_use_instructions_msg).setMasterButton(R.string.start, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    // Both buttons set the don't-show flag, so the hint appears at most once per
                    // version. Only Start opens CourseActivity.
                    AppSettings.setDontShowFirstUseHint(true);
                    F1ControlActivity.this.startActivity(new Intent(F1ControlActivity.this, CourseActivity.class));
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.skip, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    AppSettings.setDontShowFirstUseHint(true);
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    public void showRiskWarningDialog() {
        if (riskWarningDialog != null && !riskWarningDialog.isShowing()) {
            // The two warning strings are joined with a newline. Confirm sets the home point; the
            // other button sets showRiskWarning to false.
            riskWarningDialog.setMessage(getString(R.string.riskWarning_content1) + "\n" + getString(R.string.riskWarning_content2)).setMasterButton(R.string.returen_point_set, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    viewModel.setHomePoint();
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.no_remind, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    AppConfig.showRiskWarning = false;
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Without permissions, only a toast is shown. With them, display starts only when
     * setAndCheckUrl accepts the URL and no stream is running. The result comes back through
     * onActivityResult with liveRequestCode.
     */
    public void requestLive(String url) {
        LiveManager liveManager = LiveManager.INSTANCE;
        if (liveManager.hasPermissions(this)) {
            if (liveManager.setAndCheckUrl(url) && !liveManager.isLiveStreaming()) {
                liveManager.startDisplay();
                startActivityForResult(liveManager.getLiveIntent(), liveRequestCode);
            }
        } else {
            Toast.makeText(this, getResources().getText(R.string.live_permissions), Toast.LENGTH_SHORT).show();
        }
    }

    public final void vibrate() {
        // For Vibrator, the first value is a delay and the second is an on-time, and -1 means no
        // repeat: wait 100 ms, vibrate 400 ms, once.
        long[] pattern = {100L, 400L};
        vibrator.vibrate(pattern, -1);
    }

    public void showStopLiveDialog() {
        if (stopLiveDialog != null && !stopLiveDialog.isShowing()) {
            stopLiveDialog.setMessage(R.string.tv_control_ostop_live_content).setMasterButton(R.string.stop, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    LiveManager.INSTANCE.stopLive(F1ControlActivity.this);
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class alone.
        if (requestCode == liveRequestCode) {
            if (resultCode == RESULT_OK) {
                NetworkMonitor networkManager = NetworkMonitor.INSTANCE;
                // Live streaming is bound to the public network only when that network is
                // cellular. Otherwise null is passed, and LiveManager picks its own route.
                Network network = networkManager.getPublicType() == NetworkMonitor.NetworkType.CELLULAR ? networkManager.getPublicNetworkData().getValue().getNetwork() : null;
                LiveManager.INSTANCE.startLive(resultCode, data, network);
            } else {
                ToastUtils.getInstance().showCustomRes(R.string.no_permissions_available);
                // A denied or canceled capture request closes this screen after the toast.
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending vibration, releases the live camera, and removes the listener added
        // in initLiveStream.
        vibrator.cancel();
        LiveManager liveManager = LiveManager.INSTANCE;
        liveManager.destroyCamera();
        liveManager.removeConnectChecker(viewModel.liveListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the control listeners on every resume, relying on the observer removal and the
        // replace-on-set listeners to avoid duplicates.
        initControls();
        // Registers the sensor listener each time the screen resumes; calibration status is then
        // fetched again.
        SensorCalibrationManager.getInstance().registerListener();
        requestCaliStatus();
    }

    public final void showBleDeviceList(ArrayList<ScanBleItemBean> list) {
        // When the dedicated scan list screen is on top, this dialog is not shown.
        if (App.isTopActivity("com.evmedor.seltalio.ui.connect.F1ScanBleListActivity")) {
            return;
        }
        // Empty or null scan results show nothing, and an open list is not refilled.
        if (list != null && list.size() != 0 && !bleListDialog.isShowing()) {
            bleListDialog.addItems(list).create().show();
        }
    }

    public void refreshViewModel() {
        // Delegates to the view model's resetSwitches.
        viewModel.resetSwitches();
    }

    public final void requestCaliStatus() {
        cameraApi.fetchCalibrationStatus(new StationManager.ResultCallback<CaliStatusBean>() {
            @Override
            public void onSuccess(CaliStatusBean bean) {
                // Only status 9 triggers the accelerometer prompt; any other value is ignored.
                if (bean.getCalista() == 9) {
                    showAccCalDialog();
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    public final void initJoystickListener() {
        binding.bottomBar.joystickView.setOnMoveListener(new F1JoystickViewXY.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                // The view's geometry is copied into the static fields before any decision, so the
                // position checks below use this move's values.
                joystickRadius = binding.bottomBar.joystickView.getmButtonRadius();
                joystickCenterX = binding.bottomBar.joystickView.getmCenterX();
                joystickCenterY = binding.bottomBar.joystickView.getmCenterY();
                joystickPosX = binding.bottomBar.joystickView.getmPosX();
                joystickPosY = binding.bottomBar.joystickView.getmPosY();
                joystickDirection = binding.bottomBar.joystickView.getButtonDirection();

                // With the roller disabled, joystick moves send nothing; the static fields above
                // are still updated.
                if (viewModel.rockerViewModel.isRollerEnabled()) {
                    // In first mode, with the knob below center (screen y grows downward), roller
                    // command (2, 30) is sent when getNormalizedY() is at least 0.5. Moving back
                    // to or above center sends stop 0. For example, posY 300 against centerY 200
                    // with a normalized Y of 0.6 sends (2, 30).
                    if (ChannelMonitor.isFirstModeOn && F1ControlActivity.joystickPosY > F1ControlActivity.joystickCenterY) {
                        if (binding.bottomBar.joystickView.getNormalizedY() >= 0.5) {
                            viewModel.rockerViewModel.sendRollerCommand(2, 30);
                        }
                    } else if (ChannelMonitor.isFirstModeOn) {
                        viewModel.rockerViewModel.sendRollerCommand(0);
                    }
                    // In first mode, a knob at or above center sends zero pitch and roll. Below
                    // center, and in every case outside first mode, the normalized X and Y are
                    // sent, so a first-mode pull sends both the roller command and pitch and roll.
                    if (ChannelMonitor.isFirstModeOn && F1ControlActivity.joystickPosY <= F1ControlActivity.joystickCenterY) {
                        viewModel.rockerViewModel.sendPitchRoll(0f, 0f);
                    } else {
                        viewModel.rockerViewModel.sendPitchRoll(binding.bottomBar.joystickView.getNormalizedX(), binding.bottomBar.joystickView.getNormalizedY());
                    }
                }
            }
        });
    }

    @Override
    public F1ControlViewModel createViewModel() {
        // BaseActivity uses this factory to build the view model from the application.
        return new F1ControlViewModel(getApplication());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_f1_control;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    /**
     * The remaining lifecycle overrides only call through to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
