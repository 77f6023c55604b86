/*
 * Message with id 140 carrying a long timeUsec, eight float controls and a one-byte groupMlx,
 * converted to and from a DronePacket payload. pack and unpack use the same field order, so the
 * two must change together.
 */
package app.mavlink;

import mavlink.DronePacket;
import mavlink.MavlinkMessage;
import mavlink.Payload;

public class ActuatorControlTargetMessage extends MavlinkMessage {

    public static final int MSG_ID = 140;
    /**
     * 41 = 8 bytes for the long + 8 floats × 4 bytes + 1 unsigned byte.
     */
    public static final int PAYLOAD_LENGTH = 41;
    private static final long serialVersionUID = 140L;

    public ActuatorControlTargetMessage() {
        messageId = MSG_ID;
    }

    public long timeUsec;
    public float[] controls = new float[8];
    public short groupMlx;

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(PAYLOAD_LENGTH);
        // Outgoing packets use system id 255 and component id 190, whatever ids this object holds.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MSG_ID;
        packet.payload.putLong(timeUsec);
        for (int i = 0; i < controls.length; i++) {
            packet.payload.putFloat(controls[i]);
        }
        packet.payload.putUnsignedByte(groupMlx);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        payload.reset();
        timeUsec = payload.readLong();
        for (int i = 0; i < controls.length; i++) {
            controls[i] = payload.readFloat();
        }
        groupMlx = payload.readUnsignedByte();
    }

    /**
     * 解析DronePacket到一个ActuatorControlTargetMessage消息对象中
     */
    public ActuatorControlTargetMessage(DronePacket packet) {
        // Source ids come from the packet, but the message id is set to 140 without reading the
        // packet's own.
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MSG_ID;
        unpack(packet.payload);
    }

    /**
     * 返回消息数据
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ACTUATOR_CONTROL_TARGET - time_usec:" + timeUsec + " controls:" + controls + " group_mlx:" + groupMlx;
    }
}
