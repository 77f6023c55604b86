/*
 * Builds the fish settings screen from two child fragments kept in the inherited list, with
 * settings first and station second. Once the base class has created the view, it sets the title
 * and shows the settings page.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishsetting.BaseFishFragment;
import com.evmedor.seltalio.fishsetting.fishset.station.StationSettingFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FishFragment extends BaseFishFragment {

    public FishFragment() {
        FishSettingFragment settingFragment = FishSettingFragment.newInstance(this);
        StationSettingFragment stationFragment = new StationSettingFragment();
        fragments.add(settingFragment);
        fragments.add(stationFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.fish_setting);
        // Index 0 depends on the order of the adds in the constructor; swapping them would open
        // the station page first.
        showFragment(0);
        return view;
    }
}
