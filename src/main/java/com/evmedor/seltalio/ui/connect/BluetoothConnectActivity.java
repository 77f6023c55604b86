/*
 * Bluetooth variant of the connection screen, with its own layout and view model but the same
 * pattern. initData paints the status bar and toolbar in one colour, then observes two sources
 * tied to this activity's lifecycle. Each NetworkMonitor device update makes the view model
 * recompute its connection state, and each emission of the view model's finish signal launches the
 * system Wi-Fi settings. initData depends on binding and viewModel already being assigned.
 */
package com.evmedor.seltalio.ui.connect;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.provider.Settings;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.viewmodel.BluetoothConnectViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import app.databinding2.ConnectBluetoothBinding;

import device.CameraDevice2;

import android.support.v4.content.ContextCompat;


import app.network2.NetworkMonitor;


import android.support.annotation.Nullable;

public class BluetoothConnectActivity extends BaseActivity<ConnectBluetoothBinding, BluetoothConnectViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_bluetooth;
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
        // The same colour resource goes to both bars so they read as one continuous header.
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_back_ff_or_1f2021));
        // Scoped to this activity as lifecycle owner, like the settings event below. Device
        // changes call updateConnectState while this activity is active.
        NetworkMonitor.INSTANCE.getPublicNetworkData().observe(this, new Observer<CameraDevice2>() {
            @Override
            public void onChanged(@org.jetbrains.annotations.Nullable @Nullable CameraDevice2 cameraDevice2) {
                // The CameraDevice2 argument goes unused; any update, null included, just prompts
                // updateConnectState.
                viewModel.updateConnectState();
            }
        });
        viewModel.connectHolder.finishSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The emitted object is never inspected. Each signal starts the Wi-Fi settings
                // activity, which is launched with FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    /**
     * Passes the Application context, keeping the view model free of a reference to this activity.
     */
    @Override
    public BluetoothConnectViewModel createViewModel() {
        return new BluetoothConnectViewModel(getApplication());
    }
}
