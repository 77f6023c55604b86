/*
 * Shows the camera settings side tabs and keeps one tab highlighted in step with the page shown by
 * SettingFragmentSwitcher. Tab clicks, the close area and EventBus events of types 22 and 29 all
 * go through selectView plus a page index, and selectDefaultTab picks page 0 or 2 from
 * AppConfig.isDisplayBlocked. The handjoy and calibration rows are shown or hidden from that same
 * flag each time the fragment becomes visible and each time a type 22 event arrives. initView
 * binds the views and registers with EventBus, and onDestroyView undoes both, so events are
 * handled only between those two calls.
 */
package com.evmedor.seltalio.camerasetting.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.CameraControlActivity;

import listener.CameraListener;

import app.config3.AppConfig;
import app.control.SettingFragmentSwitcher;
import app.model.RecordBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Side tab list for camera settings. Tab order matches the page indexes given to fragmentSwitcher: 0
 * handjoy, 1 calibration, 2 SD card, 3 about.
 */
public class CameraSettingFragment extends BaseFragment implements CameraListener
{
    @BindView(R.id.rl_handjoy_set)
    RelativeLayout     rlHandjoySet;
    @BindView(R.id.rl_calibration_set)
    RelativeLayout     rlCalibrationSet;
    @BindView(R.id.rl_sd_set)
    RelativeLayout     rlSdSet;
    @BindView(R.id.rl_about)
    RelativeLayout     rlAbout;
    @BindView(R.id.fl_replace)
    FrameLayout        flReplace;
    public Unbinder              unbinder;
    /**
     * The highlighted tab row. It must be non-null for selectView to change anything, which is why
     * initView gives it a starting value.
     */
    public View                  selectedView;

    public SettingFragmentSwitcher fragmentSwitcher;

    @Override public int getLayoutId()
    {
        return R.layout.activity_camera_setting;
    }

    @Override public void initView(View view)
    {

        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Page switching goes through this fragment's own fragment manager, not a child manager.
        fragmentSwitcher = new SettingFragmentSwitcher(this, getFragmentManager());

        // Seeds the highlight with the about row so the first selectView call has a row to clear.
        selectedView = rlAbout; //初始
        selectDefaultTab();
    }

    /**
     * The handjoy and calibration rows are hidden when isDisplayBlocked is false. The default
     * therefore falls back to the SD tab, page 2, which is always visible.
     */
    public final void selectDefaultTab()
    {
        if (AppConfig.isDisplayBlocked)
        {
            fragmentSwitcher.showFragment(0);
            selectView(rlHandjoySet);
        } else
        {
            fragmentSwitcher.showFragment(2);
            selectView(rlSdSet);
        }
    }

    /**
     * Hides the panel through the host activity first, then refreshes the default page and
     * reselects its tab, so the panel starts on that page when it is opened again.
     */
    public final void closeSettings()
    {
        CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
        if (cameraControlActivity != null)
        {
            cameraControlActivity.hideSettingFragment();
        }
        if (AppConfig.isDisplayBlocked)
        {
            fragmentSwitcher.showFragmentAndRefresh(0);
        } else
        {
            fragmentSwitcher.showFragmentAndRefresh(2);
        }
        // Shows the same index as above a second time, through showFragment, and moves the
        // highlight to its row.
        selectDefaultTab();
    }

    /**
     * Clears the old row's selected state before setting the new one, so only one tab row is
     * selected at a time; choosing the already selected row changes nothing.
     */
    public final void selectView(View view)
    {
        if (selectedView == null)
        {
            return;
        }
        if (selectedView == view)
        {
            return;
        }
        selectedView.setSelected(false);
        selectedView = view;
        selectedView.setSelected(true);
    }

    /**
     * Acts only while the host is a live CameraControlActivity whose settingsOpening flag is set;
     * in every other case the call does nothing.
     */
    public void showCalibrationSetting()
    {
        if (getActivity() instanceof CameraControlActivity)
        {
            CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
            if (cameraControlActivity != null && !cameraControlActivity.isFinishing())
            {
                if (cameraControlActivity.settingsOpening)
                {
                    selectView(rlCalibrationSet);
                    fragmentSwitcher.showFragment(1);
                }
            }
        }
    }

    /**
     * The page indexes here must match the tab order in the class comment; trans_view closes the
     * panel instead of switching pages.
     */
    @OnClick({R.id.rl_handjoy_set, R.id.rl_calibration_set, R.id.rl_sd_set, R.id.rl_about, R.id.trans_view})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_handjoy_set:
                selectView(view);
                fragmentSwitcher.showFragment(0);
                break;
            case R.id.rl_calibration_set:
                selectView(view);
                fragmentSwitcher.showFragment(1);
                break;
            case R.id.rl_sd_set:
                selectView(view);
                fragmentSwitcher.showFragment(2);
                break;
            case R.id.rl_about:

                selectView(view);
                fragmentSwitcher.showFragment(3);
                break;

            case R.id.trans_view:
                closeSettings();
                break;
            default:
                break;
        }
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume()
    {
        super.onResume();
    }

    @Override public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            // Same rule as the type 22 branch in onUI. Both must stay in step with
            // selectDefaultTab, which falls back to page 2 when these rows are hidden.
            if (!AppConfig.isDisplayBlocked)
            {
                rlCalibrationSet.setVisibility(View.GONE);
                rlHandjoySet.setVisibility(View.GONE);
            } else
            {
                rlCalibrationSet.setVisibility(View.VISIBLE);
                rlHandjoySet.setVisibility(View.VISIBLE);
            }

            if (getActivity() instanceof CameraControlActivity)
            {
                CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
                if (cameraControlActivity != null && !cameraControlActivity.isFinishing())
                {
                    // The default tab is reapplied only while settingsOpening is false, so a page
                    // picked by showCalibrationSetting, which requires the flag to be true, is not
                    // overwritten here.
                    if (!cameraControlActivity.settingsOpening)
                    {
                        selectDefaultTab();
                    }
                }
            }

            // Posts a type 24 event each time the fragment becomes visible.
            EventBus.getDefault().post(new RecordBean(24));

        }
    }

    /**
     * Delivered on the main thread, so the view changes here need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onUI(RecordBean recordBean)
    {
        switch (recordBean.getType())
        {
            case 22: //刷新界面布局
                if (!AppConfig.isDisplayBlocked)
                {
                    rlCalibrationSet.setVisibility(View.GONE);
                    rlHandjoySet.setVisibility(View.GONE);
                } else
                {
                    rlCalibrationSet.setVisibility(View.VISIBLE);
                    rlHandjoySet.setVisibility(View.VISIBLE);
                }
                selectDefaultTab();

                break;

            // Does the same as tapping trans_view.
            case 29:  //关闭设置界面
                closeSettings();
                break;
        }
    }
}
