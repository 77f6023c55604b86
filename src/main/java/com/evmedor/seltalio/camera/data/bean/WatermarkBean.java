package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

/**
 * Each field is tagged with a c_2 key; keep the keys when renaming the fields.
 */
public class WatermarkBean {
    @c_2("onoff")
    private boolean onoff;
    @c_2("channel")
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
