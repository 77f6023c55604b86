/*
 * Single-field Gson wrapper for the "res" string, which is null when the key is absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParamVideoRes {
    @Expose
    @SerializedName("res")
    private String mRes;

    public String getRes() {
        return mRes;
    }

    public void setRes(String res) {
        mRes = res;
    }
}
