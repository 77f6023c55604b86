/*
 * A single boolean that Gson reads from the "controlrole" key; it is false when the key is
 * missing.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class ControlBean {
    @SerializedName("controlrole")
    private boolean controlrole;

    public boolean isControlrole() {
        return controlrole;
    }

    public void setControlrole(boolean controlrole) {
        this.controlrole = controlrole;
    }
}
