/*
 * Static page with no setup of its own: it supplies only its layout to BaseFragment, and
 * FishCompassCalibrationFragment places it in its container before calibration begins.
 */
package com.evmedor.seltalio.fishsetting.calibrationset.magnetic;

import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;

public class CaliMagneticVpFragment2 extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cali_magnetic_vp2;
    }

    @Override
    public void initView(View view) {

    }
}
