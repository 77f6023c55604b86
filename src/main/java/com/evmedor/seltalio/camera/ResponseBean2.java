/*
 * Gson model for a response with an integer status, a message and a data string. The
 * SerializedName keys bind the JSON fields status, msg and data to the private fields.
 */
package com.evmedor.seltalio.camera;

import com.google.gson.annotations.SerializedName;

public class ResponseBean2 {

  @SerializedName("status")
  private int status;
  @SerializedName("msg")
  private String msg;
  @SerializedName("data")
  private String data;

  public String getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public int getStatus() {
    return status;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
