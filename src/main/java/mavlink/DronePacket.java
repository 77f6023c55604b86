/*
 * Carries one MAVLink frame in both directions. Outgoing, a message's pack() fills ids and
 * payload, and encodePacket() stamps the shared sequence number, sums the checksum with
 * generateCRC and lays out the bytes. Incoming, the parser fills the fields byte by byte and
 * checks them with generateCRC, and unpack() builds the message class for the id.
 */
package mavlink;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import app.mavlink.ActuatorControlTargetMessage;

/**
 * One MAVLink frame: header fields, payload and checksum. encodePacket() writes a v1 (0xFE) or v2
 * (0xFD) frame; unpack() turns a received frame into its message class.
 */
public class DronePacket implements Serializable {
    private static final long serialVersionUID = 2095947771227815314L;

    public static final int MAVLINK_STX_MAVLINK1 = 0xFE;
    public static final int MAVLINK_STX_MAVLINK2 = 0xFD;
    public static final int MAVLINK1_HEADER_LEN = 6;
    public static final int MAVLINK2_HEADER_LEN = 10;
    public static final int MAVLINK_IFLAG_SIGNED = 0x01;
    public static final int MAVLINK_SIGNATURE_BLOCK_LEN = 13;

    /**
     * Static, so one counter is shared by every packet encoded in the process; only its low byte
     * goes on the wire.
     */
    private static final AtomicInteger sequence = new AtomicInteger();

    /**
     * Declared payload length: it comes from the length byte when parsed, and from the full
     * message length when packed.
     */
    public int len;
    public int incompatFlags;
    public int compatFlags;
    public int seq;
    public int systemId;
    public int componentId;
    public int messageId;
    public Payload payload;
    public CRC crc;
    public boolean isMavlink2;

    public DronePacket(int payloadLength) {
        this(payloadLength, false);
    }

    public DronePacket(int payloadLength, boolean isMavlink2) {
        len = payloadLength;
        this.isMavlink2 = isMavlink2;
        payload = new Payload();
    }

    /**
     * True once as many bytes as the header declared have been added; the parser checks it after
     * each payload byte.
     */
    public boolean payloadIsFilled() {
        return payload.size() >= len;
    }

    /**
     * Checksum over the header after the start byte, the payload and the message's CRC_EXTRA.
     * Returns false for a message id whose CRC_EXTRA is unknown.
     */
    public boolean generateCRC(int payloadSize) {
        // Looked up first so an unknown id fails before any checksum work; the parser then counts
        // the frame as a checksum error.
        int extra = crcExtra(messageId);
        if (extra < 0) {
            return false;
        }
        crc = new CRC();
        // The length byte is summed first and the start byte never is. For v2 this is the trimmed
        // size sent on the wire, which may be less than len.
        crc.update_checksum(payloadSize);
        if (isMavlink2) {
            crc.update_checksum(incompatFlags);
            crc.update_checksum(compatFlags);
        }
        crc.update_checksum(seq);
        crc.update_checksum(systemId);
        crc.update_checksum(componentId);
        // Message id bytes are summed low byte first, matching their order on the wire; v1 carries
        // only the low byte.
        crc.update_checksum(messageId & 0xFF);
        if (isMavlink2) {
            crc.update_checksum((messageId >> 8) & 0xFF);
            crc.update_checksum((messageId >> 16) & 0xFF);
        }
        for (int i = 0; i < payloadSize; i++) {
            crc.update_checksum(payload.data[i]);
        }
        crc.update_checksum(extra);
        return true;
    }

    /**
     * The frame to send, with the next sequence number. A v2 frame drops the payload's trailing
     * zero bytes (at least one byte stays).
     */
    public byte[] encodePacket() {
        int payloadSize = payload.size();
        if (isMavlink2) {
            // Example: a 28-byte payload whose last 5 bytes are zero is sent as 23 bytes; the
            // receiver's Payload reads the missing bytes as zeros.
            while (payloadSize > 1 && payload.data[payloadSize - 1] == 0) {
                payloadSize--;
            }
        }
        // Masking wraps the counter: the 256th packet gets 255, and the 257th gets 0.
        seq = sequence.getAndIncrement() & 0xFF;
        // No incompatibility flags are set, so the frame goes out unsigned, and in v2 the checksum
        // covers a zero flags byte.
        incompatFlags = 0;
        generateCRC(payloadSize);
        int header = isMavlink2 ? MAVLINK2_HEADER_LEN : MAVLINK1_HEADER_LEN;
        // The buffer holds the header, the payload and two checksum bytes; for ATTITUDE sent as v1
        // that is 6 + 28 + 2 = 36 bytes.
        byte[] buffer = new byte[header + payloadSize + 2];
        int i = 0;
        buffer[i++] = (byte) (isMavlink2 ? MAVLINK_STX_MAVLINK2 : MAVLINK_STX_MAVLINK1);
        buffer[i++] = (byte) payloadSize;
        if (isMavlink2) {
            buffer[i++] = (byte) incompatFlags;
            buffer[i++] = (byte) compatFlags;
        }
        buffer[i++] = (byte) seq;
        buffer[i++] = (byte) systemId;
        buffer[i++] = (byte) componentId;
        // The byte casts keep only the low 8 bits, so a v2 id is split over three bytes here and
        // below.
        buffer[i++] = (byte) messageId;
        if (isMavlink2) {
            buffer[i++] = (byte) (messageId >> 8);
            buffer[i++] = (byte) (messageId >> 16);
        }
        System.arraycopy(payload.data, 0, buffer, i, payloadSize);
        i += payloadSize;
        buffer[i++] = (byte) crc.getLSB();
        buffer[i] = (byte) crc.getMSB();
        return buffer;
    }

    /**
     * The message this frame carries, or null for an id without a message class.
     */
    public MavlinkMessage unpack() {
        // Each message constructor reads its fields from this packet's payload; an id also needs a
        // case in crcExtra, or the parser drops its frames as checksum errors.
        switch (messageId) {
            case 0:
                return new msg_heartbeat(this);
            case 1:
                return new msg_sys_status(this);
            case 20:
                return new msg_param_request_read(this);
            case 21:
                return new msg_param_request_list(this);
            case 22:
                return new msg_param_value(this);
            case 23:
                return new msg_param_set(this);
            case 24:
                return new msg_gps_raw_int(this);
            case 27:
                return new msg_raw_imu(this);
            case 29:
                return new msg_scaled_pressure(this);
            case 30:
                return new msg_attitude(this);
            case 32:
                return new msg_local_position_ned(this);
            case 65:
                return new msg_rc_channels(this);
            case 70:
                return new msg_rc_channels_override(this);
            case 74:
                return new msg_vfr_hud(this);
            case 75:
                return new msg_command_int(this);
            case 76:
                return new msg_command_long(this);
            case 77:
                return new msg_command_ack(this);
            case 140:
                return new ActuatorControlTargetMessage(this);
            case 173:
                return new Rangefinder(this);
            case 191:
                return new msg_mag_cal_progress(this);
            case 192:
                return new msg_mag_cal_report(this);
            case 209:
                return new GimbalPerformFactoryTests(this);
            case 213:
                return new GimbalRequestAxisCalibration(this);
            case 226:
                return new RpmMessage(this);
            case 253:
                return new msg_statustext(this);
            default:
                return null;
        }
    }

    /**
     * CRC_EXTRA of a message id, -1 when the id is unknown.
     */
    public static int crcExtra(int messageId) {
        // A value here must equal the sender's extra byte for that id, or every frame of that id
        // fails its checksum.
        switch (messageId) {
            case 0:
                return 50;
            case 1:
                return 124;
            case 20:
                return 214;
            case 21:
                return 159;
            case 22:
                return 220;
            case 23:
                return 168;
            case 24:
                return 24;
            case 27:
                return 144;
            case 29:
                return 115;
            case 30:
                return 39;
            case 32:
                return 185;
            case 65:
                return 118;
            case 70:
                return 124;
            case 74:
                return 20;
            case 75:
                return 158;
            case 76:
                return 152;
            case 77:
                return 143;
            case 140:
                return 181;
            case 173:
                return 83;
            case 191:
                return 92;
            case 192:
                return 36;
            case 209:
                return 226;
            case 213:
                return 14;
            case 226:
                return 207;
            case 253:
                return 83;
            default:
                return -1;
        }
    }
}
