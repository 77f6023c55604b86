package com.evmedor.seltalio.utils;

import com.evmedor.seltalio.App;

import app.livedata.SingleLiveEvent;
import app.mavlink.AttitudePacket;
import app.mavlink.RawMessage;
import messages.MavlinkMessage;
import mavlink.SensorDataPacket;
import params.DroneParameter;

/**
 * Singleton that turns drone messages into calibration state, two progress percentages, a
 * tilt-ready flag and a mode flag.
 */
public class SensorCalibrationManager {
public static SensorCalibrationManager instance = new SensorCalibrationManager();

public static SensorCalibrationManager getInstance() {
    return instance;
}

/**
 * Seeds the initial values (not tilt-ready, status -1, state 0), then asks for the status
 * parameter so that statusValue can be filled once it arrives.
 */
public SensorCalibrationManager() {
    tiltReady.t(false);
    statusValue.t(-1);
    state.t(0);
    registerListener();
}

public boolean calibrating = false;

public String statusKey = "SENSOR_CALI_STA";

public android.arch.lifecycle.n_2<Integer> firstProgress = new android.arch.lifecycle.n_2<>();

public android.arch.lifecycle.n_2<Integer> secondProgress = new android.arch.lifecycle.n_2<>();

public     SingleLiveEvent<Integer> state = new SingleLiveEvent<>();

public     android.arch.lifecycle.n_2<Boolean> tiltReady = new android.arch.lifecycle.n_2<>();

public android.arch.lifecycle.n_2<Integer> statusValue = new android.arch.lifecycle.n_2<>();

public     android.arch.lifecycle.n_2<Boolean> flag = new android.arch.lifecycle.n_2<>();

public void registerListener() {
    // If either manager is still null, nothing is requested and statusValue stays -1 until
    // registerListener runs again.
    if (App.getAppComponent().getDroneManager() != null && App.getAppComponent().getDroneManager().getParameterManager() != null) {
        App.getAppComponent().getDroneManager().getParameterManager().requestParameter(statusKey);
    }
}

public void onMessage(MavlinkMessage msg) {
    if (msg.messageId == 191) {
        SensorDataPacket packet = (SensorDataPacket) msg;
        // A status of 10 or more means calibration is running. Any lower status clears calibrating
        // and leaves every state field untouched.
        if (packet.status >= 10) {
            calibrating = true;
            // Statuses 15, 14 and 10 are checked before progress, so they win whatever progress
            // the packet carries.
            if (packet.status == 15 && state.l() != 6) {
                state.t( 6);
            }
            else if (packet.status == 14 && state.l() != 5) {
                state.t( 5);
            }
            else if (packet.status == 10) {
                state.t( 0);
            }
            else if (packet.progress < 5 && state.l() != 1) {
                state.t( 1);
            }
            else if (packet.progress >= 5 && packet.progress < 50) {
                if (state.l() != 2)
                    state.t( 2);

                // Maps progress 5..49 onto roughly 0..100, e.g. 5 -> 2 and 49 -> (45 * 100 / 45) =
                // 100.
                int progress = (int) ((packet.progress - 4) * 100 / (float) 45);
                firstProgress.t( progress);
            }

            else if (packet.progress >= 50 && packet.progress < 55) {
                if (state.l() != 3)
                    state.t( 3);
            }

            else if (packet.progress >= 55 && packet.progress < 100) {

                if (state.l() != 4)
                    state.t( 4);

                // Same scaling for the second phase: 55 -> 2 and 99 -> 100.
                int progress = (int) ((packet.progress - 54) * 100 / (float) 45);
                secondProgress.t( progress);
            }
        }

        else {
            calibrating = false;
        }
    }
    else if (msg.messageId == 1) {
        AttitudePacket packet = (AttitudePacket) msg;
        // Tilt is ready only when both low bits of statusBits are set. It is updated only while
        // the status parameter equals 1.
        if (tiltReady.l() != ((packet.statusBits & 0x03) == 3)) {
            if (statusValue.l() == 1)
                tiltReady.t( (packet.statusBits & 0x03) == 3);
        }

        // Bit 2 of modeBits.
        int t = (packet.modeBits >> 2) & 0x01;
        flag.t( t == 1);
    }
    else if (msg.messageId == 22) {
        RawMessage rawMessage = (RawMessage) msg;
        DroneParameter param = new DroneParameter(rawMessage);

        // Upper-casing makes the name match regardless of case. statusKey is already upper case.
        if (param.getName().toUpperCase().equals(statusKey)) {
            statusValue.t( (int) param.getValue());
        }
    }
}

}
