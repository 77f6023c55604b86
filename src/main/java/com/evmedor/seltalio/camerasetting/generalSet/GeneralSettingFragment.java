/*
 * A two-page general settings panel: page 0 is a settings list that receives this fragment, and
 * page 1 is the About list. Both pages are created in the constructor and shown through the base
 * class's showPage.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class GeneralSettingFragment extends BaseSettingFragment
{

    public GeneralSettingFragment()
    {

        // Added first so it is index 0, the page the base class treats as the root and returns to
        // on back.
        GeneralSettingListFragment generalSettingListFragment = GeneralSettingListFragment.newInstance(this);
        fragments.add(generalSettingListFragment);
        AboutListFragment aboutListFragment = new AboutListFragment();
        fragments.add(aboutListFragment);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The base view must be created first, because it assigns the title and leftIcon that
        // setTitle and showPage use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.general_setting);
        showPage(0);
        return view;
    }

    @Override
    public void onBackPressed()
    {
        // Back always lands on the list page, whichever page is open.
        showPage(0);
    }
}
