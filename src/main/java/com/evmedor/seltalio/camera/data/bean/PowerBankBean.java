/*
 * One int read from the JSON key "onoff", stored and exposed as powerBank; it is 0 when absent.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class PowerBankBean {

    @SerializedName("onoff")
    private int powerBank;

    public int getPowerBank() {
        return powerBank;
    }

    public void setPowerBank(int powerBank) {
        this.powerBank = powerBank;
    }
}
