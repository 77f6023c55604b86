/*
 * Holds one RAW_IMU sample, a 64-bit time stamp and nine signed 16-bit readings, and converts it
 * to and from a 26-byte payload. pack writes the time first and then the accelerometer, gyro and
 * magnetometer triples. unpack reads them back in the same order, and the packet constructor
 * copies the sender ids before unpacking.
 */
package mavlink;

/**
 * MAVLink message RAW_IMU (id 27), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_raw_imu extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_RAW_IMU = 27;
    /**
     * 8 bytes of time_usec plus 9 × 2 gives 26.
     */
    public static final int MAVLINK_MSG_LENGTH = 26;
    public static final int CRC_EXTRA = 144;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RAW_IMU;

    public long time_usec;
    /**
     * Each reading is a signed 16-bit value, -32768 to 32767, written with putShort and read with
     * readShort so the sign survives the round trip.
     */
    public short xacc;
    public short yacc;
    public short zacc;
    public short xgyro;
    public short ygyro;
    public short zgyro;
    public short xmag;
    public short ymag;
    public short zmag;

    public msg_raw_imu() {
        messageId = MAVLINK_MSG_ID_RAW_IMU;
    }

    public msg_raw_imu(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_RAW_IMU;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids regardless of this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_RAW_IMU;
        packet.payload.putUnsignedLong(time_usec);
        // Offsets: xacc 8, yacc 10, zacc 12, xgyro 14, ygyro 16, zgyro 18, xmag 20, ymag 22, zmag
        // 24 to 25.
        packet.payload.putShort(xacc);
        packet.payload.putShort(yacc);
        packet.payload.putShort(zacc);
        packet.payload.putShort(xgyro);
        packet.payload.putShort(ygyro);
        packet.payload.putShort(zgyro);
        packet.payload.putShort(xmag);
        packet.payload.putShort(ymag);
        packet.payload.putShort(zmag);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads must follow pack's sequence; the nine shorts are distinguished only by position.
        payload.reset();
        time_usec = payload.readUnsignedLong();
        xacc = payload.readShort();
        yacc = payload.readShort();
        zacc = payload.readShort();
        xgyro = payload.readShort();
        ygyro = payload.readShort();
        zgyro = payload.readShort();
        xmag = payload.readShort();
        ymag = payload.readShort();
        zmag = payload.readShort();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_RAW_IMU -"
            + " time_usec:" + time_usec
            + " xacc:" + xacc
            + " yacc:" + yacc
            + " zacc:" + zacc
            + " xgyro:" + xgyro
            + " ygyro:" + ygyro
            + " zgyro:" + zgyro
            + " xmag:" + xmag
            + " ymag:" + ymag
            + " zmag:" + zmag;
    }
}
