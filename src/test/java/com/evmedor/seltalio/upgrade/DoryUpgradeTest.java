package com.evmedor.seltalio.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config3.AppSettings;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.FlowView;
import standin.cloud.CloudServer;
import standin.device.DeviceStandIn;

/**
 * The camera model's firmware upgrade (UpgradeProgressActivity with FirmwareUpgrader), as the
 * manual upgrade screen starts it: download from the cloud stand-in, the ROV (the AP on its dialog's "Restart") restarted into upgrade mode, the file posted to
 * the device stand-in's v1/upgrade, the progress followed, install and restart; and a device that
 * refuses the firmware, whose error shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DoryUpgradeTest {

    private CloudServer cloud;
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudServer().start();
        device = new DeviceStandIn().start();
        new NetworkMonitor.NetworkRegistrar(RuntimeEnvironment.getApplication()).setDefaultNetworkFlag(true).startMonitoring();
        AppSettings.setG2LastConnectModel(100);
    }

    @After
    public void tearDown() {
        // the device's link opened the app's drone link: left open, it hears the next test's vehicle
        App.getDroneManager().close();
        device.stop();
        cloud.stop();
    }

    /** Starts the upgrade screen as the manual upgrade screen does for this address, and downloads. */
    private UpgradeProgressActivity download(String url, String upgradeType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeProgressActivity.class)
                .putExtra("urlResult", url).putExtra("upgradeType", upgradeType).putExtra("from", 0);
        UpgradeProgressActivity screen = Robolectric.buildActivity(UpgradeProgressActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button button = screen.findViewById(R.id.btn_upgrade);
        button.performClick();
        await(() -> screen.getString(R.string.upload).equals(button.getText().toString()));
        return screen;
    }

    /**
     * EventBus is one object for the whole run: a test that ends with events still queued for the
     * main thread leaves the bus's main poster marked busy over an emptied looper, and no later
     * post from another thread reaches a main-thread subscriber. Clears that mark.
     */
    public static void releaseMainPoster() throws Exception {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void firmwareIsUploadedInUpgradeModeAndInstalled() throws Exception {
        device.state.model = "dory";
        UpgradeProgressActivity screen = download(cloud.url() + "firmware/dory_rov_1.1.30.bin", "DEV_ROV");
        Button button = screen.findViewById(R.id.btn_upgrade);
        button.performClick();
        await(() -> screen.getString(R.string.install).equals(button.getText().toString()));
        assertTrue(device.state.upgradeBytes > 0);

        button.performClick();
        await(() -> !device.state.upgradeMode);
        EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.dory.connected"));
        await(() -> screen.getString(R.string.upgrade_success).equals(button.getText().toString()));
    }

    /** The AP's upload: the device runs its normal system, so "Restart" in the dialog restarts it into upgrade mode and the file goes up. */
    @Test
    public void apRestartsIntoUpgradeModeOnRestartAndTakesTheFile() throws Exception {
        device.state.model = "dory";
        UpgradeProgressActivity screen = download(cloud.url() + "firmware/dory_rov_1.1.30.bin", "DEV_AP");
        Button button = screen.findViewById(R.id.btn_upgrade);
        button.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmCancelDialog);
        ConfirmCancelDialog dialog = (ConfirmCancelDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.restart), dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        await(() -> screen.getString(R.string.install).equals(button.getText().toString()));
        assertTrue(device.state.upgradeBytes > 0);
    }

    /** The upload fails with the device out of reach; retried in reach, it shows three finished steps. */
    @Test
    public void uploadRetriedAfterAFailureShowsThreeFinishedSteps() throws Exception {
        device.state.model = "dory";
        UpgradeProgressActivity screen = download(cloud.url() + "firmware/dory_rov_1.1.30.bin", "DEV_ROV");
        Button button = screen.findViewById(R.id.btn_upgrade);
        TextView hint = screen.findViewById(R.id.tv_hint_msg);
        device.reachable = false;
        button.performClick();
        await(() -> screen.getString(R.string.upload_fail).equals(hint.getText().toString()));
        device.reachable = true;
        // the device's status polls out of reach time out (6 s); the next, every 5 s, is answered
        long polled = System.currentTimeMillis() + 12000;
        await(() -> System.currentTimeMillis() > polled);
        button.performClick();
        await(() -> screen.getString(R.string.install).equals(button.getText().toString()));
        assertEquals(3, ((FlowView) screen.findViewById(R.id.fv_progress)).getmDoneNums());
    }

    /** Started with the list's from mark but no firmware info: the download runs all the same. */
    @Test
    public void withNoFirmwareInfoTheDownloadStillRuns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeProgressActivity.class)
                .putExtra("urlResult", cloud.url() + "firmware/dory_rov_1.1.30.bin").putExtra("upgradeType", "DEV_ROV").putExtra("from", 1);
        UpgradeProgressActivity screen = Robolectric.buildActivity(UpgradeProgressActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button button = screen.findViewById(R.id.btn_upgrade);
        button.performClick();
        await(() -> screen.getString(R.string.upload).equals(button.getText().toString()));
    }

    @Test
    public void firmwareTheDeviceRefusesShowsItsError() throws Exception {
        UpgradeProgressActivity screen = download(cloud.url() + "firmware/dory_rov_1.1.30.bin", "DEV_ROV");
        screen.findViewById(R.id.btn_upgrade).performClick();
        TextView hint = screen.findViewById(R.id.tv_hint_msg);
        await(() -> screen.getString(R.string.error2).equals(hint.getText().toString()));
        assertEquals(screen.getString(R.string.upload), ((Button) screen.findViewById(R.id.btn_upgrade)).getText().toString());
    }
}
