package link;

import android.os.Handler;

import device.CameraDevice2;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import socketconn.ConnectionCallback;
import socketconn.ConnectionListener;
import socketconn.IpConnection;
import socketconn.UdpConnection;

/**
 * The CenterLink link to the device: JSON text, one message a UDP datagram, between a local port
 * and the device's CenterLink port. connect sends the link request {"msgid":0} once a second until
 * the device answers {"msgid":0,"msg":{"accepted":true}}; a later {"accepted":false} means another
 * controller took the device. Every other datagram is a message for the listener. Once linked, a
 * device not heard from for DEFAULT_TIMEOUT is lost: the link is closed and reported disconnected.
 */
public class CenterLinkClient {

    public interface Listener {
        void onConnected();

        void onConnectFailed();

        void onStatusChanged();

        void onMessage(String json);

        void onDisconnect();
    }

    private static final byte[] LINK_REQUEST = "{\"msgid\":0}".getBytes(StandardCharsets.UTF_8);
    private static final int DEFAULT_TIMEOUT = 3000;

    private final Handler handler;
    private final String host;
    private final int port;
    private final CameraDevice2 device;
    private UdpConnection connection;
    private Listener listener;
    private volatile boolean connected;
    private volatile long heard;

    public CenterLinkClient(Handler handler, String host, int port, CameraDevice2 device) {
        this.handler = handler;
        this.host = host;
        this.port = port;
        this.device = device;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param keepTrying    request until the device answers or disconnect is called
     * @param timeoutMillis otherwise, how long to wait for the answer (0 or less: 3 s)
     */
    public void connect(final boolean keepTrying, int timeoutMillis) {
        try {
            connection = new UdpConnection(handler, host, port, 0);
        } catch (UnknownHostException e) {
            listener.onConnectFailed();
            return;
        }
        final UdpConnection link = connection;
        link.setListener(new ConnectionListener() {
            public void onDataReceived(byte[] buffer, int length) {
                heard = System.currentTimeMillis();
                onDatagram(new String(buffer, 0, length, StandardCharsets.UTF_8));
            }

            public void onConnected() {
                // the socket is open (or a datagram went through); the link is up only once the
                // device has accepted it
            }

            public void onDisconnected() {
                boolean wasConnected = connected;
                connected = false;
                if (wasConnected && listener != null) {
                    listener.onDisconnect();
                }
            }

            public void onError(String errorMessage) {
            }
        });
        link.connectWithCallback(null, device);

        final long deadline = System.currentTimeMillis() + (timeoutMillis > 0 ? timeoutMillis : DEFAULT_TIMEOUT);
        new Thread(() -> {
            while (!connected && link.getState() != IpConnection.STATE_IDLE) {
                if (!keepTrying && System.currentTimeMillis() >= deadline) {
                    link.disconnect();
                    if (listener != null) {
                        listener.onConnectFailed();
                    }
                    return;
                }
                link.sendPacket(LINK_REQUEST, LINK_REQUEST.length, null);
                try {
                    Thread.sleep(keepTrying ? 1000 : Math.max(1, Math.min(1000, deadline - System.currentTimeMillis())));
                } catch (InterruptedException e) {
                    return;
                }
            }
            // the link closed before the device answered at all (its socket could not open); one
            // closed after an answer has had its own callback
            if (!connected && heard == 0) {
                if (listener != null) {
                    listener.onConnectFailed();
                }
                return;
            }
            while (connected) {
                if (System.currentTimeMillis() - heard > DEFAULT_TIMEOUT) {
                    link.disconnect();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "CenterLink-request").start();
    }

    private void onDatagram(String text) {
        try {
            JSONObject json = new JSONObject(text);
            if (json.optInt("msgid", -1) == 0) {
                boolean accepted = json.getJSONObject("msg").optBoolean("accepted");
                if (accepted && !connected) {
                    connected = true;
                    if (listener != null) {
                        listener.onConnected();
                    }
                } else if (!accepted) {
                    connected = false;
                    if (listener != null) {
                        listener.onStatusChanged();
                    }
                }
                return;
            }
        } catch (JSONException e) {
            // not a link answer: handed on as a message
        }
        if (listener != null) {
            listener.onMessage(text);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void send(byte[] data, int length, ConnectionCallback callback) {
        connection.sendPacket(data, length, callback);
    }
}
