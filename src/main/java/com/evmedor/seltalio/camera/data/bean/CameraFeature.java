/*
 * Holds one stability flag, which stays false until it is set or filled in.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Reply of v1/features.
 */
public class CameraFeature {
    private boolean stability;

    public boolean isStability() {
        return stability;
    }

    public void setStability(boolean stability) {
        this.stability = stability;
    }
}
