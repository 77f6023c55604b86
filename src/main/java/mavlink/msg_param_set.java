/*
 * Holds a PARAM_SET message and converts it to and from a 23-byte payload: a float value, two
 * target bytes, the 16-byte param_id and a type byte. pack and unpack use the same order.
 * setParam_Id and getParam_Id convert the name between a String and the zero-padded array that
 * pack sends as is.
 */
package mavlink;

/**
 * MAVLink message PARAM_SET (id 23), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_param_set extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET = 23;
    /**
     * 4 + 1 + 1 + 16 + 1 gives 23.
     */
    public static final int MAVLINK_MSG_LENGTH = 23;
    public static final int CRC_EXTRA = 168;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET;

    public float param_value;
    public short target_system;
    public short target_component;
    /**
     * Its length drives both copy loops; keeping it at 16 keeps param_type at offset 22.
     */
    public byte param_id[] = new byte[16];
    /**
     * Sent after the name as one unsigned byte, 0 to 255.
     */
    public short param_type;

    public msg_param_set() {
        messageId = MAVLINK_MSG_ID_PARAM_SET;
    }

    public msg_param_set(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_PARAM_SET;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        // Fixed sender ids, not the object's systemId and componentId.
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_PARAM_SET;
        // Offsets: param_value 0 to 3, target_system 4, target_component 5, param_id 6 to 21,
        // param_type 22.
        packet.payload.putFloat(param_value);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        for (int i = 0; i < param_id.length; i++) {
            packet.payload.putByte(param_id[i]);
        }
        packet.payload.putUnsignedByte(param_type);
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        // Reads follow pack exactly, including the name bytes before param_type.
        payload.reset();
        param_value = payload.readFloat();
        target_system = payload.readUnsignedByte();
        target_component = payload.readUnsignedByte();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = payload.readByte();
        }
        param_type = payload.readUnsignedByte();
    }

    public void setParam_Id(String value) {
        // Copies at most 16 default-charset bytes and zero-fills the rest; a 20-byte name loses
        // its last 4 bytes, and a null value throws NullPointerException.
        byte[] bytes = value.getBytes();
        for (int i = 0; i < param_id.length; i++) {
            param_id[i] = i < bytes.length ? bytes[i] : 0;
        }
    }

    public String getParam_Id() {
        int len = 0;
        // Scans up to the first zero byte, bounded by 16, so an unterminated full-length name
        // still decodes.
        while (len < param_id.length && param_id[len] != 0) {
            len++;
        }
        return new String(param_id, 0, len);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_SET -"
            + " target_system:" + target_system
            + " target_component:" + target_component
            + " param_id:" + getParam_Id()
            + " param_value:" + param_value
            + " param_type:" + param_type;
    }
}
