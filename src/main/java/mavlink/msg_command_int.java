/*
 * Converts a COMMAND_INT message between its fields and a DronePacket. The wire order puts the
 * four-byte fields first, then the uint16 command, then the five uint8 fields, so it differs from
 * the order toString prints; pack() and unpack() must keep it.
 */
package mavlink;

/**
 * MAVLink message COMMAND_INT (id 75), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_command_int extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMMAND_INT = 75;
    /**
     * 4 floats, 2 int32, 1 float, 1 uint16 and 5 uint8: 16 + 8 + 4 + 2 + 5 = 35 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 35;
    public static final int CRC_EXTRA = 158;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMMAND_INT;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    /**
     * Signed 32-bit values, written with putInt and read back with readInt.
     */
    public int x;
    public int y;
    public float z;
    public int command;
    /**
     * Each of these shorts carries one unsigned byte, 0 to 255.
     */
    public short target_system;
    public short target_component;
    public short frame;
    public short current;
    public short autocontinue;

    public msg_command_int() {
        messageId = MAVLINK_MSG_ID_COMMAND_INT;
    }

    public msg_command_int(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_COMMAND_INT;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        // Packed as v1, so all 35 bytes are sent even when the last ones are zero.
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_COMMAND_INT;
        packet.payload.putFloat(param1);
        packet.payload.putFloat(param2);
        packet.payload.putFloat(param3);
        packet.payload.putFloat(param4);
        packet.payload.putInt(x);
        packet.payload.putInt(y);
        packet.payload.putFloat(z);
        packet.payload.putUnsignedShort(command);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        packet.payload.putUnsignedByte(frame);
        packet.payload.putUnsignedByte(current);
        packet.payload.putUnsignedByte(autocontinue);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // A received v2 frame may lack trailing zero bytes; the reads below then fill those fields
        // with 0, for example autocontinue.
        payload.reset();
        param1 = payload.readFloat();
        param2 = payload.readFloat();
        param3 = payload.readFloat();
        param4 = payload.readFloat();
        // The cast in readInt restores the sign, so 0xFFFFFFFF becomes -1.
        x = payload.readInt();
        y = payload.readInt();
        z = payload.readFloat();
        command = payload.readUnsignedShort();
        // The byte fields come last, in the same order pack() writes them.
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
        frame = payload.readUnsignedByte();
        current = payload.readUnsignedByte();
        autocontinue = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_COMMAND_INT -"
            + " target_system:" + target_system
            + " target_component:" + target_component
            + " frame:" + frame
            + " command:" + command
            + " current:" + current
            + " autocontinue:" + autocontinue
            + " param1:" + param1
            + " param2:" + param2
            + " param3:" + param3
            + " param4:" + param4
            + " x:" + x
            + " y:" + y
            + " z:" + z;
    }
}
