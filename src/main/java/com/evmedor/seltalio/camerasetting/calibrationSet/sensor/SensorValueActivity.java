/*
 * Shows live sensor readings: raw IMU and GPS values that arrive on the EventBus, the phone's last
 * known location, and the roll, pitch and yaw of the device that probeManager reports as
 * connected. onCreate binds the views, injects dependencies through the Dagger component and only
 * then registers with the EventBus; onDestroy unbinds the views and unregisters. Events are
 * delivered on the main thread and dispatched by label or type, either to the two update methods
 * or straight to the probe views.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.sensor;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneManager;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.protocol.CameraStatusBean2;
import app.telemetry.GpsRaw;
import app.telemetry.RecordingState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class SensorValueActivity extends BaseActivity {
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_lon)
    TextView tvLon;
    @BindView(R.id.tv_phone_lat)
    TextView tv_phone_lat;
    @BindView(R.id.tv_phone_lon)
    TextView tv_phone_lon;
    @BindView(R.id.tv_alt)
    TextView tvAlt;
    @BindView(R.id.tv_eph)
    TextView tvEph;
    @BindView(R.id.tv_epv)
    TextView tvEpv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.compass_linear)
    LinearLayout compassLinear;
    @BindView(R.id.rl_sernsor_root)
    RelativeLayout rl_sernsor_root;
    @BindView(R.id.tv_fix_type)
    TextView tvFixType;

    @BindView(R.id.gyroscope_x)
    TextView gyroscope_x;
    @BindView(R.id.gyroscope_y)
    TextView gyroscope_y;
    @BindView(R.id.gyroscope_z)
    TextView gyroscope_z;

    @BindView(R.id.accelerometer_x)
    TextView accelerometer_x;
    @BindView(R.id.accelerometer_y)
    TextView accelerometer_y;
    @BindView(R.id.accelerometer_z)
    TextView accelerometer_z;

    @BindView(R.id.compass_x)
    TextView compass_x;
    @BindView(R.id.compass_y)
    TextView compass_y;
    @BindView(R.id.compass_z)
    TextView compass_z;

    @BindView(R.id.tv_probe_roll)
    TextView tv_probe_roll;
    @BindView(R.id.tv_probe_pitch)
    TextView tv_probe_pitch;
    @BindView(R.id.tv_probe_yaw)
    TextView tv_probe_yaw;

    @BindView(R.id.set_fra_title_tv)
    TextView set_fra_title_tv;

    @BindView(R.id.close_page)
    ImageView close_page;
    public Unbinder unbinder;

    @Inject
    public DroneManager droneManager;
    @Inject
    public FirmwareStatusManager settings;
    @Inject
    public StationManager probeManager;
    @Inject
    public EventBus eventBus;

    public GpsRaw gpsData;

    public SensorValueActivity() {
        this.gpsData = new GpsRaw();
    }

    /**
     * Shows each value as its decimal string; count and tvFix come from GpsRaw's visible-satellite
     * count and fix type.
     */
    public final void updateGpsText(double lat, double lon, int alt, int eph, int epv, short count, short tvFix) {
        this.tvLat.setText(String.valueOf(lat));
        this.tvLon.setText(String.valueOf(lon));
        this.tvAlt.setText(String.valueOf(alt));
        this.tvEph.setText(String.valueOf(eph));
        this.tvEpv.setText(String.valueOf(epv));
        this.tvCount.setText(String.valueOf(count));
        this.tvFixType.setText(String.valueOf(tvFix));
    }

    /**
     * Parameters arrive in accelerometer, gyroscope, compass order, while the views are filled
     * gyroscope first, so callers must keep this parameter order.
     */
    public final void updateImuText(short accX, short accY, short accZ, short gyroX, short gyroY, short gyroZ, short compassX, short compassY, short compassZ) {
        this.gyroscope_x.setText(String.valueOf(gyroX));
        this.gyroscope_y.setText(String.valueOf(gyroY));
        this.gyroscope_z.setText(String.valueOf(gyroZ));
        this.accelerometer_x.setText(String.valueOf(accX));
        this.accelerometer_y.setText(String.valueOf(accY));
        this.accelerometer_z.setText(String.valueOf(accZ));

        this.compass_x.setText(String.valueOf(compassX));
        this.compass_y.setText(String.valueOf(compassY));
        this.compass_z.setText(String.valueOf(compassZ));

        // The phone position is refreshed with every IMU event, not with GPS events, and shows N/A
        // while AppConfig.lastLocation is null.
        Location latLocation = AppConfig.lastLocation;
        this.tv_phone_lat.setText(String.valueOf(latLocation == null ? "N/A" : latLocation.getLatitude()));
        Location lonLocation = AppConfig.lastLocation;
        this.tv_phone_lon.setText(String.valueOf(lonLocation == null ? "N/A" : lonLocation.getLongitude()));
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.activity_sensor_value);
        // Views are bound and fields injected before register(), because the handlers write to
        // these views and eventBus is null until injection.
        this.unbinder = ButterKnife.bind(this);
        DaggerSensorValueActivityComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        this.eventBus.register(this);
        // The compass and GPS block is shown when the last connected model is 101 or
        // AppConfig.isGpsSupported is set, and hidden otherwise.
        if (AppSettings.getLastConnectModel() == 101 || AppConfig.isGpsSupported) {
            this.compassLinear.setVisibility(View.VISIBLE);
        } else {
            this.compassLinear.setVisibility(View.GONE);
        }

        // Model 101 also gets a black background; every other model uses main_bg_color.
        if (AppSettings.getLastConnectModel() == 101) {
            rl_sernsor_root.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            rl_sernsor_root.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
        }
        AppConfig.isDisplayMuted = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        // Pairs with register() in onCreate, so no handler runs on this activity after it is
        // destroyed.
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // The label decides the payload type: rawimu carries a RecordingState and gpsraw a GpsRaw,
        // and a payload of another type under these labels throws ClassCastException; any other
        // label is ignored.
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.rawimu":
                RecordingState recordingState = (RecordingState) taggedValue.getPayload();
                // Maps RecordingState's acc, gyro and mag x/y/z values onto updateImuText's
                // parameter order.
                updateImuText(recordingState.getXacc(), recordingState.getYacc(), recordingState.getZacc(), recordingState.getXgyro(), recordingState.getYgyro(), recordingState.getZgyro(), recordingState.getXmag(), recordingState.getYmag(), recordingState.getZmag());
                return;

            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw gpsRaw = (GpsRaw) taggedValue.getPayload();
                updateGpsText(gpsRaw.getLat(), gpsRaw.getLon(), gpsRaw.getAlt(), gpsRaw.getEph(), gpsRaw.getEpv(), gpsRaw.getSatellitesVisible(), gpsRaw.getFixType());
                return;

            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean recordBean) {
        // Only records of type 33 are acted on, and their payload is not used; the angles are read
        // from probeManager's connected device, and the views keep their old text while no device
        // is connected.
        if (recordBean.getType() == 33) {
            CameraStatusBean2 device = this.probeManager.getConnectedDevice();

            if (device != null) {
                this.tv_probe_roll.setText(String.valueOf(device.getRoll()));
                this.tv_probe_pitch.setText(String.valueOf(device.getPitch()));
                this.tv_probe_yaw.setText(String.valueOf(device.getYaw()));
            }
        }
    }

    @OnClick({R.id.close_page})
    public void closePage() {
        finish();
    }

    @OnClick({R.id.set_fra_title_tv})
    public void setHome() {
    }

}
