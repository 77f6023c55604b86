/*
 * Opens one calibration screen chosen by the integer extra calibrationType. It builds a list of
 * accelerometer, compass and magnetic fragments, uses the extra as an index into it and places the
 * chosen fragment in the container. A missing or out-of-range type is logged and the activity
 * finishes without showing anything.
 */
package com.evmedor.seltalio.ui.control;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.BaseActivity;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.calibrationSet.accelCal.AccelerometerCalFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.compassCal.CompassCalFragment;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;
import com.evmedor.seltalio.utils.ActivityOrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class CalibrationToF1Activity extends BaseActivity {

    private static final String TAG = CalibrationToF1Activity.class.getSimpleName();
    /**
     * The extra's value indexes the fragments list: 0 accelerometer, 1 compass, 2 magnetic.
     */
    public static final String calibrationTypeKey = "calibrationType";
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_layout)
    FrameLayout containerLayout;

    private Unbinder unbinder;

    /**
     * Filled by initFragments in index order; the order must match the type values sent by
     * CalibrationFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Replaces whatever is in the container; commit is queued, so the fragment appears after the
     * current frame.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction supportFragmentManager = getSupportFragmentManager().beginTransaction();
        supportFragmentManager.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        supportFragmentManager.replace(R.id.container_layout, fragment);
        supportFragmentManager.commit();
    }

    private void initFragments() {
        tvTitle.setVisibility(View.GONE);
        ivRightIcon.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing extra gives -1, which fails the range check below.
        int calibrationType = intent.getIntExtra(calibrationTypeKey, -1);
        Fragment accelerometerCal = AccelerometerCalFragment.newInstance(null);
        fragments.add(accelerometerCal);
        Fragment compassCal = CompassCalFragment.newInstance(null);
        fragments.add(compassCal);
        CaliMagneticVpFragment1 magneticCal = new CaliMagneticVpFragment1();
        fragments.add(magneticCal);
        // With the three fragments added, 0 to 2 are valid; for example 2 shows the magnetic
        // screen and 3 or -1 logs and finishes.
        if(calibrationType >= 0 && calibrationType < fragments.size()){
            showFragment(fragments.get(calibrationType));
        }else {
            Log.e(TAG, "calibrationType invalid.");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation fix is applied before super.onCreate and only on API 26 and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityOrientationUtils.shouldFixOrientation(this)){
            ActivityOrientationUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accelerometer_call_f1);
        // Binding has to follow setContentView so the views exist, and precede initFragments,
        // which hides tvTitle and ivRightIcon.
        unbinder = ButterKnife.bind(this);
        initFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes this calibration screen.
     */
    public void onLeftClick(View view) {
        finish();
    }

    public void onRightClick(View view) {

    }
}
