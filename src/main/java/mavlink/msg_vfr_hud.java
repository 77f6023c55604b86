/*
 * Holds one VFR_HUD sample and converts it to and from a DronePacket: four floats, then the signed
 * heading and the unsigned throttle, 16 + 2 + 2 = 20 bytes. unpack reads in the same order that
 * pack writes.
 */
package mavlink;

/**
 * MAVLink message VFR_HUD (id 74), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_vfr_hud extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_VFR_HUD = 74;
    public static final int MAVLINK_MSG_LENGTH = 20;
    public static final int CRC_EXTRA = 20;
    private static final long serialVersionUID = MAVLINK_MSG_ID_VFR_HUD;

    public float airspeed;
    public float groundspeed;
    public float alt;
    public float climb;
    public short heading;
    /**
     * This is a uint16 on the wire, kept in an int so that values above 32767 stay positive.
     */
    public int throttle;

    public msg_vfr_hud() {
        messageId = MAVLINK_MSG_ID_VFR_HUD;
    }

    public msg_vfr_hud(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_VFR_HUD;
        // Fills the fields from the packet's payload at once, so the object is complete when the
        // constructor returns.
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_VFR_HUD;
        packet.payload.putFloat(airspeed);
        packet.payload.putFloat(groundspeed);
        packet.payload.putFloat(alt);
        packet.payload.putFloat(climb);
        packet.payload.putShort(heading);
        packet.payload.putUnsignedShort(throttle);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        payload.reset();
        airspeed = payload.readFloat();
        groundspeed = payload.readFloat();
        alt = payload.readFloat();
        climb = payload.readFloat();
        heading = payload.readShort();
        throttle = payload.readUnsignedShort();
    }

    @Override
    public String toString() {
        // Prints heading and throttle before alt and climb, unlike the wire order.
        return "MAVLINK_MSG_ID_VFR_HUD -"
            + " airspeed:" + airspeed
            + " groundspeed:" + groundspeed
            + " heading:" + heading
            + " throttle:" + throttle
            + " alt:" + alt
            + " climb:" + climb;
    }
}
