/*
 * Activity that walks the user through joining a device to a Wi-Fi network, while also tracking
 * the phone's own Wi-Fi state. Step one enables its button from App's drone manager state and, on
 * tap, reads firmware versions from the device; if both meet their minimums, step two polls the
 * device's list of visible Wi-Fi names every 5 s. The chosen name and the typed password are
 * posted to the device as JSON, and step three then offers the phone's Wi-Fi settings. Alongside
 * this, a phone-side access point list is rebuilt by a 10 s scan, by system broadcasts and by a
 * Wi-Fi network callback, and a probe over that network checks for a login page. The receiver,
 * callback and scan are set up in onStart and undone in onStop, while the device polling timer is
 * only cancelled in onDestroy.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.home.f1_handle.adapter.SelectWifiAdapter;
import com.evmedor.seltalio.home.f1_handle.bean.AccessPoint;
import com.evmedor.seltalio.home.f1_handle.view.HandleConnProgressView;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.base.BaseActivity;
import app.config3.AppConfig;
import android.support.v4.content.ContextCompat;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.evmedor.seltalio.utils.StatusBarUtils;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.NonNull;

public class WirelessActivity extends BaseActivity implements SelectWifiAdapter.OnWifiSelectListener {
    @BindView(R.id.iv_titlebar_leftview)
    ImageView ivTitlebarLeftview;

    @BindView(R.id.rl_titbar)
    RelativeLayout rlTitbar;

    @BindView(R.id.app_rl_title_bar)
    RelativeLayout appRlTitleBar;

    /**
     * Third-step container, shown only after the device accepts the Wi-Fi settings in
     * sendWifiConfig.
     */
    @BindView(R.id.app_wired_third_step_cl)
    ConstraintLayout appWiredThirdStepCl;

    @BindView(R.id.app_select_wifi_iv)
    ImageView appSelectWifiIv;

    /**
     * Progress indicator; this class sets it to states 3, 4, 5 and 7 as the steps change.
     */
    @BindView(R.id.app_handle_conn_progress)
    HandleConnProgressView appHandleConnProgress;

    @BindView(R.id.app_handle_conn_wire_btn)
    TextView appHandleConnWireBtn;

    @BindView(R.id.app_handle_conn_wire_tof1_btn)
    TextView appHandleConnWireTof1Btn;

    @BindView(R.id.app_iv_select_wifi_arrow)
    ImageView appIvSelectWifiArrow;

    @BindView(R.id.app_select_wifi_tv)
    TextView appSelectWifiTv;

    @BindView(R.id.app_rv_select_wifi_list)
    RecyclerView appRvSelectWifiList;

    @BindView(R.id.app_et_wire_password)
    EditText appEtWirePassword;

    @BindView(R.id.app_input_password_iv)
    ImageView appInputPasswordIv;

    @BindView(R.id.app_handle_conn_wire_tohandle_btn)
    TextView appHandleConnWireTohandleBtn;

    @BindView(R.id.app_cl_select_wifi)
    ConstraintLayout appClSelectWifi;

    @BindView(R.id.app_wired_second_step_cl)
    ConstraintLayout appWiredSecondStepCl;

    /**
     * First-step container. It and the second- and third-step containers are switched by
     * visibility only and are never recreated.
     */
    @BindView(R.id.app_wired_first_step_cl)
    ConstraintLayout appWiredFirstStepCl;

    /**
     * Created in initWifi around wifiTitles; its selectedWifi is read back by the password
     * watcher.
     */
    public SelectWifiAdapter selectWifiAdapter;

    /**
     * Handle to the repeating phone scan started in onStart; onStop disposes it so scanning stops
     * while the screen is hidden.
     */
    public Disposable scanDisposable;
    /**
     * Phone-side access points. Starts as an empty CopyOnWriteArrayList; each finished scan
     * replaces it with the sorted list built in scanAccessPoints, and refreshAccessPoints updates
     * and re-sorts whichever list is current.
     */
    public List<AccessPoint> accessPoints = new CopyOnWriteArrayList<>();
    /**
     * Obtained from the application context in initWifi; the activity finishes at once if it is
     * null, so later methods use it without checks.
     */
    public WifiManager wifiManager;
    // 从 WifiInfo 获取的wifi 网络
    public WifiInfo wifiInfo;
    // 连接的wifi
    public WifiConfiguration wifiConfiguration;
    // 上一个连接的id
    public int lastNetworkId = -1;

    @BindView(R.id.iv_titlebar_rightview)
    ImageView ivTitlebarRightview;

    @BindView(R.id.tv_dev_type)
    TextView tvDevType;

    @BindView(R.id.app_handle_wired_conn_introduction_iv)
    ImageView appHandleWiredConnIntroductionIv;

    @BindView(R.id.app_handle_wired_conn_introduction)
    TextView appHandleWiredConnIntroduction;

    @BindView(R.id.app_select_wifi_v)
    View appSelectWifiV;

    @BindView(R.id.app_select_wifi_password_v)
    View appSelectWifiPasswordV;

    @BindView(R.id.app_input_box_ll)
    RelativeLayout appInputBoxLl;

    @BindView(R.id.app_select_wifi_remind)
    TextView appSelectWifiRemind;

    @BindView(R.id.app_handle_wired_conn_tohandle_iv)
    ImageView appHandleWiredConnTohandleIv;

    @BindView(R.id.app_handle_wired_conn_tohandle_title)
    TextView appHandleWiredConnTohandleTitle;

    @BindView(R.id.app_handle_wired_conn_tohandle_introduction_1)
    TextView appHandleWiredConnTohandleIntroduction1;

    @BindView(R.id.app_handle_wired_conn_tohandle_introduction_2)
    TextView appHandleWiredConnTohandleIntroduction2;

    @BindView(R.id.app_handle_wired_conn_select_wifi_iv)
    ImageView appHandleWiredConnSelectWifiIv;

    @BindView(R.id.app_handle_wired_conn_select_wifi_title)
    TextView appHandleWiredConnSelectWifiTitle;

    @BindView(R.id.app_handle_wired_conn_select_wifi_introduction)
    TextView appHandleWiredConnSelectWifiIntroduction;

    @BindView(R.id.app_handle_wired_conn_title)
    TextView appHandleWiredConnTitle;

    @BindView(R.id.app_handle_wired_conn_teach)
    TextView appHandleWiredConnTeach;

    @BindView(R.id.app_handle_wired_conn_teach_1)
    TextView appHandleWiredConnTeach1;

    @BindView(R.id.app_handle_wired_conn_teach_2)
    TextView appHandleWiredConnTeach2;

    @BindView(R.id.app_handle_wired_conn_teach_3)
    TextView appHandleWiredConnTeach3;
    /**
     * Latest NetworkInfo: read from ConnectivityManager in initWifi, then replaced by each
     * non-null info passed to refreshAccessPoints; a null info keeps the previous value.
     */
    public NetworkInfo networkInfo;

    /**
     * Wi-Fi Network reported by networkCallback.onAvailable; it is null until then, and the login
     * probe opens its connection through it.
     */
    public Network network;

    public List<String> wifiNames = new ArrayList();
    /**
     * Rows shown by selectWifiAdapter. The adapter holds this same list object and it is only
     * edited in place with clear and add, so a notifyDataSetChanged call is enough to redraw it.
     */
    public List<String> wifiTitles = new ArrayList();

    /**
     * Polls the device's Wi-Fi list; created by startScanTimer, cancelled before each restart and
     * in onDestroy.
     */
    public Timer timer;

    /**
     * Builds the phone-side list on an io thread and hands it to the emitter. Results with an
     * empty SSID are skipped and duplicates are dropped by AccessPoint equality. Each kept point
     * gets the saved configuration whose SSID equals its getConfigSsid(), and its connection state
     * is updated once both wifiInfo and networkInfo are known. Example: scan results A, A, empty
     * and B give two points, A and B.
     */
    private void scanAccessPoints(SingleEmitter emitter) throws Exception {

        // This local list shadows the field, so the field is replaced only later, on the main
        // thread, through setAccessPoints.
        List<AccessPoint> accessPoints = new ArrayList<>();
        //step1: 获取wifi列表
        List<ScanResult> results = wifiManager.getScanResults();

        //step2: 获取连接的wifi 信息
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            // The current network's configuration is refreshed before the loop because
            // accessPoint.update compares each point against it.
            wifiConfiguration = findConfiguredNetwork(wifiInfo.getNetworkId());
        }
        //step3:listView适配数据
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }

                AccessPoint accessPoint = new AccessPoint(getApplicationContext(), result);
                //去重复
                if (accessPoints.contains(accessPoint)) {
                    continue;
                }

                // The saved-network list is fetched again for every scan result; when several
                // saved entries share an SSID, the last one wins.
                List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
                if (wifiConfigurationList != null) {
                    for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                        if (accessPoint.getConfigSsid().equals(wifiConfiguration.SSID)) {
                            accessPoint.setConfig(wifiConfiguration);
                        }
                    }
                }

                if (wifiInfo != null && networkInfo != null) {
                    accessPoint.update(wifiConfiguration, wifiInfo, networkInfo);
                }

                accessPoints.add(accessPoint);
            }
        }

        // Ordering comes from AccessPoint's own Comparable implementation.
        Collections.sort(accessPoints);
        emitter.onSuccess(accessPoints);
    }

    /**
     * Swaps the field's reference instead of copying into the old list, so code still holding the
     * old list keeps seeing it unchanged.
     */
    private static void setAccessPoints(WirelessActivity wirelessActivity, List<AccessPoint> accessPoints) {
        wirelessActivity.accessPoints = accessPoints;
    }


    /**
     * Re-reads the connection on an io thread and updates every point in the current list. The
     * list is re-sorted only when at least one point reports a change, and the emitter receives
     * that same list object.
     */
    private void refreshAccessPoints(NetworkInfo info, SingleEmitter emitter) throws Exception {
        boolean changed = false;
        if (info != null) {
            networkInfo = info;
        }

        wifiInfo = wifiManager.getConnectionInfo();
        // Network id -1 means no Wi-Fi connection; resetting lastNetworkId lets
        // showLoginDialogIfNeeded probe again after a reconnect, even to the same network.
        if (wifiInfo.getNetworkId() == -1) {
            WirelessActivity.this.lastNetworkId = -1;
        }

        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            wifiConfiguration = findConfiguredNetwork(wifiInfo.getNetworkId());
        }

        for (AccessPoint accessPoint : accessPoints) {
            if (accessPoint.update(wifiConfiguration, wifiInfo, networkInfo)) {
                changed = true;
            }
        }

        if (changed) {
            Collections.sort(accessPoints);
        }

        emitter.onSuccess(accessPoints);
    }

    /**
     * Runs scanAccessPoints on an io thread and publishes the result on the main thread. Because
     * onError does nothing, a failed scan leaves the previous list in place.
     */
    public final void loadScanResults() {
        Single.<List<AccessPoint>>create(emitter -> scanAccessPoints(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AccessPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<AccessPoint> accessPoints) {
                        //step 4: 更新数据
                        setAccessPoints(WirelessActivity.this, accessPoints);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * One receiver, registered in onStart for these actions only; every listed change rebuilds the
     * scan list.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case (ConnectivityManager.CONNECTIVITY_ACTION): // 网络连接改变
                    case ("android.net.wifi.LINK_CONFIGURATION_CHANGED"): // wifi连接配置已更改
                    case ("android.net.wifi.CONFIGURED_NETWORKS_CHANGE"): // wifi配置已改变
                    case (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION): // 扫描结果广播
                        loadScanResults();
                        break;
                    // Besides rebuilding the list, this passes the NetworkInfo carried by the
                    // broadcast so that refreshAccessPoints stores it.
                    case (WifiManager.NETWORK_STATE_CHANGED_ACTION): { // WiFi网络状态
                        loadScanResults();
                        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        updateWifiState(info);
                        break;
                    }
                    case (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION): {
                        // -1 is the default when the broadcast carries no error, and it never
                        // equals ERROR_AUTHENTICATING.
                        int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                        if (error == WifiManager.ERROR_AUTHENTICATING) {
                            onAuthenticationFailed();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The emitted list is the field itself, already updated in place, so onSuccess has nothing
     * left to do.
     */
    public void updateWifiState(NetworkInfo info) {
        Single.<List<AccessPoint>>create(emitter -> refreshAccessPoints(info, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AccessPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<AccessPoint> accessPoints) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Registered in onStart for Wi-Fi transport only and removed in onStop.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // The network is stored first because showLoginDialogIfNeeded probes through
            // getNetwork().
            WirelessActivity.this.setNetwork(network);
            showLoginDialogIfNeeded();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Changes on any other network are ignored; passing null keeps the stored NetworkInfo.
            if (network.equals(getNetwork())) {
                updateWifiState(null);
            }
        }
    };

    /**
     * Returns null when the connectivity service is unavailable; otherwise it returns whatever the
     * system reports as active, which can also be null.
     */
    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Probes at most once per network id. The id is recorded before the request, so repeated
     * onAvailable calls for the same network do nothing until refreshAccessPoints resets
     * lastNetworkId. The check reads the cached wifiInfo field, not a fresh connection info. A
     * true result shows a dialog whose buttons only close it.
     */
    public void showLoginDialogIfNeeded() {
        // nId -1是没有连接wifi
        if (wifiInfo.getNetworkId() != lastNetworkId) {
            lastNetworkId = wifiInfo.getNetworkId();

            // If the Single errors with UnknownHostException, retry resubscribes and runs the
            // probe again, with no limit on attempts.
            Single.<Boolean>create(emitter -> checkInternetConnection(emitter))
                    .retry(throwable -> isUnknownHostError(throwable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean needLogin) {
                            if (needLogin) {
                                new AlertDialog.Builder(WirelessActivity.this)
                                        .setTitle("需要登录")
                                        .setPositiveButton("登录", null)
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Predicate for the retry above: true only for UnknownHostException.
     */
    public static boolean isUnknownHostError(Throwable throwable) throws Exception {
        return throwable instanceof UnknownHostException;
    }

    // 204以外的2xx/3xx响应说明当前wifi需要网页登录
    private void checkInternetConnection(SingleEmitter emitter) throws Exception {
        // Worked cases: a 302 gives true, because redirects are not followed; a 200 with an empty
        // body is counted as 204 and gives false; a 200 with content gives true.
        HttpURLConnection conn = null;
        try {
            // The request goes through the stored Wi-Fi Network rather than the default route; the
            // target URL can be overridden with the seltalio.portal.url system property.
            conn = (HttpURLConnection) getNetwork().openConnection(new URL(System.getProperty("seltalio.portal.url", "http://connect.rom.miui.com/generate_204")));
            // If redirects were followed, a login redirect would end in the final page's status
            // and the 3xx would never be seen.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);
            // For statuses of 400 or above, getInputStream throws, so those responses go to the
            // catch block instead of the range check below.
            conn.getInputStream();

            int status = conn.getResponseCode();
            // An empty 200 is treated the same as 204, meaning the connection needs no login.
            if (status == 200 && conn.getContentLength() == 0) {
                status = 204;
            }
            emitter.onSuccess(status != 204 && status >= 200 && status <= 399);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and the exception path, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Views are bound before initWifi, which uses appRvSelectWifiList and appEtWirePassword.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wireless);
        ButterKnife.bind(WirelessActivity.this);

        initWifi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer survives onStop and onStart, so this is the only place it is cancelled.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Starts a phone scan at once and then every 10 s, with each tick handled on an io thread; it
     * also registers the receiver and the Wi-Fi network callback, and all three are undone in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 每隔10s扫描一次wifi
        scanDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .doOnNext(seconds -> startScan(seconds))
                .subscribe();

        // Two of these actions are given as plain strings; wifiStateReceiver matches them by the
        // same strings.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction("android.net.wifi.CONFIGURED_NETWORKS_CHANGE");
        intentFilter.addAction("android.net.wifi.LINK_CONFIGURATION_CHANGED");
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // WIFI
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // 注册网络变化监听
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }
        //修改状态栏
        StatusBarUtils.setColor(this,
                this.getResources().getColor(R.color.main_bg_color_light), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The device polling timer is left running here; only onDestroy stops it.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        unregisterReceiver(wifiStateReceiver);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. When there is no WifiManager
     * the activity finishes and returns early, so nothing below runs.
     */
    public final void initWifi() {
        wifiManager = ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null) {
            finish();
            return;
        }

        // Location is requested with code 1, since scan results depend on it on newer Android. The
        // method carries on at once whether or not the permission is granted.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission == PackageManager.PERMISSION_DENIED) {
            String[] strings = {Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, strings, 1);
        }
        wifiManager.setWifiEnabled(true);

        // 获取networkInfo
        networkInfo = getActiveNetworkInfo();
        // 获取wifiInfo
        wifiInfo = wifiManager.getConnectionInfo();

        // One placeholder row is added so the device list is not empty before the first device
        // scan answers.
        wifiTitles.add(getString(R.string.scanned_wifi));

        selectWifiAdapter = new SelectWifiAdapter(this, wifiTitles);
        selectWifiAdapter.setListener(this);

        appRvSelectWifiList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.trans_15_white)));
        appRvSelectWifiList.addItemDecoration(dividerItemDecoration);
        appRvSelectWifiList.setAdapter(selectWifiAdapter);
        appEtWirePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A Wi-Fi chosen before the password is typed: the send button follows the field.
                if (selectWifiAdapter.selectedWifi != null) {
                    onWifiSelected(selectWifiAdapter.selectedWifi);
                }
            }
        });

        // The step-one button depends on App's drone manager: a connected manager enables it, and
        // a missing or disconnected one leaves it disabled.
        if (App.getDroneManager() != null) {
            if (App.getDroneManager().isConnected()) {
                showConnectedState();
            } else {
                showNotConnectedState();
            }
        } else {
            showNotConnectedState();
        }

    }

    /**
     * All toolbar and step buttons are routed here by view id.
     */
    @OnClick({R.id.app_handle_conn_wire_btn, R.id.app_handle_conn_wire_tof1_btn, R.id.app_cl_select_wifi, R.id.app_handle_conn_wire_tohandle_btn, R.id.iv_titlebar_rightview, R.id.iv_titlebar_leftview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_handle_conn_wire_btn:
                // Step one reads firmware versions from the device; on success they are stored in
                // AppConfig before the minimum check.
                RetrofitClient.withBaseUrl(AppConfig.deviceBaseUrl).getRovApi().getVersions().
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<Versions>() {
                            @Override
                            public void onSuccess(Versions versions) {
                                // A null body does nothing: no toast is shown and the step does
                                // not change.
                                if (versions != null) {
                                    AppConfig.deviceModel = versions.getAp();
                                    AppConfig.cameraModel = versions.getRov();
                                    AppConfig.mapZoomLevel = versions.getAndroid();
                                    // If either version is empty, a toast with error code 101 is
                                    // shown and the screen stays on step one.
                                    if (!TextUtils.isEmpty(AppConfig.deviceModel) && !TextUtils.isEmpty(AppConfig.cameraModel)) {
                                        // Both versions, compared part by part, must reach their
                                        // minimum to move on to step 2 and the device Wi-Fi list.
                                        if (AppUtils.compareVersion(AppConfig.deviceModel, "1.1.23") >= 0
                                                && AppUtils.compareVersion(AppConfig.cameraModel, "1.0.60") >= 0) {
                                            appWiredFirstStepCl.setVisibility(View.GONE);
                                            appWiredSecondStepCl.setVisibility(View.VISIBLE);
                                            appHandleConnProgress.setState(5);
                                            // Starts the 5 s device Wi-Fi polling that fills the
                                            // step-two list.
                                            startScanning(WirelessActivity.this);
                                        } else {
                                            Toast.makeText(WirelessActivity.this, getResources().getText(R.string.no_support), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(WirelessActivity.this, getResources().getText(R.string.error_code) + "101", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, String errMsg) {
                                Logger.d("FirmwareUPgrade 本地更新API请求成功 exception: " + t.getMessage());
                                Toast.makeText(WirelessActivity.this, getResources().getText(R.string.error_occurred1), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.app_cl_select_wifi: // 选择wifi ConstraintLayout
                // Toggles the device Wi-Fi list, and the arrow icon follows whether the list is
                // open.
                if (appRvSelectWifiList.getVisibility() == View.VISIBLE) {
                    appIvSelectWifiArrow.setImageResource(R.drawable.jiantou_shoubing);
                    appRvSelectWifiList.setVisibility(View.GONE);
                } else {
                    appIvSelectWifiArrow.setImageResource(R.drawable.zhedie);
                    appRvSelectWifiList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.app_handle_conn_wire_tof1_btn: // 发送wifi配置
                // The button is disabled while the request runs so it cannot be sent twice; only
                // the failure path in sendWifiConfig enables it again.
                appHandleConnWireTof1Btn.setEnabled(false);
                appHandleConnWireTof1Btn.setText(getResources().getString(R.string.connecting) + "...");
                // The SSID sent is whatever the selection label shows, as set by onWifiSelected.
                sendWifiConfig(appSelectWifiTv.getText().toString(), appEtWirePassword.getText().toString());
                break;
            case R.id.app_handle_conn_wire_tohandle_btn: // 跳到手机设置页面
                // Two-tap button: the first tap opens system Wi-Fi settings and relabels it; once
                // the label equals the completion text, the next tap closes this screen and the
                // home screen.
                if (appHandleConnWireTohandleBtn.getText().equals(getResources().getString(R.string.wireless_connection_complete))) {
                    // instance may be null, hence the check before finishing it.
                    if (F1HandleHomeActivity.instance != null)
                        F1HandleHomeActivity.instance.finish();
                    finish();
                } else {
                    openWifiSettings();
                    appHandleConnWireTohandleBtn.setText(R.string.wireless_connection_complete);
                }
                break;
            case R.id.iv_titlebar_leftview:
                finish();
                break;
            case R.id.iv_titlebar_rightview:
                if (F1HandleHomeActivity.instance != null)
                    F1HandleHomeActivity.instance.finish();
                finish();
                break;
        }
    }

    @OnClick(R.id.app_handle_conn_wire_btn)
    public void onViewClicked() {
    }

    /**
     * 打开手机设置页面
     */
    public final void openWifiSettings() {
        // This activity is not finished here, so it stays on the back stack and the user returns
        // to it from settings.
        Intent rssIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(rssIntent);
    }

    /**
     * Posts a JSON body to the device's setWifiStation endpoint. Example: "Home" and "abc" give a
     * body with wifimode 1, ssid "Home" and passwd "abc".
     */
    public final void sendWifiConfig(String hotspotName, String hotspotPwd) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wifimode", 1);
            Logger.d("hotspotName:" + hotspotName);
            jsonObject.put("ssid", hotspotName);
            jsonObject.put("passwd", hotspotPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(AppConfig.deviceBaseUrl).getRovApi().
                setWifiStation(requestBody).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable t, String errMsg) {
                        // The toast shows the throwable's message, but only when errMsg is
                        // non-empty; in every case the button is restored so the user can try
                        // again.
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtils.getInstance().showCustom(t.getMessage());
                        }
                        appHandleConnWireTof1Btn.setEnabled(true);
                        appHandleConnWireTof1Btn.setText(getResources().getString(R.string.connect));
                    }

                    @Override
                    public void onSuccess(Void mResult) {
                        // Success hides steps one and two and shows step three. It also sets the
                        // label that the two-tap handler in onViewClicked starts from.
                        appWiredFirstStepCl.setVisibility(View.GONE);
                        appWiredSecondStepCl.setVisibility(View.GONE);
                        appWiredThirdStepCl.setVisibility(View.VISIBLE);
                        appHandleConnProgress.setState(7);
                        appHandleConnWireTohandleBtn.setTextColor(getResources().getColor(R.color.white));
                        appHandleConnWireTohandleBtn.setText(R.string.wireless_connection_to_connect);
                    }
                });

    }

    /**
     * Lets the user start the version check.
     */
    public final void showConnectedState() {
        appHandleConnWireBtn.setText(R.string.wired_connection_next_step);
        appHandleConnWireBtn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_light);
        appHandleConnWireBtn.setEnabled(true);
        appHandleConnWireBtn.setTextColor(getResources().getColor(R.color.white));
        appHandleConnProgress.setState(4);
    }

    /**
     * Keeps the version check from starting.
     */
    public final void showNotConnectedState() {
        appHandleConnWireBtn.setText(R.string.wired_connection_not_connected);
        appHandleConnWireBtn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_normal);
        appHandleConnWireBtn.setEnabled(false);
        appHandleConnWireBtn.setTextColor(getResources().getColor(R.color.white));
        appHandleConnProgress.setState(3);
    }

    /**
     * The parameter is unused; this only starts the device polling timer.
     */
    private void startScanning(WirelessActivity wirelessActivity) {
        startScanTimer();
    }

    /**
     * Asks the device for its Wi-Fi list now and then every 5 s until onDestroy cancels the timer
     * (or a new start cancels it first).
     * wifiTitles always ends with at least one entry: the names, the not-scanned text, or the
     * failure text.
     */
    public final void startScanTimer() {
        // Cancelling first means only one timer polls at a time when step two is reached again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                RetrofitClient.withBaseUrl(AppConfig.scanBaseUrl).getRovApi().scanWifi().
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<List<String>>() {
                            @Override
                            public void onSuccess(List<String> strings) {
                                // Clearing and adding in place keeps the adapter's reference to
                                // this list valid.
                                wifiTitles.clear();
                                wifiTitles.addAll(strings);
                                // An empty answer becomes a single not-scanned row instead of an
                                // empty list.
                                if (wifiTitles.size() == 0)
                                    wifiTitles.add(getString(R.string.not_scanned_wifi));
                                selectWifiAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(Throwable t, String errMsg) {
                                wifiTitles.clear();
                                wifiTitles.add(getString(R.string.connect_failed));
                                selectWifiAdapter.notifyDataSetChanged();
                            }
                        });
            }
        };
        // The first run happens immediately and then every 5000 ms. The task runs on the timer's
        // thread, but the results are observed on the main thread before wifiTitles is changed.
        timer.schedule(task, 0, 5000);
    }

    /**
     * Called on each 10 s tick on an io thread, and the tick count is ignored. The scan-results
     * broadcast that follows reaches wifiStateReceiver, which rebuilds the list.
     */
    private void startScan(Long seconds) throws Exception {
        wifiManager.startScan();
    }

    /**
     * buildConfig fills accessPoint.config before addNetwork. addNetwork returns -1 on failure,
     * and enableNetwork with true asks the system to connect to this network while disabling the
     * others.
     */
    public final void connectToNetwork(final AccessPoint accessPoint) {
        accessPoint.buildConfig();
        int networkId = wifiManager.addNetwork(accessPoint.config);
        wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Called both by the adapter on a tap and by the password watcher, so the send button always
     * reflects the latest selection and password. Example: picking "Home" with an empty password
     * keeps the button disabled under the not-connected label; typing one character re-runs this
     * and enables it.
     */
    @Override
    public void onWifiSelected(String wifi) {
        selectWifiAdapter.notifyDataSetChanged();
        appSelectWifiTv.setText(wifi);
        appRvSelectWifiList.setVisibility(View.GONE);
        appIvSelectWifiArrow.setImageResource(R.drawable.jiantou_shoubing);
        if (!TextUtils.isEmpty(appEtWirePassword.getText().toString())) {
            appHandleConnWireTof1Btn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_light);
            appHandleConnWireTof1Btn.setEnabled(true);
            appHandleConnWireTof1Btn.setText(R.string.connect);
            appHandleConnWireTof1Btn.setTextColor(getResources().getColor(R.color.white));
        } else {
            appHandleConnWireTof1Btn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_normal);
            appHandleConnWireTof1Btn.setEnabled(false);
            appHandleConnWireTof1Btn.setText(R.string.wired_connection_not_connected);
        }
    }

    /**
     * Three cases: a saved point offers to forget it, an unsaved secured point asks for a
     * password, and an unsaved open point connects at once. Reaching the else-if already implies
     * !isSaved().
     */
    public void onAccessPointSelected(AccessPoint accessPoint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(accessPoint.ssid);

        if (accessPoint.isSaved()) {
            builder.setPositiveButton("取消保存", (dialog, which) -> onCancelSaveClicked(accessPoint, dialog, which))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (!accessPoint.isSaved() && accessPoint.secured) {
            EditText editText = new EditText(this);
            builder.setView(editText)
                    .setPositiveButton("连接", (dialog, which) -> connectWithPassword(editText, accessPoint, dialog, which))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            connectToNetwork(accessPoint);
        }
    }

    private void onCancelSaveClicked(AccessPoint accessPoint, DialogInterface dialog, int which) {
        forgetNetwork(accessPoint);
    }

    /**
     * An empty password is ignored without connecting; the dialog still closes, because
     * AlertDialog buttons dismiss it by default.
     */
    private void connectWithPassword(EditText editText, AccessPoint accessPoint, DialogInterface dialog, int which) {
        if (editText.getText() != null) {
            String password = editText.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                accessPoint.setPassword(password);
                connectToNetwork(accessPoint);
            }
        }
    }

    /**
     * Uses the saved config's networkId, and removeNetwork's boolean result picks the toast text.
     */
    public void forgetNetwork(AccessPoint accessPoint) {
        boolean forgetSucceeded = wifiManager.removeNetwork(accessPoint.config.networkId);
        Toast.makeText(this, forgetSucceeded ? "取消保存成功" : "取消保存失败", Toast.LENGTH_LONG).show();
    }

    /**
     * 找到网络配置
     * 如果连接到给WiFi 网络
     */
    public final WifiConfiguration findConfiguredNetwork(int networkId) {
        // Linear search that returns the first configuration whose networkId matches. It returns
        // null when the list is null, when nothing matches, or when the activity's wifiInfo field
        // is null, because that field is checked for every entry.
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                // 获取wifiInfo
                WifiInfo wifiInfo = WirelessActivity.this.wifiInfo;
                if (wifiInfo != null) {
                    int mNetworkId = networkId;
                    // 比较id
                    if (mNetworkId == wifiConfiguration.networkId) {
                        return wifiConfiguration;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Acts only when the last scan or refresh found a configuration for the current network.
     */
    public void onAuthenticationFailed() {
        if (wifiConfiguration != null) {
            new AccessPoint(wifiConfiguration).setAuthFailed(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Null until networkCallback.onAvailable has run.
     */
    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }
}
