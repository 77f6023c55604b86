/*
 * Three-level Gson binding for a motor message: msgid and msg at the top, cmdid and cmd inside,
 * and a cmd body of motor, action and speed integers. The nested classes are static, so each level
 * can be built on its own and set into its parent before serializing. Every level is Serializable,
 * so the whole tree can also go through Java serialization.
 */
package app.protocol;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MotorMessage implements Serializable
{
    @SerializedName("msgid")
    private int msgId;

    @SerializedName("msg")
    private MotorCommand msg;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public MotorCommand getMsg() {
        return msg;
    }

    public void setMsg(MotorCommand msg) {
        this.msg = msg;
    }

    public static class MotorCommand implements Serializable
    {
        @SerializedName("cmdid")
        private int cmdId;

        @SerializedName("cmd")
        private MotorParams cmd;

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public MotorParams getCmd() {
            return cmd;
        }

        public void setCmd(MotorParams cmd) {
            this.cmd = cmd;
        }

        /**
         * All three values are plain ints with no validation, and their numeric meanings come from
         * the device. An unset field still serializes as 0.
         */
        public static class MotorParams implements Serializable
        {
            @SerializedName("motor")
            private int motor;  // 电机

            @SerializedName("action")
            private int action;  // 动作

            @SerializedName("speed")
            private int speed;  // 速度

            public int getMotor() {
                return motor;
            }

            public void setMotor(int motor) {
                this.motor = motor;
            }

            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }
        }

    }
}
