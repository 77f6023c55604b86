/*
 * Holds the unit code as a plain int; nothing here checks its range.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Unit setting: 0 metric, 1 imperial.
 */
public class F1CameraUnitBean {
    private int unit;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
