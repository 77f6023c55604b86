/*
 * Builds the control screen's pages according to a UI mode: seven pages in DRONE_UI_MODE_AP mode,
 * six otherwise with the sensor page left out. Each fragment is created once in the constructor
 * and receives the mode as an argument. getPageTitle picks one of two title arrays using the same
 * uiMode field, so page lists and titles line up only while that field keeps the value it had at
 * construction.
 */
package pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.CalibrationsFragment;
import com.evmedor.seltalio.ui.control.GalleryFragment;
import com.evmedor.seltalio.ui.control.LiveFragment;
import com.evmedor.seltalio.ui.control.ParameterFragment;
import com.evmedor.seltalio.ui.control.SdCardFragment;
import com.evmedor.seltalio.ui.control.SensorFragment;
import com.evmedor.seltalio.ui.control.SettingFragment;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;

public class ControlPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read again by getPageTitle to choose between the title arrays, so it has to match the mode
     * the fragment list was built with.
     */
    public int uiMode;

    /**
     * Seven titles in the same order as the AP-mode fragment list; for example position 5 is the
     * sensor title.
     */
    public final int[] fullTitles = new int[]{
            R.string.tv_control_setting_granary,
            R.string.tv_control_setting_live,
            R.string.tv_control_setting_currency,
            R.string.tv_control_setting_sdcard,
            R.string.tv_control_setting_calibration,
            R.string.tv_control_setting_sensor,
            R.string.tv_control_setting_parameter};

    /**
     * Six titles for the other modes: the first differs from fullTitles and the sensor title is
     * absent, so position 5 names the parameter page.
     */
    public final int[] reducedTitles = new int[]{
            R.string.video,
            R.string.tv_control_setting_live,
            R.string.tv_control_setting_currency,
            R.string.tv_control_setting_sdcard,
            R.string.tv_control_setting_calibration,
            R.string.tv_control_setting_parameter
    };

    public ControlPagerAdapter(FragmentManager fm, int uiMode) {
        super(fm);
        this.uiMode = uiMode;
        // One Bundle holding uiMode under the key "uiMode" is set as the arguments of every
        // fragment created below.
        Bundle bundle = new Bundle();
        bundle.putInt("uiMode", uiMode);
        Fragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(bundle);
        Fragment liveFragment = new LiveFragment();
        liveFragment.setArguments(bundle);
        Fragment settingFragment = new SettingFragment();
        settingFragment.setArguments(bundle);
        Fragment sdCardFragment = new SdCardFragment();
        sdCardFragment.setArguments(bundle);
        Fragment calibrationsFragment = new CalibrationsFragment();
        calibrationsFragment.setArguments(bundle);
        // Created in every mode, though it is only added to the list in AP mode.
        Fragment sensorFragment = new SensorFragment();
        sensorFragment.setArguments(bundle);
        Fragment parameterFragment = new ParameterFragment();
        parameterFragment.setArguments(bundle);

        // The sensor page is only shown in this UI mode
        if (uiMode == AppConfig.DRONE_UI_MODE_AP) {
            fragments.add(galleryFragment);
            fragments.add(liveFragment);
            fragments.add(settingFragment);
            fragments.add(sdCardFragment);
            fragments.add(calibrationsFragment);
            fragments.add(sensorFragment);
            fragments.add(parameterFragment);
        } else {
            fragments.add(galleryFragment);
            fragments.add(liveFragment);
            fragments.add(settingFragment);
            fragments.add(sdCardFragment);
            fragments.add(calibrationsFragment);
            fragments.add(parameterFragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Traced: in a non-AP mode getCount is 6 and position 5 reads reducedTitles[5], the
        // parameter title; in AP mode the same position reads fullTitles[5], the sensor title.
        if (uiMode == AppConfig.DRONE_UI_MODE_AP) {
            return App.getInstance().getString(fullTitles[position]);
        } else {
            return App.getInstance().getString(reducedTitles[position]);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so the
        // ViewPager recreates them.
        return POSITION_NONE;
    }
}
