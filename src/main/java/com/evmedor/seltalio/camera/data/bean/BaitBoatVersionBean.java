/*
 * Plain holder for two strings, a device type and a version, with no JSON annotations; both stay
 * null until their setters run.
 */
package com.evmedor.seltalio.camera.data.bean;

public class BaitBoatVersionBean {

    private String devType;
    private String version;

    public String getDevType() {
        return devType;
    }

    public String getVersion() {
        return version;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
