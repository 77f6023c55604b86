package device;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;

/**
 * The network on which the device (or the internet) answers, as NetworkMonitor publishes it; null
 * for the default network.
 */
public class CameraDevice2 {

    private final Network network;

    public CameraDevice2(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Sends the socket's traffic over this network; on the default network it is left as it is.
     */
    public void bindSocket(DatagramSocket socket) throws SocketException {
        if (network == null) {
            return;
        }
        try {
            network.bindSocket(socket);
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    /**
     * Opens the URL over this network (the default network when there is none).
     */
    public URLConnection openConnection(URL url) throws IOException {
        return network == null ? url.openConnection() : network.openConnection(url);
    }

    /**
     * A TCP socket to host:port over this network; on the default network a plain one.
     */
    public Socket createSocket(String host, int port) throws IOException {
        return network == null ? new Socket(host, port) : network.getSocketFactory().createSocket(host, port);
    }
}
