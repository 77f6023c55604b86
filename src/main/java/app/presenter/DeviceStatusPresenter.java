/*
 * Presenter that drives a FirmwareUpgradeListener view. It fills its camera manager, drone manager
 * and event bus by self-injection, then turns button presses, network replies and event-bus
 * messages into calls on that view and writes to shared AppConfig fields. Event handlers run on
 * the main thread and match TaggedValue labels or RecordBean types; unmatched ones are ignored.
 * The presenter stays registered on the event bus from construction until destroy is called.
 */
package app.presenter;

import app.calibration.BatteryMonitor;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.firmware.FirmwareUpgradeListener;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.request.RequestBodies;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.HandlerVersions;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.ToastUtils;

import seltalio.firmware.FirmwareStatusManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeviceStatusPresenter implements app.presenter.DeviceStatusView {
    private FirmwareUpgradeListener view;

    @Inject public FirmwareStatusManager cameraManager;
    @Inject public DroneManager droneManager;
    @Inject public EventBus eventBus;

    /**
     * Counts consecutive clicks less than CAPACITY_CHANGE_DELAY_MS apart; see onRecordClick.
     */
    int clickCount = 0;
    /**
     * Zero until the first click, so that click sees a gap far above 1500 ms and resets the count.
     */
    private long lastClickTime;
    private static final long CAPACITY_CHANGE_DELAY_MS = 1500;


    public DeviceStatusPresenter(FirmwareUpgradeListener v) {
        this.view = v;
        // Injection must run before the register call below, because eventBus and cameraManager
        // are null until the component assigns them.
        DaggerPresenterComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
        // Sets the initial state: model 100 with a connected camera manager gets onUpgradeFailed
        // then onError, and anything else gets onDownloadFinish. refreshRecordingState repeats the
        // camera check without the model test.
        if (AppSettings.getLastConnectModel() == 100
                && cameraManager.isConnected()) {
            v.onUpgradeFailed();
            v.onError();
        } else {
            v.onDownloadFinish();
        }
    }

    @Override
    public void updateStationState() {
        Logger.d("updateStationState   ");
    }

    @Override
    public void set5gEnabled(boolean enabled) {
        Map<String, Integer> map = new HashMap<>();
        // Enabling sends AppConfig.joystickSensitivity as the capacity and disabling sends
        // gpsFixCount; the success callback copies the same value into calibrationCount.
        map.put("capacity", enabled ? AppConfig.joystickSensitivity : AppConfig.gpsFixCount);
        RequestBody body = RequestBodies.fromMap(map);
        // The request runs on an IO thread and its result is observed on the main thread, so the
        // view calls inside happen on the main thread.
        RetrofitClient.withBaseUrl(AppConfig.capacityBaseUrl)
                .getApiService()
                .set5gCapacity(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {
                    @Override public void onSuccess(Void response) {
                        if (enabled) {
                            view.onProgressChanged(R.string.open_5g_success);
                            AppConfig.calibrationCount = AppConfig.joystickSensitivity;
                        } else {
                            view.onProgressChanged(R.string.close_5g_success);
                            AppConfig.calibrationCount = AppConfig.gpsFixCount;
                        }
                    }

                    @Override public void onFailure(Throwable error, String message) {

                    }
                });
    }

    @Override
    public void onMainButtonClick() {
        // Bails out with a toast only when GPS support, Wi-Fi and the camera connection are all
        // absent; any one of them lets the click through.
        if (!AppConfig.isGpsSupported
                && !AppConfig.isWifiConnected
                && !cameraManager.isConnected()) {
            ToastUtils.getInstance().showCustomRes(R.string.device_connection);
            return;
        }
        if (cameraManager.isConnected()) {
            cameraManager.fetchCameraStatus(null);
        }
        // Reached whether or not the status fetch above ran, so a click with only GPS or Wi-Fi
        // still ends with onNoNewVersion.
        view.onNoNewVersion();
    }

    @Override
    public boolean canStartUpgrade() {
        // Refuse while connected with a battery reading of 15 or less
        if (AppSettings.getLastConnectModel() == 100
                && droneManager.isConnected()) {
            // Any null along the way (vehicle, battery monitor or average) falls through to true.
            // For example, an average of 14.8 refuses, while 15.2 or null allows.
            final DroneDevice vehicle = droneManager.getVehicle();
            if (vehicle != null) {
                BatteryMonitor bi = vehicle.getLocation();
                if (bi != null) {
                    Double avg = bi.averageVoltage();
                    if (avg != null && avg <= 15) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void refreshRecordingState() {
        if (cameraManager.isConnected()) {
            view.onUpgradeFailed();
        } else {
            view.onDownloadFinish();
        }
    }

    @Override
    public void onRecordClick() {
        final long now = System.currentTimeMillis();
        final long delta = now - lastClickTime;

        // Stored before the test, so each gap is measured from the previous click and not from the
        // start of the run.
        lastClickTime = now;

        // The count reaches 9 only after nine gaps under 1500 ms, which takes ten quick clicks;
        // with clicks every 1000 ms, onUpgradeStart fires on the tenth. It fires once per run,
        // because later quick clicks push the count past 9, and any gap of 1500 ms or more resets
        // it.
        if (delta < CAPACITY_CHANGE_DELAY_MS) {
            if (9 == ++clickCount) {
                view.onUpgradeStart();
            }
        } else {
            clickCount = 0;
        }
    }

    /**
     * This method and onEventMainThread both take TaggedValue, so EventBus hands every posted
     * TaggedValue to each of them; a null label would throw from the string switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatusUpdate(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.devices.dory.update":
                view.onError();
                break;

            case "com.evmedor.seltalio.date.cameraManager.dory.connected":
                if (AppSettings.getLastConnectModel() == 100) {
                    view.onUpgradeFailed();
                    view.onError();
                }
                break;

            // A disconnect under model 100 also clears AppConfig.rovConnected, which the
            // upgrade-request cases in onEventMainThread test.
            case "com.evmedor.seltalio.date.cameraManager.dory.disconnect":
                if (AppSettings.getLastConnectModel() == 100) {
                    view.onDownloadFinish();
                    AppConfig.rovConnected = false;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade":
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade":
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.f1.handle.upgrade":
                // The three upgrade requests reach the view only while AppConfig.rovConnected or
                // stationConnected is true.
                if (AppConfig.rovConnected || AppConfig.stationConnected) {
                    view.onDisconnect();
                }
                break;
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success":
                view.onDisconnect();
                break;

            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.f1.rc":
                // The payload is cast without a type check, so it must be a
                // NewFirmwareOnlineVersionBean or null; null is skipped.
                NewFirmwareOnlineVersionBean newFirmwareInfo =
                        (NewFirmwareOnlineVersionBean) event.getPayload();
                if (newFirmwareInfo != null) {
                    view.onNewVersionFound(newFirmwareInfo);
                }
                break;

            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov":
                view.onUpgradeSuccess();
                break;

            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap":
                view.onFinish();
                break;

            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss":
                view.onReboot();
                break;

            case "com.evmedor.seltalio.date.droneManager.slave.device.updateRecordingTime":
                view.onReset();
                AppConfig.isDisplayBlocked = false;
                break;

            case "com.evmedor.seltalio.date.cameraManager.station.mode.update":
                // The handler-version request is asynchronous: onStart4 below runs before the
                // reply. imagePath and compressQuality are updated later, on the main thread, only
                // if a non-null result arrives.
                RetrofitClient.withBaseUrl(AppConfig.getHandlerBaseUrl()).getApiService()
                        .getHandlerVersions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HandlerVersions>() {
                            @Override public void onSubscribe(Disposable d) {

                            }

                            @Override public void onNext(HandlerVersions resource) {
                                if (resource != null) {
                                    AppConfig.imagePath = resource.packageX.version;
                                    AppConfig.compressQuality = resource.upgrade;
                                }
                            }

                            @Override public void onError(Throwable e) {

                            }

                            @Override public void onComplete() {

                            }
                        });
                if (view != null) {
                    view.onStart4();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventMainThread(RecordBean bean) {
        // Type 30 is the only RecordBean acted on; it resets the view with onDownloadFinish then
        // onError.
        if (bean.getType() == 30) {
            view.onDownloadFinish();
            view.onError();
        }
    }

    @Override
    public void destroy() {
        // Must be called when the view goes away, since EventBus otherwise keeps delivering events
        // to this presenter and its view.
        eventBus.unregister(this);
    }
}
