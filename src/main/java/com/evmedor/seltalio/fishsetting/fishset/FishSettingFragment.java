/*
 * Shows device settings on a settings screen and writes changes back to the device. On view setup
 * it reads lost-link return, OSD, unit, winder protect and Wi-Fi band over HTTP from
 * AppConfig.cameraBaseUrl or AppConfig.rovBaseUrl. Each reply is copied into a static AppConfig
 * flag and the matching toggle on the main thread. A toggle click sends the inverse of that flag
 * as JSON and disables the toggle; the reply callback re-enables it and stores the new value.
 * Cable speed comes from the device held by StationManager, and EventBus events re-run parts of
 * the screen setup.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.LostRtlBean;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.WifiModeBean;
import com.evmedor.seltalio.camera.data.bean.WinderProtectBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.drone.params.VehicleActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.FishSettingItemView;
import com.evmedor.seltalio.view.MyToogleButton;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.protocol.CameraStatusBean2;
import seltalio.firmware.StationManager;
import app.response.ResponseBean2;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import app.request.RequestBodies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observer;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.Nullable;

/**
 * Each device toggle keeps its state twice, as the checked view and as a static AppConfig flag.
 * Click handlers read the flag, not the view, to choose the value to send, so the flag must be
 * updated along with the view.
 */
public class FishSettingFragment extends BaseFragment {
    /**
     * Set only by newInstance and read by onClStationModeClicked. Because it is static, every
     * instance shares it, and it keeps the last value passed in until that parent's child is destroyed.
     */
    public static FishFragment fishFragment;


    /**
     * ButterKnife fills these views in onCreateView and again in initView. Unbinding in
     * onDestroyView sets them back to null, which is why reply callbacks that can arrive later
     * check them for null.
     */
    @BindView(R.id.cl_station_mode)
    ConstraintLayout cl_station_mode;
    @BindView(R.id.toggle_button_obstacle_remind)
    MyToogleButton toggleButtonObstacleRemind;
    @BindView(R.id.toggle_button_unit)
    MyToogleButton toggleButtonUnit;
    @BindView(R.id.toggle_button_5G)
    MyToogleButton						toggle_button_5G;
    @BindView(R.id.toggle_button_lost_rtl)
    MyToogleButton						toggle_button_lost_rtl;
    @BindView(R.id.toggle_button_osd)
    MyToogleButton						toggle_button_osd;
    @BindView(R.id.toggle_button_winder_protect)
    MyToogleButton						toggle_button_winder_protect;
    @BindView(R.id.tv_winder_speed_fast)
    TextView							tv_winder_speed_fast;
    @BindView(R.id.tv_winder_speed_slow)
    TextView							tv_winder_speed_slow;
    @BindView(R.id.app_winder_dis_return_auto_rl)
    RelativeLayout						appWinderDisReturnAutoRl;
    @BindView(R.id.app_unit_rl)
    RelativeLayout						appUnitRl;
    @BindView(R.id.app_winder_protect_rl)
    RelativeLayout	appWinderProtectRl;

    @BindView(R.id.fsiv_mavlink_params)
    FishSettingItemView fsiv_mavlink_params;

    @BindView(R.id.rl_hwmode)
    RelativeLayout							rlHwMode;
    @BindView(R.id.rl_osd)
    RelativeLayout							rl_osd;
    @BindView(R.id.view_hwmode_underline)
    View							view_hwmode_underline;
    @BindView(R.id.view_osd_line)
    View							view_osd_line;

    /**
     * This holds the binding made in onCreateView, and viewUnbinder holds the one made in
     * initView. onDestroyView releases both, so neither may be dropped or left null before it
     * runs.
     */
    public Unbinder fragmentUnbinder;
    /**
     * This is the speed last passed to showWindSpeed, and 0 until a connected device is found. The
     * speed click handlers and switchWindSpeed compare against it instead of deviceInfo.
     */
    public int windSpeed = 0;
    /**
     * Set only by loadCurrentDevice, when StationManager returns a device. While it is null,
     * switchWindSpeed posts a failure message and sends nothing.
     */
    public CameraStatusBean2 deviceInfo;

    /**
     * This is injected in the constructor. Its isCenterLinkConnected result gates the lost-return,
     * winder, unit and 5G writes and the visibility of the station-mode and OSD rows.
     */
    @Inject
    public StationManager connectionManager;
    @Inject
    public EventBus eventBus;

    public Unbinder viewUnbinder;

    public FishSettingFragment() {
        // Injection runs in the constructor, so connectionManager and eventBus are already set
        // when newInstance returns and before any lifecycle callback uses them.
        FishSettingComponentImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fish_fragment;
    }

    @Override
    public void initView(View view) {
        // A second binding on the view passed in by the base class, kept in its own unbinder so
        // onDestroyView can release both bindings.
        viewUnbinder = ButterKnife.bind(this, view);
        // This runs first so the fast/slow highlight reflects the connected device. With no device
        // it returns early, leaving windSpeed at 0 and neither speed button highlighted.
        loadCurrentDevice();

            // The MAVLink parameters item, which opens VehicleActivity, appears only when
            // AppConfig.isGpsSupported is set.
            if (AppConfig.isGpsSupported)
                fsiv_mavlink_params.setVisibility(View.VISIBLE);
            else
                fsiv_mavlink_params.setVisibility(View.GONE);


            // The stored switch mode "normal" hides the auto-return row, and any other value shows
            // it. onEventMainThread applies the same rule when a String event arrives later.
            if ("normal".equals(AppSettings.getSwitchMode())) {
                appWinderDisReturnAutoRl.setVisibility(View.GONE);
            } else {
                appWinderDisReturnAutoRl.setVisibility(View.VISIBLE);
            }

            // --------------------------- 障碍物提醒 ----------------------------------
            if (AppSettings.isObstaclesRemind()) {
                // The checked state is restored from the persisted AppSettings value, which
                // onRemindViewClicked writes on every click.
                toggleButtonObstacleRemind.setChecked(true);
            } else {
                toggleButtonObstacleRemind.setChecked(false);
            }

            // --------------------------- 单位 ----------------------------------
            if (AppConfig.isEncodingEnabled) {
                // The unit row is shown only when AppConfig.isEncodingEnabled is set, but the unit
                // toggle state is set below either way.
                appUnitRl.setVisibility(View.VISIBLE);
            } else {
                appUnitRl.setVisibility(View.GONE);
            }
            // This local value is shown at once. If loadUnitState gets a reply later, the device's
            // unit setting overwrites it.
            if (AppSettings.isImperialUnit()) {
                toggleButtonUnit.setChecked(true);
            } else {
                toggleButtonUnit.setChecked(false);
            }



            // These reads run in parallel and may reply in any order. Each reply lands on the main
            // thread, possibly after the view has been destroyed.
            refresh5GState();
            loadWinderProtectState();
            loadLostRtlState();
            loadOsdState();
            loadUnitState();
    }

    public final void refresh5GState() {
        // 判断是否支持5G
        boolean is5GSupported = AppConfig.calibrationCount == AppConfig.joystickSensitivity &&
                (AppUtils.versionToNumber(AppConfig.cameraModel) >= AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION) &&
                        AppUtils.versionToNumber(AppConfig.deviceModel) >= AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION_ALT));

        // Support needs calibrationCount to equal joystickSensitivity and both the camera and
        // device version numbers to reach their defaults, compared through versionToNumber. If any
        // part fails, the last-connect-model test below decides.
        if (is5GSupported) {
            rlHwMode.setVisibility(View.VISIBLE);
            view_hwmode_underline.setVisibility(View.VISIBLE);
        } else {
            // An unsupported check still shows the row and queries the band when the last connect
            // model is 101. Any other model hides the row and returns before the network call, so
            // the toggle and AppConfig.isCompressed keep their old values.
            if(AppSettings.getLastConnectModel() != 101){
                rlHwMode.setVisibility(View.GONE);
                view_hwmode_underline.setVisibility(View.GONE);
                return;
            }else {
                rlHwMode.setVisibility(View.VISIBLE);
                view_hwmode_underline.setVisibility(View.VISIBLE);

            }
        }

        // This reads the current Wi-Fi band. The result sets the toggle and
        // AppConfig.isCompressed, which onClicktoggle_button_5G inverts to choose the value to
        // send.
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getApiService()
                .getWifiMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WifiModeBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // If the view was unbound before the reply arrived, it returns before
                        // touching AppConfig.isCompressed, so the flag keeps its earlier value.
                        if(toggle_button_5G ==null)
                            return;
                        toggle_button_5G.setChecked(false);
                        AppConfig.isCompressed = false;
                    }

                    @Override
                    public void onSuccess(WifiModeBean wifiModeBean) {
                        if(toggle_button_5G ==null)
                            return;
                        if ( wifiModeBean != null) {
                            // Only the exact string "5G" counts as 5G, and any other hwmode,
                            // including null, is treated as 2.4G. A null bean leaves both the
                            // toggle and the flag unchanged.
                            if ("5G".equals(wifiModeBean.getHwmode())) {    // 5G
                                toggle_button_5G.setChecked(true);
                                AppConfig.isCompressed = true;
                            } else {    // 2g
                                toggle_button_5G.setChecked(false);
                                AppConfig.isCompressed = false;
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.toggle_button_5G)
    public void onClicktoggle_button_5G(View view){
        // The band can be switched only when the last connect model is 101 and the link is up. The
        // toggle stays disabled until a set5G callback re-enables it.
        if (AppSettings.getLastConnectModel() == 101 && connectionManager.isCenterLinkConnected() ) {
            // The inverse of the stored band is sent. For example, with AppConfig.isCompressed
            // false, set5G(true) sends action 1.
            set5G(!AppConfig.isCompressed);
            toggle_button_5G.setEnabled(false);
        } else
            ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);


    }



    /**
     * The device's auto-return flag lands in AppConfig.isRecordingAudio, which
     * onClicktoggle_button_lost_rtl inverts. A failure posts an error MessageItem with the server
     * message, the same way the unit and winder reads do.
     */
    public final void loadLostRtlState() {
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .getLostRtl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<LostRtlBean>() {
                    @Override
                    public void onSuccess(LostRtlBean taggedValue) {
                        if (taggedValue != null) {
                            Logger.i("获取断连自动返航设置：" + taggedValue
                                    .isAutoRtl());
                            AppConfig.isRecordingAudio = taggedValue
                                    .isAutoRtl();
                            // The AppConfig flag is updated even when the view is gone, and only
                            // the toggle update is guarded.
                            if (toggle_button_lost_rtl != null)
                                toggle_button_lost_rtl.setChecked(taggedValue.isAutoRtl());
                            Logger.i("Constants.isOpenLostRtl设置get：" + AppConfig.isRecordingAudio);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        eventBus.post(new MessageItem(5, errorMsg, 3));
                    }
                });
    }

    /**
     * This one reads from rovBaseUrl, not cameraBaseUrl. A failure resets AppConfig.isCalibrating
     * to false without any message, so the next OSD click sends onoff true.
     */
    public final void loadOsdState() {
        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .getRovStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RovStatusBean>() {
                    @Override
                    public void onSuccess(RovStatusBean taggedValue) {
                        if (taggedValue != null) {
                            AppConfig.isCalibrating = taggedValue.isOsdOnoff();
                            if ( toggle_button_osd != null) {
                                toggle_button_osd.setChecked(taggedValue.isOsdOnoff());
                                // Re-enabling here also releases the toggle if a click from
                                // toogleOSDWatermark disabled it before this reply arrived.
                                toggle_button_osd.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        AppConfig.isCalibrating = false;
                    }
                });
    }

    /**
     * Unit 0 leaves the toggle unchecked and AppConfig.isAudioEnabled false, and any nonzero unit
     * sets both. onUnitViewClicked later sends 0 or 1 from that flag.
     */
    public final void loadUnitState() {
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .getCameraUnit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<F1CameraUnitBean>() {
                    @Override
                    public void onSuccess(F1CameraUnitBean taggedValue) {
                        // The view is checked before the bean. Unlike the lost-return and winder
                        // reads, a reply after the view is gone leaves AppConfig.isAudioEnabled
                        // unchanged.
                        if (toggleButtonUnit == null)
                            return;
                        if ( taggedValue != null) {
                            if (taggedValue.getUnit() == 0) {
                                toggleButtonUnit.setChecked(false);
                                AppConfig.isAudioEnabled = false;
                            } else {
                                toggleButtonUnit.setChecked(true);
                                AppConfig.isAudioEnabled = true;
                            }
                            Logger.i("Constants.isImperialUnit：" + AppConfig.isAudioEnabled);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        eventBus.post(new MessageItem(5, errorMsg, 3));
                    }
                });
    }

    /**
     * The device's autostop flag goes into AppConfig.isStreaming, which
     * onClicktoggle_button_winder_protect inverts on the next click.
     */
    public final void loadWinderProtectState() {
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .getWinderProtect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WinderProtectBean>() {
                    @Override
                    public void onSuccess(WinderProtectBean bean) {
                        if ( bean != null) {
                            AppConfig.isStreaming = bean.isAutostop();
                            if (toggle_button_winder_protect != null)
                                toggle_button_winder_protect.setChecked(bean.isAutostop());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        eventBus.post(new MessageItem(5, errorMsg, 3));

                    }
                });
    }

    /**
     * This fetches the connected device from StationManager. Null leaves deviceInfo and windSpeed
     * as they were. Otherwise it stores the device and highlights its cable speed. RecordBean type
     * 33 also calls this.
     */
    public final void loadCurrentDevice() {
        CameraStatusBean2 device = connectionManager.getConnectedDevice();
        if (device == null)
            return;
        deviceInfo = device;
        showWindSpeed(device.getCableSpeed());

    }


    /**
     * The body maps "action" to 1 for 5G and 0 otherwise, built by RequestBodies.fromMap. A plain
     * Observer is used here, so success and error are not split the way ResultObserver splits
     * them.
     */
    public final void set5G(final boolean use5G) {
        final Map<String, Integer> map = new HashMap<>();
        map.put("action", use5G ? 1 : 0);
        RequestBody requestBody = RequestBodies.fromMap(map);

        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getApiService()
                .setWifiMode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean2<Void>>() {
                    // Success and error end the same way: a toast, re-enabling the toggle, and
                    // storing the requested band in both the toggle and AppConfig.isCompressed.
                    @Override
                    public void onNext(ResponseBean2<Void> unused) {
                        ToastUtils.getInstance().showCustomRes(R.string
                                .please_reconnect_wifi);
                        toggle_button_5G.setEnabled(true);
                        toggle_button_5G.setChecked(use5G);
                        AppConfig.isCompressed = use5G;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.getInstance().showCustomRes(R.string
                                .please_reconnect_wifi);
                        toggle_button_5G.setEnabled(true);
                        toggle_button_5G.setChecked(use5G);
                        AppConfig.isCompressed = use5G;
                    }

                    // These steps also run when the request is subscribed, so the toggle and
                    // AppConfig.isCompressed take the requested band before any reply arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                        ToastUtils.getInstance().showCustomRes(R.string
                                .please_reconnect_wifi);
                        toggle_button_5G.setEnabled(true);
                        toggle_button_5G.setChecked(use5G);
                        AppConfig.isCompressed = use5G;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This sends {"autortl": flag} to the camera's ROV API. On success the flag is stored and the
     * toggle is checked. On failure only the toggle is re-enabled, and the previous state stays.
     */
    public final void setLostRtl(final boolean flag) {

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final JSONObject json = new JSONObject();
        try {
            json.put("autortl", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls json.toString(), so the body is, for example, {"autortl":true}.
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .setLostRtl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void taggedValue) {
                        AppConfig.isRecordingAudio = flag;
                        Logger.i("Constants.isOpenLostRtl设置set：" + AppConfig.isRecordingAudio
                                + " requestBody: " + requestBody.contentType() + "  " + String.valueOf(json));
                        toggle_button_lost_rtl.setEnabled(true);
                        toggle_button_lost_rtl.setChecked(flag);
                        ToastUtils.getInstance().showCustom("断连返航设置成功");

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.getInstance().showCustom("断连返航设置失败");
                        toggle_button_lost_rtl.setEnabled(true);
                    }
                });
    }

    /**
     * This sends {"onoff": flag, "channel": -1} to rovBaseUrl. Success copies flag into the toggle
     * and AppConfig.isCalibrating. Failure shows operation_failed and only re-enables the toggle.
     */
    public final void setOsd(final boolean flag) {

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final JSONObject json = new JSONObject();
        try {
            json.put("onoff", flag);
            json.put("channel", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));

        RetrofitClient.withBaseUrl(AppConfig.rovBaseUrl)
                .getApiService()
                .setOsd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void taggedValue) {
                        toggle_button_osd.setChecked(flag);
                        AppConfig.isCalibrating = flag;
                        toggle_button_osd.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                        toggle_button_osd.setEnabled(true);
                    }
                });
    }

    /**
     * This sends {"unit": unit}. On success it applies the same rule as loadUnitState: 0 clears
     * the toggle and AppConfig.isAudioEnabled, and any other value sets both.
     */
    public final void setUnit(final int unit) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final JSONObject json = new JSONObject();
        try {
            json.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));

        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .setCameraUnit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void taggedValue) {
                        if (unit == 0) {
                            AppConfig.isAudioEnabled = false;
                            toggleButtonUnit.setChecked(false);
                        } else {
                            AppConfig.isAudioEnabled = true;
                            toggleButtonUnit.setChecked(true);
                        }
                        Logger.i("Constants.isOpenLostRtl设置set：" + AppConfig.isRecordingAudio
                                + " requestBody: " + requestBody.contentType() + "  " + String.valueOf(json));
                        toggleButtonUnit.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toggleButtonUnit.setEnabled(true);
                    }
                });
    }


    /**
     * Nothing is sent when the shown speed already equals windSpeedFast. Otherwise switchWindSpeed
     * chooses the target from the shown speed, not from the value passed here.
     */
    @OnClick(R.id.tv_winder_speed_fast)
    public void onClicktv_winder_speed_fast(View view) {
        if (windSpeed != AppConfig.windSpeedFast) {  //速度不一样才能切换
            switchWindSpeed(AppConfig.windSpeedFast);
        }
    }

    /**
     * Nothing is sent when the shown speed already equals windSpeedSlow. For example, if windSpeed
     * equals windSpeedFast, switchWindSpeed sends windSpeedSlow.
     */
    @OnClick(R.id.tv_winder_speed_slow)
    public void onClicktv_winder_speed_slow(View view) {
        if (windSpeed != AppConfig.windSpeedSlow) {  //速度不一样才能切换
            switchWindSpeed(AppConfig.windSpeedSlow);
        }
    }

    /**
     * On success the highlight follows the requested speed through applyWindSpeed. deviceInfo is
     * not updated; switchWindSpeed reads the shown speed from windSpeed instead.
     */
    public void setWindSpeed(final int speed) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final JSONObject json = new JSONObject();
        try {
            json.put("speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is {"speed": speed}, sent to setCableSpeed. Success posts a success MessageItem
        // and moves the highlight. Failure posts a failure MessageItem and leaves windSpeed and
        // the highlight unchanged.
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .setCableSpeed(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void taggedValue) {
                        eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.set_wind_speed_success), 3));
                        applyWindSpeed(FishSettingFragment.this, speed);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        eventBus.post(new MessageItem(5, App.getAppContext().getString(R.string.set_wind_speed_failed), 3));
                    }
                });
    }

    /**
     * windSpeed is updated before the backgrounds change. A speed equal to windSpeedSlow or below
     * it highlights the slow button, and any higher speed highlights the fast one.
     */
    public final void showWindSpeed(int speed) {
        windSpeed = speed;
        if (speed <= AppConfig.windSpeedSlow) {
            tv_winder_speed_fast.setBackgroundResource(R.color.transparent);
            tv_winder_speed_slow.setBackgroundResource(R.drawable.video_res_btn_bg);
        } else {
            tv_winder_speed_slow.setBackgroundResource(R.color.transparent);
            tv_winder_speed_fast.setBackgroundResource(R.drawable.video_res_btn_bg);
        }
    }

    /**
     * The requested speed is only compared with the shown speed; the direction comes from the
     * shown speed. windSpeedFast goes to slow, and any other value goes to fast.
     */
    public final void switchWindSpeed(int speed) {
        // A null deviceInfo means loadCurrentDevice never found a connected device, so it posts
        // operation_failed and sends no request.
        if (deviceInfo == null) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));
            return;
        }
        int currentSpeed = windSpeed;
        if (currentSpeed == speed)
            return;
        if (currentSpeed == AppConfig.windSpeedFast) {  //高速变为低速
            setWindSpeed(AppConfig.windSpeedSlow);
        } else {  //低速变为高速
            setWindSpeed(AppConfig.windSpeedFast);
        }
    }


    /**
     * A write happens only while the link is up, and it sends the inverse of
     * AppConfig.isRecordingAudio. The toggle stays disabled until either setLostRtl callback
     * re-enables it.
     */
    @OnClick(R.id.toggle_button_lost_rtl)
    public void onClicktoggle_button_lost_rtl(View view) {
        if (connectionManager.isCenterLinkConnected()) {
            Logger.i("Constants.isOpenLostRtl设置click：" + AppConfig.isRecordingAudio);
            setLostRtl(!AppConfig.isRecordingAudio);
            toggle_button_lost_rtl.setEnabled(false);
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
        }
    }

    public static FishSettingFragment newInstance(FishFragment h1) {
        FishSettingFragment fragment = new FishSettingFragment();
        fishFragment = h1;
        return fragment;
    }

    /**
     * A write happens only while the link is up, and it sends the inverse of
     * AppConfig.isStreaming. The toggle stays disabled until either setWinderProtect callback
     * re-enables it.
     */
    @OnClick(R.id.toggle_button_winder_protect)
    public void onClicktoggle_button_winder_protect(View view) {
        if (connectionManager.isCenterLinkConnected()) {
            setWinderProtect(!AppConfig.isStreaming);
            toggle_button_winder_protect.setEnabled(false);
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
        }
    }


    /**
     * This sends {"autostop": flag}. On success AppConfig.isStreaming and the toggle take flag. On
     * failure a toast is shown and only the toggle is re-enabled.
     */
    public final void setWinderProtect(final boolean flag) {

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final JSONObject json = new JSONObject();
        try {
            json.put("autostop", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));

        RetrofitClient.withBaseUrl(AppConfig.cameraBaseUrl)
                .getRovApi()
                .setWinderProtect(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void taggedValue) {
                        AppConfig.isStreaming = flag;
                        toggle_button_winder_protect.setEnabled(true);
                        toggle_button_winder_protect.setChecked(flag);
                        ToastUtils.getInstance().showCustom("绕线保护设置成功");

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.getInstance().showCustom("绕线保护设置失败");
                        toggle_button_winder_protect.setEnabled(true);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // This binds views to the view the base class returns, and the binding is released in
        // onDestroyView.
        fragmentUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // This undoes the EventBus registration made in onViewCreated and releases both view
        // bindings. After it runs, the bound view fields are null for any callback that arrives
        // late.
        super.onDestroyView();
        eventBus.unregister(this);
        viewUnbinder.unbind();
        fragmentUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points at this fragment's parent, so
        // a reference that a later newInstance stored for another parent is kept.
        if (fishFragment == getParentFragment())
            fishFragment = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // The same rule as in initView: the event string "normal" hides the auto-return row, and
        // any other string shows it.
        if ("normal".equals(event)) {
           //普通版本不显示断开自动返航
            appWinderDisReturnAutoRl.setVisibility(View.GONE);
        } else {
            // 显示断开自动返航
            appWinderDisReturnAutoRl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RecordBean recordBean) {
        // Type 33 reloads the device and wind speed only when the last connect model is 101. Type
        // 27 hides the band row. Any other type does nothing.
        switch (recordBean.getType()){
            case 33:
                if (AppSettings.getLastConnectModel() != 101)
                    return;

                loadCurrentDevice();
                break;
            case 27:
                rlHwMode.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick(R.id.toggle_button_obstacle_remind)
    public void onRemindViewClicked() {
        // This setting is local only and sends no request. It flips AppConfig.isRetryEnabled,
        // mirrors it in the toggle and persists it through AppSettings.
        if (AppConfig.isRetryEnabled) {
            //开启提醒,点击关闭
            toggleButtonObstacleRemind.setChecked(false);
            AppConfig.isRetryEnabled = false;
        } else {
            //关闭提醒,点击开启
            toggleButtonObstacleRemind.setChecked(true);
            AppConfig.isRetryEnabled = true;
        }
        AppSettings.setObstaclesRemind(AppConfig.isRetryEnabled);
    }

    @OnClick(R.id.toggle_button_unit)
    public void onUnitViewClicked() {
        // A write happens only while the link is up. It sends 0 when AppConfig.isAudioEnabled is
        // set and 1 otherwise, and the toggle stays disabled until either setUnit callback
        // re-enables it.
        if (connectionManager.isCenterLinkConnected()) {
            Logger.i("Constants.isOpenLostRtl设置click：" + AppConfig.isRecordingAudio);
            if (AppConfig.isAudioEnabled) {
                setUnit(0);
            } else {
                setUnit(1);
            }
            toggleButtonUnit.setEnabled(false);
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        String networkIpAddress = AppUtils.getNetworkIpAddress(App.getAppContext());
        if(connectionManager.isCenterLinkConnected() && AppConfig.isHandleEnabled){
            if(networkIpAddress != null && networkIpAddress.contains("192.168.1.")){
                rl_osd.setVisibility(View.VISIBLE);
                view_osd_line.setVisibility(View.VISIBLE);
            }else {
                rl_osd.setVisibility(View.GONE);
                view_osd_line.setVisibility(View.GONE);
            }
        }else{
            rl_osd.setVisibility(View.VISIBLE);
            view_osd_line.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.toggle_button_osd)
    public void toogleOSDWatermark() {
        // There is no connection check here. It sends the inverse of AppConfig.isCalibrating, and
        // the toggle stays disabled until either setOsd callback re-enables it.
        setOsd(!AppConfig.isCalibrating);
        toggle_button_osd.setEnabled(false);

    }

    /**
     * Because the subscription is sticky, a TaggedValue posted before registration is delivered as
     * soon as onViewCreated registers. Only the connected label re-runs refresh5GState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.f1.connected": {
                refresh5GState();
            }
            break;
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with the unregister call in onDestroyView, so both String and
        // RecordBean events reach this fragment only while it has a view.
        eventBus.register(this);
        // The station-mode row starts hidden. It is shown only when the link is up and either both
        // isHandleEnabled and isRovSelected are false, or isHandleEnabled is set and the IP is
        // non-null without "192.168.1.".
        cl_station_mode.setVisibility(View.GONE);
        boolean isConnected = connectionManager.isCenterLinkConnected();
        if (isConnected) {
            String networkIpAddress = AppUtils.getNetworkIpAddress(App.getAppContext());
           if(!AppConfig.isHandleEnabled && !AppConfig.isRovSelected){
               cl_station_mode.setVisibility(View.VISIBLE);
           }else if(AppConfig.isHandleEnabled){
               if(networkIpAddress != null && !networkIpAddress.contains("192.168.1.")){
                   cl_station_mode.setVisibility(View.VISIBLE);
               }
           }

        }
    }

    /**
     * setWindSpeed's success callback calls this static wrapper with FishSettingFragment.this, so
     * the highlight and windSpeed follow the speed that was sent.
     */
    public static void applyWindSpeed(FishSettingFragment fishSettingFragment, int speed) {
        fishSettingFragment.showWindSpeed(speed);
    }

    /**
     * Uses the parent FishFragment, or fishFragment as set by newInstance; page 1 is passed as is.
     */
    @OnClick(R.id.cl_station_mode)
    public void onClStationModeClicked() {
        if (getParentFragment() instanceof FishFragment) {
            ((FishFragment) getParentFragment()).showFragment(1);
        } else if (fishFragment != null) {
            fishFragment.showFragment(1);
        }
    }
    @OnClick(R.id.fsiv_mavlink_params)
    public void onParamsClicked() {
        // This opens VehicleActivity from the fragment's activity, with no extras and no
        // connection check.
        startActivity(new Intent(getActivity(), VehicleActivity.class));
    }
}
