/*
 * Carries the single onoff flag, which stays false until it is set.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Bait boat on/off state.
 */
public class AppBaitboatStatusBean {
    private boolean onoff;

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }
}
