/*
 * Runs a firmware upgrade screen whose four steps (download, download complete, upload complete,
 * upgrade successful) are shown on a FlowView. Button presses go to a FirmwareUpgrader built from
 * the intent's URL and device type. The upgrader reports back through the UpgradeCallback methods,
 * which only queue messages or runnables on an UpgradeHandler, so every view change happens in one
 * switch. The shared doneNums counter records how many steps are marked done, and each message
 * moves it up or down. Device data from NetworkMonitor is kept in firmwareState and checked before
 * a press in upgrader state 0 is allowed to proceed.
 */
package com.evmedor.seltalio.upgrade;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.FlowView;
import com.evmedor.seltalio.view.TitleBarView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import app.inject2.FirmwareUpgrader;
import app.network2.NetworkMonitor;

import callback.UpgradeCallback;

import com.evmedor.seltalio.utils.StatusBarUtils;

import device.CameraDevice2;

public class UpgradeProgressActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, UpgradeCallback {

    /**
     * Count of finished steps on fvProgress. It goes up on download start, download success,
     * upload success and upgrade success, goes down on download reset, and is forced to 0 or 2 on
     * errors.
     */
    private int doneNums = 0;
    FirmwareUpgrader upgrader;
    /**
     * A value of 0, which is also the default when the extra is absent, hides the version, size
     * and log panel; any other value shows it.
     */
    private int from;
    /**
     * Latest CameraDevice2 emitted by NetworkMonitor. It is null until the first emission or
     * whenever null is emitted, and then a press in upgrader state 0 reports a no-network error
     * instead of starting.
     */
    private CameraDevice2 firmwareState;
    private String upgradeType;
    /**
     * URL from the intent with all whitespace removed in initViews; it stays null when the extra
     * is missing.
     */
    private String urlResult;

    private UpgradeHandler handler;
    /**
     * Four step captions, handed to fvProgress once in initViews.
     */
    private List<String> labels = new ArrayList<>();

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.iv_hint_icon)
    ImageView ivHintIcon;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_hint_msg)
    TextView tvHintMsg;
    @BindView(R.id.fv_progress)
    FlowView fvProgress;
    @BindView(R.id.tv_upgrade_progress)
    TextView tvUpgradeProgress;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.cl_upgrade_info)
    ConstraintLayout cl_upgrade_info;
    @BindView(R.id.tv_upgrade_versionname)
    TextView tv_upgrade_versionname;
    @BindView(R.id.tv_upgrade_firmwaresize)
    TextView tv_upgrade_firmwaresize;
    @BindView(R.id.tv_upgrade_log)
    TextView tv_upgrade_log;

    /**
     * Message codes that the callbacks below send and that UpgradeHandler switches on.
     */
    private final int MSG_DOWNLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_ERROR = 20;
    private final int MSG_HINT_INFO = 21;
    private final int MSG_DOWNLOAD_PROGRESS = 22;
    private final int MSG_UPLOAD_SUCCESS = 23;
    private final int MSG_UPLOADED = 24;
    private final int MSG_UPGRADE_SUCCESS = 25;
    private final int MSG_IN_DOWNLOAD = 26;
    private final int MSG_DOWNLOAD_RESET = 27;
    private final int MSG_IN_INSTALL = 28;
    private final int MSG_UPLOAD_RESET = 29;
    private final int MSG_UPLOADED_STOP = 30;
    private final int MSG_SHOW_RESTART_DIALOG = 31;

    /**
     * Upgrader callbacks only post messages or runnables to this handler, and every view change
     * happens on it. The handler is built in onCreate with no Looper argument, so it runs on the
     * main thread's looper. Callbacks can therefore come from any thread.
     */
    public class UpgradeHandler extends Handler {

        public UpgradeHandler(UpgradeProgressActivity upgradeProgressActivity) {
            super();
            new WeakReference<>(upgradeProgressActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_SUCCESS:
                    //下载成功  可以进行升级
                    fvProgress.setmDoneNums(++doneNums);
                    //更新按钮
                    btnUpgrade.setText(R.string.upload);
                    btnUpgrade.setEnabled(true);
                    //更新提示信息
                    showHint(R.string.download_success_godory);
                    // Shows 100% whatever value the last progress message carried.
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 100));
                    break;
                // A String error leaves arg1 at 0, so it matches neither branch below. The button
                // is re-enabled but keeps its current label, and the step count is left unchanged.
                case MSG_UPLOAD_ERROR:
                    //始终更新错误提示界面
                    ivHintIcon.setImageResource(R.drawable.upgrade_hint_icon_red);
                    tvHintMsg.setTextColor(getResources().getColor(R.color.red));
                    tv6.setTextColor(getResources().getColor(R.color.red));
                    btnUpgrade.setEnabled(true);
                    tvHintMsg.setText(msg.obj != null ? (String) msg.obj : getString(msg.arg1));
                    //如果是下载失败则可重新下载
                    if (msg.arg1 == R.string.download_error || msg.arg1 == R.string.no_files_upload || msg.arg1 == R.string.please_connnect_global_net) {
                        btnUpgrade.setText(getResources().getString(R.string.download));
                        doneNums = 1;
                        fvProgress.setmDoneNums(--doneNums);
                        upgrader.onUpgradeStatusChanged(-1);
                        //如果是上传失败或者其他错误则可重新上传
                    } else if (msg.arg1 == R.string.upload_fail || msg.arg1 == R.string.error1 || msg.arg1 == R.string.error2 || msg.arg1 == R.string.error3 || msg.arg1 == R.string.error4 || msg.arg1 == R.string.error5 || msg.arg1 == R.string.error6 || msg.arg1 == R.string.error7 || msg.arg1 == R.string.error8 || msg.arg1 == R.string.error9) {
                        btnUpgrade.setText(getResources().getString(R.string.upload));
                        // Here the flow view is shown with 2 finished steps, the counter stays at
                        // 2 for the upload's success, and status 3 goes to the upgrader.
                        doneNums = 1;
                        fvProgress.setmDoneNums(++doneNums);
                        doneNums = 2;
                        upgrader.onUpgradeStatusChanged(3);
                    }
                    // Drops every pending message and runnable on this handler, so progress or
                    // dialog posts queued behind the error are not applied.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MSG_HINT_INFO:
                    ivHintIcon.setImageResource(R.drawable.upgrade_hint_icon_blue);
                    // arg1 holds a string resource id, so setText(int) resolves it.
                    tvHintMsg.setText(msg.arg1);
                    tvHintMsg.setTextColor(getResources().getColor(R.color.main_color));
                    tv6.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                case MSG_IN_DOWNLOAD:
                    btnUpgrade.setEnabled(false);
                    btnUpgrade.setText(R.string.in_download);
                    // Marks the first step as started; for example, doneNums goes from 0 to 1.
                    fvProgress.setmDoneNums(++doneNums);
                    break;
                case MSG_DOWNLOAD_RESET:
                    btnUpgrade.setEnabled(true);
                    btnUpgrade.setText(R.string.download);
                    // Undoes the step added by MSG_IN_DOWNLOAD, taking doneNums from 1 back to 0.
                    fvProgress.setmDoneNums(--doneNums);
                    break;
                case MSG_IN_INSTALL:
                    //准备升级
                    btnUpgrade.setText(R.string.in_install);
                    btnUpgrade.setEnabled(false);
                    showHint(R.string.upgrade_cant_intercept_hint);
                    break;
                case MSG_DOWNLOAD_PROGRESS:
                    btnUpgrade.setText(R.string.in_download);
                    btnUpgrade.setEnabled(false);
                    // arg1 is a percentage; for example, 42 shows as "42%". Locale.ENGLISH keeps
                    // the digits ASCII.
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", msg.arg1));
                    break;
                case MSG_UPLOAD_RESET:
                    btnUpgrade.setText(R.string.upload);
                    btnUpgrade.setEnabled(true);
                    // Sent by onUpgradeSuccess: the button offers upload again and the progress
                    // shows 0%.
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 0));
                    break;
                case MSG_UPLOAD_SUCCESS:
                    // Sent by onUploadReset; it moves doneNums from 2 to 3.
                    fvProgress.setmDoneNums(++doneNums);
                    btnUpgrade.setText(R.string.install);
                    btnUpgrade.setEnabled(true);
                    showHint(R.string.upload_success_start_upgrade);
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 100));
                    break;
                case MSG_UPLOADED:
                    // 更新进度条
                    btnUpgrade.setText(R.string.uploaded);
                    btnUpgrade.setEnabled(false);
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", msg.arg1));
                    break;
                case MSG_UPLOADED_STOP:
                    showHint(R.string.upgrade_cant_intercept_hint);
                    btnUpgrade.setText(R.string.uploaded);
                    btnUpgrade.setEnabled(false);
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 0));
                    break;
                case MSG_UPGRADE_SUCCESS:
                    //升级成功
                    fvProgress.setmDoneNums(++doneNums);
                    btnUpgrade.setText(R.string.upgrade_success);
                    btnUpgrade.setEnabled(true);
                    showHint(R.string.upgrade_success);
                    break;
                // The dialog is chosen from upgradeType, the device type read from the intent.
                // DEV_AP and DEV_HANDLER ask the user before rebooting, DEV_ROV advances the
                // upgrader at once, and any other type shows nothing.
                case MSG_SHOW_RESTART_DIALOG:
                    final ConfirmCancelDialog dialog = new ConfirmCancelDialog(UpgradeProgressActivity.this);
                    if ("DEV_AP".equals(upgradeType)) {
                        dialog.setTitleText(R.string.restart_device);
                        dialog.setMessageText(R.string.upload_need_restart_ap);
                        dialog.setConfirmText(R.string.restart);
                        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The reboot is requested before handleState, so the upgrader
                                // advances only after the restart has been asked for.
                                upgrader.requestReboot();
                                upgrader.handleState();
                            }
                        });
                        dialog.show();
                    } else if ("DEV_HANDLER".equals(upgradeType)) {
                        dialog.setTitleText(R.string.restart_device);
                        dialog.setMessageText(getString(R.string.upload_need_restart_handler));
                        dialog.setConfirmText(R.string.restart);
                        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upgrader.requestReboot();
                                upgrader.handleState();
                            }
                        });
                        dialog.show();
                    } else if ("DEV_ROV".equals(upgradeType)) {
                        upgrader.handleState();
                    }
                    // Queued for every type after the branch, so the button turns to "uploaded"
                    // and is disabled. sendEmptyMessage leaves arg1 at 0, so the progress shows
                    // 0%.
                    handler.sendEmptyMessage(MSG_UPLOADED);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_upgrade})
    public void onViewClicked() {
        // In upgrader state 0 the press first checks firmwareState. With no device data it reports
        // the no-network error through the same path as upgrader errors, which returns the flow to
        // the download step. In every other state the press only advances the upgrader.
        if (upgrader.getState() == 0) {
            if (firmwareState == null) {
                Log.e("downliadsss", "CELLULAR_FAIL~~~~~~~~~~~~~22222~~~~~~~~~~~~~");
                onUploadError(R.string.please_connnect_global_net);
            } else {
                upgrader.handleState();
            }
        } else {
            upgrader.handleState();
        }
    }

    @Override
    public void onUploadError(String msg) {
        Message message = new Message();
        message.what = MSG_UPLOAD_ERROR;
        message.obj  = msg;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadError(int msg) {
        Message message = new Message();
        message.what = MSG_UPLOAD_ERROR;
        message.arg1 = msg;
        handler.sendMessage(message);
    }

    @Override
    public void showHint(int msgId) {
        Message message = new Message();
        message.what = MSG_HINT_INFO;
        message.arg1 = msgId;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadSuccess() {
        handler.sendEmptyMessage(MSG_UPGRADE_SUCCESS);
    }

    @Override
    public void onTitleBarClicked(int direction) {
        // Only direction 1 is handled; other title bar taps are ignored.
        if (direction == 1)
            handleBack();
    }

    @Override
    public void onDownloadSuccess() {
        handler.sendEmptyMessage(MSG_DOWNLOAD_SUCCESS);
    }

    @Override
    public void onDownloadReset() {
        handler.sendEmptyMessage(MSG_DOWNLOAD_RESET);
    }

    @Override
    public void onDownloading() {
        // Posts MSG_IN_DOWNLOAD, which disables the button and adds the first done step.
        handler.sendEmptyMessage(MSG_IN_DOWNLOAD);
    }

    @Override
    public void onDownloadProgress(int progress) {
        // The percentage goes in arg1 for MSG_DOWNLOAD_PROGRESS.
        Message msg = new Message();
        msg.what = MSG_DOWNLOAD_PROGRESS;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void onInstallRestart(final String deviceType) {
        // The dialog runnable is queued before MSG_IN_INSTALL, so the handler shows the dialog
        // first and then sets the installing button state. Unlike the upload dialog, confirming
        // here advances the upgrader without a reboot request.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final ConfirmCancelDialog dialog = new ConfirmCancelDialog(UpgradeProgressActivity.this);
                if ("DEV_AP".equals(deviceType)) {
                    dialog.setTitleText(R.string.restart_device);
                    dialog.setMessageText(R.string.install_need_restart_ap);
                    dialog.setConfirmText(R.string.restart);
                    dialog.setConfirmListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            upgrader.handleState();
                        }
                    });
                    dialog.show();
                } else if ("DEV_HANDLER".equals(deviceType)) {
                    dialog.setTitleText(R.string.restart_device);
                    dialog.setMessageText(getString(R.string.install_need_restart_handler));
                    dialog.setConfirmText(R.string.restart);
                    dialog.setConfirmListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            upgrader.handleState();
                        }
                    });
                    dialog.show();
                } else if ("DEV_ROV".equals(deviceType)) {
                    upgrader.handleState();
                }
            }
        });
        handler.sendEmptyMessage(MSG_IN_INSTALL);
    }

    @Override
    public void onUploadRestart(final String deviceType) {
        // The device type is put in obj.
        Message msg = new Message();
        msg.what = MSG_SHOW_RESTART_DIALOG;
        msg.obj = deviceType;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the upgrader whenever the screen is destroyed, including during a transfer.
        upgrader.reset();
    }

    @Override
    public void onUploadProgress(int progress) {
        // Upload percentage in arg1 for MSG_UPLOADED; for example, 70 shows as "70%" with the
        // button disabled.
        Message message = new Message();
        message.what = MSG_UPLOADED;
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadReset() {
        // Posts MSG_UPLOAD_SUCCESS, which adds a done step and enables the install button.
        handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
    }

    @Override
    public void onUploadedStop() {
        handler.sendEmptyMessage(MSG_UPLOADED_STOP);
    }

    @Override
    public void onUpgradeSuccess() {
        // Posts MSG_UPLOAD_RESET, which returns the button to upload at 0%.
        handler.sendEmptyMessage(MSG_UPLOAD_RESET);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_progress);
        ButterKnife.bind(this);
        // Created before initViews builds the upgrader, so the handler is non-null by the time
        // this activity is handed over as the upgrader's callback.
        handler = new UpgradeHandler(this);
        initViews();
    }

    private void initViews() {
        // The order matches the step count in doneNums: label i is done once doneNums passes i.
        labels.add(getString(R.string.download_firware));
        labels.add(getString(R.string.download_complete));
        labels.add(getString(R.string.upload_complete));
        labels.add(getString(R.string.upgrade_successful));
        fvProgress.setLabels(labels);
        Intent intent = getIntent();
        urlResult = intent.getStringExtra("urlResult");
        upgradeType = intent.getStringExtra("upgradeType");
        from = intent.getIntExtra("from", 0);
        // Removes every whitespace character; for example, "a b\n" becomes "ab".
        urlResult = urlResult == null ? null : urlResult.replaceAll("\\s", "");
        if (from == 0) {
            cl_upgrade_info.setVisibility(View.GONE);
        } else {
            Serializable firmwareInfo = intent.getSerializableExtra("firmwareInfo");
            // Any other Serializable, or none, leaves the text views as laid out but still shows
            // the panel.
            if (firmwareInfo instanceof NewFirmwareOnlineVersionBean) {
                NewFirmwareOnlineVersionBean onlineInfo = (NewFirmwareOnlineVersionBean) firmwareInfo;
                tv_upgrade_versionname.setText(onlineInfo.getVersion());
                tv_upgrade_firmwaresize.setText(onlineInfo.getSize());
                // Chinese locales get desc and all others get descEn.
                if (AppUtils.isChineseLocale(this)) {
                    tv_upgrade_log.setText(onlineInfo.getDesc());
                } else {
                    tv_upgrade_log.setText(onlineInfo.getDescEn());
                }
            }
            cl_upgrade_info.setVisibility(View.VISIBLE);
        }
        if ("DEV_AP".equals(upgradeType)) {
            titlebar.setTitle(R.string.ap_upgrade, 0);
        } else if ("DEV_ROV".equals(upgradeType)) {
            titlebar.setTitle(R.string.rov_upgrade, 0);
        } else if ("DEV_HANDLER".equals(upgradeType)) {
            titlebar.setTitle(R.string.rc_upgrade, 0);
        } else {
            titlebar.setTitle(R.string.upgrade, 0);
        }
        titlebar.setLeftIcon(R.drawable.white_back_arrow);
        titlebar.setOnTitleBarClickListener(this);
        // Built only after urlResult and upgradeType have been read from the intent.
        upgrader = new FirmwareUpgrader(this, urlResult, upgradeType);
        // LiveData delivers to this observer only while the activity is at least started, and
        // removes it when the activity is destroyed.
        NetworkMonitor.INSTANCE.getMachineNetworkData().observe(this, new Observer<CameraDevice2>() {
            @Override public void onChanged(@Nullable CameraDevice2 cameraDevice2) {
                firmwareState = cameraDevice2;
            }
        });
    }

    public void onBack() {
        // Closes the screen, which triggers onDestroy and so resets the upgrader.
        finish();
    }
}
