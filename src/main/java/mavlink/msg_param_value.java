/*
 * Holds a PARAM_VALUE message and converts it to and from a 25-byte payload: value, count, index,
 * the 16-byte param_id and the type. pack and unpack share one field order, and the name helpers
 * convert between a String and the zero-padded byte array.
 */
package mavlink;

/**
 * MAVLink message PARAM_VALUE (id 22), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_param_value extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    /**
     * 4 for the float, 2 × 2 for count and index, 16 name bytes and 1 type byte gives 25.
     */
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int CRC_EXTRA = 220;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE;

    public float param_value;
    /**
     * param_count and param_index are unsigned 16-bit on the wire, held in int so 0 to 65535 stays
     * non-negative, unlike the signed param_index of the read request.
     */
    public int param_count;
    public int param_index;
    public byte param_id[] = new byte[16];
    public short param_type;

    public msg_param_value() {
        messageId = MAVLINK_MSG_ID_PARAM_VALUE;
    }

    public msg_param_value(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_PARAM_VALUE;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed ids on every outgoing packet, regardless of this object's systemId and
        // componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_PARAM_VALUE;
        // Offsets: param_value 0 to 3, param_count 4, param_index 6, param_id 8 to 23, param_type
        // 24.
        packet.payload.putFloat(param_value);
        packet.payload.putUnsignedShort(param_count);
        packet.payload.putUnsignedShort(param_index);
        for (int i = 0; i < param_id.length; i++) {
            packet.payload.putByte(param_id[i]);
        }
        packet.payload.putUnsignedByte(param_type);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads mirror pack; the loop fills the existing param_id array in place.
        payload.reset();
        param_value = payload.readFloat();
        param_count = payload.readUnsignedShort();
        param_index = payload.readUnsignedShort();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = payload.readByte();
        }
        param_type = payload.readUnsignedByte();
    }

    public void setParam_Id(String value) {
        // Truncates to 16 default-charset bytes and zero-pads shorter names; a null value throws
        // NullPointerException.
        byte[] bytes = value.getBytes();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = i < bytes.length ? bytes[i] : 0;
        }
    }

    public String getParam_Id() {
        int len = 0;
        // Length ends at the first zero byte or 16, whichever comes first, so "RATE" followed by
        // zeros decodes as a 4-character string.
        while (len < param_id.length && param_id[len] != 0) {
            len++;
        }
        return new String(param_id, 0, len);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_VALUE -"
            + " param_id:" + getParam_Id()
            + " param_value:" + param_value
            + " param_type:" + param_type
            + " param_count:" + param_count
            + " param_index:" + param_index;
    }
}
