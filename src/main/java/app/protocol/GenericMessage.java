/*
 * Envelope with msgid and an untyped msg, which Gson fills with its default Object mapping (maps,
 * lists, doubles, strings), so msgid can be read without knowing msg's shape.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public class GenericMessage {

    @SerializedName("msgid")
    private int msgId;

    @SerializedName("msg")
    private Object msg;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

}
