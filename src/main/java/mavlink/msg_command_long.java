/*
 * Converts a COMMAND_LONG message between its fields and a DronePacket with sender ids 255 and
 * 190. Its wire order is the seven float params, then the uint16 command, then three uint8 fields,
 * which is not the order toString prints.
 */
package mavlink;

/**
 * MAVLink message COMMAND_LONG (id 76), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_command_long extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMMAND_LONG = 76;
    /**
     * 7 floats, a uint16 and 3 uint8: 28 + 2 + 3 = 33 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 33;
    public static final int CRC_EXTRA = 152;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMMAND_LONG;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    /**
     * An int holds the unsigned 16-bit command, 0 to 65535.
     */
    public int command;
    public short target_system;
    public short target_component;
    /**
     * Each short field carries one unsigned byte.
     */
    public short confirmation;

    public msg_command_long() {
        messageId = MAVLINK_MSG_ID_COMMAND_LONG;
    }

    public msg_command_long(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_COMMAND_LONG;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        // A v1 packet, so encodePacket keeps all 33 bytes.
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_COMMAND_LONG;
        // Floats go out as their IEEE 754 bit patterns, low byte first.
        packet.payload.putFloat(param1);
        packet.payload.putFloat(param2);
        packet.payload.putFloat(param3);
        packet.payload.putFloat(param4);
        packet.payload.putFloat(param5);
        packet.payload.putFloat(param6);
        packet.payload.putFloat(param7);
        // The command goes after the floats, matching the order unpack reads.
        packet.payload.putUnsignedShort(command);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        packet.payload.putUnsignedByte(confirmation);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Rewinds first so the fields are read from byte 0; with a trimmed v2 payload, missing
        // trailing fields such as confirmation read as 0.
        payload.reset();
        param1 = payload.readFloat();
        param2 = payload.readFloat();
        param3 = payload.readFloat();
        param4 = payload.readFloat();
        param5 = payload.readFloat();
        param6 = payload.readFloat();
        param7 = payload.readFloat();
        // readUnsignedShort returns 0 to 65535, so commands above 32767 stay positive.
        command = payload.readUnsignedShort();
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
        confirmation = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_COMMAND_LONG -"
            + " target_system:" + target_system
            + " target_component:" + target_component
            + " command:" + command
            + " confirmation:" + confirmation
            + " param1:" + param1
            + " param2:" + param2
            + " param3:" + param3
            + " param4:" + param4
            + " param5:" + param5
            + " param6:" + param6
            + " param7:" + param7;
    }
}
