/*
 * Shows raw IMU and GPS telemetry as text fields on a screen with its toolbar title hidden.
 * onCreate injects the dependencies and subscribes to the EventBus, and onDestroy unsubscribes.
 * Each TaggedValue that arrives on the main thread is routed by its label string, its payload is
 * cast to RecordingState or GpsRaw, and the numbers are written into the observable strings.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.base.ToolbarViewModel;

import app.drone.core.DroneManager;
import app.livedata.SingleLiveEvent;
import app.model.TaggedValue;
import app.telemetry.GpsRaw;
import app.telemetry.RecordingState;
import app.ui.injection.SensorViewModelInjectorImpl;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.ThreadMode;

public class SensorViewModel extends ToolbarViewModel {
    @Inject
    public DroneManager deviceManager;
    @Inject
    public FirmwareStatusManager sensorRepository;
    @Inject
    public StationManager manufacturerRepository;
    @Inject
    public EventBus eventBus;

    public class Holder {
        public SingleLiveEvent liveData = new SingleLiveEvent();
    }

    public Holder holder = new Holder();

    /**
     * Each field shows "-" until its first matching event arrives.
     */
    public ObservableField<String> rawImuAccel = new ObservableField<>("-");
    public ObservableField<String> rawImuGyro = new ObservableField<>("-");
    public ObservableField<String> gpsCoordinates  = new ObservableField<>("-");
    public ObservableField<String> gpsFixQuality = new ObservableField<>("-");
    public ObservableField<String> gpsSatelliteCount = new ObservableField<>("-");
    public ObservableField<String> gpsVelocityStatus = new ObservableField<>("-");


    public SensorViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * The magnetometer values are accepted but not displayed.
     */
    public final void updateRawImu(short accelX, short accelY, short accelZ,
                              short gyroX, short gyroY, short gyroZ,
                              short magX, short magY, short magZ) {
        // Full-width brackets and commas separate the values, so 1, 2, 3 becomes "（1，2，3）".
        rawImuAccel.set("（"+accelX+"，"+accelY+"，"+accelZ+"）");
        rawImuGyro.set("（"+gyroX+"，"+gyroY+"，"+gyroZ+"）");
    }

    public final void updateGpsRaw(double lat, double lon, int alt, int eph, int epv,
                              short satellitesVisible, short fixType) {
        gpsCoordinates.set("（"+lat+"，"+lon+"，"+alt+"）");
        // The field receives eph and epv joined by a slash, for example 120 and 200 give
        // "120/200"; the next two fields take satellitesVisible and fixType.
        gpsSatelliteCount.set(eph + "/" + epv);
        gpsFixQuality.set(String.valueOf(satellitesVisible));
        gpsVelocityStatus.set(String.valueOf(fixType));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleVisibility(View.GONE);
        // Injection must come before register, because eventBus is injected.
        SensorViewModelInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // The string switch throws a NullPointerException on a null label, and labels not listed
        // are ignored; a payload whose type does not match its label makes the cast throw
        // ClassCastException.
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.rawimu":
                RecordingState rawImu = (RecordingState) taggedValue.getPayload();
                updateRawImu(
                        rawImu.getXacc(), rawImu.getYacc(), rawImu.getZacc(),
                        rawImu.getXgyro(), rawImu.getYgyro(), rawImu.getZgyro(),
                        rawImu.getXmag(), rawImu.getYmag(), rawImu.getZmag()
                );
                break;
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw gpsRaw = (GpsRaw) taggedValue.getPayload();
                updateGpsRaw(
                        gpsRaw.getLat(), gpsRaw.getLon(), gpsRaw.getAlt(),
                        gpsRaw.getEph(), gpsRaw.getEpv(), gpsRaw.getSatellitesVisible(), gpsRaw.getFixType()
                );
                break;
        }
    }
}
