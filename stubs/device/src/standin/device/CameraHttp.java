/*
 * Answers the device's camera API over HTTP using the JDK's HttpServer, one server per entry in
 * device.httpPorts; start must run first, writes each bound port back into that array (so a port
 * of 0 becomes the free port picked), and treats the first one as the handle's port. Each request
 * under v1/ is routed by method and path to get, post or delete, which read or change the shared
 * DeviceState while holding its lock, and the result is wrapped by envelope with a status of 0, or
 * with the status of a thrown Failure. Media downloads and thumbnails skip the envelope and return
 * raw bytes. While device.reachable is false, requests get no reply at all.
 */
package standin.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's camera HTTP API (v1/..., port 80 and 8082): every answer is
 * {"status":0,"code":0,"msg":"","data":...} made from the device state (an object's members also
 * at the top, for the app's calls that read the answer unwrapped), or a failure status
 * (1001 operation failed, 4001 wrong argument, 4002 file not exist). A multipart body counts as
 * {"size": its length, "filename": its file's name}. POST bodies (JSON) of paths
 * without an action of their own are kept per path and read back by GET of that path, over what
 * the path holds before (DeviceState.initial). On port 80 (the handle's) v1/versions also tells the
 * handle's parts at the top, each as {"version": ...}. A firmware file posted to v1/upgrade installs
 * in 10 s (refused, error 2, when its name does not name the model); the restart after it makes the
 * version its name carries the handle's (posted on port 80) or the boards'.
 */
class CameraHttp implements DeviceStandIn.Service {

    private final List<HttpServer> servers = new ArrayList<>();
    private DeviceStandIn device;
    private DeviceState state;
    private String host;
    private int handlePort;

    static class Failure extends Exception {
        final int status;

        Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public void start(DeviceStandIn device) throws IOException {
        this.device = device;
        state = device.state;
        host = device.host;
        for (int i = 0; i < device.httpPorts.length; i++) {
            HttpServer server = HttpServer.create(new InetSocketAddress(device.host, device.httpPorts[i]), 16);
            server.createContext("/", this::handle);
            server.start();
            device.httpPorts[i] = server.getAddress().getPort();
            servers.add(server);
        }
        handlePort = device.httpPorts[0];
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!device.reachable) {
            return; // out of reach: the request goes unanswered and the caller times out
        }
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").trim();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (!path.startsWith("v1/")) {
                throw new Failure(4002, "file not exist");
            }
            path = path.substring(3);
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.matches("medias/[^/]+(/thumbnail)?")) {
                String[] parts = path.split("/");
                DeviceState.MediaFile file = file(parts[1]);
                respond(exchange, 200, parts.length == 3 || !file.video ? "image/jpeg" : "video/mp4",
                        parts.length == 3 ? DeviceState.jpeg(file.name.hashCode(), 160, 90) : file.data);
                return;
            }
            JsonElement data;
            synchronized (state) {
                data = method.equals("GET") ? get(path) : method.equals("DELETE") ? delete(path)
                        : post(path, json(body), exchange.getLocalAddress().getPort() == handlePort);
            }
            JsonObject answer = envelope(0, "", data);
            if (path.equals("versions") && exchange.getLocalAddress().getPort() == handlePort) {
                // the handle (port 80) tells its parts' versions at the top, each as {"version": ...}
                answer.add("package", version(state.handleVersion));
                answer.add("android", version(state.appVersionNeeded));
            }
            respond(exchange, answer);
        } catch (Failure f) {
            respond(exchange, envelope(f.status, f.getMessage(), JsonNull.INSTANCE));
        }
    }

    private JsonElement get(String path) throws Failure {
        JsonObject o = new JsonObject();
        switch (path) {
            case "versions":
                o.addProperty("ap", state.apVersion);
                o.addProperty("rov", state.rovVersion);
                o.addProperty("android", state.appVersionNeeded);
                o.addProperty("model", state.model);
                // the device code the firmware service knows this board by (as v1/devcode)
                o.addProperty("upgrade", state.model.toUpperCase() + "_ROV");
                return o;
            case "manufacturer":
                o.addProperty("lot", "L" + state.serial);
                o.addProperty("model", state.model);
                o.addProperty("submodel", state.model);
                o.addProperty("date", "2023-01-01");
                return o;
            case "devinfo":
                o.addProperty("devType", state.devType);
                o.addProperty("version", state.rovVersion);
                return o;
            case "devcode":
                o.addProperty("devcode", state.model.toUpperCase() + "_ROV");
                return o;
            case "dev/sn":
                o.addProperty("sn", state.model + ":" + state.devType + ":" + state.serial);
                return o;
            case "features":
                for (String f : new String[]{"autowiring", "camerastable", "channelsel", "photo", "snapsync", "station",
                        "unit", "video", "videosync", "wifi_5g", "rotation"}) {
                    o.addProperty(f, true);
                }
                return o;
            case "status":
                o.add("media", media());
                o.addProperty("station", state.settings.containsKey("wifista"));
                // the system running, as v1/reboot names it: 3 the upgrade system, 2 the normal one
                o.addProperty("sys", state.upgradeMode ? 3 : 2);
                JsonElement osd = state.setting("osd", "onoff");
                o.addProperty("osd_onoff", osd == null || osd.getAsBoolean());
                o.addProperty("controlrole", state.controlRole);
                o.addProperty("is_recording", state.recording);
                o.addProperty("recordingtime", state.recordingSeconds());
                return o;
            case "wifi/hwmode":
                o.addProperty("hwmode", state.band);
                return o;
            case "tfcard/sdquery":
                o.add("media", media());
                return o;
            case "params":
                JsonElement codec = state.setting("params", "codec");
                return codec == null ? new JsonParser().parse("\"h264\"") : codec;
            case "medias":
                JsonArray list = new JsonArray();
                for (DeviceState.MediaFile f : state.media) {
                    JsonObject m = new JsonObject();
                    JsonObject origin = new JsonObject();
                    m.addProperty("canplayback", f.video);
                    m.addProperty("name", f.name);
                    m.addProperty("size", f.data.length);
                    origin.addProperty("br", f.video ? 8000 : 0);
                    origin.addProperty("duration", f.seconds);
                    origin.addProperty("fps", f.video ? DeviceState.FPS : 0);
                    origin.addProperty("width", f.video ? DeviceState.WIDTH : 640);
                    origin.addProperty("height", f.video ? DeviceState.HEIGHT : 360);
                    origin.addProperty("stat", 0);
                    m.add("origin", origin);
                    list.add(m);
                }
                return list;
            case "upgrade/status":
                int percent = DeviceState.progress(state.upgradeStarted);
                o.addProperty("status", percent > 0 && percent < 100 ? 1 : 0);
                o.addProperty("percent", percent);
                o.addProperty("errcode", state.upgradeError);
                return o;
            case "mpu/calista":
                long mpuStarted = state.calibrations.getOrDefault("mpu", 0L);
                int mpu = mpuStarted < 0 ? 0 : DeviceState.progress(mpuStarted);
                o.addProperty("correctflg", mpu == 100);
                o.addProperty("calista", mpuStarted < 0 ? 5 : mpu == 100 ? 4 : mpu > 0 ? 1 : 0);
                o.addProperty("percent", mpu);
                return o;
            default:
                if (path.matches("sensors/\\w+/cali/status")) {
                    int p = DeviceState.progress(state.calibrations.getOrDefault(path.split("/")[1], 0L));
                    // the camera compass (mag) counts as the drone's does: 11.. running, 14 success
                    o.addProperty("calista", path.startsWith("sensors/mag") ? (p == 100 ? 14 : p > 0 ? 11 : 0) : p == 100 ? 10 : p > 0 ? 1 : state.cameraAccUncalibrated ? 9 : 0);
                    o.addProperty("percent", p);
                    return o;
                }
                JsonObject kept = state.settings.get(path);
                if (kept == null && !state.initial.has(path)) {
                    throw new Failure(1001, "nothing set at " + path);
                }
                JsonObject value = state.initial.has(path) ? state.initial.getAsJsonObject(path).deepCopy() : new JsonObject();
                if (kept != null) {
                    kept.entrySet().forEach(e -> value.add(e.getKey(), e.getValue()));
                }
                return value;
        }
    }

    private JsonElement post(String path, JsonObject body, boolean toHandle) throws Failure {
        JsonObject o = new JsonObject();
        switch (path) {
            case "control":
                if (!body.has("control")) {
                    throw new Failure(4001, "control");
                }
                state.controlRole = body.get("control").getAsString().equals("obtain");
                o.addProperty("controlrole", state.controlRole);
                return o;
            case "record":
                if (!body.has("action") || !state.record(body.get("action").getAsInt() == 1)) {
                    throw new Failure(1001, "operation failed");
                }
                o.add("media", media());
                return o;
            case "capture":
                state.capture();
                o.add("media", media());
                return o;
            case "tfcard/format":
                state.media.clear();
                o.add("media", media());
                return o;
            case "upgrade":
                // a firmware file whose name does not name this device's model is refused (error 2)
                String file = body.has("filename") ? body.get("filename").getAsString() : "";
                state.upgradeError = file.toLowerCase().contains(state.model.toLowerCase()) ? 0 : 2;
                state.upgradeStarted = state.upgradeError == 0 ? System.currentTimeMillis() : 0;
                state.upgradeBytes = body.has("size") ? body.get("size").getAsInt() : 0;
                // the version its name carries, for the handle (port 80) or the boards
                java.util.regex.Matcher version = java.util.regex.Pattern.compile("\\d+(\\.\\d+)+").matcher(file);
                state.upgradeVersion = state.upgradeError == 0 && version.find() ? version.group() : null;
                state.upgradeToHandle = toHandle;
                return JsonNull.INSTANCE;
            case "reboot":
                // sys 3: restart into upgrade mode; anything else: back to normal
                state.upgradeMode = body.has("sys") && body.get("sys").getAsInt() == 3;
                state.restarted = state.upgradeMode ? state.restarted : System.currentTimeMillis();
                // restarted after a finished install: the installed version is the one reported
                if (state.upgradeVersion != null && DeviceState.progress(state.upgradeStarted) == 100) {
                    if (state.upgradeToHandle) {
                        state.handleVersion = state.upgradeVersion;
                    } else {
                        state.apVersion = state.rovVersion = state.upgradeVersion;
                    }
                }
                o.addProperty("ip", host);
                return o;
            case "wifiscan":
                // the networks in range: the device's own, a neighbour's, and the station posted to it
                JsonArray ssids = new JsonArray();
                ssids.add(DeviceState.SSID);
                ssids.add(DeviceState.NEIGHBOUR_SSID);
                JsonElement ssid = state.setting("wifista", "ssid");
                if (ssid != null && !ssids.contains(ssid)) {
                    ssids.add(ssid);
                }
                return ssids;
            case "wifi/hwmode":
            case "wifi/5g":
                // action 1 (or the 5G command): the 5 GHz band; action 0: 2.4 GHz
                state.band = path.equals("wifi/5g") || body.has("action") && body.get("action").getAsInt() == 1 ? "5G" : "2.4G";
                state.post(path, body);
                return JsonNull.INSTANCE;
            case "set/waypoint":
                if (body.has("ishome") && body.get("ishome").getAsBoolean()) {
                    JsonObject home = new JsonObject();
                    home.add("lat", body.get("lat"));
                    home.add("lon", body.get("lon"));
                    state.post("homepos", home);
                }
                state.post(path, body);
                return JsonNull.INSTANCE;
            case "mpu/cali":
                // the magnetometer cannot be calibrated with the motors armed: it fails at once
                state.calibrations.put("mpu", state.armed ? -1L : System.currentTimeMillis());
                return JsonNull.INSTANCE;
            default:
                if (path.matches("sensors/\\w+/cali")) {
                    state.calibrations.put(path.split("/")[1], System.currentTimeMillis());
                    return JsonNull.INSTANCE;
                }
                state.post(path, body);
                return JsonNull.INSTANCE;
        }
    }

    private JsonElement delete(String path) throws Failure {
        if (path.startsWith("medias/")) {
            if (!state.media.remove(file(path.substring(7)))) {
                throw new Failure(4002, "file not exist");
            }
        } else if (state.settings.remove(path.equals("waypoint") ? "set/waypoint" : path) == null) {
            throw new Failure(4002, "file not exist");
        }
        return JsonNull.INSTANCE;
    }

    private DeviceState.MediaFile file(String name) throws Failure {
        DeviceState.MediaFile f = state.find(name);
        if (f == null) {
            throw new Failure(4002, "file not exist");
        }
        return f;
    }

    private JsonObject media() {
        JsonObject m = new JsonObject();
        m.addProperty("all", DeviceState.CARD_TOTAL);
        m.addProperty("avail", state.cardFree());
        return m;
    }

    /** The JSON object of a body; a multipart or empty body counts as {"size": its length}. */
    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        JsonObject o = new JsonObject();
        o.addProperty("size", body.length);
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"")
                .matcher(new String(body, StandardCharsets.ISO_8859_1));
        if (file.find()) {
            o.addProperty("filename", file.group(1));
        }
        return o;
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        if (data.isJsonObject()) {
            data.getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), o.has(e.getKey()) ? o.get(e.getKey()) : e.getValue()));
        }
        return o;
    }

    private static JsonObject version(String version) {
        JsonObject o = new JsonObject();
        o.addProperty("version", version);
        return o;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, JsonObject json) throws IOException {
        respond(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
