package com.evmedor.seltalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live push: LiveManager over DisplayService and the RTMP streamer, against a local RTMP server. */
@RunWith(RobolectricTestRunner.class)
public class LiveManagerTest {

    private final List<String> events = new CopyOnWriteArrayList<>();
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

    /** Answers one RTMP handshake: reads C0 C1, sends S0 S1 S2, reads C2. */
    public static Thread rtmpServer(final ServerSocket server) {
        Thread thread = new Thread(() -> {
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                byte[] c1 = new byte[1537];
                in.readFully(c1);
                OutputStream out = client.getOutputStream();
                out.write(3);
                out.write(new byte[1536]);
                out.write(c1, 1, 1536);
                in.readFully(new byte[1536]);
                in.read(); // until the streamer closes
            } catch (Exception ignored) {
            }
        });
        thread.start();
        return thread;
    }

    @Test
    public void pushStartsAndStopsAndBadUrlIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveManager live = LiveManager.INSTANCE;
        live.initLive(app);
        Robolectric.buildService(DisplayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        live.addConnectChecker(listener);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread serverThread = rtmpServer(server);
            String url = "rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key";
            assertFalse(live.setAndCheckUrl("http://127.0.0.1/live/key"));
            assertTrue(live.setAndCheckUrl(url));
            live.startDisplay();
            live.startLive(Activity.RESULT_OK, live.getLiveIntent(), null);
            for (int i = 0; i < 100 && !events.contains("connected"); i++) Thread.sleep(50);
            assertTrue(live.isLiveStreaming());
            live.stopLive(app);
            assertFalse(live.isLiveStreaming());
            serverThread.join(5000);
            assertEquals(Arrays.asList("url refused", "connecting " + url, "connected", "disconnected"), events);
        } finally {
            live.removeConnectChecker(listener);
        }
    }
}
