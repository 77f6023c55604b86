package standin.cloud;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the live-streaming server that the user's push URL names (an RTMP ingest): on
 * 127.0.0.1 it answers the RTMP handshake (C0 C1, then S0 S1 S2 with S2 echoing C1, then C2, which
 * must echo S1) and holds each publisher's connection until the publisher closes it.
 * {@code start()} (the RTMP port 1935, a free one when that is taken), {@code url()},
 * {@code publishers()} (the pushes connected now), {@code stop()}.
 */
public class RtmpServer {
    private static final int HANDSHAKE_SIZE = 1536;
    private final Set<Socket> publishers = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket server;

    public RtmpServer start() throws IOException {
        try {
            return start(1935);
        } catch (BindException e) {
            return start(0);
        }
    }

    public RtmpServer start(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread serve = new Thread(() -> serve(client), "rtmp-publisher");
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "rtmp-server");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != 3) {
                return; // RTMP version 3 only
            }
            byte[] c1 = new byte[HANDSHAKE_SIZE];
            in.readFully(c1);
            byte[] s1 = new byte[HANDSHAKE_SIZE];
            random.nextBytes(s1);
            Arrays.fill(s1, 0, 8, (byte) 0); // time and zero fields
            out.write(3);
            out.write(s1);
            out.write(c1);
            out.flush();
            byte[] c2 = new byte[HANDSHAKE_SIZE];
            in.readFully(c2);
            if (!Arrays.equals(c2, s1)) {
                return;
            }
            publishers.add(c);
            while (in.read() != -1) {
                // the push, until the publisher closes it
            }
        } catch (IOException ignored) {
            // the publisher went away
        } finally {
            publishers.remove(client);
        }
    }

    /** The push URL's server and application part; the user adds the stream key. */
    public String url() {
        return "rtmp://127.0.0.1:" + server.getLocalPort() + "/live";
    }

    public int publishers() {
        return publishers.size();
    }

    public void stop() throws IOException {
        server.close();
        for (Socket publisher : publishers) {
            publisher.close();
        }
    }
}
