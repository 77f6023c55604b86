package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class PowerBankBean {

    /**
     * The key "onoff" is stored as an int, with no range check.
     */
    @c_2("onoff")
    private int powerBank;

    public int getPowerBank() {
        return powerBank;
    }

    public void setPowerBank(int powerBank) {
        this.powerBank = powerBank;
    }
}
