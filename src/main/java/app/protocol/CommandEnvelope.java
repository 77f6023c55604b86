/*
 * Models a nested JSON command as Gson-mapped objects: an envelope with a message id wraps a
 * request with a command id, which wraps parameters for command type, operation type and speed.
 * The classes hold only getters and setters, and the SerializedName values fix the JSON keys
 * independently of the Java field names.
 */
package app.protocol;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommandEnvelope implements Serializable {

    /**
     * Gson matches the key msgid. A JSON object without it leaves the field at 0, and a missing
     * msg key leaves msg null.
     */
    @SerializedName("msgid")
    private int msgid;      //Message ID

    @SerializedName("msg")
    private CommandRequest msg;

    public CommandRequest getMsg() {
        return msg;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsg(CommandRequest msg) {
        this.msg = msg;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public static class CommandRequest implements Serializable {

        @SerializedName("cmdid")
        private int cmdid;

        @SerializedName("cmd")
        private CommandParams cmd;

        public CommandParams getCmd() {
            return cmd;
        }

        public int getCmdid() {
            return cmdid;
        }

        public void setCmd(CommandParams cmd) {
            this.cmd = cmd;
        }

        public void setCmdid(int cmdid) {
            this.cmdid = cmdid;
        }

        /**
         * All three values are ints, so Gson fails on a JSON number with a fraction rather than
         * rounding it.
         */
        public static class CommandParams implements Serializable {

            @SerializedName("cmdtype")
            private int cmdtype;

            @SerializedName("optype")
            private int optype;

            @SerializedName("speed")
            private int speed;

            public int getCmdtype() {
                return cmdtype;
            }

            public int getOptype() {
                return optype;
            }

            public int getSpeed() {
                return speed;
            }

            public void setCmdtype(int cmdtype) {
                this.cmdtype = cmdtype;
            }

            public void setOptype(int optype) {
                this.optype = optype;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }
        }
    }
}
