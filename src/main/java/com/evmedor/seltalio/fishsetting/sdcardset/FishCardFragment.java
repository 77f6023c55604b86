/*
 * Hosts the SD-card settings screen. The constructor registers a single FishCardSettingFragment as
 * a child, and onCreateView sets the title and shows that child at index 0.
 */
package com.evmedor.seltalio.fishsetting.sdcardset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishsetting.BaseFishFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FishCardFragment extends BaseFishFragment {
    public FishCardFragment() {
        // Also makes this fragment the static parentFragment of the settings fragment.
        fragments.add(FishCardSettingFragment.newInstance(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.sd_setting);
        showFragment(0);
        return view;
    }
}
