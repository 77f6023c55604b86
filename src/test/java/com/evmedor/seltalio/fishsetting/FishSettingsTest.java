/*
 * Tests FishSettingActivity against a DeviceStandIn, with the center link and the drone link both
 * connected in start() and undone in stop(). Each test taps through a settings panel and then
 * polls with DoryUpgradeTest.await until the device's recorded settings or the screen's views
 * change. Some magnetometer tests stop the device so requests fail. Others point
 * AppConfig.caliBaseUrl at a local HttpServer that answers status requests with fixed JSON and
 * counts them. The base URL is put back in finally, so later tests reach the device again.
 */
package com.evmedor.seltalio.fishsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppConfig;
import app.config3.AppSettings;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;
import com.evmedor.seltalio.fishsetting.fishset.FishSettingFragment;
import com.evmedor.seltalio.fishsetting.fishset.station.StationSettingFragment;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.Screens;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import com.evmedor.seltalio.utils.AppUtils;
import standin.device.DeviceStandIn;
import standin.device.DeviceState;

/**
 * The fish-finder's settings (FishSettingActivity, as the fish-finder screen starts it) against the
 * device stand-in: about and app mode, winder protect and speed, hotspot mode, TF card format,
 * depth and magnetometer calibrations.
 */
@RunWith(RobolectricTestRunner.class)
public class FishSettingsTest {
    private DeviceStandIn device;
    private ActivityController<FishSettingActivity> screen;
    private FishSettingActivity activity;

    @Before
    public void start() throws Exception {
        DoryUpgradeTest.releaseMainPoster();
        device = new DeviceStandIn().start();
        Screens.startCenterLink();
        // The activity is built only once the camera service has a device and the drone manager
        // reports a connection.
        DoryUpgradeTest.await(() -> App.cameraService.getConnectedDevice() != null && App.getDroneManager().isConnected());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FishSettingActivity.class);
        // setup() runs the activity to resumed; the controller is kept so stop() can pause, stop
        // and destroy it.
        activity = (screen = Robolectric.buildActivity(FishSettingActivity.class, intent).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        // also after a failed start: the device and the links go, for the next test
        if (screen != null) {
            // screen is null when a test has already destroyed the activity, which avoids a second
            // destroy.
            screen.pause().stop().destroy();
        }
        App.cameraService.stopCenterLink();
        if (device != null) {
            device.stop();
        }
        // The drone manager is closed and the looper drained so no connection or posted task
        // reaches the next test.
        App.getDroneManager().close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheDeviceAndTheAdvancedModeAsksFirst() throws Exception {
        // The wait for droneModel lets the about panel have the device's model to show.
        DoryUpgradeTest.await(() -> AppConfig.droneModel != null);
        AppSettings.setSwitchMode("normal");
        // The tap alone leaves the mode unchanged; only confirming the dialog switches it to
        // advanced.
        activity.findViewById(R.id.toggle_button_app_mode_switch).performClick();
        assertEquals("normal", AppSettings.getSwitchMode());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confir).performClick();
        assertEquals("advanced", AppSettings.getSwitchMode());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fish_setting_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView model = activity.findViewById(R.id.fish_setting_model).findViewById(R.id.tv_setting_right_text);
        // The about panel must show exactly the model the device reports.
        assertEquals(device.state.model, model.getText().toString());
    }

    @Test
    public void winderAndHotspotSettingsReachTheDevice() throws Exception {
        activity.findViewById(R.id.rl_fish_setting_equipment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // AppConfig.isStreaming is read as the toggle's current state, and the tap is expected to
        // send its opposite.
        boolean protect = AppConfig.isStreaming;
        View winderProtect = activity.findViewById(R.id.toggle_button_winder_protect);
        winderProtect.performClick();
        // The wait also needs the toggle re-enabled, which shows the request has returned.
        DoryUpgradeTest.await(() -> device.state.setting("params/cablecfg", "autostop") != null && winderProtect.isEnabled());
        assertEquals(!protect, device.state.setting("params/cablecfg", "autostop").getAsBoolean());

        // the speed not set yet is sent (a tap counts once the screen has run on: ButterKnife's debounce)
        activity.findViewById(R.id.tv_winder_speed_fast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_winder_speed_slow).performClick();
        // The equipment panel's first child fragment; the wait ends when its windSpeed equals the
        // speed the device received.
        FishSettingFragment settings = (FishSettingFragment) activity.fragments.get(1).fragments.get(0);
        DoryUpgradeTest.await(() -> device.state.setting("params/cablespeed", "speed") != null
                && settings.windSpeed == device.state.setting("params/cablespeed", "speed").getAsInt());

        // Station mode: name and password go to the device under "wifista" with wifimode 1.
        activity.findViewById(R.id.cl_station_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("boat");
        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText("12345678");
        activity.findViewById(R.id.tv_station_mode_connect).performClick();
        DoryUpgradeTest.await(() -> device.state.setting("wifista", "ssid") != null);
        assertEquals(1, device.state.setting("wifista", "wifimode").getAsInt());
        assertEquals("boat", device.state.setting("wifista", "ssid").getAsString());
        assertEquals("12345678", device.state.setting("wifista", "passwd").getAsString());
        StationSettingFragment station = (StationSettingFragment) activity.fragments.get(1).fragments.get(1);
        // hotspotName on the panel's second child fragment is updated only after the device
        // accepted the request, hence the wait.
        DoryUpgradeTest.await(() -> "boat".equals(station.hotspotName));
    }

    @Test
    public void hotspotConnectCanBeTriedAgainWhenTheDeviceIsGone() throws Exception {
        activity.findViewById(R.id.rl_fish_setting_equipment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cl_station_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("boat");
        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText("12345678");
        // Stopping the device after the fields are filled makes only the connect request fail.
        device.stop();
        View connect = activity.findViewById(R.id.tv_station_mode_connect);
        connect.performClick();
        // The button shows "connecting" as soon as it is tapped, before any reply.
        assertEquals(activity.getString(R.string.connecting), ((TextView) connect).getText().toString());
        // the request fails: the button is back, as it was, for another try
        DoryUpgradeTest.await(connect::isEnabled);
        assertEquals(activity.getString(R.string.settings_station_connect), ((TextView) connect).getText().toString());
    }

    @Test
    public void cardIsFormattedAfterConfirming() throws Exception {
        // One capture puts media on the card, so the empty card afterwards shows the format took
        // effect.
        device.state.capture();
        activity.findViewById(R.id.rl_fish_setting_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView used = activity.findViewById(R.id.text_card_total_used);
        TextView total = activity.findViewById(R.id.text_card_total);
        activity.findViewById(R.id.relative_layout_clear_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confir).performClick();
        // The format is done when the device has no media and the used label shows the formatted
        // size of 0.
        DoryUpgradeTest.await(() -> device.state.media.isEmpty() && AppUtils.formatFileSizeNoBytes(0).equals(used.getText().toString()));
        assertEquals("/" + AppUtils.formatFileSizeNoBytes(DeviceState.CARD_TOTAL), total.getText().toString());
        assertEquals(DeviceState.CARD_TOTAL, AppConfig.lastHeartbeatTime);
    }

    @Test
    public void depthAndMagnetometerCalibrations() throws Exception {
        activity.findViewById(R.id.rl_fish_setting_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fish_setting_depth).performClick();
        // Tapping depth calibration must leave a "cali/depther" entry in the device's settings.
        DoryUpgradeTest.await(() -> device.state.settings.containsKey("cali/depther"));

        activity.findViewById(R.id.fish_setting_cali).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is reached through the fragment's static instance, which the calibration panel
        // sets when shown.
        View page = CaliMagneticVpFragment1.instance.getView();
        TextView progress = page.findViewById(R.id.app_cali_magnetic_progress);
        TextView next = page.findViewById(R.id.app_cali_magnetic_next_1);

        // With the device armed, the start is refused: the error text shows and the next button
        // stays visible.
        device.state.armed = true;
        next.performClick();
        DoryUpgradeTest.await(() -> activity.getString(R.string.cali_recali_error).equals(progress.getText().toString()));
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // A tap after the error returns the page to the ready text.
        assertEquals(activity.getString(R.string.cali_ready), progress.getText().toString());

        device.state.armed = false;
        // The looper is drained after disarming so the screen sees the change before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        DoryUpgradeTest.await(() -> activity.getString(R.string.cali_complete).equals(progress.getText().toString()));
    }

    @Test
    public void magnetometerCalibrationEndsAtOneHundredPercent() throws Exception {
        // a device that tells 100 % while its status is still 1 (calibrating)
        AtomicInteger polls = new AtomicInteger();
        // Port 0 lets the system pick a free port. Every path answers status 0; only mpu/calista
        // carries data, calista 1 at percent 100.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean status = exchange.getRequestURI().getPath().endsWith("mpu/calista");
            if (status) {
                polls.incrementAndGet();
            }
            byte[] body = ("{\"status\":0,\"code\":0,\"msg\":\"\",\"data\":"
                    + (status ? "{\"calista\":1,\"percent\":100}" : "null") + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String deviceUrl = AppConfig.caliBaseUrl;
        AppConfig.caliBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            activity.findViewById(R.id.rl_fish_setting_location).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.fish_setting_cali).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CaliMagneticVpFragment1 page = CaliMagneticVpFragment1.instance;
            page.getView().findViewById(R.id.app_cali_magnetic_next_1).performClick();
            // Percent 100 alone must take the page to STATE_CALI_DONE, even though calista is
            // still 1.
            DoryUpgradeTest.await(() -> page.state == CaliMagneticVpFragment1.STATE_CALI_DONE);

            // done: no further status request in the next 6 s
            for (int i = 0; i < 60; i++) {
                // 60 rounds of 100 ms looper time plus 50 ms real sleep give 6 s of looper time
                // and about 3 s of wall time for the server thread to answer any further request.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(1, polls.get());
            assertEquals(CaliMagneticVpFragment1.STATE_CALI_DONE, page.state);
        } finally {
            AppConfig.caliBaseUrl = deviceUrl;
            server.stop(0);
        }
    }

    @Test
    public void magnetometerStatusAfterTheScreenIsClosedIsLeftAlone() throws Exception {
        // a device whose first status (done) comes once the settings screen is closed
        CountDownLatch closed = new CountDownLatch(1);
        AtomicInteger polls = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean status = exchange.getRequestURI().getPath().endsWith("mpu/calista");
            // Only the first status request blocks, for at most 10 s, until the screen has been
            // destroyed and the latch released.
            if (status && polls.incrementAndGet() == 1) {
                try {
                    closed.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = ("{\"status\":0,\"code\":0,\"msg\":\"\",\"data\":"
                    + (status ? "{\"calista\":4,\"percent\":100}" : "null") + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String deviceUrl = AppConfig.caliBaseUrl;
        AppConfig.caliBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            activity.findViewById(R.id.rl_fish_setting_location).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.fish_setting_cali).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CaliMagneticVpFragment1.instance.getView().findViewById(R.id.app_cali_magnetic_next_1).performClick();
            DoryUpgradeTest.await(() -> polls.get() == 1);
            // The activity is destroyed before the latch opens; screen set to null keeps stop()
            // from destroying it again.
            screen.pause().stop().destroy();
            screen = null;
            closed.countDown();
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // The late reply must not lead to a second status request.
            assertEquals(1, polls.get());
        } finally {
            AppConfig.caliBaseUrl = deviceUrl;
            server.stop(0);
        }
    }

    @Test
    public void magnetometerCalibrationCanStartAgainWhenTheStartFails() throws Exception {
        activity.findViewById(R.id.rl_fish_setting_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fish_setting_cali).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = CaliMagneticVpFragment1.instance.getView();
        View next = page.findViewById(R.id.app_cali_magnetic_next_1);
        // the device is gone, so the start request fails: the button and the cover are back
        device.stop();
        next.performClick();
        // The next button is hidden while the start request runs.
        assertEquals(View.INVISIBLE, next.getVisibility());
        DoryUpgradeTest.await(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_video_cover).getVisibility());
        // After the failure, the next button and the cover are visible again and the page state is
        // back to 0.
        assertEquals(0, CaliMagneticVpFragment1.instance.state);
    }

    @Test
    public void magnetometerCalibrationCanStartAgainWhenAStatusRequestFails() throws Exception {
        activity.findViewById(R.id.rl_fish_setting_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fish_setting_cali).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = CaliMagneticVpFragment1.instance.getView();
        TextView progress = page.findViewById(R.id.app_cali_magnetic_progress);
        TextView next = page.findViewById(R.id.app_cali_magnetic_next_1);
        next.performClick();
        // The "caling" text shows the start was accepted; only then is the device stopped, so a
        // status request is what fails.
        DoryUpgradeTest.await(() -> activity.getString(R.string.caling).equals(next.getText().toString()));
        // the device is gone before the first status request
        device.stop();
        DoryUpgradeTest.await(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        // A tap after the failure returns the page to ready, so calibration can start again.
        assertEquals(activity.getString(R.string.cali_ready), progress.getText().toString());
    }
}
