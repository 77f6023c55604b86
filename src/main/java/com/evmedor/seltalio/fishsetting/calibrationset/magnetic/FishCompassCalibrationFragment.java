/*
 * Hosts the compass calibration screen. A single container holds either the intro page
 * (CaliMagneticVpFragment2) or the calibration page (CaliMagneticVpFragment1), and each swap is a
 * child-fragment replace transaction. initView creates both pages, registers this fragment as the
 * calibration page's callback and shows the intro page first. The next button swaps in the
 * calibration page and hides the intro controls. Any hide or show change puts the intro page back
 * and shows the button again. onCalibrated reveals the complete label when the calibration page
 * reports success.
 */
package com.evmedor.seltalio.fishsetting.calibrationset.magnetic;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;

public class FishCompassCalibrationFragment extends BaseFragment implements CaliMagneticVpFragment1.CalibrationCallback {

    @BindView(R.id.cali_top_bar)
    RelativeLayout caliTopBar;
    @BindView(R.id.app_cali_magnetic_back)
    ImageView appCaliMagneticBack;
    @BindView(R.id.app_cali_magnetic_complete)
    TextView appCaliMagneticComplete;
    @BindView(R.id.app_cali_magnetic_next_1)
    TextView appCaliMagneticNext1;
    @BindView(R.id.app_cali_magnetic_rl)
    RelativeLayout appCaliMagneticRl;
    @BindView(R.id.app_cali_magnetic_vp)
    ViewPager appCaliMagneticVp;
    @BindView(R.id.app_cali_magnetic_vpiv_1)
    ImageView appCaliMagneticVpiv1;
    @BindView(R.id.app_cali_magnetic_vpiv_2)
    ImageView appCaliMagneticVpiv2;
    @BindView(R.id.app_cali_magnetic_bottom_ll)
    LinearLayout appCaliMagneticBottomLl;
    @BindView(R.id.app_cali_magnetic)
    FrameLayout appCaliMagnetic;

    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public CaliMagneticVpFragment2 previewFragment;
    /**
     * One instance is created in initView and re-added on every visit, so its fields, such as
     * state and the dialog latches, carry over between visits.
     */
    private CaliMagneticVpFragment1 fragment1;

    public Unbinder unbinder;
    
    @Override
    public void initView(View view) {
        // The child fragment manager ties both pages to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        fragment1 = new CaliMagneticVpFragment1();
        // The listener is set before the page is first added, so it is already in place when
        // polling begins.
        fragment1.setListener(this);
        previewFragment = new CaliMagneticVpFragment2();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.app_cali_magnetic, previewFragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish_compass_calibration;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on hiding as well as showing. Either way it replaces the calibration page with
        // the intro page, and the removed page's onDestroy clears its pending polls.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.app_cali_magnetic, previewFragment);
        fragmentTransaction.commit();
        appCaliMagneticNext1.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.app_cali_magnetic_next_1})
    public void onViewClicked() {
        // Hides the intro controls and moves the page indicator's selected dot from the second
        // image to the first.
        appCaliMagneticNext1.setVisibility(View.GONE);
        appCaliMagneticComplete.setVisibility(View.GONE);
        appCaliMagneticBottomLl.setVisibility(View.GONE);
        appCaliMagneticVpiv2.setBackgroundResource(R.drawable.shp_cali_magnetic_normal);
        appCaliMagneticVpiv1.setBackgroundResource(R.drawable.shp_cali_magnetic_selected);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.app_cali_magnetic, fragment1);
        fragmentTransaction.commit();
        // The label gets its in-progress text now but stays hidden until onCalibrated shows it.
        appCaliMagneticComplete.setText(getResources().getString(R.string.caling));
    }

    @Override
    public void onCalibrated() {
        // Reached from CaliMagneticVpFragment1.pollStatus once the device reports success.
        appCaliMagneticComplete.setVisibility(View.VISIBLE);
        appCaliMagneticNext1.setVisibility(View.GONE);
    }
}
