package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;


import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import database.GreenDaoManager;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.live.DisplayService;
import com.evmedor.seltalio.view.ShootingButtonPlus;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneBroadcasts;
import app.model.TaggedValue;
import app.protocol.MissionState;
import app.telemetry.ToggleState;
import app.gamepad.GamepadHandler;
import app.databinding2.BasanItemBinding;
import app.databinding2.BasanListBindingImpl;
import app.databinding2.ControlOperationBindingImpl;
import app.databinding2.F1ControlTitleBinding;
import app.databinding2.SettingBinding;
import app.databinding2.FragmentBasanAddBindingImpl;
import app.databinding2.ActivityF1ControlBinding;
import app.databinding2.F1ControlBinding;
import app.databinding2.LiveControlBinding;
import dialog.SlideDialog;
import pager.BasanPagerAdapter;
import pager.ControlPagerAdapter;
import standin.cloud.RtmpServer;
import standin.device.DeviceStandIn;

/** The F1's control screen against the device: each job from the screen's own controls. */
@RunWith(RobolectricTestRunner.class)
public class F1ControlActivityTest {
    private DeviceStandIn device;
    private org.robolectric.android.controller.ActivityController<F1ControlActivity> screen;
    private F1ControlActivity activity;
    private ActivityF1ControlBinding binding;

    @Before
    public void startScreen() throws Exception {
        device = new DeviceStandIn().start();
        device.state.cameraAccUncalibrated = true;
        AppConfig.compassTipShown = false;
        AppSettings.setPowerLev(1); // the drone's power level at full (the camera screen stores it on first use)
        Screens.startCenterLink();
        Screens.until("the drone", () -> App.getDroneManager().isConnected() && App.getDroneManager().getVehicle() != null);
        activity = (screen = Robolectric.buildActivity(F1ControlActivity.class).setup()).get();
        binding = activity.binding;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopDevice() {
        if (screen != null) screen.pause().stop().destroy();
        App.cameraService.stopCenterLink();
        device.stop();
        App.getDroneManager().close();
        Screens.drain();
    }

    private static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private volatile boolean armedTaken;

    /** On the main thread after the screen's view models: the screen has taken the armed state. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onState(TaggedValue<?> value) {
        if (value.getLabel().equals(DroneBroadcasts.STATE) && ((ToggleState) value.getPayload()).isEnabled()) {
            armedTaken = true;
        }
    }

    /**
     * Arms the drone from the screen. The screen takes the armed state a while after the vehicle
     * reports it, and then stops the vehicle (no telemetry, so no command goes out) until its next
     * heartbeat: the wait is for both, and the command to try follows at once.
     */
    private void arm() throws Exception {
        armedTaken = false;
        EventBus.getDefault().register(this);
        activity.viewModel.toggleFlightState();
        Screens.until("the armed state on the screen", () -> armedTaken);
        EventBus.getDefault().unregister(this);
        Screens.until("armed", () -> App.getDroneManager().isConnected() && App.getDroneManager().getVehicle().isArmed());
    }

    @Test
    public void rotateButtonsAndPieDriveTheDrone() throws Exception {
        press(binding.bottomBar.rightRockButton, MotionEvent.ACTION_DOWN);
        Screens.until("yaw right", () -> device.mavlink.rcChannels[4] > 1500);
        press(binding.bottomBar.rightRockButton, MotionEvent.ACTION_UP);
        Screens.until("yaw stopped", () -> device.mavlink.rcChannels[4] == 1500);

        binding.bottomBar.pieView.listener.onRightPressed(true);
        Screens.until("the camera turning", () -> device.state.commands.containsKey(1280));
        assertEquals(1, device.state.commands.get(1280).get("action").getAsInt());
    }

    @Test
    public void thePieStopsTheCameraTurnItStartedWhenTheFingerSlidesToAnotherSlice() throws Exception {
        View pie = binding.bottomBar.pieView;
        float cx = pie.getWidth() / 2f, cy = pie.getHeight() / 2f, r = Math.min(cx, cy) / 2;
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx - r, cy, 0));
        Screens.until("the camera turning", () -> device.state.commands.containsKey(1280)
                && device.state.commands.get(1280).get("action").getAsInt() == 1);
        // the finger slides into the next slice before it lifts: the turn it started stops
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, cx + r, cy - 1, 0));
        Screens.until("the turn stopped", () -> device.state.commands.get(1280).get("action").getAsInt() == 0);
        assertEquals(1, device.state.commands.get(1280).get("motor").getAsInt());
    }

    @Test
    public void winderReleasesRetractsAndTakesItsSpeed() throws Exception {
        Screens.until("the device's status", () -> activity.viewModel.rockerViewModel.droneState.get() != null);
        binding.bottomBar.pullButton.performClick();
        Screens.until("the release", () -> device.state.setting("rollon", "dir") != null);
        assertEquals(2, device.state.setting("rollon", "dir").getAsInt());
        String lensOut = activity.getString(R.string.tv_control_msg_lens_out);
        Screens.until("paying out shown", () -> !activity.viewModel.operationViewModel.rightMsgs.isEmpty()
                && lensOut.equals(activity.viewModel.operationViewModel.rightMsgs.get(0).messageData.get().getLabel()));

        binding.bottomBar.pushButton.performClick();
        Screens.until("the retract", () -> device.state.setting("rollon", "dir").getAsInt() == 1);

        binding.bottomBar.winderView.listener.onSpeedUp(40);
        Screens.until("the winder speed", () -> device.state.commands.containsKey(1024));
        assertEquals(1, device.state.commands.get(1024).get("optype").getAsInt());
        assertEquals(40, device.state.commands.get(1024).get("speed").getAsInt());
    }

    @Test
    public void aWinderDragTheScreenCancelsStopsTheWinder() throws Exception {
        EventBus.getDefault().post("advanced"); // the settings' advanced mode: the winder slider shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View slider = binding.bottomBar.winderView.getWinderview();
        float x = slider.getWidth() / 2f, y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - y / 2, 0));
        Screens.until("the winder reeling in", () -> device.state.commands.containsKey(1024)
                && device.state.commands.get(1024).get("optype").getAsInt() == 1);
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, x, y - y / 2, 0));
        Screens.until("the winder stopped", () -> device.state.commands.get(1024).get("optype").getAsInt() == 0);
    }

    @Test
    public void recordsFromTheButtonAndTakesPhotosFromTheGamepad() throws Exception {
        Screens.until("the record button", () -> binding.captureModeView.getMode() == ShootingButtonPlus.MODE_RECORD);
        binding.captureModeView.performClick();
        Screens.until("recording", () -> device.state.recording);
        Screens.until("the recording shown", () -> binding.captureModeView.getMode() == ShootingButtonPlus.MODE_PHOTO);
        binding.captureModeView.performClick();
        Screens.until("recording stopped", () -> !device.state.recording);

        int photos = device.state.photos;
        GamepadHandler.getInstance().getKeyEvents().setValue(193);
        Screens.until("the photo", () -> device.state.photos == photos + 1);
    }

    @Test
    public void ledBrightnessLightsAndAging() throws Exception {
        ControlOperationBindingImpl panel = (ControlOperationBindingImpl) binding.topBar;
        panel.ledButton.performClick();
        Screens.until("the LED", () -> device.state.setting("params/led", "ledid") != null);

        panel.seekBar.setProgress(50);
        Screens.until("the brightness", () -> device.state.setting("vol", "vol") != null && device.state.setting("vol", "vol").getAsInt() == 50);
        Screens.until("the brightness shown", () -> "50".contentEquals(panel.titleTextView.getText())); // the device's empty answer is its success

        assertEquals(false, panel.lightButton.isSelected()); // the device's light starts off
        panel.lightButton.performClick();
        Screens.until("the lights on", () -> device.mavlink.rcChannels[5] > 1500 && panel.lightButton.isSelected());
        Thread.sleep(600); // the button takes one click in 500 ms
        panel.lightButton.performClick();
        Screens.until("the lights off", () -> device.mavlink.rcChannels[5] < 1500 && !panel.lightButton.isSelected());

        panel.imageView.performClick();
        Screens.until("aging on the drone", () -> device.mavlink.parameters.get("AGING_ENABLE") == 1f);
    }

    /** Drags the slide dialog's knob from its middle to one end and lets go, as a finger does. */
    private static void slide(SlideDialog.Builder dialog, boolean right) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        View slider = dialog.dialog.findViewById(R.id.slide_view);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float y = at[1] + slider.getHeight() / 2f, end = right ? at[0] + slider.getWidth() : at[0];
        View window = dialog.dialog.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + slider.getWidth() / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, end, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, end, y, 0));
    }

    @Test
    public void setsHomeReturnsHomeAndReturnsOnLostLink() throws Exception {
        Screens.until("the GPS", () -> activity.viewModel.gpsInfo != null);
        View returnButton = ((ControlOperationBindingImpl) binding.topBar).returnButton;
        returnButton.performClick(); // no home point yet: the warning offers to set it
        activity.riskWarningDialog.dialog.findViewById(R.id.tv_master).performClick();
        Screens.until("the home point", () -> device.state.settings.containsKey("set/waypoint"));

        Screens.until("the home point in the screen's status", () -> activity.viewModel.operationViewModel.statusData.get().isHomeSta());
        device.state.settings.get("set/waypoint").remove("ishome");
        Thread.sleep(600); // the button takes one click in 500 ms
        returnButton.performClick();
        slide(activity.slideDialog, false);
        Screens.until("the home point set again", () -> device.state.setting("set/waypoint", "ishome") != null);
        Screens.until("the home point in the screen's status again", () -> activity.viewModel.operationViewModel.statusData.get().isHomeSta());
        arm();
        Thread.sleep(600);
        returnButton.performClick();
        slide(activity.slideDialog, true);
        Screens.until("the return shown", () -> activity.viewModel.operationViewModel.returningState.get());
        assertEquals(1, device.state.setting("rtl", "optype").getAsInt());

        org.greenrobot.eventbus.EventBus.getDefault().post("normal"); // the settings tab back in normal mode
        Screens.until("return on lost link", () -> device.state.setting("params/rtlcfg", "autortl") != null);
    }

    @Test
    public void theLiveTabPushesToTheServerAndStops() throws Exception {
        ServiceController<DisplayService> service = Robolectric.buildService(DisplayService.class).create(); // the service initLive starts
        ((F1ControlBinding) binding).leftButton.performClick(); // the live tab opens in the drawer
        shadowOf(Looper.getMainLooper()).idle();
        LiveFragment tab = (LiveFragment) ((ControlPagerAdapter) binding.settingPager.getAdapter()).getItem(1);
        LiveControlBinding live = (LiveControlBinding) tab.binding;
        RtmpServer server = new RtmpServer().start(0);
        try {
            live.firstEdit.setText(server.url());
            live.secondEdit.setText("key");
            live.tvStartLive.performClick();
            ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent()); // the user allows the capture
            Screens.until("the push", () -> server.publishers() == 1 && tab.viewModel.liveStreaming.get());
            assertEquals(activity.getString(R.string.tv_control_stop_live), live.tvStartLive.getText().toString());

            Thread.sleep(600); // the button takes one click in 500 ms
            live.tvStartLive.performClick();
            activity.stopLiveDialog.dialog.findViewById(R.id.tv_master).performClick();
            Screens.until("the push stopped", () -> server.publishers() == 0 && !tab.viewModel.liveStreaming.get());
        } finally {
            service.destroy();
            server.stop();
        }
    }

    @Test
    public void lowBatteryAsksToReturnHome() throws Exception {
        device.state.battery = 5;
        Screens.until("the low-power dialog", () -> activity.lowPowerDialog.isShowing());
    }

    @Test
    public void firstUseExplainsOnce() throws Exception {
        assertTrue(activity.firstUseDialog.isShowing());
        activity.firstUseDialog.dialog.findViewById(R.id.tv_slave).performClick();
        assertTrue(AppSettings.isDontShowFirstUseHint());
    }


    @Test
    public void asksForTheCompassAndAccelerometerCalibrations() throws Exception {
        assertTrue(activity.compassCalDialog.isShowing());
        Screens.until("the accelerometer dialog", () -> activity.accCalDialog.isShowing());
        activity.accCalDialog.dialog.findViewById(R.id.tv_master).performClick();
        assertEquals(CameraAccActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stabilityReleasesTheCameraOnceTheLineIsOut() throws Exception {
        App.cameraService.initDevice();
        Screens.until("the features", () -> AppConfig.cameraStable);
        device.state.motorErr = 2;
        Screens.until("the line out", () -> (AppConfig.MODE_FOUR_ALT & 0xf) == 2);
        ((ControlOperationBindingImpl) binding.topBar).stabilityButton.performClick();
        Screens.until("the camera stabilised", () -> device.state.setting("bottomrel", "action") != null);
        assertEquals(21, device.state.setting("bottomrel", "action").getAsInt());
    }

    @Test
    public void showsTheDevicesVideo() throws Exception {
        assertEquals(View.VISIBLE, binding.videoView.getVisibility());
        Screens.untilVideoDecoded(binding.videoView);
    }

    @Test
    public void theAddSpotTabOpensBeforeAnySpotIsSelected() throws Exception {
        ((ViewGroup) binding.controlIndicator.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.controlPager.getCurrentItem());
    }

    @Test
    public void theSettingsTabsImperialUnitsShowDepthsInFeet() throws Exception {
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().deleteAll();
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(new FishingSpotBean(null, "reed bank", 31.2301, 121.4731, 4.2, 18.0, 1700000000000L, ""));
        ((F1ControlBinding) binding).settingLayout.performClick(); // the settings tabs open in the drawer
        shadowOf(Looper.getMainLooper()).idle();
        binding.settingPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) ((ControlPagerAdapter) binding.settingPager.getAdapter()).getItem(2);
        Screens.until("the device's unit", () -> settings.viewModel.unitLoading.get());
        ((SettingBinding) settings.binding).mRadioSecond.performClick();

        // the drone's 2.5 m on the title and the add page, the spot's 4.2 m on the list
        Screens.until("the title's depth in feet", () -> "8.20ft".contentEquals(((F1ControlTitleBinding) binding.sidePanel).titleText2.getText()));
        ((F1ControlBinding) binding).leftAltLayout.performClick(); // then the spots tabs
        shadowOf(Looper.getMainLooper()).idle();
        BasanPagerAdapter spots = (BasanPagerAdapter) binding.controlPager.getAdapter();
        FragmentBasanAddBindingImpl form = (FragmentBasanAddBindingImpl) ((BasanAddFragment) spots.getItem(1)).binding;
        Screens.until("the add page's depth in feet", () -> "Depth: 8.20ft".contentEquals(form.unitText.getText()));
        BasanListFragment list = (BasanListFragment) spots.getItem(0);
        list.viewModel.reloadItems();
        Screens.until("the spot's depth in feet", () -> {
            RecyclerView.ViewHolder row = list.binding.recyclerView.findViewHolderForAdapterPosition(0);
            return row != null && "13.78ft".contentEquals(((BasanItemBinding) DataBindingUtil.getBinding(row.itemView)).mboundView3.getText());
        });
    }

    @Test
    public void savesFishingSpotsAndSailsToOne() throws Exception {
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().deleteAll();
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(new FishingSpotBean(null, "reed bank", 31.2301, 121.4731, 4.2, 18.0, 1700000000000L, ""));
        ((F1ControlBinding) binding).leftAltLayout.performClick(); // the spots tabs open in the drawer
        shadowOf(Looper.getMainLooper()).idle();
        BasanPagerAdapter spots = (BasanPagerAdapter) binding.controlPager.getAdapter();
        BasanListFragment list = (BasanListFragment) spots.getItem(0);
        BasanAddFragment add = (BasanAddFragment) spots.getItem(1);
        FragmentBasanAddBindingImpl form = (FragmentBasanAddBindingImpl) add.binding;
        Screens.until("a GPS fix", () -> add.viewModel.gpsData.get().getSatellitesVisible() >= 6);
        form.searchEdit.setText("old pier");
        form.confirmText.performClick();
        Screens.until("the spots listed", () -> list.viewModel.items.size() == 2);
        assertEquals("old pier", list.viewModel.items.get(0).spotData.get().getTitle());

        BasanListBindingImpl actions = (BasanListBindingImpl) list.binding;
        list.viewModel.items.get(1).selectCommand.run();
        actions.layoutFirst.performClick(); // to the top
        Screens.until("reed bank on top", () -> "reed bank".equals(list.viewModel.items.get(0).spotData.get().getTitle()));

        list.viewModel.items.get(1).selectCommand.run();
        actions.layoutSecond.performClick(); // renamable
        list.viewModel.items.get(1).onTextChanged("the pier", 0, 0, 8);
        assertEquals("the pier", GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao()
                .load(list.viewModel.items.get(1).spotData.get().getId()).getTitle());

        arm();
        actions.textAction.performClick(); // sail there
        Screens.until("the waypoint", () -> device.state.setting("set/waypoint", "ishome") != null);
        assertEquals(false, device.state.setting("set/waypoint", "ishome").getAsBoolean());

        actions.layoutThird.performClick(); // delete
        Screens.until("one spot left", () -> list.viewModel.items.size() == 1);
    }

    @Test
    public void aSpotPickedWhileThePanelSlidesOutKeepsThePanel() throws Exception {
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().deleteAll();
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(new FishingSpotBean(null, "reed bank", 31.2301, 121.4731, 4.2, 18.0, 1700000000000L, ""));
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(new FishingSpotBean(null, "old pier", 31.2302, 121.4732, 3.0, 17.0, 1700000001000L, ""));
        ((F1ControlBinding) binding).leftAltLayout.performClick(); // the spots tabs open in the drawer
        shadowOf(Looper.getMainLooper()).idle();
        BasanListFragment list = (BasanListFragment) ((BasanPagerAdapter) binding.controlPager.getAdapter()).getItem(0);
        list.viewModel.reloadItems();
        Screens.until("the spots listed", () -> list.viewModel.items.size() == 2);
        list.viewModel.items.get(1).selectCommand.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((BasanListBindingImpl) list.binding).layoutFirst.performClick(); // to the top: the panel slides out
        list.viewModel.items.get(1).selectCommand.run(); // the other spot at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, list.binding.container.getVisibility());
    }

    @Test
    public void theWinderStaysWhileTheDroneReturnsHome() throws Exception {
        JsonObject rtl = new JsonObject();
        rtl.addProperty("optype", 1);
        device.state.post("rtl", rtl); // the drone is returning home
        Screens.until("the return in the screen's status", () -> activity.viewModel.rockerViewModel.droneState.get().getTaskStatus() == MissionState.RTL_START.getCode());
        binding.bottomBar.pullButton.performClick(); // refused with a toast
        long later = System.currentTimeMillis() + 2000;
        Screens.until("two seconds", () -> System.currentTimeMillis() > later);
        assertNull(device.state.setting("rollon", "dir"));
    }

    @Test
    public void savesAFishingSpotWhileTheDevicesStatusIsGone() throws Exception {
        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().deleteAll();
        ((F1ControlBinding) binding).leftAltLayout.performClick(); // the spots tabs open in the drawer
        shadowOf(Looper.getMainLooper()).idle();
        BasanPagerAdapter spots = (BasanPagerAdapter) binding.controlPager.getAdapter();
        BasanListFragment list = (BasanListFragment) spots.getItem(0);
        BasanAddFragment add = (BasanAddFragment) spots.getItem(1);
        Screens.until("a GPS fix", () -> add.viewModel.gpsData.get().getSatellitesVisible() >= 6);
        App.cameraService.stopCenterLink(); // the device's link drops: no depth, no temperature
        Screens.until("the add page without the device", () -> add.viewModel.depthLive.get() == null || add.viewModel.depthLive.get().getDepth() == null);
        ((FragmentBasanAddBindingImpl) add.binding).confirmText.performClick();
        Screens.until("the spot listed", () -> list.viewModel.items.size() == 1);
    }

    @Test
    public void doNotRemindHoldsOnTheNextArming() throws Exception {
        AppConfig.showRiskWarning = true;
        Screens.until("the device's status", () -> activity.viewModel.cameraState != null);
        arm(); // no home point: the warning
        assertTrue(activity.riskWarningDialog.isShowing());
        activity.riskWarningDialog.dialog.findViewById(R.id.tv_slave).performClick(); // "Do not remind"
        activity.viewModel.toggleFlightState();
        Screens.until("disarmed", () -> App.getDroneManager().isConnected() && !App.getDroneManager().getVehicle().isArmed());
        arm();
        assertFalse(activity.riskWarningDialog.isShowing());
    }

    @Test
    public void aPadKeyIsNotReplayedOnComingBackToTheScreen() throws Exception {
        GamepadHandler.getInstance().getKeyEvents().setValue(192); // RU: arm
        Screens.until("armed", () -> App.getDroneManager().isConnected() && App.getDroneManager().getVehicle().isArmed());
        activity.viewModel.toggleFlightState();
        Screens.until("disarmed", () -> App.getDroneManager().isConnected() && !App.getDroneManager().getVehicle().isArmed());
        screen.pause().stop().restart().start().resume(); // e.g. back from a calibration screen
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(device.state.armed);
    }
}
