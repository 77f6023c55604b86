/*
 * Exercises FishFinderControlActivity end to end against a DeviceStandIn. Before each test the
 * device is started, AppSettings is set so the first-use hint is off and the current version
 * counts as last seen, the CenterLink presenter is brought up, and the screen is opened through
 * Driver; setup then waits until altitude and GPS info have arrived. Taps and synthetic touches
 * drive the screen. The tests then read what the device recorded: HTTP settings by path in
 * device.state.settings, CenterLink commands by id in device.state.commands, and MAVLink values in
 * device.mavlink. Teardown finishes the screen, disconnects the link, stops the device and waits
 * so late deliveries land.
 */
package com.evmedor.seltalio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.fishingspot.FishingSpotActivity;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.fishsetting.FishSettingActivity;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.ui.control.Screens;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.config3.AppConfig;
import app.config3.AppSettings;
import database.GreenDaoManager;
import start.Driver;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import standin.cloud.RtmpServer;
import standin.device.DeviceStandIn;

import static com.evmedor.seltalio.ui.control.Screens.until;
import static org.robolectric.Shadows.shadowOf;

/** The fish-finder screen against the device stand-in: its CenterLink status, HTTP commands and MAVLink. */
@RunWith(RobolectricTestRunner.class)
public class FishFinderControlTest {
    private DeviceStandIn device;
    /**
     * Taken from App's component so close can disconnect the same presenter.
     */
    private CenterLinkPresenter link;
    private Driver driver;
    private FishFinderControlActivity screen;

    @Before
    public void open() throws Exception {
        DoryUpgradeTest.releaseMainPoster();
        device = new DeviceStandIn().start();
        AppSettings.setG2LastConnectModel(101);
        // The current version name is stored as the last app version, together with the hint
        // switch below.
        AppSettings.setAppLastVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        AppSettings.setDontShowFirstUseHint(true);
        AppSettings.setWinderMode("normal");
        // the sticks' output scales with the speed level the camera screen keeps (0 until chosen)
        AppSettings.setPowerLev(1f);
        link = App.getAppComponent().getCenterLinkPresenter();
        Screens.startCenterLink();
        driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), FishFinderControlActivity.class));
        screen = (FishFinderControlActivity) driver.foreground();
        // Both values come from the device, so every test starts after the screen has read a
        // status.
        until("the device's status", () -> screen.controlPanel.getAltitude() > 0 && screen.controlPanel.getGpsInfo() != null);
    }

    @After
    public void close() throws Exception {
        // the screen unregisters from the bus, and what the links still posted is delivered: the
        // bus is the process's default, shared with the next test's app
        screen.finish();
        link.disconnect();
        // The link is disconnected before the device stops.
        device.stop();
        driver.waitMs(300);
    }

    /**
     * Reads under the device state's monitor, the lock the test also takes when it changes that
     * state; the result is null until the screen has posted to that path.
     */
    private JsonObject posted(String path) {
        synchronized (device.state) {
            return device.state.settings.get(path);
        }
    }

    /**
     * Same for CenterLink commands, keyed by the command id the tests pass, 1024 and 1280.
     */
    private JsonObject centerLink(int cmdId) {
        synchronized (device.state) {
            return device.state.commands.get(cmdId);
        }
    }

    /**
     * Nine satellites is the fix that returnHomeAsksForAGoodFixAndAHome shows is accepted, where
     * five is refused; the helper then confirms the home dialog and waits until the panel reports
     * a home.
     */
    private void setAHome() throws Exception {
        device.mavlink.satellites = 9;
        until("a good fix", () -> screen.controlPanel.getGpsInfo().getSatellitesVisible() == 9);
        driver.tap("image_navigation");
        driver.tap("tv_dialog_bottom_determine");
        until("home reported", () -> screen.controlPanel.isHomeSet());
    }

    /**
     * The slider in the latest dialog is measured and laid out at 400 by 56, so the tests' touches
     * at y 28 land on its middle line and x 395 is near its far end.
     */
    private View openReturnSlider() throws Exception {
        driver.tap("image_navigation");
        View slider = ShadowDialog.getLatestDialog().findViewById(R.id.sv);
        slider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 400, 56);
        return slider;
    }

    /**
     * Builds one-pointer events with the same down and event time and no meta state, and sends
     * them straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void lockWarnsWithoutHomeThenTheSticksDriveTheDrone() throws Exception {
        // Arming without a home shows the risk warning; confirming it posts a waypoint with ishome
        // true.
        driver.tap("image_lock_down");
        until("armed", () -> device.state.armed);
        assertTrue(driver.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.riskWarning)));
        driver.tap("tv_dialog_bottom_determine");
        until("home set", () -> posted("set/waypoint") != null);
        assertTrue(posted("set/waypoint").get("ishome").getAsBoolean());
        until("the drone ready", () -> screen.controlPanel.isDroneReady());

        View left = screen.findViewById(R.id.left_area);
        touch(left, MotionEvent.ACTION_DOWN, 200, 600);
        touch(left, MotionEvent.ACTION_MOVE, 320, 480);
        // Waits until both channels leave the centre value 1500, then checks direction: the move
        // from 200,600 to 320,480 goes up and right and raises channels 2 and 3.
        until("left stick on channels 2 and 3", () -> device.mavlink.rcChannels[2] != 1500 && device.mavlink.rcChannels[3] != 1500);
        assertTrue("up is forward", device.mavlink.rcChannels[2] > 1500);
        assertTrue("right", device.mavlink.rcChannels[3] > 1500);
        touch(left, MotionEvent.ACTION_UP, 320, 480);

        View right = screen.findViewById(R.id.right_area);
        touch(right, MotionEvent.ACTION_DOWN, 800, 600);
        // A move to the left on the right stick lowers channel 4 below 1500.
        touch(right, MotionEvent.ACTION_MOVE, 700, 600);
        until("right stick on channel 4", () -> device.mavlink.rcChannels[4] < 1500);
        touch(right, MotionEvent.ACTION_UP, 700, 600);
    }

    @Test
    public void returnHomeAsksForAGoodFixAndAHome() throws Exception {
        // With five satellites the tap must be refused with gps_save_failed and no waypoint
        // posted.
        device.mavlink.satellites = 5;
        until("a weak fix", () -> screen.controlPanel.getGpsInfo().getSatellitesVisible() == 5);
        driver.tap("image_navigation");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gps_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted("set/waypoint"));

        device.mavlink.satellites = 9;
        until("a good fix", () -> screen.controlPanel.getGpsInfo().getSatellitesVisible() == 9);
        driver.tap("image_navigation");
        driver.tap("tv_dialog_bottom_determine");
        until("home set", () -> posted("set/waypoint") != null);
        until("home reported", () -> screen.controlPanel.isHomeSet());

        // A slide from 200 to 395 posts rtl with optype 1; the close tap then posts it again with
        // optype 0.
        View slider = openReturnSlider();
        touch(slider, MotionEvent.ACTION_DOWN, 200, 28);
        touch(slider, MotionEvent.ACTION_MOVE, 395, 28);
        touch(slider, MotionEvent.ACTION_UP, 395, 28);
        until("return home", () -> posted("rtl") != null);
        assertEquals(1, posted("rtl").get("optype").getAsInt());

        driver.tap("image_home_close");
        until("return stopped", () -> posted("rtl").get("optype").getAsInt() == 0);
    }

    @Test
    public void aSlideReleasedAtTheCentreLeavesTheSliderUsable() throws Exception {
        setAHome();
        View slider = openReturnSlider();
        touch(slider, MotionEvent.ACTION_DOWN, 200, 28);
        // The slide goes out to 260 and comes back, so it is released at the centre; the next full
        // slide must still post rtl.
        touch(slider, MotionEvent.ACTION_MOVE, 260, 28);
        touch(slider, MotionEvent.ACTION_MOVE, 200, 28);
        touch(slider, MotionEvent.ACTION_UP, 200, 28);
        driver.waitMs(300);
        touch(slider, MotionEvent.ACTION_DOWN, 200, 28);
        touch(slider, MotionEvent.ACTION_MOVE, 395, 28);
        touch(slider, MotionEvent.ACTION_UP, 395, 28);
        until("return home", () -> posted("rtl") != null);
    }

    @Test
    public void aSlideCancelledByTheParentReturnsNoHomeOnALaterTouchOffTheKnob() throws Exception {
        setAHome();
        View slider = openReturnSlider();
        touch(slider, MotionEvent.ACTION_DOWN, 200, 28);
        touch(slider, MotionEvent.ACTION_MOVE, 300, 28);
        // The cancel stops the slide midway; the later touch starts at 390, off the knob, and
        // moving it to 396 must post no rtl within a second.
        touch(slider, MotionEvent.ACTION_CANCEL, 300, 28);
        driver.waitMs(300);
        touch(slider, MotionEvent.ACTION_DOWN, 390, 28);
        touch(slider, MotionEvent.ACTION_MOVE, 396, 28);
        touch(slider, MotionEvent.ACTION_UP, 396, 28);
        driver.waitMs(1000);
        assertEquals(null, posted("rtl"));
    }

    @Test
    public void aSpotIsAddedFromTheFixListedAndThePanelClosesThenCompassAndSettings() throws Exception {
        // Stored spots are cleared first so the single saved spot can be counted.
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().deleteAll();
        driver.tap("image_basan");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_layout_fish).getVisibility());
        driver.tap("image_fish_plus");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_add_spot_title)).setText("reed bank");
        driver.tap("tv_dialog_bottom_sure");
        List<FishingSpotBean> spots = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().loadAll();
        assertEquals(1, spots.size());
        assertEquals("reed bank", spots.get(0).getTitle());
        // The spot takes the drone's current latitude, and 2.5 is the depth the device reports.
        assertEquals(device.mavlink.lat, spots.get(0).getLat(), 1e-6);
        assertEquals(2.5, spots.get(0).getDepth(), 1e-6);

        driver.tap("image_basan");
        driver.tap("image_fish_list");
        assertTrue(driver.foreground() instanceof FishingSpotActivity);
        driver.back();
        driver.tap("image_basan");
        driver.tap("image_fish_close");
        // The 400 ms wait comes before the check that the panel is GONE.
        driver.waitMs(400);
        assertEquals(View.GONE, screen.findViewById(R.id.relative_layout_fish).getVisibility());

        driver.tap("iv_compass_control");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.compass_view).getVisibility());
        driver.tap("iv_compass_control");
        assertEquals(View.GONE, screen.findViewById(R.id.compass_view).getVisibility());
        driver.tap("image_setting");
        assertTrue(driver.foreground() instanceof FishSettingActivity);
    }

    @Test
    public void lightsRecordingAndPhotoReachTheDevice() throws Exception {
        driver.tap("app_more_features_fill_light_ll");
        // A disabled icon stands for a light that is on: infrared posts params/led with ledid 2,
        // and the heading light posts lamp with onoff true.
        until("infrared on", () -> !screen.findViewById(R.id.app_more_features_fill_light_iv).isEnabled());
        assertEquals(2, posted("params/led").get("ledid").getAsInt());
        driver.tap("app_more_features_heading_light_ll");
        until("heading light on", () -> !screen.findViewById(R.id.app_more_features_heading_light_iv).isEnabled());
        assertTrue(posted("lamp").get("onoff").getAsBoolean());
        driver.tap("app_more_features_fill_light_ll");
        until("infrared off", () -> screen.findViewById(R.id.app_more_features_fill_light_iv).isEnabled());

        driver.tap("shoot_btn_plus");
        // The first tap starts a recording and the clock shows; the second tap stops it and the
        // device counts one video.
        until("recording", () -> device.state.recording);
        until("the clock", () -> screen.findViewById(R.id.relative_layout_time).getVisibility() == View.VISIBLE);
        until("the device reports recording", () -> screen.shoot_btn_plus.getMode() == ShootingButtonPlus.MODE_PHOTO);
        driver.tap("shoot_btn_plus");
        until("stopped", () -> !device.state.recording && device.state.videos == 1);

        driver.tap("take_photo_btn");
        until("a photo", () -> device.state.photos == 1);
    }

    @Test
    public void theWinderPaysOffTakesUpAndTakesItsSpeed() throws Exception {
        driver.tap("iv_pay_off_line");
        until("pay-off", () -> posted("rollon") != null);
        // Pay-off posts rollon with dir 2; take-up posts to the same path, and the test waits for
        // its dir 1 to replace the stored value.
        assertEquals(2, posted("rollon").get("dir").getAsInt());
        driver.tap("iv_take_up_line");
        until("take-up", () -> posted("rollon").get("dir").getAsInt() == 1);

        SeekBar speed = screen.findViewById(R.id.winderspeed_view).findViewById(R.id.seek_bar_middle);
        // Progress 60 sends command 1024 with optype 3 and speed 60.
        speed.setProgress(60);
        until("the speed", () -> centerLink(1024) != null);
        assertEquals(3, centerLink(1024).get("optype").getAsInt());
        assertEquals(60, centerLink(1024).get("speed").getAsInt());

        View boat = screen.findViewById(R.id.app_baitboat_view).findViewById(R.id.app_scroller_iv);
        // A down and up on the bait boat icon posts baitboat with onoff true.
        touch(boat, MotionEvent.ACTION_DOWN, 10, 10);
        touch(boat, MotionEvent.ACTION_UP, 10, 10);
        until("the bait boat", () -> posted("baitboat") != null);
        assertTrue(posted("baitboat").get("onoff").getAsBoolean());
    }

    @Test
    public void autoAndExtraPayOffNeedTheLineOut() throws Exception {
        driver.tap("app_more_features_extra_pay_off_ll");
        // With the line not out, the extra pay-off tap posts nothing; motorErr 2 then makes the
        // low four bits of MODE_FOUR_ALT read 2.
        assertEquals(null, posted("bottomrel"));
        synchronized (device.state) {
            device.state.motorErr = 2;
        }
        until("line out", () -> (AppConfig.MODE_FOUR_ALT & 0x0f) == 2);

        driver.tap("app_more_features_extra_pay_off_ll");
        until("extra pay-off", () -> posted("bottomrel") != null);
        assertEquals(21, posted("bottomrel").get("action").getAsInt());
        assertTrue(FishFinderControlActivity.isRelResult);
        // After 20.1 s the extra pay-off is no longer active; isRelResult is static, so it is
        // reset for the tests that follow.
        driver.waitMs(20100);
        assertFalse(FishFinderControlActivity.isExtraPayOffActive);
        FishFinderControlActivity.isRelResult = false;

        driver.tap("app_more_features_auto_pay_off_ll");
        // Auto pay-off asks for confirmation first, then posts params/autowiring with autowiring
        // true.
        driver.tap("tv_dialog_confir");
        until("auto pay-off", () -> posted("params/autowiring") != null);
        assertTrue(posted("params/autowiring").get("autowiring").getAsBoolean());
        until("wiring", () -> FishFinderControlActivity.isAutoPayOff);
    }

    @Test
    public void twoQuickTapsOnTheRightHideTheControls() throws Exception {
        View right = screen.findViewById(R.id.right_area);
        // Two down-up pairs in quick succession; after them the mode panel slides to an X
        // translation of -800.
        for (int i = 0; i < 2; i++) {
            touch(right, MotionEvent.ACTION_DOWN, 800, 600);
            touch(right, MotionEvent.ACTION_UP, 800, 600);
        }
        View mode = screen.findViewById(R.id.rl_mode);
        until("the controls slid out", () -> mode.getTranslationX() == -800f);
    }

    /** Back while the screen pushes a live stream asks first: "Confirm" stops the push and leaves. */
    @Test
    public void backWhileLiveStopsThePushAndLeavesOnConfirm() throws Exception {
        RtmpServer server = new RtmpServer().start(0);
        try {
            LiveManager.INSTANCE.initLive(screen); // as the splash does
            driver.settle();
            screen.setRecordPath(server.url(), "key"); // as the live settings hand over the push
            driver.settle(); // the user allows the screen capture
            until("the push", () -> server.publishers() == 1);
            // Back does not leave at once: only after Confirm does the screen finish and the push
            // stop.
            driver.back();
            driver.tap("Confirm");
            until("the push stopped", () -> server.publishers() == 0 && screen.isFinishing());
        } finally {
            // The server stops even when a wait fails.
            server.stop();
        }
    }

    @Test
    public void showsTheDevicesVideo() throws Exception {
        Screens.untilVideoDecoded(screen.findViewById(R.id.fish_surface_view));
    }

    /** The settings screen and back: the video surface has the screen's callback once, and the video shows again. */
    @Test
    public void showsTheVideoAgainAfterTheSettings() throws Exception {
        driver.tap("image_setting");
        assertTrue(driver.foreground() instanceof FishSettingActivity);
        driver.back();
        assertEquals(screen, driver.foreground());
        SurfaceView video = screen.findViewById(R.id.fish_surface_view);
        // One callback after the return shows that the screen did not add its surface callback a
        // second time.
        assertEquals(1, shadowOf(video).getFakeSurfaceHolder().getCallbacks().size());
        Screens.untilVideoDecoded(video);
    }

    @Test
    public void thePieRotatesTheCamera() throws Exception {
        // Fetching the camera features is what makes the rotation entry appear.
        App.cameraService.fetchCameraFeatures(null);
        until("rotation offered", () -> screen.findViewById(R.id.iv_rotate_camera_enter).getVisibility() == View.VISIBLE);
        driver.tap("iv_rotate_camera_enter");
        View pie = screen.rotateCameraPopup.getContentView().findViewById(R.id.pieview);
        pie.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pie.layout(0, 0, 300, 300);
        // A touch at 40,150, the left middle of the 300 by 300 pie, sends command 1280 with motor
        // 1 and a non-zero action; releasing sends action 0, and backToNormalIcon sends action 3.
        touch(pie, MotionEvent.ACTION_DOWN, 40, 150);
        until("a turn", () -> centerLink(1280) != null);
        assertEquals(1, centerLink(1280).get("motor").getAsInt());
        assertNotEquals(0, centerLink(1280).get("action").getAsInt());
        touch(pie, MotionEvent.ACTION_UP, 40, 150);
        until("stopped", () -> centerLink(1280).get("action").getAsInt() == 0);
        screen.backToNormalIcon.performClick();
        until("back to normal", () -> centerLink(1280).get("action").getAsInt() == 3);
    }

    @Test
    public void lowBatteryCountsDownToTheReturn() throws Exception {
        driver.tap("image_navigation");
        driver.tap("tv_dialog_bottom_determine");
        until("home reported", () -> screen.controlPanel.isHomeSet());
        synchronized (device.state) {
            // Battery 8 with a home set opens the return dialog; after 22 s with no answer rtl is
            // posted with optype 1.
            device.state.battery = 8;
        }
        until("the return dialog", () -> screen.autoReturnDialog.isShowing());
        driver.waitMs(22000);
        until("return home", () -> posted("rtl") != null);
        assertEquals(1, posted("rtl").get("optype").getAsInt());
    }
}
