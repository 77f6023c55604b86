/*
 * Checks the F1 upgrade path against a CloudServer that offers firmware and a DeviceStandIn that
 * answers as the connected F1: the offered version reaches the upgrade lists and the home screen,
 * and a chosen row runs download, upload and restart. Every test relies on setUp, which connects
 * the camera service's center link, runs initDevice and waits until the F1_ROV version is cached
 * in App.cameraService.firmwareVersions. The activities under test read that shared cache, so the
 * order of setUp's steps matters. DoryUpgradeTest's await and releaseMainPoster drive the main
 * looper and reset EventBus between tests.
 */
package com.evmedor.seltalio.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.inject2.FirmwareVersionFetcher;
import app.inject2.UpgradeChecker;
import app.network2.NetworkMonitor;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.updata.F1UpdataActivity;
import com.evmedor.seltalio.data.updata.ManualUpgradeNewActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.ui.connect.F1HomeActivity;
import com.evmedor.seltalio.ui.connect.SelectModelActivity;
import standin.cloud.CloudServer;
import standin.device.DeviceStandIn;

/**
 * The F1's firmware upgrade: the version the cloud stand-in offers for the connected device shows
 * in the upgrade list (as the F1 home opens it), and its row leads through F1UpgradeProgressActivity:
 * download, post to the device stand-in's v1/upgrade, progress to the end, restart, back to the
 * model choice.
 */
@RunWith(RobolectricTestRunner.class)
public class F1UpgradeTest {

    private CloudServer cloud;
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        // Runs before anything posts, so a busy mark left by an earlier test class cannot swallow
        // this class's main-thread events.
        DoryUpgradeTest.releaseMainPoster();
        cloud = new CloudServer().start();
        cloud.pointApp();
        device = new DeviceStandIn().start();
        new NetworkMonitor.NetworkRegistrar(RuntimeEnvironment.getApplication()).setDefaultNetworkFlag(true).startMonitoring();
        AppSettings.setG2LastConnectModel(101);
        // Offers F1_ROV 1.1.30, not forced; the list and home tests expect this version to be
        // shown as an upgrade.
        cloud.setFirmware("F1_ROV", "1.1.30", false);
        App.cameraService.startCenterLink();
        // initDevice needs the link up, so this waits before calling it.
        DoryUpgradeTest.await(() -> App.cameraService.isCenterLinkConnected());
        // what the F1 home does once the device is connected
        App.cameraService.initDevice();
        // Blocks until the version fetch for F1_ROV has landed in the cache, so no test starts
        // with an empty or partial map.
        DoryUpgradeTest.await(() -> App.cameraService.firmwareVersions.getValue() != null
                && App.cameraService.firmwareVersions.getValue().containsKey("F1_ROV"));
    }

    @After
    public void tearDown() {
        // Teardown stops the link first, then the servers and the drone link.
        App.cameraService.stopCenterLink();
        device.stop();
        cloud.stop();
        App.getDroneManager().close();
        // Drains what is still queued on the main looper so it does not run inside the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a phone in London (short zone name "GMT") the device's clock is set to the time it is, in the zone sent. */
    @Test
    public void connectingSetsTheDeviceClockToThePhonesTime() throws Exception {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            synchronized (device.state) {
                // Drops any settime from setUp's initDevice, so the await below only passes on the
                // one sent by this test's call; done under device.state's lock.
                device.state.settings.remove("settime");
            }
            App.cameraService.initDevice();
            DoryUpgradeTest.await(() -> device.state.setting("settime", "timezone") != null);
            Calendar sent = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            // The device's fields are read as a GMT wall time; mon is one-based, hence the minus
            // one, since Calendar counts January as 0.
            sent.set(device.state.setting("settime", "year").getAsInt(), device.state.setting("settime", "mon").getAsInt() - 1,
                    device.state.setting("settime", "mday").getAsInt(), device.state.setting("settime", "hour").getAsInt(),
                    device.state.setting("settime", "minute").getAsInt(), device.state.setting("settime", "second").getAsInt());
            // Subtracting the sent zone offset turns the wall time into the real instant: hour 14
            // with timezone 1 reads 14:00 GMT, and taking off 1 hour gives 13:00 UTC.
            sent.add(Calendar.HOUR_OF_DAY, -device.state.setting("settime", "timezone").getAsInt());
            // That instant must lie within one minute of the test's own clock.
            assertTrue(sent.getTime() + " sent at " + new java.util.Date(),
                    Math.abs(sent.getTimeInMillis() - System.currentTimeMillis()) < 60_000);
        } finally {
            // Restores the default zone, which is process-wide, even when the assertion fails.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void offeredVersionIsDownloadedUploadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the list as the F1 home opens it; its rows read the cached versions.
        UpgradeListActivity list = Robolectric.buildActivity(UpgradeListActivity.class,
                new Intent(app, UpgradeListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ROV row shows "upgrade" only because the offered 1.1.30 is in the cache.
        assertEquals(list.getString(R.string.upgrade), ((TextView) list.findViewById(R.id.tv_rov_upgrade_state)).getText().toString());
        list.findViewById(R.id.rl_rov).performClick();
        // The row does not open the screen itself; the started intent is taken and used to build
        // it, carrying its extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(F1UpgradeProgressActivity.class.getName(), started.getComponent().getClassName());

        F1UpgradeProgressActivity screen = Robolectric.buildActivity(F1UpgradeProgressActivity.class, started).setup().get();
        Button button = screen.findViewById(R.id.btn_upgrade);
        // First click downloads; the wait also needs the button enabled, since the label can
        // change before the button accepts the next click.
        button.performClick();
        DoryUpgradeTest.await(() -> screen.getString(R.string.upload).equals(button.getText().toString()) && button.isEnabled());

        // Second click posts the file to the device; the button turns to "restart" once the upload
        // is done.
        button.performClick();
        DoryUpgradeTest.await(() -> screen.getString(R.string.restart).equals(button.getText().toString()));
        assertTrue(device.state.upgradeBytes > 0);

        // Cancelling the restart dialog leads back to the model choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        DoryUpgradeTest.await(() -> {
            // peek leaves the intent in the queue, so polling does not use it up.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && SelectModelActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void drawerListOffersTheBoardsAndTakesATypedAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The F1 UI mode selects the F1 boards in this list.
        Intent intent = new Intent(app, F1UpdataActivity.class).putExtra("uiMode", AppConfig.DRONE_UI_MODE_F1);
        F1UpdataActivity list = Robolectric.buildActivity(F1UpdataActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.rl_ap).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(F1UpgradeProgressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DEV_AP", started.getStringExtra("upgradeType"));
        // The AP row hands over the offered firmware as a serializable extra, and its version is
        // checked.
        assertEquals("1.1.30", ((NewFirmwareOnlineVersionBean) started.getSerializableExtra("firmwareInfo")).getVersion());

        list.findViewById(R.id.rl_other_upgrade).performClick();
        started = shadowOf(app).getNextStartedActivity();
        // The manual screen is built from the intent the other-upgrade row started.
        ManualUpgradeNewActivity manual = Robolectric.buildActivity(ManualUpgradeNewActivity.class, started).setup().get();
        ((EditText) manual.findViewById(R.id.et_upgrade_url)).setText(cloud.url() + "firmware/f1_rov_1.1.30.bin");
        // A typed address is sent as a ROV upgrade, as the next assertion checks.
        manual.findViewById(R.id.manual_upgrade_btn).performClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(F1UpgradeProgressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DEV_ROV", started.getStringExtra("upgradeType"));
    }

    /** A forced version: the F1 home asks first, and only its confirm opens the upgrade list. */
    @Test
    public void aForcedVersionAsksFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Replaces setUp's offer with a forced, newer one before the home runs its check.
        cloud.setFirmware("F1_ROV", "1.1.40", true);
        F1HomeActivity home = Robolectric.buildActivity(F1HomeActivity.class).setup().get();
        // Clears what building the home started, so the null check below sees only starts caused
        // by the dialog.
        shadowOf(app).clearNextStartedActivities();
        App.cameraService.initDevice();
        // initDevice makes the home check versions again and raise its dialog for the forced one.
        DoryUpgradeTest.await(() -> home.rovDialog != null && home.rovDialog.isShowing());
        assertEquals("V1.1.40", ((TextView) home.rovDialog.findViewById(R.id.app_version_code)).getText().toString());
        assertEquals("Firmware 1.1.40", ((TextView) home.rovDialog.findViewById(R.id.app_desc_tv)).getText().toString());
        // While the dialog is up, nothing has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        home.rovDialog.findViewById(R.id.tv_mandatory_sure).performClick();
        assertEquals(UpgradeListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A newer version offered for the connected F1: its home marks it in the toolbar. */
    @Test
    public void theHomeMarksANewVersion() throws Exception {
        F1HomeActivity home = Robolectric.buildActivity(F1HomeActivity.class).setup().get();
        App.cameraService.initDevice();
        DoryUpgradeTest.await(() -> home.viewModel.rightIconVisibility.get() == View.VISIBLE);
    }

    /** The handle's version and upgrade code (as its versions reply stores them) find the RC's firmware. */
    @Test
    public void theHandlesFirmwareIsLookedUp() throws Exception {
        // Offers firmware under the RC code so the lookup has something to find.
        cloud.setFirmware("F1_RC3_CODE", "1.1.30", false);
        // The test writes the handle's version and code into these fields as they stand.
        AppConfig.imagePath = device.state.handleVersion;
        AppConfig.compressQuality = "F1_RC3_CODE";
        // Setting the network data to its own value notifies its observers again, which reruns the
        // version lookups.
        NetworkMonitor.INSTANCE.getMachineNetworkData().setValue(NetworkMonitor.INSTANCE.getMachineNetworkData().getValue());
        // The cache key is F1_RC3, not the code F1_RC3_CODE offered above.
        DoryUpgradeTest.await(() -> App.cameraService.firmwareVersions.getValue().containsKey("F1_RC3"));
    }

    /** The two boards' versions arrive before the main looper runs; the cache keeps both. */
    @Test
    public void bothBoardsVersionsAreKept() {
        // Empties the cache so both entries must come from the two fetchers below.
        App.cameraService.firmwareVersions.setValue(null);
        UpgradeChecker checker = new UpgradeChecker();
        // run() is called on the test thread, so both fetches finish before the looper is idled.
        new FirmwareVersionFetcher(checker, device.state.rovVersion, "F1_ROV", "F1_ROV", NetworkMonitor.INSTANCE.getMachineNetworkData().getValue()).run();
        new FirmwareVersionFetcher(checker, device.state.apVersion, "F1_ROV", "F1_AP", NetworkMonitor.INSTANCE.getMachineNetworkData().getValue()).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Both keys present shows the second result did not replace the first.
        assertTrue(App.cameraService.firmwareVersions.getValue().containsKey("F1_ROV"));
        assertTrue(App.cameraService.firmwareVersions.getValue().containsKey("F1_AP"));
    }
}
