/*
 * Holds one GPS_RAW_INT reading as public fields and converts it to and from a 30-byte DronePacket
 * payload. pack writes the fields in wire order, and unpack reads them back in the same order. The
 * packet constructor copies the sender ids and then calls unpack. toString only formats the fields
 * and has no effect on the wire layout.
 */
package mavlink;

/**
 * MAVLink message GPS_RAW_INT (id 24), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_gps_raw_int extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_GPS_RAW_INT = 24;
    /**
     * Sum of the written widths: 8 for time_usec, 3 × 4 for lat, lon and alt, 4 × 2 for eph, epv,
     * vel and cog, and 2 × 1 for the last two bytes, giving 30.
     */
    public static final int MAVLINK_MSG_LENGTH = 30;
    public static final int CRC_EXTRA = 24;
    private static final long serialVersionUID = MAVLINK_MSG_ID_GPS_RAW_INT;

    public long time_usec;
    public int lat;
    public int lon;
    public int alt;
    /**
     * eph, epv, vel and cog travel as unsigned 16-bit values and are held in int so the full 0 to
     * 65535 range stays non-negative.
     */
    public int eph;
    public int epv;
    public int vel;
    public int cog;
    public short fix_type;
    public short satellites_visible;

    public msg_gps_raw_int() {
        messageId = MAVLINK_MSG_ID_GPS_RAW_INT;
    }

    public msg_gps_raw_int(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_GPS_RAW_INT;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // These fixed ids are stamped on every outgoing packet; the object's own systemId and
        // componentId are not used here.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_GPS_RAW_INT;
        // Byte offsets follow from this order: time_usec 0 to 7, lat 8, lon 12, alt 16, eph 20,
        // epv 22, vel 24, cog 26, fix_type 28, satellites_visible 29.
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putInt(lat);
        packet.payload.putInt(lon);
        packet.payload.putInt(alt);
        packet.payload.putUnsignedShort(eph);
        packet.payload.putUnsignedShort(epv);
        packet.payload.putUnsignedShort(vel);
        packet.payload.putUnsignedShort(cog);
        packet.payload.putUnsignedByte(fix_type);
        packet.payload.putUnsignedByte(satellites_visible);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // The reads below must match pack's writes in order and width, because a field's position
        // is only the sum of the widths before it.
        payload.reset();
        time_usec = payload.readUnsignedLong();
        lat = payload.readInt();
        lon = payload.readInt();
        alt = payload.readInt();
        eph = payload.readUnsignedShort();
        epv = payload.readUnsignedShort();
        vel = payload.readUnsignedShort();
        cog = payload.readUnsignedShort();
        fix_type = payload.readUnsignedByte();
        satellites_visible = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        // The order here differs from the wire order; fix_type is printed second although it sits
        // near the end of the payload.
        return "MAVLINK_MSG_ID_GPS_RAW_INT -"
            + " time_usec:" + time_usec
            + " fix_type:" + fix_type
            + " lat:" + lat
            + " lon:" + lon
            + " alt:" + alt
            + " eph:" + eph
            + " epv:" + epv
            + " vel:" + vel
            + " cog:" + cog
            + " satellites_visible:" + satellites_visible;
    }
}
