/*
 * Checks static AppConfig values that tests and screens read globally: device URLs built from the
 * run's configured IP, the WeChat switch's date cutoff and the drone-model-to-UI-mode match.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process-wide settings the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void deviceAddressesFollowTheRunsDeviceIp() {
        // The expected host comes from the JVM property, so these assertions follow whatever IP
        // the run is configured with.
        String ip = System.getProperty("seltalio.device.ip");
        // Only the host is replaced; port 8082 and the path stay as given.
        assertEquals("http://" + ip + ":8082/v1/versions", AppConfig.deviceAddress("http://192.168.1.1:8082/v1/versions"));
        assertEquals(ip, AppConfig.DEFAULT_HOST_IP);
        assertEquals("http://" + ip + ":8082/", AppConfig.apBaseUrl);
        assertEquals("http://" + ip + "/", AppConfig.BASE_URL);
    }

    @Test
    public void wechatStaysHiddenAfterItsDate() {
        // The default locale is process-wide, so it is restored in finally even when the assertion
        // fails.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            AppSettings.putBoolean(AppSettings.SHOW_WECHAT_KEY, true);
            // switched on and in Chinese, but past its end date (2024-6-30)
            assertFalse(AppConfig.shouldShowWechat());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void droneModelMatchesItsUiMode() {
        // A null model counts as the AP UI mode and not as ROV.
        AppConfig.droneModel = null;
        assertTrue(AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_AP));
        assertFalse(AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV));
        AppConfig.droneModel = "F1LITE";
        assertTrue(AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV));
        assertFalse(AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_AP));
        // droneModel is static, so it goes back to null for the tests that follow.
        AppConfig.droneModel = null;
    }
}
