/*
 * Holds a boolean flag and two integers, calista and percent, with no JSON annotations. It
 * implements Serializable, so whole instances can pass through Java serialization. toString prints
 * all three values, for example MpuCalistatusBean{correctflg=true, calista=2, percent=50}.
 */
package com.evmedor.seltalio.camera.data.bean;

import java.io.Serializable;

public class MpuCalistatusBean implements Serializable {
    private boolean correctflg;
    private int calista;
    private int percent;

    public int getCalista() {
        return calista;
    }

    public boolean getCorrectflg() {
        return correctflg;
    }

    public int getPercent() {
        return percent;
    }

    public void setCalista(int calista) {
        this.calista = calista;
    }

    public void setCorrectflg(boolean correctflg) {
        this.correctflg = correctflg;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "MpuCalistatusBean{" +
                "correctflg=" + correctflg +
                ", calista=" + calista +
                ", percent=" + percent +
                '}';
    }
}
