package streambase;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Stands in for the base streamer of the screen-streaming library (no registry serves it). It
 * holds the screen capture the user granted, the video settings and the push connection to the
 * server named by the endpoint URL, over which the subclass runs its protocol's handshake, and
 * reports the connection through the subclass's callbacks. It sends no media.
 */
public abstract class BaseStreamer {

    public static class VideoRender {
        private boolean forceRender;

        public void setForceRender(boolean forceRender) {
            this.forceRender = forceRender;
        }
    }

    public final VideoRender videoRender = new VideoRender();
    protected final Context context;
    private MediaProjection projection;
    private boolean audioEnabled;
    private Network network;
    private volatile Socket socket;
    private volatile boolean streaming;

    protected BaseStreamer(Context context, boolean useOpengl) {
        this.context = context;
    }

    private MediaProjectionManager projectionManager() {
        return (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /** The intent that asks the user to allow screen capture. */
    public Intent getProjectionIntent() {
        return projectionManager().createScreenCaptureIntent();
    }

    public void startProjection(int resultCode, Intent data) {
        projection = projectionManager().getMediaProjection(resultCode, data);
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isAudioOpen() {
        return audioEnabled;
    }

    /** Checks the video settings; false when they cannot make a stream. */
    public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation, int dpi) {
        return width > 0 && height > 0 && fps > 0 && bitrate > 0;
    }

    /** The push connection goes over this network. */
    public void bindNetwork(Network network) {
        this.network = network;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isRecording() {
        return false;
    }

    /** Starts the push to the URL: connects on a thread of its own and reports the outcome. */
    public void setEndpoint(final String url) {
        streaming = true;
        onStarted(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect(url);
            }
        }, "streamer").start();
    }

    private void connect(String url) {
        try {
            URI uri = URI.create(url);
            Socket s = new Socket();
            socket = s;
            if (network != null) {
                network.bindSocket(s);
            }
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? defaultPort() : uri.getPort()), 5000);
            s.setSoTimeout(5000);
            handshake(uri, s.getInputStream(), s.getOutputStream());
            onConnected();
        } catch (IOException | IllegalArgumentException e) {
            if (streaming) {
                streaming = false;
                close();
                onFailed(e.toString());
            }
        }
    }

    public void stopStream() {
        if (streaming) {
            streaming = false;
            close();
            onDisconnected();
        }
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
    }

    protected abstract int defaultPort();

    protected abstract void handshake(URI uri, InputStream in, OutputStream out) throws IOException;

    protected abstract void onStarted(String url);

    protected abstract void onConnected();

    protected abstract void onFailed(String reason);

    protected abstract void onDisconnected();
}
