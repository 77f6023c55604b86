/*
 * Drives LiteControlActivity under Robolectric against a DeviceStandIn, checking both directions:
 * taps on the screen's views reach the device's state, and changes to that state reach the screen.
 * Before each test the device is started and given the Lite model, the center link is opened
 * through Screens, and the test waits until the drone manager is connected with a vehicle. Each
 * test then builds the activity with open(). Replies come back on other threads, so most checks
 * poll with Screens.until rather than assert at once. Teardown ends the activity first, then
 * closes the center link, the device and the drone manager, and finally drains Screens.
 */
package com.evmedor.seltalio.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.live.DisplayService;
import com.evmedor.seltalio.ui.control.LiveFragment;
import com.evmedor.seltalio.ui.control.BackgroundSleep;
import com.evmedor.seltalio.ui.control.Screens;
import com.evmedor.seltalio.view.ShootingButtonPlus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppSettings;
import app.databinding2.ControlLiteBinding;
import app.databinding2.ItemLiteControlBinding;
import app.databinding2.LiteControlLandBindingImpl;
import app.databinding2.LiveControlBinding;
import pager.ControlPagerAdapter;
import standin.cloud.RtmpServer;
import standin.device.DeviceStandIn;

/** The F1 Lite's control screen against the device, portrait and landscape. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundSleep.class)
public class LiteControlActivityTest {
    private DeviceStandIn device;
    /**
     * Kept so teardown can run the rest of the lifecycle; it stays null when a test fails before
     * open(), which is why stopDevice checks it.
     */
    private ActivityController<LiteControlActivity> screen;
    private LiteControlActivity activity;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        // The model is set on the running device's state before the center link is opened.
        device.state.model = "f1lite";
        Screens.startCenterLink();
        // Waits for a connection and a vehicle object together, so every test begins with the
        // drone manager holding a vehicle.
        Screens.until("the drone", () -> App.getDroneManager().isConnected() && App.getDroneManager().getVehicle() != null);
    }

    private void open() {
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs what those callbacks posted before any test touches the views.
        activity = (screen = Robolectric.buildActivity(LiteControlActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopDevice() {
        if (screen != null) {
            // The activity is torn down first, while the link and device it uses are still
            // running.
            screen.pause().stop().destroy();
        }
        App.cameraService.stopCenterLink();
        device.stop();
        App.getDroneManager().close();
        Screens.drain();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     * contentEquals compares characters, so a styled CharSequence from getText() still matches a
     * plain String. A view that is neither a TextView nor a ViewGroup, or an empty group, gives
     * false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void recordsAndWorksTheOperationPanel() throws Exception {
        open();
        ShootingButtonPlus record = activity.portraitBinding.shootingButton;
        // Clicking waits until the button shows MODE_RECORD.
        Screens.until("the record button", () -> record.getMode() == ShootingButtonPlus.MODE_RECORD);
        record.performClick();
        Screens.until("recording", () -> device.state.recording);
        // While recording, the button reports MODE_PHOTO; the test takes this as the screen's sign
        // that recording started, and the next click stops it.
        Screens.until("the recording shown", () -> record.getMode() == ShootingButtonPlus.MODE_PHOTO);
        record.performClick();
        Screens.until("recording stopped", () -> !device.state.recording);

        // The operation panel is an included layout, and its binding is cast to reach the LED,
        // brightness, 5G and aging controls used below.
        ItemLiteControlBinding panel = (ItemLiteControlBinding) activity.portraitBinding.liteOperationLayout;
        // Tapping starts only once the camera service holds a connected device for the panel's
        // settings to go to.
        Screens.until("the device's status", () -> App.cameraService.getConnectedDevice() != null);
        panel.layoutBottom.performClick();
        Screens.until("the LED", () -> device.state.setting("params/led", "ledid") != null);
        // The LED tap is expected to leave ledid 2 under params/led.
        assertEquals(2, device.state.setting("params/led", "ledid").getAsInt());
        panel.seekBar.setProgress(60);
        // The null check keeps getAsInt from failing while the vol setting is still absent;
        // setProgress(60) alone has to carry through to a stored 60.
        Screens.until("the brightness", () -> device.state.setting("vol", "vol") != null && device.state.setting("vol", "vol").getAsInt() == 60);
        panel.footerText.performClick();
        // For 5G only the key's presence is checked, not its value.
        Screens.until("5G", () -> device.state.settings.containsKey("wifi/5g"));
        panel.imageView.performClick();
        // Aging is checked on the MAVLink parameters, not the device settings, and is compared as
        // a float.
        Screens.until("aging on the drone", () -> device.mavlink.parameters.get("AGING_ENABLE") == 1f);
        // The test ends only once activity.pendingTask is no longer showing after the aging tap.
        Screens.until("aging read back", () -> !activity.pendingTask.isShowing());
    }

    @Test
    public void warnsOfTheDepthAndStopsTheDroneBelowIt() throws Exception {
        open();
        // The two depths step past two levels: 31 must raise depthDialog, and 36 must then send
        // command 1024.
        device.state.depth = 31;
        Screens.until("the over-depth warning", () -> activity.depthDialog != null && activity.depthDialog.isShowing());
        device.state.depth = 36;
        Screens.until("the stop command", () -> device.state.commands.containsKey(1024));
        // The command sent at 36 must carry optype 7.
        assertEquals(7, device.state.commands.get(1024).get("optype").getAsInt());
    }

    @Test
    public void tellsWhyTheRecordingStopped() throws Exception {
        open();
        // A stopBy of 4 is expected to bring up the stop_by_no_tf text.
        device.state.stopBy = 4;
        String noCard = activity.getString(R.string.stop_by_no_tf);
        // The latest dialog's whole decor view is searched, so the text is found in whichever
        // child view holds it.
        Screens.until("the reason", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noCard));
    }

    @Test
    public void showsTheVideoAndRecordsInLandscape() throws Exception {
        // The qualifier is set before open(), so the activity inflates its landscape layout and
        // fills landscapeBinding.
        RuntimeEnvironment.setQualifiers("+land");
        open();
        assertNotNull(activity.landscapeBinding);
        SurfaceView video = activity.landscapeBinding.surfaceView;
        assertEquals(View.VISIBLE, video.getVisibility());
        Screens.untilVideoDecoded(video);

        ShootingButtonPlus record = activity.landscapeBinding.shootingButton;
        Screens.until("the record button", () -> record.getMode() == ShootingButtonPlus.MODE_RECORD);
        record.performClick();
        Screens.until("recording", () -> device.state.recording);
        // In landscape, the LED is reached through linearContainer in the included top bar, whose
        // binding is cast to its Impl class.
        Screens.until("the device's status", () -> App.cameraService.getConnectedDevice() != null);
        ((LiteControlLandBindingImpl) activity.landscapeBinding.includedTopBar).linearContainer.performClick();
        Screens.until("the LED", () -> device.state.setting("params/led", "ledid") != null);
    }

    /** The Lite's tabs are its own: its videos first, and no sensor page. */
    @Test
    public void theTabsAreTheLites() throws Exception {
        open();
        ((ControlLiteBinding) activity.portraitBinding).settingButtonLeft.performClick(); // the tabs come up
        // The tabs are built after the left settings button is tapped; idling runs the posted work
        // that fills tabLayout.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.portraitBinding.tabLayout, activity.getString(R.string.video)));
        assertFalse(shows(activity.portraitBinding.tabLayout, activity.getString(R.string.tv_control_setting_sensor)));
    }

    @Test
    public void theLiveTabStartsAndStopsThePush() throws Exception {
        open();
        // Robolectric does not create services from startService, so the one initLive asks for is
        // built here and destroyed in finally.
        ServiceController<DisplayService> service = Robolectric.buildService(DisplayService.class).create(); // the service initLive starts
        ((ControlLiteBinding) activity.portraitBinding).settingButtonLeft.performClick(); // the tabs come up
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 of the Lite's pager is expected to be the LiveFragment read back below.
        activity.portraitBinding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        LiveFragment tab = (LiveFragment) ((ControlPagerAdapter) activity.portraitBinding.viewPager.getAdapter()).getItem(1);
        LiveControlBinding live = (LiveControlBinding) tab.binding;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Port 0 is passed, and url() supplies the address actually used.
        RtmpServer server = new RtmpServer().start(0);
        try {
            String url = server.url();
            // The URL and the key go on the clipboard one at a time, because each tap pastes the
            // current clip into its own field.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            live.tvLiveStatus.performClick(); // paste the URL
            clipboard.setPrimaryClip(ClipData.newPlainText("key", "key"));
            live.tvSecondLabel.performClick(); // paste the key
            live.tvStartLive.performClick();
            // The saved live URL is the pasted URL with one '/' appended, without the key.
            assertEquals(url + "/", AppSettings.getLiveUrl());

            // The start tap launches an activity for a result with request code 200; the test
            // answers it with RESULT_OK, passing the same intent back as data.
            ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(200, capture.requestCode);
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, capture.intent);
            Screens.until("the push", () -> tab.viewModel.liveStreaming.get());

            Thread.sleep(600); // the button takes one click in 500 ms
            // Once streaming, the same button brings up a dialog, and tapping its tv_master view
            // stops the push.
            live.tvStartLive.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_master).performClick();
            Screens.until("the push stopped", () -> !tab.viewModel.liveStreaming.get());
        } finally {
            // The service is destroyed and the server stopped even when an assertion fails.
            service.destroy();
            server.stop();
        }
    }
}
