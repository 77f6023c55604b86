/*
 * Holds one String ip, read from and written to the JSON key "ip" through the Gson SerializedName
 * tag.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc：接收回复重启之后的设备ip
 */
public class RebootBean {
    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
