/*
 * Exercises the shared LiveManager singleton through an RTMP push under Robolectric. initLive asks
 * for DisplayService, which each push test builds from the recorded start intent, and a local
 * RtmpServer receives the stream. A LiveView listener turns its callbacks into labels in events,
 * so the order of calls can be asserted. A second test starts a push over a running one and checks
 * the service stays in the foreground. A third switches the phone camera both ways and compares
 * the count of CameraBackground threads before and after.
 */
package com.evmedor.seltalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;

import com.evmedor.seltalio.view.live.AutoFitTextureView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.RtmpServer;

/** The live push: LiveManager over DisplayService and the RTMP streamer, against the RTMP server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveManagerTest {

    /**
     * A copy-on-write list, because callbacks may arrive off the test thread while the test reads
     * the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Each callback appends a fixed label, so the test reads the order in which LiveManager calls
     * them; three callbacks record nothing.
     */
    private final LiveView listener = new LiveView() {
        @Override public void releaseCamera() { events.add("url refused"); }
        @Override public void setStreamKey(String reason) { events.add("failed"); }
        @Override public void setRtmpUrl(String url) { events.add("connecting " + url); }
        @Override public void updatePreview() { }
        @Override public void setBitrate(long bitrate) { }
        @Override public void stopRecording() { events.add("disconnected"); }
        @Override public void startPreview() { events.add("connected"); }
        @Override public void pausePreview() { }
    };

    @Test
    public void pushStartsAndStopsAndBadUrlIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveManager live = LiveManager.INSTANCE;
        live.initLive(app);
        // Robolectric only records the intent that initLive starts, so the service is built from
        // it and given one start command.
        Robolectric.buildService(DisplayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        live.addConnectChecker(listener);
        RtmpServer server = new RtmpServer().start(0);
        try {
            String url = server.url() + "/key";
            // An http address is refused, and the listener logs "url refused" first.
            assertFalse(live.setAndCheckUrl("http://127.0.0.1/live/key"));
            assertTrue(live.setAndCheckUrl(url));
            live.startDisplay();
            // getLiveIntent supplies the data intent that a granted result would carry.
            live.startLive(Activity.RESULT_OK, live.getLiveIntent(), null);
            // Polls for up to 100 × 50 ms = 5 s for the "connected" callback.
            for (int i = 0; i < 100 && !events.contains("connected"); i++) Thread.sleep(50);
            assertTrue(live.isLiveStreaming());
            assertEquals(1, server.publishers());
            live.stopLive(app);
            assertFalse(live.isLiveStreaming());
            // Expected order: the refused URL, a connect attempt with the good URL, the
            // connection, the disconnection; "failed" must not appear.
            assertEquals(Arrays.asList("url refused", "connecting " + url, "connected", "disconnected"), events);
        } finally {
            // LiveManager.INSTANCE outlives this test, so the listener is removed even on failure;
            // otherwise later pushes would keep appending to this list.
            live.removeConnectChecker(listener);
            server.stop();
        }
    }

    @Test
    public void aPushStartedOverARunningOneStaysInTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveManager live = LiveManager.INSTANCE;
        live.initLive(app);
        DisplayService service = Robolectric.buildService(DisplayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        live.addConnectChecker(listener);
        RtmpServer server = new RtmpServer().start(0);
        try {
            assertTrue(live.setAndCheckUrl(server.url() + "/key"));
            live.startDisplay();
            live.startLive(Activity.RESULT_OK, live.getLiveIntent(), null);
            // Waits up to 100 × 50 ms = 5 s for streaming to begin.
            for (int i = 0; i < 100 && !live.isLiveStreaming(); i++) Thread.sleep(50);
            assertTrue(live.isLiveStreaming());
            // A second start while streaming must not take the service out of the foreground.
            live.startLive(Activity.RESULT_OK, live.getLiveIntent(), null);
            assertFalse(shadowOf(service).isForegroundStopped());
            live.stopLive(app);
        } finally {
            live.removeConnectChecker(listener);
            server.stop();
        }
    }

    @Test
    public void switchingThePhoneCameraLeavesNoThreadRunning() throws Exception {
        LiveManager live = LiveManager.INSTANCE;
        // Counted first, so the final check compares against threads already alive rather than
        // against zero.
        int before = cameraThreads();
        live.initCamera(new AutoFitTextureView(RuntimeEnvironment.getApplication()), new CameraStateListener() {
            @Override public void onCameraOpening() { }
            @Override public void onCameraClosed() { }
        });
        live.switchCamera(CameraCharacteristics.LENS_FACING_FRONT);
        live.switchCamera(CameraCharacteristics.LENS_FACING_BACK);
        live.destroyCamera();
        // Gives up to 40 × 50 ms = 2 s for the threads to end.
        for (int i = 0; i < 40 && cameraThreads() > before; i++) Thread.sleep(50);
        assertEquals(before, cameraThreads());
    }

    /**
     * Counts the live threads in the JVM whose name is exactly CameraBackground.
     */
    private static int cameraThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().equals("CameraBackground")) n++;
        }
        return n;
    }
}
