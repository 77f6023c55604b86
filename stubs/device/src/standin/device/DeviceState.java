package standin.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the device: what the drone/camera/CenterLink box knows, changed only by what it
 * is sent (and by its own clock: recording time, calibration and upgrade progress). Every protocol
 * class answers from here. Synchronise on the object to read or change several fields together.
 */
public class DeviceState {

    /** A photo or video on the device's card, named by its number among them ("0007.jpg"). */
    public static class MediaFile {
        public final String name;
        public final byte[] data;
        public final boolean video;
        public final int seconds;

        MediaFile(String name, byte[] data, boolean video, int seconds) {
            this.name = name;
            this.data = data;
            this.video = video;
            this.seconds = seconds;
        }
    }

    public static final long CARD_TOTAL = 32L << 30;
    public static final int WIDTH = 1920, HEIGHT = 1080, FPS = 30;
    /** The device's own Wi-Fi network (the phone joins it), and another one in its range. */
    public static final String SSID = "Seltalio-ROV", NEIGHBOUR_SSID = "Harbour-Guest";

    // what the device is (the model: "f1", or the system property seltalio.device.model, e.g. "f1lite"); its boards' versions
    // are the least the handle's set-ups take (dots taken out, AP 1123 and ROV 1060)
    public String model = System.getProperty("seltalio.device.model", "f1"), apVersion = "1.1.23", rovVersion = "1.0.60", serial = "SN0001";
    /** The least app version the device's firmware works with (versions' "android"). */
    public String appVersionNeeded = "1.0.0";
    /** The handle's (station's) firmware package. */
    public String handleVersion = "1.1.12";
    public int devType = 1;

    // camera
    public boolean recording;
    public long recordingStarted;
    public int photos, videos;
    public final List<MediaFile> media = new ArrayList<>();
    /** The body last POSTed to each v1 path (without "v1/"), merged key by key. */
    public final Map<String, JsonObject> settings = new LinkedHashMap<>();
    /**
     * What a path holds before the app POSTs to it (GET reads it under what was POSTed): 5G on
     * (capacity 80, as the app's 5G switch sends it), metric units, no winder stop, no return on
     * a lost link, no auto pay-off, no power bank, the rotating camera still, no home point.
     */
    public final JsonObject initial = new JsonParser().parse("{'wifi/5g/capacity':{capacity:80},'params/unit':{unit:0},"
            + "'params/cablecfg':{autostop:false},'params/rtlcfg':{autortl:false},'params/autowiring':{autowiring:false},"
            + "charge:{onoff:0},'rotation/speed':{speed:0},homepos:{lat:0,lon:0}}").getAsJsonObject();
    /** The Wi-Fi band ("2.4G" or "5G"). */
    public String band = "2.4G";
    public boolean controlRole;
    public long calibrationStarted;
    public final Map<String, Long> calibrations = new LinkedHashMap<>();
    public long upgradeStarted;
    public int upgradeBytes;
    /** Restarted into upgrade mode (reboot sys 3), and the error code of the last firmware sent. */
    public boolean upgradeMode;
    public int upgradeError;
    /**
     * The version of the firmware installing (from its file's name; null when none) and whether it
     * went to the handle, else to the boards (AP and ROV, one upgrade code): their version after
     * the restart that follows the install.
     */
    public String upgradeVersion;
    public boolean upgradeToHandle;
    /** When the device last restarted other than into upgrade mode: its netcode link drops then. */
    public volatile long restarted;

    // vehicle, as the drone reports it (the MAVLink class keeps these too)
    public double depth = 2.5, temperature = 18.0, roll, pitch, yaw = 90.0;
    public int battery = 87;
    public boolean armed;
    /** The motor word of the status (its low nibble 2: the line released to the end); the camera's accelerometer never calibrated. */
    public int motorErr;
    public boolean cameraAccUncalibrated;
    // why recording can't start (bits: heat, power, TF card ...) and why it stopped (2 heat ... 8 depth)
    public int canRecord, stopBy;
    public int mode;

    // links
    /** The address the phone announced over the netcode link ("ip:port"). */
    public String phoneAddress;
    /** How many of the phone's connect requests were accepted (each one it sends before it reads the first acceptance). */
    public int connectRequests;
    /** The last CenterLink command of each cmdid: its "cmd" object. */
    public final Map<Integer, JsonObject> commands = new LinkedHashMap<>();

    public synchronized int recordingSeconds() {
        return recording ? (int) ((System.currentTimeMillis() - recordingStarted) / 1000) : 0;
    }

    public synchronized long cardFree() {
        long used = 0;
        for (MediaFile f : media) {
            used += f.data.length;
        }
        return CARD_TOTAL - used;
    }

    public synchronized MediaFile find(String name) {
        for (MediaFile f : media) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    public synchronized MediaFile capture() {
        MediaFile f = new MediaFile(String.format("%04d.jpg", ++photos + videos), jpeg(photos, 640, 360), false, 0);
        media.add(f);
        return f;
    }

    /** A w x h JPEG picture, its colours drawn from seed: what the camera saw. */
    public static byte[] jpeg(int seed, int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, ((seed * 40 + x * 255 / w) & 0xFF) << 16 | (y * 255 / h) << 8 | (seed * 90 & 0xFF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Starts or stops recording; a stop saves the video. False when already so. */
    public synchronized boolean record(boolean start) {
        if (start == recording) {
            return false;
        }
        if (start) {
            recordingStarted = System.currentTimeMillis();
        } else {
            int seconds = recordingSeconds();
            media.add(new MediaFile(String.format("%04d.mp4", photos + ++videos), jpeg(1000 + videos, 64, 36), true, seconds));
        }
        recording = start;
        return true;
    }

    /** The value under key of what was last POSTed to path, or null. */
    public synchronized JsonElement setting(String path, String key) {
        JsonObject o = settings.get(path);
        return o == null ? null : o.get(key);
    }

    public synchronized void post(String path, JsonObject body) {
        JsonObject o = settings.get(path);
        if (o == null) {
            settings.put(path, o = new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
    }

    /** Percent done of a calibration or upgrade begun at start (10 s), or 0 when none was. */
    public static int progress(long start) {
        return start == 0 ? 0 : (int) Math.min(100, (System.currentTimeMillis() - start) / 100);
    }

    /** The CenterLink status (msgid 8) of the device now. */
    public synchronized JsonObject status() {
        JsonObject s = new JsonObject();
        JsonObject led = settings.get("params/led");
        boolean ledOn = led != null && led.has("brightness") && led.get("brightness").getAsInt() > 0;
        JsonElement lamp = setting("lamp", "onoff");
        JsonObject winder = commands.get(1280);
        JsonObject speed = commands.get(1024);
        JsonObject rollOn = settings.get("rollon");
        // the roller: v1/rollon's direction while it is on (1 in, 2 out), else the winder motor's action
        s.addProperty("roller_status", rollOn != null && rollOn.get("roll_on").getAsBoolean() ? rollOn.get("dir").getAsInt()
                : winder == null ? 0 : winder.get("action").getAsInt());
        s.addProperty("led_status", ledOn);
        s.addProperty("inf", ledOn && led.has("ledid") && led.get("ledid").getAsInt() == 2);
        s.addProperty("cablespeed", speed == null ? 0 : speed.get("speed").getAsInt());
        s.addProperty("is_recording", recording);
        s.addProperty("recordingtime", recordingSeconds());
        s.addProperty("bat_remain", battery);
        s.addProperty("lamp_status", lamp != null && lamp.getAsBoolean());
        s.addProperty("temp", temperature);
        s.addProperty("depth", depth);
        s.addProperty("homesta", settings.containsKey("set/waypoint"));
        JsonElement rtl = setting("rtl", "optype");
        s.addProperty("taskstatus", rtl != null && rtl.getAsInt() == 1 ? 32 : 0); // v1/rtl optype 1: returning (RTL_START) until optype 0
        s.addProperty("roll", roll);
        s.addProperty("pitch", pitch);
        s.addProperty("yaw", yaw);
        JsonElement boat = setting("baitboat", "onoff");
        s.addProperty("bboat_sta", boat != null && boat.getAsBoolean());
        s.addProperty("compStat", progress(calibrations.getOrDefault("mag", 0L)) != 0);
        s.addProperty("cardtotal", CARD_TOTAL);
        s.addProperty("cardfree", cardFree());
        s.addProperty("motorerr", motorErr);
        s.addProperty("rovstatus", armed ? 1 : 0);
        s.addProperty("can_record", canRecord);
        s.addProperty("stop_by", stopBy);
        s.addProperty("error_code", 0);
        return s;
    }
}
