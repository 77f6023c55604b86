/*
 * Wired-connection screen. initData colours the status bar and toolbar and registers an observer
 * on NetworkMonitor's shared camera-device data. onDestroy removes that observer again. The
 * observer's onChanged has an empty body, so updates to that data do not change this screen.
 */
package com.evmedor.seltalio.ui.connect;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import app.databinding2.ActivityConnectWiredBinding;
import com.evmedor.seltalio.BR;
import device.CameraDevice2;
import app.network2.NetworkMonitor;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.viewmodel.WriedConnectViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class WirdeConnectActivity extends BaseActivity<ActivityConnectWiredBinding, WriedConnectViewModel> {
    /**
     * Held so that the same instance can be removed, because observeForever is not tied to this
     * activity's lifecycle.
     */
    private Observer<CameraDevice2> networkObserver;

    @Override
    protected void onDestroy() {
        // Without removal, the shared LiveData would keep a reference to this activity after it is
        // destroyed. Removal runs before super.onDestroy, and the field is cleared so it happens
        // only once.
        if (networkObserver != null) {
            NetworkMonitor.INSTANCE.getPublicNetworkData().removeObserver(networkObserver);
            networkObserver = null;
        }
        super.onDestroy();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_wired;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_back_ff_or_1f2021);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_back_ff_or_1f2021));
        NetworkMonitor.INSTANCE.getPublicNetworkData().observeForever(networkObserver = new Observer<CameraDevice2>() {
            @Override
            public void onChanged(@org.jetbrains.annotations.Nullable @Nullable CameraDevice2 cameraDevice2) {

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public WriedConnectViewModel createViewModel() {
        return new WriedConnectViewModel(getApplication());
    }
}
