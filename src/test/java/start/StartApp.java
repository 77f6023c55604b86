package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.config3.AppConfig;
import standin.cloud.CloudServer;
import standin.cloud.RtmpServer;
import standin.device.DeviceStandIn;

/**
 * The start (README): boots App and the launcher activity under Robolectric with the device,
 * cloud and live-server stand-ins on loopback and the phone on the device's Wi-Fi, follows the
 * action script of the system property start.script (mvn -Dscript=...), and prints after each
 * step the foreground activity, its texts and the toasts shown. Steps, separated by ';' (VIEW: an
 * id name, else a shown text, else a screen point X,Y): tap:VIEW, long:VIEW,
 * swipe:VIEW:left|right|up|down, drag:VIEW:left|right|up|down, type:VIEW:TEXT, code:VIEW:ACCOUNT,
 * pick:FILE, back, wait:MS, wifi:on|off, png:NAME (target/start/NAME.png), turn:ROLL:PITCH, pad:KEY.
 * Without a script: the splash screen, then the model selection screen.
 * Not part of the test run (surefire excludes it; -Dtest=StartApp runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static DeviceStandIn device;
    private static CloudServer cloud;
    private static RtmpServer rtmp;

    @BeforeClass
    public static void standIns() throws Exception {
        device = new DeviceStandIn().start();
        cloud = new CloudServer().start(Integer.getInteger("seltalio.cloud.port", 0));
        rtmp = new RtmpServer().start();
        System.out.println("live server " + rtmp.url());
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        device.stop();
        cloud.stop();
        rtmp.stop();
    }

    @Test
    public void run() throws Exception {
        cloud.pointApp();
        AppConfig.BASE_URL_VERSION = cloud.url();
        String script = System.getProperty("start.script", "");
        if (script.isEmpty() || script.startsWith("${")) {
            script = "png:splash;wait:2100;png:select_model";
        }
        // the user has granted the app the permissions its manifest asks for
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        // what the cloud offers (README): the app as it is unless seltalio.cloud.app=CODE:NAME says
        // otherwise, and the firmware of each seltalio.cloud.firmware.DEVCODE=VERSION
        String[] app = System.getProperty("seltalio.cloud.app", info.versionCode + ":" + info.versionName).split(":", 2);
        cloud.setAppVersion(Integer.parseInt(app[0]), app[1]);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("seltalio.cloud.firmware.")) {
                cloud.setFirmware(name.substring("seltalio.cloud.firmware.".length()), System.getProperty(name), false);
            }
        }
        GamepadInRange.start();
        // the phone is on the device's Wi-Fi: App's network watch finds the device stand-in there
        Driver.joinWifi(100);
        Driver driver = new Driver().asUser().launch();
        report("start", driver);
        for (String step : script.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] part = step.split(":", 3);
            switch (part[0]) {
                case "tap":
                    driver.tap(part[1]);
                    break;
                case "long":
                    driver.longPress(part[1]);
                    break;
                case "swipe":
                    driver.swipe(part[1], part[2]);
                    break;
                case "drag":
                    driver.drag(part[1], part[2]);
                    break;
                case "type":
                    driver.type(part[1], part.length > 2 ? part[2] : "");
                    break;
                case "pad":
                    GamepadInRange.press(part[1]);
                    break;
                case "code":
                    // the user reads the code the cloud mailed to the account
                    driver.type(part[1], cloud.codeFor(part[2]));
                    break;
                case "pick":
                    driver.pick(part[1]);
                    break;
                case "wifi": // off the device's Wi-Fi the device is out of reach: its stand-in hears and answers nothing
                    device.reachable = !"off".equals(part[1]);
                    if ("off".equals(part[1])) {
                        Driver.leaveWifi();
                    } else {
                        Driver.joinWifi(100);
                    }
                    driver.settle();
                    break;
                case "back":
                    driver.back();
                    break;
                case "turn": // the user turns the drone: its roll and pitch in degrees
                    device.state.roll = Double.parseDouble(part[1]);
                    device.state.pitch = Double.parseDouble(part[2]);
                    break;
                case "wait":
                    driver.waitMs(Long.parseLong(part[1]));
                    break;
                case "png":
                    System.out.println("   picture " + driver.png(part[1]).getPath());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            report(step, driver);
        }
    }

    private static void report(String step, Driver driver) {
        System.out.println("== " + step + " -> " + driver.describe());
        for (String text : driver.texts()) {
            System.out.println("   " + text);
        }
        List<String> toasts = driver.toasts();
        for (int i = 0, n = 1; i < toasts.size(); i += n) {
            for (n = 1; i + n < toasts.size() && toasts.get(i + n).equals(toasts.get(i)); n++) {
            }
            System.out.println("   toast: " + toasts.get(i) + (n > 1 ? " (" + n + " times)" : ""));
        }
        for (android.content.Intent intent : driver.outside()) {
            System.out.println("   opened outside the app: " + intent);
        }
    }
}
