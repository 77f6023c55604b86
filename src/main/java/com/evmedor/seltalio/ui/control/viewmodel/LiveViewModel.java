/*
 * Backs the live-stream settings screen by holding the stream URL and key, the streaming flag, mic
 * mute and a camera flip mode, and by turning button actions into one-shot events in LiveCommands
 * for the view to act on. The URL and key load from AppSettings, are checked against LiveManager's
 * RTMP and RTSP patterns, and are saved back only when a stream is started. Mute and flip state
 * live in AppSettings and in LiveManager's pending state, and the constructor copies them into the
 * fields. The streaming flag then follows live events 12 to 14 from the EventBus until onDestroy
 * unregisters.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.utils.ClipboardUtils;
import com.evmedor.seltalio.utils.Logger;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.ui.injection.LiveViewModelInjectorImpl;

import app.livedata.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.regex.Matcher;

import javax.inject.Inject;

import app.model.EventMessage;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.ThreadMode;

public class LiveViewModel extends VMBaseViewModel {
    public String tag = getClass().getSimpleName();
    /**
     * Flip modes that match LiveManager's pending state: -1 means no flip, 0 is set by the
     * horizontal toggle and 1 by the vertical toggle.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    @Inject
    public EventBus eventBus;
    public LiveCommands commands = new LiveCommands();
    public ObservableField<String> liveUrl;
    public ObservableField<String> liveKey;

    public ObservableField<Boolean> liveStreaming;
    public ObservableField<Integer> cameraDirection;
    public ObservableField<Boolean> liveMute;
    public ObservableBoolean landscape;
    public GuardedAction saveUrlCommand;
    public GuardedAction saveKeyCommand;
    public GuardedAction toggleLiveCommand;
    public GuardedAction toggleMicCommand;
    public GuardedAction horizontalFlipToggleCommand;
    public GuardedAction verticalFlipToggleCommand;


    /**
     * direction is compared with AppConfig.DRONE_UI_MODE_AP to decide landscape.
     */
    public LiveViewModel(@NonNull Application application, int direction) {
        super(application);
        liveUrl = new ObservableField<>(AppSettings.getLiveUrl());
        liveKey = new ObservableField<>(AppSettings.getLiveKey());
        liveStreaming = new ObservableField<>(false);
        cameraDirection = new ObservableField<>(MODE_NONE);
        liveMute = new ObservableField<>(false);
        landscape = new ObservableBoolean(true);

        // Accepts clipboard text as the URL only if it fully matches the RTMP or RTSP pattern.
        // Non-matching text shows a toast, empty text is ignored, and nothing is saved to
        // AppSettings here.
        saveUrlCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {
                String urlStr = ClipboardUtils.getClipboardText();
                if (!TextUtils.isEmpty(urlStr)) {
                    boolean isRtmpUrl = false;
                    boolean isRtspUrl = false;

                    LiveManager liveManager = LiveManager.INSTANCE;
                    Matcher matcher = liveManager.getRTMP_URL_PATTERN().matcher(urlStr);
                    if (matcher.matches()) {
                        isRtmpUrl = true;
                    }
                    Matcher rstpMatcher = liveManager.getRTSP_URL_PATTERN().matcher(urlStr);
                    if (rstpMatcher.matches()) {
                        isRtspUrl = true;
                    }
                    if (isRtmpUrl || isRtspUrl) {
                        liveUrl.set(urlStr);
                    } else {
                        ToastUtils.getInstance().showCustomRes(R.string.please_enter_right_rtmp_url);
                    }
                }
            }
        });

        // Any non-empty clipboard text becomes the key, with no pattern check.
        saveKeyCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {
                String keyStr = ClipboardUtils.getClipboardText();
                if (!TextUtils.isEmpty(keyStr)) {
                    liveKey.set(keyStr);
                }
            }
        });

        // While streaming, this pushes an empty string on pushStreamCommand; otherwise it
        // validates the URL, saves it and pushes the full target.
        toggleLiveCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {

                if (liveStreaming.get()) {
                    commands.pushStreamCommand.setValue("");
                } else {
                    if (TextUtils.isEmpty(liveUrl.get())) {
                        ToastUtils.getInstance().showCustomRes(R.string.please_enter_rtmp_url);
                        return;
                    }

                    LiveManager liveManager = LiveManager.INSTANCE;
                    boolean isRtmpUrl = false;
                    boolean isRtspUrl = false;

                    Matcher matcher = liveManager.getRTMP_URL_PATTERN().matcher(liveUrl.get());
                    if (matcher.matches()) {
                        isRtmpUrl = true;
                    }
                    Matcher rstpMatcher = liveManager.getRTSP_URL_PATTERN().matcher(liveUrl.get());
                    if (rstpMatcher.matches()) {
                        isRtspUrl = true;
                    }
                    if (isRtmpUrl || isRtspUrl) {
                        // Ensures exactly one slash before the key, and the empty check above
                        // keeps charAt in range. For example, a URL ending in /live with key k1
                        // pushes .../live/k1.
                        if (liveUrl.get().charAt(liveUrl.get().length() - 1) != '/' && liveUrl.get().length() != 0) {
                            liveUrl.set(liveUrl.get() + "/");
                        }
                        // The URL and key are persisted only once a stream is requested with a
                        // valid URL.
                        AppSettings.setLiveUrl(liveUrl.get());
                        AppSettings.setLiveKey(liveKey.get());

                        commands.pushStreamCommand.setValue(liveUrl.get() + liveKey.get());
                    } else {
                        Toast.makeText(getContext(), R.string.please_enter_right_rtmp_url, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Refused while streaming. Without audio permission, mute is forced off and
        // audioToggleCommand is cleared; with permission, the stored mute flag is flipped. Either
        // way, the new liveMute value is passed to setMicEnabled.
        toggleMicCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {
                if (liveStreaming.get()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.stop_live_before), Toast.LENGTH_SHORT).show();
                    return;
                }

                LiveManager liveManager = LiveManager.INSTANCE;
                if (!liveManager.hasAudioPermission(getContext())) {
                    AppSettings.setLiveMute(false);
                    liveMute.set(AppSettings.isLiveMute());
                    liveManager.setMicEnabled(liveMute.get());
                    commands.audioToggleCommand.clear();
                } else {
                    AppSettings.setLiveMute(!AppSettings.isLiveMute());
                    liveMute.set(AppSettings.isLiveMute());
                    liveManager.setMicEnabled(liveMute.get());
                }
            }
        });

        // Toggles between mode 0 and no flip. From 0 it clears flipOffCommand and sets -1; from -1
        // or 1 it clears horizontalFlipCommand and sets 0, so an active vertical flip switches
        // straight to horizontal. cameraDirection is then read back from LiveManager rather than
        // set directly.
        horizontalFlipToggleCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {

                LiveManager liveManager = LiveManager.INSTANCE;
                if (liveManager.hasCameraPermission(getContext())) {
                    if (cameraDirection.get() == MODE_FIRST) {
                        commands.flipOffCommand.clear();
                        liveManager.setPendingState(-1);
                    } else {
                        commands.horizontalFlipCommand.clear();
                        liveManager.setPendingState(0);
                    }
                    cameraDirection.set(liveManager.getPendingState());
                } else {
                    commands.permissionDeniedCommand.clear();
                }
            }
        });

        // Follows the same pattern for mode 1: from 1 back to -1, otherwise to 1. Without camera
        // permission the mode stays as it is and permissionDeniedCommand is cleared.
        verticalFlipToggleCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {
                LiveManager liveManager = LiveManager.INSTANCE;
                if (liveManager.hasCameraPermission(getContext())) {
                    if (cameraDirection.get() == MODE_SECOND) {
                        commands.flipOffCommand.clear();
                        liveManager.setPendingState(-1);
                    } else {
                        commands.verticalFlipCommand.clear();
                        liveManager.setPendingState(MODE_SECOND);
                    }
                    cameraDirection.set(liveManager.getPendingState());
                } else {
                    commands.permissionDeniedCommand.clear();
                }
            }
        });

        // Injection precedes register, because eventBus is null until inject runs.
        LiveViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        liveMute.set(AppSettings.isLiveMute());
        LiveManager liveManager = LiveManager.INSTANCE;
        liveManager.setMicEnabled(liveMute.get());

        // Streaming and flip state are read from LiveManager, because events posted before this
        // model registered are never seen here.
        liveStreaming.set(liveManager.isLiveStreaming());
        landscape.set(direction == AppConfig.DRONE_UI_MODE_AP);
        cameraDirection.set(liveManager.getPendingState());
    }

    /**
     * Holds one SingleLiveEvent per action the view carries out; the commands above only call
     * clear() or setValue on these.
     */
    public class LiveCommands {
        public SingleLiveEvent stateCommand = new SingleLiveEvent();
        public SingleLiveEvent resetCommand = new SingleLiveEvent();
        public SingleLiveEvent<String> pushStreamCommand = new SingleLiveEvent<String>();
        public SingleLiveEvent horizontalFlipCommand = new SingleLiveEvent();
        public SingleLiveEvent verticalFlipCommand = new SingleLiveEvent();
        public SingleLiveEvent flipOffCommand = new SingleLiveEvent();
        public SingleLiveEvent permissionDeniedCommand = new SingleLiveEvent();
        public SingleLiveEvent audioToggleCommand = new SingleLiveEvent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Type 12 sets the streaming flag and types 13 and 14 clear it; delivery is on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revLiveEvent(EventMessage msg) {
        switch (msg.getType()) {
            // live started
            case 12:
                liveStreaming.set(true);

                break;
            // live stopped
            case 13:
                liveStreaming.set(false);
                break;
            case 14:
                liveStreaming.set(false);
                break;

        }
    }

    public void getLiveStatus() {
        LiveManager liveManager = LiveManager.INSTANCE;
        // This uses the pending state that the flip commands read and write.
        cameraDirection.set(liveManager.getPendingState());
        Logger.INSTANCE.verbose(tag, "getLiveStatus cameraDirection:" + cameraDirection);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
