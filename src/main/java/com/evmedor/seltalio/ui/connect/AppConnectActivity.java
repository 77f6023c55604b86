/*
 * Connection screen that supplies its layout, binding variable and view model to BaseActivity.
 * initData first colours the status bar and toolbar, then subscribes to two live sources: device
 * updates from NetworkMonitor cause the view model to refresh the connection state, and any value
 * from the view model's finish signal opens the system Wi-Fi settings. initData dereferences both
 * binding and viewModel, so it relies on both being assigned before it is called.
 */
package com.evmedor.seltalio.ui.connect;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.provider.Settings;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.viewmodel.AppConnectViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import app.databinding2.ActivityConnectAppBinding;

import device.CameraDevice2;

import android.support.v4.content.ContextCompat;


import app.network2.NetworkMonitor;


import android.support.annotation.Nullable;

public class AppConnectActivity extends BaseActivity<ActivityConnectAppBinding, AppConnectViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_app;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The status bar and toolbar take the same colour resource, so the top of the screen looks
        // like one block.
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_back_ff_or_1f2021));
        // This observer has the activity as its lifecycle owner. Device changes reach
        // updateConnectState while this activity is started.
        NetworkMonitor.INSTANCE.getPublicNetworkData().observe(this, new Observer<CameraDevice2>() {
            @Override
            public void onChanged(@org.jetbrains.annotations.Nullable @Nullable CameraDevice2 cameraDevice2) {
                // The delivered CameraDevice2 is not read. Every change, including a null value,
                // only triggers updateConnectState.
                viewModel.updateConnectState();
            }
        });

        viewModel.connectHolder.finishSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The signal's payload is ignored, so every emission opens the Wi-Fi settings
                // screen again.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    /**
     * Built with the Application rather than the activity, so the view model holds no reference to
     * this screen.
     */
    @Override
    public AppConnectViewModel createViewModel() {
        return new AppConnectViewModel(getApplication());
    }
}
