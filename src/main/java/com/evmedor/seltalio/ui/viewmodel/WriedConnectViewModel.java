/*
 * Backs the wired-connection screen. While the screen is resumed, it asks the device for its
 * handler versions every 5 seconds. When the device qualifies, it marks the screen supported and
 * starts a 10-second timer that requests a Wi-Fi scan and refills wifiItems. If the scan is empty
 * or fails, it falls back to the local WifiListProvider. Picking an SSID stores it and collapses
 * the list. Connecting posts the SSID and password as JSON, and on success saves the connection
 * settings and finishes. The list and arrow animations use the arrowView and wifiListView captured
 * through the bind actions, so those views must be bound before any expand or collapse.
 */
package com.evmedor.seltalio.ui.viewmodel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.camera.api.NetworkManager;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model2.StatusMessage;
import app.network2.NetworkMonitor;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.camera.data.bean.HandlerVersions;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.WifiListProvider;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observer;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class WriedConnectViewModel extends ToolbarViewModel {
    /**
     * Created only by startScanTimer, which cancels and replaces any earlier timer, and cancelled
     * in onDestroy.
     */
    public Timer scanTimer;
    public WifiStateHolder stateHolder = new WifiStateHolder();

    public Handler handler = new Handler();
    /**
     * Becomes true when Ethernet is detected or a version check passes, and false on a check error
     * or a non-Ethernet network.
     */
    public ObservableField<Boolean> supported = new ObservableField(false);
    /**
     * Set true when a connect request starts and reset only on failure, because success finishes
     * the screen.
     */
    public ObservableField<Boolean> connecting = new ObservableField(false);
    /**
     * Starts INVISIBLE, is made VISIBLE when expanding, and takes the value passed to animateArrow
     * once its rotation ends.
     */
    public ObservableField<Integer> arrowVisibility = new ObservableField(View.INVISIBLE);
    /**
     * Starts from the SSID saved by the last successful connect, is replaced by selectSsid, and is
     * written back on success.
     */
    public ObservableField<String> ssid = new ObservableField(AppSettings.getG2WifiF1());
    public ObservableField<String> password = new ObservableField("12345678");

    /**
     * Entries created with showDot true are status messages that replace the whole list, while
     * scanned SSIDs are appended.
     */
    public ObservableList<WifiItemViewModel> wifiItems = new ObservableArrayList();
    public ItemBinding<WifiItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_wifi_list);

    public GuardedAction<View> onExpandClick = new GuardedAction<>(v -> {
        expandWifiList(v);
    });

    public GuardedAction<View> onCollapseClick = new GuardedAction<>(v -> {
        collapseWifiList(v);
    });

    public GuardedAction<View> onConnectClick = new GuardedAction<>(v -> {
        connecting.set(true);
        connectWifi();
    });

    public ImageView arrowView;
    public GuardedAction<ImageView>  onArrowViewBound = new GuardedAction<>(imageView -> {
        arrowView = imageView;
    });

    public RecyclerView wifiListView;
    public GuardedAction<RecyclerView> onListViewBound = new GuardedAction<>(recyclerView -> {
        wifiListView = recyclerView;
    });

    // Re-checks the handler versions every 5 seconds while resumed
    public Runnable versionCheckTask = new Runnable() {
        @Override
        public void run() {
            checkVersion();
            // Reposting itself keeps the poll going until onStop or an unsupported result removes
            // the callback.
            handler.postDelayed(this, 5*1000);
        }
    };

    public class WifiStateHolder {
        public SingleLiveEvent cache = new SingleLiveEvent();
    }

    public final WifiListProvider wifiListProvider;

    public WriedConnectViewModel(@NonNull Application application) {
        super(application);
        this.wifiListProvider = new WifiListProvider(getContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitle(getContext().getString(R.string.tv_connect_wired_title));
        // Seeds the list with a single status entry until the first scan result arrives.
        addWifiItem(true, getContext().getString(R.string.scanned_wifi));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only if a version check has passed, so it may still be null here.
        if (scanTimer != null){
            scanTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which restarts polling after 1 second, so checks run only while the
        // screen is in the foreground.
        handler.removeCallbacks(versionCheckTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(versionCheckTask, 1000);
    }

    /**
     * A status entry clears the list first, so it always ends up as the only entry. For example, a
     * scan returning "A" and "B" adds two plain entries instead.
     */
    public final void addWifiItem(boolean showDot, String ssid) {
        if (showDot) {
            wifiItems.clear();
        }
        wifiItems.add(new WifiItemViewModel(this, new StatusMessage(showDot, ssid)));
    }

    /**
     * Fallback used when the device scan is empty or fails. It shows the SSIDs from
     * WifiListProvider or, if there are none, a single status entry with msgRes.
     */
    public final void populateWifiItems(int msgRes) {
        List<String> ssidList = wifiListProvider.getSsids();
        if (ssidList.size() != 0) {
            wifiItems.clear();
            for (String ssid : ssidList) {
                addWifiItem(false, ssid);
            }
        } else {
            addWifiItem(true, getContext().getString(msgRes));
        }
    }

    /**
     * Each successful version check, every 5 seconds, calls this. Cancelling first stops timers
     * from stacking, and because the delay is 0, each call scans at once and then every 10
     * seconds.
     */
    public final void startScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        scanTimer = new Timer();
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, but results are observed on the main thread,
                // so wifiItems is only changed there.
                RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getRovApiFast()
                        .scanWifi()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<List<String>>() {
                            @Override
                            public void onSuccess(List<String> ssids) {
                                wifiItems.clear();
                                for (String ssid : ssids) {
                                    addWifiItem(false, ssid);
                                }
                                // An empty device scan falls back to the local SSIDs, or to the
                                // not_scanned_wifi message.
                                if (wifiItems.size() == 0) {
                                    populateWifiItems(R.string.not_scanned_wifi);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                // Shows the local SSIDs if any exist, otherwise the connect_failed
                                // message.
                                populateWifiItems(R.string.connect_failed);
                            }
                        });
            }
        };
        scanTimer.schedule(mTask, 0, 10 * 1000);
    }

    public void selectSsid(String data) {
        ssid.set(data);
        // Collapse uses the bound arrow, so the arrow rotates back and is hidden after a
        // selection.
        collapseWifiList(arrowView);
    }

    public final void checkVersion() {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getApiServiceFast().getHandlerVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HandlerVersions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HandlerVersions versions) {
                        // A null result changes nothing and polling continues.
                        if (versions != null) {
                            // The package version is stored in AppConfig.imagePath and the upgrade
                            // value in AppConfig.compressQuality for use by the checks below.
                            AppConfig.imagePath = versions.packageX.version;
                            AppConfig.compressQuality = versions.upgrade;

                            // Supported with the "chasing_rc" upgrade value or a version of digits and dots of at least 1.1.12
                            if (!TextUtils.isEmpty(AppConfig.compressQuality) && "chasing_rc".equals(AppConfig.compressQuality) || !TextUtils.isEmpty(AppConfig.imagePath) &&
                                    parseVersionNumber(AppConfig.imagePath) >= 0 && AppUtils.compareVersion(AppConfig.imagePath, "1.1.12") >= 0) {
                                // Because this runs on every passing poll, the scan timer is
                                // restarted each time.
                                supported.set(true);
                                startScanTimer();
                            } else {
                                ToastUtils.getInstance().showCustomRes(R.string.connect_failed);
                                Toast.makeText(getContext(), getContext().getString(R.string.no_support), Toast.LENGTH_SHORT).show();
                                // Stops polling, so no further checks run until the screen is
                                // resumed again.
                                handler.removeCallbacks(versionCheckTask);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the unsupported branch, this keeps the poll running, so a later
                        // successful check can recover.
                        addWifiItem(true, getContext().getString(R.string.connect_failed));
                        supported.set(false);
                        if (arrowView != null) collapseWifiList(arrowView);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the dots and parses the rest, for example "1.1.12" gives 1112. "1.1.12-beta" fails
     * to parse and gives -1, which fails the version branch of the check.
     */
    private static int parseVersionNumber(String version) {
        try {
            return Integer.parseInt(version.replace(".", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Rotates the arrow from 180 to 0 and hides it when the rotation ends. The list slides up by
     * its own height over 500 ms, which needs wifiListView bound first.
     */
    public final void collapseWifiList(View v) {
        animateArrow(v, 180, 0, View.INVISIBLE);
        final ObjectAnimator ty = ObjectAnimator.ofFloat(wifiListView, "translationY",
                0, -wifiListView.getHeight(), -wifiListView.getHeight());
        ty.setDuration(500);
        ty.start();
    }

    public final void expandWifiList(View v) {
        // Made visible before the animation starts, so the arrow can be seen while it rotates.
        arrowVisibility.set(View.VISIBLE);
        // Rotates the bound arrowView from 0 to 180, and the list slides from minus its height
        // back to 0.
        animateArrow(arrowView, 0, 180, View.VISIBLE);
        final ObjectAnimator ty = ObjectAnimator.ofFloat(wifiListView, "translationY",
                -wifiListView.getHeight(), 0, 0);
        ty.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                arrowVisibility.set(View.VISIBLE);
            }

        });
        ty.setDuration(500);
        ty.start();
    }

    /**
     * Sends a body such as {"wifimode":1,"ssid":"Home","passwd":"12345678"} to setWifiStation.
     */
    public final void connectWifi() {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("wifimode", 1);
            json.put("ssid", ssid.get());
            json.put("passwd", password.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf uses JSONObject.toString to produce the JSON text.
        RequestBody body = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getRovApi().setWifiStation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // After success the app talks to the default gateway IP, records the
                        // connection models and SSID, and closes the screen.
                        NetworkManager.INSTANCE.setServerIp(AppConfig.DEFAULT_GATEWAY_IP);
                        AppSettings.setG2LastConnectModel(101);
                        AppSettings.setG2ConnectionModel(10001);
                        AppSettings.setG2WifiF1(ssid.get());
                        requestFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The server message is shown only if one is present. Clearing connecting
                        // re-enables the connect action for a retry.
                        if (!TextUtils.isEmpty(msg))
                            ToastUtils.getInstance().showCustom(msg);
                        connecting.set(false);
                    }
                });
    }

    /**
     * Rotation runs for 200 ms, and arrowVisibility is set only when it ends, so a hidden state
     * does not cut off the animation.
     */
    public final void animateArrow(View view, float start, float end, Integer visibility) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", start, end);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                arrowVisibility.set(visibility);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    public void checkNetworkState() {
        // On Ethernet the check runs at once rather than waiting for the 5-second poll.
        if (NetworkMonitor.INSTANCE.getPublicType() == NetworkMonitor.NetworkType.ETHERNET) {
            supported.set(true);
            checkVersion();
        } else {
            supported.set(false);
            if (arrowView != null) collapseWifiList(arrowView);
        }
    }

    /**
     * Delivered on the main thread. Only one exact message string triggers the toast, and all
     * others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEventMainThread(String msg) {
        if (msg.equals("com.evmedor.seltalio.date.cameraManager.f1.fishOtherConnect")) {
            ToastUtils.getInstance().showCustomRes(R.string.connected_other_phone);
        }
    }
}
