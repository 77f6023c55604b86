/*
 * Presenter behind HomeActivity that swaps the tab fragments, starts Bluetooth scans and turns bus
 * events into view updates. The constructor injects eventBus and dataManager through
 * DaggerHomeComponent, registers on the bus and shows the equipment fragment first.
 * onEventMainThread and receiveEvent are bus subscribers run on the main thread: labelled
 * TaggedValue events drive BleConnectManager and the view, and RecordBean events switch the
 * gallery mode or install a downloaded APK. The location code checks GPS state and posts toasts
 * through handler; locationListener keeps the best fix seen in AppConfig.lastLocation using
 * isBetterLocation. Several methods cast view to HomeActivity or Context, so view must be that
 * activity.
 */
package app.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import app.config3.AppConfig;
import app.homeui.HomeUi;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.upgrade2.UpgradeInstaller;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.home.equipment.EquipmentFragment;
import com.evmedor.seltalio.home.gallery.common.GalleryFragment;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.mine.MineFragment;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ToastUtils;

import android.support.v4.content.ContextCompat;

import seltalio.firmware.FirmwareStatusManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for HomeActivity.
 * Switches the tab fragments and handles Bluetooth, location and gallery events.
 */

public class HomePresenter implements HomeView {
    /**
     * Message codes understood by handler; locationChecker sends them with a one second delay.
     */
    final int msgNoGps = 9;
    final int msgGpsNotOpen = 10;
    /**
     * Null until the constructor's inject call, so nothing may touch it earlier.
     */
    @Inject
    EventBus eventBus;
    /**
     * Filled from AppComponent.getStatusRepository() by the generated component.
     */
    @Inject
    FirmwareStatusManager dataManager;
    private FragmentManager fragmentManager;
    private HomeUi view;
    /**
     * Tab index used by onTabSelected: 0 equipment, 1 gallery, 2 mine; a tab equal to this value
     * is not switched again.
     */
    private int currentTab = 1;//默认是画廊
    private BleConnectManager handJoyController;
    private EquipmentFragment equipmentFragment;
    private GalleryFragment galleryFragment;
    private MineFragment mineFragment;
    /**
     * The fragment shown last; showFragment hides it when a different one takes its place.
     */
    private Fragment currentFragment;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgNoGps:
                    ToastUtils.getInstance().showCustomRes(R.string.no_gps_tip);
                    break;
                case msgGpsNotOpen:
                    ToastUtils.getInstance().showCustomRes(R.string.gps_not_open_tip);
                    break;
            }
        }
    };

    public HomePresenter(FragmentManager fragmentManager, HomeUi view) {
        this.fragmentManager = fragmentManager;
        this.view = view;

        fragmentManager.beginTransaction();

        //inject to dagger
        DaggerHomeComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);

        equipmentFragment = EquipmentFragment.newInstance();
        galleryFragment = GalleryFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // Loads through showFragment, which looks up or creates the fragment by class, so the
        // start screen is the equipment tab.
        showFragment(EquipmentFragment.class);

        handJoyController = BleConnectManager.getInstance();
    }

    @Override
    public void checkCameraPermission() {
        PermissionHelper std = PermissionHelper.INSTANCE;
        if (!(std.hasPermissionsChecked((HomeActivity) view, locationPermissions))) {
            std.requestPermissions((HomeActivity) view, locationPermissions);
            Toast.makeText((HomeActivity) view, R.string.no_permissions_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        handJoyController.startScan();
    }

    @Override
    public void onTabSelected(int checkedId) {
        HomeActivity homeActivity = (HomeActivity) view;
        switch (checkedId) {
            case R.id.rbtn_gallary:
                if (currentTab != 1) {
                    currentTab = 1;
                    showFragment(GalleryFragment.class);
                    homeActivity.setStatusBarColor(1);
                }
                break;
            case R.id.rbtn_equipment:
                if (currentTab != 0) {
                    currentTab = 0;
                    showFragment(EquipmentFragment.class);
                    homeActivity.setStatusBarColor(1);
                }
                break;

            case R.id.rbtn_mine:
                if (currentTab != 2) {
                    currentTab = 2;
                    showFragment(MineFragment.class);
                    homeActivity.setStatusBarColor(0);
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 120000 ms: a time gap beyond this decides the comparison in isBetterLocation without looking
     * at accuracy.
     */
    protected static final int LOCATION_MAX_AGE_MS = 1000 * 60 * 2; // 120sec
    protected boolean firstLocationFix = true;
    /**
     * Decides whether loc1 should replace loc2. With no previous fix it is always better. A gap of
     * more than two minutes decides by time alone. Otherwise better accuracy wins; if accuracy is
     * not better, a newer fix still wins when it is no less accurate, or when it comes from the
     * same provider and is at most 200 m worse. Example: loc1 60 s newer, accuracy 30 vs 20 gives
     * delta 10, so it passes only on the same provider.
     */
    protected boolean isBetterLocation(Location loc1, Location loc2) {

        if (loc2 == null) {
            return true;
        }

        boolean isNewer = loc1.getTime() - loc2.getTime() > LOCATION_MAX_AGE_MS;
        boolean isOlder = loc1.getTime() - loc2.getTime() < -LOCATION_MAX_AGE_MS;
        // True for any newer timestamp, however small the gap; accuracy is not part of this flag.
        boolean isNewerAndMoreAccurate = (loc1.getTime() - loc2.getTime()) > 0;

        if (isOlder) { // loc2 is more than LOCATION_MAX_AGE_MS newer
            return false;
        }

        if (isNewer) { // loc1 is more than LOCATION_MAX_AGE_MS newer
            return true;
        }

        // The cast drops the fraction: accuracies 10.7 and 10.2 give 0.5, which becomes 0, so
        // neither accuracy flag is set and a newer loc1 then wins.
        int accuracyDelta = (int) (loc1.getAccuracy() - loc2.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0; // loc1 has worse accuracy
        boolean isMoreAccurate = accuracyDelta < 0; // loc1 has better accuracy
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = isSameProvider(loc1.getProvider(), loc2.getProvider());

        // loc1 is more accurate
        if (isMoreAccurate) {
            return true;
        }

        // loc1 is newer and not less accurate
        if (isNewerAndMoreAccurate && !isLessAccurate) {
            return true;
        }

        // loc1 is newer, from the same provider and not
        // significantly less accurate
        if (isNewerAndMoreAccurate && !isSignificantlyLessAccurate
                && isFromSameProvider) {
            return true;
        }

        return false;
    }

    /**
     * Runs once on handler's thread each time startLocationCheck posts it. A missing GPS provider
     * and GPS being switched off each queue their own toast, so both can appear one second later.
     */
    protected Runnable locationChecker = new Runnable() {

        @Override
        public void run() {
            boolean gpsProviderAvailable = AppUtils.isGpsProviderAvailable(App.getAppContext());
            if (!gpsProviderAvailable) {
                handler.sendEmptyMessageDelayed(msgNoGps, 1000);
            }
            boolean gpsEnabled = AppUtils.isGpsEnabled(App.getAppContext());
            if (!gpsEnabled) {
                handler.sendEmptyMessageDelayed(msgGpsNotOpen, 1000);
            }

            // Acquire a reference to the system Location Manager
            LocationManager locationManager = (LocationManager) ((Context) view).getSystemService(Context.LOCATION_SERVICE);

            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            // Only the permissions are checked; no location updates are requested here
            if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
    };

    /**
     * Null-safe provider comparison: two null providers count as the same, one null and one
     * non-null do not.
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Keeps the best fix in the shared AppConfig.lastLocation and announces each replacement on
     * the bus; fixes that lose the comparison are dropped silently.
     */
    LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (isBetterLocation(location, AppConfig.lastLocation)) {
                AppConfig.lastLocation = location;
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.location.init.success"));
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Posting rather than calling directly runs the check on the handler's looper after the
     * current work finishes.
     */
    @Override
    public void startLocationCheck() {
        handler.post(locationChecker);
    }

    @Override
    public void registerEventBus() {
        eventBus.unregister(this);
    }

    /**
     * Assigned before the constructor body runs, so checkCameraPermission can use it from the
     * constructor onward.
     */
    String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.data.bluetooth.bt.ble.start.connect.select":
                String name = (String) taggedValue.getPayload();
                handJoyController.connectByName(name);
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan":
                // A scan request acts only while AppConfig.isDisplayBlocked is true; otherwise the
                // event is dropped.
                boolean blocked = AppConfig.isDisplayBlocked;
                if (blocked) {
                    checkCameraPermission();
                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.open":
                Logger.e("接收开启蓝牙通知");
                // After Bluetooth is turned on, scanning starts directly without the permission
                // check used by the scan event.
                handJoyController.startScan();
                break;

            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
                ArrayList updates = (ArrayList) taggedValue.getPayload();
                view.onBleScanUpdate(updates);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(RecordBean event) {
        switch (event.getType()) {
            case 1:
            case 5:
                view.setGalleryOperationMode(GalleryOperationMode.NORMAL);
                break;

            case 0:
            case 4:
                view.setGalleryOperationMode(GalleryOperationMode.SELECTED);
                break;
            case 15:
                File file = (File) event.getData();
                // An upgrade event without a file is ignored instead of reaching the installer.
                if (file == null) {
                    return;
                }
                UpgradeInstaller.installApk(file);
                break;

        }
    }

    /**
     * Shows one fragment per class inside R.id.center_frame, hiding the previous one instead of
     * replacing it so each fragment's state survives tab switches.
     */
    public void showFragment(Class<? extends Fragment> clazz) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up by the class name tag reuses an instance the FragmentManager already holds,
        // for example one restored with the activity.
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());
        if (fragment == null) {
            try {
                // Reflective creation needs a public no-argument constructor on the fragment
                // class.
                fragment = clazz.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Showing the same fragment twice skips the hide, so it is not hidden and shown in one
        // transaction.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }

        // The first time a class is shown it is added with its name as tag, which the lookup above
        // relies on; later calls only show it.
        if (!fragment.isAdded()) {
            transaction.add(R.id.center_frame, fragment, clazz.getName());
        } else {
            transaction.show(fragment);
        }
        // commit() schedules the transaction, so the fragment is switched after this method
        // returns, while currentFragment is updated at once.
        transaction.commit();
        currentFragment = fragment;
    }
}
