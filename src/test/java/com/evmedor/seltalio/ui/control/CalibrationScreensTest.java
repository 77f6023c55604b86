package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.calibrationSet.compassCal.CompassCalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.databinding2.ActivityCompassCalBinding;
import app.databinding2.AccPercentBindingImpl;
import app.databinding2.CalibrationAccBinding;
import app.databinding2.CameraCompassBinding;
import standin.device.DeviceStandIn;

/** The calibration screens against the device: camera accelerometer, camera compass and the drone's compass. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationScreensTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopDevice() {
        device.stop();
        App.getDroneManager().close();
        Screens.drain();
    }

    /** Lets a calibration the device has started run to its end. */
    private void finishOnDevice(String sensor) throws Exception {
        Screens.until(sensor + " calibration started", () -> device.state.calibrations.containsKey(sensor));
        device.state.calibrations.put(sensor, System.currentTimeMillis() - 10000);
    }

    private static String latestDialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_title)).getText().toString();
    }

    @Test
    public void cameraAccelerometerCalibratesToTheCompletePage() throws Exception {
        App.cameraService.fetchCameraFeatures(null);
        Screens.until("the camera's features", () -> App.cameraService.rotationSupported.getValue());
        CameraAccActivity activity = Robolectric.buildActivity(CameraAccActivity.class).setup().get();
        CalibrationAccBinding binding = (CalibrationAccBinding) activity.binding;

        ((AccPercentBindingImpl) binding.mIncludeAccPreparation).mboundView3.performClick();
        finishOnDevice("acc");

        Screens.until("the complete page", () -> activity.viewModel.getStatus().get() == 2);
        assertEquals(View.VISIBLE, binding.mIncludeAccComplete.getRoot().getVisibility());
    }

    @Test
    public void cameraCompassCalibratesToSuccess() throws Exception {
        CameraCompassActivity activity = Robolectric.buildActivity(CameraCompassActivity.class).setup().get();
        ((CameraCompassBinding) activity.binding).actionButton.performClick();
        finishOnDevice("mag");

        // the loading dialog shows until the device answers the start; then the result dialog
        Screens.until("the result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_title) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.compass_success_v1), latestDialogTitle());
    }

    @Test
    public void droneCompassCalibratesToSuccess() throws Exception {
        App.getInstance().centerLinkListener.onConnected();
        Screens.until("the drone", () -> App.getDroneManager().getVehicle() != null && App.getDroneManager().isConnected());
        CompassCalV1Activity activity = Robolectric.buildActivity(CompassCalV1Activity.class).setup().get();

        ((ActivityCompassCalBinding) activity.binding).cancelButton.performClick();
        assertTrue(activity.calibrating);
        Screens.until("the result", () -> !activity.calibrating);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.compass_success_v1), latestDialogTitle());
    }

    @Test
    public void theF1CompassPageCalibratesToSuccess() throws Exception {
        App.getInstance().centerLinkListener.onConnected();
        Screens.until("the drone", () -> App.getDroneManager().getVehicle() != null && App.getDroneManager().isConnected());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalibrationToF1Activity.class).putExtra("calibrationType", 1);
        CalibrationToF1Activity activity = Robolectric.buildActivity(CalibrationToF1Activity.class, intent).setup().get();
        CompassCalFragment page = (CompassCalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);

        page.getView().findViewById(R.id.btn_cal_start).performClick();
        String success = activity.getString(R.string.cal_success);
        Screens.until("the result", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && success.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }
}
