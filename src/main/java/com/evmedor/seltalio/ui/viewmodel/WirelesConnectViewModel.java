/*
 * Drives the screen that moves a device onto a wireless network. While resumed, a handler-driven
 * scanTask polls the device's versions over the HTTP API at AppConfig.ROV_BASE_URL. A successful
 * poll stores the versions, sets versionChecked and calls scanWifi, and scan results, saved
 * networks or a hint row fill wifiItems, whose rows call back selectWifi. The connect command
 * sends the chosen SSID and password only once versionChecked is true, and a successful request
 * saves settings and finishes the screen. Layout views reach this object through binding commands
 * and drive the list's slide and arrow animations.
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

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.WifiListProvider;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.guard.ValueConsumer;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model2.StatusMessage;

import di.viewmodel.WirelesConnectComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WirelesConnectViewModel extends ToolbarViewModel {
    /**
     * Filled by WirelesConnectComponent injection in onCreate, so it is null until then.
     */
    @Inject
    public EventBus eventBus;

    public WirelesConnectViewModel(@NonNull Application application) {
        super(application);

        // Supplies the saved networks that loadSavedWifiList shows when a scan fails or finds
        // nothing.
        wifiHistory = new WifiListProvider(getContext());
    }

    public final WifiListProvider wifiHistory;

    /**
     * With indicator true the list is cleared first, so a hint row always stands alone; with false
     * the row is appended, so callers clear the list themselves before adding a fresh batch.
     */
    public final void addWifiItem(boolean indicator, String value) {
        if (indicator) {
            wifiItems.clear();
        }
        wifiItems.add(new WifiItemWirelesViewModel(this, new StatusMessage(indicator, value)));
    }

    public final void scanWifi() {
        RetrofitClient.withBaseUrl(AppConfig.ROV_BASE_URL)
                .getRovApi()
                .scanWifi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Clearing before the loop replaces the previous batch; for a result of
                        // [A, B] the list ends as exactly an A row and a B row.
                        wifiItems.clear();
                        for (String wifi : data) {

                            addWifiItem(false, wifi);
                        }
                        // An empty scan result leaves the list empty at this point, so the saved
                        // networks or the not_scanned_wifi hint are shown instead.
                        if (wifiItems.size() == 0) {
                            loadSavedWifiList(R.string.not_scanned_wifi);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        loadSavedWifiList(R.string.connect_failed);
                    }
                });
    }

    // Falls back to the saved networks, or shows the given hint when there are none
    public final void loadSavedWifiList(int hintForEmptyData) {
        // Both branches replace the current rows: the saved list clears them before adding, and
        // the hint row clears them through addWifiItem.
        List<String> wifiList = wifiHistory.getSavedWifiList();
        if (wifiList.size() != 0) {
            wifiItems.clear();
            for (String wifi : wifiList) {

                addWifiItem(false, wifi);
            }
        } else {
            addWifiItem(true, getContext().getString(hintForEmptyData));
        }
    }

    /**
     * Called by a row's connect command; collapsing reads wifiListView's height, so the list view
     * must already be bound.
     */
    public void selectWifi(String ssid) {
        this.ssid.set(ssid);
        collapseWifiList(arrowView);
    }

    /**
     * scanTask runs this on each poll; only a successful, non-null reply leads on to a network
     * scan, so the list refreshes at the poll rate while the device answers.
     */
    public void checkVersion() {
        RetrofitClient.withBaseUrl(AppConfig.ROV_BASE_URL)
                .getRovApi()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions versions) {
                        if (versions != null) {
                            // Copies the reply's ap, rov and android values into static AppConfig
                            // fields shared across the app.
                            AppConfig.deviceModel = versions.getAp();
                            AppConfig.cameraModel = versions.getRov();
                            AppConfig.mapZoomLevel = versions.getAndroid();

                            // Set before the scan starts, so the connect command accepts requests
                            // from this point on.
                            versionChecked.set(true);

                            scanWifi();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // A failed poll blocks connecting again until a later poll succeeds.
                        versionChecked.set(false);

                        // The arrow view is known only after arrowViewCommand has run, so the
                        // collapse is skipped until then.
                        if (arrowView != null) {
                            collapseWifiList(arrowView);
                        }
                    }
                });
    }

    /**
     * Gate for toggleConnectCommand; it starts false, so no connect request goes out before the
     * first successful version check.
     */
    public ObservableField<Boolean> versionChecked = new ObservableField<>(false);

    /**
     * Visibility of the network list; it starts INVISIBLE and is changed by the expand and
     * collapse animations.
     */
    public ObservableField<Integer> listVisibility = new ObservableField<>(View.INVISIBLE);

    /**
     * True from the moment a connect request is sent until it fails; success leaves it true while
     * the screen finishes.
     */
    public ObservableField<Boolean> connecting = new ObservableField<>(false);

    public ItemBinding<WifiItemWirelesViewModel> itemBinding = ItemBinding.of(3, R.layout.item_wifi_wireles_list);

    public ObservableList<WifiItemWirelesViewModel> wifiItems = new ObservableArrayList<>();

    public Handler handler = new Handler();

    // Polls the device version every 5 seconds while the screen is resumed
    public Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            checkVersion();

            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Both views are set from the layout through arrowViewCommand and wifiListViewCommand, and the
     * collapse and expand animations read them, so they must be bound before either animation
     * runs.
     */
    public ImageView arrowView;

    public RecyclerView wifiListView;

    public final void collapseWifiList(View v_arrow) {
        rotateArrow(v_arrow, 180f, 0f, View.INVISIBLE);

        // The keyframes 0, -h, -h bring the list fully above its place halfway through the 500 ms
        // animation and hold it there; for a height of 400 px it slides from 0 to -400.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wifiListView, "translationY", new float[]{0f, -wifiListView.getHeight(), -wifiListView.getHeight()});
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Turns the arrow between two angles over 200 ms, then applies the given visibility to the
     * list; when collapsing, the list is hidden 200 ms in, while its 500 ms slide is still
     * running.
     */
    public final void rotateArrow(View v_arrow, float from, float to, final Integer visibility) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v_arrow, "rotation", new float[]{from, to});
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listVisibility.set(visibility);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    public ObservableField<String> ssid = new ObservableField<>(AppSettings.getG2WifiHandle());
    public ObservableField<String> password = new ObservableField<>("12345678");

    public final void sendConnectRequest() {
        // The body is JSON of the form {"wifimode":1,"ssid":...,"passwd":...}, read from the bound
        // fields at call time.
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wifimode", 1);
            jsonObject.put("ssid", ssid.get());
            jsonObject.put("passwd", password.get());
        } catch (JSONException e) {
            // A JSONException only prints its trace; the request still goes out with the keys put
            // so far.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));

        RetrofitClient.withBaseUrl(AppConfig.ROV_BASE_URL)
                .getRovApi()
                .setWifiStation(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The connection settings and the chosen SSID are saved before the toast
                        // and requestFinish, so they are in place when the screen closes.
                        AppSettings.setG2LastConnectModel(101);
                        AppSettings.setG2ConnectionModel(10002);
                        AppSettings.setWifiHandle(ssid.get());

                        ToastUtils.getInstance().showCustomRes(R.string.tv_connect_wireles_handle_wifi);
                        requestFinish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // Server error text is shown only when present, and resetting connecting
                        // lets the user try again.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.getInstance().showCustom(errorMsg);
                        }
                        connecting.set(false);
                    }
                });
    }

    public GuardedAction<View> toggleConnectCommand = new GuardedAction<>(new ValueConsumer<View>() {
        @Override
        public void accept(View view) {
            // A request is sent only after a successful version check, with connecting set first;
            // otherwise nothing goes to the device.
            if (versionChecked.get()) {
                connecting.set(true);
                sendConnectRequest();
            } else {
                state.value.clear();
            }
        }
    });

    public GuardedAction<ImageView> arrowViewCommand = new GuardedAction<>(new ValueConsumer<ImageView>() {
        @Override
        public void accept(ImageView iv_arrow) {
            arrowView = iv_arrow;
        }
    });

    public GuardedAction<RecyclerView> wifiListViewCommand = new GuardedAction<>(new ValueConsumer<RecyclerView>() {
        @Override
        public void accept(RecyclerView rv) {
            wifiListView = rv;
        }
    });

    public GuardedAction<View> collapseCommand = new GuardedAction<>(new ValueConsumer<View>() {
        @Override
        public void accept(View view) {

            collapseWifiList(view);
        }
    });

    public GuardedAction<View> expandCommand = new GuardedAction<>(new ValueConsumer<View>() {
        @Override
        public void accept(View view) {

            expandWifiList(view);
        }
    });

    public final void expandWifiList(View v_arrow) {
        listVisibility.set(View.VISIBLE);
        // Turns the stored arrowView from 0 to 180 degrees, the reverse of collapseWifiList, and
        // sets the list VISIBLE again when the turn ends.
        rotateArrow(arrowView, 0f, 180f, View.VISIBLE);

        // The keyframes -h, 0, 0 mirror the collapse, so the list is back in place halfway through
        // and stays there; with h = 400 px it slides from -400 to 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wifiListView, "translationY", new float[]{-wifiListView.getHeight(), 0f, 0f});
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // VISIBLE is set up front, at animation start and after the arrow turns, so the
                // list shows for the whole slide.
                listVisibility.set(View.VISIBLE);
            }
        });
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public class ConnectState {
        public SingleLiveEvent value = new SingleLiveEvent();
    }

    public ConnectState state = new ConnectState();

    @Override
    public void onCreate() {
        // The hint row goes in first, so the list shows a hint until the first scan or
        // saved-network result replaces it.
        addWifiItem(true, getContext().getString(R.string.scanned_wifi));

        super.onCreate();
        setTitle(getContext().getString(R.string.tv_connect_wireles_title));
        // Injection must come before register, since eventBus is null until the component fills
        // it.
        WirelesConnectComponent
                .builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }


    @Override
    public void onDestroy() {
        // Stops polling, so the handler holds no pending run of scanTask once the view model is
        // destroyed.
        handler.removeCallbacks(scanTask);

        eventBus.unregister(this);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Removing first means repeated resumes leave a single pending poll; the first check runs
        // 1 s after resume, then every 5 s after that, at 1 s, 6 s, 11 s and so on.
        handler.removeCallbacks(scanTask);
        handler.postDelayed(scanTask, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling pauses while stopped and restarts at the next onResume.
        handler.removeCallbacks(scanTask);
    }

    /**
     * Receives String events posted on the bus and runs on the main thread; only the one action
     * string below shows a toast, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEventMainThread(String action) {

        if (action.equals("com.evmedor.seltalio.date.cameraManager.f1.fishOtherConnect")) {
            ToastUtils.getInstance(). showCustomRes(R.string.connected_other_phone);
        }

    }
}
