/*
 * Holds one LOCAL_POSITION_NED sample, a 32-bit time stamp followed by six floats, and converts it
 * to and from a 28-byte payload. pack and unpack walk the fields in the same order, and the packet
 * constructor copies the sender ids before calling unpack.
 */
package mavlink;

/**
 * MAVLink message LOCAL_POSITION_NED (id 32), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_local_position_ned extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_LOCAL_POSITION_NED = 32;
    /**
     * 4 bytes for time_boot_ms plus 6 × 4 for the floats gives 28.
     */
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int CRC_EXTRA = 185;
    private static final long serialVersionUID = MAVLINK_MSG_ID_LOCAL_POSITION_NED;

    /**
     * Unsigned 32-bit value kept in long so counts above Integer.MAX_VALUE stay positive.
     */
    public long time_boot_ms;
    public float x;
    public float y;
    public float z;
    public float vx;
    public float vy;
    public float vz;

    public msg_local_position_ned() {
        messageId = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
    }

    public msg_local_position_ned(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids; the instance's own systemId and componentId are not consulted.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
        packet.payload.putUnsignedInt(time_boot_ms);
        // Offsets: x at 4, y at 8, z at 12, vx at 16, vy at 20, vz at 24 to 27.
        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        packet.payload.putFloat(vx);
        packet.payload.putFloat(vy);
        packet.payload.putFloat(vz);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // The read order must mirror pack exactly; each float is located only by the count of
        // bytes before it.
        payload.reset();
        time_boot_ms = payload.readUnsignedInt();
        x = payload.readFloat();
        y = payload.readFloat();
        z = payload.readFloat();
        vx = payload.readFloat();
        vy = payload.readFloat();
        vz = payload.readFloat();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_LOCAL_POSITION_NED -"
            + " time_boot_ms:" + time_boot_ms
            + " x:" + x
            + " y:" + y
            + " z:" + z
            + " vx:" + vx
            + " vy:" + vy
            + " vz:" + vz;
    }
}
