/*
 * Holds a scan reply made of a string list, a message and a status code, and keeps nulls away from
 * readers of the list and the message; status has no such guard and reads 0 when unset.
 */
package com.evmedor.seltalio.camera.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * This bean has no @SerializedName keys, so its keys must match the field names data, msg and status.
 */
public class WifiscanBean {
    private List<String> data;
    private String msg;
    private int status;
    public List<String> getData() {
        // The empty list is new on each call and is not stored, so adding to it leaves this bean
        // unchanged.
        if (this.data == null) {
            return new ArrayList<>();
        }
        return this.data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public String getMsg() {
        if (this.msg == null) {
            return "";
        }
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "WifiscanBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
