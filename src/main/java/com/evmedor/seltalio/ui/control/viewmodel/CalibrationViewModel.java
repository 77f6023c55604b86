/*
 * Backs the calibration screen, whose bound commands either open a calibration activity, call a
 * REST endpoint for depth calibration, or start a level calibration on the vehicle. The
 * constructor injects dependencies, caches the vehicle and registers on the EventBus, and
 * onDestroy unregisters. Depth results come back through the Retrofit observer. Level results are
 * posted as TaggedValue events by the vehicle callback and handled in revBaseEvent. Both paths
 * call showDialog before the request and dismissDialog in every result handler shown.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.ui.control.CalibrationToF1Activity;
import com.evmedor.seltalio.ui.control.CameraAccActivity;
import com.evmedor.seltalio.ui.control.CameraCompassActivity;
import com.evmedor.seltalio.ui.control.CompassCalV1Activity;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.SensorCalibrationManager;

import app.config3.AppConfig;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.TaggedValue;
import app.poll.NoOpCallback;
import app.ui.injection.CalibrationViewModelInjectorImpl;

import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import javax.inject.Inject;

import android.support.annotation.NonNull;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;

/**
 * Dory校正界面viewModel
 */

public class CalibrationViewModel  extends VMBaseViewModel {

    @Inject
    public DroneManager droneHolder;
    /**
     * Read once in the constructor and stays null if droneHolder was not injected;
     * levelCalibrationCommand checks this copy, while startLevelCalibration reads the vehicle from
     * droneHolder again.
     */
    public DroneCallbacks.Drone droneManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public StationManager doryState;

    public ObservableBoolean enabledState = new ObservableBoolean(true);
    public Dialogs dialogs = new Dialogs();


    public class Dialogs {
        public SingleLiveEvent<Object> firstDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> tipDialog = new SingleLiveEvent<>();
    }

    public CalibrationViewModel(@NonNull Application application, int appMode) {
        super(application);
        // Controls are enabled only when the app runs in the AP UI mode; any other appMode sets
        // this false.
        enabledState.set(appMode == AppConfig.DRONE_UI_MODE_AP);
        // Injection has to finish before droneHolder is read and eventBus is used below, since
        // both fields are filled here.
        CalibrationViewModelInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        if (droneHolder != null) {
            droneManager = droneHolder.getVehicle();
        }

        // Without this registration revBaseEvent never receives the level calibration results, so
        // the dialog would stay open; it is paired with the unregister in onDestroy.
        eventBus.register(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 气压计校准
     */
    public GuardedAction depthCalibrationCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            // With no station manager or no connected device, nothing happens.
            if (null != doryState && null != doryState.getConnectedDevice()) {

                // A near-zero reading starts calibration at once, e.g. a depth of -0.05 gives 0.05
                // < 0.1 and calibrates, while 0.3 skips this and reaches the tipDialog call below.
                if (Math.abs(doryState.getConnectedDevice().getDepth().doubleValue()) < 0.1) {
                    //气压计读数绝对值小于0.1时直接校准
                    startDepthCalibration();
                    return;
                }

                dialogs.tipDialog.clear();
            }

        }
    });

    /**
     * 发起压力计校准请求
     */
    public void startDepthCalibration() {

        showDialog();
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the toast and dialog calls in the observer run on the UI thread.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getApiService()
                .calibrateDepther()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // Both the failure and success handlers dismiss the dialog opened by
                        // showDialog above.
                        ToastUtils.getInstance().showCustomRes(R.string.depth_cal_failed);
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        ToastUtils.getInstance().showCustomRes(R.string.all_cal_success);
                        dismissDialog();
                    }
                });
    }

    /**
     * ToF校准按钮
     */
    public GuardedAction tofCalibrationCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            //ToF校准
            bundle.putInt("calibrationType", 0);
            navigateToWithBundle(CalibrationToF1Activity.class, bundle);
        }
    });

    /**
     * IMU校准按钮
     */
    public GuardedAction compassCalibrationCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {

            //若已经在校准中则直接跳转到校准页面
            if (SensorCalibrationManager.getInstance().calibrating) {
                // An IMU calibration already running goes straight to its progress screen instead
                // of the intro with type 1.
                navigateTo(CompassCalV1Activity.class);
                return;
            }

            Bundle bundle = new Bundle();
            //IMU校准
            bundle.putInt("calibrationType", 1);
            navigateToWithBundle(CalibrationToF1Activity.class, bundle);
        }
    });

    /**
     * 水平校准
     */
    public GuardedAction levelCalibrationCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (droneManager == null) {
                ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                return;
            }
            // A ready vehicle is refused and gets a toast; only a non-null, not-ready vehicle
            // reaches startLevelCalibration.
            if (droneManager.isReady()) {
                //引擎已开启, 不能校验
                ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                return;
            }
            startLevelCalibration();

        }
    });

    /**
     * 校准相机指南针
     */
    public GuardedAction cameraCompassCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            navigateTo(CameraCompassActivity.class);
        }
    });


    /**
     * 已连接且未启动时发起水平校准, 结果通过事件总线回传
     */
    public final void startLevelCalibration() {
        DroneCallbacks.Drone dManager = droneHolder.getVehicle();
        // Connection and readiness are checked again because this public method can be called
        // directly; when the check fails, no dialog is shown and nothing is started.
        if (droneHolder.isConnected() && !dManager.isReady()) {
            showDialog();
            dManager.startCalibration(
                    new NoOpCallback() {
                        @Override
                        public void onProgress(int progress) {
                            // Each callback posts a label that must match a case in revBaseEvent
                            // exactly; an unmatched label leaves the dialog open.
                            eventBus.post(
                                    new TaggedValue<>(
                                            "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed"));
                        }

                        @Override
                        public void onCancel() {
                            eventBus.post(
                                    new TaggedValue<>(
                                            "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout"));
                        }

                        @Override
                        public void onSuccess() {
                            eventBus.post(
                                    new TaggedValue<>(
                                            "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done"));
                        }
                    });
        }
    }


    /**
     * 校准镜头角度
     */
    public GuardedAction cameraAccCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            navigateTo(CameraAccActivity.class);
        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops result events from reaching this view model after it is
        // destroyed.
        eventBus.unregister(this);
    }

    @Subscribe
    public void revBaseEvent(TaggedValue taggedValue) {
        // Only the three level calibration labels are handled; any other label falls through the
        // switch with no effect.
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed":
                //水平校准失败了
                dismissDialog();
                ToastUtils.getInstance().showCustomRes(R.string.level_cal_failed);
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout":
                dismissDialog();
                ToastUtils.getInstance().showCustomRes(R.string.level_cal_timeout);
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done":
                //水平校准完成
                dismissDialog();
                ToastUtils.getInstance().showCustomRes(R.string.all_cal_success);
                break;

        }

    }

}
