/*
 * Holds a PARAM_REQUEST_READ message and converts it to and from a 20-byte payload. Helper methods
 * move the 16-byte param_id between a String and the zero-padded byte array. pack and unpack walk
 * the fields in the same order, and toString goes through getParam_Id to show the name as text.
 */
package mavlink;

/**
 * MAVLink message PARAM_REQUEST_READ (id 20), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_param_request_read extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_READ = 20;
    /**
     * 2 bytes for param_index, 2 single bytes and 16 name bytes gives 20.
     */
    public static final int MAVLINK_MSG_LENGTH = 20;
    public static final int CRC_EXTRA = 214;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_REQUEST_READ;

    /**
     * Written and read as a signed 16-bit value, so it covers -32768 to 32767.
     */
    public short param_index;
    public short target_system;
    public short target_component;
    /**
     * Fixed 16-byte field; its length drives the pack and unpack loops and must stay 16 to match
     * MAVLINK_MSG_LENGTH.
     */
    public byte param_id[] = new byte[16];

    public msg_param_request_read() {
        messageId = MAVLINK_MSG_ID_PARAM_REQUEST_READ;
    }

    public msg_param_request_read(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_PARAM_REQUEST_READ;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        // Fixed sender ids, not the object's systemId and componentId.
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_PARAM_REQUEST_READ;
        // param_index at offsets 0 to 1, targets at 2 and 3, param_id at 4 to 19.
        packet.payload.putShort(param_index);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        for (int i = 0; i < param_id.length; i++) {
            packet.payload.putByte(param_id[i]);
        }
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads follow pack exactly, with the 16 name bytes last.
        payload.reset();
        param_index = payload.readShort();
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = payload.readByte();
        }
    }

    public void setParam_Id(String value) {
        // Encodes with the platform default charset, and a null value throws NullPointerException
        // here. Bytes beyond 16 are dropped and shorter names are zero-padded, so "RATE" fills 4
        // bytes and leaves 12 zeros.
        byte[] bytes = value.getBytes();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = i < bytes.length ? bytes[i] : 0;
        }
    }

    public String getParam_Id() {
        int len = 0;
        // Stops at the first zero byte or at 16, so a name that fills all 16 bytes with no
        // terminator is still read in full.
        while (len < param_id.length && param_id[len] != 0) {
            len++;
        }
        return new String(param_id, 0, len);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_REQUEST_READ -"
            + " target_system:" + target_system
            + " target_component:" + target_component
            + " param_id:" + getParam_Id()
            + " param_index:" + param_index;
    }
}
