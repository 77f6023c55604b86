/*
 * Fills the data-bound fields of a device parameter screen with the device id, two lot strings,
 * the model name, the camera and hardware models, the vehicle firmware version and two optional
 * rows. Every field starts as the literal "N/A" or hidden, and loadDeviceInfo overwrites it. Blank
 * values fall back to the localized R.string.n_a. The two lot strings come back later through
 * StationManager callbacks, which also copy them into static AppConfig labels. The repositories
 * are injected in onCreate, so onCreate must run before loadDeviceInfo or refresh.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.utils.AppUtils;

import app.config3.AppConfig;
import app.drone.core.DroneManager;
import app.livedata.SingleLiveEvent;
import app.ui.injection.ParameterViewModelInjectorImpl;

import seltalio.firmware.StationManager;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import android.support.annotation.NonNull;

public class ParameterViewModel extends VMBaseViewModel {

    /**
     * Both injected fields stay null until onCreate runs the injector.
     */
    @Inject
    public StationManager manufacturerRepository;
    @Inject
    public DroneManager deviceManager;


    public class Holder {
        public SingleLiveEvent liveData = new SingleLiveEvent();
    }

    public Holder holder = new Holder();

    /**
     * The literal "N/A" shows only until loadDeviceInfo runs, because loaded values fall back to
     * the localized string instead.
     */
    public ObservableField<String> deviceId = new ObservableField<>("N/A");
    public ObservableField<String> model = new ObservableField<>("N/A");
    public ObservableField<String> hardwareVersion = new ObservableField<>("N/A");
    public ObservableField<String> romVersion= new ObservableField<>("N/A");
    public ObservableField<String> gimbalVersion = new ObservableField<>("N/A");
    public ObservableField<String> secondaryLot = new ObservableField<>("N/A");
    public ObservableField<String> primaryLot = new ObservableField<>("N/A");
    /**
     * Visibility fields hold View constants for binding and start as GONE, so the optional rows
     * are hidden until loaded.
     */
    public ObservableField<Integer> extraRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> extraValue = new ObservableField<>("N/A");
    public ObservableField <Integer> lotRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField <String> lotValue = new ObservableField<>("N/A");

    public ObservableBoolean isSupported = new ObservableBoolean(true);


    public ParameterViewModel(@NonNull Application application,int uiType) {
        super(application);
        // This replaces the initial true, so support holds only when uiType equals
        // DRONE_UI_MODE_AP.
        isSupported.set(uiType == AppConfig.DRONE_UI_MODE_AP);
    }

    public final void loadDeviceInfo() {

        String imei = AppUtils.getDeviceId(App.getAppContext());
        deviceId.set(TextUtils.isEmpty(imei) ? getApplication().getString(R.string.n_a) : imei);

        // The lot is stored in AppConfig.apVersionLabel before display, even when it is empty; on
        // error only the field changes and the label keeps its previous value.
        manufacturerRepository.fetchApManufacturerLot(new StationManager.ResultCallback<ManufacturerBean>() {
            @Override
            public void onSuccess(ManufacturerBean data) {
                AppConfig.apVersionLabel = data.getLot();
                primaryLot.set(TextUtils.isEmpty(data.getLot())?getApplication().getString(R.string.n_a):data.getLot());
            }

            @Override
            public void onError(String message) {
                primaryLot.set(getApplication().getString(R.string.n_a));
            }
        });


        // This mirrors the fetch above, but the result goes into rovVersionLabel and secondaryLot.
        manufacturerRepository.fetchManufacturerLot(new StationManager.ResultCallback<ManufacturerBean>() {
            @Override
            public void onSuccess(ManufacturerBean data) {
                AppConfig.rovVersionLabel = data.getLot();
                secondaryLot.set(TextUtils.isEmpty(data.getLot())?getApplication().getString(R.string.n_a):data.getLot());
            }

            @Override
            public void onError(String message) {
                secondaryLot.set(getApplication().getString(R.string.n_a));
            }
        });


        // 设备型号
        String nA = getApplication().getString(R.string.n_a);
        String deviceModel = nA;
        // An empty droneName leaves n_a, "f1lite" is shown as the model_cf1 string, and any other
        // name is shown as it is.
        if (!TextUtils.isEmpty(AppConfig.droneName)) {
            if ("f1lite".equals(AppConfig.droneName)) {
                deviceModel = getApplication().getString(R.string.model_cf1);
            } else {
                deviceModel = AppConfig.droneName;
            }
        }
        this.model.set(deviceModel);

        Logger.i(" FirmwareUPgrade rovCurVersion "+ AppConfig.cameraModel );
        String dash = AppConfig.cameraModel;
        // romVersion is filled from AppConfig.cameraModel, not from a firmware query.
        romVersion.set(TextUtils.isEmpty(dash) ? getApplication().getString(R.string.n_a) : dash);

        // 硬件型号号
        String hardware = AppConfig.deviceModel;
        hardwareVersion.set(TextUtils.isEmpty(hardware) ? getApplication().getString(R.string.n_a) : hardware);

        // A "-" means no connection or no vehicle, while n_a means a connected vehicle reported an
        // empty version.
        if (deviceManager.isConnected() && deviceManager.getVehicle() != null) {
            String gimbalVer = deviceManager.getVehicle().getFirmwareVersion();
            gimbalVersion.set(TextUtils.isEmpty(gimbalVer) ? getApplication().getString(R.string.n_a) : gimbalVer);
        } else {
            gimbalVersion.set("-");
        }

        // The extra row appears if either flag is set and then shows AppConfig.imagePath.
        if (AppConfig.isHandleEnabled || AppConfig.isRovSelected) {
            extraRowVisibility.set(View.VISIBLE);
            extraValue.set(TextUtils.isEmpty(AppConfig.imagePath) ? getApplication().getString(R.string.n_a) : AppConfig.imagePath);
        }else{
            extraRowVisibility.set(View.GONE);
        }

        // The lot row shows the last remote address only while remote mode is enabled.
        if (AppConfig.isRemoteEnabled){
            lotRowVisibility.set(View.VISIBLE);
            lotValue.set(TextUtils.isEmpty(AppConfig.lastRemoteAddress) ? getApplication().getString(R.string.n_a) : AppConfig.lastRemoteAddress);
        }else
            lotRowVisibility.set(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here before any load, because a call to loadDeviceInfo without
        // it throws a NullPointerException on manufacturerRepository.
        ParameterViewModelInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each refresh reruns the whole load, so it starts both lot fetches again and re-reads every
     * AppConfig value.
     */
    public void refresh() {
        loadDeviceInfo();
    }
}
