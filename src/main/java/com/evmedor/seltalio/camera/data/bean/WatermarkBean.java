package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is tagged with a SerializedName key; keep the keys when renaming the fields.
 */
public class WatermarkBean {
    @SerializedName("onoff")
    private boolean onoff;
    @SerializedName("channel")
    private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }

}
