package com.evmedor.seltalio.ui.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.f1_handle.F1HandleHomeActivity;
import com.evmedor.seltalio.home.f1_handle.WireConnectionActivity;
import com.evmedor.seltalio.home.f1_handle.WirelessActivity;

import app.config3.AppSettings;
import app.network2.NetworkMonitor;
import app.databinding2.AppConnectBinding;
import app.databinding2.WifiConnectBinding;
import app.databinding2.WirelesConnectBindingImpl;
import standin.device.DeviceStandIn;
import standin.device.DeviceState;
import start.Driver;

/** The F1's connection screens: the handle's Wi-Fi set up through the device, the phone's own Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ConnectScreensTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void wirelessSetupSendsTheChosenWifiToTheDevice() throws Exception {
        ActivityController<WirelesConnectActivity> controller = Robolectric.buildActivity(WirelesConnectActivity.class).setup();
        WirelesConnectActivity screen = controller.get();
        waitFor(() -> Boolean.TRUE.equals(screen.viewModel.versionChecked.get()));
        WirelesConnectBindingImpl views = (WirelesConnectBindingImpl) screen.binding;
        views.etWifiName.setText("home-net");
        views.etPassword.setText("secret99");
        views.tvConnectButton.performClick();
        waitFor(screen::isFinishing);

        assertEquals("home-net", device.state.settings.get("wifista").get("ssid").getAsString());
        assertEquals("secret99", device.state.settings.get("wifista").get("passwd").getAsString());
        assertEquals(101, AppSettings.getLastConnectModel());
        assertEquals(10002, AppSettings.getG2ConnectionModel());
        assertEquals("home-net", AppSettings.getG2WifiHandle());
        controller.pause().stop().destroy();
    }

    @Test
    public void wiredSetupSendsTheChosenWifiToTheDevice() throws Exception {
        ActivityController<WirdeConnectActivity> controller = Robolectric.buildActivity(WirdeConnectActivity.class).setup();
        WirdeConnectActivity screen = controller.get();
        waitFor(() -> Boolean.TRUE.equals(screen.viewModel.supported.get()));
        WifiConnectBinding views = (WifiConnectBinding) screen.binding;
        views.etWifiName.setText("boat-net");
        views.etPassword.setText("secret77");
        views.btnConnect.performClick();
        waitFor(screen::isFinishing);

        assertEquals("boat-net", device.state.settings.get("wifista").get("ssid").getAsString());
        assertEquals(10001, AppSettings.getG2ConnectionModel());
        controller.pause().stop().destroy();
    }

    /** A handle whose version has a letter in it: the wired set-up says it is not supported. */
    @Test
    public void wiredSetupWithALetterInTheHandlesVersionSaysNotSupported() throws Exception {
        device.state.handleVersion = "1.1.12b";
        ActivityController<WirdeConnectActivity> controller = Robolectric.buildActivity(WirdeConnectActivity.class).setup();
        String notSupported = RuntimeEnvironment.getApplication().getString(R.string.no_support);
        waitFor(() -> ShadowToast.showedToast(notSupported));
        assertFalse(Boolean.TRUE.equals(controller.get().viewModel.supported.get()));
        controller.pause().stop().destroy();
    }

    @Test
    public void handleHomeOpensTheWiredAndWirelessSetUps() {
        F1HandleHomeActivity home = Robolectric.buildActivity(F1HandleHomeActivity.class).setup().get();
        home.findViewById(R.id.app_bg_wireless_connection).performClick();
        Intent wireless = shadowOf(home).getNextStartedActivity();
        assertEquals(WirelessActivity.class.getName(), wireless.getComponent().getClassName());
        Robolectric.buildActivity(WirelessActivity.class, wireless).setup();
        home.findViewById(R.id.app_bg_wired_connection).performClick();
        Intent wired = shadowOf(home).getNextStartedActivity();
        assertEquals(WireConnectionActivity.class.getName(), wired.getComponent().getClassName());
        Robolectric.buildActivity(WireConnectionActivity.class, wired).setup();
    }

    /** The handle's wired set-up: with no Wi-Fi and password given, its connect button takes no tap (it sent its label as the SSID). */
    @Test
    public void wiredSetUpsConnectTakesNoTapBeforeAWifiIsChosen() throws Exception {
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), WireConnectionActivity.class));
        driver.tap("app_handle_conn_wire_btn");
        waitFor(() -> driver.find("app_wired_second_step_cl").getVisibility() == View.VISIBLE);
        driver.tap("app_handle_conn_wire_tof1_btn");
        assertEquals(driver.foreground().getString(R.string.wired_connection_not_connected),
                ((TextView) driver.find("app_handle_conn_wire_tof1_btn")).getText().toString());
        driver.back(); // its scan of the handle's Wi-Fi list stops with it
    }

    /** From the handle's home, as a user: the set-up, its first step's button, then on step 2 a password and a Wi-Fi of the handle's scan. */
    private static Driver chooseAWifi(String setUp, String password, String ssid) throws Exception {
        Driver driver = new Driver().asUser().open(new Intent(RuntimeEnvironment.getApplication(), F1HandleHomeActivity.class));
        driver.tap(setUp);
        driver.tap("app_handle_conn_wire_btn");
        waitFor(() -> driver.foreground().findViewById(R.id.app_wired_second_step_cl).getVisibility() == View.VISIBLE);
        driver.type("app_et_wire_password", password);
        driver.tap("app_cl_select_wifi");
        waitFor(() -> driver.texts().contains(ssid));
        driver.waitMs(500);
        driver.tap(ssid);
        return driver;
    }

    /** The handle's wireless set-up: "Next step" takes the device's versions, the handle is sent the Wi-Fi chosen. */
    @Test
    public void wirelessSetUpSendsAWifiOfTheHandlesScan() throws Exception {
        AppSettings.setG2LastConnectModel(100); // the camera home's drone link is up
        App.getInstance().connectDroneIfNeeded();
        waitFor(() -> App.getDroneManager().isConnected());
        try {
            Driver driver = chooseAWifi("app_bg_wireless_connection", "secret55", DeviceState.NEIGHBOUR_SSID);
            driver.tap("app_handle_conn_wire_tof1_btn");
            waitFor(() -> driver.foreground().findViewById(R.id.app_wired_third_step_cl).getVisibility() == View.VISIBLE);
            assertEquals(DeviceState.NEIGHBOUR_SSID, device.state.settings.get("wifista").get("ssid").getAsString());
            assertEquals("secret55", device.state.settings.get("wifista").get("passwd").getAsString());
            driver.back();
        } finally {
            App.getDroneManager().close();
        }
    }

    /** The handle's wireless set-up with the Wi-Fi chosen first and the password typed after: its connect button sends them. */
    @Test
    public void wirelessSetUpSendsAWifiChosenBeforeThePasswordIsTyped() throws Exception {
        AppSettings.setG2LastConnectModel(100); // the camera home's drone link is up
        App.getInstance().connectDroneIfNeeded();
        waitFor(() -> App.getDroneManager().isConnected());
        try {
            Driver driver = chooseAWifi("app_bg_wireless_connection", "", DeviceState.NEIGHBOUR_SSID);
            driver.type("app_et_wire_password", "secret57");
            driver.tap("app_handle_conn_wire_tof1_btn");
            waitFor(() -> driver.foreground().findViewById(R.id.app_wired_third_step_cl).getVisibility() == View.VISIBLE);
            assertEquals("secret57", device.state.settings.get("wifista").get("passwd").getAsString());
            driver.back();
        } finally {
            App.getDroneManager().close();
        }
    }

    /** The handle's wired set-up: its Wi-Fi list holds the networks of the handle's scan, the one chosen is sent and the set-up closes. */
    @Test
    public void wiredSetUpSendsAWifiOfTheHandlesScan() throws Exception {
        Driver driver = chooseAWifi("app_bg_wired_connection", "secret66", DeviceState.SSID);
        android.app.Activity wired = driver.foreground();
        driver.tap("app_handle_conn_wire_tof1_btn");
        waitFor(wired::isFinishing);
        assertEquals(DeviceState.SSID, device.state.settings.get("wifista").get("ssid").getAsString());
    }

    /** A newer handle, AP and ROV firmware with fewer digits ("1.2"): each set-up takes it and goes on to its Wi-Fi step. */
    @Test
    public void handleSetUpsTakeANewerVersionWithFewerDigits() throws Exception {
        device.state.handleVersion = device.state.apVersion = device.state.rovVersion = "1.2";
        ActivityController<WireConnectionActivity> wired = Robolectric.buildActivity(WireConnectionActivity.class).setup();
        wired.get().findViewById(R.id.app_handle_conn_wire_btn).performClick();
        waitFor(() -> wired.get().findViewById(R.id.app_wired_second_step_cl).getVisibility() == View.VISIBLE);
        wired.pause().stop().destroy();
        ActivityController<WirelessActivity> wireless = Robolectric.buildActivity(WirelessActivity.class).setup();
        wireless.get().findViewById(R.id.app_handle_conn_wire_btn).performClick();
        waitFor(() -> wireless.get().findViewById(R.id.app_wired_second_step_cl).getVisibility() == View.VISIBLE);
        wireless.pause().stop().destroy();
        ActivityController<WirdeConnectActivity> g2 = Robolectric.buildActivity(WirdeConnectActivity.class).setup();
        waitFor(() -> Boolean.TRUE.equals(g2.get().viewModel.supported.get()));
        g2.pause().stop().destroy();
    }

    /** Two taps on the wired set-up's first step before the handle answers: its scan of the handle's Wi-Fi list still stops with the screen. */
    @Test
    public void wiredSetUpsScanStopsWithItAfterTwoTaps() throws Exception {
        ActivityController<WireConnectionActivity> controller = Robolectric.buildActivity(WireConnectionActivity.class).setup();
        WireConnectionActivity wired = controller.get();
        wired.findViewById(R.id.app_handle_conn_wire_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: the button takes a tap again
        wired.findViewById(R.id.app_handle_conn_wire_btn).performClick();
        waitFor(() -> wired.ssidList.contains(DeviceState.SSID));
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        controller.pause().stop().destroy();
        wired.ssidList.clear();
        long end = System.currentTimeMillis() + 6000; // past the next poll, 5 s after the first
        waitFor(() -> System.currentTimeMillis() > end || !wired.ssidList.isEmpty());
        assertTrue(wired.ssidList.isEmpty());
    }

    @Test
    public void wiredSetUpsSecondStepIsTheLastOfTwo() throws Exception {
        ActivityController<WireConnectionActivity> controller = Robolectric.buildActivity(WireConnectionActivity.class).setup();
        WireConnectionActivity wired = controller.get();
        wired.findViewById(R.id.app_handle_conn_wire_btn).performClick();
        waitFor(() -> wired.findViewById(R.id.app_wired_second_step_cl).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) wired.findViewById(R.id.tv_step_3)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void phoneConnectOpensWifiSettingsUntilTheWifiIsUp() throws Exception {
        java.lang.reflect.Field publicType = NetworkMonitor.class.getDeclaredField("publicType");
        publicType.setAccessible(true);
        publicType.set(NetworkMonitor.INSTANCE, NetworkMonitor.NetworkType.NONE); // the phone on no Wi-Fi: a test before in this JVM may have left the monitor on one
        AppConnectActivity screen = Robolectric.buildActivity(AppConnectActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        assertFalse(screen.viewModel.wifiConnected.get());
        ((AppConnectBinding) screen.binding).connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
    }

    /** The handle's wireless set-up shown not connected, then connected: step 1 is done and its line to step 2 shows again. */
    @Test
    public void wirelessSetUpConnectedAfterNotConnectedShowsTheFirstStepsLine() {
        ActivityController<WirelessActivity> controller = Robolectric.buildActivity(WirelessActivity.class).setup();
        WirelessActivity wireless = controller.get();
        wireless.showNotConnectedState();
        wireless.showConnectedState();
        assertEquals(View.VISIBLE, wireless.findViewById(R.id.app_progress_v).getVisibility());
        controller.pause().stop().destroy();
    }

    /** The handle's wired set-up hears the phone's Wi-Fi broadcasts: joining the device's Wi-Fi fills its access points from the scan. */
    @Test
    public void wiredSetUpListsTheAccessPointsOfThePhonesScan() throws Exception {
        Driver.leaveWifi();
        ActivityController<WireConnectionActivity> controller = Robolectric.buildActivity(WireConnectionActivity.class).setup();
        WireConnectionActivity wired = controller.get();
        Driver.joinWifi(100);
        waitFor(() -> !wired.accessPoints.isEmpty());
        assertEquals(DeviceState.SSID, wired.accessPoints.get(0).ssid);
        controller.pause().stop().destroy();
    }

    /** The wireless set-up likewise fills its access points from the phone's scan. */
    @Test
    public void wirelessSetUpListsTheAccessPointsOfThePhonesScan() throws Exception {
        Driver.leaveWifi();
        ActivityController<WirelessActivity> controller = Robolectric.buildActivity(WirelessActivity.class).setup();
        WirelessActivity wireless = controller.get();
        Driver.joinWifi(100);
        waitFor(() -> !wireless.accessPoints.isEmpty());
        controller.pause().stop().destroy();
    }
}
