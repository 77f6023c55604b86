package standin.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the device's CenterLink (UDP): each second it announces itself to the phone's
 * discovery port (8500) with a MAVLink 2 HEARTBEAT, and on its link port (8600) it serves one
 * controller with the wire of link.CenterLinkClient: JSON, one message a datagram. A link request
 * {"msgid":0} is answered {"msgid":0,"msg":{"accepted":true}} (the controller it replaces gets
 * "accepted":false), then the device info and model announcements (msgid 11, types 1 and 7), then
 * the status (msgid 8) each second. Commands (msgid 10) are kept by cmdid in the state.
 */
class CenterLinkPeer implements DeviceStandIn.Service, Runnable {

    private DeviceStandIn device;
    private DeviceState state;
    private DatagramSocket socket;
    private InetSocketAddress discovery;
    private Thread thread;
    private volatile boolean running;
    private SocketAddress peer;
    private int sequence;

    public void start(DeviceStandIn device) throws IOException {
        this.device = device;
        state = device.state;
        socket = new DatagramSocket(new InetSocketAddress(device.host, device.centerLinkPort));
        socket.setSoTimeout(100);
        device.centerLinkPort = socket.getLocalPort();
        discovery = new InetSocketAddress("127.0.0.1", device.discoveryPort);
        running = true;
        thread = new Thread(this, "stand-in CenterLink");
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
        byte[] buffer = new byte[4096];
        long lastSecond = 0;
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                receive(packet.getSocketAddress(), new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            } catch (SocketTimeoutException e) {
                // time passes
            } catch (IOException e) {
                if (running) {
                    e.printStackTrace();
                }
            }
            long now = System.currentTimeMillis();
            if (now - lastSecond >= 1000) {
                lastSecond = now;
                send(discovery, heartbeat());
                if (peer != null) {
                    JsonObject status = new JsonObject();
                    status.add("status", state.status());
                    send(peer, message(8, status));
                }
            }
        }
    }

    private void receive(SocketAddress from, String text) {
        JsonObject json;
        if (!device.reachable) {
            return;
        }
        try {
            json = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int msgid = json.has("msgid") ? json.get("msgid").getAsInt() : -1;
        if (msgid == 0) {
            if (peer != null && !peer.equals(from)) {
                send(peer, accepted(false));
            }
            peer = from;
            send(peer, accepted(true));
            JsonObject info = new JsonObject();
            JsonObject model = new JsonObject();
            synchronized (state) {
                info.addProperty("devType", state.devType);
                info.addProperty("version", state.rovVersion);
                info.addProperty("inout", 0);
                model.addProperty("devModel", state.model);
            }
            send(peer, announcement(1, info));
            send(peer, announcement(7, model));
        } else if (msgid == 10 && from.equals(peer)) {
            JsonObject msg = json.getAsJsonObject("msg");
            JsonElement cmd = msg.get("cmd");
            synchronized (state) {
                state.commands.put(msg.get("cmdid").getAsInt(), cmd != null && cmd.isJsonObject() ? cmd.getAsJsonObject() : new JsonObject());
            }
        }
    }

    private static JsonObject accepted(boolean accepted) {
        JsonObject answer = new JsonObject();
        answer.addProperty("accepted", accepted);
        return message(0, answer);
    }

    private static JsonObject announcement(int type, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("announcetype", type);
        msg.add("data", data);
        return message(11, msg);
    }

    private static JsonObject message(int msgid, JsonObject msg) {
        JsonObject json = new JsonObject();
        json.addProperty("msgid", msgid);
        json.add("msg", msg);
        return json;
    }

    private void send(SocketAddress to, JsonObject json) {
        send(to, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(SocketAddress to, byte[] data) {
        if (!device.reachable) {
            return;
        }
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            // nobody listens: the next second tries again
        }
    }

    /** A MAVLink 2 HEARTBEAT of the device (sysid 1, a submarine on ArduPilot). */
    private byte[] heartbeat() {
        byte[] f = new byte[10 + 9 + 2];
        f[0] = (byte) 0xFD;
        f[1] = 9;
        f[4] = (byte) sequence++;
        f[5] = 1;
        f[6] = 1;
        // msgid 0 (bytes 7-9); payload: custom_mode, type, autopilot, base_mode, system_status, version
        int mode;
        boolean armed;
        synchronized (state) {
            mode = state.mode;
            armed = state.armed;
        }
        f[10] = (byte) mode;
        f[11] = (byte) (mode >> 8);
        f[12] = (byte) (mode >> 16);
        f[13] = (byte) (mode >> 24);
        f[14] = 12;
        f[15] = 3;
        f[16] = (byte) ((armed ? 0x80 : 0) | 1);
        f[17] = 4;
        f[18] = 3;
        int crc = 0xFFFF;
        for (int i = 1; i < 19; i++) {
            crc = crc(crc, f[i]);
        }
        crc = crc(crc, (byte) 50);
        f[19] = (byte) crc;
        f[20] = (byte) (crc >> 8);
        return f;
    }

    /** One byte into the MAVLink (X.25) checksum. */
    private static int crc(int crc, byte b) {
        int t = (b & 0xFF) ^ (crc & 0xFF);
        t = (t ^ (t << 4)) & 0xFF;
        return ((crc >> 8) ^ (t << 8) ^ (t << 3) ^ (t >> 4)) & 0xFFFF;
    }
}
