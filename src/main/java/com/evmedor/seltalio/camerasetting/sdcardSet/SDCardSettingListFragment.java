/*
 * Shows the SD card's available and total space and formats the card after the user confirms. A
 * click opens the confirm dialog, whose confirm button runs startFormat. startFormat refuses while
 * recording, shows a loading dialog and fetches a device code, then loadStorageInfo sends the
 * format request. With an empty code the space comes straight from the format answer. With a
 * non-empty code a Timer ticks through the Handler into refreshStorageInfo, which fetches media
 * info and stops polling on the first answer. Space figures live in AppConfig, and a null
 * refreshTimer means polling is stopped.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.SettingItemView;

import android.support.annotation.Nullable;
import app.config3.AppConfig;
import app.model.RecordBean;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import dialog.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import seltalio.firmware.FirmwareStatusManager;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class SDCardSettingListFragment extends BaseFragment {
    @Inject
    public FirmwareStatusManager cameraService;
    @BindView(R.id.siv_free_space)
    SettingItemView sivFreeSpace;
    /**
     * Built in initView; its confirm button is the only path into startFormat here.
     */
    public ConfirmCancelDialog confirmDialog;
    @Inject
    public EventBus eventBus;

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * 加载dialog
     */
    public LoadingDialog loadingDialog;

    // 用于定时刷新媒体数据的定时器
    public Timer refreshTimer;
    public TimerTask refreshTask;
    /**
     * The Handler uses the looper of the thread that constructs the fragment. The Timer thread
     * only sends messages here, so refreshStorageInfo runs on that thread. The null check drops
     * ticks still queued after stopSpacePolling.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (refreshTimer != null) {
                refreshStorageInfo();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedBundle) {
        super.onCreate(savedBundle);
        // Injection must come before register, because eventBus stays null until the component
        // fills it. A new component is built on each onCreate.
        SDCardSettingComponentImpl.builder().setAppComponent(App.getAppComponent())
                .build().inject(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // Cancels the timer so its thread stops sending ticks after the fragment is gone.
        stopSpacePolling();
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        confirmDialog = new ConfirmCancelDialog(getActivity());
        confirmDialog.setTitleText(R.string.prompt);
        confirmDialog.setMessageText(R.string.format_sdcard_hint);
        confirmDialog.setCancelText(R.string.cancel);
        confirmDialog.setConfirmText(R.string.confirm);
        confirmDialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startFormat();
            }
        });
        loadingDialog = new LoadingDialog(getActivity());
        // The first draw uses whatever space values AppConfig already holds, before any fetch.
        updateSpaceText();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sdcard_setting_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    public final void startFormat(){
        // A recording camera blocks formatting with a toast. A null status lets the format go
        // ahead.
        CameraStatusBean cameraStatusBean = cameraService.getCameraStatus();
        if (cameraStatusBean != null && cameraStatusBean.isRecording()) {
            ToastUtils.getInstance().showCustomRes(R.string.first_stop_recording);
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // The device code only decides which success branch loadStorageInfo takes; it is also
        // stored in AppConfig.legacyUser.
        cameraService.fetchDevCode(new FirmwareStatusManager.DevCodeCallback() {
            @Override
            public void onFailure(String error) {
                // A failed lookup still formats, with an empty code, so the direct-result branch
                // is taken.
                AppConfig.legacyUser="";
                loadStorageInfo("");
            }

            @Override
            public void onDevCode(DevCodeBean bean) {
                String devcode = bean.getDevcode();
                AppConfig.legacyUser = devcode;
                // 使用获取到的设备码继续执行
                loadStorageInfo(devcode);
            }
        });
    }
    public final void loadStorageInfo(String devcode){
        // The request runs on the IO scheduler and its callbacks run on the main thread, where
        // dialogs and snackbars are touched. The devcode parameter is not sent with the request.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().formatSdCard()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Media>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (getView() != null)
                            AppUtils.showSnackbarWithIcon(getView(), R.string.operation_failed, 0, 1);

                    }

                    @Override
                    public void onSuccess(Media cameraResultBean) {
                        // With a non-empty code the answer's media is ignored. Polling then reads
                        // the space, dismisses the loading dialog and shows the completion
                        // message.
                        if (!TextUtils.isEmpty(devcode)){
                            startSpacePolling();
                        }else {
                            if (cameraResultBean != null && cameraResultBean.getMedia() != null) {
                                // Total goes into lastUpdateTime and available into
                                // lastHeartbeatTime, the same pairing updateSpaceText reads back.
                                AppConfig.lastUpdateTime = cameraResultBean.getMedia().getAll();
                                AppConfig.lastHeartbeatTime = cameraResultBean.getMedia().getAvail();
                                updateSpaceText();
                                // Type 19 also reaches updateSpace in this fragment, which redraws
                                // the text a second time.
                                eventBus.post(new RecordBean(13));
                                eventBus.post(new RecordBean(14));
                                eventBus.post(new RecordBean(19));
                            }

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (getView() != null)
                                AppUtils.showThemedSnackbar(getView(), R.string.format_completed);

                        }

                    }


                });
    }


    @OnClick(R.id.siv_reset)
    public void onViewClicked(View view) {
        // The isShowing check keeps repeated clicks from opening the dialog again while it is up.
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    public final void updateSpaceText() {
        // The text reads "available:X/total:Y", with both labels from resources and the sizes
        // formatted by AppUtils.
        String available = AppUtils.formatFileSizeNoBytes(AppConfig.lastHeartbeatTime);
        // Both fields are written only by the media results in this class, so before any fetch
        // they hold whatever AppConfig started with.
        String total = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer
                .append(getString(R.string.available)).append(":").append(available)
                .append("/")
                .append(getString(R.string.total)).append(":").append(total);
        sivFreeSpace.setTvRightText(stringBuffer.toString());
    }

    // 开始定时轮询更新存储空间信息
    public final void startSpacePolling() {
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                refreshHandler.sendMessage(message);
            }
        };
        // A delay of 0 makes the first fetch start at once, then every 1000 ms. If a fetch takes
        // over a second, later ticks start more fetches. The first answer stops the timer, and
        // later answers return early on the null check.
        refreshTimer.schedule(refreshTask, 0, 1000);
    }


    public final void stopSpacePolling() {
        // A null refreshTimer is the stopped flag read by the handler and both callbacks. Calling
        // this again when already stopped does nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    // 刷新存储空间信息
    public final void refreshStorageInfo() {
        cameraService.fetchMediaInfo(new FirmwareStatusManager.StatusCallback<Media>() {
            @Override
            public void onFailure(String error) {
                // An answer that comes after polling stopped is ignored.
                if (refreshTimer == null) {
                    return;
                }
                // A failed fetch also dismisses the loading dialog, shows the completion message
                // and ends polling, exactly as success does.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (getView() != null)
                    AppUtils.showThemedSnackbar(getView(), R.string.format_completed);
                stopSpacePolling();
            }

            @Override
            public void onSuccess(Media cameraResultBean) {
                if (refreshTimer == null) {
                    return;
                }
                // 处理获取到的存储空间信息
                if (cameraResultBean != null && cameraResultBean.getMedia() != null) {
                    AppConfig.lastUpdateTime = cameraResultBean.getMedia().getAll();
                    AppConfig.lastHeartbeatTime = cameraResultBean.getMedia().getAvail();
                    updateSpaceText();
                    eventBus.post(new RecordBean(13));
                    eventBus.post(new RecordBean(14));
                    eventBus.post(new RecordBean(19));
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (getView() != null)
                    AppUtils.showThemedSnackbar(getView(), R.string.format_completed);

                // 停止定时轮询
                stopSpacePolling();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSpace(RecordBean recordBean) {
        // Every other RecordBean type is ignored here.
        if (recordBean.getType() == 19){
            updateSpaceText();
        }
    }
}
