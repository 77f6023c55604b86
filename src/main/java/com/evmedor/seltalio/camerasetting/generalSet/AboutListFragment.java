/*
 * Fills the About page rows with version, model, serial and storage text, and shows n_a where a
 * value is empty or a device is not connected. Most rows come straight from static AppConfig
 * fields. The camera and autopilot rows also depend on the injected FirmwareStatusManager and
 * DroneManager, and the model row is filled later by an asynchronous getVersions request. onCreate
 * injects those managers, which refreshVersions dereferences, so injection must finish before the
 * view is built. countVersionTaps keeps its own tap count and timestamp between calls and uses
 * them to toggle developer mode.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.Logger;
import com.evmedor.seltalio.view.SettingItemView;

import app.camera.api.CameraApi;
import app.camera.api.NetworkManager;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;
import app.http.NullCheckCallback;

import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Inject;


import android.support.annotation.Nullable;

public class AboutListFragment extends BaseFragment
{
    /**
     * Largest gap between taps, in milliseconds, that still counts toward the developer mode
     * toggle.
     */
    public static final long TAP_INTERVAL_MS = 1500;

    @BindView(R.id.siv_app_version)
    SettingItemView                sivAppVersion;
    @BindView(R.id.siv_camera_version)
    SettingItemView                sivCameraVersion;
    @BindView(R.id.siv_firmware_version)
    SettingItemView                sivFirmwareVersion;
    @BindView(R.id.siv_rov_version)
    SettingItemView                sivRovVersion;
    @BindView(R.id.siv_sn_code)
    SettingItemView                sivSnCode;
    @BindView(R.id.siv_model)
    SettingItemView                sivModel;
    @BindView(R.id.siv_ap_application_version)
    SettingItemView                sivApApplicationVersion;
    @BindView(R.id.siv_ap_system_version)
    SettingItemView                sivApSystemVersion;
    @BindView(R.id.siv_handle_version)
    SettingItemView                sivHandleVersion;
    @BindView(R.id.siv_tfcard_space)
    SettingItemView                sivTfcardSpace;
    @BindView(R.id.siv_autopilot_version)
    SettingItemView                siv_autopilot_version;

    @Inject
    public DroneManager         droneManager;
    public Unbinder        unbinder;
    /**
     * Taps counted since the last gap of TAP_INTERVAL_MS or more; reaching 4 triggers the toggle.
     */
    public int tapCount = 0;
    public String         tag = this.getClass().getSimpleName();
    @Inject
    public FirmwareStatusManager cameraManager;
    /**
     * Starts at 0, so the first tap after creation always sees a large gap and resets the count.
     */
    public long           lastTapTime;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_about_list;
    }

    public final void updateTfcardSpace()
    {
        // Row text has the form "<available>:<free>/<total>:<size>", with both sizes formatted by
        // AppUtils.
        String space = AppUtils.formatFileSizeNoBytes(AppConfig.lastHeartbeatTime);
        String total = AppUtils.formatFileSizeNoBytes(AppConfig.lastUpdateTime);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getString(R.string.available)).append(":")
                .append(space).append("/")
                .append(getString(R.string.total)).append(":")
                .append(total);
        sivTfcardSpace.setTvRightText(stringBuffer.toString());

    }

    public final void updateApVersions()
    {
        // A null or empty deviceModel shows n_a, because TextUtils.isEmpty treats both the same
        // way.
        sivApApplicationVersion.setTvRightText(TextUtils.isEmpty(AppConfig.deviceModel) ? getString(R.string.n_a) : AppConfig.deviceModel);
        sivApSystemVersion.setTvRightText(TextUtils.isEmpty(AppConfig.deviceModel) ? getString(R.string.n_a) : AppConfig.deviceModel);
    }

    @OnClick(R.id.siv_app_version)
    public void onClickAppVersion()
    {
    }

    /**
     * Toggles developer mode after four taps that each follow the previous one within {@link #TAP_INTERVAL_MS}.
     */
    public void countVersionTaps()
    {

        long currentTimeMillis = System.currentTimeMillis();
        // Example: taps at t, t+400, t+800, t+1200 and t+1600 ms give counts 0, 1, 2, 3 and 4, so
        // the fifth tap toggles; a pause of 2000 ms resets the count to 0.
        long diff = currentTimeMillis - lastTapTime;
        lastTapTime = currentTimeMillis;
        if (diff < TAP_INTERVAL_MS)
        {
            tapCount++;
            // The toggle fires only when the count equals 4. Further quick taps push the count
            // past 4 without toggling again until a slow tap resets it.
            if (4 == tapCount)
            {
                // The compound assignment flips AppConfig.developerMode in place and passes the
                // new value to AppSettings.setDeveloperMode.
                AppSettings.setDeveloperMode(AppConfig.developerMode ^= true);
                if (AppConfig.developerMode)
                {
                    AppUtils.showSnackbar(getString(R.string.in_developer_mode));
                } else
                {
                    AppUtils.showSnackbar(getString(R.string.in_normal_user_mode));
                }
            }
        } else
        {
            tapCount = 0;
        }

    }

    public final void refreshVersions()
    {
        //app version
        String appVersion = AppUtils.getVersionName(App.getAppContext());
        sivAppVersion.setTvRightText(TextUtils.isEmpty(appVersion) ? getString(R.string.n_a) : appVersion);

        // The camera row shows cameraModel only while the firmware status manager reports a
        // connection.
        if (!cameraManager.isConnected())
        {
            sivCameraVersion.setTvRightText(getString(R.string.n_a));
        } else
        {
            sivCameraVersion.setTvRightText(AppConfig.cameraModel);
        }
        String firmwareVersion = AppConfig.deviceModel;
        sivFirmwareVersion.setTvRightText(TextUtils.isEmpty(firmwareVersion)?getString(R.string.n_a):firmwareVersion);
        // Read before the other rows are filled; the same reference is checked near the end to
        // fill the autopilot row.
        DroneCallbacks.Drone drone = droneManager.getVehicle();

        String cameraModel = AppConfig.cameraModel;
        sivRovVersion.setTvRightText(TextUtils.isEmpty(cameraModel)?getString(R.string.n_a):cameraModel);
        // Starts a network request whose result fills sivModel later; the calls after it do not
        // wait for that result.
        fetchApVersion();
        refreshSnCode();
        updateApVersions();
        // When the flag is off, the handle row is removed from the layout (GONE) rather than left
        // blank.
        if (AppConfig.handleVersionVisible)
        {
            sivHandleVersion.setVisibility(View.VISIBLE);
            String handleVersion = AppConfig.handleVersion;
            sivHandleVersion.setTvRightText(TextUtils.isEmpty(handleVersion) ? getString(R.string.n_a) : handleVersion);
        } else
        {
            sivHandleVersion.setVisibility(View.GONE);
        }
        updateTfcardSpace();

        // The firmware name is read only when the vehicle is non-null and the manager reports a
        // connection.
        if (drone != null && droneManager.isConnected())
        {
            Logger.INSTANCE.verbose(tag,"--mDrone is Connected");

            String autoPilotVersion = drone.getFirmwareName();
            siv_autopilot_version.setTvRightText(TextUtils.isEmpty(autoPilotVersion)?getString(R.string.n_a):autoPilotVersion);
        }else
        {
            Logger.INSTANCE.verbose(tag,"--mDrone is not Connected");
            siv_autopilot_version.setTvRightText(getString(R.string.n_a));
        }

    }

    @Override public void initView(View view)
    {
        unbinder = ButterKnife.bind(this, view);
        refreshVersions();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, which the fragment lifecycle runs before the view is
        // created, so both managers are set before any row is filled.
        DaggerAboutListFragmentComponent.builder().appDependency(App.getAppComponent()).build().inject(this);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views. After this sivModel is null, so pending getVersions callbacks
        // skip their update.
        unbinder.unbind();
    }

    public final void fetchApVersion()
    {
        // Both callbacks set sivModel, so the row always ends as either the reported model or n_a;
        // once the page's views are unbound (the user has left it) they do nothing.
        CameraApi apiServive = (CameraApi) NetworkManager.INSTANCE.getApiClient().getService();
        apiServive.getVersions().enqueue(new NullCheckCallback<Versions>()
        {
            @Override
            public void onSuccess(Versions versions)
            {
                Logger.INSTANCE.verbose(tag, "---getApVersion success machineModel:" + versions.getModel());
                // Guards against a response that arrives after onDestroyView has unbound the
                // views.
                if (sivModel == null) return;
                sivModel.setTvRightText(TextUtils.isEmpty(versions.getModel())?getString(R.string.n_a):versions.getModel());

            }

            @Override
            public void onError(@Nullable Throwable throwable, @Nullable String message)
            {
                Logger.INSTANCE.verbose(tag, "---getApVersion success machineModel:" + AppConfig.machineModel);
                if (sivModel == null) return;
                sivModel.setTvRightText(getString(R.string.n_a));

            }

        });

    }

    /**
     * The SN row shows AppConfig.apVersionLabel as it is, with no n_a fallback.
     */
    public void refreshSnCode()
    {
        sivSnCode.setTvRightText(AppConfig.apVersionLabel);
    }
}
