/*
 * Drives the F1 home screen. It tracks whether the center link to the device is up, decides where
 * the connect, flight and back actions lead, and passes Bluetooth and upgrade events to the view
 * through the SingleLiveEvent fields in commands. onCreate injects dependencies with Dagger,
 * resets cached version and model strings in AppConfig, registers on the EventBus and attaches two
 * forever-observers. onDestroy removes both observers and unregisters, so the two methods must
 * stay paired. onResume fetches versions again and then reconnects or refreshes station status,
 * depending on the stored last connect model.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.location.Criteria;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.camera.data.bean.HandlerVersions;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.data.grallery.ui.GralleryNewActivity;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.ui.connect.AppConnectActivity;
import com.evmedor.seltalio.ui.connect.WirdeConnectActivity;
import com.evmedor.seltalio.ui.connect.WirelesConnectActivity;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.ui.more.CourseActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.Logger;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneManager;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import android.support.v4.content.ContextCompat;

import device.CameraDevice2;

import di.viewmodel.DaggerF1HomeViewModelComponent;
import di.viewmodel.F1HomeViewModelComponent;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

public class F1HomeViewModel extends ToolbarViewModel {

    /**
     * Message codes for messageHandler: gpsCheckTask sends them one second late, and handleMessage
     * maps each one to a toast.
     */
    public final int noGpsWhat = 9;
    public final int gpsOffWhat = 10;

    /**
     * Assigned in onCreate from BleConnectManager.getInstance(); it is used by the Bluetooth
     * select event.
     */
    public BleConnectManager handjoyManager;
    @Inject
    public FirmwareStatusManager deviceRepository;

    @Inject
    public StationManager deviceService;

    @Inject
    public DroneManager dataManager;

    @Inject
    public EventBus eventBus;

    /**
     * Kept in a field so onDestroy removes the same instance that onCreate registered.
     */
    public android.arch.lifecycle.Observer<Boolean> connectionObserver;

    private android.arch.lifecycle.Observer<CameraDevice2> networkObserver;

    /**
     * Set by the Bluetooth connect and disconnect events. While it is true, scan updates are not
     * passed to the view.
     */
    public boolean bluetoothConnected=false;

    public final String tag=getClass().getSimpleName();

    /**
     * Picks the connectCommand path and decides whether 101 or 102 is stored when the link comes
     * up. It also feeds AppConfig.isSameDroneModel. It changes only through setUiMode.
     */
    public int uiMode= AppConfig.DRONE_UI_MODE_AP;

    /**
     * Built in the constructor with DRONE_UI_MODE_AP. setUiMode does not change the drawer's own
     * uiMode.
     */
    public F1HomeDrawerViewModel drawerViewModel;

    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper. Messages
     * with other what codes fall through the switch and are ignored.
     */
    @SuppressLint("HandlerLeak") public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case noGpsWhat:
                    ToastUtils.getInstance().showCustomRes(R.string.no_gps_tip);
                    break;
                case gpsOffWhat:
                    ToastUtils.getInstance().showCustomRes(R.string.gps_not_open_tip);
                    break;
            }
        }
    };

    public F1HomeCommands commands = new F1HomeCommands();

    /**
     * True only when the link is up and AppConfig.isSameDroneModel(uiMode) agrees;
     * connectionObserver recomputes it on every change.
     */
    public ObservableField<Boolean> isConnected = new ObservableField<Boolean>(false);

    /**
     * Cleared when an attempt starts in connectDevice and in onResume with model 101. Set again by
     * startFlight and by onResume with any other model.
     */
    public ObservableField<Boolean> waitingForDevice = new ObservableField<Boolean>(true);

    public ObservableInt drawerVisibility = new ObservableInt(View.GONE);



    public GuardedAction controlCommand= new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            openControl();
        }
    });

    public GuardedAction previewCommand= new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            openPreview();
        }
    });

    public GuardedAction closeCommand= new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            commands.closeSignal.clear();
        }
    });

    /**
     * In AP mode with non-null network data, it connects directly. In AP mode with null data, or
     * in any other mode, it opens the app-connect screen. Example: DRONE_UI_MODE_AP and a null
     * network value lead to AppConnectActivity.
     */
    public GuardedAction connectCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            if(uiMode== AppConfig.DRONE_UI_MODE_AP){
                if(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue() != null){
                    connectDevice();
                }else {
                    openAppConnect();
                }
            }else {
                openAppConnect();
            }
        }
    });

    public GuardedAction courseCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putInt("uiMode",uiMode);
            navigateToWithBundle(CourseActivity.class,bundle);
        }
    });

    public GuardedAction flightCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            startFlight();
        }
    });

    public GuardedAction galleryCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putInt("uiMode",uiMode);
            navigateToWithBundle(GralleryNewActivity.class,bundle);
        }
    });

    /**
     * Run on messageHandler through startGpsCheck. Each failed check queues its own toast one
     * second later, so a missing provider plus GPS switched off yields both toasts.
     */
    public Runnable gpsCheckTask=new Runnable() {
        @Override
        public void run() {

            if (!AppUtils.isGpsProviderAvailable(App.getAppContext())) {
                F1HomeViewModel.getHandler(F1HomeViewModel.this).sendEmptyMessageDelayed(noGpsWhat, 1000L);
            }
            if (!AppUtils.isGpsEnabled(App.getAppContext())) {
                F1HomeViewModel.getHandler(F1HomeViewModel.this).sendEmptyMessageDelayed(gpsOffWhat, 1000L);
            }
            Criteria criteria = new Criteria();
            criteria.setAccuracy(1);
            criteria.setAltitudeRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(1);
            if (ContextCompat.checkSelfPermission(App.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                ContextCompat.checkSelfPermission(App.getAppContext(), "android.permission.ACCESS_COARSE_LOCATION");
            }
        }
    };

    /**
     * The drawer is built here, before onCreate, so the injected fields are still null at this
     * point.
     */
    public F1HomeViewModel(@NonNull Application application) {
        super(application);
        initDrawer();
    }

    @Override
    public void onRightTextClicked() {
        super.onRightTextClicked();
        // The right toolbar text only clears exitSignal; the view decides what that means.
        commands.exitSignal.clear();
    }

    /**
     * Starts the center link only when it is not already connected, so repeated taps do not
     * restart it. The outcome comes back through connectionObserver.
     */
    public void connectDevice() {
        waitingForDevice.set(false);
        if(!deviceService.isCenterLinkConnected()){
            deviceService.startCenterLink();
        }
    }

    /**
     * With a ROV already selected in AppConfig it connects directly; otherwise it opens
     * WirdeConnectActivity.
     */
    public void connectWiredDevice() {
        if(AppConfig.isRovSelected){
            connectDevice();
        }else{
            navigateTo(WirdeConnectActivity.class);
        }
    }

    /**
     * Same choice as connectWiredDevice, but driven by isHandleEnabled and aimed at the
     * wireless-connect screen.
     */
    public void connectWireless() {
        if(AppConfig.isHandleEnabled){
            connectDevice();
        }else{
            navigateTo(WirelesConnectActivity.class);
        }
    }

    /**
     * With stored model 101 it ends the session instead of leaving. It drops pending Bluetooth
     * work, shows the waiting state, reports the link as down, calls the mode setter for the
     * selected device, stores 999 and stops the center link. With any other stored value it
     * finishes the screen. With neither flag set, no mode setter is called.
     */
    public void startFlight() {
        if (AppSettings.getLastConnectModel() == 101) {
            BleConnectManager.getInstance().disconnectPending();
            waitingForDevice.set(true);
            commands.connectedState.setValue(false);
            if(AppConfig.isRovSelected){
                deviceService.setApModeAlt(null);
            }else if(AppConfig.isHandleEnabled){
                deviceService.setApMode(null);
            }
            AppSettings.setG2LastConnectModel(999);
            deviceService.stopCenterLink();
        } else {
            requestFinish();
        }

    }

    /**
     * Shows the right icon only for last connect model 101 or 102 with f1UpgradeFlag set. Example:
     * model 102 with the flag false gives GONE.
     */
    public void refreshUpgradeVisibility(){
        if ((AppSettings.getLastConnectModel() == 101
                || AppSettings.getLastConnectModel() == 102)
                && AppConfig.f1UpgradeFlag) {
            setRightIconVisibility(View.VISIBLE);
        }else {
            setRightIconVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initTitle();
        setRightTextVisibility(View.VISIBLE);
        //Component方式注入
        F1HomeViewModelComponent component = DaggerF1HomeViewModelComponent.builder()
                .appComponent(App.getAppComponent())
                .build();
        // Must come before eventBus.register and before any deviceService use, because those
        // fields are null until this call.
        component.inject(this);
        App.getInstance().pauseCameraService();
        // Clears cached version and model strings so values from an earlier device are not reused;
        // fetchVersions fills deviceModel and cameraModel again.
        AppConfig.versions=null;
        AppConfig.deviceModel="";
        AppConfig.cameraModel="";
        AppConfig.legacyUser="";
        AppConfig.legacyKey="";
        // Registering delivers pending sticky TaggedValue events at once to both sticky
        // subscribers below.
        eventBus.register(this);
        handjoyManager=BleConnectManager.getInstance();
        connectionObserver = new android.arch.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean connected) {
                // Example: link up but isSameDroneModel false gives isConnected false, so no model
                // is stored. initDevice still runs, because that branch tests connected alone.
                isConnected.set(connected && AppConfig.isSameDroneModel(uiMode));
                Logger.INSTANCE.verbose(tag,"mIsConnected:"+ isConnected.get()+",uiMode:"+uiMode+",devCode is match:"+ AppConfig.isSameDroneModel(uiMode));
                if(isConnected.get()){
                    AppSettings.setG2LastConnectModel(uiMode == AppConfig.DRONE_UI_MODE_AP ? 101 : 102);
                }
                if (connected) {
                    deviceService.initDevice();
                    // connectedState becomes true only when the stored connection model is 10003,
                    // the value the connect screens store on WIFI.
                    if (AppSettings.getG2ConnectionModel()== 10003) {
                        commands.connectedState.setValue(true);
                    }
                }
            }
        };

        // observeForever is not tied to a lifecycle, so onDestroy removes these observers by hand.
        App.getInstance().centerLinkConnected.observeForever(connectionObserver);
        networkObserver = new android.arch.lifecycle.Observer<CameraDevice2>() {
            @Override
            public void onChanged(@Nullable CameraDevice2 cameraDevice2) {
                // Only non-null network data refreshes the station status; a null value is
                // ignored.
                if(cameraDevice2!=null){
                    deviceService.refreshStationStatus();
                }
            }
        };
        NetworkMonitor.INSTANCE.getPublicNetworkData().observeForever(networkObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the link as down before detaching the observers, so the view's last state is
        // disconnected.
        commands.connectedState.setValue(false);
        App.getInstance().centerLinkConnected.removeObserver(connectionObserver);
        NetworkMonitor.INSTANCE.getPublicNetworkData().removeObserver(networkObserver);
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        String tag = taggedValue.getLabel();
        switch (tag) {
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed": // 蓝牙连接失败
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
                // Connect failure, disconnect and close all reset to the same disconnected state.
                bluetoothConnected = false;
                commands.connectedState.setValue(false);
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected": // 蓝牙连接成功
                bluetoothConnected = true;
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update": // 刷新蓝牙
                // Scan lists are passed on only while no device is connected, so a late scan does
                // not replace the view after connection.
                if(!bluetoothConnected){
                    commands.scanResults.setValue((ArrayList) taggedValue.getPayload());
                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.bt.ble.start.connect.select":// 连接
                // The payload is the chosen device name, which is handed straight to
                // connectByName.
                String deviceName = (String) taggedValue.getPayload();
                handjoyManager.connectByName(deviceName);
                break;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUpgrdeThread(TaggedValue taggedValue) {
        String tag = taggedValue.getLabel();
        NewFirmwareOnlineVersionBean firmwareOnlineVersionBean;
        switch (tag) {
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.f1.rc"://升级遥控
                firmwareOnlineVersionBean = (NewFirmwareOnlineVersionBean) taggedValue.getPayload();
                // A null payload is skipped, so the view is never sent an empty firmware event.
                if(firmwareOnlineVersionBean!=null){
                    commands.firmwareUpdate.setValue(firmwareOnlineVersionBean);
                }
                break;
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"://升级AP
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade":
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.f1.handle.upgrade":
                // The flag is checked here and again inside refreshUpgradeVisibility, which also
                // requires model 101 or 102.
                if (AppConfig.f1UpgradeFlag) {
                    refreshUpgradeVisibility();
                }
                break;
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov":
                // upgradeMessage carries the event label itself, so the view has to compare
                // against these same strings.
                commands.upgradeMessage.setValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov");

                break;
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.success":
                refreshUpgradeVisibility();

                break;
            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap":
                commands.upgradeMessage.setValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap");
                break;

            case "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss"://忽略
                commands.upgradeMessage.setValue("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss");
                break;
            case "com.evmedor.seltalio.date.cameraManager.station.mode.update":
                // Fetches handler versions on the io scheduler and handles the result on the main
                // thread. It stores packageX.version as imagePath and upgrade as compressQuality,
                // then asks for the ROV device code. An error leaves those values unchanged.
                RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                        .getApiService()
                        .getHandlerVersions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HandlerVersions>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HandlerVersions handlerVersions) {
                                if (handlerVersions != null) {
                                    if(handlerVersions.packageX!=null){
                                        AppConfig.imagePath = handlerVersions.packageX.version;
                                    }
                                    AppConfig.compressQuality= handlerVersions.upgrade;
                                    deviceService.fetchRovDevCode();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the upgrade icon first; later upgrade events call refreshUpgradeVisibility to show
        // it again.
        setRightIconVisibility(View.GONE);
        fetchVersions();
        deviceService.checkStorageState();
        // With stored model 101 it reconnects at once; otherwise it refreshes station status and
        // shows the waiting state.
        if (AppSettings.getLastConnectModel() == 101) {
            waitingForDevice.set(false);
            connectDevice();
        }else{
            deviceService.refreshStationStatus();
            waitingForDevice.set(true);
        }
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        // Back goes through startFlight, so with model 101 it tears down the session instead of
        // closing the screen.
        startFlight();
    }

    public void openControl() {
        navigateTo(F1ControlActivity.class);

    }

    public void openAppConnect() {
        navigateTo(AppConnectActivity.class);
    }

    /**
     * Opens the same control screen as openControl, but with isPreview set true in the Bundle.
     */
    public void openPreview() {
        Bundle bundle=new Bundle();
        bundle.putBoolean("isPreview",true);
        navigateToWithBundle(F1ControlActivity.class,bundle);
    }

    /**
     * A non-sticky String subscriber: only this one string triggers the toast, and other strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEventMainThread(String info) {
        if (info.equals("com.evmedor.seltalio.date.cameraManager.f1.fishOtherConnect")) {
            ToastUtils.getInstance().showCustomRes(R.string.connected_other_phone);
        }
    }

    /**
     * Static accessor used by gpsCheckTask to reach the handler of the enclosing instance.
     */
    public static Handler getHandler(F1HomeViewModel viewModel) {
        return viewModel.messageHandler;
    }

    /**
     * Static bridge that lets the callbacks in syncDeviceState start the next request.
     */
    public static void finishSync(F1HomeViewModel viewModel) {
        viewModel.syncDeviceState();
    }

    // Requests the camera features again after every result, success or error.
    public final void syncDeviceState() {
        deviceService.fetchCameraFeatures(new StationManager.ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                // After a success it blocks the callback's thread for 500 ms before requesting
                // again; after an error it requests again at once.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                F1HomeViewModel.finishSync(F1HomeViewModel.this);
            }

            @Override
            public void onError(String err) {
                F1HomeViewModel.finishSync(F1HomeViewModel.this);
            }
        });
    }

    public void initTitle() {
        this.setTitle(this.getContext().getString(R.string.tv_model_F1));
    }

    public void initDrawer() {
        // The drawer's mode is fixed here at DRONE_UI_MODE_AP.
        drawerViewModel=new F1HomeDrawerViewModel(this,AppConfig.DRONE_UI_MODE_AP);
    }

    /**
     * Posts the check instead of running it inline, so it runs on the handler's Looper thread.
     */
    public void startGpsCheck() {
        messageHandler.post(gpsCheckTask);
    }

    /**
     * Changes only this view model's uiMode; the drawer keeps the value it was built with.
     */
    public void setUiMode(int uiMode){
        this.uiMode=uiMode;
    }

    public final void fetchVersions(){
        // Loads from BASE_URL_VERSION on the io scheduler and stores the ap and rov values on the
        // main thread. A failure leaves the empty strings set in onCreate.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL_VERSION)
                .getApiService()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onFailure(Throwable e, String err) {
                    }

                    @Override
                    public void onSuccess(Versions versions) {
                        if(versions!=null){
                            AppConfig.deviceModel=versions.getAp();
                            AppConfig.cameraModel=versions.getRov();
                        }
                    }
                });
    }

    /**
     * Event channels the view observes. closeSignal and exitSignal carry no value and are used
     * here only through clear.
     */
    public class F1HomeCommands{
        public SingleLiveEvent closeSignal = new SingleLiveEvent();
        public SingleLiveEvent exitSignal = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> connectedState = new SingleLiveEvent();
        public SingleLiveEvent<ArrayList> scanResults = new SingleLiveEvent();
        public SingleLiveEvent<String> upgradeMessage = new SingleLiveEvent();
        public SingleLiveEvent<NewFirmwareOnlineVersionBean> firmwareUpdate = new SingleLiveEvent();
    }
}
