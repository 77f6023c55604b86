/*
 * Setting page that holds a single SD card list fragment as page 0. Creating the view sets the
 * title and shows that page, and a back press returns to it. Every hide or show change posts a
 * RecordBean of type 19, and the list fragment answers that type by redrawing its space text.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.model.RecordBean;
import org.greenrobot.eventbus.EventBus;

public class SDCardSettingFragment extends BaseSettingFragment {
    public SDCardSettingFragment(){
        // The child is added in the constructor so the fragments list already has index 0 when
        // showPage(0) runs.
        SDCardSettingListFragment sdCardSettingListFragment = new SDCardSettingListFragment();
        fragments.add(sdCardSettingListFragment);
    }
    @Override
    public void onBackPressed() {
        showPage(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.sdcard_setting);
        showPage(0);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posted both when hidden and when shown, since the hidden flag is not checked.
        EventBus.getDefault().post(new RecordBean(19));
    }
}
