/*
 * Gson maps the device's JSON envelope onto this generic holder: status, code, msg and a data
 * payload whose type each API method names.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class ResponseBean2<T> {

    /**
     * ResultObserver treats 0 as success and maps 1001, 4001, 4002 and 5001 to fixed localized
     * messages.
     */
    @SerializedName("status")
    private int status;
    /**
     * Parsed separately from status; ResultObserver does not read it.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "status=" + status +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
