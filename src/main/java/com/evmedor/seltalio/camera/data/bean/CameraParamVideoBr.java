/*
 * Single-field Gson wrapper for the "br" value, boxed so it is null when absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParamVideoBr {
    @Expose
    @SerializedName("br")
    private Integer mBr;

    public Integer getBr() {
        return mBr;
    }

    public void setBr(Integer br) {
        mBr = br;
    }
}
