/*
 * Container for the general-settings pages. The constructor fills the inherited fragments list in
 * a fixed order: 0 is the about page, 1 the live config and 2 the version info. FishAboutFragment
 * uses these indices in its click handler. onCreateView sets the title and shows index 0.
 */
package com.evmedor.seltalio.fishsetting.aboutset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishsetting.BaseFishFragment;
import com.evmedor.seltalio.live.F1LiveConfigFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FishCurrencyFragment extends BaseFishFragment {

    public FishCurrencyFragment() {
        // newInstance stores this container in FishAboutFragment's static field, so the latest
        // container constructed receives the about page's clicks.
        FishAboutFragment fishAboutFragment = FishAboutFragment.newInstance(this);
        F1LiveConfigFragment configFragment = new F1LiveConfigFragment();
        // Created with new rather than newInstance, so that fragment's static parentFragment is
        // not set here.
        FishCurrencySettingFragment fishCurrencySettingFragment = new FishCurrencySettingFragment();
        fragments.add(fishAboutFragment);
        fragments.add(configFragment);
        fragments.add(fishCurrencySettingFragment);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.general_settings);
        // Runs after super.onCreateView so that the container view exists before a child is shown.
        showFragment(0);
        return view;

    }
}
