/*
 * Runs the app update flow under Robolectric against a fresh CloudServer for each test, set up to
 * offer version code 1000, "9.9.0", with no version ignored. Each test triggers the check through
 * sdkHelper.onCameraDetected and builds AppUpgradeActivity from the Intent it starts. It then
 * drives the UpgradeDialog's yes button, polling the button's text to tell a finished download,
 * shown as install, from a failed one. Storage permissions and the share folder must be in place
 * before the download click.
 */
package com.evmedor.seltalio.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppSettings;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.GalleryJobsTest;
import device.CameraDevice2;
import standin.cloud.CloudServer;

/**
 * The app update: the version check (as the settings screen starts it) finds a newer app on the
 * cloud stand-in, AppUpgradeActivity offers it, "update" asks for storage, and once it is allowed
 * downloads the package and starts its install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudServer().start();
        cloud.pointApp();
        cloud.setAppVersion(1000, "9.9.0");
        // Zero ignores no version, so the check below offers 9.9.0.
        AppSettings.setIgnoreAppVersionCode(0);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void newerAppIsOfferedDownloadedOnceStorageIsAllowedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((App) app).sdkHelper.onCameraDetected(new CameraDevice2(null));
        // Read with no wait, because the start is expected to be recorded by the time
        // onCameraDetected returns.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9.9.0", started.getStringExtra("appVersion"));

        AppUpgradeActivity screen = Robolectric.buildActivity(AppUpgradeActivity.class, started).setup().get();
        // Setup alone shows the dialog, which is taken as the latest Robolectric dialog.
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.upd_tv_msg)).getText().toString().contains("9.9.0"));

        Button yes = dialog.findViewById(R.id.upd_btn_yes);
        // With no storage permission granted, the first tap requests permissions,
        // READ_MEDIA_IMAGES among them.
        yes.performClick();
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // the user allows what the manifest asks for, and taps "update" again
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The share folder is made before the second tap, which starts the download.
        GalleryJobsTest.provideShareFolder();
        yes.performClick();
        DoryUpgradeTest.await(() -> app.getString(R.string.install).equals(dialog.getYesText()));
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install Intent carries the Android package archive MIME type, and the downloaded
        // file is not empty.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(screen.apkFile.length() > 0);
    }

    @Test
    public void aDownloadThatFailsCanBeTriedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((App) app).sdkHelper.onCameraDetected(new CameraDevice2(null));
        AppUpgradeActivity screen = Robolectric.buildActivity(AppUpgradeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        // Permissions and the folder are ready up front, so the first tap goes straight to the
        // download.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        GalleryJobsTest.provideShareFolder();
        Button yes = dialog.findViewById(R.id.upd_btn_yes);
        // the cloud is out of reach while the package downloads
        int port = cloud.port();
        cloud.stop();
        yes.performClick();
        // A failed download leaves the yes button reading download_error, and the button stays
        // tappable.
        DoryUpgradeTest.await(() -> app.getString(R.string.download_error).equals(dialog.getYesText()));
        // back in reach, the user taps again
        cloud = new CloudServer().start(port);
        yes.performClick();
        DoryUpgradeTest.await(() -> app.getString(R.string.install).equals(dialog.getYesText()));
        assertTrue(screen.apkFile.length() > 0);
    }
}
