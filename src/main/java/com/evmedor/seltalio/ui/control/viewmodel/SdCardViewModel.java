/*
 * Formats the SD card through a REST call and shows storage usage as a percentage and two
 * formatted size texts. The total and available sizes live in the static AppConfig.lastUpdateTime
 * and lastHeartbeatTime, and updateUsage reads them when a RecordBean of type 33 arrives on the
 * EventBus. After a successful format, an empty AppConfig.legacyUser means the response itself
 * carries the sizes. Otherwise a Timer ticks each second, a Handler moves each tick onto its own
 * thread, and loadMedia asks StationManager for the media info. The first answer, success or
 * error, stops the polling and closes the progress dialog. Injection and EventBus registration
 * happen in the constructor, and onDestroy undoes both and stops any polling.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import android.support.annotation.NonNull;
import app.config3.AppConfig;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.RecordBean;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.ui.injection.SdCardViewModelInjectorImpl;

import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

public class SdCardViewModel extends VMBaseViewModel {
    @Inject
    public EventBus eventBus;
    @Inject
    public StationManager mediaRepository;

    public class Holder {
        public SingleLiveEvent<Boolean> liveData = new SingleLiveEvent<>();
    }

    public Holder holder = new Holder();
    public Timer refreshTimer;
    public TimerTask refreshTask;
    /**
     * A Handler built without a Looper binds to the constructing thread, so loadMedia runs there
     * instead of on the Timer thread; the message's what value is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadMedia();
            super.handleMessage(msg);
        }
    };
    public int pollCount = 0;
    public int pollLimit = 0;

    /**
     * When invoked, the command only clears the holder's single live event.
     */
    public GuardedAction refreshCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            holder.liveData.clear();
        }
    });

    public ObservableField<Boolean> usageVisible;
    public ObservableField<Integer> usagePercent;
    public ObservableField<String> usedText;
    public ObservableField<String> wholeText;

    public SdCardViewModel(@NonNull Application application) {
        super(application);
        SdCardViewModelInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        // Registration must come after injection, because eventBus is null until then.
        eventBus.register(this);
        usageVisible = new ObservableField<>(true);
        usagePercent = new ObservableField<>(0);
        // The "0.0K" placeholders stay until updateUsage runs.
        usedText = new ObservableField<>(String.format(getApplication().getString(R.string.tv_control_sd_used), "0.0K"));
        wholeText = new ObservableField<>(String.format(getApplication().getString(R.string.tv_control_sd_whole), "0.0K", "0.0K"));
    }


    public void formatSd() {
        // The dialog is closed in both callbacks, except on the polling path, where loadMedia
        // closes it later.
        showDialog();
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the toasts and dialog are touched.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService()
                .formatSdCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Media>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Media media) {
                        if (TextUtils.isEmpty(AppConfig.legacyUser)) {
                            // A null body or media part skips the size update but still reports
                            // the format as completed.
                            if (media != null && media.getMedia() != null) {
                                AppConfig.lastUpdateTime = media.getMedia().getAll();
                                AppConfig.lastHeartbeatTime = media.getMedia().getAvail();
                                EventBus.getDefault().post(new RecordBean(13));
                                EventBus.getDefault().post(new RecordBean(14));
                                EventBus.getDefault().post(new RecordBean(19));
                            }

                            ToastUtils.getInstance().showCustomRes(R.string.format_completed);
                            dismissDialog();
                        } else {
                            // Query the media info once a second until a result arrives
                            startPolling();
                        }
                    }
                });
    }

    public final void updateUsage() {
        // A zero total skips the percentage to avoid dividing by zero; for example, a total of 200
        // with 50 available gives 100 - 5000/200 = 75.
        if (AppConfig.lastUpdateTime != 0) {
            usageVisible.set(true);
            int usedPercent = (int) (100 - (AppConfig.lastHeartbeatTime * 100 / AppConfig.lastUpdateTime));
            usagePercent.set(usedPercent);
        }
        // The texts are rebuilt even when the total is zero, with used as the total minus the
        // available space.
        String used = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime - AppConfig.lastHeartbeatTime);
        String avil = AppUtils.formatFileSizeNoBytes(AppConfig.lastHeartbeatTime);
        String all = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime);
       usedText.set(String.format(getApplication().getString(R.string.tv_control_sd_used), used));
       wholeText.set(String.format(getApplication().getString(R.string.tv_control_sd_whole), avil, all));
}

public final void startPolling() {
        // The first tick fires at once with delay 0, then every 1000 ms on the Timer's background
        // thread.
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
@Override
public void run() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        }
        };
        refreshTimer.schedule(refreshTask, 0, 1000);
        }

public final void stopPolling() {
        // With no active timer this call does nothing, so it may run after polling has already
        // stopped.
        if (null != refreshTimer) {
        refreshTimer.cancel();
        refreshTimer = null;
        }
        }


@Override
public void onCreate() {
        super.onCreate();
        }

@Override
public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps further ticks from reaching loadMedia after destruction.
        eventBus.unregister(this);
        stopPolling();
        }


@Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean recordBean) {
    // Only type 33 refreshes the usage view; other RecordBean types are ignored here.
    if (recordBean.getType() == 33) {
        updateUsage();
    }
}
public final void loadMedia() {
        // Any answer ends the polling. On success with media data, the sizes are stored, events
        // 13, 14 and 19 are posted and a completion toast appears; on success without media data,
        // only the dialog and timer are closed.
        mediaRepository.getMedia(new StationManager.ResultCallback<Media>() {
@Override
public void onSuccess(Media payload) {
        if (payload.getMedia() != null) {
        AppConfig.lastUpdateTime = payload.getMedia().getAll();
        AppConfig.lastHeartbeatTime = payload.getMedia().getAvail();
        EventBus.getDefault().post(new RecordBean(13));
        EventBus.getDefault().post(new RecordBean(14));
        EventBus.getDefault().post(new RecordBean(19));
        ToastUtils.getInstance().showCustomRes(R.string.format_completed);
        }
        dismissDialog();
        stopPolling();
        }

@Override
public void onError(String message) {
        stopPolling();
        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
        dismissDialog();
        }
        });
        }
}
