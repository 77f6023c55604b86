/*
 * Maps a JSON envelope of the form {"msgid", "msg": {"cmdid", "cmd"}} through Gson, reading the
 * innermost cmd object as a SimpleResponse with cmdtype, result and errcode.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public class ActionMessage
{
    @SerializedName("msgid")
    private int msgId;

    @SerializedName("msg")
    private ActionCommand msg;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public ActionCommand getMsg() {
        return msg;
    }

    public void setMsg(ActionCommand msg) {
        this.msg = msg;
    }

    /**
     * Unlike the command classes of the other message types, this one is a non-static inner class,
     * so each instance is tied to an enclosing ActionMessage.
     */
    public class ActionCommand
    {
        @SerializedName("cmdid")
        private int cmdId;

        @SerializedName("cmd")
        private SimpleResponse cmd;

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public SimpleResponse getCmd() {
            return cmd;
        }

        public void setCmd(SimpleResponse cmd) {
            this.cmd = cmd;
        }
    }
}
