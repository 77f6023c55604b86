package com.evmedor.seltalio.camera;

import static com.evmedor.seltalio.ui.control.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.Screens;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.view.PitchView;
import com.evmedor.seltalio.view.ShootingButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.gamepad.GamepadHandler;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;
import start.Driver;
import standin.device.DeviceStandIn;

/** The camera drone's control screen (model 100) against the device stand-in: netcode link, camera HTTP API, MAVLink. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
    private DeviceStandIn device;
    private Driver driver;
    private CameraControlActivity screen;
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private int linkUps, controls, statusReads;

    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        posted.add(value.getLabel());
    }

    /** On the main thread after the screen's presenter: the camera's link up, control obtained (22), the camera's status read (23). */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onLinkUp(TaggedValue<?> value) {
        if (value.getLabel().equals("com.evmedor.seltalio.date.cameraManager.dory.connected")) {
            linkUps++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onRecord(RecordBean event) {
        if (event.getType() == 22) {
            controls++;
        } else if (event.getType() == 23) {
            statusReads++;
        }
    }

    @Before
    public void open() throws Exception {
        DoryUpgradeTest.releaseMainPoster();
        device = new DeviceStandIn().start();
        AppSettings.setG2LastConnectModel(100);
        EventBus.getDefault().register(this);
        // as the model screen does for the camera drone: the link starts polling for it
        App.getInstance().disconnect();
        driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), CameraControlActivity.class));
        screen = (CameraControlActivity) driver.foreground();
        // the link comes up once for each connect request the device accepted (one each half second
        // until the first acceptance is read); each time the screen resets its record button, on the
        // link-up and on the answers to control and status it asks for then: a late one undoes a tap
        until("the camera, the drone and the control", () -> AppConfig.isDisplayBlocked && App.getDroneManager().isConnected()
                && Math.min(linkUps, Math.min(controls, statusReads)) >= device.state.connectRequests);
    }

    @After
    public void close() throws Exception {
        EventBus.getDefault().unregister(this);
        screen.finish();
        // the links close as on leaving the model; the next test's app opens its own
        App.getInstance().resetConnections();
        App.getDroneManager().close();
        device.stop();
        driver.waitMs(300);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void showsTheDevicesVideo() throws Exception {
        Screens.untilVideoDecoded(screen.findViewById(R.id.surface_view));
    }

    @Test
    public void armedTheSticksPitchModeLightAndSpeedReachTheDrone() throws Exception {
        View left = screen.findViewById(R.id.left_area);
        touch(left, MotionEvent.ACTION_DOWN, 200, 600);
        touch(left, MotionEvent.ACTION_MOVE, 320, 480);
        driver.waitMs(300);
        assertEquals("disarmed, the sticks send nothing", 1500, device.mavlink.rcChannels[2]);
        touch(left, MotionEvent.ACTION_UP, 320, 480);

        driver.tap("iv_arm_button");
        until("armed", () -> device.state.armed);
        until("armed on the screen", () -> screen.droneController.isArmed());
        // armed, the screen shows the pitch slider and still draws
        View decor = screen.getWindow().getDecorView();
        until("the pitch slider", () -> screen.findViewById(R.id.pitchView).getVisibility() == View.VISIBLE);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));

        touch(left, MotionEvent.ACTION_DOWN, 200, 600);
        touch(left, MotionEvent.ACTION_MOVE, 320, 480);
        until("left stick on channels 2 and 3", () -> device.mavlink.rcChannels[2] > 1500 && device.mavlink.rcChannels[3] > 1500);
        touch(left, MotionEvent.ACTION_UP, 320, 480);
        View right = screen.findViewById(R.id.right_area);
        touch(right, MotionEvent.ACTION_DOWN, 800, 600);
        touch(right, MotionEvent.ACTION_MOVE, 800, 480);
        until("right stick on channel 0", () -> device.mavlink.rcChannels[0] > 1500);
        touch(right, MotionEvent.ACTION_UP, 800, 480);

        PitchView pitch = screen.findViewById(R.id.pitchView);
        // a drag reports each step; a step while the link's state is refreshing is dropped, the next one goes
        until("pitch on channel 1", () -> {
            pitch.progressListener.onProgressChanged(1300);
            return device.mavlink.rcChannels[1] == 1700;
        });

        int mode = device.state.mode;
        driver.tap("iv_mode");
        until("another mode", () -> device.state.mode != mode);

        driver.tap("iv_light");
        until("the light on channel 5", () -> device.mavlink.rcChannels[5] == 1660);

        driver.tap("tv_low");
        assertEquals(0.3f, AppSettings.getPowerLevel(), 1e-6);
        assertEquals(0.3f, App.getDroneManager().getVehicle().throttle, 1e-6);
    }

    @Test
    public void aPitchDragTheParentCancelsLeavesTheThumbToTheNextTouchOnIt() throws Exception {
        driver.tap("iv_arm_button");
        until("armed on the screen", () -> screen.droneController.isArmed());
        PitchView pitch = screen.findViewById(R.id.pitchView);
        until("the pitch slider", () -> pitch.getVisibility() == View.VISIBLE);
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));

        int level = pitch.thumbRect.top;
        touch(pitch, MotionEvent.ACTION_DOWN, pitch.thumbRect.centerX(), pitch.thumbRect.centerY());
        float[] up = pitch.polarToPoint((int) pitch.radius, 200);
        touch(pitch, MotionEvent.ACTION_MOVE, up[0], up[1]);
        touch(pitch, MotionEvent.ACTION_CANCEL, up[0], up[1]);
        int top = pitch.thumbRect.top;
        assertTrue(top < level);
        // a touch on the dial away from the thumb leaves the thumb where it is
        touch(pitch, MotionEvent.ACTION_DOWN, pitch.centerX, pitch.centerY);
        float[] further = pitch.polarToPoint((int) pitch.radius, 230);
        touch(pitch, MotionEvent.ACTION_MOVE, further[0], further[1]);
        touch(pitch, MotionEvent.ACTION_UP, further[0], further[1]);
        assertEquals(top, pitch.thumbRect.top);
    }

    @Test
    public void theDepthShowsInFeetWithUsUnits() throws Exception {
        AppSettings.setUseUsUnit(true);
        // the drone's 2.5 m
        until("8.20 ft", () -> driver.texts().contains(screen.getString(R.string.depth) + ":8.20ft"));
    }

    @Test
    public void photoAndRecordingWithItsClockAndBackIsRefusedMeanwhile() throws Exception {
        touch(screen.findViewById(R.id.takephoto_btn), MotionEvent.ACTION_DOWN, 5, 5);
        // the screen takes the camera's answer before the buttons take touches again
        until("a photo", () -> device.state.photos == 1 && screen.btnRecording.isClickable());

        driver.tap("shooting_btn_recording");
        until("recording", () -> device.state.recording);
        until("the clock", () -> screen.findViewById(R.id.ll_recording_time).getVisibility() == View.VISIBLE);

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.waitMs(50);
        assertFalse(screen.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.first_stop_recording), ShadowToast.getTextOfLatestToast());

        driver.tap("shooting_btn_recording");
        until("stopped", () -> !device.state.recording && device.state.videos == 1);
    }

    @Test
    public void aRecordingTheCameraReportsShowsOnTheRecordButton() throws Exception {
        // the camera records (started by the pad or another phone): the status read says so
        device.state.record(true);
        screen.cameraManager.fetchCameraStatus(null);
        until("the recording read back", () -> screen.btnRecording.getMode() == ShootingButton.MODE_RECORDING && AppConfig.isRemoteLocked);
    }

    @Test
    public void theSignalBarsShowThePingToTheDevice() throws Exception {
        // PingMonitor pings the device every 5 s from the link-up on, and counts a ping only over
        // Wi-Fi: the phone joins the device's Wi-Fi (heard by the callback NetworkMonitor registered for Wi-Fi)
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            Method registrar = callback.getClass().getEnclosingMethod();
            if (registrar != null && registrar.getName().equals("registerWifiCallback")) {
                callback.onAvailable(ShadowNetwork.newInstance(9));
            }
        }
        try {
            until("signal bars", () -> screen.rovSignalView.signalLevel > 0);
        } finally {
            NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null); // the device network of the process: the next test's app would join it
        }
    }

    @Test
    public void vrAgingSettingsLiveAndTheCalibrationPrompt() throws Exception {
        driver.tap("iv_vr");
        assertTrue(posted.contains("com.evmedor.seltalio.date.cameraManager.open.vr.video"));
        driver.tap("iv_vr");
        assertTrue(posted.contains("com.evmedor.seltalio.date.cameraManager.close.vr.video"));

        // each tap writes the opposite of the state last read back, and reads it back 2 s later
        driver.tap("iv_aging");
        until("the read-back", () -> !ShadowDialog.getLatestDialog().isShowing());
        float before = device.mavlink.parameters.get("AGING_ENABLE");
        driver.tap("iv_aging");
        until("aging toggled", () -> device.mavlink.parameters.get("AGING_ENABLE") != before);

        Fragment settings = screen.getSupportFragmentManager().getFragments().get(0);
        Fragment live = screen.getSupportFragmentManager().getFragments().get(1);
        assertTrue(settings.isHidden() && live.isHidden());
        driver.tap("iv_setting");
        assertFalse(settings.isHidden());
        driver.tap("iv_live");
        assertFalse(live.isHidden());

        SensorCalibrationManager.getInstance().calibrating = true;
        SensorCalibrationManager.getInstance().statusValue.setValue(0);
        driver.waitMs(100);
        assertTrue(driver.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.tv_caliration_accelerometer_tip_dory)));
    }

    @Test
    public void gamepadKeysActOnTheDroneAndCamera() throws Exception {
        GamepadHandler.getInstance().getKeyEvents().setValue(100);
        until("armed by the pad", () -> device.state.armed);
        GamepadHandler.getInstance().getKeyEvents().setValue(102);
        until("the light", () -> device.mavlink.rcChannels[5] == 1660);
        GamepadHandler.getInstance().getKeyEvents().setValue(194);
        until("recording by the pad", () -> device.state.recording);
        GamepadHandler.getInstance().getKeyEvents().setValue(99);
        until("refused while recording", () -> RuntimeEnvironment.getApplication().getString(R.string.first_stop_recording).equals(ShadowToast.getTextOfLatestToast()));
    }
}
