/*
 * Shows the wired-connection screen with the themed status bar and toolbar, and closes it once the
 * center link reports connected while the app is in ROV drone UI mode, storing 102 as the last
 * connect model before closing.
 */
package com.evmedor.seltalio.lite;

import android.arch.lifecycle.Observer;

import android.support.annotation.Nullable;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.databinding2.LiteWiredConnectBinding;

/**
 * 有线连接页面
 */
public class LiteWiredConnectActivity extends BaseActivity<LiteWiredConnectBinding,ToolbarViewModel> {
    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        viewModel.setTitle(getString(R.string.wired_connection));
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_back_ff_or_1f2021));

        // The observer is tied to this activity's lifecycle, and LiveData hands it the latest
        // value when the screen becomes active, so a link that is already up closes the page at
        // once.
        App.getInstance().centerLinkConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean){
                    if (AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV)){
                        // The value is stored before finish() so it is kept even though the page
                        // closes; a false value or another UI mode leaves the page open.
                        AppSettings.setG2LastConnectModel(102);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lite_wired_connect;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public ToolbarViewModel createViewModel() {
        return new ToolbarViewModel(getApplication());
    }
}
