/*
 * Wireless-connection screen. initData colours the status bar and toolbar and opens the system
 * Wi-Fi settings whenever the view model's state value changes. It also asks for fine location
 * access through RxPermissions. The permission answer is received, but neither branch acts on it.
 */
package com.evmedor.seltalio.ui.connect;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import app.databinding2.ActivityConnectWirelesBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class WirelesConnectActivity extends BaseActivity<ActivityConnectWirelesBinding, WirelesConnectViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_wireles;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_back_ff_or_1f2021));
        // Observed with this activity as lifecycle owner, so changes arrive only while it is
        // started. A value that is already set is delivered as soon as the activity becomes
        // active, which also opens the settings.
        viewModel.state.value.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // Starts the settings screen as a new task instead of placing it in this app's
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        RxPermissions rxPermissions=new RxPermissions(this);
        // RxPermissions emits true without prompting when access is already granted, and otherwise
        // emits after the user answers.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) {
                        if (granted) {
                            // 权限申请成功
                        } else {
                            //这里可以弹出一个无法定位的提示框，主动权有用户决定
                        }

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
    public WirelesConnectViewModel createViewModel() {
        return new WirelesConnectViewModel(getApplication());
    }
}
