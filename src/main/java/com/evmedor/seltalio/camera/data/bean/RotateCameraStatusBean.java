/*
 * Holds two ints that Gson reads from "rotation_yaw" and "rotation_pitch"; either is 0 when its
 * key is absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class RotateCameraStatusBean {

    @SerializedName("rotation_yaw")
    private int rotation_yaw;
    @SerializedName("rotation_pitch")
    private int rotation_pitch;

    public int getRotation_pitch() {
        return rotation_pitch;
    }

    public int getRotation_yaw() {
        return rotation_yaw;
    }

    public void setRotation_pitch(int rotation_pitch) {
        this.rotation_pitch = rotation_pitch;
    }

    public void setRotation_yaw(int rotation_yaw) {
        this.rotation_yaw = rotation_yaw;
    }

    /**
     * Prints both values on one line; for example, yaw 90 and pitch -15 give
     * RotateCameraStatusBean{rotation_yaw=90, rotation_pitch=-15}.
     */
    @Override
    public String toString() {
        return "RotateCameraStatusBean{" + "rotation_yaw=" + rotation_yaw + ", rotation_pitch=" + rotation_pitch + '}';
    }
}
