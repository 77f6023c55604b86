package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc：查询升级进度
 */
public class UpgradeStatus {
    /**
     * Each field is tagged with its own SerializedName name. All three are ints that read 0 when never
     * set, so 0 cannot tell absent from zero.
     */
    @SerializedName("errcode")
    private int errcode;
    @SerializedName("percent")
    private int percent;
    @SerializedName("status")
    private int status;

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
}
