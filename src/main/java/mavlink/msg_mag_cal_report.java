/*
 * Holds one MAG_CAL_REPORT result and converts it to and from a 44-byte payload. pack writes ten
 * floats, fitness first, then four unsigned bytes, and unpack reads them back in the same
 * sequence. The packet constructor copies the sender ids before unpacking. toString prints the
 * byte fields first, which is only presentation and does not change the wire layout.
 */
package mavlink;

/**
 * MAVLink message MAG_CAL_REPORT (id 192), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_mag_cal_report extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_MAG_CAL_REPORT = 192;
    /**
     * 10 floats × 4 bytes plus 4 single bytes gives 44.
     */
    public static final int MAVLINK_MSG_LENGTH = 44;
    public static final int CRC_EXTRA = 36;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MAG_CAL_REPORT;

    /**
     * Floats occupy offsets 0 to 39 in declaration order: fitness 0, ofs_x 4, ofs_z 12, diag_x 16,
     * offdiag_x 28, offdiag_z 36.
     */
    public float fitness;
    public float ofs_x;
    public float ofs_y;
    public float ofs_z;
    public float diag_x;
    public float diag_y;
    public float diag_z;
    public float offdiag_x;
    public float offdiag_y;
    public float offdiag_z;
    /**
     * These four travel as unsigned bytes at offsets 40 to 43 and are held in short so 0 to 255
     * stays non-negative.
     */
    public short compass_id;
    public short cal_mask;
    public short cal_status;
    public short autosaved;

    public msg_mag_cal_report() {
        messageId = MAVLINK_MSG_ID_MAG_CAL_REPORT;
    }

    public msg_mag_cal_report(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_MAG_CAL_REPORT;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids, set the same way for every packet this class builds, not taken from
        // this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_MAG_CAL_REPORT;
        // The write order here is the wire contract that unpack and any receiver rely on; moving
        // one float line shifts every later offset by 4.
        packet.payload.putFloat(fitness);
        packet.payload.putFloat(ofs_x);
        packet.payload.putFloat(ofs_y);
        packet.payload.putFloat(ofs_z);
        packet.payload.putFloat(diag_x);
        packet.payload.putFloat(diag_y);
        packet.payload.putFloat(diag_z);
        packet.payload.putFloat(offdiag_x);
        packet.payload.putFloat(offdiag_y);
        packet.payload.putFloat(offdiag_z);
        packet.payload.putUnsignedByte(compass_id);
        packet.payload.putUnsignedByte(cal_mask);
        packet.payload.putUnsignedByte(cal_status);
        packet.payload.putUnsignedByte(autosaved);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads must follow pack line for line, all ten floats before the four bytes.
        payload.reset();
        fitness = payload.readFloat();
        ofs_x = payload.readFloat();
        ofs_y = payload.readFloat();
        ofs_z = payload.readFloat();
        diag_x = payload.readFloat();
        diag_y = payload.readFloat();
        diag_z = payload.readFloat();
        offdiag_x = payload.readFloat();
        offdiag_y = payload.readFloat();
        offdiag_z = payload.readFloat();
        compass_id = payload.readUnsignedByte();
        cal_mask = payload.readUnsignedByte();
        cal_status = payload.readUnsignedByte();
        autosaved = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_MAG_CAL_REPORT -"
            + " compass_id:" + compass_id
            + " cal_mask:" + cal_mask
            + " cal_status:" + cal_status
            + " autosaved:" + autosaved
            + " fitness:" + fitness
            + " ofs_x:" + ofs_x
            + " ofs_y:" + ofs_y
            + " ofs_z:" + ofs_z
            + " diag_x:" + diag_x
            + " diag_y:" + diag_y
            + " diag_z:" + diag_z
            + " offdiag_x:" + offdiag_x
            + " offdiag_y:" + offdiag_y
            + " offdiag_z:" + offdiag_z;
    }
}
