/*
 * Shows SD-card usage and formats the card on request. initView looks up the views, builds the
 * dialogs and calls refreshCardViews. That method draws usage from AppConfig.lastUpdateTime (the
 * total, from getAll) and AppConfig.lastHeartbeatTime (the available size, from getAvail), and it
 * wires the format button and dialog. Confirming calls formatSdcard over Retrofit. When
 * AppConfig.legacyUser is empty, the response itself carries the new sizes; otherwise a one-second
 * Timer posts to handler, which calls queryCardInfo through the StationManager until an answer
 * stops the timer. The refreshTimer field is the shared flag: non-null means polling is active.
 */
package com.evmedor.seltalio.fishsetting.sdcardset;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.config3.AppConfig;
import app.model.RecordBean;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dialog.LoadingDialog;
import app.injection2.FishCardSettingFragment_MembersInjector;

public class FishCardSettingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.layout_fish_card_fragment;
    }

    /**
     * Static, so it is shared by every instance and holds whichever parent the latest newInstance
     * call passed.
     */
    public static FishCardFragment parentFragment;
    public TextView totalUsedText;
    public TextView totalText;
    public SeekBar cardSeekBar;
    public RelativeLayout clearCardLayout;
    public ConfirmCancelDialog formatDialog;
    public LoadingDialog loadingDialog;
    @Inject
    public StationManager stationManager;

    /**
     * Non-null while polling; handler and the query callbacks check it to ignore late ticks and
     * answers.
     */
    public Timer refreshTimer;
    public TimerTask refreshTask;
    /**
     * Timer ticks run off the UI thread; they post here so queryCardInfo runs on the thread that
     * created this handler. A message triggers a query while polling runs.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (refreshTimer != null) {
                queryCardInfo();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Does nothing if the dialog is already showing, so repeated taps on the clear-card row open
     * one dialog.
     */
    private void showFormatDialog(View v) {
        if (formatDialog != null && !formatDialog.isShowing())
            formatDialog.show();
    }

    public static FishCardSettingFragment newInstance(FishCardFragment fragment) {
        parentFragment = fragment;
        return new FishCardSettingFragment();
    }

    @Override
    public void initView(View view) {
        // Injects the StationManager by hand from the app component; queryCardInfo depends on it
        // being set here.
        FishCardSettingFragment_MembersInjector.injectStationManager(this, App.getAppComponent().getStationRepository());

        totalUsedText = view.findViewById(R.id.text_card_total_used);
        totalText = view.findViewById(R.id.text_card_total);
        cardSeekBar = view.findViewById(R.id.seek_bar_card);
        clearCardLayout = view.findViewById(R.id.relative_layout_clear_card);

        // Dialogs must exist before refreshCardViews runs, because it attaches the confirm
        // listener to formatDialog.
        loadingDialog = new LoadingDialog(getActivity());
        formatDialog = new ConfirmCancelDialog(getActivity());
        formatDialog.setTitleText(R.string.prompt);
        formatDialog.setMessageText(R.string.format_sdcard_hint);
        formatDialog.setCancelText(R.string.cancel);
        formatDialog.setConfirmText(R.string.confirm);
        refreshCardViews();
    }

        public final void formatSdcard() {
            // The loading dialog stays up until a response arrives or, in the polling path, until
            // queryCardInfo gets an answer.
            if (loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();

            RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                    .getApiService()
                    .formatSdCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<Media>() {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            View view = getView();
                            if (view != null)
                                AppUtils.showSnackbarWithIcon(view, R.string.operation_failed, 0, 1);
                        }

                        @Override
                        public void onSuccess(Media media) {

                            // A non-empty legacyUser leaves the loading dialog open and lets
                            // polling report completion; otherwise the sizes in this response are
                            // applied at once.
                            if (!TextUtils.isEmpty(AppConfig.legacyUser)) {
                                // Refresh the card info every second until the station answers
                                startRefreshTimer();
                            } else {
                                // Without media data the stored sizes stay as they were, but the
                                // success message is still shown.
                                if (media != null && media.getMedia() != null) {
                                    AppConfig.lastUpdateTime = media.getMedia().getAll();
                                    AppConfig.lastHeartbeatTime = media.getMedia().getAvail();
                                    refreshCardViews();
                                    // Listeners on the default EventBus are notified with three
                                    // RecordBean events after the sizes change.
                                    EventBus.getDefault().post(new RecordBean(13));
                                    EventBus.getDefault().post(new RecordBean(14));
                                    EventBus.getDefault().post(new RecordBean(19));
                                }
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                View v = getView();
                                if (v != null)
                                    AppUtils.showThemedSnackbar(v, R.string.format_completed);
                            }
                        }
                    });
        }


        public final void refreshCardViews() {
            // A zero total means no size is known yet; skipping the percentage also avoids
            // dividing by zero.
            if (AppConfig.lastUpdateTime != 0) {
                long avail = AppConfig.lastHeartbeatTime;
                long total = AppConfig.lastUpdateTime;
                // The used share is 100 minus the available percentage, using integer division:
                // total 1000 and avail 250 give 250*100/1000 = 25, so the bar shows 75.
                int usedPercent = (int) (100L - avail * 100L / total);
                cardSeekBar.setProgress(usedPercent);
                Logger.d("内存容量 " + usedPercent + " all " + AppConfig.lastUpdateTime + " avail " + AppConfig.lastHeartbeatTime);
            }

            updateSizeTexts();

            // The bar only shows usage, so touches are swallowed
            cardSeekBar.setOnTouchListener((v, event) -> {
                return true;
            });

            // Each call replaces the previous listeners, so calling this again after a refresh
            // does not stack handlers.
            clearCardLayout.setOnClickListener(v -> {
                showFormatDialog(v);
            });

            formatDialog.setConfirmListener((dialog, which) -> {
                formatSdcard();
            });

        }

        public final void updateSizeTexts() {
            // Used size is total minus available: total 1000 and avail 250 show 750 over 1000.
            String used = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime - AppConfig.lastHeartbeatTime);
            String total = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime);
            totalUsedText.setText(used);
            totalText.setText("/" + total);
        }

        public final void startRefreshTimer() {
            refreshTimer = new Timer();
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    // The tick runs on the Timer's background thread, so it only posts a message
                    // and leaves view work to handler.
                    handler.sendMessage(message);
                }
            };
            // There is no initial delay and then one tick every 1000 ms, so the first query starts
            // right away.
            refreshTimer.schedule(refreshTask, 0, 1000);
        }

        public final void stopRefreshTimer() {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                // Clearing the field is what makes handler and pending callbacks ignore later
                // ticks and answers.
                refreshTimer = null;
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stopping here keeps queued ticks from querying the station after the fragment is
            // destroyed.
            stopRefreshTimer();
        }


        public final void queryCardInfo() {
            // Each tick sends a new getMedia request, so several may be in flight; once the timer
            // has been stopped, later answers return early.
            stationManager.getMedia(new StationManager.ResultCallback<Media>() {
                @Override
                public void onError(String errorMsg) {
                    // Polling ends on an error as well as on success, so one answer from the
                    // station stops it. An answer after the stop is ignored.
                    if (refreshTimer == null)
                        return;
                    stopRefreshTimer();
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    View view = getView();
                    if (view != null)
                        AppUtils.showSnackbarWithIcon(view, R.string.operation_failed, 0, 1);
                }

                @Override
                public void onSuccess(Media media) {
                    if (refreshTimer == null)
                        return;
                    // Same handling as the direct path in formatSdcard: store the sizes, redraw,
                    // notify, dismiss the dialog and report completion.
                    if (media != null && media.getMedia() != null) {
                        AppConfig.lastUpdateTime = media.getMedia().getAll();
                        AppConfig.lastHeartbeatTime = media.getMedia().getAvail();
                        refreshCardViews();
                        EventBus.getDefault().post(new RecordBean(13));
                        EventBus.getDefault().post(new RecordBean(14));
                        EventBus.getDefault().post(new RecordBean(19));
                    }
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    View view = getView();
                    if (view != null)
                        AppUtils.showThemedSnackbar(view, R.string.format_completed);
                    // Polling is stopped last, after the views and dialog are updated.
                    stopRefreshTimer();
                }
            });
        }
    }
