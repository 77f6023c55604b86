package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

/**
 * autostop defaults to false until it is set.
 */
public class WinderProtectBean {
    @c_2("autostop")
    private boolean autostop;

    public boolean isAutostop() {
        return autostop;
    }

    public void setAutostop(boolean autostop) {
        this.autostop = autostop;
    }
}
