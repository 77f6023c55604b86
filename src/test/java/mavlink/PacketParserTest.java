package mavlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MAVLink framing: v1 and v2 frames, CRC with CRC_EXTRA, truncated v2 payloads and the frames the
 * parser must drop.
 */
public class PacketParserTest {

    /** A v1 HEARTBEAT (sys 1, comp 1, seq 0) of an ArduSub in depth hold, written from the spec. */
    static final byte[] V1_HEARTBEAT = {(byte) 0xFE, (byte) 0x09, (byte) 0x00, (byte) 0x01, (byte) 0x01, (byte) 0x00,
            (byte) 0x13, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0C, (byte) 0x03, (byte) 0x81, (byte) 0x04,
            (byte) 0x03, (byte) 0x9C, (byte) 0xBA};
    /** A v2 STATUSTEXT "Hi" (severity 6, seq 7) with its trailing zero bytes truncated. */
    static final byte[] V2_STATUSTEXT = {(byte) 0xFD, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x07, (byte) 0x01,
            (byte) 0x01, (byte) 0xFD, (byte) 0x00, (byte) 0x00, (byte) 0x06, (byte) 0x48, (byte) 0x69, (byte) 0x37,
            (byte) 0xD6};

    static DronePacket parse(PacketParser parser, byte[] frame) {
        DronePacket packet = null;
        for (byte b : frame) {
            DronePacket p = parser.mavlink_parse_char(b & 0xFF);
            if (p != null) {
                packet = p;
            }
        }
        return packet;
    }

    @Test
    public void readsSpecFramesOfBothVersions() {
        PacketParser parser = new PacketParser();
        msg_heartbeat heartbeat = (msg_heartbeat) parse(parser, V1_HEARTBEAT).unpack();
        assertEquals(1, heartbeat.systemId);
        assertEquals(19, heartbeat.custom_mode);
        assertEquals(12, heartbeat.type);
        assertEquals(3, heartbeat.autopilot);
        assertEquals(0x81, heartbeat.base_mode);

        DronePacket packet = parse(parser, V2_STATUSTEXT);
        assertTrue(packet.isMavlink2);
        msg_statustext text = (msg_statustext) packet.unpack();
        assertEquals(6, text.severity);
        assertEquals("Hi", text.getText());
        assertEquals(2, parser.stats.receivedPacketCount);
    }

    @Test
    public void encodesWhatItParses() {
        msg_command_long command = new msg_command_long();
        command.command = 42424;
        command.param2 = 1;
        command.target_system = 1;
        DronePacket v1 = command.pack();
        DronePacket v2 = command.pack();
        v2.isMavlink2 = true;
        byte[] v2Frame = v2.encodePacket();
        // v2 drops the zero tail (confirmation, target component), v1 keeps the whole payload
        assertEquals(10 + 31 + 2, v2Frame.length);
        PacketParser parser = new PacketParser();
        for (byte[] frame : new byte[][]{v1.encodePacket(), v2Frame}) {
            msg_command_long read = (msg_command_long) parse(parser, frame).unpack();
            assertEquals(42424, read.command);
            assertEquals(1f, read.param2, 0);
            assertEquals(255, read.systemId);
            assertEquals(190, read.componentId);
        }
    }

    @Test
    public void dropsBadChecksumsAndUnknownIdsThenResyncs() {
        PacketParser parser = new PacketParser();
        byte[] corrupt = V1_HEARTBEAT.clone();
        corrupt[10] = 13; // payload changed, checksum not
        assertNull(parse(parser, corrupt));
        byte[] badCrc = V2_STATUSTEXT.clone();
        badCrc[badCrc.length - 1] ^= 1;
        assertNull(parse(parser, badCrc));
        assertEquals(2, parser.stats.crcErrorCount);

        // an id without CRC_EXTRA can't be checked, so it is dropped too
        byte[] unknown = V1_HEARTBEAT.clone();
        unknown[5] = (byte) 200;
        assertNull(parse(parser, unknown));

        assertNotNull(parse(parser, V1_HEARTBEAT));
        assertEquals(1, parser.stats.receivedPacketCount);
    }
}
