/*
 * Carries the devcode value that Gson reads from JSON.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

public class DevCodeBean {

    @SerializedName("devcode")
    private String devcode;

    /**
     * Both accessors map null to an empty string, but Gson writes the field directly, so toString
     * can still print null.
     */
    public void setDevcode(String devcode) {
        this.devcode = devcode == null ? "" :devcode;
    }

    public String getDevcode() {
        return devcode == null ? "" :devcode;
    }

    @Override
    public String toString() {
        return "DevCodeBean{" +
                "devcode='" + devcode + '\'' +
                '}';
    }
}
