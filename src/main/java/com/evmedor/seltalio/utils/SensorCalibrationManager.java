/*
 * Tracks sensor calibration on the vehicle by turning incoming MAVLink messages into LiveData
 * values for observers. onMessage maps magnetometer calibration progress (id 191) to a state code
 * and two progress percentages, system status (id 1) to tiltReady and flag, and the
 * SENSOR_CALI_STA parameter (id 22) to statusValue. tiltReady only changes once statusValue is 1,
 * so it depends on a parameter message arriving first.
 */
package com.evmedor.seltalio.utils;

import com.evmedor.seltalio.App;

import android.arch.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.parameter.DroneParameter;
import mavlink.MavlinkMessage;
import mavlink.msg_mag_cal_progress;
import mavlink.msg_param_value;
import mavlink.msg_sys_status;

public class SensorCalibrationManager {
public static SensorCalibrationManager instance = new SensorCalibrationManager();

public static SensorCalibrationManager getInstance() {
    return instance;
}

public SensorCalibrationManager() {
    // Instance field initializers run before this body, so the LiveData fields below already
    // exist; postValue delivers these starting values asynchronously.
    tiltReady.postValue(false);
    statusValue.postValue(-1);
    state.postValue(0);
    registerListener();
}

public boolean calibrating = false;

public String statusKey = "SENSOR_CALI_STA";

public MutableLiveData<Integer> firstProgress = new MutableLiveData<>();

public MutableLiveData<Integer> secondProgress = new MutableLiveData<>();

public     SingleLiveEvent<Integer> state = new SingleLiveEvent<>();

public     MutableLiveData<Boolean> tiltReady = new MutableLiveData<>();

public MutableLiveData<Integer> statusValue = new MutableLiveData<>();

public     MutableLiveData<Boolean> flag = new MutableLiveData<>();

public void registerListener() {
    // Sends nothing if no device manager or vehicle is present yet.
    if (App.getAppComponent().getDeviceManager() != null && App.getAppComponent().getDeviceManager().getVehicle() != null) {
        App.getAppComponent().getDeviceManager().getVehicle().sendText(statusKey);
    }
}

public void onMessage(MavlinkMessage msg) {
    if (msg.messageId == 191) {
        msg_mag_cal_progress packet = (msg_mag_cal_progress) msg;
        // Status codes below 10 clear calibrating; 15 and 14 map to states 6 and 5, 10 resets to
        // 0, and other codes step through states 1 to 4 by completion_pct.
        if (packet.cal_status >= 10) {
            calibrating = true;
            if (packet.cal_status == 15) {
                if (!Integer.valueOf(6).equals(state.getValue()))
                    state.postValue(6);
            }
            else if (packet.cal_status == 14) {
                if (!Integer.valueOf(5).equals(state.getValue()))
                    state.postValue(5);
            }
            else if (packet.cal_status == 10) {
                state.postValue(0);
            }
            else if (packet.completion_pct < 5 && !Integer.valueOf(1).equals(state.getValue())) {
                state.postValue(1);
            }
            else if (packet.completion_pct >= 5 && packet.completion_pct < 50) {
                if (!Integer.valueOf(2).equals(state.getValue()))
                    state.postValue(2);

                // Rescales 5..49 percent onto the first bar: 49 gives 45*100/45 = 100, and 5 gives
                // 2.
                int progress = (int) ((packet.completion_pct - 4) * 100 / (float) 45);
                firstProgress.postValue(progress);
            }

            else if (packet.completion_pct >= 50 && packet.completion_pct < 55) {
                if (!Integer.valueOf(3).equals(state.getValue()))
                    state.postValue(3);
            }

            else if (packet.completion_pct >= 55 && packet.completion_pct < 100) {

                if (!Integer.valueOf(4).equals(state.getValue()))
                    state.postValue(4);

                // Same scaling for 55..99: 99 gives 100 and 55 gives 2; 100 percent or more posts
                // nothing.
                int progress = (int) ((packet.completion_pct - 54) * 100 / (float) 45);
                secondProgress.postValue(progress);
            }
        }

        else {
            calibrating = false;
        }
    }
    else if (msg.messageId == 1) {
        msg_sys_status packet = (msg_sys_status) msg;
        // Health bits 0 and 1 must both be set for tiltReady to be true; it is posted only when it
        // differs and statusValue is 1.
        if (!Boolean.valueOf((packet.onboard_control_sensors_health & 0x03) == 3).equals(tiltReady.getValue())) {
            if (Integer.valueOf(1).equals(statusValue.getValue()))
                tiltReady.postValue((packet.onboard_control_sensors_health & 0x03) == 3);
        }

        // flag mirrors bit 2 of the enabled-sensors mask.
        int t = (int) ((packet.onboard_control_sensors_enabled >> 2) & 0x01);
        flag.postValue(t == 1);
    }
    else if (msg.messageId == 22) {
        msg_param_value rawMessage = (msg_param_value) msg;
        DroneParameter param = new DroneParameter(rawMessage);

        // Parameter names are compared in upper case against statusKey.
        if (param.getName().toUpperCase().equals(statusKey)) {
            statusValue.postValue((int) param.getValue());
        }
    }
}

}
