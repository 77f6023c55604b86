/*
 * Feeds H264Decoder directly with NAL units that RtpFrameAssembler rebuilds from VideoRtp's
 * packets, checking that the decoder drops a frame before configure and a P picture before any
 * SPS. Pictures 1, 0, 1 are sent in that order, so only the SPS, PPS and IDR of picture 0 and the
 * later P picture may reach ShadowMediaCodec's decoder, which records each input buffer in queued.
 */
package com.evmedor.seltalio.camera.parseh264;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaFormat;
import android.view.SurfaceView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.device.VideoRtp;

@RunWith(RobolectricTestRunner.class)
public class H264DecoderTest {

    @Test
    public void decoderTakesSpsPpsFirstThenThePictures() {
        final List<byte[]> queued = new ArrayList<>();
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16,
                (in, out) -> { byte[] b = new byte[in.remaining()]; in.get(b); queued.add(b); }));
        H264Decoder decoder = new H264Decoder();
        RtpFrameAssembler assembler = new RtpFrameAssembler(1920, 1080);
        // Used here only to build packets.
        VideoRtp video = new VideoRtp(0);
        decoder.onFrame(RtpFrameAssemblerTest.annexB(VideoRtp.skippedP(1))); // before configure: dropped
        decoder.configure(new SurfaceView(RuntimeEnvironment.getApplication()).getHolder(), 64, 64);
        for (int picture : new int[]{1, 0, 1}) { // a P picture before any SPS is dropped too
            for (byte[] packet : video.packets(picture)) {
                // depacketize returns null until a NAL unit is complete, so only whole units reach
                // the decoder.
                byte[] unit = assembler.depacketize(packet, packet.length);
                if (unit != null) decoder.onFrame(unit);
            }
        }
        byte[][] expected = {VideoRtp.sps(), VideoRtp.pps(), VideoRtp.idr(), VideoRtp.skippedP(1)};
        // Exactly four: anything from the early frame or the first picture 1 would make the count
        // larger.
        assertEquals(expected.length, queued.size());
        for (int i = 0; i < expected.length; i++) assertArrayEquals(RtpFrameAssemblerTest.annexB(expected[i]), queued.get(i));
        decoder.release();
    }
}
