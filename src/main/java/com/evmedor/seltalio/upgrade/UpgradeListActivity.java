/*
 * Shows whether the ROV and AP firmware of the last connected model need upgrading and starts an
 * upgrade when a row is tapped. After view binding and Dagger injection, it observes a map of
 * online firmware versions from one of two injected stores, chosen by the last connected model.
 * Each map update and each resume runs `refreshAll`. This compares the installed version strings
 * in `AppConfig` with the online versions and sets each row's label, style and availability flag.
 * Row clicks read those flags and the stored firmware beans to open the matching progress screen
 * with `from` 1. The manual entries open `ManualUpgradeActivity`.
 */
package com.evmedor.seltalio.upgrade;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.config3.AppSettings;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import java.util.Map;

import javax.inject.Inject;

import com.evmedor.seltalio.utils.StatusBarUtils;

public class UpgradeListActivity extends BaseActivity {


    @BindView(R.id.tv_rov_upgrade_version)
    TextView tvRovUpgradeVersion;
    @BindView(R.id.tv_ap_upgrade_version)
    TextView tvApUpgradeVersion;
    @BindView(R.id.tv_handle_upgrade_state)
    TextView tvHandleUpgradeState;
    @BindView(R.id.tv_handle_upgrade_version)
    TextView tvHandleUpgradeVersion;
    @BindView(R.id.rl_other_upgrade)
    RelativeLayout rlOtherUpgrade;
    @BindView(R.id.rl_handle)
    RelativeLayout rlHandle;
    @BindView(R.id.tv_handle_version_hint)
    TextView tvHandleVersionHint;
    @BindView(R.id.app_upgrade_tv_text)
    TextView cameraTittle;
    @BindView(R.id.app_handle_tv_text)
    TextView appHandleTvText;
    @BindView(R.id.app_ap_tv_text)
    TextView apTittle;
    @BindView(R.id.tv_ap_upgrade_version_text)
    TextView tvApUpgradeVersionText;
    @BindView(R.id.tv_handle_upgrade_version_text)
    TextView tvHandleUpgradeVersionText;
    @BindView(R.id.tv_rov_upgrade_version_text)
    TextView tvRovUpgradeVersionText;
    @BindView(R.id.tv_ap_upgrade_state)
    TextView tvApUpgradeState;
    @BindView(R.id.tv_rov_upgrade_state)
    TextView tvRovUpgradeState;

    @Inject
    public FirmwareStatusManager viewModel;
    @Inject
    public StationManager firmwareStore;
    /**
     * Set only when the row shows an upgrade. The click handler checks `rovUpgradeAvailable`
     * before using it.
     */
    public NewFirmwareOnlineVersionBean rovFirmware;
    public NewFirmwareOnlineVersionBean apFirmware;
    public Map<String, NewFirmwareOnlineVersionBean> firmwareVersions;
    public boolean cancelCheckVersion;
    public String upgradeType;

    public boolean rovUpgradeAvailable = false;
    public boolean handleUpgradeAvailable = false;
    public boolean apUpgradeAvailable = false;

    public float touchDownX = 0;
    public float touchDownY = 0;
    public float touchUpY = 0;
    public float touchUpX = 0;

    private Drawable apStateBackground;
    private ColorStateList apStateTextColors;
    private Drawable rovStateBackground;
    private ColorStateList rovStateTextColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_list);
        ButterKnife.bind(this);
        initViews();
    }

    public final void initViews() {

        // The layout's original style is captured before any update, so the up-to-date branch can
        // restore it after an upgrade style was applied.
        apStateBackground = tvApUpgradeState.getBackground();
        apStateTextColors = tvApUpgradeState.getTextColors();
        rovStateBackground = tvRovUpgradeState.getBackground();
        rovStateTextColors = tvRovUpgradeState.getTextColors();

        // Injection runs after binding. Both store fields stay null until this call, so the
        // observer registration below must come after it.
        DaggerUpgradeListComponent
                .builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);

        // Together with `upgradeType`, this flag forces the matching row into the upgrade state
        // regardless of the version comparison.
        cancelCheckVersion = getIntent().getBooleanExtra("cancelCheckVersion",false);
        upgradeType = getIntent().getStringExtra("upgradeType");
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            int uiMode = extras.getInt("uiMode");
        }

        // In ROV UI mode, the camera and AP rows get different titles.
        if (extras!= null && extras.getInt("uiMode") == AppConfig.DRONE_UI_MODE_ROV) {
            cameraTittle.setText(R.string.camera);
            apTittle.setText(R.string.ap_lite);
        }


        rlOtherUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpgradeListActivity.this, ManualUpgradeActivity.class);
                startActivityForResult(intent,101);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            }
        });

        // The fetcher keeps the Dory versions in FirmwareStatusManager and the F1/CF ones in
        // StationManager, so the list follows the store of the last connected model.
        boolean f1 = AppSettings.getLastConnectModel() == 101 || AppSettings.getLastConnectModel() == 102;
        (f1 ? firmwareStore.firmwareVersions : viewModel.firmwareVersions).observe(this, new Observer<Map<String,NewFirmwareOnlineVersionBean>>() {
            // A null map is ignored, so the last received map stays in use.
            @Override
            public void onChanged(@Nullable Map<String, NewFirmwareOnlineVersionBean> map) {
                if (map != null) {
                    firmwareVersions = map;
                    refreshAll();
                }
            }
        });


    }
    /**
     * Both rows are refreshed from the same `firmwareVersions` snapshot.
     */
    public final void refreshAll(){
        updateRovUpgradeState();
        updateApUpgradeState();
    }

    public final void updateApUpgradeState() {
        // The map key is built from the last connected model: 100 is Dory, 101 is F1, 102 is CF.
        String firmwareKey = "";
        if (AppSettings.getLastConnectModel() == 100) {
            firmwareKey = "Dory_AP";
        }else if (AppSettings.getLastConnectModel() == 101) {
            firmwareKey = "F1_AP";
        } else if (AppSettings.getLastConnectModel() == 102) {
            firmwareKey = "CF_AP";
        }

        if (firmwareVersions != null){
            final NewFirmwareOnlineVersionBean apFirmware = firmwareVersions.get(firmwareKey);
            if (apFirmware != null){
                // `&&` binds tighter than `||`, so the condition is (type `DEV_AP` and cancel
                // flag) or (a non-empty device version that `versionToNumber` ranks below the
                // online one). For example, `upgradeType` `DEV_AP` with `cancelCheckVersion` true
                // shows Upgrade even when `deviceModel` is empty.
                if ("DEV_AP".equals(upgradeType) && cancelCheckVersion ||  !TextUtils.isEmpty(AppConfig.deviceModel) && AppUtils.versionToNumber(AppConfig.deviceModel) < AppUtils.versionToNumber(apFirmware.getVersion())){
                    this.apFirmware = apFirmware;

                    tvApUpgradeState.setBackgroundResource(R.drawable.shape_login_button_normal);
                    tvApUpgradeState.setText(getResources().getString(R.string.upgrade));
                    tvApUpgradeState.setTextColor(getResources().getColor(R.color.white));
                    apUpgradeAvailable = true;
                    // The version text is only made visible here, and only when
                    // `AppConfig.isFlipped` is set. No path in this class hides it again.
                    if (AppConfig.isFlipped)
                        tvApUpgradeVersionText.setVisibility(View.VISIBLE);
                }else {
                    tvApUpgradeState.setBackground(apStateBackground);
                    tvApUpgradeState.setTextColor(apStateTextColors);
                    tvApUpgradeState.setText(R.string.up_to_date);
                    apUpgradeAvailable = false;
                }
            }else {
                tvApUpgradeState.setText(R.string.up_to_date);
                apUpgradeAvailable = false;
            }
        }else {
            tvApUpgradeState.setText(R.string.up_to_date);
            apUpgradeAvailable = false;
        }
    }

    /**
     * Same logic as the AP row, but it uses `cameraModel`, the `DEV_ROV` override and the
     * `isCalibrationLocked` visibility switch.
     */
    public final void updateRovUpgradeState() {

        String firmwareKey = "";
        if (AppSettings.getLastConnectModel() == 100) {
            firmwareKey = "Dory_ROV";
        }else if (AppSettings.getLastConnectModel() == 101) {
            firmwareKey = "F1_ROV";
        } else if (AppSettings.getLastConnectModel() == 102) {
            firmwareKey = "CF_ROV";
        }

        if (firmwareVersions != null){
            NewFirmwareOnlineVersionBean rovFirmware = firmwareVersions.get(firmwareKey);
            if (rovFirmware != null){
                // Evaluated as (`DEV_ROV` and cancel flag) or (a non-empty camera version whose
                // `versionToNumber` is below the online version's).
                if ("DEV_ROV".equals(upgradeType) && cancelCheckVersion ||  !TextUtils.isEmpty(AppConfig.cameraModel) && AppUtils.versionToNumber(AppConfig.cameraModel) < AppUtils.versionToNumber(rovFirmware.getVersion())){
                    this.rovFirmware = rovFirmware;
                    tvRovUpgradeState.setBackgroundResource(R.drawable.shape_login_button_normal);
                    tvRovUpgradeState.setText(getResources().getString(R.string.upgrade));
                    tvRovUpgradeState.setTextColor(getResources().getColor(R.color.white));
                    rovUpgradeAvailable = true;
                    if (AppConfig.isCalibrationLocked)
                        tvRovUpgradeVersionText.setVisibility(View.VISIBLE);
                }else {
                    tvRovUpgradeState.setBackground(rovStateBackground);
                    tvRovUpgradeState.setTextColor(rovStateTextColors);
                    tvRovUpgradeState.setText(R.string.up_to_date);
                    rovUpgradeAvailable = false;
                }
            }else {
                tvRovUpgradeState.setText(R.string.up_to_date);
                rovUpgradeAvailable = false;
            }
        }else {
            // Before the first map arrives, `firmwareVersions` is null, so the row reads up to
            // date.
            tvRovUpgradeState.setText(R.string.up_to_date);
            rovUpgradeAvailable = false;
        }
    }


    @OnClick({R.id.rl_manual_upgrade, R.id.iv_manual_upgrade, R.id.tv_manual_upgrade})
    public void onManualClick() {
        Intent intent = new Intent(UpgradeListActivity.this, ManualUpgradeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_exit)
    public void onTvExitClicked() {
        handleBack();
    }

    @Override
    public void onStart() {
        super.onStart();

        StatusBarUtils
                .setColor(this
                        , getResources().getColor(R.color.main_bg_color_light), 0);

    }



    /**
     * Models 101 and 102 use the F1 progress screen and every other model uses the standard one.
     * The firmware's file address is sent as `urlResult` and `from` is 1, whereas the manual
     * screen sends 0.
     */
    public  void openUpgradeProgress(String type, NewFirmwareOnlineVersionBean firmwareInfo){
        Intent intent;
        if (AppSettings.getLastConnectModel() == 101
                || AppSettings.getLastConnectModel() == 102
        ) {

            intent = new Intent(UpgradeListActivity.this, F1UpgradeProgressActivity.class);
        } else {
            intent = new Intent(UpgradeListActivity.this, UpgradeProgressActivity.class);
        }
        intent.putExtra("upgradeType", type);
        intent.putExtra("urlResult", firmwareInfo.getFile());
        intent.putExtra("from", 1);
        intent.putExtra("firmwareInfo",firmwareInfo);
        startActivity(intent);
                   }

    /**
     * The handle row is bound here but falls through to the default case, so tapping it does
     * nothing.
     */
    @OnClick({R.id.rl_rov, R.id.rl_ap, R.id.rl_handle})
    public void onRovClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_rov:
                if (rovUpgradeAvailable) {


                    // An available upgrade without a file address cannot be downloaded. The user
                    // is asked to connect to the internet and no screen opens.
                    if (rovFirmware==null || TextUtils.isEmpty(rovFirmware.getFile())) {
                        ToastUtils.getInstance()
                                .showCustomRes(R.string.please_connect_to_the_internet);
                        return;
                    }

                openUpgradeProgress("DEV_ROV",rovFirmware);
                }
                break;
            case R.id.rl_ap:
                if(apUpgradeAvailable) {
                    if (apFirmware==null || TextUtils.isEmpty(apFirmware.getFile())) {
                        ToastUtils.getInstance()
                                .showCustomRes(R.string.please_connect_to_the_internet);
                        return;
                    }

                    openUpgradeProgress("DEV_AP",apFirmware);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The installed-version labels are rebuilt on every resume, so values changed while away
     * appear. `refreshAll` then re-evaluates both rows against the last received map.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppConfig.cameraModel)) {
            tvRovUpgradeVersion.setText(getString(R.string.current_version) + AppConfig.cameraModel);
        }else {
            tvRovUpgradeVersion.setText("");
        }

        if (!TextUtils.isEmpty(AppConfig.deviceModel)) {
            tvApUpgradeVersion.setText(getString(R.string.current_version) + AppConfig.deviceModel);
        }else {
            tvApUpgradeVersion.setText("");
        }

        refreshAll();

    }
}
