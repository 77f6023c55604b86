/*
 * Holds one SCALED_PRESSURE reading and converts it to and from a DronePacket. pack writes the
 * four fields in wire order into a 14-byte payload, and unpack, which the packet constructor
 * calls, reads them back in that same order. The order in pack and unpack must match each other
 * and MAVLINK_MSG_LENGTH: 4 + 4 + 4 + 2 = 14 bytes.
 */
package mavlink;

/**
 * MAVLink message SCALED_PRESSURE (id 29), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_scaled_pressure extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_SCALED_PRESSURE = 29;
    public static final int MAVLINK_MSG_LENGTH = 14;
    public static final int CRC_EXTRA = 115;
    /**
     * The message id doubles as the serialization version id.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_SCALED_PRESSURE;

    /**
     * This is a uint32 on the wire, kept in a long because Java's int cannot hold values above
     * 2147483647.
     */
    public long time_boot_ms;
    public float press_abs;
    public float press_diff;
    public short temperature;

    public msg_scaled_pressure() {
        messageId = MAVLINK_MSG_ID_SCALED_PRESSURE;
    }

    public msg_scaled_pressure(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_SCALED_PRESSURE;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_SCALED_PRESSURE;
        packet.payload.putUnsignedInt(time_boot_ms);
        packet.payload.putFloat(press_abs);
        packet.payload.putFloat(press_diff);
        packet.payload.putShort(temperature);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        payload.reset();
        time_boot_ms = payload.readUnsignedInt();
        press_abs = payload.readFloat();
        press_diff = payload.readFloat();
        temperature = payload.readShort();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SCALED_PRESSURE -"
            + " time_boot_ms:" + time_boot_ms
            + " press_abs:" + press_abs
            + " press_diff:" + press_diff
            + " temperature:" + temperature;
    }
}
