/*
 * Lists the firmware parts of the connected device (ROV or camera, AP and handle) with their
 * current versions, and marks which ones can be upgraded. Two injected managers publish maps of
 * online firmware versions. Only the map from the manager that matches
 * AppSettings.getLastConnectModel() is stored in firmwareVersions: 100 for the first manager, 101
 * or 102 for the second. Each stored map, and each onResume, reruns the three update methods. Each
 * update method picks a map key from the model code and compares the local version in AppConfig
 * with the online one through AppUtils.versionToNumber. It then sets its row's label, an
 * availability flag and a firmware bean, which onRovClicked reads to open the matching upgrade
 * progress screen.
 */
package com.evmedor.seltalio.data.updata;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import app.config3.AppConfig;
import app.config3.AppSettings;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.F1UpgradeProgressActivity;
import com.evmedor.seltalio.upgrade.ManualUpgradeActivity;
import com.evmedor.seltalio.upgrade.UpgradeProgressActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.StatusBarHelper;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import java.util.Map;

import javax.inject.Inject;

import android.support.annotation.Nullable;

public class F1UpdataActivity extends BaseActivity {

    @BindView(R.id.app_handle_tv_text)
    TextView appHandleTvText;
    @BindView(R.id.tv_rov_upgrade_version)
    TextView tvRovUpgradeVersion;
    @BindView(R.id.tv_ap_upgrade_version)
    TextView tvApUpgradeVersion;
    @BindView(R.id.tv_handle_upgrade_version)
    TextView tvHandleUpgradeVersion;
    @BindView(R.id.app_upgrade_tv_text)
    TextView cameraTittle;
    @BindView(R.id.tv_rov_upgrade_version_text)
    TextView tvRovUpgradeVersionText;
    @BindView(R.id.app_ap_tv_text)
    TextView apTittle;
    @BindView(R.id.tv_ap_upgrade_version_text)
    TextView tvApUpgradeVersionText;
    @BindView(R.id.tv_rov_upgrade_state)
    TextView tvRovUpgradeState;
    @BindView(R.id.rl_handle)
    RelativeLayout rlHandle;
    @BindView(R.id.tv_handle_version_hint)
    TextView tvHandleVersionHint;
    @BindView(R.id.tv_handle_upgrade_version_text)
    TextView tvHandleUpgradeVersionText;
    @BindView(R.id.tv_handle_upgrade_state)
    TextView tvHandleUpgradeState;
    @BindView(R.id.tv_ap_upgrade_state)
    TextView tvApUpgradeState;
    @BindView(R.id.rl_other_upgrade)
    RelativeLayout rlOtherUpgrade;
    /**
     * The update methods write these flags and beans, and onRovClicked reads them. A bean keeps
     * its last value when its flag turns false, because the else branches only clear the flag.
     */
    public boolean rovUpgradeAvailable = false;
    public boolean handleUpgradeAvailable = false;
    public boolean apUpgradeAvailable = false;
    public NewFirmwareOnlineVersionBean apFirmware = null;
    public NewFirmwareOnlineVersionBean rovFirmware = null;
    public NewFirmwareOnlineVersionBean handleFirmware = null;

    /**
     * The last map received from the manager matching the connected model; it is null until the
     * first such update, and while it is null every part shows up_to_date.
     */
    public Map<String, NewFirmwareOnlineVersionBean> firmwareVersions;
    /**
     * Injected by the Dagger component at the start of initData, which must happen before the
     * observe calls below use these fields.
     */
    @Inject
    public FirmwareStatusManager doryFirmwareViewModel;
    @Inject
    public StationManager f1FirmwareViewModel;

    /**
     * Both come from the launching intent. When cancelCheckVersion is true and upgradeType names a
     * part, that part is offered an upgrade whatever the version comparison gives.
     */
    public boolean cancelCheckVersion;
    public String upgradeType;

    public float apProgress = 0f, rovProgress = 0f, handleProgress = 0f, otherProgress = 0f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_list_new);
        ButterKnife.bind(this);
        // initData runs after ButterKnife.bind because it sets text and listeners on the bound
        // views.
        initData();
    }

    public final void initData() {

        DaggerF1UpdataComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        cancelCheckVersion = getIntent().getBooleanExtra("cancelCheckVersion", false);
        upgradeType = getIntent().getStringExtra("upgradeType");
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // getInt returns 0 when the extra is absent, and only DRONE_UI_MODE_ROV renames the
            // camera and AP titles.
            int mode = bundle.getInt("uiMode");
            if (mode == AppConfig.DRONE_UI_MODE_ROV) {
                cameraTittle.setText(R.string.camera);
                apTittle.setText(R.string.ap_lite);
            }
        }

        /**
         * 其他固件升级
         */
        rlOtherUpgrade.setOnClickListener(new View.OnClickListener() {
            // This listener is set after ButterKnife.bind, so it replaces the one @OnClick put on
            // rl_other_upgrade. Tapping that row opens ManualUpgradeNewActivity, while
            // iv_manual_upgrade and tv_manual_upgrade still reach onManualClick.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(F1UpdataActivity.this, ManualUpgradeNewActivity.class);
                startActivityForResult(intent, 101);
                //自下而上进入动画，反向关闭动画
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            }
        });

        doryFirmwareViewModel.firmwareVersions.observe(this, new Observer<Map<String, NewFirmwareOnlineVersionBean>>() {
            @Override
            public void onChanged(@Nullable Map<String, NewFirmwareOnlineVersionBean> stringOnlineVersionBeanMap) {
                // A null map is ignored, keeping the previous firmwareVersions.
                if (stringOnlineVersionBeanMap == null) {
                    return;
                }
                // Maps from this manager are used only while the last connected model is 100;
                // otherwise they are dropped without a refresh.
                if (AppSettings.getLastConnectModel() == 100) {
                    firmwareVersions = stringOnlineVersionBeanMap;
                    refreshAllUpgradeStates();
                }

            }
        });

        f1FirmwareViewModel.firmwareVersions.observe(this, new Observer<Map<String, NewFirmwareOnlineVersionBean>>() {
            @Override
            public void onChanged(@Nullable Map<String, NewFirmwareOnlineVersionBean> stringOnlineVersionBeanMap) {
                if (stringOnlineVersionBeanMap == null) {
                    return;
                }
                // This manager's maps are used for models 101 and 102, so at most one manager
                // feeds firmwareVersions for a given model code.
                if (AppSettings.getLastConnectModel() == 101 || AppSettings.getLastConnectModel() == 102) {
                    firmwareVersions = stringOnlineVersionBeanMap;
                    refreshAllUpgradeStates();
                }

            }
        });
    }

    /**
     * 刷新所有升级
     */
    public final void refreshAllUpgradeStates() {
        // The three parts are evaluated independently, each against the same stored map.
        updateRovUpgradeState();
        updateApUpgradeState();
        updateHandleUpgradeState();
    }

    public final void updateApUpgradeState() {
        // For any model code other than 100, 101 or 102, the key stays empty.
        String apType = "";
        if(AppSettings.getLastConnectModel() == 100){
            apType = "Dory_AP";
        } else if(AppSettings.getLastConnectModel() == 101){
            apType = "F1_AP";
        } else if(AppSettings.getLastConnectModel() == 102){
            apType = "CF_AP";
        }
        if (firmwareVersions != null) {
            NewFirmwareOnlineVersionBean newFirwaerVersion = firmwareVersions.get(apType);
            if (newFirwaerVersion != null) {
                Log.e("ssssss", "apversion~~~~~~~~~~~~~~" + newFirwaerVersion.getVersion());
                // The upgrade is offered when forced by "DEV_AP" with cancelCheckVersion, or when
                // the local AP version in AppConfig.deviceModel is non-empty and converts to a
                // lower number than the online version. A null or empty local version never offers
                // an upgrade unless forced.
                if (("DEV_AP".equals(upgradeType) && cancelCheckVersion) || (AppConfig.deviceModel != null && !AppConfig.deviceModel.isEmpty() &&
                        AppUtils.versionToNumber(AppConfig.deviceModel) < AppUtils.versionToNumber(newFirwaerVersion.getVersion()))) {
                    apFirmware = newFirwaerVersion;
                    tvApUpgradeState.setBackgroundResource(R.drawable.shape_login_button_normal);
                    tvApUpgradeState.setText(getResources().getString(R.string.upgrade));
                    tvApUpgradeState.setTextColor(getResources().getColor(R.color.white));
                    apUpgradeAvailable = true;
                    // The version text is shown only when AppConfig.isFlipped is set, and no
                    // branch hides it again.
                    if(AppConfig.isFlipped){
                        tvApUpgradeVersionText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The up_to_date branches change only the text and the flag, not the
                    // background or text colour that the upgrade branch set.
                    tvApUpgradeState.setText(R.string.up_to_date);
                    apUpgradeAvailable = false;
                }
            } else {
                tvApUpgradeState.setText(R.string.up_to_date);
                apUpgradeAvailable = false;
            }
        } else {
            tvApUpgradeState.setText(R.string.up_to_date);
            apUpgradeAvailable = false;
        }
    }

    public final void updateHandleUpgradeState() {
        String handleType = "";
        // Only model 101 has a handle key; for 100, 102 and any other code it stays empty.
        if(AppSettings.getLastConnectModel() == 100 ){
        } else if(AppSettings.getLastConnectModel() == 101){
            handleType = "F1_RC3";
        }else if(AppSettings.getLastConnectModel() == 102){

        }
        if (firmwareVersions != null) {
            NewFirmwareOnlineVersionBean newFirwaerVersion = firmwareVersions.get(handleType);
            if (newFirwaerVersion != null) {
                // The upgrade is forced by "DEV_HANDLER" or "CHASING_RC" together with
                // cancelCheckVersion. Otherwise the local handle version is read from
                // AppConfig.imagePath and compared like the AP version.
                if ((("DEV_HANDLER".equals(upgradeType) || "CHASING_RC".equals(upgradeType)) && cancelCheckVersion)
                        || (AppConfig.imagePath != null && !AppConfig.imagePath.isEmpty()
                        && AppUtils.versionToNumber(AppConfig.imagePath) < AppUtils.versionToNumber(newFirwaerVersion.getVersion()))) {
                    handleFirmware = newFirwaerVersion;
                    tvHandleUpgradeState.setBackgroundResource(R.drawable.shape_login_button_normal);
                    tvHandleUpgradeState.setText(getResources().getString(R.string.upgrade));
                    tvHandleUpgradeState.setTextColor(getResources().getColor(R.color.white));
                    handleUpgradeAvailable = true;
                    // The handle row checks AppConfig.isCalibrationLocked, the same flag the ROV
                    // row uses, not the isFlipped flag the AP row uses.
                    if(AppConfig.isCalibrationLocked){
                        tvHandleUpgradeVersionText.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvHandleUpgradeState.setText(R.string.up_to_date);
                    handleUpgradeAvailable = false;
                }
            } else {
                tvHandleUpgradeState.setText(R.string.up_to_date);
                handleUpgradeAvailable = false;
            }
        } else {
            tvHandleUpgradeState.setText(R.string.up_to_date);
            handleUpgradeAvailable = false;
        }
    }

    public final void updateRovUpgradeState() {
        String rovType = "";
        if(AppSettings.getLastConnectModel() == 100 ){
            rovType = "Dory_ROV";
        } else if(AppSettings.getLastConnectModel() == 101){
            rovType = "F1_ROV";
        }else if(AppSettings.getLastConnectModel() == 102){
            rovType = "CF_ROV";
        }
        if (firmwareVersions != null) {
            NewFirmwareOnlineVersionBean newFirwaerVersion = firmwareVersions.get(rovType);
            if (newFirwaerVersion != null) {
                // The upgrade is forced by "DEV_ROV" with cancelCheckVersion. Otherwise the local
                // ROV version comes from AppConfig.cameraModel and must be non-empty and lower
                // than the online version.
                if (("DEV_ROV".equals(upgradeType) && cancelCheckVersion)
                        || (AppConfig.cameraModel != null && !AppConfig.cameraModel.isEmpty()
                        && AppUtils.versionToNumber(AppConfig.cameraModel) < AppUtils.versionToNumber(newFirwaerVersion.getVersion()))) {
                    rovFirmware = newFirwaerVersion;
                    tvRovUpgradeState.setBackgroundResource(R.drawable.shape_login_button_normal);
                    tvRovUpgradeState.setText(getResources().getString(R.string.upgrade));
                    tvRovUpgradeState.setTextColor(getResources().getColor(R.color.white));
                    rovUpgradeAvailable = true;
                    if(AppConfig.isCalibrationLocked){
                        tvRovUpgradeVersionText.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvRovUpgradeState.setText(R.string.up_to_date);
                    rovUpgradeAvailable = false;
                }
            } else {
                tvRovUpgradeState.setText(R.string.up_to_date);
                rovUpgradeAvailable = false;
            }
        } else {
            tvRovUpgradeState.setText(R.string.up_to_date);
            rovUpgradeAvailable = false;
        }
    }

    /**
     * A part row does nothing unless its update method has flagged an upgrade.
     */
    @OnClick({R.id.rl_rov, R.id.rl_ap, R.id.rl_handle, R.id.back})
    public void onRovClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_rov:
                if (rovUpgradeAvailable) {
                    // The ROV and AP rows also need a non-empty firmware file in the bean; without
                    // one a toast asks for an internet connection.
                    if (rovFirmware != null && !TextUtils.isEmpty(rovFirmware.getFile())) {
                        openUpgradeProgress("DEV_ROV", rovFirmware);
                    } else {
                        ToastUtils.getInstance().showCustomRes(R.string.please_connect_to_the_internet);
                    }
                }
                break;
            case R.id.rl_ap:
                if (apUpgradeAvailable) {
                    if (apFirmware != null && !TextUtils.isEmpty(apFirmware.getFile())) {
                        openUpgradeProgress("DEV_AP", apFirmware);
                    } else {
                        ToastUtils.getInstance().showCustomRes(R.string.please_connect_to_the_internet);
                    }
                }
                break;
            case R.id.rl_handle:
                if (handleUpgradeAvailable) {
                    // The handle row skips the file check, and AppConfig.compressQuality equal to
                    // "chasing_rc" picks the CHASING_RC type instead of DEV_HANDLER.
                    if ("chasing_rc".equals(AppConfig.compressQuality)) {
                        openUpgradeProgress("CHASING_RC", handleFirmware);
                    } else {
                        openUpgradeProgress("DEV_HANDLER", handleFirmware);
                    }

                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void openUpgradeProgress(String type, NewFirmwareOnlineVersionBean upgradeInfo) {
        // Models 101 and 102 go to F1UpgradeProgressActivity and any other code to
        // UpgradeProgressActivity. Both get the same extras: the type, the firmware file, from = 1
        // and the whole bean.
        if (AppSettings.getLastConnectModel() == 101
                ||  AppSettings.getLastConnectModel() == 102
        ) {
            Intent intent = new Intent(this, F1UpgradeProgressActivity.class);
            intent.putExtra("upgradeType", type);
            intent.putExtra("urlResult", upgradeInfo.getFile());
            intent.putExtra("from", 1);
            intent.putExtra("firmwareInfo", upgradeInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UpgradeProgressActivity.class);
            intent.putExtra("upgradeType", type);
            intent.putExtra("urlResult", upgradeInfo.getFile());
            intent.putExtra("from", 1);
            intent.putExtra("firmwareInfo", upgradeInfo);
            startActivity(intent);
        }
    }

    @OnClick({R.id.rl_other_upgrade,
            R.id.iv_manual_upgrade,
            R.id.tv_manual_upgrade})
    public void onManualClick() {
        // Opens the manual upgrade screen for the two manual-upgrade views; the rl_other_upgrade
        // row is handled by the listener set in initData.
        startActivity(new Intent(this, ManualUpgradeActivity.class));
    }



    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.applyStatusBarMode(this);
        // Each current-version label is empty while its AppConfig value is empty, and otherwise
        // shows the current_version string followed by the value.
        tvRovUpgradeVersion.setText(TextUtils.isEmpty(AppConfig.cameraModel) ? "" : getString(R.string.current_version) + AppConfig.cameraModel);
        tvApUpgradeVersion.setText(TextUtils.isEmpty(AppConfig.deviceModel) ? "" : getString(R.string.current_version) + AppConfig.deviceModel);
        String wifiAddress = AppUtils.getNetworkIpAddress(App.getAppContext());
        // The handle row is shown when isRovSelected is set, or when isHandleEnabled is set and
        // the device's network address contains the subnet text checked here. Only then is its
        // version label refreshed.
        if (AppConfig.isRovSelected || (AppConfig.isHandleEnabled && !TextUtils.isEmpty(wifiAddress) && wifiAddress.contains("192.168.1"))) {
            rlHandle.setVisibility(View.VISIBLE);
            tvHandleUpgradeVersion.setText(TextUtils.isEmpty(AppConfig.imagePath) ? "" : getString(R.string.current_version) + AppConfig.imagePath);
        } else {
            rlHandle.setVisibility(View.GONE);
        }


        // Re-evaluates every row against the current AppConfig versions, using the map last
        // stored, which may still be null.
        refreshAllUpgradeStates();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the default status bar colour, unlike the themed colour set on the feedback form.
        StatusBarUtils.setDefaultStatusBarColor(this);
        StatusBarHelper.applyStatusBarMode(this);
    }
}
