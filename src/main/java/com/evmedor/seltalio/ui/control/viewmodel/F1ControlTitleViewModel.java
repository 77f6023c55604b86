/*
 * Drives the control screen's title bar by turning camera status, GPS fixes and live-stream events
 * into observable text, icons and flags for data binding. Events arrive through the injected
 * EventBus on the main thread, while link state arrives through an observer on App's
 * centerLinkConnected, and both feed the same ObservableFields. A camera-status record (type 33)
 * pulls the connected device from StationManager, then refreshes distance, temperature and the
 * unit flag in turn. Live events 12 to 14 set liveRunning, which a background thread polls to
 * update the duration text once a second. onDestroy must undo the bus registration and the
 * observer added in the constructor.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.arch.lifecycle.Observer;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DateUtils;

import app.config3.AppConfig;

import app.ui.injection.F1ControlTitleViewModelInjectorImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

import javax.inject.Inject;

import seltalio.firmware.StationManager;

import app.model.ControlConfig;
import app.model.EventMessage;
import app.model.RecordBean;
import app.model.TaggedValue;

import org.greenrobot.eventbus.ThreadMode;

import android.support.annotation.Nullable;

import app.protocol.CameraStatusBean2;

import android.support.v4.content.ContextCompat;

import app.telemetry.GpsRaw;

/**
 * Item view model tied to its parent F1ControlViewModel, which it reaches through viewModel for
 * the context, subjects and requestFinish.
 */
public class F1ControlTitleViewModel extends VMBaseItemViewModel<F1ControlViewModel> {
    /**
     * Set on the first low-battery warning, so the sticky popup in getBatteryIcon is posted at
     * most once per instance; nothing in this class resets it.
     */
    public boolean lowPowerWarned = false;

    public ObservableField<Boolean> gpsAvailable;
    public ObservableField<CameraStatusBean2> cameraStatus;
    public ObservableField<GpsRaw> gpsRaw;
    /**
     * Drawable resource id for the small GPS icon, written as a side effect of getGpsIcon.
     */
    public ObservableField<Integer> gpsIconRes;
    /**
     * Mirrors AppConfig.isAudioEnabled, the same flag that selects feet and Fahrenheit in the
     * formatters below.
     */
    public ObservableField<Boolean> unitFeet;
    public ObservableField<Boolean> liveStarted;
    /**
     * Holds the home latitude and the current fix latitude, both refreshed by formatDistance.
     */
    public ObservableField<String> lat1Text;
    public ObservableField<String> lat2Text;
    public ObservableField<String> durationText;
    public ObservableField<String> temperatureText;
    public ObservableField<String> distanceText;
    /**
     * Volatile because the duration thread reads it while main-thread event handlers write it;
     * clearing it ends that thread's loop within about one second.
     */
    public volatile boolean liveRunning;
    public GuardedAction toggleLiveCommand;

    @Inject
    public EventBus eventBus;
    @Inject
    public StationManager droneManager;

    public F1ControlTitleViewModel(F1ControlViewModel model) {
        super(model);
        gpsAvailable = new ObservableField<>(false);
        cameraStatus = new ObservableField<>(new CameraStatusBean2());
        gpsRaw = new ObservableField<>(new GpsRaw());
        gpsIconRes = new ObservableField<>(R.mipmap.ic_gps_difference_img);
        unitFeet = new ObservableField<>(false);
        liveStarted = new ObservableField<>(false);
        lat1Text = new ObservableField<>("lat1~~~~~~~~~~~null");
        lat2Text = new ObservableField<>("lat2~~~~~~~~~~~null");
        durationText = new ObservableField<>("00:00");
        // Temperature and distance show the n/a string until a usable camera status arrives.
        temperatureText = new ObservableField<>(App.getAppContext().getResources().getString(R.string.n_a));
        distanceText = new ObservableField<>(App.getAppContext().getResources().getString(R.string.n_a));
        liveRunning = false;

        // When live has started, this calls clear() on the parent's stopLiveEvent; otherwise it
        // calls the parent's requestFinish.
        this.toggleLiveCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call() {
                if (liveStarted.get()) {
                    viewModel.subjects.stopLiveEvent.clear();
                } else {
                    viewModel.requestFinish();
                }
            }

        });
        // Injection has to come before register, because eventBus stays null until inject fills
        // it.
        F1ControlTitleViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        // gpsStateObserver is a field initializer, so it already exists at this point;
        // observeForever keeps it attached until onDestroy removes it.
        App.getInstance().centerLinkConnected.observeForever(gpsStateObserver);
        unitFeet.set(AppConfig.isAudioEnabled);

    }

    /**
     * Runs on each change of the center link. GPS counts as available only when the link is up and
     * the UI mode is DRONE_UI_MODE_AP. When it is not available, passing null to both updaters
     * resets their texts to n/a.
     */
    public final Observer<Boolean> gpsStateObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            Boolean isApMode = AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_AP);
            gpsAvailable.set(aBoolean && isApMode);
            if (!gpsAvailable.get()) {
                updateDistance(null);
                updateTemperature(null);
            }
        }
    };

    /**
     * Starts a plain thread that, while liveRunning holds, sets durationText to the whole seconds
     * since LiveManager's last connect time and then sleeps one second; for example, 125000 ms
     * elapsed gives 125. Each call starts a new thread.
     */
    public void startDurationTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (liveRunning) {
                    Long liveingTime = (System.currentTimeMillis() - LiveManager.INSTANCE.getLastConnectTime()) / 1000;
                    durationText.set(DateUtils.formatSeconds(liveingTime));
                    SystemClock.sleep(1000);
                }

            }
        }).start();
    }

    /**
     * Builds a distance string from the stored home position to the given fix, and as a side
     * effect writes both latitudes into lat1Text and lat2Text. Home coordinates go through
     * AppUtils.fromMicrodegrees, while the fix's coordinates are used as they come.
     */
    public String formatDistance(GpsRaw rawIn) {
        StringBuilder p = new StringBuilder();
        HomePositionBean b = droneManager.getHomePosition();
        if (b != null) {
            lat1Text.set("lat1~~~~~~~~~" + b.getLat());
        } else {
            lat1Text.set("lat1~~~~~~~~~" + "null");
        }
        if (rawIn != null) {
            lat2Text.set("lat2~~~~~~~~~" + rawIn.getLat());
        } else {
            lat2Text.set("lat2~~~~~~~~~" + "null");
        }
        // A missing position, or a latitude of exactly zero on either side, yields the n/a string
        // instead of a distance.
        if (b == null || rawIn == null || b.getLat() == 0 || rawIn.getLat() == 0) {
            return App.getInstance().getString(R.string.n_a);
        }
        double distance = AppUtils.distanceMeters(rawIn.getLat(), rawIn.getLon(), AppUtils.fromMicrodegrees(b.getLat()), AppUtils.fromMicrodegrees(b.getLon()));
        String format_ = "";

        // Meters unless isAudioEnabled is set, then feet via metersToFeet. Both width branches
        // print two decimals and the width only pads, so 5.5 m gives "5.50m" and 123.456 m gives
        // "123.46m".
        if (!AppConfig.isAudioEnabled) {
            if (distance >= 100)
                format_ = String.format(Locale.ENGLISH, "%3.2f", distance);
            else
                format_ = String.format(Locale.ENGLISH, "%2.2f", distance);
            p.append(format_ + "m");
        } else {
            if (distance >= 100)
                format_ = String.format(Locale.ENGLISH, "%3.2f", AppUtils.metersToFeet((float) distance));
            else
                format_ = String.format(Locale.ENGLISH, "%2.2f", AppUtils.metersToFeet((float) distance));

            p.append(format_ + "ft");
        }

        return p.toString();
    }

    /**
     * Displays the absolute value of the status depth as the distance, so a depth of -12.3 shows
     * as "12.30m". A null bean or a null depth gives n/a.
     */
    public void updateDistance(CameraStatusBean2 bean2) {
        String format_ = "";
        StringBuilder p = new StringBuilder();
        if (bean2 == null || bean2.getDepth() == null) {

            distanceText.set(App.getAppContext().getResources().getString(R.string.n_a));
            return;
        }
        int errCode = bean2.getErrorCode();
        Log.v("avery", "--------errorCode:" + errCode);
        // Bit 2 of the error code marks a camera error and bit 6 a GPS error. For example, 68 sets
        // both, 4 sets only the camera bit, and 1 sets neither, so a code of 1 still shows a
        // value.
        if (errCode > 0) {
            boolean isErrorCamera = ((errCode >> 2) & 0x01) == 1;
            boolean isErrorGps = ((errCode >> 6) & 0x01) == 1;
            // A camera error also posts a centered popup, once for every status that arrives with
            // that bit set.
            if (isErrorCamera)
                eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_camera), ControlConfig.Theme.MSG_THEME_2));
            if (isErrorCamera || isErrorGps) {
                distanceText.set(App.getAppContext().getResources().getString(R.string.n_a));
                return;
            }
        }

        double distance = Math.abs(bean2.getDepth().doubleValue());
        if (!AppConfig.isAudioEnabled) {
            if (distance >= 100)
                format_ = String.format(Locale.ENGLISH, "%3.2f", distance);
            else
                format_ = String.format(Locale.ENGLISH, "%2.2f", distance);
            p.append(format_ + "m");
        } else {
            if (distance >= 100)
                format_ = String.format(Locale.ENGLISH, "%3.2f", AppUtils.metersToFeet((float) distance));
            else
                format_ = String.format(Locale.ENGLISH, "%2.2f", AppUtils.metersToFeet((float) distance));

            p.append(format_ + "ft");
        }
        distanceText.set(p.toString());

    }

    /**
     * Maps the battery percentage to one of six icons: 95 and up, 80–94, 60–79, 40–59 and 20–39
     * each get their own, and -1 gets the lowest icon with no warning. Any other value, such as 15
     * or 0, falls into the low-power branch.
     */
    public Drawable getBatteryIcon(CameraStatusBean2 bean2) {
        int batteryLevel = bean2.getBatRemain();

        if (batteryLevel >= 95) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_6_img);
        } else if (batteryLevel >= 80 && batteryLevel < 95) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_5_img);
        } else if (batteryLevel >= 60 && batteryLevel < 80) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_4_img);
        } else if (batteryLevel >= 40 && batteryLevel < 60) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_3_img);
        } else if (batteryLevel >= 20 && batteryLevel < 40) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_2_img);
        } else if (batteryLevel == -1) {
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_1_img);
        } else {

            if (!lowPowerWarned) {
                // Posted sticky, so a subscriber that registers later still receives the warning.
                eventBus.postSticky(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img, viewModel.getContext().getString(R.string.tv_control_msg_low_power), ControlConfig.Theme.MSG_THEME_2));
                lowPowerWarned = true;
            }
            // At 10 or below, and only while isAutoRecord is false, the flag is set and the
            // parent's lowPowerEvent is cleared; setting the flag first keeps this from repeating
            // on later status updates.
            if (batteryLevel <= 10 && !AppConfig.isAutoRecord) {
                AppConfig.isAutoRecord = true;
                viewModel.subjects.lowPowerEvent.clear();
            }

            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_electricity_1_img);
        }
    }

    /**
     * Chooses the signal drawable from the visible satellite count and also updates gpsIconRes: 10
     * or more is strong, 5–9 weak, 1–4 the difference image, and 0 or less the empty one. Only a
     * count of 10 or more moves gpsIconRes off the difference icon.
     */
    public Drawable getGpsIcon(GpsRaw rawIn) {
        short sats = rawIn.getSatellitesVisible();
        if (sats >= 10) {
            gpsIconRes.set(R.mipmap.ic_gps_strong_img);
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_gps_signal_strong_img);
        } else if (sats >= 5 && sats < 10) {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_gps_signal_weak_img);
        } else if (sats > 0 && sats < 5) {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_gps_signal_difference_img);
        } else {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            return ContextCompat.getDrawable(viewModel.getContext(), R.mipmap.ic_gps_signal_noll_img);
        }
    }


    /**
     * Applies the same null and error-bit checks as updateDistance, then prints one decimal: 23.46
     * gives "23.5℃", or with isAudioEnabled the Fahrenheit value from celsiusToFahrenheit.
     */
    public void updateTemperature(CameraStatusBean2 bean2) {
        if (bean2 == null || bean2.getTemp() == null) {
            temperatureText.set(App.getAppContext().getResources().getString(R.string.n_a));
            return;
        }
        int errCode = bean2.getErrorCode();
        Log.v("avery", "--------errorCode:" + errCode);
        if (errCode > 0) {
            boolean isErrorCamera = ((errCode >> 2) & 0x01) == 1;
            boolean isErrorGps = ((errCode >> 6) & 0x01) == 1;
            if (isErrorCamera)
                eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_1_img, viewModel.getContext().getString(R.string.error_camera), ControlConfig.Theme.MSG_THEME_2));
            if (isErrorCamera || isErrorGps) {
                temperatureText.set(App.getAppContext().getResources().getString(R.string.n_a));
                return;
            }
        }
        if (!AppConfig.isAudioEnabled) {
            temperatureText.set(String.format(Locale.ENGLISH, "%2.1f℃", bean2.getTemp().doubleValue()));
        } else {
            temperatureText.set(String.format(Locale.ENGLISH, "%2.1f℉", AppUtils.celsiusToFahrenheit((float) bean2.getTemp().doubleValue())));
        }

    }


    /**
     * Undoes the constructor's bus registration and forever-observer, and clears liveRunning so
     * the duration thread leaves its loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(gpsStateObserver);
        liveRunning = false;
    }

    /**
     * Handles only the gpsraw label; a null payload leaves the previous fix in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue tagV) {
        switch (tagV.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw rawIn = (GpsRaw) tagV.getPayload();
                if (rawIn == null) {
                    return;
                }
                gpsRaw.set(rawIn);
                break;
        }

    }

    /**
     * Type 12 marks live as started and starts the duration thread; 13 and 14 both stop it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revLiveEvent(EventMessage msg) {
        switch (msg.getType()) {
            // live started
            case 12:
                liveStarted.set(true);
                liveRunning = true;
                startDurationTimer();
                break;
            // live stopped
            case 13:
                liveRunning = false;
                liveStarted.set(false);
                break;
            case 14:
                liveRunning = false;
                liveStarted.set(false);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean record) {
        switch (record.getType()) {
            // camera status update
            case 33:
                // Type 33 reads the connected device from StationManager rather than from the
                // record, and drops the update if that device is null.
                CameraStatusBean2 bean2 = this.droneManager.getConnectedDevice();
                if (bean2 == null) {
                    return;
                }
                // Logs the previous status before replacing it.
                Log.v("avery","-------mCameraStatus:"+cameraStatus.get().toString());
                cameraStatus.set(bean2);
                // notifyChange makes bindings that read gpsRaw re-evaluate after the new status is
                // set, even when no new fix has arrived.
                gpsRaw.notifyChange();
                updateDistance(bean2);
                updateTemperature(bean2);
                // Re-reads AppConfig.isAudioEnabled on every status update, not only at
                // construction.
                unitFeet.set(AppConfig.isAudioEnabled);
                break;
        }
    }

}
