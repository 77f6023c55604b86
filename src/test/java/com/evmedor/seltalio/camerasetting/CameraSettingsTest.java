/*
 * Each test opens CameraControlActivity through Driver with a fresh DeviceStandIn, waits until the
 * display is blocked and the drone manager connected, opens the settings panel and waits for its
 * first tab's page. Tests then tap rows and wait with DoryUpgradeTest.await until a condition on
 * device.state, AppSettings, AppConfig or the screen holds. Tabs are reached by index in the
 * panel's fragment switcher and pages within a tab through page. close runs after every test, also
 * after a failed open, and resets the app's connections before stopping the device.
 */
package com.evmedor.seltalio.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camerasetting.calibrationSet.CalibrationFragment;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;
import com.evmedor.seltalio.camerasetting.common.CameraSettingFragment;
import com.evmedor.seltalio.camerasetting.sdcardSet.SDCardSettingListFragment;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import com.evmedor.seltalio.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.model.TaggedValue;
import start.Driver;
import standin.device.DeviceStandIn;
import standin.device.DeviceState;
import standin.device.MavlinkVehicle;

/**
 * The camera screen's settings panel (CameraSettingFragment, opened by the screen's settings
 * button) against the device stand-in: the controller's stick mapping and curve saved, the TF card's
 * space shown and the card formatted, the Wi-Fi band and the watermark sent and the unit kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    private DeviceStandIn device;
    private Driver driver;
    private CameraControlActivity screen;
    private CameraSettingFragment panel;
    private final List<Object> imuTexts = new CopyOnWriteArrayList<>();

    @Before
    public void open() throws Exception {
        DoryUpgradeTest.releaseMainPoster();
        device = new DeviceStandIn().start();
        // Stored before the screen opens, and any link the app still holds is dropped so this test
        // connects anew.
        AppSettings.setG2LastConnectModel(100);
        App.getInstance().disconnect();
        driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), CameraControlActivity.class));
        screen = (CameraControlActivity) driver.foreground();
        // Polls until the display is blocked and the drone manager reports a link.
        DoryUpgradeTest.await(() -> AppConfig.isDisplayBlocked && App.getDroneManager().isConnected());
        driver.tap("iv_setting");
        // The panel is taken as the first fragment of the activity's manager, which holds once the
        // settings button has been tapped.
        panel = (CameraSettingFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertFalse(panel.isHidden());
        // the control's grant reaches the panel as an event that picks its first tab
        DoryUpgradeTest.await(() -> panel.fragmentSwitcher.fragments.get(0).isVisible());
    }

    @After
    public void close() throws Exception {
        // also after a failed open: the device and the links go, for the next test
        if (screen != null) {
            // Each field is checked for null because open may have failed before setting it.
            screen.finish();
        }
        App.getInstance().resetConnections();
        App.getDroneManager().close();
        if (device != null) {
            device.stop();
        }
        if (driver != null) {
            driver.waitMs(300);
        }
    }

    /** The page of the tab shown, and its fragment at an index. */
    private Fragment page(int tab, int index) {
        // The tab's fragment is cast to BaseSettingFragment; index 0 is its first page, higher
        // indexes the pages opened from it.
        return ((BaseSettingFragment) panel.fragmentSwitcher.fragments.get(tab)).fragments.get(index);
    }

    @Test
    public void controllerMappingAndCurveAreSaved() throws Exception {
        BaseSettingFragment handle = panel.fragmentSwitcher.fragments.get(0);
        assertTrue(handle.isVisible());
        page(0, 0).getView().findViewById(R.id.siv_operate_setting).performClick();
        // A 200 ms wait lets the page the row opens appear before its controls are used.
        driver.waitMs(200);
        page(0, 1).getView().findViewById(R.id.rbtn_american_hand).performClick();
        handle.getView().findViewById(R.id.iv_left_icon).performClick();
        driver.settle();
        // The choice is stored once the left header icon is tapped and the driver has settled.
        assertEquals(1, AppSettings.getHandjoyMode());

        page(0, 0).getView().findViewById(R.id.siv_curve_setting).performClick();
        driver.waitMs(200);
        page(0, 2).getView().findViewById(R.id.iv_flexibility).performClick();
        handle.getView().findViewById(R.id.iv_right_icon).performClick();
        // The screen is finished before the check, so the curve has to be saved by the time it
        // goes.
        screen.finish();
        driver.settle();
        assertEquals(1, AppSettings.getHandleCurve());
    }

    @Test
    public void cardSpaceIsShownAndTheCardFormatted() throws Exception {
        // Media is put on the card first, so an empty list afterwards shows the format ran.
        device.state.capture();
        driver.tap("rl_sd_set");
        SDCardSettingListFragment card = (SDCardSettingListFragment) page(2, 0);
        card.getView().findViewById(R.id.siv_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confir).performClick();
        // Waits until the device's media is gone and the app's lastHeartbeatTime equals the card's
        // total.
        DoryUpgradeTest.await(() -> device.state.media.isEmpty() && AppConfig.lastHeartbeatTime == DeviceState.CARD_TOTAL);
        TextView space = card.getView().findViewById(R.id.siv_free_space).findViewById(R.id.tv_setting_right_text);
        // The free-space row must end in the whole card's size; the failure message shows the text
        // actually found.
        assertTrue(space.getText().toString(), space.getText().toString().endsWith(AppUtils.formatFileSizeNoBytes(DeviceState.CARD_TOTAL)));
    }

    @Test
    public void generalSettingsReachTheDeviceAndAboutShowsItsVersions() throws Exception {
        // the ROV's status (its OSD among it) has come in, as the card's capacity, the 5G capacity and the versions
        DoryUpgradeTest.await(() -> App.getInstance().connectionManager.getRovStatus() != null
                && AppConfig.lastUpdateTime == DeviceState.CARD_TOTAL && App.getDroneManager().getVehicle().getFirmwareName() != null
                && AppConfig.calibrationCount != 0 && device.state.rovVersion.equals(AppConfig.cameraModel));
        driver.tap("rl_about");
        View general = page(3, 0).getView();
        assertEquals(View.VISIBLE, general.findViewById(R.id.rl_hwmode).getVisibility());
        // The action sent is the flipped band: 0 if it was set, 1 if not.
        boolean band = AppConfig.isCompressed;
        general.findViewById(R.id.toggle_button_5G).performClick();
        DoryUpgradeTest.await(() -> device.state.setting("wifi/hwmode", "action") != null);
        assertEquals(band ? 0 : 1, device.state.setting("wifi/hwmode", "action").getAsInt());

        // the toggle shows the OSD state the ROV reported
        View watermark = general.findViewById(R.id.watermarking_toogglebtn);
        boolean osd = AppConfig.frameHeight;
        watermark.performClick();
        // Waits until the device holds the setting and the toggle is enabled again, then both the
        // device and the app's copy must be flipped.
        DoryUpgradeTest.await(() -> device.state.setting("osd", "onoff") != null && watermark.isEnabled());
        assertEquals(!osd, device.state.setting("osd", "onoff").getAsBoolean());
        assertEquals(!osd, AppConfig.frameHeight);

        boolean us = AppSettings.isUseUsUnit();
        general.findViewById(R.id.units_toogglebtn).performClick();
        // The unit stays in the app and is checked at once, with no wait.
        assertEquals(!us, AppSettings.isUseUsUnit());

        driver.settle();
        general.findViewById(R.id.siv_about).performClick();
        driver.settle();
        View about = page(3, 1).getView();
        // Only the model is waited for; the other rows are then compared at once, the camera and
        // ROV rows with rovVersion and three rows with apVersion.
        DoryUpgradeTest.await(() -> device.state.model.equals(rightText(about, R.id.siv_model)));
        assertTrue(rightText(about, R.id.siv_tfcard_space).endsWith(AppUtils.formatFileSizeNoBytes(DeviceState.CARD_TOTAL)));
        assertEquals(App.getDroneManager().getVehicle().getFirmwareName(), rightText(about, R.id.siv_autopilot_version));
        assertEquals(device.state.rovVersion, rightText(about, R.id.siv_camera_version));
        assertEquals(device.state.rovVersion, rightText(about, R.id.siv_rov_version));
        assertEquals(device.state.apVersion, rightText(about, R.id.siv_firmware_version));
        assertEquals(device.state.apVersion, rightText(about, R.id.siv_ap_application_version));
        assertEquals(device.state.apVersion, rightText(about, R.id.siv_ap_system_version));
        assertEquals(device.state.serial, rightText(about, R.id.siv_sn_code));
    }

    @Test
    public void aboutPageLeftBeforeTheModelComesIsLeftAlone() throws Exception {
        driver.tap("rl_about");
        // the device goes out of reach, so the about page's model request stays unanswered
        device.reachable = false;
        page(3, 0).getView().findViewById(R.id.siv_about).performClick();
        driver.settle();
        screen.finish();
        driver.settle();
        // the request fails once the screen and its pages are gone
        device.stop();
        // A second lets the unanswered request fail after the pages are gone; the test holds if
        // nothing throws on the way and the screen ends destroyed.
        driver.waitMs(1000);
        assertTrue(screen.isDestroyed());
    }

    private static String rightText(View page, int row) {
        // Reads the right-hand text of a setting row.
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_setting_right_text)).getText().toString();
    }

    @Test
    public void levelAndDepthCalibrationsRunOnTheDrone() throws Exception {
        String success = screen.getString(R.string.all_cal_success);
        driver.tap("rl_calibration_set");
        page(1, 0).getView().findViewById(R.id.siv_shuiping).performClick();
        DoryUpgradeTest.await(() -> device.mavlink.levelCalibrated);
        // The success text must appear after the level run before the depth run starts.
        DoryUpgradeTest.await(() -> driver.texts().contains(success));

        // the depth's zero: the drone's firmware (4.x) takes it as the barometer's calibration
        DoryUpgradeTest.await(() -> !driver.texts().contains(success) && App.getDroneManager().getVehicle().getFirmwareName() != null);
        page(1, 0).getView().findViewById(R.id.siv_shendu).performClick();
        DoryUpgradeTest.await(() -> device.mavlink.baroCalibrated);
        DoryUpgradeTest.await(() -> driver.texts().contains(success));
    }

    @Test
    public void accelerometerStepButtonStaysOnScreenOnceTapped() throws Exception {
        driver.tap("rl_calibration_set");
        page(1, 0).getView().findViewById(R.id.siv_jiasuduji).performClick();
        driver.settle();
        View step = page(1, 1).getView().findViewById(R.id.buttonStep);
        step.performClick();
        // disabled while the run goes on, and there to tap for the next run
        assertFalse(step.isEnabled());
        assertEquals(View.VISIBLE, step.getVisibility());
    }

    /** The accelerometer's texts, as the drone's events bring them to the screens. */
    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        if ("com.evmedor.seltalio.date.droneManager.calibration.imu.cal".equals(value.getLabel())) {
            imuTexts.add(value.getPayload());
        }
    }

    @Test
    public void accelerometerAndCompassCalibrateOverMavlink() throws Exception {
        driver.tap("rl_calibration_set");
        CalibrationFragment calibration = (CalibrationFragment) panel.fragmentSwitcher.fragments.get(1);
        page(1, 0).getView().findViewById(R.id.siv_jiasuduji).performClick();
        driver.settle();
        // the drone's banner (its firmware) has come: the screen reads only the drone's latest text
        DoryUpgradeTest.await(() -> App.getDroneManager().getVehicle().getFirmwareName() != null);
        // Registered only for the accelerometer run and unregistered after the six positions.
        EventBus.getDefault().register(this);
        page(1, 1).getView().findViewById(R.id.buttonStep).performClick();
        // the drone asks for its six positions in turn, finds each once the user has turned it so, and restarts
        for (int i = 0; i < MavlinkVehicle.ACCEL_POSES.length; i++) {
            // Only the even-index texts are awaited, the one for each position; the device is then
            // set to that position's roll and pitch.
            String prompt = MavlinkVehicle.ACCEL_TEXTS[2 * i];
            DoryUpgradeTest.await(() -> imuTexts.contains(prompt));
            device.state.roll = MavlinkVehicle.ACCEL_POSES[i][0];
            device.state.pitch = MavlinkVehicle.ACCEL_POSES[i][1];
        }
        EventBus.getDefault().unregister(this);
        // Polls until a result dialog exists and is showing; its message must be the calibration
        // success text.
        DoryUpgradeTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.all_cal_success), shadowOf(result).getMessage().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        calibration.getView().findViewById(R.id.iv_left_icon).performClick();
        page(1, 0).getView().findViewById(R.id.siv_zhinanzhen).performClick();
        driver.settle();
        page(1, 2).getView().findViewById(R.id.btn_cal_start).performClick();
        // Waits for a dialog other than the accelerometer's result, so the compass result is not
        // mistaken for the earlier one.
        DoryUpgradeTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != result && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(screen.getString(R.string.cal_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
