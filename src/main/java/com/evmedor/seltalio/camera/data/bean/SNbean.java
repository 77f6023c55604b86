/*
 * Holds the serial number string, which is null until it is set or filled.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Reply of v1/dev/sn.
 */
public class SNbean {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
