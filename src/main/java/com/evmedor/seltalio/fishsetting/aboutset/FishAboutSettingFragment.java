/*
 * Fragment whose layout comes from getLayoutId through BaseFragment. It binds ButterKnife on view
 * creation and releases the binding on destroy. It declares no bound views or handlers, and its
 * static parentFragment is not assigned in this class.
 */
package com.evmedor.seltalio.fishsetting.aboutset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;

public class FishAboutSettingFragment extends BaseFragment {

    public static FishCurrencyFragment parentFragment;
    public Unbinder unbinder;

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish_about_setting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder must be kept, because onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run; otherwise unbinder is null.
        unbinder.unbind();
    }
}
