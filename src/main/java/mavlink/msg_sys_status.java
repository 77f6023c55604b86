/*
 * Holds one SYS_STATUS report and converts it to and from a DronePacket. pack writes the thirteen
 * fields in a fixed wire order: three uint32 masks, nine 16-bit fields, then one signed byte, 12 +
 * 18 + 1 = 31 bytes. unpack reads them back in exactly that order, so a change to one method must
 * be mirrored in the other and in MAVLINK_MSG_LENGTH.
 */
package mavlink;

/**
 * MAVLink message SYS_STATUS (id 1), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_sys_status extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_SYS_STATUS = 1;
    public static final int MAVLINK_MSG_LENGTH = 31;
    public static final int CRC_EXTRA = 124;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SYS_STATUS;

    /**
     * The three sensor masks are uint32 on the wire, held in longs so that the top bit stays
     * positive.
     */
    public long onboard_control_sensors_present;
    public long onboard_control_sensors_enabled;
    public long onboard_control_sensors_health;
    /**
     * Unsigned 16-bit wire values are held in ints for the same reason; current_battery alone is
     * signed and fits a short.
     */
    public int load;
    public int voltage_battery;
    public short current_battery;
    public int drop_rate_comm;
    public int errors_comm;
    public int errors_count1;
    public int errors_count2;
    public int errors_count3;
    public int errors_count4;
    /**
     * A signed byte, last on the wire even though toString prints it among the battery fields.
     */
    public byte battery_remaining;

    public msg_sys_status() {
        messageId = MAVLINK_MSG_ID_SYS_STATUS;
    }

    public msg_sys_status(DronePacket packet) {
        // Copies the sender's ids from the packet; messageId comes from the constant, not from the
        // packet.
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_SYS_STATUS;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // pack always stamps the sending ids 255 and 190, ignoring the systemId and componentId
        // this object holds.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_SYS_STATUS;
        packet.payload.putUnsignedInt(onboard_control_sensors_present);
        packet.payload.putUnsignedInt(onboard_control_sensors_enabled);
        packet.payload.putUnsignedInt(onboard_control_sensors_health);
        packet.payload.putUnsignedShort(load);
        packet.payload.putUnsignedShort(voltage_battery);
        packet.payload.putShort(current_battery);
        packet.payload.putUnsignedShort(drop_rate_comm);
        packet.payload.putUnsignedShort(errors_comm);
        packet.payload.putUnsignedShort(errors_count1);
        packet.payload.putUnsignedShort(errors_count2);
        packet.payload.putUnsignedShort(errors_count3);
        packet.payload.putUnsignedShort(errors_count4);
        packet.payload.putByte(battery_remaining);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        payload.reset();
        onboard_control_sensors_present = payload.readUnsignedInt();
        onboard_control_sensors_enabled = payload.readUnsignedInt();
        onboard_control_sensors_health = payload.readUnsignedInt();
        load = payload.readUnsignedShort();
        voltage_battery = payload.readUnsignedShort();
        current_battery = payload.readShort();
        drop_rate_comm = payload.readUnsignedShort();
        errors_comm = payload.readUnsignedShort();
        errors_count1 = payload.readUnsignedShort();
        errors_count2 = payload.readUnsignedShort();
        errors_count3 = payload.readUnsignedShort();
        errors_count4 = payload.readUnsignedShort();
        battery_remaining = payload.readByte();
    }

    @Override
    public String toString() {
        // The printed order differs from the wire order, so this text is no guide to the byte
        // layout.
        return "MAVLINK_MSG_ID_SYS_STATUS -"
            + " onboard_control_sensors_present:" + onboard_control_sensors_present
            + " onboard_control_sensors_enabled:" + onboard_control_sensors_enabled
            + " onboard_control_sensors_health:" + onboard_control_sensors_health
            + " load:" + load
            + " voltage_battery:" + voltage_battery
            + " current_battery:" + current_battery
            + " battery_remaining:" + battery_remaining
            + " drop_rate_comm:" + drop_rate_comm
            + " errors_comm:" + errors_comm
            + " errors_count1:" + errors_count1
            + " errors_count2:" + errors_count2
            + " errors_count3:" + errors_count3
            + " errors_count4:" + errors_count4;
    }
}
