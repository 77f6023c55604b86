/*
 * Holds a progress percentage and a status code read by Gson from the JSON keys "percent" and
 * "calista", with plain accessors and a toString for logging.
 */
package com.evmedor.seltalio.ui.bean;

import com.google.gson.annotations.SerializedName;

public class CaliStatusBean {
    @SerializedName("percent")
    private int percent;
    @SerializedName("calista")
    private int calista = -1;

    public int getCalista() {
        return calista;
    }

    public void setCalista(int calista) {
        this.calista = calista;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "CaliStatusBean{" +
                "percent=" + percent +
                ", calista=" + calista +
                '}';
    }
}
