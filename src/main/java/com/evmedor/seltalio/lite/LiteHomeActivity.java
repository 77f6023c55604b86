/*
 * Runs the ROV-mode home screen. It switches the view model into ROV UI mode, then subscribes to
 * the view model's command signals to navigate, slide the toolbar in or out, and open or close the
 * upgrade dialogs. The three ForceUpgradeDialog instances are created lazily and reused. Each show
 * path that proceeds loads one MandatoryDialogBean into the shared mandatoryDialogs list to fill
 * the dialog text. Each dialog's confirm button raises an AppConfig flag that dismissDialogs
 * lowers again. A network receiver is registered in initData and unregistered in onDestroy.
 */
package com.evmedor.seltalio.lite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.LiteHomeBinding;
import app.inject2.FirmwareUpgradePresenter;
import app.receiver.NetworkStateReceiver;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.camera.data.bean.MandatoryDialogBean;
import com.evmedor.seltalio.lite.viewmodel.LiteHomeViewModel;
import com.evmedor.seltalio.upgrade.UpgradeListActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.StatusBarHelper;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.view.ForceUpgradeDialog;
import com.evmedor.seltalio.view.WechatDialog;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LiteHomeActivity extends BaseActivity<LiteHomeBinding, LiteHomeViewModel> {
    public boolean mandatoryFlag;
    public ForceUpgradeDialog apDialog;
    public ForceUpgradeDialog upgradeDialog;
    public ForceUpgradeDialog rovDialog;

    /**
     * Scratch list: each show method adds one bean, reads it back into the dialog text, then
     * clears it again after showing.
     */
    public List<MandatoryDialogBean> mandatoryDialogs = new ArrayList<>();
    /**
     * Each successful show appends the dialog it showed here.
     */
    public List<ForceUpgradeDialog> shownDialogs = new ArrayList<>();
    public NetworkStateReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lite_home;
    }

    @Override
    public void initView() {
        // Puts the shared view model into the ROV UI mode.
        viewModel.setUiMode(AppConfig.DRONE_UI_MODE_ROV);
    }

    @Override
    public void initData() {
        // A close signal leaves this screen for LiteWiredConnectActivity.
        viewModel.commands.closeSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                navigateTo(LiteWiredConnectActivity.class);
            }
        });

        viewModel.commands.exitSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The toolbar root's visibility decides the direction. If it is GONE, the toolbar
                // slides in and the panel icon switches to the close image; otherwise it slides
                // out and the icon returns to the more image.
                if (binding.includedToolbar.root.getVisibility() == View.GONE) {
                    showTitleBar();
                    binding.includedPanel.rightIcon.setImageDrawable(ContextCompat.getDrawable(LiteHomeActivity.this, R.mipmap.ic_more_close_img));
                } else {
                    hideTitleBar();
                    binding.includedPanel.rightIcon.setImageDrawable(ContextCompat.getDrawable(LiteHomeActivity.this, R.mipmap.ic_more_img));
                }

            }
        });

        viewModel.commands.upgradeMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Only the ap, rov and dismiss event strings lead to an action; any other message
                // is ignored.
                if (TextUtils.equals(s, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap")) {
                    showApDialog();
                } else if (TextUtils.equals(s, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov")) {
                    showRovDialog();
                } else if (TextUtils.equals(s, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss")) {
                    dismissDialogs();
                } else if (TextUtils.equals(s, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap")) {

                } else if (TextUtils.equals(s, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap")) {

                }
            }
        });


        // A published firmware bean fills and opens the generic upgrade dialog, unless that dialog
        // is already showing.
        viewModel.commands.firmwareUpdate.observe(this, new Observer<NewFirmwareOnlineVersionBean>() {
            @Override
            public void onChanged(@Nullable NewFirmwareOnlineVersionBean firmwareOnlineVersionBean) {
                showFirmwareDialog(firmwareOnlineVersionBean);
            }
        });

        // The receiver registered here is released in onDestroy.
        registerNetworkReceiver();
        showWechatDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
    }

    //隐藏标题栏动画
    public final void hideTitleBar() {
        // Fades the toolbar background from the translucent black to transparent while sliding the
        // menu up by the root layout's height; the repeated end value holds the last position.
        // drawerVisibility turns GONE only at the end so the slide stays visible, while the status
        // bar and panel title colors switch at the start.
        ObjectAnimator objectAnimator = ObjectAnimator.ofArgb(binding.includedToolbar.root, "backgroundColor", new int[]{getResources().getColor(R.color.back_color_black_8F10161C), getResources().getColor(R.color.back_color_transparent)});
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.includedToolbar.menuContainer, "translationY", 0f, -binding.rootLayout.getHeight(), -binding.rootLayout.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);

        animatorSet.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                viewModel.drawerVisibility.set(View.GONE);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                StatusBarUtils.setStatusBarColor(LiteHomeActivity.this, R.color.theme_title_back_ff_or_00);
                StatusBarHelper.applyStatusBarMode(LiteHomeActivity.this);
                binding.includedPanel.titleLayout.setBackgroundColor(getResources().getColor(R.color.theme_title_back_ff_or_00));
            }
        }));

        animatorSet.setDuration(300);
        animatorSet.start();
    }

    //显示标题栏动画
    public final void showTitleBar() {
        // Reverse of hideTitleBar: the menu slides down from one root-layout height above to 0 and
        // the background fades in. drawerVisibility becomes VISIBLE at the start, otherwise the
        // drawer would be hidden during the slide.
        ObjectAnimator objectAnimator = ObjectAnimator.ofArgb(binding.includedToolbar.root, "backgroundColor", new int[]{getResources().getColor(R.color.back_color_transparent), getResources().getColor(R.color.back_color_black_8F10161C)});
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.includedToolbar.menuContainer, "translationY", -binding.rootLayout.getHeight(), 0, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);

        animatorSet.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewModel.drawerVisibility.set(View.VISIBLE);

                StatusBarUtils.setStatusBarColor(LiteHomeActivity.this, R.color.theme_back_ff_or_1f2021);
                StatusBarHelper.applyStatusBarMode(LiteHomeActivity.this);
                binding.includedPanel.titleLayout.setBackgroundColor(getResources().getColor(R.color.theme_back_ff_or_1f2021));
            }
        }));

        animatorSet.setDuration(300);
        animatorSet.start();
    }


    public void showApDialog() {
        // Only acts when the last connect model equals 102; for any other value nothing is shown
        // and mandatoryDialogs is left untouched.
        if (AppSettings.getLastConnectModel() == 102) {
            mandatoryDialogs.clear();

            // The dialog text comes from AppConfig.gpsSourceName and its version from
            // AppConfig.pendingVersion.
            MandatoryDialogBean dialog = new MandatoryDialogBean(AppConfig.gpsSourceName, AppConfig.pendingVersion);
            mandatoryDialogs.add(dialog);
            // Created once and reused, so the confirm listener is attached only on first use.
            if (apDialog == null) {
                apDialog = new ForceUpgradeDialog(this);
                apDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Raises isFlipped, which dismissDialogs resets, and opens the upgrade
                        // list in ROV UI mode.
                        AppConfig.isFlipped = true;

                        Bundle bundle = new Bundle();
                        bundle.putInt("uiMode", AppConfig.DRONE_UI_MODE_ROV);
                        Intent intent = new Intent(LiteHomeActivity.this, UpgradeListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            // An already open dialog is left as is and keeps its earlier text; the list still
            // holds the new bean until the next show clears it.
            if (apDialog.isShowing()) {
                return;
            }

            if (mandatoryDialogs.size() > 0) {

                // With the single bean just added, size - 1 is 0, so entry 0 fills the description
                // and version.
                if (mandatoryDialogs.size() - 1 <= 0) {
                    apDialog.setDescription(mandatoryDialogs.get(0).getDesc());
                    apDialog.setVersion(mandatoryDialogs.get(0).getVersionCode());
                } else {
                    apDialog.setDescription(mandatoryDialogs.get(1).getDesc());
                    apDialog.setVersion(mandatoryDialogs.get(1).getVersionCode());
                }
            }
            shownDialogs.add(apDialog);

            apDialog.show();

            mandatoryDialogs.clear();
        }
    }

    /**
     * Closes only the dialog matching FirmwareUpgradePresenter.currentDeviceType: DEV_AP, DEV_ROV, or
     * otherwise the generic upgrade dialog.
     */
    public void dismissDialogs() {


        if ("DEV_AP".equalsIgnoreCase(FirmwareUpgradePresenter.currentDeviceType)) {
            if (apDialog != null && apDialog.isShowing()) {
                apDialog.dismiss();
            }
        } else if ("DEV_ROV".equalsIgnoreCase(FirmwareUpgradePresenter.currentDeviceType)) {
            if (rovDialog != null && rovDialog.isShowing()) {
                rovDialog.dismiss();
            }
        } else {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
        }


        // Lowers the flags the three confirm listeners raise: isFlipped from the AP dialog,
        // isJoystickInverted from the generic one and isCalibrationLocked from the ROV one. This
        // runs whichever branch matched, even if no dialog was showing.
        AppConfig.isCalibrationLocked = false;
        AppConfig.isFlipped = false;
        AppConfig.isJoystickInverted = false;

    }

    //显示升级弹窗 添加升级版本信息
    public void showFirmwareDialog(NewFirmwareOnlineVersionBean firmwareOnlineVersionBean) {
        // Clearing first drops a bean left behind when an earlier call returned early because the
        // dialog was open.
        mandatoryDialogs.clear();
        String firmwareVersion = firmwareOnlineVersionBean.getVersion();
        // Chinese locales get getDesc, all others getDescEn; e.g. an English locale shows the
        // English description.
        String firmwareDesc = AppUtils.isChineseLocale(LiteHomeActivity.this) ? firmwareOnlineVersionBean.getDesc() : firmwareOnlineVersionBean.getDescEn();

        MandatoryDialogBean dialog = new MandatoryDialogBean(firmwareDesc, firmwareVersion);
        mandatoryDialogs.add(dialog);
        if (upgradeDialog == null) {
            upgradeDialog = new ForceUpgradeDialog(LiteHomeActivity.this);
            upgradeDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Raises isJoystickInverted before opening the upgrade list, with no uiMode
                    // extra, unlike the AP dialog.
                    AppConfig.isJoystickInverted = true;
                    Intent intent = new Intent(LiteHomeActivity.this, UpgradeListActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (upgradeDialog.isShowing()) {
            return;
        }
        if (mandatoryDialogs.size() > 0) {
            if (mandatoryDialogs.size() - 1 <= 0) {
                upgradeDialog.setDescription(mandatoryDialogs.get(0).getDesc());
                upgradeDialog.setVersion(mandatoryDialogs.get(0).getVersionCode());
            } else {
                upgradeDialog.setDescription(mandatoryDialogs.get(1).getDesc());
                upgradeDialog.setVersion(mandatoryDialogs.get(1).getVersionCode());
            }
        }
        shownDialogs.add(upgradeDialog);
        upgradeDialog.show();
        mandatoryDialogs.clear();

    }

    public void showRovDialog() {
        // Unlike showApDialog, the list is cleared even when the 102 check fails.
        mandatoryDialogs.clear();
        if (AppSettings.getLastConnectModel() == 102) {
            // Text comes from AppConfig.testHostAddress and the version from AppConfig.rovMode.
            MandatoryDialogBean dialog = new MandatoryDialogBean(AppConfig.testHostAddress, AppConfig.rovMode);
            mandatoryDialogs.add(dialog);
            if (rovDialog == null) {
                rovDialog = new ForceUpgradeDialog(LiteHomeActivity.this);
                rovDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // Raises isCalibrationLocked, which dismissDialogs resets.
                        AppConfig.isCalibrationLocked = true;
                        Intent intent = new Intent(LiteHomeActivity.this, UpgradeListActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (rovDialog.isShowing()) {
                return;
            }
            if (mandatoryDialogs.size() > 0) {
                if (mandatoryDialogs.size() - 1 <= 0) {
                    rovDialog.setDescription(mandatoryDialogs.get(0).getDesc());
                    rovDialog.setVersion(mandatoryDialogs.get(0).getVersionCode());
                } else {
                    rovDialog.setDescription(mandatoryDialogs.get(1).getDesc());
                    rovDialog.setVersion(mandatoryDialogs.get(1).getVersionCode());
                }
            }
            shownDialogs.add(rovDialog);
            rovDialog.show();
            mandatoryDialogs.clear();


        }
    }

    public final void registerNetworkReceiver() {
        receiver = new NetworkStateReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // From Android O the flags overload is used and the receiver is declared exported; older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    //显示微信弹窗
    public void showWechatDialog() {
        // AppConfig.shouldShowWechat decides; the dialog is a fragment shown under the tag
        // wechatDialog.
        if (AppConfig.shouldShowWechat()) {
            WechatDialog dialog = new WechatDialog();
            dialog.show(getSupportFragmentManager(), "wechatDialog");
        }
    }

    @Override
    public int getBindingVariable() {
        // Data-binding id of the layout variable named viewModel.
        return BR.viewModel;
    }

    @Override
    public LiteHomeViewModel createViewModel() {
        // Built with the Application rather than the activity as its context.
        return new LiteHomeViewModel(getApplication());
    }

}
