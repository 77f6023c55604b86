/*
 * Carries one STATUSTEXT: a severity byte followed by a fixed 50-byte text field, 1 + 50 = 51
 * bytes. setText and getText convert between a Java string and the zero-padded byte array, which
 * pack writes out and unpack refills in place.
 */
package mavlink;

/**
 * MAVLink message STATUSTEXT (id 253), wire order and CRC_EXTRA as the MAVLink definition gives them.
 */
public class msg_statustext extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_STATUSTEXT = 253;
    public static final int MAVLINK_MSG_LENGTH = 51;
    public static final int CRC_EXTRA = 83;
    private static final long serialVersionUID = MAVLINK_MSG_ID_STATUSTEXT;

    /**
     * This is a uint8 on the wire, held in a short so that values 128 to 255 stay positive.
     */
    public short severity;
    public byte text[] = new byte[50];

    public msg_statustext() {
        messageId = MAVLINK_MSG_ID_STATUSTEXT;
    }

    public msg_statustext(DronePacket packet) {
        systemId = packet.systemId;
        componentId = packet.componentId;
        messageId = MAVLINK_MSG_ID_STATUSTEXT;
        unpack(packet.payload);
    }

    @Override
    public DronePacket pack() {
        DronePacket packet = new DronePacket(MAVLINK_MSG_LENGTH);
        packet.systemId = 255;
        packet.componentId = 190;
        packet.messageId = MAVLINK_MSG_ID_STATUSTEXT;
        packet.payload.putUnsignedByte(severity);
        for (int i = 0; i < text.length; i++) {
            packet.payload.putByte(text[i]);
        }
        return packet;
    }

    @Override
    public void unpack(Payload payload) {
        payload.reset();
        severity = payload.readUnsignedByte();
        for (int i = 0; i < text.length; i++) {
            text[i] = payload.readByte();
        }
    }

    public void setText(String value) {
        // Uses the platform default charset. Bytes past 50 are dropped, and a shorter string is
        // padded with zeros, so "OK" leaves text[2..49] at 0.
        byte[] bytes = value.getBytes();
        for (int i = 0; i < text.length; i++) {
            text[i] = i < bytes.length ? bytes[i] : 0;
        }
    }

    public String getText() {
        int len = 0;
        // Stops at the first zero byte, or at 50 when the array has none.
        while (len < text.length && text[len] != 0) {
            len++;
        }
        return new String(text, 0, len);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_STATUSTEXT -"
            + " severity:" + severity
            + " text:" + getText();
    }
}
