/*
 * Drives the title bar of the Lite control screen by turning device status, GPS fixes, Wi-Fi level
 * and live-stream state into observable fields and display strings for data binding. The
 * constructor injects dependencies, registers on the EventBus, observes the link-connection
 * LiveData and starts a background Wi-Fi polling thread, and onDestroy undoes all of these.
 * EventBus handlers run on the main thread: they refresh droneInfo and gpsInfo, and they start or
 * stop the live-duration thread. The get...Text and get...Icon methods format those values for
 * display. Two volatile flags, timerRunning and networkMonitoring, are what end the two background
 * loops.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import app.protocol.CameraStatusBean2;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DateUtils;
import com.evmedor.seltalio.utils.NetworkUtils;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import app.config3.AppConfig;

import app.di.LiteControlTitleViewModelInjector;

import app.model.ControlConfig;
import app.model.EventMessage;
import app.model.RecordBean;
import app.model.TaggedValue;

import java.util.Locale;

import javax.inject.Inject;

import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.telemetry.GpsRaw;

public class LiteControlTitleViewModel extends VMBaseItemViewModel<LiteControlViewModel> {
    /**
     * Keeps the startTimer thread looping. It is written on the main thread by revLiveEvent and
     * onDestroy, and it is volatile so the worker thread sees the change.
     */
    public volatile boolean timerRunning;
    /**
     * Set by connectionObserver, and true only when the link reports connected and the configured
     * model is the ROV UI mode.
     */
    public ObservableField<Boolean> distanceVisible = new ObservableField<>(false);
    public ObservableField<CameraStatusBean2> droneInfo = new ObservableField<>(new CameraStatusBean2());
    public ObservableField<GpsRaw> gpsInfo = new ObservableField<>(new GpsRaw());
    /**
     * Small GPS icon chosen by getGpsIcon: the strong image only at 10 or more satellites,
     * otherwise the difference image.
     */
    public ObservableField<Integer> gpsIconRes = new ObservableField<>(R.mipmap.ic_gps_difference_img);
    /**
     * Mirrors AppConfig.isAudioEnabled, the same flag that makes the text methods print ft and ℉
     * instead of m and ℃. It is refreshed on construction and on every type 33 record event.
     */
    public ObservableField<Boolean> useImperial = new ObservableField<>(false);
    public ObservableField<Boolean> liveStarted = new ObservableField<>(false);
    /**
     * getDistanceText fills this with the raw home-position latitude, or a null marker when there
     * is no home position. lat2Text does the same for the live GPS latitude.
     */
    public ObservableField<String> lat1Text = new ObservableField<>("lat1~~~~~~~~~~~null");
    public ObservableField<String> lat2Text = new ObservableField<>("lat2~~~~~~~~~~~null");
    public ObservableField<Drawable> batteryIcon = new ObservableField<>();
    public ObservableField<Integer> wifiIconRes = new ObservableField<>(R.mipmap.wifi_strength_1);
    public ObservableField<Integer> wifiLabelRes = new ObservableField<>(R.string.weak);
    /**
     * Last level read by startWifiMonitor; -1 means the latest poll found no network with Wi-Fi
     * transport.
     */
    public ObservableField<Integer> wifiStrength = new ObservableField<>(-1);
    public ObservableField<String> durationText = new ObservableField<>("00:00");
    public ObservableField<Integer> textColor = new ObservableField<>(App.getAppContext().getResources().getColor(R.color.text_font_color_FFDDDDE6));
    /**
     * Set after the low-power message has been posted, so getBatteryIcon posts it at most once per
     * instance.
     */
    public boolean lowPowerWarned = false;
    /**
     * Loop flag for the startWifiMonitor thread. It is volatile because onDestroy clears it from
     * the main thread.
     */
    public volatile boolean networkMonitoring = true;
    /**
     * Kept in a field so onDestroy can remove the exact instance that observeForever registered.
     */
    public final Observer<Boolean> connectionObserver;

    @Inject
    public EventBus eventBus;

    @Inject
    public StationManager droneManager;

    /**
     * Turns the altitude text red when the absolute depth exceeds 30. For example, a depth of
     * -35.2 gives 35.2 > 30 and the text turns red, while -30.0 or a null depth keeps the default
     * color.
     */
    public void updateAltitudeColor(CameraStatusBean2 gpsRaw) {
        if (gpsRaw.getDepth() != null && Math.abs(gpsRaw.getDepth().doubleValue()) > 30f) {
            textColor.set(App.getAppContext().getResources().getColor(R.color.back_color_red_FFDE2F2F));
        } else {
            textColor.set(App.getAppContext().getResources().getColor(R.color.text_font_color_FFDDDDE6));
        }
    }

    // Updates the live duration text every second while the timer runs
    public void startTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts a new thread, so revLiveEvent sets the flag to true before
                // calling this, or the loop would exit at once.
                while (timerRunning) {
                    long nowTime = System.currentTimeMillis();
                    // Elapsed time is counted from LiveManager's last connect time, not from when
                    // this thread began. For example, 75,400 ms after that time gives 75 seconds
                    // after integer division.
                    Long seconds = (nowTime - LiveManager.INSTANCE.getLastConnectTime()) / 1000;
                    durationText.set(DateUtils.formatSeconds(seconds));
                    SystemClock.sleep(1000);
                }
            }
        }).start();
    }

    // Polls the Wi-Fi signal level every 2 seconds while monitoring is on
    public void startWifiMonitor() {
        // Set before the thread starts, so the first loop check passes even if an earlier
        // onDestroy cleared the flag.
        networkMonitoring = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (networkMonitoring) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    Network[] networks = connectivityManager.getAllNetworks();
                    // Reset on every pass, so the level stays at -1 and the none icon shows when
                    // no network has Wi-Fi transport. If several Wi-Fi networks exist, the last
                    // one checked wins.
                    wifiStrength.set(-1);
                    for (Network network : networks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            wifiStrength.set(NetworkUtils.getWifiSignalLevel(App.getAppContext(), network, 4));
                        }
                    }
                    // Maps the level to an icon and a label: 0 or below (including the -1 reset)
                    // is none, 1 is weak, 2 is medium, and any higher value is strong.
                    if (wifiStrength.get() <= 0) {
                        wifiIconRes.set(R.mipmap.ic_connect_wifi_img);
                        wifiLabelRes.set(R.string.none);
                    } else if (wifiStrength.get() == 1) {
                        wifiIconRes.set(R.mipmap.wifi_strength_1);
                        wifiLabelRes.set(R.string.weak);
                    } else if (wifiStrength.get() == 2) {
                        wifiIconRes.set(R.mipmap.wifi_strength_2);
                        wifiLabelRes.set(R.string.medium);
                    } else {
                        wifiIconRes.set(R.mipmap.wifi_strength_3);
                        wifiLabelRes.set(R.string.strong);
                    }
                    SystemClock.sleep(2000);
                }
            }
        }).start();
    }

    /**
     * Returns the straight-line distance between the live GPS fix and droneManager's home position
     * as a two-decimal string with a unit, or the n/a string. Every call also rewrites lat1Text
     * and lat2Text.
     */
    public String getDistanceText(GpsRaw gpsRaw) {
        HomePositionBean droneHomePositionBean = droneManager.getHomePosition();
        if (droneHomePositionBean != null) {
            lat1Text.set("lat1~~~~~~~~~" + droneHomePositionBean.getLat());
        } else {
            lat1Text.set("lat1~~~~~~~~~null");
        }
        if (gpsRaw != null) {
            lat2Text.set("lat2~~~~~~~~~" + gpsRaw.getLat());
        } else {
            lat2Text.set("lat2~~~~~~~~~null");
        }
        // A latitude of exactly 0 on either side counts as no fix and gives n/a. The home
        // coordinates pass through AppUtils.fromMicrodegrees, while the GPS coordinates are used
        // as they are.
        if (droneHomePositionBean != null && gpsRaw != null && droneHomePositionBean.getLat() != 0 && gpsRaw.getLat() != 0) {
            double distanceMeters = AppUtils.distanceMeters(gpsRaw.getLat(), gpsRaw.getLon(), AppUtils.fromMicrodegrees(droneHomePositionBean.getLat()), AppUtils.fromMicrodegrees(droneHomePositionBean.getLon()));
            String distance;
            String unit;
            // When isAudioEnabled is false, the meter value is printed with m. When it is true,
            // the result of AppUtils.feetToMeters is printed with ft. The 100 threshold always
            // tests the meter value, and both formats give two decimals, so 123.456 m becomes
            // "123.46m". Locale.ENGLISH keeps the decimal point a dot on any device locale.
            if (!AppConfig.isAudioEnabled) {
                distance = distanceMeters >= 100 ? String.format(Locale.ENGLISH, "%3.2f", distanceMeters) : String.format(Locale.ENGLISH, "%2.2f", distanceMeters);
                unit = "m";
            } else {
                float distanceFeet = AppUtils.feetToMeters((float) distanceMeters);
                distance = distanceMeters >= 100 ? String.format(Locale.ENGLISH, "%3.2f", distanceFeet) : String.format(Locale.ENGLISH, "%2.2f", distanceFeet);
                unit = "ft";
            }
            distance += unit;
            return distance;
        } else {
            return App.getInstance().getString(R.string.n_a);
        }
    }


    /**
     * Formats the absolute depth with two decimals and a unit, or returns n/a for a null depth.
     * For example, -12.345 becomes "12.35m" when isAudioEnabled is false, and when it is true the
     * number shown is AppUtils.feetToMeters of the value, followed by ft.
     */
    public String getAltitudeText(CameraStatusBean2 deviceInfo) {
        String alt;
        Double altitudeMeters = deviceInfo.getDepth();
        if (altitudeMeters == null) {
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        altitudeMeters = Math.abs(altitudeMeters);
        String altMeterSymbol;
        if (!AppConfig.isAudioEnabled) {
            alt = altitudeMeters >= 100 ? String.format(Locale.ENGLISH, "%3.2f", altitudeMeters) : String.format(Locale.ENGLISH, "%2.2f", altitudeMeters);
            altMeterSymbol = "m";
        } else {
            float altitudeFeet = AppUtils.feetToMeters(altitudeMeters.floatValue());
            alt = altitudeMeters >= 100 ? String.format(Locale.ENGLISH, "%3.2f", altitudeFeet) : String.format(Locale.ENGLISH, "%2.2f", altitudeFeet);
            altMeterSymbol = "ft";
        }
        alt += altMeterSymbol;
        return alt;
    }

    /**
     * Battery image by remaining level: 80 and up is level 6, 60–79 is level 5, 24–59 is level 4,
     * 10–23 is level 3, 0–9 is level 2, and exactly -1 is level 1. For example, 65 gives
     * ic_electricity_5_img.
     */
    public Drawable getBatteryIcon(CameraStatusBean2 bean2) {
        int remaining = bean2.getBatRemain();
        Drawable batteryDrawable;
        if (remaining >= 80) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_6_img);
        } else if (remaining >= 60) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_5_img);
        } else if (remaining >= 24) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_4_img);
        } else if (remaining >= 10) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_3_img);
        } else if (remaining >= 0) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_2_img);
        } else if (remaining == -1) {
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_1_img);
        } else {
            // Only values below -1 reach this branch. They show the level 1 image, post the
            // low-power message once per instance through the EventBus, and switch
            // AppConfig.isAutoRecord on.
            if (!lowPowerWarned) {
                eventBus.post(new ControlConfig(
                        ControlConfig.MessageType.MSG_TYPE_CENTOR,
                        R.mipmap.ic_pop_mg_sigh_img,
                        viewModel.getApplication().getString(R.string.tv_control_msg_low_power), ControlConfig.Theme.MSG_THEME_2));
                lowPowerWarned = true;
            }
            if (remaining <= 10) {
                // The flag check means clear() on lowPowerEvent is called only when isAutoRecord
                // goes from false to true, not on every repeated reading.
                if (!AppConfig.isAutoRecord) {
                    AppConfig.isAutoRecord = true;
                    viewModel.liveData.lowPowerEvent.clear();
                }
            }
            batteryDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_electricity_1_img);
        }


        return batteryDrawable;
    }

    /**
     * GPS image by visible satellites: 10 or more is strong, 5–9 is weak, 1–4 is difference, and 0
     * or less is the null image. It also sets gpsIconRes as a side effect.
     */
    public Drawable getGpsIcon(GpsRaw rawGps) {
        Drawable gpsDrawable;
        short satelliteCount = rawGps.getSatellitesVisible();
        if (satelliteCount >= 10) {
            gpsIconRes.set(R.mipmap.ic_gps_strong_img);
            gpsDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_gps_signal_strong_img);
        } else if (satelliteCount >= 5) {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            gpsDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_gps_signal_weak_img);
        } else if (satelliteCount > 0) {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            gpsDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_gps_signal_difference_img);
        } else {
            gpsIconRes.set(R.mipmap.ic_gps_difference_img);
            gpsDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_gps_signal_noll_img);
        }
        return gpsDrawable;
    }

    /**
     * Returns the temperature with one decimal and ℃, or converted through
     * AppUtils.celsiusToFahrenheit with ℉ when isAudioEnabled is set. A null or exactly-zero
     * reading gives n/a; for example, 23.46 becomes "23.5℃".
     */
    public String getTemperatureText(CameraStatusBean2 bean2) {
        Double tempCelsius = bean2.getTemp();
        if (tempCelsius == null) {
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        String text;
        if (!AppConfig.isAudioEnabled) {
            text = tempCelsius == 0 ? App.getAppContext().getResources().getString(R.string.n_a) : String.format(Locale.ENGLISH, "%2.1f℃", tempCelsius);
        } else {
            text = tempCelsius == 0 ? App.getAppContext().getResources().getString(R.string.n_a) : String.format(Locale.ENGLISH, "%2.1f℉", AppUtils.celsiusToFahrenheit(tempCelsius.floatValue()));
        }

        return text;
    }

    /**
     * When liveStarted is true this calls clear() on liveData.stopLiveEvent, otherwise on
     * liveData.flagN. liveStarted itself changes only when revLiveEvent receives a live event.
     */
    public GuardedAction clickCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (liveStarted.get()) {
                viewModel.liveData.stopLiveEvent.clear();
            } else {
                viewModel.liveData.flagN.clear();
            }
        }
    });

    public LiteControlTitleViewModel(LiteControlViewModel viewModel) {
        super(viewModel);
        // Injection must run before eventBus.register, because eventBus is an injected field and
        // stays null until then.
        LiteControlTitleViewModelInjector.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        connectionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean connected) {
                Boolean isRovMode = AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV);
                distanceVisible.set(connected && isRovMode);
            }
        };
        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // onDestroy removes it.
        App.getInstance().centerLinkConnected.observeForever(connectionObserver);
        useImperial.set(AppConfig.isAudioEnabled);
        startWifiMonitor();
        // Seeds the button state from the current stream, so it is correct even if no start event
        // ever reaches this instance.
        liveStarted.set(LiveManager.INSTANCE.isLiveStreaming());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        App.getInstance().centerLinkConnected.removeObserver(connectionObserver);
        networkMonitoring = false;
        timerRunning = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue droneEvent) {
        // Only the GPS raw label is handled; a null payload is ignored, so gpsInfo keeps its last
        // fix.
        switch (droneEvent.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw gpsRaw = (GpsRaw) droneEvent.getPayload();
                if (gpsRaw == null) {
                    return;
                }
                gpsInfo.set(gpsRaw);
                return;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revLiveEvent(EventMessage event) {
        // Type 12 marks the stream as started and launches the duration thread. Types 13 and 14
        // both clear the flag and mark the stream as stopped, and any other type is ignored.
        switch (event.getType()) {
            case 12:
                liveStarted.set(true);
                timerRunning = true;
                startTimer();
                break;
            case 13:
                timerRunning = false;
                liveStarted.set(false);
                break;
            case 14:
                timerRunning = false;
                liveStarted.set(false);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean recordBean) {
        // Type 33 reads the current status from droneManager, not from the event, and a null
        // status leaves every field unchanged. notifyChange on gpsInfo makes bindings that read it
        // run again, such as the distance text, even though the GPS object is the same.
        switch (recordBean.getType()) {
            case 33: {
                CameraStatusBean2 bean2 = droneManager.getConnectedDevice();
                if (bean2 == null) {
                    return;
                }
                droneInfo.set(bean2);
                updateAltitudeColor(bean2);
                gpsInfo.notifyChange();
                useImperial.set(AppConfig.isAudioEnabled);
                break;
            }
            default:
                break;
        }
    }

}
