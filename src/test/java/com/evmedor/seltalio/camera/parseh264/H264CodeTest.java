/*
 * Runs H264Code on a live Robolectric activity, with ShadowMediaCodec's AVC decoder copying every
 * input buffer into queued. A free UDP port is found, H264Code is built on it and attached to a
 * SurfaceView, the surface callbacks are fired by hand, and VideoRtp sends its stream to that
 * port. The first four buffers must be SPS, PPS, IDR and one skipped P picture, each with a
 * four-byte start code.
 */
package com.evmedor.seltalio.camera.parseh264;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.net.DatagramSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.device.DeviceStandIn;
import standin.device.VideoRtp;

/** A screen's video: H264Code receives the device stand-in's RTP stream and feeds the decoder. */
@RunWith(RobolectricTestRunner.class)
public class H264CodeTest {

    @Test
    public void deviceStreamReachesTheDecoderWhileTheScreenIsResumed() throws Exception {
        // Written from the codec's callback and read by the polling loop, so a copy-on-write list
        // that both threads may use.
        final List<byte[]> queued = new CopyOnWriteArrayList<>();
        // Buffers of 1 << 16, 65536 bytes, each way; the callback drains each input buffer into a
        // fresh array.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16,
                (in, out) -> { byte[] b = new byte[in.remaining()]; in.get(b); queued.add(b); }));
        int port;
        // Binding port 0 lets the system pick a free port; the socket closes at once so H264Code
        // can bind the same number.
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        SurfaceView view = new SurfaceView(screen.get());
        screen.get().setContentView(view);
        H264Code code = new H264Code(screen.get(), port);
        code.attachView(view, screen.get(), true);
        // Every callback H264Code registered is told the surface exists, as the fake holder does
        // not announce it.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        VideoRtp video = new VideoRtp(port);
        video.start(new DeviceStandIn());
        try {
            // Waits up to 100 × 50 ms, five seconds, for four buffers.
            for (int i = 0; i < 100 && queued.size() < 4; i++) Thread.sleep(50);
        } finally {
            // In finally so the sender stops and the activity goes through pause, stop and destroy
            // even when the wait times out.
            video.stop();
            screen.pause().stop().destroy();
        }
        assertTrue(queued.size() >= 4);
        byte[][] expected = {VideoRtp.sps(), VideoRtp.pps(), VideoRtp.idr(), VideoRtp.skippedP(1)};
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(RtpFrameAssemblerTest.annexB(expected[i]), queued.get(i));
        }
    }
}
