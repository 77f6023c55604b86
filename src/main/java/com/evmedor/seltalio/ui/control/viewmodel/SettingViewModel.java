/*
 * Backs a settings screen for a connected camera or drone with observable fields and commands that
 * data binding can use. loadSettings starts independent asynchronous reads of unit, 5G, OSD and
 * power-bank state, and each result writes an observable plus, for some, a static AppConfig flag.
 * The commands and the radio-group listener send a change request; the 5G path then reads the
 * state back from the device, while the unit, OSD and power-bank paths copy the requested value
 * into the fields. onCreate must run before any command or load, because it injects eventBus and
 * cameraRepository; onDestroy unregisters the bus.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.data.bean.Capacity5GBean;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.PowerBankBean;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.WifiModeBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.config3.AppSettings;

import app.model.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.injection.SettingViewModelInjectorImpl;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.livedata.SingleLiveEvent;

import com.orhanobut.logger.Logger;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import seltalio.firmware.StationManager;

import app.request.RequestBodies;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
ビューモデルクラス:SettingViewModel
 */ 
public class SettingViewModel extends VMBaseViewModel implements RadioGroup.OnCheckedChangeListener {


    /**
     * Inner holder for the two SingleLiveEvent channels; advancedCommand is the only code shown
     * that uses one of them.
     */
    public ServiceHolder services = new ServiceHolder();
    @Inject
    public EventBus eventBus;
    /**
     * Public handle to the radio group; nothing shown assigns it, and unit changes come through
     * onCheckedChanged.
     */
    public RadioGroup radioGroup;

    /**
     * Holds the checked radio-button id, not the unit number: unit 0 maps to R.id.rb_cn and any
     * other unit maps to R.id.rb_gbr.
     */
    public ObservableField<Integer> unitSelection = new ObservableField<>(R.id.rb_cn);

    /**
     * False while a unit write is pending and true once a unit read or write has finished, whether
     * it succeeded or failed.
     */
    public ObservableField<Boolean> unitLoading = new ObservableField<>(false);

 //5Gの集合を定義
    public ObservableField<Integer> fiveGVisibility = new ObservableField<>(View.GONE);
    /**
     * Cleared by fiveGCommand before a write; only a successful Wi-Fi mode read sets it true
     * again, so a failed read leaves it false.
     */
    public ObservableField<Boolean> wifiLoaded = new ObservableField<>(false);
    /**
     * Mirrors whether the Wi-Fi hwmode is "5G"; AppConfig.isCompressed is kept in step with it.
     */
    public ObservableField<Boolean> fiveGEnabled = new ObservableField<>(false);

//OSDの集合を定義
    public ObservableField<Boolean> osdLoaded = new ObservableField<>(false);
    /**
     * Mirrors the OSD on/off flag from the status endpoint; AppConfig.isCalibrating is kept in
     * step with it.
     */
    public ObservableField<Boolean> osdEnabled = new ObservableField<>(false);
    /**
     * Driven only by AppConfig.isOsdAvailable, read each time loadSettings runs.
     */
    public ObservableField<Integer> osdVisibility = new ObservableField<>(View.GONE);

 //Powerbankの集合を定義
    public ObservableField<Boolean> powerBankVisible = new ObservableField<>(true);
    /**
     * True only while AppSettings reports the switch mode "advanced"; loadSettings sets it and
     * advancedCommand clears it.
     */
    public ObservableField<Boolean> advancedEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> powerBankEnabled = new ObservableField<>(false);
    /**
     * Chosen once in the constructor and used to pick the connection check in the 5G and
     * power-bank commands.
     */
    public ObservableBoolean isF1Mode = new ObservableBoolean(true);
    public String tag = getClass().getSimpleName();

    public String currentMode; // "advanced" とか "normal"

    /**
     * Toggles 5G. In F1 mode it needs only the center link; in any other mode the drone model must
     * also match the ROV UI mode, else a not-connected toast is shown and nothing is sent.
     */
    public GuardedAction fiveGCommand = new GuardedAction<>(
            new BindingAction() {
                @Override
                public void call() {
                    if (isF1Mode.get()) {
                        if (!App.getInstance().centerLinkConnected.getValue()) {
                            ToastUtils.getInstance().showCustomRes(R.string.equipment_not_connected);
                            return;
                        }
                    } else {
                        if (!App.getInstance().centerLinkConnected.getValue() || !AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV)) {
                            ToastUtils.getInstance().showCustomRes(R.string.equipment_not_connected);
                            return;
                        }
                    }
                    // Clears the loaded flag before the request, so the UI shows the busy state
                    // until loadFiveGState's Wi-Fi read succeeds.
                    wifiLoaded.set(false);
                    // Sends the inverse of the current field; the field itself changes only after
                    // the state is read back.
                    sendFiveGEnable(!fiveGEnabled.get());
                }
            }
    );


    /**
     * Toggles OSD with no connection check; osdLoaded stays false until a successful write or a
     * later successful status read.
     */
    public GuardedAction osdCommand = new GuardedAction<>(
            new BindingAction() {
                @Override
                public void call() {
                    osdLoaded.set(false);
                    sendOsdEnable(!osdEnabled.get());
                }
            }
    );

    /**
     * When advanced is on, it switches back to "normal": it clears the field, persists the mode
     * and posts the plain string "normal" on the default EventBus. When advanced is off, it only
     * calls clear on secondaryService and leaves the field unchanged.
     */
    public GuardedAction advancedCommand = new GuardedAction<>(
            new BindingAction() {
                @Override
                public void call() {
                    if (advancedEnabled.get()) {
                        advancedEnabled.set(false);
                        // advanced → normal へ戻す
                        AppSettings.setSwitchMode("normal");
                        EventBus.getDefault().post("normal");
                    } else {
                        services.secondaryService.clear();
                    }
                }
            }
    );
    /**
     * Same connection gate as fiveGCommand, then requests the inverse of powerBankEnabled; no
     * loading flag is touched.
     */
    public GuardedAction powerBankCommand = new GuardedAction<>(
            new BindingAction() {
                @Override
                public void call() {
                    if (isF1Mode.get()) {
                        if (!App.getInstance().centerLinkConnected.getValue()) {
                            ToastUtils.getInstance().showCustomRes(R.string.equipment_not_connected);
                            return;
                        }
                    } else {
                        if (!App.getInstance().centerLinkConnected.getValue() || !AppConfig.isSameDroneModel(AppConfig.DRONE_UI_MODE_ROV)) {
                            ToastUtils.getInstance().showCustomRes(R.string.equipment_not_connected);
                            return;
                        }
                    }
                    sendPowerBankEnable(!powerBankEnabled.get());
                }
            }
    );

    @Inject
    public StationManager cameraRepository;

    /**
     * The mode argument only sets isF1Mode: true when it equals DRONE_UI_MODE_F1, false for any
     * other value.
     */
    public SettingViewModel(@NonNull Application application, int mode) {
        super(application);
        isF1Mode.set(mode == AppConfig.DRONE_UI_MODE_F1);
    }

    /**
     * Lowers unitLoading first, so the control reads as busy until sendUnit's callback raises it
     * again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        unitLoading.set(false);
        // Only rb_cn sends 0; any other checked id, including one from a different button, sends
        // 1.
        if (checkedId == R.id.rb_cn){
            sendUnit(0);
        }else {
            sendUnit(1);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before register, because eventBus is an injected field and would
        // still be null otherwise.
        SettingViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        // The subscriber is sticky, so registering delivers the last sticky TaggedValue at once.
        eventBus.register(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same injected bus, so onDestroy must follow onCreate.
        eventBus.unregister(this);
    }

    /**
     * Starts four requests that run in parallel; their callbacks may arrive in any order and after
     * this method returns.
     */
    public void loadSettings() {
        loadUnitState();
        loadFiveGState();
        loadOsdState();
        loadPowerBankState();

        if (AppConfig.isOsdAvailable) {
            osdVisibility.set(View.VISIBLE);

        } else {
            osdVisibility.set(View.GONE);
        }

        // Only the exact string "advanced" enables the switch; null or any other value yields
        // false.
        currentMode = AppSettings.getSwitchMode();
        if ("advanced".equals(currentMode)) {
            advancedEnabled.set(true);
        } else {
            advancedEnabled.set(false);
        }
    }

    /**
     * Reads the unit from the camera API on an IO thread and handles the result on the main
     * thread.
     */
    public final void loadUnitState(){
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getRovApi().getCameraUnit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<F1CameraUnitBean>() {
                    @Override
                    public void onFailure(Throwable throwable,String msg) {
                        // On failure it posts a MessageItem with the error text on the injected
                        // bus; the selection keeps its previous value.
                        eventBus.post(new MessageItem(0x05, msg, 0x03));
                        unitLoading.set(true);

                    }

                    @Override
                    public void onSuccess(F1CameraUnitBean data) {
                        // Null data leaves the selection and the audio flag unchanged but still
                        // ends the loading state.
                        if (data != null) {
                            if (data.getUnit() == 0) {
                                unitSelection.set(R.id.rb_cn);
                                AppConfig.isAudioEnabled = false;
                            } else {
                                unitSelection.set(R.id.rb_gbr);
                                AppConfig.isAudioEnabled = true;
                            }
                        }
                        unitLoading.set(true);
                    }
                });
    }

    /**
     * Builds the body {"unit":unit} as UTF-8 JSON; a JSONException is only printed, and the
     * request is still sent.
     */
    public final void sendUnit(int unit) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("unit",unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getRovApi().setCameraUnit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable throwable,String msg) {
                        // The UI stays on whatever radio button the user checked, because
                        // unitSelection is not reset here.
                        unitLoading.set(true);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Uses the requested unit, not a value read back: sending 1 selects rb_gbr
                        // and sets isAudioEnabled true.
                        if (unit == 0){
                            AppConfig.isAudioEnabled = false;
                            unitSelection.set(R.id.rb_cn);
                        }else {
                            AppConfig.isAudioEnabled = true;
                            unitSelection.set(R.id.rb_gbr);
                        }
                        Logger.d("Constants.isOpenLostRtl设置set："+AppConfig.isRecordingAudio
                                +" requestBody: "+requestBody.contentType()+"  "+String.valueOf(jsonObject));
                        unitLoading.set(true);
                    }
                });
    }

    /**
     * Runs two independent requests: a capacity lookup through cameraRepository sets row
     * visibility, and a Wi-Fi mode read sets the switch state.
     */
    public final void loadFiveGState() {
        // まずファームウェアに5G対応の有無を確認してから、Wi-Fiモードで5Gオンオフも確認
        // Firmware (ドローンのファーム) に5G対応の有無を確認
        cameraRepository.fetch5GCapacity(new StationManager.ResultCallback<Capacity5GBean>() {
            @Override
            public void onSuccess(Capacity5GBean data) {
                // The row is shown only when the capacity equals joystickSensitivity (80, the 5G
                // capacity the 5G switch sends) exactly. Null data or an error hides it.
                if (data != null && data.getCapacity() == AppConfig.joystickSensitivity) {
                    fiveGVisibility.set(View.VISIBLE);
                } else {
                    fiveGVisibility.set(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // Any error from the capacity lookup hides the row.
                fiveGVisibility.set(View.GONE);
            }
        });

        // 2) wifiMode を取得して 5G が ON かどうかを確認
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getApiService().getWifiMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WifiModeBean>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // とりあえず5Gオフ扱いにしておく
                        AppConfig.isCompressed = false;

                        fiveGEnabled.set(false);

                    }

                    @Override
                    public void onSuccess(WifiModeBean data) {
                        // Null data keeps the current switch state but still marks the read as
                        // loaded.
                        if (data != null) {
                            // wifiMode の "5G" なら5G扱い
                            if ("5G".equals(data.getHwmode())) {
                                fiveGEnabled.set(true);
                                AppConfig.isCompressed = true;
                            } else {
                                fiveGEnabled.set(false);
                                AppConfig.isCompressed = false;
                            }
                        }

                        wifiLoaded.set(true);
                    }
                });


        // Logged right after both requests start, not after they finish.
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"---getEnable5G");
    }

    /**
     * Sends {"action":1} to turn 5G on and {"action":0} to turn it off.
     */
    public final void sendFiveGEnable(boolean enable) {
        Map<String, Integer> params = new HashMap<>();
        params.put("action", enable ? 1 : 0); // 1 で5Gオン, 0 でオフ
        RequestBody requestBody = RequestBodies.fromMap(params);
        Log.v(tag,"------setEnable5G-");
        // Uses a plain Retrofit Call rather than an Rx chain; onResponse fires for any HTTP
        // status, including errors.
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getApiService().setWifiModeCall(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // 5Gの状態再取得
                        loadFiveGState();
                        ToastUtils.getInstance().showCustomRes(R.string.the_operation_success);
                        Log.v(tag, "------setEnable5G-onSubscribe");
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.v(tag, "------setEnable5G-onFailure");
                        // Both outcomes reload the state, so the switch always ends up showing
                        // what the device reports.
                        loadFiveGState();
                        ToastUtils.getInstance().showCustomRes(R.string.the_operation_failed);
                    }
                });
    }

    public final void loadOsdState() {
        // observeOn is placed before subscribeOn, but results still reach the main thread, because
        // subscribeOn only picks the thread for the subscription.
        RetrofitClient.withBaseUrl(AppConfig.ROV_BASE_URL).getApiService().getRovStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RovStatusBean>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {

                        // Failure resets the switch, the loaded flag and the shared calibration
                        // flag together.
                        osdEnabled.set(false);
                        osdLoaded.set(false);
                        AppConfig.isCalibrating = false;
                    }

                    @Override
                    public void onSuccess(RovStatusBean data) {
                        // With null data nothing changes, and osdLoaded stays in its prior state.
                        if (data != null) {
                            AppConfig.isCalibrating = data.isOsdOnoff();
                            osdEnabled.set(data.isOsdOnoff());
                            osdLoaded.set(true);
                        }
                    }
                });
    }

    /**
     * Sends {"onoff":enable,"channel":-1}; a JSONException is only printed.
     */
    public final void sendOsdEnable(boolean enable) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("onoff",enable );
            jsonObject.put("channel",-1 );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
        RetrofitClient.withBaseUrl(AppConfig.ROV_BASE_URL).getApiService().setOsd(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // On failure it only shows a toast, so osdLoaded stays false after a
                        // toggle until loadOsdState succeeds.
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Copies the requested value rather than reading the status back.
                        osdEnabled.set(enable);
                        osdLoaded.set(true);
                        AppConfig.isCalibrating = enable;
                    }
                });
    }

    /**
     * Reads the power-bank state; only a value of exactly 1 counts as enabled.
     */
    public final void loadPowerBankState() {
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"------getEnablePowerBank-");
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getApiService().getPowerBank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PowerBankBean>() {
                    @Override
                    public void onFailure(Throwable throwable,String msg) {
                        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"------getEnablePowerBank-onFailure");
                        // Failure turns the switch off rather than keeping the prior value.
                        powerBankEnabled.set(false);

                    }

                    @Override
                    public void onSuccess(PowerBankBean data) {
                        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"------getEnablePowerBank-onSuccess");
                        // Null data leaves the switch unchanged.
                        if (data != null) {
                            if (data.getPowerBank()==1){
                                powerBankEnabled.set(true);
                            }else {
                                powerBankEnabled.set(false);
                            }
                        }
                    }
                });
        // Runs before the asynchronous reply, so it logs the value held before this load, not the
        // loaded one.
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"getEnablePowerBank mPowerBankIsCheck:"+powerBankEnabled.get());
    }

    /**
     * Sends {"onoff":1} or {"onoff":0}; a non-2xx reply shows a failure toast and leaves the field
     * unchanged.
     */
    public final void sendPowerBankEnable(boolean enable) {
        com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(tag,"------setEnablePowerBank-isEnablePowerBank:"+enable);
        Map<String, Integer> params = new HashMap<>();
        params.put("onoff", enable ? 1 : 0);
        RequestBody requestBody = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.CAMERA_BASE_URL).getApiService().chargeControl(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.v(tag,"------setEnablePowerBank-onResponse");

                        if (!response.isSuccessful()) {
                            ToastUtils.getInstance().showCustomRes(R.string.the_operation_failed);
                            return;
                        }
                        ToastUtils.getInstance().showCustomRes(R.string.the_operation_success);
                        // State is set from the requested value, not read back, and only for a
                        // successful HTTP status.
                        powerBankEnabled.set(enable);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.v(tag, "------setEnablePowerBank-onFailure");
                        // A network failure leaves powerBankEnabled unchanged, so the switch keeps
                        // its pre-tap value.
                        ToastUtils.getInstance().showCustomRes(R.string.the_operation_failed);
                    }
                });
    }

    /**
     * Non-static inner class, so each holder is tied to its view model instance.
     */
    public class ServiceHolder {
        public SingleLiveEvent primaryService   = new SingleLiveEvent<>();
        public SingleLiveEvent secondaryService = new SingleLiveEvent<>();
    }

    /**
     * Runs on the main thread for each TaggedValue, including a sticky one replayed on register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainThread(TaggedValue event) {
        // A null label would make the String switch throw NullPointerException.
        final String label = event.getLabel();

        // the connected event needs no handling here
        switch (label) {

            // Matches only this exact label; every other label falls through with no effect.
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":
                break;

        }
    }
}
