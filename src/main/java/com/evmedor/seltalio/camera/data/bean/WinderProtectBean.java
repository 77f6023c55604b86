/*
 * Carries a single flag under the JSON key autostop, which reads false when the key is absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class WinderProtectBean {
    @SerializedName("autostop")
    private boolean autostop;

    public boolean isAutostop() {
        return autostop;
    }

    public void setAutostop(boolean autostop) {
        this.autostop = autostop;
    }
}
