package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config3.AppConfig;
import app.databinding2.CalibrationBinding;
import app.databinding2.FragmentCalibrationF1BindingImpl;
import standin.device.DeviceStandIn;

/** The calibrations tab of the F1 screen: depth and level on the device, the other rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationsFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        Screens.startCenterLink();
        Screens.until("the device's status", () -> App.cameraService.getConnectedDevice() != null);
        Screens.until("the drone", () -> App.getDroneManager().isConnected() && App.getDroneManager().getVehicle() != null);
    }

    @After
    public void stopDevice() {
        App.cameraService.stopCenterLink();
        device.stop();
        App.getDroneManager().close();
        Screens.drain();
    }

    private static String opened(CalibrationsFragment tab, View row) {
        row.performClick();
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        return next.getComponent().getClassName() + ":" + next.getIntExtra("calibrationType", -1);
    }

    @Test
    public void depthAndLevelCalibrateAndTheRowsOpenTheirScreens() throws Exception {
        CalibrationsFragment tab = Screens.show(new CalibrationsFragment(), AppConfig.DRONE_UI_MODE_AP);
        FragmentCalibrationF1BindingImpl rows = (FragmentCalibrationF1BindingImpl) ((CalibrationBinding) tab.binding).fragmentFirst;

        rows.topRow.performClick(); // the drone is 2.5 m down: asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confir).performClick();
        Screens.until("the depth calibrated", () -> device.state.settings.containsKey("cali/depther"));
        Screens.until("its result", () -> tab.getString(R.string.all_cal_success).equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        rows.secondRow.performClick();
        Screens.until("the level calibrated", () -> device.mavlink.levelCalibrated
                && tab.getString(R.string.all_cal_success).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(CalibrationToF1Activity.class.getName() + ":0", opened(tab, rows.middleRow));
        assertEquals(CalibrationToF1Activity.class.getName() + ":1", opened(tab, rows.firstRow));
        assertEquals(CameraCompassActivity.class.getName() + ":-1", opened(tab, rows.thirdRow));
        assertEquals(CameraAccActivity.class.getName() + ":-1", opened(tab, rows.bottomRow));
    }
}
