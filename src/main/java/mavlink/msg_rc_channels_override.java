/*
 * Holds an RC_CHANNELS_OVERRIDE message, eight channel values plus a target system and component,
 * and converts it to and from an 18-byte payload. pack writes the channels first and the two
 * target bytes last, and unpack reads them back in that order. The packet constructor copies the
 * sender ids before unpacking. toString lists the targets first, which is only presentation.
 */
package mavlink;

/**
 * MAVLink message RC_CHANNELS_OVERRIDE (id 70), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_rc_channels_override extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE = 70;
    /**
     * 8 channels × 2 bytes plus 2 target bytes gives 18.
     */
    public static final int MAVLINK_MSG_LENGTH = 18;
    public static final int CRC_EXTRA = 124;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE;

    /**
     * Each channel is an unsigned 16-bit wire value held in int, so 0 to 65535 stays non-negative.
     */
    public int chan1_raw;
    public int chan2_raw;
    public int chan3_raw;
    public int chan4_raw;
    public int chan5_raw;
    public int chan6_raw;
    public int chan7_raw;
    public int chan8_raw;
    /**
     * Target ids are single unsigned bytes held in short, 0 to 255.
     */
    public short target_system;
    public short target_component;

    public msg_rc_channels_override() {
        messageId = MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE;
    }

    public msg_rc_channels_override(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids regardless of this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE;
        // Channel n sits at offset 2 × (n − 1), so chan8_raw ends at 15; target_system is at 16
        // and target_component at 17.
        packet.payload.putUnsignedShort(chan1_raw);
        packet.payload.putUnsignedShort(chan2_raw);
        packet.payload.putUnsignedShort(chan3_raw);
        packet.payload.putUnsignedShort(chan4_raw);
        packet.payload.putUnsignedShort(chan5_raw);
        packet.payload.putUnsignedShort(chan6_raw);
        packet.payload.putUnsignedShort(chan7_raw);
        packet.payload.putUnsignedShort(chan8_raw);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads mirror pack's order; a channel read out of place would shift both target bytes.
        payload.reset();
        chan1_raw = payload.readUnsignedShort();
        chan2_raw = payload.readUnsignedShort();
        chan3_raw = payload.readUnsignedShort();
        chan4_raw = payload.readUnsignedShort();
        chan5_raw = payload.readUnsignedShort();
        chan6_raw = payload.readUnsignedShort();
        chan7_raw = payload.readUnsignedShort();
        chan8_raw = payload.readUnsignedShort();
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_RC_CHANNELS_OVERRIDE -"
            + " target_system:" + target_system
            + " target_component:" + target_component
            + " chan1_raw:" + chan1_raw
            + " chan2_raw:" + chan2_raw
            + " chan3_raw:" + chan3_raw
            + " chan4_raw:" + chan4_raw
            + " chan5_raw:" + chan5_raw
            + " chan6_raw:" + chan6_raw
            + " chan7_raw:" + chan7_raw
            + " chan8_raw:" + chan8_raw;
    }
}
