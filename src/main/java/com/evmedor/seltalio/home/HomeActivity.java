/*
 * Hosts the app's main screen: a bottom radio-button tab bar whose selection goes to a
 * HomePresenter, a floating card for pending share tasks, and start-up checks for privacy consent,
 * storage and Bluetooth. onCreate binds views, injects the FirmwareStatusManager and
 * ShareController, builds the presenter and registers the Bluetooth and network receivers. onStart
 * shows the privacy dialog or asks for storage permission, then counts share tasks on a worker
 * thread, and onResume asks the firmware manager for device codes and status. Worker threads store
 * their results in fields and post to MainHandler, which updates the card on the main thread.
 */
package com.evmedor.seltalio.home;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.handjoy.BleScanner;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.handjoy.ScanBleListActivity;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.gallery.common.SharesListActivity;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.PrivacyPolicyDialog;
import com.facebook.CallbackManager;

import app.base.BaseActivity;
import app.di2.AppComponent;
import app.config3.AppConfig;
import app.config3.AppConstants;
import app.config3.AppSettings;
import app.share2.ShareController;
import seltalio.firmware.FirmwareStatusManager;
import app.homeui.HomeUi;
import com.orhanobut.logger.Logger;
import app.model4.ShareRecord;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.params.ParamFileUtils;
import app.receiver.BluetoothStateReceiver;
import app.receiver.NetworkStateReceiver;
import sharing.ShareHelper;
import app.share.WeChatShareHelper;
import download.storage.TaskRepository;
import app.home.HomePresenter;
import app.home.HomeView;
import app.upgrade2.LastUpgradeDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        HomeUi {
    /**
     * Filled by DaggerHomeComponent with the app component's status repository;
     * refreshCameraStatus uses it on every resume.
     */
    @Inject
    public FirmwareStatusManager cameraManager;
    public boolean mIsGpsOpen = true;

    @Inject
    public ShareController presenter;

    /**
     * During gallery selection the selection bar (delete, download... of the items checked) takes
     * the bottom tab bar's place; normal mode brings the tabs back. Any other mode leaves them as
     * they are.
     */
    @Override
    public void setGalleryOperationMode(GalleryOperationMode newMode) {
        switch (newMode) {
            case SELECTED:
                rlTabBottom.setVisibility(View.GONE);
                findViewById(R.id.gov_gallery_select).setVisibility(View.VISIBLE);
                break;
            case NORMAL:
                rlTabBottom.setVisibility(View.VISIBLE);
                findViewById(R.id.gov_gallery_select).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupStatusBar() {
        // 0 paints a solid light background colour behind the status bar, 1 makes it translucent
        // so content draws underneath; any other value leaves the bar unchanged.
        if (mBarColor == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_light), 0);
        } else if (mBarColor == 1) {
            StatusBarUtils.setTranslucentForImageView(this, 0, null);
        }
    }

    public void showSuccessMessage(int strId) {
        // Anchored to the root layout so the snackbar finds the activity's content; shown on a
        // green background, unlike the orange-red error variant.
        Snackbar snackbar = Snackbar.make(llRootview, strId, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.battery_charge_green));
        snackbar.show();
    }

    /**
     * Values MainHandler switches on; a message whose what has no matching case is ignored by the
     * handler.
     */
    public final int MSG_UPDATE_SHARE_COUNT = 5;
    public final int MSG_REFRESH_SHARES = 6;
    public final int MSG_SHOW_SHARE_CARD = 7;
    public final int MSG_HIDE_SHARE_CARD = 8;
    public final int MSG_REFRESH_HOMEPAGE = 9;

    public int mBarColor = 1;//0白色，1透明，
    /**
     * Created in initPresenters; receives tab selections and starts location checks once Bluetooth
     * scanning is running.
     */
    public HomeView tabController;

    @BindView(R.id.rg_main_bottom)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_equipment)
    RadioButton rbtn_equipment;
    @BindView(R.id.rbtn_gallary)
    RadioButton rbtn_gallary;
    @BindView(R.id.rbtn_mine)
    RadioButton rbtn_mine;
    @BindView(R.id.tab_menu_bottom)
    RelativeLayout rlTabBottom;
    @BindView(R.id.ll_rootview)
    LinearLayout llRootview;
    /**
     * Both receivers are created and registered in registerReceivers during onCreate and
     * unregistered in onDestroy, so they must be non-null by then.
     */
    public BluetoothStateReceiver bluetoothReceiver;
    public NetworkStateReceiver networkReceiver;

    @BindView(R.id.share_ic_task_card)
    CardView share_ic_task_card;
    @BindView(R.id.share_ic_task_num_tv)
    TextView share_ic_task_num_tv;
    @BindView(R.id.share_ic_task_ll)
    LinearLayout share_ic_task_ll;

    /**
     * Receives every activity result except the Bluetooth enable request, routed in
     * onActivityResult, so Facebook share callbacks reach shareListener.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * True only during the two-second window after a first back press in handleBackPress; a Timer
     * thread resets it to false.
     */
    public boolean exitPending;

    /**
     * Filled by shareListLoader on a worker thread and read by shareTaskFiles on the main thread;
     * null until the loader has run.
     */
    public List<ShareRecord> shareTasks;
    public MainHandler mHandler;
    /**
     * Written by shareCountLoader off the main thread and read by MainHandler after the loader
     * posts its message.
     */
    public int shareTaskCount;
    public PrivacyPolicyDialog privacyDialog;

    /**
     * Distinct request codes let onRequestPermissionsResult and onActivityResult tell the
     * Bluetooth permission, storage permission and Bluetooth enable requests apart.
     */
    public final int requestBluetoothPermission = 0x6f;//请求蓝牙权限
    public final int requestStoragePermission = 0x70;//读写文件请求
    public final int requestEnableBluetooth = 0x87;//请求开启蓝牙权限

    public boolean firstLaunch = true;

    /**
     * Created in initPresenters during onCreate with the no-argument Handler constructor, so it
     * runs on the main thread's Looper; loaders post here so that view changes happen on that
     * thread.
     */
    public class MainHandler extends Handler {
        public final WeakReference<HomeActivity> mainWeakRef;

        public MainHandler(HomeActivity m) {
            mainWeakRef = new WeakReference<>(m);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the card with the current count, e.g. a count of 3 makes the card visible
                // with "3"; a count of 0 hides it.
                case MSG_UPDATE_SHARE_COUNT:
                    if (getShareTaskCount(HomeActivity.this) > 0) {
                        HomeActivity.this.share_ic_task_card.setVisibility(View.VISIBLE);
                        HomeActivity.this.share_ic_task_num_tv.setText(String.valueOf(getShareTaskCount(HomeActivity.this)));
                    } else {
                        HomeActivity.this.share_ic_task_card.setVisibility(View.GONE);
                    }
                    break;
                case MSG_REFRESH_SHARES:
                    // Starts a share for every stored task through shareTaskFiles.
                    refreshShareTasks(HomeActivity.this);
                    break;
                case MSG_SHOW_SHARE_CARD:
                    // Combines both cases: refreshes the card and, when tasks exist, also starts
                    // sharing them; with no tasks it only hides the card.
                    if (getShareTaskCount(HomeActivity.this) > 0) {
                        HomeActivity.this.share_ic_task_card.setVisibility(View.VISIBLE);
                        HomeActivity.this.share_ic_task_num_tv.setText(String.valueOf(getShareTaskCount(HomeActivity.this)));
                        refreshShareTasks(HomeActivity.this);
                    } else {
                        HomeActivity.this.share_ic_task_card.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Static accessors that the runnables, timers and handler use to reach the activity's fields;
     * each setter returns the value it stored.
     */
    public static int getShareTaskCount(HomeActivity home) {
        return home.shareTaskCount;
    }

    public static int setShareTaskCount(HomeActivity home, int count) {
        home.shareTaskCount = count;
        return count;
    }

    public static void refreshShareTasks(HomeActivity home) {
        home.shareTaskFiles();
    }

    public static MainHandler getMainHandler(HomeActivity home) {
        return home.mHandler;
    }

    public static List setShareTasks(HomeActivity home, List trackList) {
        home.shareTasks = trackList;
        return trackList;
    }

    public static boolean setExitPending(HomeActivity home, boolean exitPending) {
        home.exitPending = exitPending;
        return exitPending;
    }

    /**
     * Runs on a worker thread started from onStart; the count is stored before the message is
     * sent, so the handler always reads the fresh value.
     */
    public Runnable shareCountLoader = new Runnable() {
        @Override
        public void run() {
            TaskRepository tracRepository = new TaskRepository();
            setShareTaskCount(HomeActivity.this,
                    tracRepository.getTaskCount(HomeActivity.this));

            getMainHandler(HomeActivity.this).sendEmptyMessage(MSG_UPDATE_SHARE_COUNT);
        }
    };

    /**
     * Loads every stored share task off the main thread, then posts MSG_REFRESH_SHARES so sharing
     * starts on the main thread with the list already set.
     */
    public Runnable shareListLoader = new Runnable() {
        @Override
        public void run() {
            TaskRepository tracRepository = new TaskRepository();
            setShareTasks(HomeActivity.this,
                    tracRepository.getAllTasks(HomeActivity.this));

            getMainHandler(HomeActivity.this).sendEmptyMessage(MSG_REFRESH_SHARES);
        }
    };
    /**
     * Singleton fetched in onCreate before checkBluetooth needs it; also stopped in onDestroy.
     */
    public BleConnectManager bleManager;

    @Override
    public void onStart() {
        super.onStart();
        // The consent flag defaults to true, so on first run the dialog appears and the storage
        // request waits for the user to confirm; once confirmed, later starts go straight to the
        // storage check.
        if (AppSettings.getBooleanOrDefault("IS_SHOW_PRIVACY", true)) {
            int screenWidth = ScreenUtils2.getScreenWidth(this);
            // Landscape orientation is treated as a tablet layout for the dialog.
            boolean tablet = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // The dialog is built once and reused across later onStart calls while consent is
            // still pending.
            if (privacyDialog == null) {
                privacyDialog = new PrivacyPolicyDialog(this, screenWidth, tablet);
                privacyDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.putBoolean("IS_SHOW_PRIVACY", false);
                        requestStoragePermissionIfNeeded();
                    }
                });
            }
            privacyDialog.show();
        } else {
            requestStoragePermissionIfNeeded();
        }
        // Runs on every start regardless of the dialog, so the share card reflects the stored task
        // count each time the screen becomes visible.
        new Thread(shareCountLoader).start();
    }

    /**
     * When permissions are missing the request result arrives in onRequestPermissionsResult, which
     * calls markStorageMounted on grant; otherwise markStorageMounted runs at once.
     */
    public void requestStoragePermissionIfNeeded() {
        PermissionHelper instance = PermissionHelper.INSTANCE;
        if (!instance.hasRequiredPermissions(this)) {
            instance.requestStoragePermissionsForCode(this, requestStoragePermission);
        } else {
            markStorageMounted();

        }
    }

    @OnClick({R.id.share_ic_task_img})
    public void onShareIcTaskImgClicked() {
        // Uses the visibility of the task list inside the card as the toggle state.
        if (share_ic_task_ll.getVisibility() == View.VISIBLE) {
            collapseShareCard();
        } else {
            expandShareCard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Device codes and status are fetched again each time the screen returns to the
        // foreground.
        refreshCameraStatus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bleManager = BleConnectManager.getInstance();
        // Views must be bound before initPresenters, which touches mRadioGroup and rbtn_equipment.
        ButterKnife.bind(this);
        initPresenters();
        initShareSdk();

        // Runs after initPresenters because the enabled-Bluetooth path calls
        // tabController.startLocationCheck.
        checkBluetooth();
    }

    /**
     * Two-press exit: a first press arms exitPending, shows a hint and disarms it after 2000 ms. A
     * second press inside that window finishes all activities and, two seconds later, exits the
     * process if the app has not returned to the foreground. For example, presses at 0 s and 1.5 s
     * exit; presses at 0 s and 2.5 s only re-arm the window.
     */
    public void handleBackPress() {
        if (exitPending) {
            handleBack();
            App.finishAllActivities();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!App.isAppInForeground()) {
                        App.exitApp();
                    }
                }
            }, 2000);

        } else {
            exitPending = true;
            showToast(App.getAppContext().getString(R.string.next_down));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    setExitPending(HomeActivity.this, false);
                }
            }, 2000);
        }
    }

    public final void requestDevCode() {
        // Fetched on the IO scheduler and delivered on the main thread; a non-null result replaces
        // AppConfig.devCode, while failures are ignored and keep the previous value.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().getDevCode()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DevCodeBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }

                    @Override
                    public void onSuccess(DevCodeBean bean) {
                        if (bean != null) {
                            AppConfig.devCode = bean.getDevcode();
                        }
                    }
                });
    }

    public final void requestNewVersion() {
        // Same pattern as requestDevCode: only a non-null response overwrites
        // AppConfig.rovCurVersion, and errors leave it untouched.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getApiService().getVersions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Versions>() {
                    @Override
                    public void onSuccess(Versions versions) {
                        if (versions != null) {
                            AppConfig.rovCurVersion = versions.getRov();
                            Logger.d(" getNewVersion111 rovCurVersion  " + AppConfig.rovCurVersion);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    /**
     * Three paths: with permission and Bluetooth on, any running scan is stopped before a new one
     * starts and the location check begins. With Bluetooth off, the app asks to turn it on.
     * Without permission it requests it and shows a toast, and a grant re-runs this method.
     */
    public void checkBluetooth() {
        boolean hasPermission = PermissionHelper.INSTANCE.hasPermissionsChecked(this, PermissionHelper.INSTANCE.getBluetoothPermissions());
        if (hasPermission) {
            boolean enabled = BleScanner.getInstance().isBluetoothEnabled();
            if (enabled) {
                bleManager.stopScan();
                bleManager.startScan();
                tabController.startLocationCheck();
            } else {
                // From API 33 the user is asked through the system enable dialog, and the answer
                // returns to onActivityResult under requestEnableBluetooth; older versions switch
                // the adapter on through BleScanner without a result callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, requestEnableBluetooth);
                } else {
                    BleScanner.getInstance().enableBluetooth();
                }
            }
        } else {
            PermissionHelper.INSTANCE.requestPermissionsWithCode(HomeActivity.this, requestBluetoothPermission, PermissionHelper.INSTANCE.getBluetoothPermissions());
            Toast.makeText(this, R.string.no_bluetooth_permission, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * One receiver listens for adapter state changes, the other for connectivity and Wi-Fi state
     * actions; both are unregistered in onDestroy.
     */
    public final void registerReceivers() {
        bluetoothReceiver = new BluetoothStateReceiver();
        networkReceiver = new NetworkStateReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");

        // The three-argument registerReceiver with a flag exists from API 26, so older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(bluetoothReceiver, intentFilter, RECEIVER_EXPORTED);
            registerReceiver(networkReceiver, networkFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, intentFilter);
            registerReceiver(networkReceiver, networkFilter);
        }

    }

    public void initPresenters() {
        // The scanner is initialised before anything else uses it; checkBluetooth in onCreate
        // depends on this.
        BleScanner.getInstance().init(this);
        AppComponent appComponent = App.getAppComponent();
        // Injection fills cameraManager and presenter here, before onResume's refreshCameraStatus
        // reads cameraManager.
        DaggerHomeComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(HomeActivity.this);

        mHandler = new MainHandler(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Must exist before the listener is attached, because the setChecked call below fires
        // onCheckedChanged at once.
        tabController = new HomePresenter(fragmentManager, this);

        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking the equipment button after the listener is set makes the presenter open that
        // tab on start.
        rbtn_equipment.setChecked(true);
        registerReceivers();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the view id of the newly checked radio button, which the presenter maps to a tab.
        tabController.onTabSelected(i);
    }

    @Override
    public void onBleScanUpdate(ArrayList<ScanBleItemBean> beanList) {
        // Scan results are ignored unless this screen is the top activity and the list has
        // entries; otherwise the list opens in ScanBleListActivity under the "ble_device_list"
        // extra.
        if (!(App.isTopActivity(HomeActivity.class.getName()))) return;
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        Intent intent = new Intent(HomeActivity.this, ScanBleListActivity.class);
        intent.putParcelableArrayListExtra("ble_device_list", beanList);
        startActivity(intent);
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    public void setStatusBarColor(int color) {
        // Stores the mode first so setupStatusBar reads the new value.
        mBarColor = color;
        setupStatusBar();
    }

    @OnClick({R.id.tv_share_open})
    public void onTvShareOpenClicked() {
        openSharesList();
    }

    @OnClick({R.id.tv_share_close})
    public void onTvShareCloseClicked() {
        collapseShareCard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts two independent chains, one for the camera and one for the ROV. A successful
     * device-code fetch does nothing here. When a fetch fails and either cached status is missing,
     * that chain fetches its own status, and a sys value of 3 opens the incomplete-upgrade dialog
     * tagged "DEV_AP" or "DEV_ROV".
     */
    public final void refreshCameraStatus() {

        cameraManager.fetchDevCode(new FirmwareStatusManager.DevCodeCallback() {
            @Override
            public void onDevCode(DevCodeBean bean) {
            }

            @Override
            public void onFailure(String error) {
                // Returns only when both cached statuses exist; if either is null, the camera
                // status is fetched.
                if (cameraManager.getCameraStatus() != null && cameraManager.getRovStatus() != null) {
                    return;
                } else {
                    cameraManager.fetchCameraStatus(new FirmwareStatusManager.StatusCallback<CameraStatusBean>() {
                        @Override
                        public void onSuccess(CameraStatusBean statusBean) {
                            if (statusBean != null && statusBean.getSys() == 3) {
                                LastUpgradeDialog.showIncompleteUpgradeDialog(HomeActivity.this,
                                        "DEV_AP");
                            }

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });

                }
            }
        });

        cameraManager.fetchRovDevCode(new FirmwareStatusManager.DevCodeCallback() {
            @Override
            public void onDevCode(DevCodeBean bean) {

            }

            @Override
            public void onFailure(String error) {
                // Same check as the camera chain: the ROV status is fetched whenever either cached
                // status is missing.
                if (cameraManager.getCameraStatus() != null && cameraManager.getRovStatus() != null) {
                    return;
                } else {
                    cameraManager.fetchRovStatus(new FirmwareStatusManager.StatusCallback<RovStatusBean>() {
                        @Override
                        public void onSuccess(RovStatusBean statusBean) {
                            if (statusBean != null && statusBean.getSys() == 3) {
                                LastUpgradeDialog.showIncompleteUpgradeDialog(HomeActivity.this,
                                        "DEV_ROV");
                            }
                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                }
            }
        });
    }

    public void showErrorMessage(int strId) {
        // Same anchor as showSuccessMessage, with an orange-red background to mark failure.
        Snackbar snackbar = Snackbar.make(llRootview, strId, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.orange_red));
        snackbar.show();
    }

    public void showToast(String msg) {
        ToastUtils.getInstance().showCustom(msg);
    }

    /**
     * Stretches the card to full width, with 20 dp side margins and a 56 dp top margin, then
     * reveals the task list inside it.
     */
    public final void expandShareCard() {
        int top = DensityUtil.dp2px(this, 56.0F);
        int ly = DensityUtil.dp2px(this, 20.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = top;
        layoutParams.leftMargin = ly;
        layoutParams.rightMargin = ly;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        share_ic_task_card.setLayoutParams(layoutParams);
        share_ic_task_ll.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the card to its content size at the same position, so only the icon area stays
     * visible.
     */
    public final void collapseShareCard() {

        int top = DensityUtil.dp2px(this, 56.0F);
        int right = DensityUtil.dp2px(this, 20.0F);

        // The list is hidden before the layout change, so the wrap-content size is measured
        // without it.
        share_ic_task_ll.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = top;
        layoutParams.leftMargin = right;
        layoutParams.rightMargin = right;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        share_ic_task_card.setLayoutParams(layoutParams);
    }

    public final void openSharesList() {
        Intent intent = new Intent(HomeActivity.this, SharesListActivity.class);
        startActivity(intent);
    }

    /**
     * Builds each file path as APP_ROOT_PATH plus the task's file name. Platforms 0 and 2 require
     * the file to exist and otherwise show share_error and continue with the next task; platform 1
     * shares to Facebook without that check. shareTasks must already be set, as a null list throws
     * NullPointerException.
     */
    public final void shareTaskFiles() {
        for (ShareRecord task : shareTasks) {
            int shareType = task.getSharePlatform();
            File shareFile = new File(AppConstants.APP_ROOT_PATH + task.getShareFileName());

            switch (shareType) {
                case 0:
                    if (shareFile.exists()) {
                        ShareHelper.shareToFacebook(this, shareFile,
                                callbackManager, shareListener);
                    } else {
                        ToastUtils.getInstance().showCustomRes(R.string.share_error);
                    }
                    break;
                case 1:
                    ShareHelper.shareToFacebook(this, new File(AppConstants.APP_ROOT_PATH + task.getShareFileName()), callbackManager, shareListener);
                    break;
                case 2:
                    if (shareFile.exists()) {
                        WeChatShareHelper.shareImage(this, shareFile, shareListener);
                    } else {
                        ToastUtils.getInstance().showCustomRes(R.string.share_error);
                    }
                    break;
                default:
                    // An unknown platform stops processing the remaining tasks.
                    return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled enable request does nothing; on success scanning restarts as in
        // checkBluetooth.
        if (requestCode == requestEnableBluetooth) {
            if (resultCode == RESULT_OK) {
                bleManager.stopScan();
                bleManager.startScan();
                tabController.startLocationCheck();
            }
        } else {
            // Every other result goes to the Facebook callback manager so its share dialogs can
            // report back.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * All four callbacks are empty, so share outcomes do not change any screen state.
     */
    public ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {

        @Override
        public void onCancel() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * Sets AppConfig.isGpsSupported only when external storage is mounted and
     * ParamFileUtils.hasPrimaryMarker is true; it never resets the flag to false.
     */
    public final void markStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED) && ParamFileUtils.hasPrimaryMarker()) {
            AppConfig.isGpsSupported = true;
        }
    }


    public final void initShareSdk() {
        // Registers with the application context rather than the activity, so the registration
        // does not hold this screen.
        WeChatShareHelper.register(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabController.registerEventBus();
        // These receivers were registered in onCreate; unregistering them here pairs each
        // registration with one removal.
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(networkReceiver);
        // Scanning is stopped so results no longer arrive after the screen is gone.
        if (bleManager != null) {
            bleManager.stopScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.i("Permissions   HomeActivity onRequestPermissionsResult   ");
        // Re-runs the whole Bluetooth check once the permission has been granted.
        if (requestCode == requestBluetoothPermission) {
            if (PermissionHelper.INSTANCE.hasPermissionsChecked(HomeActivity.this, permissions)) {
                checkBluetooth();
            }
        } else if (requestCode == requestStoragePermission) {
            // A grant marks storage as mounted; a denial shows an explanation dialog whose
            // negative action finishes the activity.
            PermissionHelper instance = PermissionHelper.INSTANCE;
            if (instance.hasPermissionsChecked(HomeActivity.this, permissions)) {
                markStorageMounted();


            } else { //core permission denied
                instance.showPermissionDialog(HomeActivity.this, permissions,
                        requestCode, getString(R.string.no_external_permission),
                        getString(R.string.rationale_ask_ok), getString(R.string.rationale_ask_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
            }
        }
    }

}
