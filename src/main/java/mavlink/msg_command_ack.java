/*
 * Converts a COMMAND_ACK message between its two fields and a DronePacket sent with sender ids 255
 * and 190.
 */
package mavlink;

/**
 * MAVLink message COMMAND_ACK (id 77), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_command_ack extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMMAND_ACK = 77;
    /**
     * A uint16 command and a uint8 result: 3 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;
    public static final int CRC_EXTRA = 143;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMMAND_ACK;

    public int command;
    /**
     * A short holds the unsigned byte, 0 to 255.
     */
    public short result;

    public msg_command_ack() {
        messageId = MAVLINK_MSG_ID_COMMAND_ACK;
    }

    public msg_command_ack(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_COMMAND_ACK;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_COMMAND_ACK;
        packet.payload.putUnsignedShort(command);
        // Written after command to match the wire order that unpack reads.
        packet.payload.putUnsignedByte(result);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // If a v2 frame arrived with a result of 0 trimmed off, the read past the end gives result
        // 0.
        payload.reset();
        command = payload.readUnsignedShort();
        result = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_COMMAND_ACK -"
            + " command:" + command
            + " result:" + result;
    }
}
