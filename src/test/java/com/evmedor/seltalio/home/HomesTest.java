package com.evmedor.seltalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.support.v4.app.Fragment;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.home.gallery.common.GalleryFragment;
import com.evmedor.seltalio.home.mine.MineFragment;
import com.evmedor.seltalio.home.mine.setting.SettingActivity;
import com.evmedor.seltalio.lite.LiteControlActivity;
import com.evmedor.seltalio.lite.LiteHomeActivity;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import com.evmedor.seltalio.upgrade.UpgradeListActivity;
import com.evmedor.seltalio.ui.connect.AppConnectActivity;
import com.evmedor.seltalio.ui.connect.F1HomeActivity;
import com.evmedor.seltalio.ui.connect.SelectModelActivity;
import com.evmedor.seltalio.user.LoginOrRegistActivity;
import com.evmedor.seltalio.utils.PermissionHelper;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.F1HomeBinding;
import app.databinding2.LiteHomeBindingImpl;
import app.network2.NetworkMonitor;
import app.upgrade2.LastUpgradeDialog;
import device.CameraDevice2;
import standin.device.DeviceStandIn;
import start.Driver;

/** From the launcher through the model choice to each model's home, and each home's own job. */
@RunWith(RobolectricTestRunner.class)
public class HomesTest {
    private DeviceStandIn device;
    private final Driver driver = new Driver();

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        // the phone's Bluetooth is on (off, the camera home, once allowed Bluetooth, asks to turn it on)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void stopDevice() {
        // the device's link opened the app's drone link: left open, it hears the next test's vehicle
        App.getDroneManager().close();
        device.stop();
    }

    /** Splash, then the model choice (privacy accepted), then the home of the model tapped. */
    private void chooseModel(String card) throws Exception {
        driver.launch().waitMs(2100);
        assertEquals(SelectModelActivity.class, driver.foreground().getClass());
        driver.tap("tv_ok");
        driver.tap(card);
    }

    @Test
    public void startLeadsThroughTheModelChoiceToEachHome() throws Exception {
        chooseModel("card_model_f1");
        assertEquals(F1HomeActivity.class, driver.foreground().getClass());
        driver.back();
        driver.tap("card_model_lite");
        assertEquals(LiteHomeActivity.class, driver.foreground().getClass());
        driver.back();
        driver.tap("card_model_camera");
        assertEquals(HomeActivity.class, driver.foreground().getClass());
        assertEquals(100, AppSettings.getLastConnectModel());
    }

    @Test
    public void theModelChoiceForwardsToTheLastConnectedModelsHome() throws Exception {
        AppSettings.setG2LastConnectModel(102);
        driver.launch().waitMs(2100);
        assertEquals(LiteHomeActivity.class, driver.foreground().getClass());
    }

    @Test
    public void cameraHomeSwitchesTabsAndSignsOutFromTheMineSettings() throws Exception {
        chooseModel("card_model_camera");
        HomeActivity home = (HomeActivity) driver.foreground();
        driver.tap("rbtn_gallary");
        assertTrue(shown(home, GalleryFragment.class));
        driver.tap("rbtn_mine");
        assertTrue(shown(home, MineFragment.class));
        assertTrue(!shown(home, GalleryFragment.class));

        driver.tap("iv_setting");
        assertEquals(SettingActivity.class, driver.foreground().getClass());
        driver.tap("btn_sign_out");
        driver.tap("tv_dialog_cancel");
        assertEquals(LoginOrRegistActivity.class, driver.foreground().getClass());
        assertTrue(!AppSettings.isLogin());
    }

    /** Off the device's Wi-Fi (no network), the settings' "App update" shows its toast and closes its loading box. */
    @Test
    public void cameraHomesAppUpdateWithNoNetworkClosesItsLoadingBox() throws Exception {
        chooseModel("card_model_camera");
        CameraDevice2 machine = NetworkMonitor.INSTANCE.getMachineNetworkData().getValue();
        Driver.leaveWifi();
        // a test before in this JVM may have left the monitor on its default network, which no Wi-Fi loss clears; given back after
        NetworkMonitor.INSTANCE.getMachineNetworkData().setValue(null);
        driver.tap("rbtn_mine");
        driver.tap("iv_setting");
        driver.tap("siv_app_upgrade");
        assertTrue(ShadowToast.showedToast(driver.foreground().getString(R.string.please_connnect_global_net)));
        assertFalse(driver.texts().toString(), driver.texts().contains(driver.foreground().getString(R.string.please_wait)));
        NetworkMonitor.INSTANCE.getMachineNetworkData().setValue(machine);
    }

    @Test
    public void cameraHomeOpensTheCameraControlScreenWhenTheDeviceIsUp() throws Exception {
        chooseModel("card_model_camera");
        String connected = driver.foreground().getString(R.string.equipment_connected);
        for (int i = 0; i < 100 && !driver.texts().contains(connected); i++) {
            driver.waitMs(100);
        }
        home(HomeActivity.class).findViewById(R.id.tv_frmt_right).performClick();
        assertEquals(CameraControlActivity.class.getName(), nextScreen());
    }

    /** The device tab's hidden 5G switch (five quick taps on the title bar) turns the band off, then on. */
    @Test
    public void cameraHomesFiveGSwitchTurnsTheBandOffAndOn() throws Exception {
        chooseModel("card_model_camera");
        DoryUpgradeTest.await(() -> AppConfig.calibrationCount == AppConfig.joystickSensitivity);
        for (int capacity : new int[]{AppConfig.gpsFixCount, AppConfig.joystickSensitivity}) {
            Thread.sleep(1600); // a pause (on the phone's wall clock, which the count reads) starts the count again
            for (int i = 0; i < 5; i++) {
                driver.tap("view_titlebar_empty");
            }
            driver.tap("tv_dialog_confir");
            DoryUpgradeTest.await(() -> AppConfig.calibrationCount == capacity);
            assertEquals(capacity, device.state.setting("wifi/5g/capacity", "capacity").getAsInt());
        }
    }

    @Test
    public void f1HomeConnectsThroughThePhonesWifiScreenWhenNoDeviceNetworkIsUp() throws Exception {
        chooseModel("card_model_f1");
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        ((F1HomeBinding) home(F1HomeActivity.class).binding).stateText.performClick();
        assertEquals(AppConnectActivity.class.getName(), nextScreen());
    }

    /** The user has allowed what the manifest asks for: coming back to the model choice asks for nothing. */
    @Test
    public void theModelChoiceAsksForNoPermissionOnceTheManifestsAreAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        chooseModel("card_model_f1");
        driver.back();
        assertEquals(SelectModelActivity.class, driver.foreground().getClass());
        assertFalse(driver.texts().toString(), driver.texts().contains(driver.foreground().getString(R.string.inoperable)));
    }

    /** Storage refused: the model choice's dialog asks again on "Allow" (the app's settings, once the system asks no more), and closes on "Cancel". */
    @Test
    public void theModelChoicesPermissionDialogAsksAgainOnAllowAndClosesOnCancel() throws Exception {
        driver.launch().waitMs(2100);
        driver.tap("tv_ok");
        SelectModelActivity choice = (SelectModelActivity) driver.foreground();
        String[] storage = PermissionHelper.INSTANCE.getMediaPermissions();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        choice.onRequestPermissionsResult(choice.storagePermissionRequestCode, storage, new int[]{-1, -1, -1}); // the user refused
        driver.tap("Allow");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, driver.outside().get(0).getAction());
        assertFalse(choice.isFinishing());
        choice.onRequestPermissionsResult(choice.storagePermissionRequestCode, storage, new int[]{-1, -1, -1});
        driver.tap("Cancel");
        assertTrue(choice.isFinishing());
    }

    /** The camera home's notice of an upgrade left unfinished (the device's status in upgrade mode): "Upgrade" opens the upgrade list. */
    @Test
    public void cameraHomesUnfinishedUpgradeNoticeOpensTheUpgradeList() throws Exception {
        chooseModel("card_model_camera");
        LastUpgradeDialog.showIncompleteUpgradeDialog(driver.foreground(), "DEV_AP");
        driver.settle();
        driver.find("Upgrade").performClick();
        assertEquals(UpgradeListActivity.class.getName(), nextScreen());
    }

    /** The WeChat card is offered to Chinese users only until its date (2024-06-30), which has passed. */
    @Test
    public void f1HomeOffersNoWechatCardPastItsDate() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            chooseModel("card_model_f1");
            F1HomeActivity home = (F1HomeActivity) driver.foreground();
            assertNull(home.getSupportFragmentManager().findFragmentByTag("wechatDialog"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The toolbar's menu icon opens the menu of more screens under it. */
    @Test
    public void f1HomeMenuIconOpensTheMenu() throws Exception {
        chooseModel("card_model_f1");
        driver.tap("iv_toolbar_menu");
        driver.waitMs(400);
        assertEquals(View.VISIBLE, ((F1HomeBinding) home(F1HomeActivity.class).binding).topBarBinding.root.getVisibility());
    }

    @Test
    public void liteHomeOpensTheLiteControlScreen() throws Exception {
        chooseModel("card_model_lite");
        ((LiteHomeBindingImpl) home(LiteHomeActivity.class).binding).tvLevel.performClick();
        assertEquals(LiteControlActivity.class.getName(), nextScreen());
    }

    private <T> T home(Class<T> type) {
        return type.cast(driver.foreground());
    }

    /** The screen the foreground one asked for (left unstarted: this is the home's job, not the next screen's). */
    private String nextScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(driver.foreground()).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean shown(HomeActivity home, Class<? extends Fragment> type) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(type.getName());
        return fragment != null && fragment.isVisible();
    }
}
