package standin.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the device's netcode link server (UDP, 40000): the peer of libnetcode_client,
 * with its framing (stubs/native/netcode_client.c): protocol id, type, payload. One client at a
 * time; it is accepted, kept alive each second and dropped after 5 s of silence or when the device
 * restarts (DeviceState.restarted). Its payloads are
 * the app's JSON: {"id":0,"address":...} is accepted with {"id":1,"ackTo":0}, any other id gets
 * {"id":2,"causedBy":id,"code":1}, text that is not JSON {"id":2,"causedBy":-1,"code":2}.
 */
class NetcodePeer implements DeviceStandIn.Service, Runnable {

    static final int PROTOCOL = 0x20505041;
    static final byte REQUEST = 0, ACCEPTED = 1, DENIED = 2, KEEPALIVE = 3, PAYLOAD = 4, DISCONNECT = 5;

    private DeviceStandIn device;
    private DeviceState state;
    private DatagramSocket socket;
    private Thread thread;
    private volatile boolean running;
    private SocketAddress client;
    private long lastHeard, lastSent, restarted;

    public void start(DeviceStandIn device) throws IOException {
        this.device = device;
        state = device.state;
        socket = new DatagramSocket(new InetSocketAddress(device.host, device.netcodePort));
        socket.setSoTimeout(200);
        device.netcodePort = socket.getLocalPort();
        running = true;
        thread = new Thread(this, "stand-in netcode");
        thread.start();
    }

    public void stop() {
        running = false;
        socket.close();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void run() {
        byte[] buffer = new byte[1500];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                receive(packet.getSocketAddress(), ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
            } catch (SocketTimeoutException e) {
                // time passes
            } catch (IOException e) {
                if (running) {
                    e.printStackTrace();
                }
            }
            long now = System.currentTimeMillis();
            if (client != null && restarted != state.restarted) {
                send(client, DISCONNECT, null); // the device restarted: the phone connects again
                client = null;
            }
            restarted = state.restarted;
            if (client != null && now - lastHeard > 5000) {
                client = null;
            } else if (client != null && now - lastSent >= 1000) {
                send(client, KEEPALIVE, null);
            }
        }
    }

    private void receive(SocketAddress from, ByteBuffer packet) {
        if (!device.reachable || packet.remaining() < 5 || packet.getInt() != PROTOCOL) {
            return;
        }
        byte type = packet.get();
        if (type == REQUEST) {
            if (client == null || client.equals(from)) {
                client = from;
                lastHeard = System.currentTimeMillis();
                send(from, ACCEPTED, null);
            } else {
                send(from, DENIED, null);
            }
            return;
        }
        if (!from.equals(client)) {
            return;
        }
        lastHeard = System.currentTimeMillis();
        if (type == DISCONNECT) {
            client = null;
        } else if (type == PAYLOAD) {
            String text = new String(packet.array(), packet.position(), packet.remaining(), StandardCharsets.UTF_8);
            send(from, PAYLOAD, answer(text).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String text) {
        JsonObject reply = new JsonObject();
        int id;
        try {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            id = message.get("id").getAsInt();
            if (id == 0) {
                synchronized (state) {
                    state.phoneAddress = message.get("address").getAsString();
                    state.connectRequests++;
                }
                reply.addProperty("id", 1);
                reply.addProperty("ackTo", 0);
                return reply;
            }
        } catch (JsonSyntaxException | IllegalStateException | NullPointerException | UnsupportedOperationException e) {
            id = -1;
        }
        reply.addProperty("id", 2);
        reply.addProperty("causedBy", id);
        reply.addProperty("code", id == -1 ? 2 : 1);
        return reply;
    }

    private void send(SocketAddress to, byte type, byte[] payload) {
        if (!device.reachable) {
            return;
        }
        ByteBuffer out = ByteBuffer.allocate(5 + (payload == null ? 0 : payload.length));
        out.putInt(PROTOCOL).put(type);
        if (payload != null) {
            out.put(payload);
        }
        try {
            socket.send(new DatagramPacket(out.array(), out.capacity(), to));
            lastSent = System.currentTimeMillis();
        } catch (IOException e) {
            // the phone is gone: it times out
        }
    }
}
