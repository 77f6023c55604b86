package standin.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's camera video: an RTP H.264 stream (payload type 96) sent over UDP from
 * the device's address to the phone's video port (system property video.port, default 5600). Each
 * group of pictures starts with SPS and PPS, then a 64x64 IDR picture of I_PCM macroblocks (sent
 * as FU-A fragments), then P pictures whose macroblocks are all skipped (single NAL unit packets);
 * one picture every 33 ms, the marker bit on the last packet of each picture. The bitstream is
 * built here (Baseline profile, CAVLC), no media file is read.
 */
public class VideoRtp implements DeviceStandIn.Service {

    public static final int PAYLOAD_TYPE = 96;
    public static final int MAX_PAYLOAD = 1400;
    public static final int GOP = 30;
    private static final int MBS = 4; // picture width and height in macroblocks
    private static final int SSRC = 0x12345678;

    private final int port;
    private DatagramSocket socket;
    private Thread thread;
    private volatile boolean running;
    private int sequence;

    /** Sends to this port of the phone (127.0.0.1). */
    public VideoRtp(int port) {
        this.port = port;
    }

    @Override
    public void start(final DeviceStandIn device) throws IOException {
        socket = new DatagramSocket(0, InetAddress.getByName(device.host));
        final InetAddress phone = InetAddress.getByName("127.0.0.1");
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int picture = 0; running; picture++) {
                        for (byte[] packet : packets(picture)) {
                            if (device.reachable) {
                                socket.send(new DatagramPacket(packet, packet.length, phone, port));
                            }
                        }
                        Thread.sleep(33);
                    }
                } catch (IOException | InterruptedException e) {
                    // stopped
                }
            }
        }, "device-video-rtp");
        thread.start();
    }

    @Override
    public void stop() {
        running = false;
        if (socket != null) {
            socket.close();
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** The RTP packets of one picture (with SPS and PPS before each IDR picture). */
    public List<byte[]> packets(int picture) {
        List<byte[]> nals = new ArrayList<>();
        if (picture % GOP == 0) {
            nals.add(sps());
            nals.add(pps());
            nals.add(idr());
        } else {
            nals.add(skippedP(picture % GOP));
        }
        List<byte[]> packets = new ArrayList<>();
        int timestamp = picture * 3000; // 90 kHz clock, 30 pictures a second
        for (int n = 0; n < nals.size(); n++) {
            byte[] nal = nals.get(n);
            boolean lastNal = n == nals.size() - 1;
            if (nal.length <= MAX_PAYLOAD) {
                packets.add(rtp(lastNal, timestamp, nal, 0, nal.length, null));
                continue;
            }
            // FU-A: indicator (F, NRI, type 28), header (S, E, type), then the NAL without its header byte
            byte indicator = (byte) ((nal[0] & 0xE0) | 28);
            for (int offset = 1; offset < nal.length; offset += MAX_PAYLOAD - 2) {
                int size = Math.min(MAX_PAYLOAD - 2, nal.length - offset);
                boolean end = offset + size == nal.length;
                byte header = (byte) ((offset == 1 ? 0x80 : 0) | (end ? 0x40 : 0) | (nal[0] & 0x1F));
                packets.add(rtp(lastNal && end, timestamp, nal, offset, size, new byte[]{indicator, header}));
            }
        }
        return packets;
    }

    private byte[] rtp(boolean marker, int timestamp, byte[] data, int offset, int size, byte[] prefix) {
        int prefixLength = prefix == null ? 0 : prefix.length;
        byte[] packet = new byte[12 + prefixLength + size];
        packet[0] = (byte) 0x80; // version 2
        packet[1] = (byte) ((marker ? 0x80 : 0) | PAYLOAD_TYPE);
        int seq = sequence++ & 0xFFFF;
        packet[2] = (byte) (seq >> 8);
        packet[3] = (byte) seq;
        for (int i = 0; i < 4; i++) {
            packet[4 + i] = (byte) (timestamp >> (24 - 8 * i));
            packet[8 + i] = (byte) (SSRC >> (24 - 8 * i));
        }
        if (prefix != null) {
            System.arraycopy(prefix, 0, packet, 12, prefixLength);
        }
        System.arraycopy(data, offset, packet, 12 + prefixLength, size);
        return packet;
    }

    /** Sequence parameter set: Baseline, level 3.0, 64x64, frame_num 4 bits, POC type 2. */
    public static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xC0).u(8, 30); // profile_idc, constraint_set0/1, level_idc
        b.ue(0).ue(0).ue(2).ue(1).u(1, 0); // sps id, log2_max_frame_num-4, poc type, max refs, gaps
        b.ue(MBS - 1).ue(MBS - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0); // size, frame_mbs_only, direct_8x8, crop, vui
        return b.nal(0x67);
    }

    /** Picture parameter set: CAVLC, one slice group, QP 26, deblocking control present. */
    public static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0);
        b.se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
        return b.nal(0x68);
    }

    /** IDR picture: one I slice of I_PCM macroblocks (a grey gradient, no zero bytes). */
    public static byte[] idr() {
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue(0); // first_mb, slice_type I, pps id, frame_num, idr_pic_id
        b.u(1, 0).u(1, 0); // no_output_of_prior_pics, long_term_reference
        b.se(0).ue(1); // slice_qp_delta, deblocking off
        for (int mb = 0; mb < MBS * MBS; mb++) {
            b.ue(25).align(); // mb_type I_PCM, pcm alignment
            for (int i = 0; i < 384; i++) {
                b.u(8, i < 256 ? 16 + mb * 12 + (i % 16) : 128);
            }
        }
        return b.nal(0x65);
    }

    /** P picture with every macroblock skipped. */
    public static byte[] skippedP(int frameNum) {
        Bits b = new Bits();
        b.ue(0).ue(5).ue(0).u(4, frameNum & 0xF); // first_mb, slice_type P, pps id, frame_num
        b.u(1, 0).u(1, 0).u(1, 0); // no ref count override, no list modification, no marking ops
        b.se(0).ue(1); // slice_qp_delta, deblocking off
        b.ue(MBS * MBS); // mb_skip_run
        return b.nal(0x41);
    }

    /** Writes Exp-Golomb and fixed-width fields and makes a NAL unit of them. */
    private static class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        /** Header byte, the RBSP with its stop bit, emulation prevention bytes inserted. */
        byte[] nal(int header) {
            u(1, 1).align();
            byte[] rbsp = out.toByteArray();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte value : rbsp) {
                if (zeros == 2 && (value & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(value);
                zeros = value == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }
}
