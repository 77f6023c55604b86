/*
 * Holds one boolean from the "rotation" key, which is false if absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class F1CameraFeaturesBean {
    @SerializedName("rotation")
    private boolean rotation;


    public boolean isRotation() {
        return rotation;
    }

    public void setRotation(boolean rotation) {
        this.rotation = rotation;
    }

    /**
     * Renders the flag as text, for example F1CameraFeaturesBean{rotation=true}.
     */
    @Override
    public String toString() {
        return "F1CameraFeaturesBean{" +
                "rotation=" + rotation +
                '}';
    }
}
