/*
 * Holds a single boolean flag, false until set, read and written through a plain getter and
 * setter.
 */
package com.evmedor.seltalio.camera.data.bean;

public class AutoWiringBean {
    private boolean autowiring;

    public boolean isAutowiring() {
        return autowiring;
    }

    public void setAutowiring(boolean autowiring) {
        this.autowiring = autowiring;
    }
}
