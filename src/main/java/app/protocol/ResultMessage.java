/*
 * Gson binding for a reply envelope, msgid and msg{cmdid, cmd{result}}, whose innermost body
 * carries only a success flag. Every level is a static nested Serializable class, so a decoded
 * reply can pass through Java serialization intact.
 */
package app.protocol;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResultMessage implements Serializable
{
    @SerializedName("msgid")
    private int msgId;

    @SerializedName("msg")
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
        @SerializedName("cmdid")
        private int cmdId;

        /**
         * Null when the JSON has no cmd object, so guard getCmd() before calling isResult().
         */
        @SerializedName("cmd")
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
            /**
             * Primitive boolean, so a reply with no result key reads as false, the same as an
             * explicit failure.
             */
            @SerializedName("result")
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
