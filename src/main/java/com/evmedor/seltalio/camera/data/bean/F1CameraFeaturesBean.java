package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class F1CameraFeaturesBean {
    /**
     * toString reports only this rotation flag.
     */
    @c_2("rotation")
    private boolean rotation;


    public boolean isRotation() {
        return rotation;
    }

    public void setRotation(boolean rotation) {
        this.rotation = rotation;
    }

    @Override
    public String toString() {
        return "F1CameraFeaturesBean{" +
                "rotation=" + rotation +
                '}';
    }
}
