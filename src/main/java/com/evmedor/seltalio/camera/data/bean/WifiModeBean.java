/*
 * Wraps one string carried under the JSON key hwmode, which stays null when the key is absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class WifiModeBean {
    @SerializedName("hwmode")
    private String hwmode;

    public String getHwmode() {
        return hwmode;
    }

    public void setHwmode(String hwmode) {
        this.hwmode = hwmode;
    }
}
