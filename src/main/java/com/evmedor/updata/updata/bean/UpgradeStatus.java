package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

import json.JsonKey;

@Keep
public class UpgradeStatus {
    @JsonKey("status")
    private int status;
    @JsonKey("percent")
    private int percent;
    @JsonKey("errcode")
    private int errcode;

    public int getErrcode() {
        return errcode;
    }

    public int getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UpgradeStatus{" +
                "status=" + status +
                ", percent=" + percent +
                ", errcode=" + errcode +
                '}';
    }
}
