/*
 * Holds one MAG_CAL_PROGRESS report and converts it to and from a 27-byte payload. pack writes
 * three floats, five single bytes and then the ten-entry completion_mask. unpack reads them back
 * in the same order, filling the existing array in place. The packet constructor copies the sender
 * ids and then unpacks.
 */
package mavlink;

/**
 * MAVLink message MAG_CAL_PROGRESS (id 191), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_mag_cal_progress extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_MAG_CAL_PROGRESS = 191;
    /**
     * 3 × 4 bytes of floats, 5 single bytes and 10 mask bytes gives 27.
     */
    public static final int MAVLINK_MSG_LENGTH = 27;
    public static final int CRC_EXTRA = 92;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MAG_CAL_PROGRESS;

    public float direction_x;
    public float direction_y;
    public float direction_z;
    public short compass_id;
    public short cal_mask;
    public short cal_status;
    public short attempt;
    public short completion_pct;
    /**
     * Its length drives both loops, so it has to stay at 10 entries for pack to fill exactly
     * MAVLINK_MSG_LENGTH bytes and for unpack to stop at the payload's end.
     */
    public short completion_mask[] = new short[10];

    public msg_mag_cal_progress() {
        messageId = MAVLINK_MSG_ID_MAG_CAL_PROGRESS;
    }

    public msg_mag_cal_progress(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_MAG_CAL_PROGRESS;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed ids on every outgoing packet regardless of this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_MAG_CAL_PROGRESS;
        packet.payload.putFloat(direction_x);
        packet.payload.putFloat(direction_y);
        packet.payload.putFloat(direction_z);
        // The five byte fields land at offsets 12 to 16 and the mask at 17 to 26.
        packet.payload.putUnsignedByte(compass_id);
        packet.payload.putUnsignedByte(cal_mask);
        packet.payload.putUnsignedByte(cal_status);
        packet.payload.putUnsignedByte(attempt);
        packet.payload.putUnsignedByte(completion_pct);
        // Each mask entry is written as one unsigned byte, so only values 0 to 255 fit.
        for (int i = 0; i < completion_mask.length; i++) {
            packet.payload.putUnsignedByte(completion_mask[i]);
        }
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads mirror pack's order and widths; the mask is read last, after the five single
        // bytes.
        payload.reset();
        direction_x = payload.readFloat();
        direction_y = payload.readFloat();
        direction_z = payload.readFloat();
        compass_id = payload.readUnsignedByte();
        cal_mask = payload.readUnsignedByte();
        cal_status = payload.readUnsignedByte();
        attempt = payload.readUnsignedByte();
        completion_pct = payload.readUnsignedByte();
        for (int i = 0; i < completion_mask.length; i++) {
            // Entries are overwritten in the existing array, so any code holding a reference to
            // completion_mask sees the new values.
            completion_mask[i] = payload.readUnsignedByte();
        }
    }

    @Override
    public String toString() {
        // Printing order differs from the wire order and has no effect on it; Arrays.toString
        // renders the mask as a bracketed list.
        return "MAVLINK_MSG_ID_MAG_CAL_PROGRESS -"
            + " compass_id:" + compass_id
            + " cal_mask:" + cal_mask
            + " cal_status:" + cal_status
            + " attempt:" + attempt
            + " completion_pct:" + completion_pct
            + " completion_mask:" + java.util.Arrays.toString(completion_mask)
            + " direction_x:" + direction_x
            + " direction_y:" + direction_y
            + " direction_z:" + direction_z;
    }
}
