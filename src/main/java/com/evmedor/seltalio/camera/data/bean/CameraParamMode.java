/*
 * Single-field Gson wrapper carrying only the "mode" string, which is null when the key is absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParamMode {
    @Expose
    @SerializedName("mode")
    private String mMode;

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        mMode = mode;
    }
}
