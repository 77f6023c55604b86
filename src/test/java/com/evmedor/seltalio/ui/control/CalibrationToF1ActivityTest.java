package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.calibrationSet.accelCal.AccelerometerCalFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.compassCal.CompassCalFragment;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The F1's calibration pages by the type its calibrations tab passes (0 accelerometer, 1 compass, 2 magnetometer). */
@RunWith(RobolectricTestRunner.class)
public class CalibrationToF1ActivityTest {
    private static CalibrationToF1Activity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalibrationToF1Activity.class).putExtra("calibrationType", type);
        return Robolectric.buildActivity(CalibrationToF1Activity.class, intent).setup().get();
    }

    @Test
    public void eachTypeOpensItsPage() throws Exception {
        assertTrue(open(0).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof AccelerometerCalFragment);
        assertTrue(open(1).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof CompassCalFragment);
        assertTrue(open(2).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof CaliMagneticVpFragment1);
        assertTrue(open(3).isFinishing());
    }
}
