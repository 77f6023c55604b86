/*
 * One boolean read from the "useflg" key and reached through getResult and setResult, whose names
 * do not match the key.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class MavchanStatusBean {
    @SerializedName("useflg")
    private boolean useflg;

    public boolean getResult() {
        return useflg;
    }

    public void setResult(boolean result) {
        this.useflg = result;
    }
}
