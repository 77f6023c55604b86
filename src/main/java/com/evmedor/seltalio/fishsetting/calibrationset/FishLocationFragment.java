/*
 * Hosts the calibration screens as children of BaseFishFragment, which holds them in its fragments
 * list and switches between them with showFragment. The constructor fills that list in a fixed
 * order, so the index a caller passes picks the screen: 0 is the settings menu, 1 is compass, 2 is
 * accelerometer and 3 is magnetic calibration.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.calibrationSet.accelCal.AccelerometerCalFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.compassCal.CompassCalFragment;
import com.evmedor.seltalio.fishsetting.BaseFishFragment;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FishLocationFragment extends BaseFishFragment {

    public FishLocationFragment() {
        // The menu is given this host so that its item clicks can call showFragment with the
        // indexes set up below.
        FishLocationSettingFragment settingfragment = FishLocationSettingFragment.newInstance(this);

        AccelerometerCalFragment calibrationfragment = new AccelerometerCalFragment();

        CompassCalFragment compassfragment = new CompassCalFragment();

        CaliMagneticVpFragment1 mIMUfragment = new CaliMagneticVpFragment1();

        // Order matters because FishLocationSettingFragment.onClick hard-codes 1, 2 and 3 for
        // these screens, so reordering the adds sends those clicks to the wrong screen.
        fragments.add(settingfragment);
        fragments.add(compassfragment);
        fragments.add(calibrationfragment);
        fragments.add(mIMUfragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.calibration);
        // Each new view starts on the menu at index 0.
        showFragment(0);
        return view;
    }
}
