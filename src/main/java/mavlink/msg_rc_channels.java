/*
 * Holds one RC_CHANNELS report, a 32-bit time stamp, eighteen channel values, a channel count and
 * a signal byte, and converts it to and from a 42-byte payload. pack writes the fields in that
 * order and unpack reads them back the same way, so the two method bodies must change together.
 * The packet constructor copies the sender ids and then unpacks. toString prints chancount right
 * after the time stamp, which does not match the wire order and does not need to.
 */
package mavlink;

/**
 * MAVLink message RC_CHANNELS (id 65), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_rc_channels extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_RC_CHANNELS = 65;
    /**
     * 4 bytes for time_boot_ms, 18 × 2 for the channels and 2 single bytes gives 42.
     */
    public static final int MAVLINK_MSG_LENGTH = 42;
    public static final int CRC_EXTRA = 118;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RC_CHANNELS;

    /**
     * Unsigned 32-bit wire value held in long so large values stay positive.
     */
    public long time_boot_ms;
    /**
     * Each channel is an unsigned 16-bit value held in int, so the range 0 to 65535 stays
     * non-negative.
     */
    public int chan1_raw;
    public int chan2_raw;
    public int chan3_raw;
    public int chan4_raw;
    public int chan5_raw;
    public int chan6_raw;
    public int chan7_raw;
    public int chan8_raw;
    public int chan9_raw;
    public int chan10_raw;
    public int chan11_raw;
    public int chan12_raw;
    public int chan13_raw;
    public int chan14_raw;
    public int chan15_raw;
    public int chan16_raw;
    public int chan17_raw;
    public int chan18_raw;
    /**
     * chancount and rssi are single unsigned bytes, 0 to 255, sent after all eighteen channels.
     */
    public short chancount;
    public short rssi;

    public msg_rc_channels() {
        messageId = MAVLINK_MSG_ID_RC_CHANNELS;
    }

    public msg_rc_channels(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_RC_CHANNELS;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids on every outgoing packet, not this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_RC_CHANNELS;
        packet.payload.putUnsignedInt(time_boot_ms);
        // Channel n starts at offset 4 + 2 × (n − 1), so chan1_raw is at 4 and chan18_raw at 38 to
        // 39.
        packet.payload.putUnsignedShort(chan1_raw);
        packet.payload.putUnsignedShort(chan2_raw);
        packet.payload.putUnsignedShort(chan3_raw);
        packet.payload.putUnsignedShort(chan4_raw);
        packet.payload.putUnsignedShort(chan5_raw);
        packet.payload.putUnsignedShort(chan6_raw);
        packet.payload.putUnsignedShort(chan7_raw);
        packet.payload.putUnsignedShort(chan8_raw);
        packet.payload.putUnsignedShort(chan9_raw);
        packet.payload.putUnsignedShort(chan10_raw);
        packet.payload.putUnsignedShort(chan11_raw);
        packet.payload.putUnsignedShort(chan12_raw);
        packet.payload.putUnsignedShort(chan13_raw);
        packet.payload.putUnsignedShort(chan14_raw);
        packet.payload.putUnsignedShort(chan15_raw);
        packet.payload.putUnsignedShort(chan16_raw);
        packet.payload.putUnsignedShort(chan17_raw);
        packet.payload.putUnsignedShort(chan18_raw);
        // chancount lands at offset 40 and rssi at 41, the last byte of the payload.
        packet.payload.putUnsignedByte(chancount);
        packet.payload.putUnsignedByte(rssi);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Every read must mirror the matching write in pack; dropping one channel line would shift
        // chancount and rssi and misread them.
        payload.reset();
        time_boot_ms = payload.readUnsignedInt();
        chan1_raw = payload.readUnsignedShort();
        chan2_raw = payload.readUnsignedShort();
        chan3_raw = payload.readUnsignedShort();
        chan4_raw = payload.readUnsignedShort();
        chan5_raw = payload.readUnsignedShort();
        chan6_raw = payload.readUnsignedShort();
        chan7_raw = payload.readUnsignedShort();
        chan8_raw = payload.readUnsignedShort();
        chan9_raw = payload.readUnsignedShort();
        chan10_raw = payload.readUnsignedShort();
        chan11_raw = payload.readUnsignedShort();
        chan12_raw = payload.readUnsignedShort();
        chan13_raw = payload.readUnsignedShort();
        chan14_raw = payload.readUnsignedShort();
        chan15_raw = payload.readUnsignedShort();
        chan16_raw = payload.readUnsignedShort();
        chan17_raw = payload.readUnsignedShort();
        chan18_raw = payload.readUnsignedShort();
        chancount = payload.readUnsignedByte();
        rssi = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        // All eighteen channels are printed even when chancount is lower; no field is filtered by
        // it.
        return "MAVLINK_MSG_ID_RC_CHANNELS -"
            + " time_boot_ms:" + time_boot_ms
            + " chancount:" + chancount
            + " chan1_raw:" + chan1_raw
            + " chan2_raw:" + chan2_raw
            + " chan3_raw:" + chan3_raw
            + " chan4_raw:" + chan4_raw
            + " chan5_raw:" + chan5_raw
            + " chan6_raw:" + chan6_raw
            + " chan7_raw:" + chan7_raw
            + " chan8_raw:" + chan8_raw
            + " chan9_raw:" + chan9_raw
            + " chan10_raw:" + chan10_raw
            + " chan11_raw:" + chan11_raw
            + " chan12_raw:" + chan12_raw
            + " chan13_raw:" + chan13_raw
            + " chan14_raw:" + chan14_raw
            + " chan15_raw:" + chan15_raw
            + " chan16_raw:" + chan16_raw
            + " chan17_raw:" + chan17_raw
            + " chan18_raw:" + chan18_raw
            + " rssi:" + rssi;
    }
}
