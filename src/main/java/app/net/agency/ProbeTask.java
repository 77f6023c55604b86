/*
 * Runs an accept loop on a loopback server socket: prepare binds it, run blocks accepting clients,
 * and cancel stops it. Each accepted client gets a fresh outbound socket to the stored remote
 * address, and two pipe threads copy bytes in opposite directions until either side ends. The
 * remote socket comes from the device network's socket factory when there is one, which ties that
 * traffic to the device's network.
 */
package app.net.agency;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.SocketFactory;

import device.CameraDevice2;

/**
 * Local TCP relay (ProbeScheduler): connections to 127.0.0.1:localPort are passed on to
 * remoteIp:remotePort over the device's network, so media URLs on 127.0.0.1 (MediaUrls) reach the
 * device from any network the phone routes by default.
 */
public class ProbeTask implements Runnable {
    private static final String TAG = "ProbeTask";

    private final CameraDevice2 device;
    private ServerSocket server;
    private String remoteIp;
    private int remotePort;
    private volatile boolean cancelled;

    public ProbeTask(Context context, CameraDevice2 device) {
        this.device = device;
    }

    /**
     * Opens the local port; false when it cannot be opened (then run() is not to be called).
     */
    public boolean prepare(String localPort, String remoteIp, String remotePort) {
        try {
            this.remoteIp = remoteIp;
            // The remote port is parsed before the server is created, so a non-numeric port
            // returns false without opening anything.
            this.remotePort = Integer.parseInt(remotePort);
            server = new ServerSocket();
            // Address reuse has to be set before bind, and it lets the same local port be bound
            // again soon after an earlier server closed.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(localPort)));
            return true;
        } catch (IOException | NumberFormatException e) {
            Log.e(TAG, "prepare: " + e);
            return false;
        }
    }

    @Override
    public void run() {
        while (!cancelled) {
            try {
                // accept blocks here. cancel closes the server, which makes accept throw, and the
                // cancelled flag then keeps that from being logged and ends the loop.
                final Socket client = server.accept();
                // The factory is looked up for each client and falls back to the default route
                // when there is no device or it has no network.
                SocketFactory factory = device != null && device.getNetwork() != null
                        ? device.getNetwork().getSocketFactory() : SocketFactory.getDefault();
                final Socket remote;
                try {
                    remote = factory.createSocket(remoteIp, remotePort);
                } catch (IOException e) {
                    // When the remote connect fails, the client is closed rather than left open,
                    // the error is logged and the loop keeps accepting.
                    client.close();
                    throw e;
                }
                pipe(client, remote);
                pipe(remote, client);
            } catch (IOException e) {
                if (!cancelled) {
                    Log.e(TAG, "relay: " + e);
                }
            }
        }
    }

    private static void pipe(final Socket from, final Socket to) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException ignored) {
                    // either side closed
                } finally {
                    try {
                        // When one direction ends, closing both sockets also makes the opposite
                        // pipe's blocked read fail, so both threads of a pair finish together.
                        from.close();
                        to.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, TAG).start();
    }

    public void cancel() {
        cancelled = true;
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
    }
}
