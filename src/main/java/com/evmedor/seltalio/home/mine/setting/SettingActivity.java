/*
 * Settings screen that shows the signed-in account, cache size and app version. It offers actions
 * to clear the cache, check for an upgrade, switch push on a connected device, sign out, and open
 * the privacy or language pages. onCreate injects loginManager and deviceManager before
 * ButterKnife binds views, and initViews then fills the rows. The push toggle posts to
 * AppConfig.pushUrl and records the new state in AppConfig.isCompressed only once the request
 * completes. The upgrade check runs UpgradeChecker on a worker thread, and any upgradeState value
 * hides the loading dialog.
 */
package com.evmedor.seltalio.home.mine.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import android.support.annotation.Nullable;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import device.CameraDevice2;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.mine.setting.lanager.LanagerActivity;
import com.evmedor.seltalio.user.LoginOrRegistActivity;
import com.evmedor.seltalio.user.PrivacyWebActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ColoredConfirmDialog;
import com.evmedor.seltalio.view.MyToogleButton;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.config3.AppSettings;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.network2.NetworkMonitor;

import app.response.RetrofitClient;


import app.request.RequestBodies;

import io.reactivex.schedulers.Schedulers;

import com.evmedor.seltalio.utils.StatusBarUtils;

import app.inject2.UpgradeChecker;

public class SettingActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.siv_clear_cache)
    SettingItemView siv_clear_cache;
    @BindView(R.id.siv_app_upgrade)
    SettingItemView sivAppUpgrade;
    @BindView(R.id.togglebutton)
    MyToogleButton  toogleButton;
    @BindView(R.id.id_name_item_text)
    SettingItemView idNameItemText;
    @BindView(R.id.btn_sign_out)
    Button          btnSignOut;

    /**
     * Set in initViews whether or not the folder exists on disk.
     */
    private File cacheDir;

    /**
     * Public because SettingActivityMembersInjector assigns it from outside the class; Dagger
     * field injection cannot target private fields.
     */
    @Inject
    public FirmwareStatusManager loginManager;


    @Inject
    public StationManager deviceManager;

    private LoadingDialog        loadingDialog;

    /**
     * Created in initViews; its upgradeState is observed with this activity as lifecycle owner, so
     * the observer is tied to this screen's lifecycle.
     */
    private UpgradeChecker viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection runs first so loginManager and deviceManager are set before any toggle click
        // reads them.
        DaggerSettingComponent.builder()
                .setApplicationComponent(App.getAppComponent())
                .build()
                .inject(this);
        // Binding must precede initViews, which dereferences the @BindView fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {



        if(!TextUtils.isEmpty(AppSettings.getLoginUserEmail())&&AppSettings.getLoginUserEmail().length()>5){
            idNameItemText.setTvRightText(AppSettings.getLoginUserEmail());
        }else if(!TextUtils.isEmpty(AppSettings.getLoginUserPhone())&&AppSettings.getLoginUserPhone().length()>5){
            idNameItemText.setTvRightText(AppSettings.getLoginUserPhone());
        }else {
            idNameItemText.setTvRightText("EXAMPLE");
        }

        viewModel = new UpgradeChecker();

        cacheDir = new File(AppConstants.CACHE_DIR);
        if (cacheDir.exists()) {
            // Shows the folder size as formatted by AppUtils.formatFileSize; a missing folder
            // shows "0M" without being measured.
            long l = AppUtils.getFolderSize(cacheDir);
            String cacheSize = AppUtils.formatFileSize(l);
            siv_clear_cache.setTvRightText(cacheSize);
        } else {
            siv_clear_cache.setTvRightText("0M");
        }

        titlebar.setLeftImage(R.drawable.white_back_arrow)
                .setTitle(getString(R.string.setting), 0)
                .setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);

        String appVersion = AppUtils.getVersionName(this);
        // Falls back to the n_a string when the version name is null or empty.
        sivAppUpgrade.setTvRightText(TextUtils.isEmpty(appVersion) ? getString(R.string.n_a) : appVersion);
        toogleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Push can be switched only when the last connect model is 100 with loginManager
                // connected, or 101 with deviceManager's center link up. The request sends the
                // opposite of AppConfig.isCompressed and disables the toggle until it finishes;
                // any other case shows msg_connect_first.
                if (AppSettings.getLastConnectModel() == 100
                        && loginManager.isConnected()) {
                    setPushEnabled(!AppConfig.isCompressed);
                    toogleButton.setEnabled(false);
                } else if (AppSettings.getLastConnectModel() == 101
                        && deviceManager.isCenterLinkConnected()) {
                    setPushEnabled(!AppConfig.isCompressed);
                    toogleButton.setEnabled(false);
                } else {
                    ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
                }
            }
        });
        loadingDialog = new LoadingDialog(this);

        // Whatever the code, any upgradeState value just hides the loading dialog if it is
        // showing.
        viewModel.upgradeState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_light), 0);

        // A loading dialog still showing when the screen returns to the foreground is hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @OnClick(R.id.siv_app_upgrade)
    public void onSivAppUpgradeClicked() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Both values are set before the worker thread starts, so onCameraDetected sees them.
        AppSettings.setIgnoreAppVersionCode(0);
        viewModel.upToDateShown = true;
        // Needs a machine network that reports a device. Without one, a toast is shown and the
        // loading dialog is closed.
        if (NetworkMonitor.INSTANCE.getHasMachineNetwork() && NetworkMonitor.INSTANCE.getMachineNetworkData().getValue() != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // onCameraDetected runs off the UI thread; the dialog is hidden later by the
                    // upgradeState observer, not here.
                    viewModel.onCameraDetected((CameraDevice2) NetworkMonitor.INSTANCE.getMachineNetworkData().getValue());

                }
            }.start();

        } else {
            ToastUtils.getInstance().showCustomRes(R.string.please_connnect_global_net);
            loadingDialog.hide();
        }
    }

    @OnClick(R.id.siv_clear_cache)
    public void onSivClearCacheClicked() {
        if(cacheDir != null) {
            // Clears the folder's contents and resets the label to "0M" without measuring again.
            AppUtils.clearFiles(cacheDir.getAbsolutePath(), false);
            ToastUtils.getInstance().showCustomRes(R.string.clear_success);
            siv_clear_cache.setTvRightText("0M");
        }else {
            ToastUtils.getInstance().showCustomRes(R.string.no_cache);
        }
    }

    @OnClick(R.id.btn_sign_out)
    public void onViewClicked() {
        showSignOutDialog();
    }

    private void showSignOutDialog() {
        ColoredConfirmDialog colorDialog = new ColoredConfirmDialog(this);
        colorDialog.setTitleText(App.getAppContext().getResources().getString(R.string.regist_sign_out));
        colorDialog.setMessageText(App.getAppContext().getResources().getString(R.string.tip_sure_quit_login));
        colorDialog.setCancelTextWithColor(R.string.confirm, R.color.main_color);
        colorDialog.setConfirmText(R.string.cancel);
        // Index 0 signs out: it clears stored login data, opens LoginOrRegistActivity with
        // checkIsSingOut set to true and finishes this screen. Index 1 only dismisses, and other
        // indexes do nothing.
        colorDialog.setClickListener((dialog, which) -> {
            switch (which) {
                case 0:
                    // Login data is cleared before the login screen starts, so that screen sees a
                    // signed-out state.
                    clearLoginInfo();

                    Intent intent = new Intent(this, LoginOrRegistActivity.class);
                    intent.putExtra("checkIsSingOut",true);
                    startActivity(intent);
                    finish();

                    colorDialog.dismiss();
                    break;
                case 1:
                    colorDialog.dismiss();
                    break;
            }
        });
        colorDialog.show();
    }

    @Override
    public void onTitleBarClicked(int titleBarBtn) {
        // Only button code 1 calls handleBack.
        switch (titleBarBtn) {
            case 1:
                handleBack();
                break;
        }
    }

    private void clearLoginInfo() {
        // Resets the login flag and blanks the token, email and phone; with both contact fields
        // empty, initViews shows "EXAMPLE" next time.
        AppSettings.setLogin(false);
        AppSettings.setLoginToken("");
        AppSettings.setLoginUserEmail("");
        AppSettings.setLoginUserPhone("");
    }

    private void setPushEnabled(boolean enabled) {
        Map<String, Integer> requestBodyMap = new HashMap<>();
        // The action is 1 to enable and 0 to disable, built into the request body from this map.
        requestBodyMap.put("action", enabled ? 1 : 0);

        okhttp3.RequestBody requestBody2 = RequestBodies.fromMap(requestBodyMap);
        // The call runs on the io scheduler and reports on the main thread, so the callbacks below
        // can touch the toggle view.
        RetrofitClient.withBaseUrl(AppConfig.pushUrl)
                .getApiService()
                .switchPush(requestBody2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.CompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the toggle is re-enabled, but its checked state and
                        // AppConfig.isCompressed stay as they were.
                        ToastUtils.getInstance().showCustomRes(R.string.please_reconnect_wifi);
                        toogleButton.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        toogleButton.setEnabled(true);
                        // Only success changes the visible state and the shared flag, so the next
                        // click sends the opposite action.
                        toogleButton.setChecked(enabled);
                        AppConfig.isCompressed = enabled;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_privacy_agreement)
    public void onPrivacyClicked() {
        startActivity(new Intent(this, PrivacyWebActivity.class));
    }

    @OnClick(R.id.siv_lanager)
    public void onSivLanagerClicked() {
        startActivity(new Intent(this,LanagerActivity.class));
    }
}
