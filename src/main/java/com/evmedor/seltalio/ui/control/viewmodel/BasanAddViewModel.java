/*
 * Backs the screen for adding a fishing spot by combining the latest GPS fix from event bus
 * messages with depth and temperature from the connected device. The result is written as a
 * FishingSpotBean through the encrypted greenDAO session. While resumed, a Timer fires every
 * second and posts to uiHandler, which refreshes depthLive and the clock text; onStop cancels it
 * and onResume starts a new one. saveCommand stores a spot only when the GPS checks pass. A
 * successful insert refreshes the default name and posts the IntBean that BasanListViewModel
 * reloads on.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.config3.AppConfig;
import app.ui.injection.BasanAddViewModelInjectorImpl;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.IntBean;
import app.model.TaggedValue;
import app.protocol.CameraStatusBean2;
import seltalio.firmware.StationManager;
import app.telemetry.GpsRaw;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import database.GreenDaoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public class BasanAddViewModel extends VMBaseViewModel {

    @Inject
    public StationManager stationManager;
    @Inject
    public EventBus eventBus;
    /**
     * Shared by every instance and reused by formatCurrentTime, which overwrites its time on each
     * call instead of allocating a new Date.
     */
    public static final Date reusableDate = new Date();
    /**
     * 传感器数据
     */
    public SensorHolder sensorHolder = new SensorHolder();
    public Timer timer;
    public TimerTask timerTask;
    public boolean paused;

    /**
     * Runs on the thread whose Looper it was created on, so the TimerTask only sends messages and
     * all observable updates happen here; any message refreshes both depth data and time.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CameraStatusBean2 cameraStatusBean = stationManager.getConnectedDevice();
            // Falls back to an empty CameraStatusBean2 so depthLive is not set to null while no
            // device is connected.
            depthLive.set(cameraStatusBean != null ? cameraStatusBean : new CameraStatusBean2());
            infoText.set(String.format(getApplication().getString(R.string.tv_control_basan_time), formatCurrentTime()));//显示当前时间
        }
    };

    public ObservableField<CameraStatusBean2> depthLive = new ObservableField<>(new CameraStatusBean2());//水深数据
    public ObservableField<String> infoText = new ObservableField<>("");
    public ObservableField<String> nameText = new ObservableField<>("");
    public ObservableField<String> defaultName = new ObservableField<>(generateSpotName());//默认名称
    public ObservableField<Boolean> gpsReady = new ObservableField<>(true);//GPS是否可用
    public ObservableField<GpsRaw> gpsData = new ObservableField<>(new GpsRaw());//GPS
    //保存钓点到数据库
    public GuardedAction saveCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // All three must hold: eph at most 250, at least 6 visible satellites and fix type at
            // least 2; for example, eph 300 with 8 satellites still shows the weak signal toast.
            if (gpsData.get().getEph()<=250&&gpsData.get().getSatellitesVisible()>=6&&gpsData.get().getFixType()>=2){//GPS信号足够好
                // Null depth or temperature is stored as 0, and lat and lon come from the last
                // GpsRaw received.
                FishingSpotBean bean = new FishingSpotBean(null,"",//编号id，名称 ，纬度，经度，深度，温度，时间，备注
                        gpsData.get().getLat(),
                        gpsData.get().getLon(),
                        depthLive.get().getDepth() != null ? depthLive.get().getDepth() : 0,
                        depthLive.get().getTemp() != null ? depthLive.get().getTemp() : 0,
                        System.currentTimeMillis(), "");
                bean.setTitle(TextUtils.isEmpty(nameText.get())?defaultName.get():nameText.get());
                saveFishingSpot(bean);
            }else {
                ToastUtils.getInstance().showCustomRes(R.string.gps_signal_weak);
            }
        }
    });

    public BasanAddViewModel(@NonNull Application application) {
        super(application);
        // Injection must come before eventBus.register, because eventBus stays null until inject
        // fills it.
        BasanAddViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
    }

    //插入数据
    public boolean saveFishingSpot(FishingSpotBean bean) {
        if (bean == null) {
            return false;
        }
        sensorHolder.sensorStatus.clear();
        // An insert result of -1 is treated as failure, and the method returns false without
        // touching the name fields.
        if (GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(bean)== -1) {
            ToastUtils.getInstance().showCustomRes(R.string.add_fishing_spot_failed);
            return false;
        } else {
            // Regenerated after the insert so the count in the default name moves up by one.
            defaultName.set(generateSpotName());//默认名称
            defaultName.set(generateSpotName());//默认名称
            ToastUtils.getInstance().showCustomRes(R.string.add_fishing_spot_success);
            // BasanListViewModel reloads its rows when it receives an IntBean with value 2001.
            eventBus.post(new IntBean(2001)); //刷新钓点列表
            nameText.set("");
            return true;
        }
    }

    //自动命名
    public String generateSpotName() {
        // The suffix is the row count plus one, so with 3 stored spots the name is the
        // fishing_points text followed by 4; without a DAO it posts an operation failed message
        // and uses 1.
        AbstractDao dao = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao();
        if (dao == null){
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));
            return getApplication().getString(R.string.fishing_points)+"1";
        }else {
            return getApplication().getString(R.string.fishing_points)+(dao.count()+1);
        }
    }

    /**
     * A null camera or null depth gives the n/a text. Otherwise the absolute depth is printed with
     * two decimals under Locale.ENGLISH, so -12.3 becomes "12.30m"; when AppConfig.isAudioEnabled
     * is true, the number passes through AppUtils.feetToMeters and carries the ft label instead.
     */
    public String formatDepth(CameraStatusBean2 camera) {
        if (camera == null) {
            return String.format(getApplication().getString(R.string.tv_control_basan_depth),
                    App.getAppContext().getResources().getString(R.string.n_a));
        }
        Double depth = camera.getDepth();
        if (depth == null) {
            return String.format(getApplication().getString(R.string.tv_control_basan_depth),
                    App.getAppContext().getResources().getString(R.string.n_a));
        }
        double result = Math.abs(depth);
        String resultA;
        String unit;
        if (!AppConfig.isAudioEnabled) {
            // %3.2f and %2.2f only set a minimum width, which these values already exceed, so both
            // branches simply print two decimals.
            resultA =  (result)  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", (result)) : String.format(Locale.ENGLISH, "%2.2f", (result));
            unit = "m";
        } else {
            resultA = (result)  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", AppUtils.feetToMeters((float) result)) : String.format(Locale.ENGLISH, "%2.2f", AppUtils.feetToMeters((float) result));
            unit = "ft";
        }
        return String.format(getApplication().getString(R.string.tv_control_basan_depth), resultA + unit);
    }

    //系统时间格式化
    public String formatCurrentTime() {
        // This mutates the shared static Date; the pattern gives month/day and 24-hour time to the
        // second.
        Date date = BasanAddViewModel.reusableDate;
        date.setTime(System.currentTimeMillis());
        DateFormat format = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.US);
        return format.format(date);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // Only the gpsraw label is handled, and all other labels are ignored.
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.gpsraw"://GPS信息
                GpsRaw gpsRaw = (GpsRaw) taggedValue.getPayload();
                gpsData.set(gpsRaw);
                gpsReady.set(true);
                break;
        }
    }


    //传感器数据持有
    public class SensorHolder {
        public SingleLiveEvent sensorValue = new SingleLiveEvent();
        public SingleLiveEvent sensorStatus = new SingleLiveEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so that a spot count changed elsewhere shows up in the default
        // name.
        defaultName.set(generateSpotName());//默认名称
        paused = false;
        // Cancelling any earlier Timer keeps a single ticking schedule at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                        getHandler(BasanAddViewModel.this).sendEmptyMessage(1);//每秒读取一次消息
            }
        };
        // The first tick runs at once, then one runs every 1000 ms until onStop cancels it.
        timer.schedule(timerTask, 0, 1000);// 1s运行一次
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both fields are nulled so onResume builds a new Timer, since a cancelled Timer cannot be
        // scheduled again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    public static Handler getHandler(BasanAddViewModel viewModel) {
        return viewModel.uiHandler;
    }
}
