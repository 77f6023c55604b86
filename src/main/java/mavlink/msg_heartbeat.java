/*
 * Holds one HEARTBEAT message and converts it to and from a 9-byte payload. pack writes the 32-bit
 * custom_mode first and then five single bytes, and unpack reads them back in that order. The
 * packet constructor copies the sender ids before unpacking.
 */
package mavlink;

/**
 * MAVLink message HEARTBEAT (id 0), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_heartbeat extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_HEARTBEAT = 0;
    /**
     * 4 bytes of custom_mode plus five 1-byte fields gives 9.
     */
    public static final int MAVLINK_MSG_LENGTH = 9;
    public static final int CRC_EXTRA = 50;
    private static final long serialVersionUID = MAVLINK_MSG_ID_HEARTBEAT;

    /**
     * An unsigned 32-bit wire value held in long, so values up to 4294967295 stay positive.
     */
    public long custom_mode;
    /**
     * The five byte fields are unsigned 0 to 255 on the wire, held in short so they never read as
     * negative.
     */
    public short type;
    public short autopilot;
    public short base_mode;
    public short system_status;
    public short mavlink_version;

    public msg_heartbeat() {
        messageId = MAVLINK_MSG_ID_HEARTBEAT;
    }

    public msg_heartbeat(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_HEARTBEAT;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed ids for every outgoing heartbeat, independent of this object's systemId and
        // componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_HEARTBEAT;
        // custom_mode occupies offsets 0 to 3 and precedes type, which sits at offset 4 although
        // toString prints type first.
        packet.payload.putUnsignedInt(custom_mode);
        packet.payload.putUnsignedByte(type);
        packet.payload.putUnsignedByte(autopilot);
        packet.payload.putUnsignedByte(base_mode);
        packet.payload.putUnsignedByte(system_status);
        packet.payload.putUnsignedByte(mavlink_version);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Same order and widths as pack; swapping any two reads would shift every later field.
        payload.reset();
        custom_mode = payload.readUnsignedInt();
        type = payload.readUnsignedByte();
        autopilot = payload.readUnsignedByte();
        base_mode = payload.readUnsignedByte();
        system_status = payload.readUnsignedByte();
        mavlink_version = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_HEARTBEAT -"
            + " type:" + type
            + " autopilot:" + autopilot
            + " base_mode:" + base_mode
            + " custom_mode:" + custom_mode
            + " system_status:" + system_status
            + " mavlink_version:" + mavlink_version;
    }
}
