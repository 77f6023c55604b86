/*
 * Guides a wired hookup of the handle and then sends it a Wi-Fi network to join. The first-step
 * button fetches the handle's version; a supported handle moves the page to step two. There a
 * Timer polls the handle's SSID list every 5 seconds into ssidList, and the picked SSID and typed
 * password are posted as JSON to the station address. While the activity is started, a 10-second
 * phone scan, a broadcast receiver and a Wi-Fi network callback refresh wifiInfo, networkInfo,
 * wifiConfiguration and accessPoints off the main thread, and run a captive-portal check once per
 * new network id.
 */
package com.evmedor.seltalio.home.f1_handle;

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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.model.TaggedValue;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.HandlerVersions;
import com.evmedor.seltalio.home.f1_handle.adapter.SelectWifiAdapter;
import com.evmedor.seltalio.home.f1_handle.bean.AccessPoint;
import com.evmedor.seltalio.home.f1_handle.view.HandleConnProgressView;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import android.support.v4.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;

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

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.Observable;

import com.orhanobut.logger.Logger;

import com.evmedor.seltalio.utils.StatusBarUtils;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *  配手柄有线连接页面
 */

public class WireConnectionActivity extends BaseActivity implements SelectWifiAdapter.OnWifiSelectListener{

    @BindView(R.id.tv_dev_type)
    TextView tvDevType;
    @BindView(R.id.rl_titbar)
    RelativeLayout rlTitbar;
    @BindView(R.id.iv_titlebar_leftview)
    ImageView ivTitlebarLeftview;
    @BindView(R.id.iv_titlebar_rightview)
    ImageView ivTitlebarRightview;
    @BindView(R.id.app_rl_title_bar)
    RelativeLayout appRlTitleBar;
    @BindView(R.id.app_handle_wired_conn_title)
    TextView appHandleWiredConnTitle;
    @BindView(R.id.app_handle_wired_conn_introduction_iv)
    ImageView appHandleWiredConnIntroductionIv;
    @BindView(R.id.app_handle_wired_conn_introduction)
    TextView appHandleWiredConnIntroduction;
    @BindView(R.id.app_handle_conn_wire_btn)
    TextView appHandleConnWireBtn;
    @BindView(R.id.app_handle_conn_progress)
    HandleConnProgressView appHandleConnProgress;
    @BindView(R.id.app_handle_wired_conn_select_wifi_title)
    TextView appHandleWiredConnSelectWifiTitle;
    @BindView(R.id.app_handle_wired_conn_select_wifi_iv)
    ImageView appHandleWiredConnSelectWifiIv;
    @BindView(R.id.app_handle_wired_conn_select_wifi_introduction)
    TextView appHandleWiredConnSelectWifiIntroduction;
    @BindView(R.id.app_handle_wired_conn_teach)
    TextView appHandleWiredConnTeach;
    @BindView(R.id.app_handle_wired_conn_teach_1)
    TextView appHandleWiredConnTeach1;
    @BindView(R.id.app_handle_wired_conn_tohandle_title)
    TextView appHandleWiredConnTohandleTitle;
    @BindView(R.id.app_handle_wired_conn_tohandle_introduction_1)
    TextView appHandleWiredConnTohandleIntroduction1;
    @BindView(R.id.app_handle_wired_conn_tohandle_introduction_2)
    TextView appHandleWiredConnTohandleIntroduction2;
    @BindView(R.id.app_handle_conn_wire_tohandle_btn)
    TextView appHandleConnWireTohandleBtn;
    @BindView(R.id.app_wired_third_step_cl)
    ConstraintLayout appWiredThirdStepCl;
    @BindView(R.id.app_handle_wired_conn_tohandle_iv)
    ImageView appHandleWiredConnTohandleIv;
    @BindView(R.id.app_wired_second_step_cl)
    ConstraintLayout appWiredSecondStepCl;
    @BindView(R.id.app_select_wifi_iv)
    ImageView appSelectWifiIv;
    @BindView(R.id.app_select_wifi_remind)
    TextView appSelectWifiRemind;
    @BindView(R.id.app_cl_select_wifi)
    ConstraintLayout appClSelectWifi;
    @BindView(R.id.app_select_wifi_tv)
    TextView appSelectWifiTv;
    @BindView(R.id.app_select_wifi_v)
    View appSelectWifiV;
    @BindView(R.id.app_iv_select_wifi_arrow)
    ImageView appIvSelectWifiArrow;
    @BindView(R.id.app_rv_select_wifi_list)
    RecyclerView appRvSelectWifiList;
    @BindView(R.id.app_select_wifi_password_v)
    View appSelectWifiPasswordV;
    @BindView(R.id.app_input_password_iv)
    ImageView appInputPasswordIv;
    @BindView(R.id.app_et_wire_password)
    EditText appEtWirePassword;
    @BindView(R.id.app_input_box_ll)
    LinearLayout appInputBoxLl;
    @BindView(R.id.app_handle_conn_wire_tof1_btn)
    TextView appHandleConnWireTof1Btn;
    @BindView(R.id.app_wired_first_step_cl)
    ConstraintLayout appWiredFirstStepCl;

    /**
     * Phone-side scan results. Each loadScanResults pass replaces the whole list, and
     * refreshConnectionStatus sorts it in place when any entry reports a change.
     */
    public List<AccessPoint> accessPoints = new CopyOnWriteArrayList<>();
    public NetworkInfo networkInfo;
    /**
     * Last connection info read from wifiManager. Each network-state pass refreshes it, and
     * checkCaptivePortal reads it to learn which network id is current.
     */
    public WifiInfo wifiInfo;
    /**
     * Saved configuration matching the current network id, or null when findConfiguration finds
     * none. It is left as it was while the phone has no network id.
     */
    public WifiConfiguration wifiConfiguration;
    /**
     * Network id the captive-portal check last ran for; -1 means none. refreshConnectionStatus
     * resets it to -1 when the phone has no Wi-Fi network id, so the next join is probed again,
     * even to the same network.
     */
    public int lastNetworkId = -1;
    public WifiManager wifiManager;
    /**
     * Handle for the 10-second scan ticker, created in onStart and disposed in onStop.
     */
    public Disposable scanDisposable;
    public SelectWifiAdapter wifiAdapter;
    /**
     * Rows backing the handle's SSID list in wifiAdapter. It starts with one placeholder row. Each
     * poll empties and refills it, and a failed or empty poll leaves a single status row.
     */
    public List<String> ssidList = new ArrayList<>();
    public boolean initialized = true;
    /**
     * Timer that polls the handle for SSIDs; it stays null until step two starts.
     */
    public Timer timer;

    /**
     * Turns Wi-Fi broadcasts into refreshes. List and configuration changes reload the scan list,
     * and an authentication error goes to handleSupplicantError. A network-state change both
     * reloads the list and refreshes connection status with the broadcast's NetworkInfo.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                // These two actions are matched by raw string, the same strings the filter in
                // onStart registers; the receiver only ever sees actions listed there.
                case "android.net.wifi.CONFIGURED_NETWORKS_CHANGE":
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                case ConnectivityManager.CONNECTIVITY_ACTION:
                case "android.net.wifi.LINK_CONFIGURATION_CHANGED":
                    loadScanResults();
                    return;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    // Most supplicant changes carry no error extra, so the -1 default keeps them
                    // from matching the authentication error.
                    int authStatus = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    if (authStatus == WifiManager.ERROR_AUTHENTICATING) {
                        handleSupplicantError();
                    }
                    return;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    loadScanResults();
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    onNetworkStateChanged(networkInfo);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Registered in onStart for Wi-Fi transport only. It remembers the latest available Wi-Fi
     * network so the captive-portal probe can be opened on it. Capability changes on that same
     * network are treated as a state change with no new NetworkInfo.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            setNetwork(network);
            // Must come after setNetwork, because checkInternetAccess opens its connection through
            // getNetwork().
            checkCaptivePortal();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Changes on any other Wi-Fi network are ignored. Passing null makes
            // refreshConnectionStatus keep the cached networkInfo.
            if (network.equals(getNetwork())) {
                onNetworkStateChanged(null);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wire_connection);
        ButterKnife.bind(this);

        // Step one's teaching animation is loaded as a GIF into the introduction image.
        Glide.with(this).asGif().load(R.drawable.handle_teaching_gif).into(appHandleWiredConnIntroductionIv);

        // initViews obtains wifiManager, which the scan ticker and every refresh path use.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SSID poll Timer exists only once step two has started, so it may be null here.
        // Cancelling it stops polls from running after the page is gone.
        if(null != timer) {
            timer.cancel();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Scans at once, then every 10 seconds. Results do not come back through this chain; they
        // arrive as SCAN_RESULTS_AVAILABLE_ACTION in wifiStateReceiver.
        scanDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .doOnNext(this::startWifiScan)
                .subscribe();
        // Each action added here also needs a case in wifiStateReceiver; otherwise it is delivered
        // and then dropped by the default branch.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);                        // Connectivity
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);                      // Scan
        intentFilter.addAction("android.net.wifi.CONFIGURED_NETWORKS_CHANGE");                 // Config
        intentFilter.addAction("android.net.wifi.LINK_CONFIGURATION_CHANGED");                 // Link Config
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);                      // Connect
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);                   // Password error
        registerReceiver(wifiStateReceiver, intentFilter);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Only Wi-Fi networks reach networkCallback. It is unregistered in onStop, so
            // registration and removal stay paired across start and stop.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .build(),
                    networkCallback);
        }

        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops scanning while the page is hidden; onStart builds a fresh ticker next time.
        if(null != scanDisposable && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        // Pairs with the registration in onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(wifiStateReceiver);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    public void handleSupplicantError() {
        if (wifiConfiguration != null) {
            AccessPoint accessPoint = new AccessPoint(wifiConfiguration);
            accessPoint.setAuthFailed(true);
        }
    }

    /**
     * Sets up services and views once per creation. Without a WifiManager the page finishes before
     * any view work. A missing fine-location permission is requested, which Wi-Fi scan results
     * depend on. The handle's SSID list starts with one placeholder row.
     */
    public final void initViews() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager == null) {
            finish();
            return;
        }

        // The request is asynchronous and setup below continues at once; the result callback does
        // nothing beyond calling super.
        if(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED){
            ActivityCompat.requestPermissions(this,new String[]{"android.permission.ACCESS_FINE_LOCATION"},1);
        }

        networkInfo = getCurrentNetworkInfo();
        wifiInfo = wifiManager.getConnectionInfo();
        // Placeholder row shown until the first poll of the handle replaces the list contents.
        ssidList.add(getString(R.string.scanned_wifi));
        wifiAdapter = new SelectWifiAdapter(this, ssidList);
        wifiAdapter.setListener(this);
        appRvSelectWifiList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(this,R.color.trans_15_white)));
        appRvSelectWifiList.addItemDecoration(divider);
        appRvSelectWifiList.setAdapter(wifiAdapter);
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
                if (wifiAdapter.selectedWifi != null) {
                    onWifiSelected(wifiAdapter.selectedWifi);
                }
            }
        });

        // Step one's button starts enabled as the next-step button, with the progress view at
        // state 1.
        showConnectedState();

        // Builds on the text the layout already set, appending the reminder string in parentheses.
        String s = appHandleWiredConnTeach.getText().toString()
                + "("
                + getResources().getString(R.string.wired_connection_please_disconnect_now)
                + ")";
        appHandleWiredConnTeach.setText(s);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Latest Wi-Fi network reported by networkCallback; it is null until the first onAvailable. It
     * is written on the callback's thread and read by the probe on an io thread.
     */
    public Network network;

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Returns the active network of any transport, not only Wi-Fi. It returns null when the
     * service or an active network is missing.
     */
    public NetworkInfo getCurrentNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Recomputes connection state on an io thread. The subscriber ignores the emitted list and
     * only prints errors, so the lasting effect is the fields and list order updated inside
     * refreshConnectionStatus.
     */
    public void onNetworkStateChanged(NetworkInfo info) {
        Single.<List<AccessPoint>>create(emitter -> refreshConnectionStatus(info, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AccessPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<AccessPoint> t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * A null info keeps the last NetworkInfo. Every access point is updated with the current
     * configuration, connection info and network info. The list is sorted only if at least one
     * update call reports a change, then emitted as it stands.
     */
    private void refreshConnectionStatus(NetworkInfo info, SingleEmitter<List<AccessPoint>> emitter) throws Exception {
        if (info != null) {
            networkInfo = info;
        }
        wifiInfo = wifiManager.getConnectionInfo();
        // Off Wi-Fi the id reads -1. Clearing lastNetworkId here lets checkCaptivePortal see the
        // next join as new.
        if (wifiInfo.getNetworkId() == -1) {
            lastNetworkId = -1;
        }

        // When there is no network id, the previous wifiConfiguration is kept rather than cleared.
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            wifiConfiguration = findConfiguration(wifiInfo.getNetworkId());
        }

        boolean updated = false;
        for (AccessPoint accessPoint : accessPoints) {
            if (accessPoint.update(wifiConfiguration, wifiInfo, networkInfo)) {
                updated = true;
            }
        }
        if (updated) {
            Collections.sort(accessPoints);
        }

        emitter.onSuccess(accessPoints);
    }

    /**
     * Linear search of the saved networks for a matching id. It returns null when nothing matches,
     * when the saved list is null, or when wifiInfo is null.
     */
    public final WifiConfiguration findConfiguration(int networkId) {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (wifiInfo != null) {
                    if (networkId == configuration.networkId) {
                        return configuration;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs the probe at most once per network id: the id is stored before the probe starts, so
     * later callbacks for the same network skip it. A true result shows a login dialog whose two
     * buttons only close it.
     */
    public void checkCaptivePortal() {
        if (wifiInfo.getNetworkId() != lastNetworkId) {
            lastNetworkId = wifiInfo.getNetworkId();
            Single.create(this::checkInternetAccess)
                    .retry(WireConnectionActivity::isUnknownHostError)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                new AlertDialog.Builder(WireConnectionActivity.this).setTitle("需要登录").setPositiveButton("登录", null)
                                        .setNegativeButton("取消", null).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    public static boolean isUnknownHostError(Throwable throwable) throws Exception {
        return throwable instanceof UnknownHostException;
    }

    /**
     * Opens the probe URL through the remembered Wi-Fi network rather than the default route. The
     * URL comes from the seltalio.portal.url system property when that is set, else the fallback.
     * Redirects and caches are off, so a login page's redirect shows up as its own status code.
     */
    private void checkInternetAccess(SingleEmitter<Boolean> emitter) throws Exception {
        HttpURLConnection urlConnection = null;
        try {
            Network network = getNetwork();
            URL url = new URL(System.getProperty("seltalio.portal.url", "http://connect.rom.miui.com/generate_204"));
            urlConnection = (HttpURLConnection) network.openConnection(url);

            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(false);
            urlConnection.getInputStream();
            int responseCode = urlConnection.getResponseCode();
            // An HTTP 200 with an empty body counts the same as 204, the answer expected from an
            // open network. For example, 204 or an empty 200 gives false, while a 302 redirect or
            // a 200 with a body gives true.
            if (responseCode == HttpURLConnection.HTTP_OK &&
                    urlConnection.getContentLength() == 0) {
                responseCode = HttpURLConnection.HTTP_NO_CONTENT;
            }
            // 非204的正常响应说明需要登录
            emitter.onSuccess(responseCode != HttpURLConnection.HTTP_NO_CONTENT
                    && responseCode >= 200
                    && responseCode <= 399);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Builds a new list on an io thread and swaps it into accessPoints on the main thread; errors
     * are dropped and the old list stays.
     */
    public final void loadScanResults() {
        Single.create(this::loadAccessPoints)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AccessPoint>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<AccessPoint> t) {
                        accessPoints = t;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Turns the phone's latest scan results into AccessPoint objects. Results without an SSID, and
     * duplicates, are skipped. Each entry gets any saved configuration with a matching config
     * SSID, plus current connection state when both wifiInfo and networkInfo are known. The list
     * is then sorted and emitted.
     */
    private void loadAccessPoints(SingleEmitter<List<AccessPoint>> emitter) throws Exception {
        List<AccessPoint> accessPointList = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();

        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            wifiConfiguration = findConfiguration(wifiInfo.getNetworkId());
        }

        if (results != null) {
            for (ScanResult result : results) {
                // Skip results without an SSID.
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                AccessPoint accessPoint = new AccessPoint(getApplicationContext(), result);

                // contains relies on AccessPoint's equals; the first matching result is kept and
                // later ones are skipped.
                if (accessPointList.contains(accessPoint)) {
                    continue;
                }

                // The saved-network list is fetched again for each result. When several saved
                // entries match, the last one set wins.
                List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
                if (configs != null) {
                    for (WifiConfiguration config : configs) {
                        if (accessPoint.getConfigSsid().equals(config.SSID)) {
                            accessPoint.setConfig(config);
                        }
                    }
                }

                if (wifiInfo != null && networkInfo != null) {
                    accessPoint.update(wifiConfiguration, wifiInfo, networkInfo);
                }
                accessPointList.add(accessPoint);
            }
        }

        Collections.sort(accessPointList);
        emitter.onSuccess(accessPointList);
    }

    /**
     * Three cases. A saved network offers to forget it, an unsaved secured one asks for a password
     * in a dialog, and an unsaved open one is joined at once.
     */
    public void onAccessPointClick(AccessPoint accessPoint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(accessPoint.ssid);
        if (accessPoint.isSaved()) {
            builder.setPositiveButton("取消保存", (dialog, which) -> {
                forgetNetworkOnClick(accessPoint, dialog, which);
            })
                    .setNegativeButton("取消", null)
                    .show();
        } else if (!accessPoint.isSaved() && accessPoint.secured) {
            EditText editText = new EditText(this);
            builder.setView(editText)
                    .setPositiveButton("连接", (dialog, which) -> {
                        connectWithPassword(editText, accessPoint, dialog, which);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            connectToAccessPoint(accessPoint);
        }
    }

    private void forgetNetworkOnClick(AccessPoint accessPoint, DialogInterface dialog, int which) {
        forgetSavedNetwork(accessPoint);
    }

    /**
     * An empty password just lets the dialog close without connecting.
     */
    private void connectWithPassword(EditText editText, AccessPoint accessPoint, DialogInterface dialog, int which) {
        if (editText.getText() != null) {
            String inputString = editText.getText().toString();
            if (!TextUtils.isEmpty(inputString)) {
                accessPoint.setPassword(inputString);
                connectToAccessPoint(accessPoint);
            }
        }
    }

    /**
     * Adds the built configuration as a saved network. The true argument to enableNetwork asks the
     * system to disable the others so this one is chosen.
     */
    public final void connectToAccessPoint(AccessPoint accessPoint) {
        accessPoint.buildConfig();
        int networkId = wifiManager.addNetwork(accessPoint.config);
        wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Removes by the configuration's network id and reports the outcome in a long toast.
     */
    public void forgetSavedNetwork(AccessPoint accessPoint) {
        boolean result = wifiManager.removeNetwork(accessPoint.config.networkId);
        Toast.makeText(this, result ? "取消保存成功" : "取消保存失败", Toast.LENGTH_LONG).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatusUpdate(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":

                break;
        }
    }


    @OnClick({R.id.iv_titlebar_leftview, R.id.iv_titlebar_rightview, R.id.app_handle_conn_wire_tohandle_btn,
            R.id.app_handle_conn_wire_btn, R.id.app_cl_select_wifi, R.id.app_handle_conn_wire_tof1_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_leftview:
                //关闭
                finish();
                break;
            // The right title button closes the handle home page too, when that instance is still
            // set.
            case R.id.iv_titlebar_rightview:
                if (null != F1HandleHomeActivity.instance) F1HandleHomeActivity.instance.finish();
                finish();
                break;
            case R.id.app_handle_conn_wire_tohandle_btn:
                openWifiSettings();
                break;
            //前往连接
            case R.id.app_handle_conn_wire_btn:
                // Step two opens only after the handle answers with version data. The version and
                // upgrade fields are stored in AppConfig.imagePath and AppConfig.compressQuality
                // and then checked below. A null result does nothing, and a request error shows a
                // toast.
                RetrofitClient.withBaseUrl(AppConfig.handleBaseUrl).getApiServiceFast().getHandlerVersions()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HandlerVersions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(HandlerVersions result) {
                        if (result != null) {
                            AppConfig.imagePath = result.packageX.version;
                            AppConfig.compressQuality = result.upgrade;
                            // The flow goes on when the upgrade field equals the fixed marker, or
                            // when the version, compared part by part, is at least 1.1.12. For
                            // example, "1.1.12" and "1.2" pass, while "1.1.11" fails. A version
                            // that is not all digits and dots fails too.
                            if ((!TextUtils.isEmpty(AppConfig.compressQuality)
                                    && "chasing_rc".equals(AppConfig.compressQuality))
                                    || (!TextUtils.isEmpty(AppConfig.imagePath)
                                    && AppConfig.imagePath.replace(".", "").matches("\\d{1,9}")
                                    && AppUtils.compareVersion(AppConfig.imagePath, "1.1.12") >= 0)) {
                                appWiredFirstStepCl.setVisibility(View.GONE);
                                appWiredSecondStepCl.setVisibility(View.VISIBLE);
                                // Moves the progress view to state 2 and starts polling the handle
                                // for SSIDs, immediately and then every 5 seconds.
                                appHandleConnProgress.setState(2);
                                startRefresh(WireConnectionActivity.this);
                            } else {
                                Toast.makeText(WireConnectionActivity.this, getResources().getText(R.string.no_support), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WireConnectionActivity.this, getResources().getText(R.string.error_occurred1), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
                break;
            case R.id.app_cl_select_wifi:
                // Toggles the SSID list and swaps the arrow icon to match its visibility.
                if (appRvSelectWifiList.getVisibility() == View.VISIBLE) {
                    appIvSelectWifiArrow.setImageResource(R.drawable.jiantou_shoubing);
                    appRvSelectWifiList.setVisibility(View.GONE);
                } else {
                    appIvSelectWifiArrow.setImageResource(R.drawable.zhedie);
                    appRvSelectWifiList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.app_handle_conn_wire_tof1_btn:
                // Disabling the button during the request stops a second tap from sending twice;
                // the failure callback in sendWifiConfig enables it again.
                appHandleConnWireTof1Btn.setEnabled(false);
                appHandleConnWireTof1Btn.setText(getResources().getString(R.string.connecting) + "...");
                // Sends the SSID label set by onWifiSelected together with the typed password.
                sendWifiConfig(appSelectWifiTv.getText().toString(), appEtWirePassword.getText().toString());
                break;
        }
    }

    /**
     * Static entry used from the version observer; it only starts polling on the given instance.
     */
    public static void startRefresh(WireConnectionActivity instance) {
        instance.startPeriodicRefresh();
    }

    /**
     * Polls the handle's SSID list right away and then every 5 seconds. The Timer is cancelled in
     * onDestroy, and a Timer already polling is cancelled before a new one starts.
     */
    public final void startPeriodicRefresh() {
        if(null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Each tick fires a request and returns at once. Responses are delivered on the
                // main thread, so ssidList and the adapter are only touched there.
                RetrofitClient.withBaseUrl(AppConfig.handleBaseUrl).getApiServiceFast().scanWifi()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // On failure the list shows a single failure row instead of stale names.
                        ssidList.clear();
                        ssidList.add(getString(R.string.connect_failed));

                        wifiAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(List<String> data) {

                        ssidList.clear();
                        ssidList.addAll(data);
                        // An empty answer becomes a single not-found row, so the list is never
                        // blank.
                        if (ssidList.size() == 0) {
                            ssidList.add(getString(R.string.not_scanned_wifi));
                        }

                        wifiAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        // 每隔5秒执行一次任务
        timer.schedule(task, 0, 5000);
    }

    /**
     * Called by the interval ticker on an io thread. The tick count is unused, and results come
     * back through the scan broadcast.
     */
    private void startWifiScan(Long aLong) throws Exception {
        wifiManager.startScan();
    }

    /**
     * Posts a JSON body with wifimode 1, ssid and passwd to the station address. Success closes
     * the handle home page and this page. Failure shows the server message when there is one and
     * restores the button's connect label, so the user can retry.
     */
    public final void sendWifiConfig(String hotspotName, String hotspotPwd) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject wifiPara = new JSONObject();
        try {
            int wifimode = 1;
            wifiPara.put("wifimode", wifimode);
            Log.d("station调试", "hotspotName:" + hotspotName);
            wifiPara.put("ssid", hotspotName);
            wifiPara.put("passwd", hotspotPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, String.valueOf(wifiPara));
        Logger.d(" station_test " + AppConfig.stationBaseUrl);

        RetrofitClient
                .withBaseUrl(AppConfig.stationBaseUrl)
                .getRovApi()
                .setWifiStation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (null != F1HandleHomeActivity.instance) {
                    F1HandleHomeActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.getInstance().showCustom(msg);
                }
                appHandleConnWireTof1Btn.setEnabled(true);
                appHandleConnWireTof1Btn.setText(getResources().getString(R.string.connect));
            }
        });

    }

    //选择SSID列表中的wifi后收起SSID列表
    @Override
    public void onWifiSelected(String ssid) {
        wifiAdapter.notifyDataSetChanged();
        // This label is what the send button later reads as the SSID.
        appSelectWifiTv.setText(ssid);
        appRvSelectWifiList.setVisibility(View.GONE);
        appIvSelectWifiArrow.setImageResource(R.drawable.jiantou_shoubing);

        //检测输入框中是否有内容，根据结果完成显示跳转按钮
        if(!TextUtils.isEmpty(appEtWirePassword.getText().toString())){
            appHandleConnWireTof1Btn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_light);
            appHandleConnWireTof1Btn.setEnabled(true);
            appHandleConnWireTof1Btn.setText(R.string.connect);
            appHandleConnWireTof1Btn.setTextColor(getResources().getColor(R.color.white));
        }else{
            appHandleConnWireTof1Btn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_normal);
            appHandleConnWireTof1Btn.setEnabled(false);
            appHandleConnWireTof1Btn.setText(R.string.wired_connection_not_connected);
        }
    }

    //未连接状态
    public final void showDisconnectedState() {
        // Disables step one's button and moves the progress view to state 3; showConnectedState is
        // the enabled counterpart with state 1.
        appHandleConnWireBtn.setText(R.string.wired_connection_not_connected);
        appHandleConnWireBtn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_normal);
        appHandleConnWireBtn.setEnabled(false);
        appHandleConnWireBtn.setTextColor(getResources().getColor(R.color.white));
        appHandleConnProgress.setState(3);
    }

    //连接状态
    public final void showConnectedState() {
        appHandleConnWireBtn.setText(R.string.next_step);
        appHandleConnWireBtn.setBackgroundResource(R.drawable.app_shp_handle_conn_btn_light);
        appHandleConnWireBtn.setEnabled(true);
        appHandleConnWireBtn.setTextColor(getResources().getColor(R.color.white));
        appHandleConnProgress.setState(1);
    }


    /**
     * 前往手机WIFI设置页面
     */
    public final void  openWifiSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }
}
