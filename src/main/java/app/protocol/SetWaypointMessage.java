/*
 * Gson binding for a waypoint envelope, msgid and msg{cmdid, cmd}, whose cmd body is a
 * PositionResponse carrying cmdtype, result, errcode, lat, lon and depth.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public class SetWaypointMessage
{
    @SerializedName("msgid")
    private int msgId;

    @SerializedName("msg")
    private SetWaypointCommand msg;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public SetWaypointCommand getMsg() {
        return msg;
    }

    public void setMsg(SetWaypointCommand msg) {
        this.msg = msg;
    }

    public static class SetWaypointCommand
    {
        @SerializedName("cmdid")
        private int cmdId;

        /**
         * Its lat, lon and depth are plain ints in whatever scaling the device uses; nothing here
         * converts them.
         */
        @SerializedName("cmd")
        private PositionResponse cmd;

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public PositionResponse getCmd() {
            return cmd;
        }

        public void setCmd(PositionResponse cmd) {
            this.cmd = cmd;
        }
    }
}
