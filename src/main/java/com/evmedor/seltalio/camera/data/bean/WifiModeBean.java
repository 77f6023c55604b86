package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

/**
 * hwmode stays null until it is set.
 */
public class WifiModeBean {
    @c_2("hwmode")
    private String hwmode;

    public String getHwmode() {
        return hwmode;
    }

    public void setHwmode(String hwmode) {
        this.hwmode = hwmode;
    }
}
