package app.protocol;

import json.JsonKey;

public class SetWaypointMessage
{
    @JsonKey("msgid")
    private int msgId;

    @JsonKey("msg")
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
        @JsonKey("cmdid")
        private int cmdId;

        /**
         * Reuses PositionResponse as the body, so the cmdtype, result and errcode keys come along
         * with lat, lon and depth.
         */
        @JsonKey("cmd")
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
