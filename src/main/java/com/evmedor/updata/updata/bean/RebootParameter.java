package com.evmedor.updata.updata.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device's v1/reboot: sys 3 restarts into upgrade mode, 2 back to normal; upgradedev
 * names the part (DEV_AP, DEV_ROV, ...).
 */
public class RebootParameter {
    @SerializedName("sys")
    private int sys;
    @SerializedName("upgradedev")
    private String upgradedev;

    public RebootParameter(int sys, String upgradedev) {
        this.sys = sys;
        this.upgradedev = upgradedev;
    }
}
