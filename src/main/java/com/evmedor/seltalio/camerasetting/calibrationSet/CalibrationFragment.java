/*
 * Hosts the calibration pages in one settings screen and switches among them: page 0 is the list,
 * 1 is the accelerometer and 2 is the compass. The constructor builds the pages in that order, and
 * each page gets this fragment as its parent. EventBus records and back presses return to the
 * list. Resuming inside CameraControlActivity while its settingsOpening flag is set jumps to the
 * accelerometer page.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camerasetting.calibrationSet.accelCal.AccelerometerCalFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.compassCal.CompassCalFragment;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;

import app.model.RecordBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalibrationFragment extends BaseSettingFragment {

    public CalibrationFragment() {
        // newInstance also stores this fragment in CalibrationListFragment's static parent field,
        // so clicks in the list drive this instance's pages.
        CalibrationListFragment calibrationListFragment = CalibrationListFragment.newInstance(this);
        AccelerometerCalFragment accelerometerCalFragment = AccelerometerCalFragment.newInstance(this);
        CompassCalFragment compassCalFragment = CompassCalFragment.newInstance(this);

        // Insertion order defines the page indexes used by showPage here and in
        // CalibrationListFragment.
        fragments.add(calibrationListFragment);
        fragments.add(accelerometerCalFragment);
        fragments.add(compassCalFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Guarded because onCreateView runs again when the view is recreated, and EventBus rejects
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(R.string.calibration);
        showPage(0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only when the fragment itself is destroyed, so events keep arriving while
        // the view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof CameraControlActivity) {
            CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
            if (cameraControlActivity == null || cameraControlActivity.isFinishing()) return;
            // Example: settingsOpening set to true on resume shows page 1, overriding the list
            // page chosen in onCreateView.
            if (cameraControlActivity.settingsOpening) {
                showPage(1);
            }
        }
    }

    /**
     * Delivered on the main thread. A record of type 17 returns to the list; every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUI(RecordBean recordBean){

        switch (recordBean.getType()){
            case 17:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always lands on the list page, even when that page is already showing.
        showPage(0);
    }



}
