/*
 * Converts an ATTITUDE message between its fields and a DronePacket; pack() and unpack() must list
 * the fields in the same order, which is the wire order.
 */
package mavlink;

/**
 * MAVLink message ATTITUDE (id 30), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_attitude extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ATTITUDE = 30;
    /**
     * One uint32 and six floats: 4 + 6 × 4 = 28 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int CRC_EXTRA = 39;
    /**
     * Reuses the message id as the serialization version.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_ATTITUDE;

    public long time_boot_ms;
    public float roll;
    public float pitch;
    public float yaw;
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;

    public msg_attitude() {
        messageId = MAVLINK_MSG_ID_ATTITUDE;
    }

    public msg_attitude(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_ATTITUDE;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        // The one-argument constructor makes a v1 packet.
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Every packed message carries sender system 255 and component 190, whatever systemId and
        // componentId hold.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_ATTITUDE;
        packet.payload.putUnsignedInt(time_boot_ms);
        packet.payload.putFloat(roll);
        packet.payload.putFloat(pitch);
        packet.payload.putFloat(yaw);
        packet.payload.putFloat(rollspeed);
        packet.payload.putFloat(pitchspeed);
        packet.payload.putFloat(yawspeed);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Rewinds the read cursor so reading starts at byte 0 even if this payload was read
        // before.
        payload.reset();
        // Kept in a long so values above 2^31 stay positive.
        time_boot_ms = payload.readUnsignedInt();
        roll = payload.readFloat();
        pitch = payload.readFloat();
        yaw = payload.readFloat();
        rollspeed = payload.readFloat();
        pitchspeed = payload.readFloat();
        yawspeed = payload.readFloat();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ATTITUDE -"
            + " time_boot_ms:" + time_boot_ms
            + " roll:" + roll
            + " pitch:" + pitch
            + " yaw:" + yaw
            + " rollspeed:" + rollspeed
            + " pitchspeed:" + pitchspeed
            + " yawspeed:" + yawspeed;
    }
}
