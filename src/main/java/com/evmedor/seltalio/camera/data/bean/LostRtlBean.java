/*
 * One boolean from the JSON key "autortl", exposed through isAutoRtl and setAutoRtl; it is false
 * when absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class LostRtlBean {
    @SerializedName("autortl")
    private boolean autortl;

    public boolean isAutoRtl() {
        return autortl;
    }

    public void setAutoRtl(boolean autortl) {
        this.autortl = autortl;
    }
}
