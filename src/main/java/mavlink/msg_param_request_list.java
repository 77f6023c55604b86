/*
 * Holds a PARAM_REQUEST_LIST message, just a target system and component, and converts it to and
 * from a 2-byte payload. pack writes the two bytes in order and unpack reads them back, and the
 * packet constructor copies the sender ids before unpacking.
 */
package mavlink;

/**
 * MAVLink message PARAM_REQUEST_LIST (id 21), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_param_request_list extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_LIST = 21;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int CRC_EXTRA = 159;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;

    /**
     * Each target is one unsigned byte on the wire, 0 to 255, held in short so it never reads as
     * negative.
     */
    public short target_system;
    public short target_component;

    public msg_param_request_list() {
        messageId = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
    }

    public msg_param_request_list(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids regardless of this object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // target_system is byte 0 and target_component byte 1, matching pack.
        payload.reset();
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_REQUEST_LIST -"
            + " target_system:" + target_system
            + " target_component:" + target_component;
    }
}
