/*
 * Sends one RTSP OPTIONS request over the base class's socket, accepts only a 200 status line, and
 * passes connection events to the checker.
 */
package rtsp;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import streambase.BaseStreamer;

/**
 * Stands in for the screen-streaming library's RTSP streamer (no registry serves it): an RTSP
 * OPTIONS exchange with the server of the URL, reported to the checker.
 */
public class RtspStreamer extends BaseStreamer {
    private final ConnectCheckerRtsp checker;

    public RtspStreamer(Context context, boolean useOpengl, ConnectCheckerRtsp checker) {
        super(context, useOpengl);
        this.checker = checker;
    }

    @Override
    protected int defaultPort() {
        return 554;
    }

    @Override
    protected void handshake(URI uri, InputStream in, OutputStream out) throws IOException {
        out.write(("OPTIONS " + uri + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        String status = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII)).readLine();
        if (status == null || !status.startsWith("RTSP/1.0 200")) {
            throw new IOException("RTSP server answered: " + status);
        }
    }

    @Override
    protected void onStarted(String url) {
        if (checker != null) checker.setRtmpUrlSecond(url);
    }

    @Override
    protected void onConnected() {
        if (checker != null) checker.startPreviewSecond();
    }

    @Override
    protected void onFailed(String reason) {
        if (checker != null) checker.setStreamKeySecond(reason);
    }

    @Override
    protected void onDisconnected() {
        if (checker != null) checker.stopRecordingSecond();
    }
}
