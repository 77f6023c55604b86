/*
 * Runs the home screen, whose layout is bound to an F1HomeViewModel. initData connects each
 * LiveData in the view model's commands to a screen action, so the view model drives what the
 * activity does. Connection-state changes start or stop the Bluetooth handle scan through
 * BleConnectManager, and scan results open F1ScanBleListActivity with the device list as an intent
 * extra. Upgrade messages and firmware results show one of three lazily built ForceUpgradeDialog
 * instances, each filled through the shared mandatoryDialogBeans list. Each dialog's confirm
 * button sets an AppConfig flag, and dismissMandatoryDialogs clears all three flags again. The
 * receivers registered in initData are unregistered in onDestroy, and permission or
 * enable-Bluetooth requests return through onRequestPermissionsResult and onActivityResult to
 * resume the scan.
 */
package com.evmedor.seltalio.ui.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.camera.data.bean.MandatoryDialogBean;
import com.evmedor.seltalio.handjoy.BleScanner;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;
import com.evmedor.seltalio.upgrade.UpgradeListActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.StatusBarHelper;
import com.evmedor.seltalio.view.WechatDialog;
import com.evmedor.seltalio.view.ForceUpgradeDialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;


import app.config3.AppConfig;
import app.config3.AppSettings;

import app.databinding2.ActivityF1HomeBinding;

import app.ble.dialog.ConnectTypeDialog;

import android.support.v4.content.ContextCompat;

import app.inject2.FirmwareUpgradePresenter;

import app.network2.NetworkMonitor;

import app.receiver.BluetoothStateReceiver;
import app.receiver.NetworkStateReceiver;

import java.util.ArrayList;
import java.util.List;

public class F1HomeActivity extends BaseActivity<ActivityF1HomeBinding, F1HomeViewModel> implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code for the Bluetooth permission request; onRequestPermissionsResult matches it to
     * retry the scan.
     */
    public final int bluetoothRequestCode = 1354;
    /**
     * Request code for the system enable-Bluetooth screen used on API 33 and up; onActivityResult
     * matches it and starts the scan only on RESULT_OK.
     */
    public final int bluetoothEnableRequestCode = 1355;
    /**
     * Both receivers stay null until registerConnectivityReceivers runs from initData, and
     * onDestroy unregisters exactly the objects held in these fields.
     */
    public NetworkStateReceiver networkReceiver;
    public BluetoothStateReceiver bluetoothReceiver;
    /**
     * Shared BleConnectManager instance assigned in initData; it stays null until then, which is
     * why stopHandjoyScan checks it.
     */
    public BleConnectManager handjoyManager;
    public PopupWindow popupWindow;
    public boolean isMoreExpanded;
    public TextView tipsText;
    /**
     * Scratch list for one dialog's text: each show method clears it, adds a single bean, copies
     * that bean into a dialog and clears it again.
     */
    public List<MandatoryDialogBean> mandatoryDialogBeans = new ArrayList<>();
    /**
     * Each dialog is built on first use by its show method and reused afterwards, so its confirm
     * listener is attached only once.
     */
    public ForceUpgradeDialog apDialog;//ap强制升级
    public ForceUpgradeDialog rovDialog;//rov强制升级
    public ForceUpgradeDialog upgradeDialog;//固件升级

    /**
     * Each successful show appends the dialog shown, so the same instance can appear here several
     * times.
     */
    public List<ForceUpgradeDialog> shownDialogs = new ArrayList<>();

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_f1_home;
    }

    @Override
    public F1HomeViewModel createViewModel() {
        // The view model is given the Application rather than the activity as its context.
        return new F1HomeViewModel(getApplication());
    }

    @Override
    public void initView() {


    }


    /**
     * Fills and shows the general firmware upgrade dialog from an online version bean, choosing
     * getDesc for a Chinese locale and getDescEn otherwise. Confirming sets
     * AppConfig.isJoystickInverted and opens UpgradeListActivity; dismissMandatoryDialogs resets
     * that flag. A call made while the dialog is already showing leaves its text unchanged.
     */
    public void showFirmwareUpgradeDialog(NewFirmwareOnlineVersionBean newFirmwareOnlineVersionBean) {
        mandatoryDialogBeans.clear();
        String version = newFirmwareOnlineVersionBean.getVersion();
        String description = AppUtils.isChineseLocale(this) ? newFirmwareOnlineVersionBean.getDesc() : newFirmwareOnlineVersionBean.getDescEn();
        MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(description, version);
        mandatoryDialogBeans.add(mandatoryDialogBean);
        if (upgradeDialog == null) {
            upgradeDialog = new ForceUpgradeDialog(this);
            upgradeDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    AppConfig.isJoystickInverted = true;
                    startActivity(new Intent(F1HomeActivity.this, UpgradeListActivity.class));
                }

            });
        }

        //弹窗显示状态中不重复刷新
        if (upgradeDialog.isShowing()) {
            // Returning here leaves the new bean in mandatoryDialogBeans, but every show method
            // clears the list before adding to it, so the bean never mixes into a later call.
            return;
        }

        if (mandatoryDialogBeans.size() > 0) {
            // With the single bean just added, size() - 1 is 1 - 1 = 0, so the dialog takes its
            // text and version from index 0.
            if (mandatoryDialogBeans.size() - 1 <= 0) {
                upgradeDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());
                upgradeDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());
            } else {
                upgradeDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());
                upgradeDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());
            }
        }
        shownDialogs.add(upgradeDialog);
        upgradeDialog.show();
        mandatoryDialogBeans.clear();
    }


    /**
     * Shows the ROV mandatory upgrade dialog, but only when AppSettings.getLastConnectModel()
     * returns 101; for any other value it only clears mandatoryDialogBeans. The text comes from
     * AppConfig.testHostAddress and the version from AppConfig.rovMode. Confirming sets
     * AppConfig.isCalibrationLocked before opening UpgradeListActivity.
     */
    public void showRovMandatoryDialog() {
        mandatoryDialogBeans.clear();
        if (AppSettings.getLastConnectModel() == 101) {
            MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.testHostAddress, AppConfig.rovMode);
            mandatoryDialogBeans.add(mandatoryDialogBean);
            if (rovDialog == null) {
                rovDialog = new ForceUpgradeDialog(this);
                rovDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppConfig.isCalibrationLocked = true;
                        startActivity(new Intent(F1HomeActivity.this, UpgradeListActivity.class));
                    }

                });
            }
            //弹窗显示状态中不重复刷新
            if (rovDialog.isShowing()) {
                return;
            }
            if (mandatoryDialogBeans.size() > 0) {
                if (mandatoryDialogBeans.size() - 1 <= 0) {
                    rovDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());
                    rovDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());
                } else {
                    rovDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());
                    rovDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());
                }
            }
            shownDialogs.add(rovDialog);
            rovDialog.show();
            mandatoryDialogBeans.clear();
        }
    }


    /**
     * Starts the handle scan and the view model's GPS check once the Bluetooth permissions are
     * held and the adapter is on. With permissions but Bluetooth off, API 33 and up opens the
     * system enable screen, whose result arrives in onActivityResult under
     * bluetoothEnableRequestCode. Older versions switch Bluetooth on directly through BleScanner,
     * without scanning in this call. Without permissions it requests them under
     * bluetoothRequestCode and shows the toast at once, before the user answers.
     */
    public void checkBluetoothAndScan() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (permissionHelper.hasPermissionsChecked(this,
                permissionHelper.getBluetoothPermissions())) {

            if (BleScanner.getInstance().isBluetoothEnabled()) {
                handjoyManager.startScan();
                viewModel.startGpsCheck();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), bluetoothEnableRequestCode);
                } else {
                    BleScanner.getInstance().enableBluetooth();
                }

            }

        } else {
            permissionHelper.requestPermissionsWithCode(this, bluetoothRequestCode,
                    permissionHelper.getBluetoothPermissions());
            Toast.makeText(this, R.string.no_bluetooth_permission, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds fresh receivers on each call; a second call would replace the fields and leave the
     * first pair registered, because onDestroy unregisters only the pair held in the fields.
     */
    public final void registerConnectivityReceivers() {
        bluetoothReceiver = new BluetoothStateReceiver();
        networkReceiver = new NetworkStateReceiver();
        // The Bluetooth receiver hears only adapter state changes; the network receiver hears
        // connectivity, Wi-Fi state and Wi-Fi network state changes.
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // On API 26 and up the flags overload is used with RECEIVER_EXPORTED; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(bluetoothReceiver, bluetoothFilter, RECEIVER_EXPORTED);
            registerReceiver(networkReceiver, networkFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, bluetoothFilter);
            registerReceiver(networkReceiver, networkFilter);
        }
    }

    /**
     * handjoyManager and BleScanner are set up before the observers, because a connectedState
     * change calls checkBluetoothAndScan, which uses both. Receivers are registered and the
     * WechatDialog is offered only after every observer is attached.
     */
    @Override
    public void initData() {
        handjoyManager = BleConnectManager.getInstance();
        BleScanner.getInstance().init(this);
        // Each closeSignal emission builds a new ConnectTypeDialog that offers Bluetooth, wired
        // and wireless connection.
        viewModel.commands.closeSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {

                ConnectTypeDialog.ConnectTypeBuilder builder = new ConnectTypeDialog.ConnectTypeBuilder(F1HomeActivity.this);
                //设置点击事件
                builder.setListener(new ConnectTypeDialog.ConnectTypeListener() {
                    @Override
                    public void onBluetoothSelected() {
                        // When the public network type is Wi-Fi the view model connects directly;
                        // otherwise the user is sent to BluetoothConnectActivity.
                        if (NetworkMonitor.INSTANCE.getPublicType() == NetworkMonitor.NetworkType.WIFI) {
                            viewModel.connectDevice();
                        } else {
                            navigateTo(BluetoothConnectActivity.class);
                        }

                    }


                    @Override
                    public void onWiredSelected() {
                        viewModel.connectWiredDevice();
                    }

                    @Override
                    public void onWirelessSelected() {
                        viewModel.connectWireless();
                    }

                });
                //创建对象
                builder.create().show();

            }
        });
        // Toggles on the top bar root's current visibility. When the root is GONE it runs
        // animateTitleBarHide, which sets drawerVisibility to VISIBLE as it starts, and switches
        // the icon to the close image. Otherwise it runs animateTitleBarShow, which sets GONE when
        // it ends, and switches the icon back to the more image.
        viewModel.commands.exitSignal.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (((ActivityF1HomeBinding) binding).topBarBinding.root.getVisibility() == View.GONE) {//如果顶部title是隐藏状态
                    animateTitleBarHide();
                    ((ActivityF1HomeBinding) binding).toolbarBinding.rightIcon.setImageDrawable(ContextCompat.getDrawable(F1HomeActivity.this, R.mipmap.ic_more_close_img));
                } else {
                    animateTitleBarShow();
                    ((ActivityF1HomeBinding) binding).toolbarBinding.rightIcon.setImageDrawable(ContextCompat.getDrawable(F1HomeActivity.this, R.mipmap.ic_more_img));
                }
                // This runs right after the animation is started, not when it ends, because
                // AnimatorSet.start returns at once.
                onTitleAnimationDone();
            }
        });
        viewModel.commands.connectedState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean o) {
                // true means connected: the handle scan starts unless AppConfig.isRovSelected and
                // AppConfig.isHandleEnabled are both set; false stops any scan in progress.
                if (o) {
                    if (!(AppConfig.isRovSelected && AppConfig.isHandleEnabled)) {
                        checkBluetoothAndScan();
                    }
                } else {//断开连接的情况
                    stopHandjoyScan();
                }
            }
        });
        // Every scan result goes to openScanBleList, which decides whether to open the picker.
        viewModel.commands.scanResults.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList o) {
                openScanBleList(o);
            }
        });
        viewModel.commands.upgradeMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String o) {
                // Strings are matched exactly: the ap and rov strings show their mandatory
                // dialogs, and the dismiss string closes them and resets their flags; any other
                // string does nothing.
                if (TextUtils.equals(o, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap")) {//ap强制升级弹窗
                    showApMandatoryDialog();
                } else if (TextUtils.equals(o, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov")) {//rov 强制升级
                    showRovMandatoryDialog();
                } else if (TextUtils.equals(o, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss")) {
                    dismissMandatoryDialogs();
                } else if (TextUtils.equals(o, "com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap")) {

                }

            }
        });
        viewModel.commands.firmwareUpdate.observe(this, new Observer<NewFirmwareOnlineVersionBean>() {
            @Override
            public void onChanged(@Nullable NewFirmwareOnlineVersionBean newFirmwareOnlineVersionBean) {
                showFirmwareUpgradeDialog(newFirmwareOnlineVersionBean);
            }
        });
        initExtraListeners();

        registerConnectivityReceivers();
        showWechatDialog();
    }

    public final void initExtraListeners() {
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens F1ScanBleListActivity with the scanned handles only when this activity is on top, the
     * picker is not already open, the view model reports no Bluetooth connection and the list has
     * at least one entry; otherwise it returns silently.
     */
    public final void openScanBleList(ArrayList<ScanBleItemBean> bleDevice) {
        if (!App.isTopActivity("com.evmedor.seltalio.ui.connect.F1HomeActivity")) {
            return;
        }

        if (App.isTopActivity("com.evmedor.seltalio.ui.connect.F1ScanBleListActivity")) {
            // 避免多次打开已存在的选择手柄窗口
            return;
        }

        if (viewModel.bluetoothConnected) {
            // 如果已经连接上蓝牙了，则不需要弹出相关窗口。
            return;
        }

        if (bleDevice == null || bleDevice.size() == 0) {
            return;
        }


        Intent intent = new Intent(this, F1ScanBleListActivity.class);
        // The key ble_device_list must match the one F1ScanBleListActivity reads in its onCreate.
        intent.putParcelableArrayListExtra("ble_device_list", bleDevice);
        startActivity(intent);
        // scale_in and scale_out animate the switch; the picker's finish plays the same pair when
        // it closes.
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    /**
     * Only the enable-Bluetooth request is handled here. On RESULT_OK it starts the scan and GPS
     * check just as checkBluetoothAndScan would; a refusal leaves scanning off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == bluetoothEnableRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                handjoyManager.startScan();
                viewModel.startGpsCheck();
            }

        }
    }

    /**
     * Both receivers must have been registered by initData, since unregisterReceiver throws
     * IllegalArgumentException for a receiver it does not know. The handle scan is stopped last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(networkReceiver);
        stopHandjoyScan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Every key press, Back included, asks the view model to start flight before normal key
     * handling, and the default return value is kept.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        viewModel.startFlight();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only results for bluetoothRequestCode are handled. Permissions are checked again through
     * PermissionHelper rather than read from grantResults, and a refusal shows the
     * need_live_permissions toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant runs checkBluetoothAndScan again so the handle scan can start.
        if (requestCode == bluetoothRequestCode) {
            PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
            if (permissionHelper.hasPermissionsChecked(F1HomeActivity.this,
                    permissionHelper.getBluetoothPermissions())) {
                checkBluetoothAndScan();
            } else {
                ToastUtils.getInstance().showCustom(getString(R.string.need_live_permissions));
            }
        }
    }

    /**
     * Plays a 300 ms animation that fades the top bar from the semi-dark colour to transparent
     * while sliding menuContainer up by the root layout's height. The status bar and title colours
     * switch to theme_title_back_ff_or_00 when it starts, and drawerVisibility becomes GONE only
     * when it ends.
     */
    public final void animateTitleBarShow() {
        // 创建背景色变化动画 (从半透明到透明)

        ObjectAnimator bgColorAnim = ObjectAnimator.ofArgb(
                ((ActivityF1HomeBinding) binding).topBarBinding.root,
                "backgroundColor",
                getResources().getColor(R.color.back_color_black_8F10161C),
                getResources().getColor(R.color.back_color_transparent)
        );

        // 创建位移动画
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(
                ((ActivityF1HomeBinding) binding).topBarBinding.menuContainer,
                "translationY",
                0,
                -((ActivityF1HomeBinding) binding).rootLayout.getHeight(),
                -((ActivityF1HomeBinding) binding).rootLayout.getHeight()
        );

        // 组合动画集合
        AnimatorSet animSet = new AnimatorSet();
        // With three values the movement keyframes sit at fractions 0, 0.5 and 1, so menuContainer
        // reaches -height after about 150 of the 300 ms and holds there. The height is read when
        // the animation is built, so a layout not yet measured gives 0 and no movement.
        animSet.playTogether(bgColorAnim, translateAnim);

        // Setting GONE in onAnimationEnd rather than at the start lets the slide and the fade play
        // out before drawerVisibility changes.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewModel.drawerVisibility.set(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                StatusBarUtils.setStatusBarColor(F1HomeActivity.this, R.color.theme_title_back_ff_or_00);
                StatusBarHelper.applyStatusBarMode(F1HomeActivity.this);
                ((ActivityF1HomeBinding) binding).toolbarBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.theme_title_back_ff_or_00));
            }
        });
        // 设置动画持续时间
        animSet.setDuration(300);
        // 开始动画
        animSet.start();
    }

    /**
     * Reverses animateTitleBarShow: over 300 ms the top bar fades from transparent to semi-dark,
     * and menuContainer slides from minus the root height back to 0. drawerVisibility becomes
     * VISIBLE in onAnimationStart, before any movement, and the status bar and title switch to
     * theme_back_ff_or_1f2021 at the same moment.
     */
    public final void animateTitleBarHide() {
        // 创建背景色变化动画 (从透明到半透明)
        ObjectAnimator bgColorAnim = ObjectAnimator.ofArgb(
                ((ActivityF1HomeBinding) binding).topBarBinding.root,
                "backgroundColor",
                getResources().getColor(R.color.back_color_transparent),
                getResources().getColor(R.color.back_color_black_8F10161C)
        );

        // 创建位移动画 (从当前位置到 0)
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(
                ((ActivityF1HomeBinding) binding).topBarBinding.menuContainer,
                "translationY",
                -((ActivityF1HomeBinding) binding).rootLayout.getHeight(),
                0,
                0
        );

        // 组合动画集合
        AnimatorSet animSet = new AnimatorSet();
        // The keyframes -height, 0, 0 bring menuContainer to rest after the first half, about 150
        // ms, and hold it there.
        animSet.playTogether(bgColorAnim, translateAnim);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewModel.drawerVisibility.set(View.VISIBLE);
                StatusBarUtils.setStatusBarColor(F1HomeActivity.this, R.color.theme_back_ff_or_1f2021);
                StatusBarHelper.applyStatusBarMode(F1HomeActivity.this);
                ((ActivityF1HomeBinding) binding).toolbarBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.theme_back_ff_or_1f2021));

            }
        });
        // 设置动画持续时间
        animSet.setDuration(300);
        // 开始动画
        animSet.start();
    }


    public final void onTitleAnimationDone() {
    }

    /**
     * Shows the AP mandatory upgrade dialog only when AppSettings.getLastConnectModel() returns
     * 101, taking the text from AppConfig.gpsSourceName and the version from
     * AppConfig.pendingVersion. Unlike showRovMandatoryDialog, it clears mandatoryDialogBeans only
     * inside that check. Confirming sets AppConfig.isFlipped and opens UpgradeListActivity.
     */
    public void showApMandatoryDialog() {
        if (AppSettings.getLastConnectModel() == 101) {
            mandatoryDialogBeans.clear();
            MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.gpsSourceName, AppConfig.pendingVersion);
            mandatoryDialogBeans.add(mandatoryDialogBean);
            if (apDialog == null) {
                apDialog = new ForceUpgradeDialog(this);
                apDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        AppConfig.isFlipped = true;

                        startActivity(new Intent(F1HomeActivity.this, UpgradeListActivity.class));
                    }

                });
            }

            //弹窗显示状态中不重复刷新
            if (apDialog.isShowing()) {
                return;
            }
            if (mandatoryDialogBeans.size() > 0) {
                if (mandatoryDialogBeans.size() - 1 <= 0) {
                    apDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());
                    apDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());
                } else {
                    apDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());
                    apDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());
                }
            }
            shownDialogs.add(apDialog);
            apDialog.show();
            mandatoryDialogBeans.clear();

        }
    }

    /**
     * Dismisses one dialog chosen by FirmwareUpgradePresenter.currentDeviceType, compared without
     * regard to case. DEV_AP closes apDialog, DEV_ROV closes rovDialog, and any other value, null
     * included, closes upgradeDialog. A dialog is closed only if it was built and is showing.
     */
    public void dismissMandatoryDialogs() {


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


        // All three confirm flags are reset whichever dialog was chosen above, including flags
        // whose dialog was never shown.
        AppConfig.isCalibrationLocked = false;
        AppConfig.isFlipped = false;
        AppConfig.isJoystickInverted = false;
    }

    /**
     * Shows WechatDialog under the fragment tag wechatDialog when AppConfig.shouldShowWechat()
     * allows it; initData calls this once each time the activity is created.
     */
    public void showWechatDialog() {
        if (AppConfig.shouldShowWechat()) {
            WechatDialog newInstance = new WechatDialog();
            newInstance.show(getSupportFragmentManager(), "wechatDialog");
        }
    }

    /**
     * The null check covers a call made before initData has assigned handjoyManager.
     */
    public void stopHandjoyScan() {
        if (handjoyManager != null) {
            handjoyManager.stopScan();
        }
    }

}
