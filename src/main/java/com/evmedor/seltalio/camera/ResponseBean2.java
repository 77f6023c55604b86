package com.evmedor.seltalio.camera;

import bb.c_2;

public class ResponseBean2 {

  @c_2("status")
  private int status;
  @c_2("msg")
  private String msg;
  @c_2("data")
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
