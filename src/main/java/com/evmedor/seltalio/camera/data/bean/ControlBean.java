package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class ControlBean {
    /**
     * False until set, which matches an explicit false.
     */
    @c_2("controlrole")
    private boolean controlrole;

    public boolean isControlrole() {
        return controlrole;
    }

    public void setControlrole(boolean controlrole) {
        this.controlrole = controlrole;
    }
}
