/*
 * Holds an upgrade state code, a progress percentage and an error code. Gson maps them from the
 * JSON keys status, percent and errcode, and any key that is absent leaves its field at 0.
 */
package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UpgradeStatus {
    @SerializedName("status")
    private int status;
    @SerializedName("percent")
    private int percent;
    @SerializedName("errcode")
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

    /**
     * Used for logging. For example, status 1, percent 50 and errcode 0 give
     * UpgradeStatus{status=1, percent=50, errcode=0}.
     */
    @Override
    public String toString() {
        return "UpgradeStatus{" +
                "status=" + status +
                ", percent=" + percent +
                ", errcode=" + errcode +
                '}';
    }
}
