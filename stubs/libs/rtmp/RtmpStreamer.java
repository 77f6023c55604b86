/*
 * Runs only the RTMP handshake over the base class's socket and passes connection events to the
 * checker; nothing is published after it.
 */
package rtmp;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Random;

import streambase.BaseStreamer;

/**
 * Stands in for the screen-streaming library's RTMP streamer (no registry serves it): the RTMP
 * handshake (C0/C1, S0/S1/S2, C2) with the server of the URL, reported to the checker.
 */
public class RtmpStreamer extends BaseStreamer {
    private static final int HANDSHAKE_SIZE = 1536;
    private final ConnectCheckerRtmp checker;

    public RtmpStreamer(Context context, boolean useOpengl, ConnectCheckerRtmp checker) {
        super(context, useOpengl);
        this.checker = checker;
    }

    @Override
    protected int defaultPort() {
        return 1935;
    }

    @Override
    protected void handshake(URI uri, InputStream in, OutputStream out) throws IOException {
        byte[] c1 = new byte[HANDSHAKE_SIZE];
        new Random().nextBytes(c1);
        for (int i = 0; i < 8; i++) {
            c1[i] = 0; // time and zero fields
        }
        out.write(3); // C0: version 3
        out.write(c1);
        out.flush();
        DataInputStream input = new DataInputStream(in);
        if (input.readUnsignedByte() != 3) {
            throw new IOException("unsupported RTMP version");
        }
        byte[] s1 = new byte[HANDSHAKE_SIZE];
        input.readFully(s1);
        byte[] s2 = new byte[HANDSHAKE_SIZE];
        input.readFully(s2);
        out.write(s1); // C2 echoes S1
        out.flush();
    }

    @Override
    protected void onStarted(String url) {
        if (checker != null) checker.setRtmpUrlFirst(url);
    }

    @Override
    protected void onConnected() {
        if (checker != null) checker.startPreviewFirst();
    }

    @Override
    protected void onFailed(String reason) {
        if (checker != null) checker.setStreamKeyFirst(reason);
    }

    @Override
    protected void onDisconnected() {
        if (checker != null) checker.stopRecordingFirst();
    }
}
