/*
 * Checks that WiredConnectingActivity, with AppConfig.isRovSelected set, sends the DeviceStandIn a
 * wifista setting with wifimode 0 when its to-handle button is clicked. The screen must then
 * finish and clear the flag. A fresh device is started before the test and stopped after it, so
 * the settings it records belong to this run.
 */
package com.evmedor.seltalio.home.f1_handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmedor.seltalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config3.AppConfig;
import standin.device.DeviceStandIn;

/** "Back to the device's own Wi-Fi": the selected ROV is told wifimode 0, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WiredConnectingActivityTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void theSelectedRovIsSwitchedBackToItsOwnWifi() throws Exception {
        AppConfig.isRovSelected = true;
        WiredConnectingActivity screen = Robolectric.setupActivity(WiredConnectingActivity.class);
        screen.findViewById(R.id.app_handle_conn_wire_tohandle_btn).performClick();
        // Waits at most 20 s of wall time. Each pass advances the main looper by 100 ms, then
        // sleeps 20 ms so work off the main thread can proceed. The assert that follows fails if
        // the screen never finished.
        long end = System.currentTimeMillis() + 20000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        assertEquals(0, device.state.settings.get("wifista").get("wifimode").getAsInt());
        assertFalse(AppConfig.isRovSelected);
    }
}
