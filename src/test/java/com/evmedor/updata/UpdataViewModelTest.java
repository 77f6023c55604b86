/*
 * Exercises UpdataViewModel against two local HTTP servers started afresh for each test:
 * CloudServer serves the firmware file, and DeviceStandIn takes the upload and reports progress.
 * The model moves between UpdataState stages when updateStatus is called. The Recorder subclasses
 * in each test call the next step from inside callbacks (dispatchStatus after onProceed,
 * UPLOUDSUCCESS after onUploadSuccess, UPGRADESUCCESS after onUpdataIngSuccess), so the stages
 * chain on their own. Each callback appends its name to events. The test polls that list with
 * DoryUpgradeTest.await to wait for a stage, then checks the model's status and what the device
 * server recorded.
 */
package com.evmedor.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import device.CameraDevice2;
import standin.cloud.CloudServer;
import standin.device.DeviceStandIn;
import update.UpdataCallback;
import update.UpdataState;

/**
 * The remote controller's upgrade (scheme 4, as F1UpgradeProgressActivity sets it): the firmware
 * downloaded from the cloud stand-in, posted to the device stand-in's v1/upgrade, its progress
 * polled to the end, then the reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdataViewModelTest {

    private CloudServer cloud;
    private DeviceStandIn device;
    /**
     * Every callback's name in arrival order; writes are made under the list's own lock.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start() returns the server itself, which is why it can be assigned in the same line.
        cloud = new CloudServer().start();
        device = new DeviceStandIn().start();
    }

    @After
    public void tearDown() {
        // Both servers are stopped after each test, so the next test starts from a fresh device
        // state.
        device.stop();
        cloud.stop();
    }

    @Test
    public void downloadsUploadsFollowsProgressAndReboots() throws Exception {
        final UpdataViewModel model = new UpdataViewModel(RuntimeEnvironment.getApplication());
        // The download goes into a firmware folder under the app's cache directory.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "firmware");
        // cloud.url() is joined directly to a relative path, so it is expected to end with a
        // slash.
        model.setDownloadUrl(cloud.url() + "firmware/chasing_rc_f1_1.1.30.bin");
        model.setSaveFileUrl(dir.getPath());
        model.setSaveFileName("chasing_rc_f1_1.1.30.bin");
        model.setScheme(4);
        model.setListener(new Recorder() {
            @Override
            public void onProceed() {
                // Records before pushing the model on, so the events list keeps each callback
                // ahead of those of the stage it triggers.
                super.onProceed();
                // Lets the model act on its current status once it signals it may proceed.
                model.dispatchStatus();
            }

            @Override
            public void onUploadSuccess() {
                super.onUploadSuccess();
                // The move to UPLOUDSUCCESS happens inside the upload callback; the progress
                // events checked below come after it.
                model.updateStatus(UpdataState.UPLOUDSUCCESS);
            }

            @Override
            public void onUpdataIngSuccess() {
                super.onUpdataIngSuccess();
                // Without this move, the model would not reach REBOOT, as the second test shows by
                // stopping at UPLOUDSUCCESS.
                model.updateStatus(UpdataState.UPGRADESUCCESS);
            }
        });

        // Only the download is needed at this point, so the device server's address is not set
        // until after it.
        model.setNetPublic(new CameraDevice2(null));
        // Setting DOWNLOAD starts the fetch from the cloud server; await then polls until
        // onDownloadSuccess is recorded.
        model.updateStatus(UpdataState.DOWNLOAD);
        DoryUpgradeTest.await(() -> events.contains("onDownloadSuccess"));
        assertEquals(UpdataState.DOWNLOADSUCCESS, model.getStatus());
        // A non-empty file under the saved name shows the download was written where
        // setSaveFileUrl and setSaveFileName point.
        assertTrue(new File(dir, "chasing_rc_f1_1.1.30.bin").length() > 0);

        model.setRovUrl(device.httpUrl());
        model.setNetBackup(new CameraDevice2(null));
        // Setting DOWNLOADSUCCESS a second time, now with a device URL, starts the upload of the
        // saved file.
        model.updateStatus(UpdataState.DOWNLOADSUCCESS);
        DoryUpgradeTest.await(() -> events.contains("onRebootSuccess"));

        assertEquals(UpdataState.REBOOT, model.getStatus());
        // A positive byte count shows the firmware body actually reached the device server's
        // upgrade endpoint.
        assertTrue(device.state.upgradeBytes > 0);
        assertTrue(events.indexOf("onUploadSuccess") < events.indexOf("onUpdataIngSuccess"));
        assertTrue(events.contains("onUpdataIngProgress"));
    }

    @Test
    public void firmwareTheDeviceRefusesFailsTheUpgrade() throws Exception {
        // A three-byte file written straight into the cache skips the download stage entirely.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chasing_rc_dory.bin");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        final UpdataViewModel model = new UpdataViewModel(RuntimeEnvironment.getApplication());
        model.setSaveFileUrl(file.getParent());
        model.setSaveFileName(file.getName());
        model.setScheme(4);
        model.setListener(new Recorder() {
            @Override
            public void onProceed() {
                super.onProceed();
                model.dispatchStatus();
            }

            @Override
            public void onUploadSuccess() {
                super.onUploadSuccess();
                model.updateStatus(UpdataState.UPLOUDSUCCESS);
            }
        });
        model.setRovUrl(device.httpUrl());
        // Starts at the upload, as the first test's second half does, without setting a net.
        model.updateStatus(UpdataState.DOWNLOADSUCCESS);
        DoryUpgradeTest.await(() -> events.contains("onUpdataIngFailed"));
        // Status stays at UPLOUDSUCCESS because this listener has no onUpdataIngSuccess step to
        // move it further.
        assertEquals(UpdataState.UPLOUDSUCCESS, model.getStatus());
        // The device server records error 2 for the body it refused.
        assertEquals(2, device.state.upgradeError);
    }

    /**
     * Implements every UpdataCallback method. Failure events append their message so a failing
     * test's list shows why, except onUpdataIngFailed, which must stay a bare name because await
     * matches list entries exactly.
     */
    private class Recorder implements UpdataCallback {
        private void add(String event) {
            synchronized (events) {
                events.add(event);
            }
        }

        public void onDownloadStart() { add("onDownloadStart"); }
        public void onDownloadProgress(long read, long total) { add("onDownloadProgress"); }
        public void onDownloadSuccess() { add("onDownloadSuccess"); }
        public void onDownloadFailed(int code, String message, Throwable t) { add("onDownloadFailed " + message); }
        public void onProceed() { add("onProceed"); }
        public void onError(int code, String message, Throwable t) { add("onError " + message); }
        public void onUploadStart() { add("onUploadStart"); }
        public void onUploadProgress(long read, long total) { add("onUploadProgress"); }
        public void onUploadSuccess() { add("onUploadSuccess"); }
        public void onUploadFailed(int code, String message, Throwable t) { add("onUploadFailed " + message); }
        public void onUpdataIngStart() { add("onUpdataIngStart"); }
        public void onUpdataIngProgress(int progress) { add("onUpdataIngProgress"); }
        public void onUpdataIngSuccess() { add("onUpdataIngSuccess"); }
        public void onUpdataIngFailed(int code, String message, Throwable t) { add("onUpdataIngFailed"); }
        public void onRebootSuccess() { add("onRebootSuccess"); }
        public void onRebootFailed(int code, String message, Throwable t) { add("onRebootFailed " + message); }
    }
}
