/*
 * Runs the general settings list. It reads and sets the device's wifi hwmode, switches the
 * watermark through setOsd and flips the unit preference, mirroring the results in AppConfig and
 * AppSettings. initView injects dependencies, binds views, registers with EventBus, then fills the
 * toggles and asks the device for its mode. onDestroyView cancels pending requests, unbinds and
 * unregisters. Network calls run on an io scheduler and report on the main thread, and every
 * subscription is held in one shared CompositeDisposable. EventBus events and the sticky
 * connection tag re-check which rows are shown.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.WifiModeBean;
import com.evmedor.seltalio.drone.params.VehicleActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.MyToogleButton;
import com.evmedor.seltalio.view.SettingItemView;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.request.RequestBodies;
import app.model.RecordBean;
import app.model.TaggedValue;

import seltalio.firmware.FirmwareStatusManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observer;

import app.response.ResponseBean2;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings list for the general settings page. Holds the band, watermark and unit toggles, and
 * keeps AppConfig.isCompressed and AppConfig.frameHeight in step with the device's replies.
 */
public class GeneralSettingListFragment extends BaseFragment {
    /**
     * Because this field is static, each newInstance call replaces it for every instance.
     * onViewClicked reads it and does nothing while it is null.
     */
    public static GeneralSettingFragment parentFragment;
    @BindView(R.id.view_hwmode_underline)
    View view_hwmode_underline;
    @Inject
    public FirmwareStatusManager cameraRepository;
    @Inject
    public EventBus eventBus;
    @BindView(R.id.rl_hwmode)
    RelativeLayout rlHwMode;
    @BindView(R.id.siv_mavlink_params)
    SettingItemView sivMavlinkParams;
    @BindView(R.id.toggle_button_5G)
    MyToogleButton toggle_button_5G;
    @BindView(R.id.rl_water_mark)
    RelativeLayout rlWatermark;
    @BindView(R.id.watermarking_toogglebtn)
    MyToogleButton toogleButton;

    @BindView(R.id.units_toogglebtn)
    MyToogleButton unitToggleBtn;
    public Unbinder unbinder;
    /**
     * Holds every network subscription the fragment starts. onDestroyView clears it so that no
     * reply reaches views that unbind has nulled.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The parent is recorded in the static field, not in fragment arguments.
     */
    public static GeneralSettingListFragment newInstance(GeneralSettingFragment generalSettingFragment) {
        GeneralSettingListFragment fragment = new GeneralSettingListFragment();
        parentFragment = generalSettingFragment;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_setting_list;
    }

    @Override
    public void initView(View view) {
        // Injection runs before eventBus.register, which needs the injected eventBus. Binding runs
        // before any view field is touched.
        DaggerGeneralSettingListFragmentComponent.builder().appDependency(App.getAppComponent()).build().inject(this);
        unbinder = ButterKnife.bind(this, view);
        // Registering also delivers the last sticky TaggedValue to onMainThread(TaggedValue) at
        // once, which may call refreshHwMode.
        eventBus.register(this);

        // The mavlink params row is shown only when AppConfig.isGpsSupported is true.
        if (AppConfig.isGpsSupported) {
            sivMavlinkParams.setVisibility(View.VISIBLE);
        } else {
            sivMavlinkParams.setVisibility(View.GONE);
        }

        // The watermark toggle starts from the cached AppConfig.frameHeight.
        // updateWatermarkVisibility sets it again when the row is shown.
        this.toogleButton.setChecked(AppConfig.frameHeight);
        this.unitToggleBtn.setChecked(AppSettings.isUseUsUnit());

        updateWatermarkVisibility();
        refreshHwMode();

        toggle_button_5G.setOnClickListener(v -> {
            // Taps are refused with a toast unless the last connect model is 100 and the
            // repository reports a connection.
            if (AppSettings.getLastConnectModel() != 100
                    || !cameraRepository.isConnected()) {
                ToastUtils.getInstance().showCustomRes(R.string.msg_connect_first);
                return;
            }
            // The requested state is the inverse of AppConfig.isCompressed, not the button's
            // checked state. The button stays disabled until the request ends.
            requestHwMode(!AppConfig.isCompressed);
            toggle_button_5G.setEnabled(false);
        });
    }


    /**
     * Shows the hwmode row and its underline only while AppConfig.calibrationCount equals
     * AppConfig.joystickSensitivity, then asks the wifi base URL for the current mode. Otherwise
     * it hides both views and sends no request.
     */
    public final void refreshHwMode() {
        if (AppConfig.calibrationCount == AppConfig.joystickSensitivity) {
            rlHwMode.setVisibility(View.VISIBLE);
            view_hwmode_underline.setVisibility(View.VISIBLE);
            RetrofitClient.withBaseUrl(AppConfig.baseUrlWifi).getApiService().getWifiMode()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<WifiModeBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            // A failed read leaves the toggle off and AppConfig.isCompressed
                            // false, the same as any mode other than 5G.
                            toggle_button_5G.setChecked(false);
                            AppConfig.isCompressed = false;
                        }

                        @Override
                        public void onSuccess(WifiModeBean response) {
                            // A null response changes nothing. A hwmode of exactly "5G" checks the
                            // toggle and sets isCompressed, and any other value clears both.
                            if (response != null) {
                                if ("5G".equals(response.getHwmode())) {
                                    toggle_button_5G.setChecked(true);
                                    AppConfig.isCompressed = true;
                                } else {
                                    toggle_button_5G.setChecked(false);
                                    AppConfig.isCompressed = false;
                                }
                            }
                        }
                    });
        } else {
            rlHwMode.setVisibility(View.GONE);
            view_hwmode_underline.setVisibility(View.GONE);
        }
    }

    public final void updateWatermarkVisibility() {
        // Shows the watermark row only when AppConfig.cameraModel and AppConfig.deviceModel, as
        // numbers from AppUtils.versionToNumber, are both at least their default versions. If
        // either falls short, the row is hidden and the toggle is left as it was.
        if (AppUtils.versionToNumber(AppConfig.cameraModel) >= AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION)
                && AppUtils.versionToNumber(AppConfig.deviceModel) >= AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION_ALT)) {
            this.rlWatermark.setVisibility(View.VISIBLE);
            this.toogleButton.setChecked(AppConfig.frameHeight);
        } else {
            this.rlWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * Sends "action" 1 when onlyUseUnit is true and 0 when it is false, built by
     * RequestBodies.fromMap. The click handler disabled the toggle, and both terminal callbacks
     * enable it again.
     */
    public final void requestHwMode(boolean onlyUseUnit) {
        Map<String, Integer> params = new HashMap<>();
        params.put("action", onlyUseUnit ? 1 : 0);
        RequestBody requestBody = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.baseUrlWifi).getApiService().setWifiMode(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean2<Void>>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error shows a reconnect toast. Then, like completion, it sets the
                        // toggle and AppConfig.isCompressed to the requested value.
                        ToastUtils.getInstance().showCustomRes(R.string.please_reconnect_wifi);
                        toggle_button_5G.setEnabled(true);
                        toggle_button_5G.setChecked(onlyUseUnit);
                        AppConfig.isCompressed = onlyUseUnit;
                    }

                    @Override
                    public void onComplete() {
                        toggle_button_5G.setEnabled(true);
                        toggle_button_5G.setChecked(onlyUseUnit);
                        AppConfig.isCompressed = onlyUseUnit;
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseBean2<Void> s) {

                    }
                });
    }

    /**
     * Posts JSON of the form {"onoff": true, "channel": -1} to the AP base URL. Only success
     * updates the toggle and AppConfig.frameHeight. Both outcomes re-enable the toggle that
     * toogleWatermark disabled.
     */
    public final void setWatermarkEnabled(boolean enabled) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("onoff", enabled);
            jsonObj.put("channel", -1);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request still goes out with whatever keys
            // were put.
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(JSON, String.valueOf(jsonObj));
        // This request uses AppConfig.baseUrlAp, while the hwmode calls use baseUrlWifi.
        RetrofitClient.withBaseUrl(AppConfig.baseUrlAp).getApiService().setOsd(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Void response) {
                        toogleButton.setChecked(enabled);
                        AppConfig.frameHeight = enabled;
                        toogleButton.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                        toogleButton.setEnabled(true);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first means no pending callback can run after unbind sets the view fields to
        // null.
        disposables.clear();
        unbinder.unbind();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RecordBean bean) {
        // Both RecordBean subscribers receive every RecordBean. This one hides the hwmode row for
        // type 27 and ignores other types.
        switch (bean.getType()) {
            case 27:
                rlHwMode.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.siv_about)
    public void onViewClicked() {
        if (null != parentFragment) {
            parentFragment.showPage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingShow(RecordBean bean) {
        int type = bean.getType();
        // Types 24 and 25 re-run the watermark version check, and other types are ignored here.
        if (type == 24 || type == 25) {
            updateWatermarkVisibility();
        }
    }

    @OnClick(R.id.watermarking_toogglebtn)
    public void toogleWatermark() {
        // The next state comes from AppConfig.frameHeight. Disabling the toggle blocks repeat taps
        // until the request's callback fires.
        this.setWatermarkEnabled(!AppConfig.frameHeight);
        toogleButton.setEnabled(false);
    }

    @OnClick(R.id.units_toogglebtn)
    public void toogleUnits() {
        // The new value comes from AppSettings, not the button. It is saved before the button is
        // updated, and no device request is made.
        boolean nextValue = !AppSettings.isUseUsUnit();
        AppSettings.setUseUsUnit(nextValue);
        this.unitToggleBtn.setChecked(nextValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainThread(TaggedValue bean) {
        // Only the connected label acts, and it re-runs refreshHwMode. As a sticky subscriber,
        // this method also fires on register if that tag was the last one posted.
        switch (bean.getLabel()) {
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":
                refreshHwMode();
                break;
        }
    }

    @OnClick(R.id.siv_mavlink_params)
    public void onParamsClicked() {
        // Opens VehicleActivity from this fragment's host activity.
        startActivity(new Intent(getActivity(), VehicleActivity.class));
    }
}
