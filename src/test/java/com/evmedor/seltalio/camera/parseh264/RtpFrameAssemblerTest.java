/*
 * Feeds one RtpFrameAssembler with VideoRtp's packets and hand-built ones, comparing the NAL units
 * it returns with VideoRtp's own units behind a start code. JUnit makes a new instance per test
 * method, so the assembler starts empty in each test but keeps partial fragments between feed
 * calls within one, which the lost-fragment test relies on.
 */
package com.evmedor.seltalio.camera.parseh264;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.device.VideoRtp;

/** The assembler's rules, on the device stand-in's RTP packets. */
public class RtpFrameAssemblerTest {

    private final RtpFrameAssembler assembler = new RtpFrameAssembler(1920, 1080);

    /**
     * A new array is zeroed, so setting byte 3 gives the prefix 00 00 00 01; a 3-byte NAL comes
     * out as 7 bytes.
     */
    static byte[] annexB(byte[] nal) {
        byte[] out = new byte[nal.length + 4];
        out[3] = 1;
        System.arraycopy(nal, 0, out, 4, nal.length);
        return out;
    }

    /**
     * Collects only non-null results, so a packet that completes no unit adds nothing.
     */
    private List<byte[]> feed(List<byte[]> packets) {
        List<byte[]> units = new ArrayList<>();
        for (byte[] packet : packets) {
            byte[] unit = assembler.depacketize(packet, packet.length);
            if (unit != null) units.add(unit);
        }
        return units;
    }

    @Test
    public void singleNalAndFuAPacketsGiveTheNalUnitsWithStartCodes() {
        List<byte[]> packets = new VideoRtp(0).packets(0);
        assertEquals("SPS, PPS single; IDR in FU-A fragments", 7, packets.size());
        // each NAL is handed on when it is complete: SPS and PPS carry no marker bit
        List<byte[]> units = feed(packets);
        // Seven packets yield three units: SPS, PPS, and the IDR once its last fragment arrives.
        assertEquals(3, units.size());
        assertArrayEquals(annexB(VideoRtp.sps()), units.get(0));
        assertArrayEquals(annexB(VideoRtp.pps()), units.get(1));
        assertArrayEquals("IDR rebuilt with its NAL header", annexB(VideoRtp.idr()), units.get(2));
    }

    @Test
    public void lostFragmentsDropTheirNalAndLeaveTheNextOneWhole() {
        VideoRtp video = new VideoRtp(0);
        // Packets 2 to 6 of picture 0, the five fragments of the IDR after the SPS and PPS
        // packets.
        List<byte[]> idr = video.packets(0).subList(2, 7);
        // start lost: the rest of that NAL gives nothing
        assertEquals(0, feed(idr.subList(1, 5)).size());
        // end lost, then a new NAL: only the new one comes out, with nothing of the old
        feed(idr.subList(0, 3));
        List<byte[]> next = feed(video.packets(1));
        assertEquals(1, next.size());
        assertArrayEquals(annexB(VideoRtp.skippedP(1)), next.get(0));
        // A half-fed IDR is left pending, then the full list's start fragment must drop it and
        // rebuild the IDR whole.
        feed(idr.subList(0, 2));
        assertArrayEquals(annexB(VideoRtp.idr()), feed(idr).get(0));
    }

    @Test
    public void headerExtensionIsSkippedAndShortPacketsRefused() {
        byte[] plain = new VideoRtp(0).packets(1).get(0);
        // Eight bytes longer: the four-byte extension header and one four-byte word of data.
        byte[] extended = new byte[plain.length + 8];
        System.arraycopy(plain, 0, extended, 0, 12);
        // Sets the extension bit in the first header byte.
        extended[0] |= 0x10;
        extended[12] = (byte) 0xBE; // profile 0xBEDE, one word of extension data
        extended[13] = (byte) 0xDE;
        // Extension length in words, big-endian in bytes 14 and 15, so one word.
        extended[15] = 1;
        // Payload copied after 12 + 8 = 20 bytes, where the assembler must find it.
        System.arraycopy(plain, 12, extended, 20, plain.length - 12);
        assertArrayEquals(annexB(VideoRtp.skippedP(1)), assembler.depacketize(extended, extended.length));
        // Header only, with no payload byte, gives null.
        assertNull(assembler.depacketize(Arrays.copyOf(plain, 12), 12));
    }

    @Test
    public void aggregationPacketGivesEachOfItsNalUnitsAStartCode() {
        byte[] sps = VideoRtp.sps(), pps = VideoRtp.pps();
        byte[] header = Arrays.copyOf(new VideoRtp(0).packets(0).get(0), 12);
        // Header, one byte of aggregation header, then for each unit a two-byte size and the unit
        // itself.
        byte[] stapA = new byte[12 + 1 + 2 + sps.length + 2 + pps.length];
        System.arraycopy(header, 0, stapA, 0, 12);
        stapA[12] = 24;
        // Only the low size byte is written, so this layout holds while each unit is under 256
        // bytes.
        stapA[14] = (byte) sps.length;
        System.arraycopy(sps, 0, stapA, 15, sps.length);
        stapA[16 + sps.length] = (byte) pps.length;
        System.arraycopy(pps, 0, stapA, 17 + sps.length, pps.length);
        // The expected output: both units back to back, each behind its own start code.
        byte[] both = new byte[8 + sps.length + pps.length];
        System.arraycopy(annexB(sps), 0, both, 0, 4 + sps.length);
        System.arraycopy(annexB(pps), 0, both, 4 + sps.length, 4 + pps.length);
        assertArrayEquals(both, assembler.depacketize(stapA, stapA.length));
    }
}
