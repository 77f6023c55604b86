/*
 * Holds five strings from the reply, each null until set or filled in, so callers comparing
 * versions have to handle a missing field.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Reply of v1/versions: AP, ROV and app versions, model name and upgrade (device code).
 */
public class Versions {
    private String ap;
    private String rov;
    private String android;
    private String model;
    /**
     * All five fields are plain strings, and nothing here parses or compares them.
     */
    private String upgrade;

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getRov() {
        return rov;
    }

    public void setRov(String rov) {
        this.rov = rov;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }
}
