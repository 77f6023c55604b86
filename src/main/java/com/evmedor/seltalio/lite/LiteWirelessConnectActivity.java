/*
 * Shows the wireless-connection screen and lets the user tap the title to open the system Wi‑Fi
 * settings. Once the center link reports connected while the app is in ROV drone UI mode, it
 * stores 102 as the last connect model and closes itself.
 */
package com.evmedor.seltalio.lite;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.databinding2.ActivityLiteWirelessConnectBinding;

public class LiteWirelessConnectActivity extends BaseActivity<ActivityLiteWirelessConnectBinding,ToolbarViewModel> {
    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        viewModel.setTitle(getString(R.string.wireless_connection));
        binding.toolbarBinding.titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_back_ff_or_1f2021));

        // The observer is tied to this activity's lifecycle, and LiveData passes the latest value
        // when the screen becomes active, so a link that came up in Wi‑Fi settings closes the page
        // on return.
        App.getInstance().centerLinkConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    finishIfConnected();
                }
            }
        });
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * This method does not check the link itself; the observer calls it only after a true value.
     * Outside ROV mode it still does nothing.
     */
    public void finishIfConnected(){
        if (AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV)){
            AppSettings.setG2LastConnectModel(102);
            finish();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lite_wireless_connect;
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
