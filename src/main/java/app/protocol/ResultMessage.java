package app.protocol;

import java.io.Serializable;

import json.JsonKey;

/**
 * Same envelope layout as MotorMessage, but the innermost cmd holds only a result flag. getMsg and
 * getCmd return null until set.
 */
public class ResultMessage implements Serializable
{
    @JsonKey("msgid")
    private int msgId;

    @JsonKey("msg")
    private ResultCommand msg;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public ResultCommand getMsg() {
        return msg;
    }

    public void setMsg(ResultCommand msg) {
        this.msg = msg;
    }

    public static class ResultCommand implements Serializable
    {
        @JsonKey("cmdid")
        private int cmdId;

        @JsonKey("cmd")
        private ResultParams cmd;

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public ResultParams getCmd() {
            return cmd;
        }

        public void setCmd(ResultParams cmd) {
            this.cmd = cmd;
        }

        public static class ResultParams implements Serializable
        {
            @JsonKey("result")
            private boolean result;

            public boolean isResult() {
                return result;
            }

            public void setResult(boolean result) {
                this.result = result;
            }
        }
    }
}
