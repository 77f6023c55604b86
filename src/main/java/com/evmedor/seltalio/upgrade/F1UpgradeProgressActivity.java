/*
 * Runs the firmware upgrade screen. It reads the download URL, upgrade type and optional firmware
 * details from the launching intent. For type CHASING_RC it drives the upgrade through
 * UpdataViewModel and an UpdataCallback; for every other type it advances a
 * FirmwareUpgradePresenter with nextStep. Both flows report back through the
 * UpgradeProgressListener methods, which only post messages to the Dispatcher, so every view
 * change happens in its handleMessage. The shared doneNums counter tracks how many of the four
 * FlowView stages are done, and the button's label and enabled state show what the next click will
 * do.
 */
package com.evmedor.seltalio.upgrade;

import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.config3.AppConstants;
import app.inject2.FirmwareUpgradePresenter;
import app.model.TaggedValue;
import app.network2.NetworkMonitor;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.connect.SelectModelActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.FlowView;
import com.evmedor.seltalio.view.TitleBarView;
import com.evmedor.updata.UpdataViewModel;

import update.UpdataCallback;
import update.UpdataState;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.UpgradeProgressListener;

import com.orhanobut.logger.Logger;

import device.CameraDevice2;

/**
 * Acts as the presenter's listener and as the title bar's click listener, so progress, errors and
 * back presses all arrive here.
 */
public class F1UpgradeProgressActivity extends BaseActivity implements TitleBarView.TitleBarListener, UpgradeProgressListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.iv_hint_icon)
    ImageView ivHintIcon;
    @BindView(R.id.tv_hint_msg)
    TextView tvHintMsg;
    @BindView(R.id.tv_upgrade_progress)
    TextView tvUpgradeProgress;
    @BindView(R.id.fv_progress)
    FlowView fvProgress;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;

    @BindView(R.id.tv_upgrade_versionname)
    TextView tv_upgrade_versionname;
    @BindView(R.id.tv_upgrade_firmwaresize)
    TextView tv_upgrade_firmwaresize;
    @BindView(R.id.tv_upgrade_log)
    TextView tv_upgrade_log;
    @BindView(R.id.cl_upgrade_info)
    ConstraintLayout cl_upgrade_info;
    @BindView(R.id.tv6)
    TextView tv6;


    public FirmwareUpgradePresenter presenter;
    public ConfirmCancelDialog confirmDialog;
    public String upgradeType;

    public Dispatcher handler;


    /**
     * Message codes handled by Dispatcher.handleMessage. They and the literal codes 30 and 31 used
     * there must all differ, or two cases would collide.
     */
    public final int msgInit = 27;
    public final int msgDownloadStart = 26;
    public final int msgDownloadDone = 3;
    public final int msgError = 20;
    public final int msgHint = 21;
    public final int msgDownloadProgress = 22;
    public final int msgUploadProgress = 24;
    public final int msgRestart = 23;
    public final int msgUpgradeSuccess = 25;
    public final int msgReset = 29;
    /**
     * Seconds left on the restart dialog's auto-confirm countdown. Ticks of message 30 decrement
     * it while the dialog is showing.
     */
    public int countdown = 5;

    public UpdataViewModel viewModel;
    /**
     * Stage labels for the FlowView, in order: download, downloaded, uploaded, upgraded. doneNums
     * indexes progress along this list.
     */
    public List<String> progressLabels = new ArrayList<>();

    /**
     * Number of completed FlowView stages. On a full run it goes from 1 (download started) to 2
     * (download done), 3 (restart prompt) and 4 (upgrade success). Errors can set it back to 0 or
     * 2.
     */
    public int doneNums = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_progress);
        // Views must be bound before initView, which writes to fvProgress, titlebar and the info
        // panel.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null when initView returns early on missing firmware info, so it is
        // checked here.
        if (presenter != null)
            presenter.release();
    }


    @Override
    public void onStart() {
        super.onStart();
        com.evmedor.seltalio.utils.StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }


    /**
     * Builds the Dispatcher first, because any callback registered below may post to it. The
     * presenter and dialog are created last.
     */
    public final void initView() {
        handler = new Dispatcher(this);
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(UpdataViewModel.class);
        progressLabels.add(getString(R.string.download_firware));
        progressLabels.add(getString(R.string.download_complete));
        progressLabels.add(getString(R.string.upload_complete));
        progressLabels.add(getString(R.string.upgrade_successful));
        fvProgress.setLabels(progressLabels);
        Intent newIntent = getIntent();
        String url = newIntent.getStringExtra("urlResult");
        upgradeType = newIntent.getStringExtra("upgradeType");
        int from = newIntent.getIntExtra("from", 0);
        url = url == null ? null : url.replaceAll("\\s", "");

        // A "from" of 0 (also the default when the extra is absent) hides the version, size and
        // changelog panel.
        if (from == 0) {
            cl_upgrade_info.setVisibility(View.GONE);
        } else {
            Serializable serializable = newIntent.getSerializableExtra("firmwareInfo");
            if (serializable == null) {
                // Returning here skips the title bar setup and leaves presenter and confirmDialog
                // unassigned.
                return;
            }
            if (serializable instanceof NewFirmwareOnlineVersionBean) {
                NewFirmwareOnlineVersionBean newFirmwareOnlineVersionBean = (NewFirmwareOnlineVersionBean) serializable;
                tv_upgrade_versionname.setText(newFirmwareOnlineVersionBean.getVersion());
                tv_upgrade_firmwaresize.setText(newFirmwareOnlineVersionBean.getSize());
                // Shows the Chinese changelog for a Chinese locale and the English one otherwise.
                if (AppUtils.isChineseLocale(F1UpgradeProgressActivity.this)) {
                    tv_upgrade_log.setText(newFirmwareOnlineVersionBean.getDesc());
                } else {
                    tv_upgrade_log.setText(newFirmwareOnlineVersionBean.getDescEn());
                }
            }
            cl_upgrade_info.setVisibility(View.VISIBLE);
        }

        if ("CHASING_RC".equals(upgradeType)) {
            String jobName = url.substring(url.lastIndexOf('/') + 1);
            viewModel.setDownloadUrl(url);
            viewModel.setSaveFileUrl(AppConstants.UPDATE_DOWNLOAD_DIR);
            viewModel.setSaveFileName(jobName);
            viewModel.setScheme(4);
            // The view model invokes these callbacks. Most of them only forward to the listener
            // methods below, so the UI changes still go through the Dispatcher.
            viewModel.setListener(new UpdataCallback() {
                @Override
                public void onUpdataIngStart() {
                    Log.d("TAG", "onUpdataIngdStart: ");
                }

                @Override
                public void onUpdataIngSuccess() {
                    Log.d("TAG", "onUpdataIngSuccess: ");
                    showRestartPrompt();
                }

                @Override
                public void onUploadStart() {
                }

                @Override
                public void onDownloadFailed(int code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull Throwable t) {
                    Log.d("TAG", "onDownloadFailed: " + message);
                    // The error message resets doneNums to 0 and labels the button "download". The
                    // following msgInit then re-enables it.
                    showDownloadError(R.string.download_error);
                    handler.sendEmptyMessage(msgInit);
                }

                @Override
                public void onDownloadProgress(long readByteSize, long totalByteSize) {
                    // Multiplying by 100L before dividing keeps the percentage precise. For
                    // example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
                    updateDownloadProgress((int) (readByteSize * 100L / totalByteSize));
                }

                @Override
                public void onUploadSuccess() {
                    Log.d("TAG", "onUploadSuccess: ");
                    //上传完成
                    viewModel.updateStatus(UpdataState.UPLOUDSUCCESS);
                }


                @Override
                public void onError(int code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull Throwable t) {
                }

                @Override
                public void onUploadFailed(int code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull Throwable t) {
                    Log.d("TAG", "onUploadFailed: " + message);
                    showError(R.string.error_occurred);
                    // This runnable joins the same queue after the error message posted just
                    // above, so it runs afterwards. The button ends as an enabled "upload"
                    // whatever the error case decided.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            btnUpgrade.setText(getResources().getString(R.string.upload));
                            btnUpgrade.setEnabled(true);
                        }
                    });
                }

                @Override
                public void onUploadProgress(long readByteSize, long totalByteSize) {
                    Log.d("TAG", "onUploadProgress: " + readByteSize);
                    updateUploadProgress((int) (readByteSize * 100L / totalByteSize));
                }

                @Override
                public void onRebootFailed(int code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull Throwable t) {
                    Log.d("TAG", "rebootfailed: " + message);
                }


                @Override
                public void onRebootSuccess() {
                    Log.d("TAG", "rebootSuccess: ");
                    // Marks the last stage, opens the model selection screen, and later posts the
                    // dismiss event.
                    showUpgradeSuccess();
                    goToSelectModel();
                }

                @Override
                public void onUpdataIngFailed(int code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull Throwable t) {
                    Log.d("TAG", "onUpdataIngFailed: " + message);
                    showError(R.string.error_occurred);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            btnUpgrade.setText(getResources().getString(R.string.upload));
                            btnUpgrade.setEnabled(true);
                        }
                    });
                }

                @Override
                public void onProceed() {
                    // The view model is asked to act on its current status again.
                    viewModel.dispatchStatus();
                }

                @Override
                public void onUpdataIngProgress(int progress) {
                    Log.d("TAG", "onUpdataIngProgress: " + progress);
                }

                @Override
                public void onDownloadStart() {
                    showDownloadStarted();
                }

                @Override
                public void onDownloadSuccess() {
                    showDownloadComplete();
                }

            });


            titlebar.setTitleText(getString(R.string.rc_upgrade), 0);
        } else if ("DEV_AP".equals(upgradeType))
            titlebar.setTitleRes(R.string.ap_upgrade, 0);
        else if ("DEV_ROV".equals(upgradeType))
            titlebar.setTitleRes(R.string.rov_upgrade, 0);
        else
            titlebar.setTitleRes(R.string.upgrade, 0);
        titlebar.setLeftIcon(R.drawable.white_back_arrow);
        titlebar.setOnTitleBarClickListener(this);
        // Created for every upgrade type. The error handler reads its step even on the CHASING_RC
        // path.
        presenter = new FirmwareUpgradePresenter(this, url, upgradeType);
        confirmDialog = new ConfirmCancelDialog(this);


    }


    /**
     * The listener methods from here on only enqueue messages. The Dispatcher was built with no
     * Looper argument in initView, which runs from onCreate, so the views are touched on that main
     * thread whichever thread calls them. arg1 carries a percentage or a string resource id.
     */
    @Override
    public void updateDownloadProgress(int progress) {
        Message msg = new Message();

        msg.what = msgDownloadProgress;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void showHint(int msg) {
        Message message = new Message();
        message.what = msgHint;
        message.arg1 = msg;
        handler.sendMessage(message);
    }

    @Override
    public void updateUploadProgress(int progress) {
        Message msg = new Message();
        msg.what = msgUploadProgress;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void showDownloadError(int error) {
        Message msg = new Message();
        msg.what = msgError;
        msg.arg1 = error;
        handler.sendMessage(msg);
    }

    /**
     * Sets the progress text to 0%, resets the stages to 0 with a "download" label, then
     * re-enables the button through msgInit.
     */
    @Override
    public void handleDownloadFailure() {
        updateDownloadProgress(0);
        showDownloadError(R.string.download_error);
        handler.sendEmptyMessage(msgInit);
    }

    @Override
    public void goToSelectModel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(F1UpgradeProgressActivity.this, SelectModelActivity.class);

                startActivity(intent);
                Logger.d("重启完毕后，跳页面 " + AppConfig.cameraModel);
                // The event is posted 500 ms after SelectModelActivity is started, through
                // redirectHandler.
                redirectHandler.sendEmptyMessageDelayed(0, 500);
            }
        });


    }

    /**
     * Created at field initialisation with no Looper argument, so it uses the looper of the thread
     * that builds the activity. Each message posts a tagged value on the default EventBus for
     * subscribers that close the upgrade page.
     */
    public Handler redirectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.dismiss"));
            Logger.d("强制升级调试 升级完成关闭升级页面 发送消息");
        }
    };

    @Override
    public void showDownloadStarted() {
        handler.sendEmptyMessage(msgDownloadStart);
    }

    @Override
    public void showRestartPrompt() {
        handler.sendEmptyMessage(msgRestart);
    }

    @Override
    public void resetToUpload() {
        handler.sendEmptyMessage(msgReset);
    }

    @Override
    public void showDownloadComplete() {
        handler.sendEmptyMessage(msgDownloadDone);
    }

    @Override
    public void showError(int msg) {
        Message message = new Message();
        message.what = msgError;
        message.arg1 = msg;
        handler.sendMessage(message);
    }

    @OnClick({R.id.btn_upgrade})
    public void onViewClicked() {
        Logger.d("下载事件点击");

        // For CHASING_RC the click's meaning depends on the view model's status. For every other
        // type the presenter decides what the click does.
        if ("CHASING_RC".equals(upgradeType)) {
            if (viewModel != null) {
                if (viewModel.getStatus() == UpdataState.DOWNLOAD) {
                    // DOWNLOAD status: the download is started again only when a machine network
                    // is present, and the view model is given that network's current value.
                    if (NetworkMonitor.INSTANCE.getHasMachineNetwork()) {
                        //开始下载
                        showHint(R.string.upgrade_need_internet_hint);
                        viewModel.setNetPublic(NetworkMonitor.INSTANCE.getMachineNetworkData().getValue());
                        viewModel.updateStatus(UpdataState.DOWNLOAD);

                    } else {
                        // Takes the error path that resets the stages to 0 and offers "download"
                        // again.
                        showDownloadError(R.string.please_connnect_global_net);

                    }


                } else if (viewModel.getStatus() == UpdataState.DOWNLOADSUCCESS || viewModel.getStatus() == UpdataState.UPGRADESUCCESS || viewModel.getStatus() == UpdataState.UPLOUDSUCCESS) {

                    // After a download, upload or upgrade success, the upload needs a public
                    // network. Without one, error_occurred1 matches no reset case, so only the red
                    // hint appears and the button is re-enabled.
                    if (NetworkMonitor.INSTANCE.getHasPublicNetwork()) {

                        //上传文件
                        viewModel.setRovUrl(AppConfig.getDeviceUrl());
                        viewModel.setNetBackup(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
                        showHint(R.string.download_success_godory);

                        String split = AppConfig.getDeviceUrl().replace("//", "")
                                .replace("/", "");
                        String[] strings = split.split(":");
                        Log.e("TAG", "init: " + strings.length);
                        if (strings.length == 3) {
                            Log.e("TAG", "init: " + strings[2]);
                            try {
                                Integer.parseInt(strings[2]);

                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        }
                        // Setting DOWNLOADSUCCESS is the step that starts the upload, with the
                        // device URL and backup network set above.
                        viewModel.updateStatus(UpdataState.DOWNLOADSUCCESS);

                    } else {
                        showError(R.string.error_occurred1);
                    }
                }
            }
        } else {

            // The presenter holds the step counter. Each click advances it one step, and it
            // reports back through the listener methods.
            presenter.nextStep();

        }


    }

    @Override
    public void showUpgradeSuccess() {
        handler.sendEmptyMessage(msgUpgradeSuccess);
    }

    @Override
    public void onTitleBarClick(int position) {
        // Only position 1 (the left back icon) is handled; other positions do nothing.
        if (position == 1) {
            handleBack();
        }


    }

    @Override
    public void resetToDownload() {
        handler.sendEmptyMessage(msgInit);
    }

    /**
     * Every case runs on the handler's looper, so it may touch views. Each case sets the button
     * text and enabled state for the next action.
     */
    public class Dispatcher extends Handler {

        public Dispatcher(F1UpgradeProgressActivity activity) {
            super();
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgDownloadProgress:
                    Logger.d("下载中,完成数：" + fvProgress.getmDoneNums());
                    btnUpgrade.setText(R.string.in_download);
                    btnUpgrade.setEnabled(false);
                    // Locale.ENGLISH keeps ASCII digits whatever the device locale. For example,
                    // 42 is shown as "42%".
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", msg.arg1));
                    break;
                case msgDownloadDone:
                    // Usually moves the stage count from 1 to 2, marking the download as complete.
                    fvProgress.setmDoneNums(++doneNums);
                    Logger.d("下载完成,完成数：" + fvProgress.getmDoneNums());
                    btnUpgrade.setText(R.string.upload);
                    btnUpgrade.setEnabled(true);
                    showHint(R.string.download_success_godory);

                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 100));
                    break;
                case msgError:
                    // arg1 here is a string resource id. It chooses how far the stages roll back
                    // and is also shown as the hint text.
                    switch (msg.arg1) {
                        case R.string.download_error:
                        case R.string.please_connnect_global_net:
                            doneNums = 0;
                            fvProgress.setmDoneNums(doneNums);
                            btnUpgrade.setText(getResources().getString(R.string.download));
                            break;
                        case R.string.error_occurred:
                            // Only at presenter step 3 do the stages move back to 2 done (set to
                            // 1, then pre-incremented), so the user can upload again. Other steps
                            // keep their count.
                            if (presenter.getStep() == 3) {
                                doneNums = 1;
                                fvProgress.setmDoneNums(++doneNums);
                                btnUpgrade.setText(getResources().getString(R.string.upload));
                                btnUpgrade.setEnabled(true);
                            }
                            break;
                    }
                    Logger.d("下载错误,完成数：" + fvProgress.getmDoneNums());
                    ivHintIcon.setImageResource(R.drawable.upgrade_hint_icon_red);
                    tvHintMsg.setText(msg.arg1);
                    tvHintMsg.setTextColor(getResources().getColor(R.color.red));
                    tv6.setTextColor(getResources().getColor(R.color.red));
                    btnUpgrade.setEnabled(true);
                    break;
                case msgHint:
                    ivHintIcon.setImageResource(R.drawable.upgrade_hint_icon_blue);
                    tvHintMsg.setText(msg.arg1);
                    tvHintMsg.setTextColor(getResources().getColor(R.color.main_color));
                    tv6.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                // Types other than DEV_AP, DEV_ROV, DEV_HANDLER and CHASING_RC get no message text
                // set on the dialog.
                case msgRestart:
                    btnUpgrade.setText(R.string.restart);
                    btnUpgrade.setEnabled(true);
                    confirmDialog.setTitleText(R.string.restart_device);
                    confirmDialog.setConfirmText(R.string.restart);
                    confirmDialog.setCanceledOnTouchOutside(false);
                    if ("DEV_AP".equals(upgradeType)) {
                        confirmDialog.setMessageText(R.string.upgrade_success_need_restart_ap);
                    } else if ("DEV_ROV".equals(upgradeType) || "DEV_HANDLER".equals(upgradeType) || "CHASING_RC".equals(upgradeType)) {
                        confirmDialog.setMessageText(R.string.upgrade_success_need_restart_rov);
                    }
                    // Choosing the dialog's cancel button starts the reboot, the same action the
                    // countdown takes at zero.
                    confirmDialog.setCancelListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            btnUpgrade.setText(R.string.in_reboot);
                            btnUpgrade.setEnabled(false);
                            if ("CHASING_RC".equals(upgradeType)) {
                                viewModel.updateStatus(UpdataState.UPGRADESUCCESS);
                            } else {
                                presenter.nextStep();
                            }

                        }
                    });
                    // The first tick is queued before show(), but it fires a second later, when
                    // isShowing already holds.
                    handler.sendEmptyMessageDelayed(30, 1000);
                    confirmDialog.show();

                    // Usually moves the stage count from 2 to 3, marking the upload as complete.
                    fvProgress.setmDoneNums(++doneNums);
                    showHint(R.string.upgrade_cant_intercept_hint);
                    break;
                case msgDownloadStart:

                    btnUpgrade.setEnabled(false);
                    btnUpgrade.setText(R.string.in_download);
                    fvProgress.setmDoneNums(++doneNums);
                    Logger.d("下载中,完成数：" + fvProgress.getmDoneNums());
                    break;
                case msgInit:

                    btnUpgrade.setEnabled(true);
                    btnUpgrade.setText(R.string.download);
                    Logger.d("初始化,完成数：" + fvProgress.getmDoneNums());
                    break;
                case msgUploadProgress:
                    btnUpgrade.setText(R.string.uploaded);
                    btnUpgrade.setEnabled(false);
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", msg.arg1));
                    break;
                case msgUpgradeSuccess:
                    fvProgress.setmDoneNums(++doneNums);
                    btnUpgrade.setText(R.string.upgrade_success);
                    btnUpgrade.setEnabled(true);
                    showHint(R.string.upgrade_success);
                    break;
                case msgReset:
                    btnUpgrade.setText(R.string.upload);
                    btnUpgrade.setEnabled(true);
                    tvUpgradeProgress.setText(String.format(Locale.ENGLISH, "%d%%", 0));
                    break;
                case 30:
                    // Restart countdown: reboot automatically once it reaches zero
                    if (countdown == 0) {
                        confirmDialog.cancel();
                        btnUpgrade.setText(R.string.in_reboot);
                        btnUpgrade.setEnabled(false);
                        if ("CHASING_RC".equals(upgradeType)) {
                            viewModel.updateStatus(UpdataState.UPGRADESUCCESS);
                        } else {
                            presenter.nextStep();
                        }
                        return;
                    }
                    // Tick trace with countdown 5: at 1 s it becomes 4 and the label reads "(4)",
                    // and so on until 5 s, when it reads "(0)". At 6 s the zero branch cancels the
                    // dialog and reboots. If the dialog closes earlier, the ticks stop and
                    // countdown keeps its value.
                    if (confirmDialog.isShowing()) {
                        countdown--;
                        confirmDialog.setConfirmText(getString(R.string.restart) + "(" + countdown + ")");
                        handler.sendEmptyMessageDelayed(30, 1000);

                    }
                    break;
                // Same red error display as msgError without any stage rollback. The button is
                // always re-enabled with the "upload" label.
                case 31:
                    Logger.d("下载错误,完成数：" + fvProgress.getmDoneNums());
                    ivHintIcon.setImageResource(R.drawable.upgrade_hint_icon_red);
                    tvHintMsg.setText(msg.arg1);
                    tvHintMsg.setTextColor(getResources().getColor(R.color.red));
                    tv6.setTextColor(getResources().getColor(R.color.red));
                    btnUpgrade.setEnabled(true);
                    btnUpgrade.setText(getResources().getString(R.string.upload));
                    break;
            }
        }
    }
}
