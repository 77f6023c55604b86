/*
 * Keeps one frame in progress across calls, so one parser instance serves one byte stream and its
 * bytes must arrive in order. Each state names the last field read; the switch stores the byte and
 * moves to the state for the next field. After any rejected frame it falls back to IDLE to hunt
 * for a new start byte.
 */
package mavlink;

/**
 * Byte-at-a-time MAVLink parser for v1 (0xFE) and v2 (0xFD) frames. mavlink_parse_char returns the
 * packet when its last byte arrives and the checksum (with the message's CRC_EXTRA) holds; frames
 * with a bad checksum or an unknown message id are dropped and counted in stats.
 */
public class PacketParser {

    enum MAV_states {
        MAVLINK_PARSE_STATE_UNINIT, MAVLINK_PARSE_STATE_IDLE, MAVLINK_PARSE_STATE_GOT_STX,
        MAVLINK_PARSE_STATE_GOT_LENGTH, MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS,
        MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS, MAVLINK_PARSE_STATE_GOT_SEQ,
        MAVLINK_PARSE_STATE_GOT_SYSID, MAVLINK_PARSE_STATE_GOT_COMPID,
        MAVLINK_PARSE_STATE_GOT_MSGID1, MAVLINK_PARSE_STATE_GOT_MSGID2,
        MAVLINK_PARSE_STATE_GOT_MSGID3, MAVLINK_PARSE_STATE_GOT_PAYLOAD,
        MAVLINK_PARSE_STATE_GOT_CRC1, MAVLINK_PARSE_STATE_GOT_SIGNATURE
    }

    public MAV_states state = MAV_states.MAVLINK_PARSE_STATE_UNINIT;
    public MavlinkStats stats = new MavlinkStats();
    /**
     * The frame being filled; a new one is made at each length byte and handed to the caller when
     * complete.
     */
    private DronePacket m;
    private boolean isMavlink2;
    private int signatureLeft;

    public DronePacket mavlink_parse_char(int c) {
        // Callers may pass a signed Java byte; masking turns -2 into 0xFE.
        c &= 0xFF;
        switch (state) {
            case MAVLINK_PARSE_STATE_UNINIT:
            case MAVLINK_PARSE_STATE_IDLE:
                // Any other byte is dropped while idle, which is how the parser resynchronises
                // after noise.
                if (c == DronePacket.MAVLINK_STX_MAVLINK1 || c == DronePacket.MAVLINK_STX_MAVLINK2) {
                    isMavlink2 = c == DronePacket.MAVLINK_STX_MAVLINK2;
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_STX;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_STX:
                // The byte after the start marker is the payload length, fixed for this frame from
                // here on.
                m = new DronePacket(c, isMavlink2);
                // A v1 frame has no flag bytes, so it jumps to the state that reads seq next.
                state = isMavlink2 ? MAV_states.MAVLINK_PARSE_STATE_GOT_LENGTH : MAV_states.MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS;
                break;
            case MAVLINK_PARSE_STATE_GOT_LENGTH:
                m.incompatFlags = c;
                if ((c & ~DronePacket.MAVLINK_IFLAG_SIGNED) != 0) {
                    // an incompatibility flag this parser does not know: the frame can't be read
                    state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                    break;
                }
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS;
                break;
            case MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS:
                m.compatFlags = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS;
                break;
            case MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS:
                m.seq = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_SEQ;
                break;
            case MAVLINK_PARSE_STATE_GOT_SEQ:
                m.systemId = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_SYSID;
                break;
            case MAVLINK_PARSE_STATE_GOT_SYSID:
                m.componentId = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_COMPID;
                break;
            case MAVLINK_PARSE_STATE_GOT_COMPID:
                m.messageId = c;
                if (isMavlink2) {
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_MSGID1;
                } else {
                    // With an empty payload the next byte is already the first checksum byte.
                    state = m.len == 0 ? MAV_states.MAVLINK_PARSE_STATE_GOT_PAYLOAD : MAV_states.MAVLINK_PARSE_STATE_GOT_MSGID3;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_MSGID1:
                // v2 ids are 24 bits, sent low byte first.
                m.messageId |= c << 8;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_MSGID2;
                break;
            case MAVLINK_PARSE_STATE_GOT_MSGID2:
                m.messageId |= c << 16;
                state = m.len == 0 ? MAV_states.MAVLINK_PARSE_STATE_GOT_PAYLOAD : MAV_states.MAVLINK_PARSE_STATE_GOT_MSGID3;
                break;
            case MAVLINK_PARSE_STATE_GOT_MSGID3:
                // At most 255 bytes arrive here since len came from one byte, so the 255-byte
                // buffer cannot overflow.
                m.payload.add((byte) c);
                if (m.payloadIsFilled()) {
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_PAYLOAD;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_PAYLOAD:
                // The checksum runs over len, the bytes actually received, so a trimmed v2 payload
                // is checked as it was sent. An unknown id also lands here and is counted as a
                // checksum error.
                if (!m.generateCRC(m.len) || c != m.crc.getLSB()) {
                    state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                    stats.crcError();
                } else {
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_CRC1;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_CRC1:
                // The second checksum byte is the high byte.
                if (c != m.crc.getMSB()) {
                    state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                    stats.crcError();
                    break;
                }
                if ((m.incompatFlags & DronePacket.MAVLINK_IFLAG_SIGNED) != 0) {
                    // the signature is not checked: skip its 13 bytes
                    signatureLeft = DronePacket.MAVLINK_SIGNATURE_BLOCK_LEN;
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_SIGNATURE;
                    break;
                }
                state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                // Only frames that pass both checksum bytes reach the stats.
                stats.newPacket(m);
                return m;
            case MAVLINK_PARSE_STATE_GOT_SIGNATURE:
                // Counts down the 13 bytes: after the 13th, signatureLeft is 0 and the frame is
                // returned.
                if (--signatureLeft > 0) {
                    break;
                }
                state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                stats.newPacket(m);
                return m;
        }
        // Null for every byte that does not complete a frame.
        return null;
    }
}
