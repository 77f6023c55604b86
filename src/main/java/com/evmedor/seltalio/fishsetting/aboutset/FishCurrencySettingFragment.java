/*
 * Shows device and version rows filled from AppConfig static fields, the app's version name and
 * the connected vehicle's firmware. Each row falls back to the n_a string when its value is empty
 * or null, and some rows are hidden by AppConfig flags. initView finds the rows, gets the drone
 * manager and fills the values once through refreshVersionInfo. handleDeveloperModeClick counts
 * quick successive clicks to flip AppConfig.isGpsSupported and store it as the developer-mode
 * setting.
 */
package com.evmedor.seltalio.fishsetting.aboutset;

import android.text.TextUtils;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.view.FishSettingItemView;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.drone.core.DroneManager;

import com.orhanobut.logger.Logger;

/**
 * @describe 通用设置
 */
public class FishCurrencySettingFragment extends BaseFragment {

    /**
     * The comparison is strict, so a gap of exactly 1500 ms counts as slow and resets the count.
     */
    public static final long CLICK_INTERVAL_MS = 1500;
    public static FishCurrencyFragment parentFragment;
    public FishSettingItemView appVersionItem, snItem, boatSnItem, modelItem, rovVersionItem
            , firmVersionItem, flyControlVersionItem, baitBoatVersionItem, f1RcVersionItem, rcBleVersionItem;
    public DroneManager appController;
    /**
     * Counts consecutive fast gaps and only resets after a slow one, so after reaching 4 it keeps
     * rising without toggling again.
     */
    public int clickCount = 0;
    public long lastClickTime;

    /**
     * The parent is stored in a static field, so it is shared by all instances.
     */
    public static FishCurrencySettingFragment newInstance(FishCurrencyFragment fragment) {
        FishCurrencySettingFragment settingFragment = new FishCurrencySettingFragment();
        parentFragment = fragment;
        return settingFragment;
    }

    @Override
    public void initView(View view) {
        // This must be set before refreshVersionInfo, which calls isConnected on it.
        appController = App.getDroneManager();
        appVersionItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_app_ver);
        snItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_sn);
        boatSnItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_boat_sn);
        rovVersionItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_rov_ver);
        firmVersionItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_firm_ver);
        flyControlVersionItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_flycontrol_ver);
        modelItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_model);
        baitBoatVersionItem = (FishSettingItemView) view.findViewById(R.id.fish_setting_baitboat_ver);
        f1RcVersionItem = (FishSettingItemView) view.findViewById(R.id.siv_f1_rc_version);
        rcBleVersionItem = (FishSettingItemView) view.findViewById(R.id.siv_rc_ble_version);
        appVersionItem.setOnClickListener(this);
        // The values are read only here, so later changes to AppConfig or to the connection appear
        // only when refreshVersionInfo is called again.
        refreshVersionInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fish_currency_fragment;
    }


    // Toggles developer mode on the fourth click in a row that each follow within CLICK_INTERVAL_MS
    public void handleDeveloperModeClick() {
        // Worked example: taps at 0, 500, 1000, 1500 and 2000 ms give gaps of 500 ms each after a
        // first tap that resets to 0. The count reaches 1, 2, 3 and then 4, and the mode flips on
        // the fifth tap. The first tap after start also resets, because lastClickTime starts at 0
        // and the gap is huge.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        lastClickTime = currentTimeMillis;
        if (elapsed < CLICK_INTERVAL_MS) {
            int count = clickCount + 1;
            clickCount = count;
            if (4 == count) {
                boolean enabled = !AppConfig.isGpsSupported;
                AppConfig.isGpsSupported = enabled;
                AppSettings.setDeveloperMode(enabled);
                // The message reads the flag just written, so it names the new mode.
                if (AppConfig.isGpsSupported) {
                    AppUtils.showSnackbar(getString(R.string.in_developer_mode));
                } else {
                    AppUtils.showSnackbar(getString(R.string.in_normal_user_mode));
                }
            }
        } else {
            clickCount = 0;
        }
    }

    public final void refreshVersionInfo() {
        String appVersion = AppUtils.getVersionName(App.getAppContext());
        // TextUtils.isEmpty treats null and "" alike, so both show n_a, which is the pattern for
        // every row below.
        if (TextUtils.isEmpty(appVersion)) {
            appVersionItem.setTvRightText(getString(R.string.n_a));
        } else {
            appVersionItem.setTvRightText(appVersion);
        }
        if (TextUtils.isEmpty(AppConfig.apVersionLabel)) {
            snItem.setTvRightText(getString(R.string.n_a));
        } else {
            snItem.setTvRightText(AppConfig.apVersionLabel);
        }
        if (TextUtils.isEmpty(AppConfig.rovVersionLabel)) {
            boatSnItem.setTvRightText(getString(R.string.n_a));
        } else {
            boatSnItem.setTvRightText(AppConfig.rovVersionLabel);
        }

        if (TextUtils.isEmpty(AppConfig.droneModel)) {
            modelItem.setTvRightText(getString(R.string.n_a));
        } else {
            modelItem.setTvRightText(AppConfig.droneModel);
        }
        // Only the visibility depends on the port value; the text below is set even when the row
        // is hidden.
        if (AppConfig.remoteAddressPort == 1) {
            baitBoatVersionItem.setVisibility(View.VISIBLE);
        } else {
            baitBoatVersionItem.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(AppConfig.handleVersionLabel)) {
            baitBoatVersionItem.setTvRightText(getString(R.string.n_a));
        } else {
            baitBoatVersionItem.setTvRightText(AppConfig.handleVersionLabel);
        }
        Logger.d(" FirmwareUPgrade rovCurVersion " + AppConfig.cameraModel);
        String rovCurVersion = AppConfig.cameraModel;
        if (TextUtils.isEmpty(rovCurVersion)) {
            rovVersionItem.setTvRightText(getString(R.string.n_a));
        } else {
            rovVersionItem.setTvRightText(rovCurVersion);
        }
        if (TextUtils.isEmpty(AppConfig.deviceModel)) {
            firmVersionItem.setTvRightText(getString(R.string.n_a));
        } else {
            firmVersionItem.setTvRightText(AppConfig.deviceModel);
        }
        // The vehicle is checked only when connected, thanks to short-circuit evaluation. A
        // vehicle with an empty firmware string also shows n_a.
        if (!appController.isConnected() || appController.getVehicle() == null) {
            flyControlVersionItem.setTvRightText(getString(R.string.n_a));
        } else {
            String firmware = appController.getVehicle().getFirmwareVersion();
            if (TextUtils.isEmpty(firmware)) {
                flyControlVersionItem.setTvRightText(getString(R.string.n_a));
            } else {
                flyControlVersionItem.setTvRightText(firmware);

            }
        }
        // The row is shown when either flag is true, and its text is filled only in that case.
        if (!AppConfig.isHandleEnabled && !AppConfig.isRovSelected) {
            f1RcVersionItem.setVisibility(View.GONE);
        } else {
            f1RcVersionItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(AppConfig.imagePath)) {
                f1RcVersionItem.setTvRightText(getString(R.string.n_a));
            } else {
                f1RcVersionItem.setTvRightText(AppConfig.imagePath);
            }
        }
        // When the flag is off the row is hidden and its text is left as it was.
        if (AppConfig.rcBleEnabled) {
            rcBleVersionItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(AppConfig.lastRemoteAddress)) {
                rcBleVersionItem.setTvRightText(getString(R.string.n_a));
            } else {
                rcBleVersionItem.setTvRightText(AppConfig.lastRemoteAddress);
            }
        } else {
            rcBleVersionItem.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
