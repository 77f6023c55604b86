/*
 * Runs the device control screen. It inflates a portrait or landscape layout according to the
 * current orientation and binds it to one shared LiteControlViewModel. It wires a SurfaceView for
 * the video stream and a TextureView camera preview through the LiveManager singleton. onCreate
 * must set the theme, create the view model, inflate and initialise the layout, and then call
 * initObservers, which injects stationManager and builds the reusable dialog builders. View-model
 * LiveData events become dialogs, sounds, vibration, page switches and writes to the static status
 * flags. A configuration change re-inflates the matching layout and reruns its init method on the
 * same view model.
 */
package com.evmedor.seltalio.lite;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import pager.ControlPagerAdapter;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.ActivityLiteControlBinding;
import app.databinding2.ActivityLiteControlLandBinding;
import app.di.LiteControlActivityInjector;
import app.ble.dialog.ScanBleListDialog;
import dialog.SlideDialog;
import app.network2.NetworkMonitor;
import app.lite.RotationObserver;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.UniversalDialog;
import com.evmedor.seltalio.camera.parseh264.H264Code;
import com.evmedor.seltalio.camera.parseh264.H264Decoder;
import com.evmedor.seltalio.camera.parseh264.H264UdpReceiver;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.live.CameraStateListener;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.ui.control.CalibrationToF1Activity;
import com.evmedor.seltalio.ui.control.CompassCalV1Activity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.Logger;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.utils.SoundPlayer;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.CommonTipDialog2;
import com.evmedor.seltalio.view.MessageDialog;
import com.evmedor.seltalio.view.SlideView1;
import com.evmedor.seltalio.view.live.AutoFitTextureView;

import seltalio.firmware.StationManager;

import java.util.ArrayList;

import javax.inject.Inject;

import android.support.annotation.NonNull;

import android.support.annotation.Nullable;


import dialog.LoadingDialog;

/**
 * When onConfigurationChanged runs, the same instance keeps its view model, dialog builders and
 * event observers; only the layout binding and the objects its init method creates are replaced.
 */
public class LiteControlActivity extends AppCompatActivity {


    /**
     * After onCreate only one of these two bindings is non-null. Event handlers check each one for
     * null so they act on whichever layout is live.
     */
    public ActivityLiteControlBinding portraitBinding;
    public ActivityLiteControlLandBinding landscapeBinding;

    public String tag = getClass().getSimpleName();

    /**
     * These are static, so their values outlive this activity and other classes can read them. The
     * flagK, flagL and flagM observers in initObservers overwrite them, and they stay false until
     * the first value arrives.
     */
    public  static  boolean isStreaming = false;
    public  static  boolean isCharging = false;
    public static  boolean isConnected = false;
    /**
     * Set from the "isPreview" intent extra in each init method. When it is true, the preview card
     * is shown and the stream SurfaceView is hidden.
     */
    public boolean isPreview = false;

    /**
     * Injected in initObservers, not at construction, so it is null before that call. The
     * calibration observers read it only when they fire, and LiveData delivers values only once
     * the activity is started, which is after onCreate has injected it.
     */
    @Inject
    public StationManager stationManager;

    /**
     * Each init method creates this and loads every sound with loadAll; the shoot-sound observer
     * plays through it.
     */
    public SoundPlayer recordController;
    public SoundPlayer secondaryController;

    public  Vibrator vibrator;

    public UniversalDialog universalDialog;
    /**
     * Each builder is created once in initObservers and reused on every show. The show methods
     * return early while their builder is already showing, so repeated events never stack
     * duplicates. payOfflineDialog serves both the offline and retry prompts, and
     * calibrationDialog serves both calibration prompts, so at most one prompt of each pair is
     * visible.
     */
    public MessageDialog.Builder stopLiveDialog;
    public MessageDialog.Builder payOfflineDialog;
    public MessageDialog.Builder warningDialog;
    public CommonTipDialog2 depthDialog;
    public MessageDialog.Builder calibrationDialog ;

    public MessageDialog.Builder  sdCardFullDialog;
    public MessageDialog.Builder  riskWarningDialog;

    /**
     * Registered at the end of onCreate with a Handler on the main thread, and unregistered in
     * onDestroy.
     */
    public RotationObserver rotationObserver;

    public LiteControlViewModel viewModel;

    /**
     * Each init method builds a fresh one, so a rotation replaces the builder used by
     * showScanBleDialog.
     */
    public ScanBleListDialog.ScanBleListBuilder  bleScanDialog;

    public MessageDialog.Builder   lowPowerDialog;  // app 低电弹框

    /**
     * Request code for the live-capture intent, passed in startLive and matched in
     * onActivityResult.
     */
    public  final  int liveRequestCode =200;

    public  AutoFitTextureView textureView;
    /**
     * Set by each init method and passed to LiveManager for both initCamera and
     * openCameraWithView. Camera open and close callbacks therefore adjust the views of the layout
     * that created it.
     */
    public  CameraStateListener cameraListener;
    public final int fifteen = 15;
    public final  int fourteen = 14;
    public final  int thirteen = 13;
    public final  int twelve = 12;
    public final  int eleven = 11;

    public  final  String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    public   H264UdpReceiver streamParser;  // 视频流

    public  LoadingDialog pendingTask;  //  等待任务框
    public  SlideDialog.Builder slideDialog;  //  滑动条 框

    public boolean pendingPermission = false;

    public SurfaceHolder surfaceHolder;

    public Intent launchIntent;

    /**
     * Each init method constructs this with the activity and 5600, so a rotation replaces it.
     */
    public  H264Code h264Decoder;


    public H264Decoder frameParser;

    /**
     * Limits the compass tip from the flag observer to one showing per activity instance; nothing
     * resets it.
     */
    public  boolean compassTipShown = false;

    /**
     * Starts a broadcast only when LiveManager reports the needed permissions, accepts the URL and
     * is not already streaming. Without permissions a short toast is shown; in the other failing
     * cases nothing happens. startDisplay runs before the capture intent is launched, and the
     * result returns to onActivityResult under liveRequestCode.
     */
    public void startLive(String url) {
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

    /**
     * The pattern waits 100 ms and then vibrates for 400 ms; a repeat index of -1 plays it once.
     * An init method must already have set vibrator, and onDestroy cancels it.
     */
    public final void vibrate() {
        long[] pattern = {100L, 400L};
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Confirm stops the live stream through LiveManager and closes the dialog; cancel only closes
     * it. The button listeners are set again on every call because the builder is shared.
     */
    public void showStopLiveDialog() {
        MessageDialog.Builder builder = stopLiveDialog;
        if (builder != null && !builder.isShowing()) {
            stopLiveDialog.setMessage(R.string.tv_control_ostop_live_content).setMasterButton(R.string.stop, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    LiveManager.INSTANCE.stopLive(LiteControlActivity.this);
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

    /**
     * Shown on sdCardFullEvent, with a single confirm button that only dismisses.
     */
    public void showSdCardFullDialog() {
        MessageDialog.Builder builder = sdCardFullDialog;
        if (builder != null && !builder.isShowing()) {
            sdCardFullDialog.setTitle(R.string.tip).setMessage(R.string.sdcard_full).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Builds the landscape screen in a fixed order. It resets flipStatus to -1, keeps the screen
     * on, chooses the preview card or the stream view, and creates the decoder, vibrator and
     * sounds. It then attaches the surface callbacks, sets up the tabbed pager, registers the
     * calibration observers, and finally initialises LiveManager and its camera. initPortrait
     * follows the same steps.
     */
    public void initLandscape() {
        viewModel.flipStatus = -1;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bleScanDialog = new ScanBleListDialog.ScanBleListBuilder(this);
        // The assignment inside the condition stores the extra in isPreview and branches on it. A
        // missing extra reads as false, so the stream SurfaceView is shown.
        if (isPreview = getIntent().getBooleanExtra("isPreview", false)) {
            landscapeBinding.cardView.setVisibility(View.VISIBLE);
            landscapeBinding.surfaceView.setVisibility(View.GONE);
        } else {
            landscapeBinding.cardView.setVisibility(View.GONE);
            landscapeBinding.surfaceView.setVisibility(View.VISIBLE);
        }
        h264Decoder = new H264Code(this, 5600);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        (recordController = new SoundPlayer()).loadAll(this);
        // The stream follows the surface's life. Each new surface calls startStreaming and hands
        // the holder to the view model at 1920 by 1080, and destruction calls releaseHeader. Size
        // changes are ignored.
        landscapeBinding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                viewModel.startStreaming();
                viewModel.updateSurface(holder, 1920, 1080);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                viewModel.releaseHeader();
            }
        });
        landscapeBinding.viewPager.setAdapter(new ControlPagerAdapter(getSupportFragmentManager(), AppConfig.DRONE_UI_MODE_ROV));
        landscapeBinding.viewPager.setNoScroll(true);
        ActivityLiteControlLandBinding binding = landscapeBinding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        observeCalibration();
        LiveManager liveManager = LiveManager.INSTANCE;
        liveManager.initLive(this);
        // Paired with removeConnectChecker in onDestroy, which removes the same
        // viewModel.liveListener.
        liveManager.addConnectChecker(viewModel.liveListener);
        textureView = landscapeBinding.textureView;
        // In portrait orientation, the stream view is pinned to the top while the camera is open
        // and centred again when it closes, keeping a 16:9 height of the screen width. In
        // landscape, only cameraLayout visibility changes and a debug line is logged.
        cameraListener = new CameraStateListener() {
            @Override
            public void onCameraOpening() {
                Logger.INSTANCE.debug(LiteControlActivity.this.tag,
                        " litecontrol  cameraListener openCamera ");
                landscapeBinding.cameraLayout.setVisibility(View.VISIBLE);
                if (LiteControlActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) landscapeBinding.surfaceView
                            .getLayoutParams();
                    // Worked example: on a screen 1080 pixels wide, 1080 / 16 * 9 = 607.5, and the
                    // int cast truncates this to 607 pixels.
                    layoutParams.height = (int) (ScreenUtils2.getScreenWidth(LiteControlActivity.this) / 16.0F * 9.0F);
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
            }

            @Override
            public void onCameraClosed() {
                Logger.INSTANCE.debug(LiteControlActivity.this.tag, " litecontrol cameraListener closeCamera");
                landscapeBinding.cameraLayout.setVisibility(View.INVISIBLE);
                if (LiteControlActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) landscapeBinding.surfaceView
                            .getLayoutParams();
                    layoutParams.height = (int) (ScreenUtils2.getScreenWidth(LiteControlActivity.this) / 16.0F * 9.0F);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
        };
        // initCamera always runs. The camera is opened on the new TextureView only when
        // LiveManager still holds a facing other than -1, using that same facing.
        liveManager.initCamera(textureView, cameraListener);
        if (liveManager.getCameraFacing() != -1) {
            liveManager.openCameraWithView(liveManager.getCameraFacing(), textureView, cameraListener);
        }
        // Sets the first placement before any camera event: the same 16:9 height, centred in the
        // parent.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) landscapeBinding.surfaceView.getLayoutParams();
            layoutParams.height = (int) (ScreenUtils2.getScreenWidth(this) / 16.0F * 9.0F);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    /**
     * Called once, from onCreate after the first layout is initialised; rotations do not call it
     * again. It injects dependencies, builds the dialog builders, updates the stored app version,
     * then subscribes to each view-model event with this activity as lifecycle owner. Handlers
     * therefore run only while the activity is started and are removed at destroy.
     */
    public void initObservers() {
        LiteControlActivityInjector.builder().appComponent(App.getAppComponent()).build().inject(this);
        stopLiveDialog = new MessageDialog.Builder(this);
        lowPowerDialog = new MessageDialog.Builder(this);
        riskWarningDialog = new MessageDialog.Builder(this);
        sdCardFullDialog = new MessageDialog.Builder(this);
        warningDialog = new MessageDialog.Builder(this);
        payOfflineDialog = new MessageDialog.Builder(this);
        stopLiveDialog = new MessageDialog.Builder(this);
        slideDialog = new SlideDialog.Builder(this);
        calibrationDialog = new MessageDialog.Builder(this);
        checkAppVersion();
        // Observers declared without a type parameter ignore the payload and treat each emission
        // as a trigger.
        viewModel.liveData.riskWarningEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showRiskWarningDialog();
            }
        });
        viewModel.liveData.shootSoundEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer mode) {
                if (recordController != null) {
                    if (mode == 1) {
                        recordController.playSound(SoundPlayer.SoundEffect.RAW_PHOTO);
                    } else {
                        recordController.playSound(SoundPlayer.SoundEffect.RAW_VIDER);
                    }
                }
            }
        });
        viewModel.liveData.lowPowerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                showLowPowerDialog();
            }
        });
        viewModel.liveData.slideDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showSlideDialog();
            }
        });
        viewModel.liveData.vibrateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                vibrate();
            }
        });
        viewModel.liveData.sdCardFullEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showSdCardFullDialog();
            }
        });
        viewModel.liveData.stopLiveEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showStopLiveDialog();
            }
        });
        viewModel.liveData.bleDevices.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList list) {
                showScanBleDialog(list);
            }
        });
        viewModel.liveData.flagK.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // These three observers copy view-model flags into the static fields, where the
                // values stay after this activity is gone.
                LiteControlActivity.isStreaming = value;
            }
        });
        viewModel.liveData.flagL.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                LiteControlActivity.isCharging = value;
            }
        });
        viewModel.liveData.flagM.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                LiteControlActivity.isConnected = value;
            }
        });
        viewModel.liveData.payOfflineEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showPayOfflineDialog();
            }
        });
        // Each show event creates and shows a new LoadingDialog, replacing the pendingTask
        // reference; the title payload is not used.
        viewModel.getEvents().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                (pendingTask = new LoadingDialog(LiteControlActivity.this)).show();
            }
        });
        viewModel.getEvents().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                // Closes only the most recent LoadingDialog, which relies on a show event having
                // set pendingTask first.
                pendingTask.dismiss();
            }
        });
        viewModel.getEvents().getFinishEvent().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.finish();
            }
        });
        viewModel.liveData.scrollTopEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                // Only the portrait layout has this scroll view, so in landscape the event does
                // nothing.
                if (portraitBinding != null) {
                    portraitBinding.cameraScrollView.scrollTo(0, 0);
                }
            }
        });
        viewModel.liveData.stopRecordEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                LiteControlActivity.this.showStopRecordDialog();
            }
        });
        // Both bindings are checked because either may be the live one. Index 1 is the second tab
        // and index 0 the first.
        viewModel.liveData.secondPageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                if (landscapeBinding != null) {
                    landscapeBinding.viewPager.setCurrentItem(1);
                }
                if (portraitBinding != null) {
                    portraitBinding.viewPager.setCurrentItem(1);
                }
            }
        });
        viewModel.liveData.firstPageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                if (landscapeBinding != null) {
                    landscapeBinding.viewPager.setCurrentItem(0);
                }
                if (portraitBinding != null) {
                    portraitBinding.viewPager.setCurrentItem(0);
                }
            }
        });
        // Handles depth in three bands. At 35 or more, the rocker receives command 7 on every
        // update. From 30 up to 35, the over-depth tip is shown once. Below 30, altitudeSet is
        // re-armed. Trace: 31 shows the tip and clears altitudeSet, 33 shows nothing, 29 re-arms
        // it, and 31 shows the tip again.
        viewModel.liveData.depth.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(@Nullable Double depth) {
                // Created on the first depth value and kept for all later ones.
                if (depthDialog == null) {
                    depthDialog = new CommonTipDialog2(LiteControlActivity.this, false);
                }
                if (depth >= 35.0) {
                    viewModel.rockerViewModel.sendRockerCommand(7);
                } else if (depth >= 30.0) {
                    depthDialog
                            .setMessageText(LiteControlActivity.this.getString(R.string.over_depth));
                    if (!depthDialog.isShowing()
                            && viewModel.altitudeSet) {
                        viewModel.altitudeSet = false;
                        depthDialog.show();
                    }
                } else {
                    viewModel.altitudeSet = true;
                }
            }
        });
    }

    /**
     * Portrait counterpart of initLandscape, with the same steps in the same order. Here layoutOne
     * replaces cardView as the preview view, and the camera callbacks toggle the TextureView's own
     * visibility without logging.
     */
    public void initPortrait() {
        viewModel.flipStatus = -1;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bleScanDialog = new ScanBleListDialog.ScanBleListBuilder(this);
        if (isPreview = getIntent().getBooleanExtra("isPreview", false)) {
            portraitBinding.layoutOne.setVisibility(View.VISIBLE);
            portraitBinding.surfaceView.setVisibility(View.GONE);
        } else {
            portraitBinding.layoutOne.setVisibility(View.GONE);
            portraitBinding.surfaceView.setVisibility(View.VISIBLE);
        }
        h264Decoder = new H264Code(this, 5600);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        (recordController = new SoundPlayer()).loadAll(this);
        portraitBinding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                viewModel.startStreaming();
                viewModel.updateSurface(holder, 1920, 1080);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                viewModel.releaseHeader();
            }
        });
        portraitBinding.viewPager.setAdapter(new ControlPagerAdapter(getSupportFragmentManager(), AppConfig.DRONE_UI_MODE_ROV));
        portraitBinding.viewPager.setNoScroll(true);
        ActivityLiteControlBinding binding = portraitBinding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        observeCalibration();
        LiveManager liveManager = LiveManager.INSTANCE;
        liveManager.initLive(this);
        liveManager.addConnectChecker(viewModel.liveListener);
        textureView = portraitBinding.textureView;
        cameraListener = new CameraStateListener() {
            @Override
            public void onCameraOpening() {
                // Same 16:9 top-pinning rule as the landscape listener; only the view whose
                // visibility changes is different.
                portraitBinding.textureView.setVisibility(View.VISIBLE);
                if (LiteControlActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) portraitBinding.surfaceView
                            .getLayoutParams();
                    layoutParams.height = (int) (ScreenUtils2.getScreenWidth(LiteControlActivity.this) / 16.0F * 9.0F);
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
            }

            @Override
            public void onCameraClosed() {
                portraitBinding.textureView.setVisibility(View.INVISIBLE);
                if (LiteControlActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) portraitBinding.surfaceView
                            .getLayoutParams();
                    layoutParams.height = (int) (ScreenUtils2.getScreenWidth(LiteControlActivity.this) / 16.0F * 9.0F);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
        };
        liveManager.initCamera(textureView, cameraListener);
        if (liveManager.getCameraFacing() != -1) {
            liveManager.openCameraWithView(liveManager.getCameraFacing(), textureView, cameraListener);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) portraitBinding.surfaceView.getLayoutParams();
            layoutParams.height = (int) (ScreenUtils2.getScreenWidth(this) / 16.0F * 9.0F);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    /**
     * Watches SensorCalibrationManager for two prompts. Each is shown only while the center link
     * is connected, calibration is in progress and the shared calibrationDialog is not already
     * visible. A status of 0 brings a non-cancelable prompt that opens CalibrationToF1Activity. A
     * true flag brings a cancelable prompt that opens CompassCalV1Activity, at most once per
     * instance. Each init method calls this.
     */
    public final void observeCalibration() {
        SensorCalibrationManager.getInstance().statusValue.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                if (LiteControlActivity.this.stationManager.isCenterLinkConnected() && SensorCalibrationManager.getInstance().calibrating && status == 0
                        && calibrationDialog != null
                        && !calibrationDialog.isShowing()) {
                    calibrationDialog
                            .setTitle(LiteControlActivity.this.getString(R.string.no_scanned_device))
                            .setMessage(R.string.compass_calibration_tip).setCancelable(false)
                            .setMasterButton(LiteControlActivity.this.getString(R.string.confirm), new MessageDialog.OnMasterClickListener() {
                        @Override
                        public void onMasterClick(MessageDialog dialog) {
                            Bundle bundle = new Bundle();
                            // The calibration screen receives calibrationType 0 in its extras
                            // bundle.
                            bundle.putInt("calibrationType", 0);
                            Intent intent = new Intent(LiteControlActivity.this, CalibrationToF1Activity.class);
                            intent.putExtras(bundle);
                            LiteControlActivity.this.startActivity(intent);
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
        });
        SensorCalibrationManager.getInstance().flag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean needed) {
                if (LiteControlActivity.this.stationManager.isCenterLinkConnected() && needed && SensorCalibrationManager.getInstance().calibrating
                        && !compassTipShown
                        && calibrationDialog != null
                        && !calibrationDialog.isShowing()) {
                    calibrationDialog
                            .setTitle(LiteControlActivity.this.getString(R.string.no_scanned_device))
                            .setMessage(R.string.compass_calibration_tip1).setCancelable(true)
                            .setMasterButton(LiteControlActivity.this.getString(R.string.confirm), new MessageDialog.OnMasterClickListener() {
                        @Override
                        public void onMasterClick(MessageDialog dialog) {
                            Intent intent = new Intent(LiteControlActivity.this, CompassCalV1Activity.class);
                            LiteControlActivity.this.startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setSlaveButton(LiteControlActivity.this.getString(R.string.tv_cancel), new MessageDialog.OnSlaveClickListener() {
                        @Override
                        public void onSlaveClick(MessageDialog dialog) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // Set right after the prompt is shown, so later true values are ignored even
                    // if the user closed it with cancel.
                    compassTipShown = true;
                }
            }
        });
    }

    /**
     * Only the live-capture request is handled. On RESULT_OK the stream starts with the cellular
     * Network when the public network type is cellular, and with null otherwise. Any other result
     * code shows a no-permissions toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == liveRequestCode) {
            if (resultCode == RESULT_OK) {
                NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                Network network = networkMonitor.getPublicType() == NetworkMonitor.NetworkType.CELLULAR ? networkMonitor.getPublicNetworkData().getValue().getNetwork() : null;
                LiveManager.INSTANCE.startLive(resultCode, intent, network);
            } else {
                ToastUtils.getInstance().showCustomRes(R.string.no_permissions_available);
            }
        }
    }

    /**
     * Rebuilds the layout for the new orientation before calling super. It inflates and binds the
     * matching binding, sets it as content and reruns its init method, which redoes the surface,
     * camera and calibration wiring. It then hides the system bars and shows the landscape toast,
     * or shows the bars and the portrait toast.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (landscapeBinding = ActivityLiteControlLandBinding.inflate(getLayoutInflater())).setModel(viewModel);
            setContentView(landscapeBinding.getRoot());
            initLandscape();
        } else {
            (portraitBinding = ActivityLiteControlBinding.inflate(getLayoutInflater())).setViewModel(viewModel);
            setContentView(portraitBinding.getRoot());
            initPortrait();
        }
        super.onConfigurationChanged(configuration);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemBars();
            showSwitchToLandToast();
        } else {
            showSystemBars();
            showSwitchToPortToast();
        }
    }

    /**
     * The theme and bar colours are set before super.onCreate so they apply to the window before
     * any view is inflated; the theme depends on whether the API level is 30 or later. The view
     * model comes from ViewModelProvider with the application factory and is added as a lifecycle
     * observer.
     */
    @Override
    public void onCreate(@android.support.annotation.NonNull Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 30) {
            setTheme(R.style.LiteTheme);
        } else {
            setTheme(R.style.FullscreenSTheme);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_FF14141B));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_FF14141B));
        super.onCreate(bundle);
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(LiteControlViewModel.class);
        getLifecycle().addObserver(viewModel);
        // Clears LiveManager's pending state before the init method sets up the camera and live
        // connection.
        LiveManager.INSTANCE.resetPendingState();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (landscapeBinding = ActivityLiteControlLandBinding.inflate(getLayoutInflater())).setModel(viewModel);
            setContentView(landscapeBinding.getRoot());
            initLandscape();
            // The binding for the other orientation is set to null, so handlers that check both
            // bindings touch only the live layout.
            portraitBinding = null;
        } else {
            (portraitBinding = ActivityLiteControlBinding.inflate(getLayoutInflater())).setViewModel(viewModel);
            setContentView(portraitBinding.getRoot());
            initPortrait();
            landscapeBinding = null;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemBars();
        } else {
            showSystemBars();
        }
        // This is the only call site, so the dialog builders it creates last for the whole life of
        // this instance.
        initObservers();
        (rotationObserver = new RotationObserver(this, new Handler())).register();
    }

    /**
     * Undoes the setup from onCreate and the init methods. It stops vibration, unregisters
     * rotationObserver, destroys the LiveManager camera and removes the view model's connect
     * checker. onCreate sets vibrator and rotationObserver before it returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vibrator.cancel();
        rotationObserver.unregister();
        LiveManager liveManager = LiveManager.INSTANCE;
        liveManager.destroyCamera();
        liveManager.removeConnectChecker(viewModel.liveListener);
    }

    /**
     * Clears the LiveManager flag that onSaveInstanceState sets to true.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        LiveManager.INSTANCE.setDummyFlag(false);
    }

    /**
     * Runs on every resume, so registerListener is called each time the activity returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        SensorCalibrationManager.getInstance().registerListener();
    }

    /**
     * Marks LiveManager with setDummyFlag(true) whenever state is saved; onRestoreInstanceState
     * sets it back to false.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        LiveManager.INSTANCE.setDummyFlag(true);
    }

    /**
     * Every stop ends the live stream, so leaving the screen ends any broadcast. The toast appears
     * only if a stream was actually running.
     */
    @Override
    public void onStop() {
        super.onStop();
        LiveManager liveManager = LiveManager.INSTANCE;
        if (liveManager.isLiveStreaming()) {
            Toast.makeText(this, getString(R.string.live_disconnent), Toast.LENGTH_SHORT).show();
        }
        liveManager.stopLive(this);
    }

    /**
     * Confirm enables the center link only in test mode, or in local mode when the Wi-Fi IP is
     * non-empty and contains the prefix in the condition. Because && binds tighter than ||, test
     * mode alone is enough. Confirm then always calls onLensOutClick. Cancel disables the center
     * link.
     */
    public void showPayOfflineDialog() {
        MessageDialog.Builder builder = payOfflineDialog;
        if (builder != null && !builder.isShowing()) {
            payOfflineDialog.setTitle(R.string.tip).setMessage(R.string.pay_off_line_bottom_tip).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    String ip = AppUtils.getWifiIp(App.getAppContext());
                    if (AppConfig.isTestMode || AppConfig.isLocalMode && !TextUtils.isEmpty(ip) && ip.contains("192.168.1")) {
                        viewModel.rockerViewModel.setCenterLinkEnabled(true);
                    }
                    viewModel.rockerViewModel.onLensOutClick();
                    dialog.dismiss();
                }
            }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                @Override
                public void onSlaveClick(MessageDialog dialog) {
                    viewModel.rockerViewModel.setCenterLinkEnabled(false);
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Reuses the payOfflineDialog builder and its message, so it cannot appear while the offline
     * prompt is open. Confirm calls onLensInClick; cancel only dismisses.
     */
    public void showPayRetryDialog() {
        MessageDialog.Builder builder = payOfflineDialog;
        if (builder != null && !builder.isShowing()) {
            payOfflineDialog.setTitle(R.string.tip).setMessage(R.string.pay_off_line_bottom_tip).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    viewModel.rockerViewModel.onLensInClick();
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

    /**
     * From API 30, the WindowInsetsController hides the status and navigation bars and lets a
     * swipe show them briefly. Older versions set a fixed legacy system UI visibility value on the
     * decor view.
     */
    public void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            getWindow().getDecorView().getWindowInsetsController()
                    .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        } else {
            getWindow().getDecorView().setSystemUiVisibility(4357);
        }
    }

    /**
     * Either slide direction only dismisses the dialog; the boolean arguments are ignored.
     */
    public void showSlideDialog() {
        SlideDialog.Builder builder = slideDialog;
        if (builder != null && !builder.isShowing()) {
            slideDialog.setListener(new SlideView1.OnUnLockListener() {
                @Override
                public void onRightUnlock(boolean finished) {
                    slideDialog.dismiss();
                }

                @Override
                public void onLeftUnlock(boolean canceled) {
                    slideDialog.dismiss();
                }
            }).create().show();
        }
    }

    public final void showScanBleDialog(ArrayList<ScanBleItemBean> list) {
        // the dedicated scan screen already shows the list
        if (App.isTopActivity("com.evmedor.seltalio.ui.connect.F1ScanBleListActivity")) {
            return;
        }
        // A null or empty list shows nothing. Lists that arrive while the dialog is open are
        // dropped, not added to it.
        if (list != null && list.size() != 0 && !bleScanDialog.isShowing()) {
            bleScanDialog.addItems(list).create().show();
        }
    }

    /**
     * Passes 20 with the message to setCountdownMessage; both buttons only dismiss.
     */
    public final void showLowPowerDialog() {
        MessageDialog.Builder builder = lowPowerDialog;
        if (builder != null && !builder.isShowing()) {
            lowPowerDialog.setCountdownMessage(R.string.tv_control_msg_low_power, 20).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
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

    /**
     * Stores the installed version name when none is stored, or when compareVersion returns a
     * positive value for the installed version against the stored one. In that case it also clears
     * the don't-show flag so the first-use hint appears again. save runs on every call, even when
     * nothing changed.
     */
    public final void checkAppVersion() {
        if (TextUtils.isEmpty(AppSettings.getAppLastVersion()) || AppUtils.compareVersion(AppUtils.getVersionName(App.getAppContext()), AppSettings.getAppLastVersion()) > 0) {
            AppSettings.setAppLastVersion(AppUtils.getVersionName(App.getAppContext()));
            AppSettings.setDontShowFirstUseHint(false);
        }
        AppSettings.save();
    }

    /**
     * Builds a centred custom toast from dialog_screen_orientation with the landscape text and
     * image.
     */
    public void showSwitchToLandToast() {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_screen_orientation, null);
        ((TextView) view.findViewById(R.id.tittle)).setText(getString(R.string.switch_to_land));
        ((ImageView) view.findViewById(R.id.orientation_iv)).setBackgroundResource(R.mipmap.screen_land);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same toast as showSwitchToLandToast, using the portrait text and image.
     */
    public void showSwitchToPortToast() {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_screen_orientation, null);
        ((TextView) view.findViewById(R.id.tittle)).setText(getString(R.string.switch_to_port));
        ((ImageView) view.findViewById(R.id.orientation_iv)).setBackgroundResource(R.mipmap.screen_port);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The slave button sets AppConfig.showRiskWarning to false before dismissing; the master
     * button only dismisses.
     */
    public void showRiskWarningDialog() {
        MessageDialog.Builder builder = riskWarningDialog;
        if (builder != null && !builder.isShowing()) {
            riskWarningDialog.setTitle(R.string.riskWarning).setMessage(R.string.riskWarning_content).setMasterButton(R.string.sure_setting, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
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
     * Mirrors hideSystemBars on API 30 and later. On every version it reapplies the navigation bar
     * colour, and on older versions that is all it does.
     */
    public void showSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            getWindow().getDecorView().getWindowInsetsController()
                    .show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        }
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_FF14141B));
    }

    /**
     * Stop reasons map to messages as follows: 2 is high heat, 3 low power, 4 no TF card, 5 file
     * system, 6 no memory and 8 depth warning. Any other value gives an empty message. The shared
     * warningDialog builder is reused on every call.
     */
    public void showStopRecordDialog() {
        Logger.INSTANCE.debug(tag, "showStopRecordDialog");
        MessageDialog.Builder builder = warningDialog;
        // While the dialog is already open, a new stop event is skipped and the earlier message
        // stays.
        if (builder != null && !builder.isShowing()) {
            // message depends on why the recording was stopped
            int reason = viewModel.flightModeRaw;
            // Read the chain from the outside in: each != test falls through to the next code. For
            // example, a reason of 5 passes the tests for 2, 3 and 4 and ends at
            // stop_by_file_system.
            builder.setMessage(reason != 2
                    ? reason != 3
                    ? reason != 4
                    ? reason != 5
                    ? reason != 6 ? reason != 8 ? "" : getString(R.string.depth_warning_stop_recoding)
                    : getString(R.string.stop_by_no_memory) : getString(R.string.stop_by_file_system)
                    : getString(R.string.stop_by_no_tf) : getString(R.string.stop_by_low_power)
                    : getString(R.string.stop_by_high_heat)).setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                @Override
                public void onMasterClick(MessageDialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Makes the same releaseHeader call that the surface callbacks make on destroy, available
     * through the activity.
     */
    public void releaseViewModel() {
        viewModel.releaseHeader();
    }

    /**
     * Only delegates to super; pausing does no extra work here.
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


}
