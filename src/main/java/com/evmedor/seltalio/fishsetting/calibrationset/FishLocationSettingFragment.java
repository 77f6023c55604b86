/*
 * Shows the calibration menu, enables its items only when the device manager reports a connection,
 * and routes each tap either to a direct action or to a sibling screen in the parent
 * FishLocationFragment. Depth calibration is one HTTP call that runs on an IO thread and reports
 * on the main thread. Level calibration calls startCalibration on the vehicle and relays its
 * callbacks as labelled TaggedValue events through EventBus back into revBaseEvent, which closes
 * the loading dialog and shows a message. Injection and bus registration happen in the constructor
 * and unregistration in onDestroy, while view bindings last from onCreateView to onDestroyView.
 */
package com.evmedor.seltalio.fishsetting.calibrationset;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.sensor.SensorValueActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.BaitSwitchLoading;
import com.evmedor.seltalio.view.CaliProgressLoading;
import com.evmedor.seltalio.view.FishSettingItemView;

import app.poll.NoOpCallback;
import app.config3.AppConfig;
import dialog.LoadingDialog;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;
import app.model.TaggedValue;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FishLocationSettingFragment extends BaseFragment {
    /**
     * Set by the injector inside the constructor before registration; it also carries the
     * level-calibration results back to revBaseEvent.
     */
    @Inject
    EventBus eventBus;
    /**
     * Supplies the connection state and the vehicle; initView reads the connection state once to
     * set which items are enabled.
     */
    @Inject
    DroneManager droneManager;
    /**
     * These bound views are set in onCreateView and nulled in onDestroyView, so they are non-null
     * only while the view exists.
     */
    @BindView(R.id.app_setting_ll)
    LinearLayout appSettingLl;
    //磁场校准页面
    @BindView(R.id.app_cali_magnetic)
    FrameLayout appCaliMagnetic;
    @BindView(R.id.app_cali_magnetic_vpiv_1)
    ImageView appCaliMagneticVpiv1;
    @BindView(R.id.app_cali_magnetic_vpiv_2)
    ImageView appCaliMagneticVpiv2;
    @BindView(R.id.app_cali_magnetic_next_1)
    TextView appCaliMagneticNext1;
    @BindView(R.id.app_cali_magnetic_complete)
    TextView appCaliMagneticComplete;
    @BindView(R.id.app_cali_magnetic_rl)
    RelativeLayout appCaliMagneticRl;
    /**
     * Created in onCreateView and used in onDestroyView, which relies on onCreateView having run
     * first.
     */
    private Unbinder unbinder;
    /**
     * Created in initView; showLoading and dismissLoading both check for null, which covers calls
     * made before initView.
     */
    private LoadingDialog loadingDialog;

    /**
     * Each instance keeps the parent passed to its own newInstance call.
     */
    private FishLocationFragment parentFragment;
    /**
     * Created in initView and shown from the bait boat item.
     */
    private BaitSwitchLoading baitSwitchLoading;

    /**
     * The host is set directly on the instance, so only fragments made through this method have
     * parentFragment; the compass, accelerometer and magnetic items call showFragment on it.
     */
    public static FishLocationSettingFragment newInstance(FishLocationFragment parentFragment) {
        FishLocationSettingFragment fragment = new FishLocationSettingFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fish_location_fragment;
    }

    /**
     * Injection must come before register because register uses the injected eventBus. Registering
     * here means the instance receives events from construction until onDestroy, even while it has
     * no view.
     */
    public FishLocationSettingFragment() {
        DaggerFishLocationSettingComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }

    @Override
    public void initView(View view) {
        FishSettingItemView islDepth = (FishSettingItemView) view.findViewById(R.id.fish_setting_depth);
        FishSettingItemView levelCali = (FishSettingItemView) view.findViewById(R.id.fish_setting_level);
        FishSettingItemView compass = (FishSettingItemView) view.findViewById(R.id.fish_setting_compass);
        FishSettingItemView accelerometer = (FishSettingItemView) view.findViewById(R.id.fish_setting_accelerometer);
        FishSettingItemView sensorValue = (FishSettingItemView) view.findViewById(R.id.fish_setting_sensor_value);
        FishSettingItemView cali = (FishSettingItemView) view.findViewById(R.id.fish_setting_cali);
        FishSettingItemView baitboat = (FishSettingItemView) view.findViewById(R.id.fish_setting_baitboat);

        islDepth.setOnClickListener(this);
        levelCali.setOnClickListener(this);
        compass.setOnClickListener(this);
        accelerometer.setOnClickListener(this);
        sensorValue.setOnClickListener(this);
        cali.setOnClickListener(this);
        baitboat.setOnClickListener(this);

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(30);
//        对应的代码暂时没有使用到了，需要优化掉
        CaliProgressLoading progressLoading = new CaliProgressLoading(getActivity());
        baitSwitchLoading = new BaitSwitchLoading(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(R.string.please_wait);

        // These calls come after setOnClickListener because setting a listener makes a view
        // clickable again. In the reverse order, items would stay tappable while disconnected.
        accelerometer.setEnable(droneManager.isConnected());
        accelerometer.setClickable(droneManager.isConnected());
        compass.setEnable(droneManager.isConnected());
        compass.setClickable(droneManager.isConnected());
        islDepth.setEnable(droneManager.isConnected());
        islDepth.setClickable(droneManager.isConnected());
        levelCali.setEnable(droneManager.isConnected());
        levelCali.setClickable(droneManager.isConnected());
        sensorValue.setEnable(droneManager.isConnected());
        sensorValue.setClickable(droneManager.isConnected());
        cali.setEnable(droneManager.isConnected());
        cali.setClickable(droneManager.isConnected());
        baitboat.setEnable(droneManager.isConnected());
        baitboat.setClickable(droneManager.isConnected());
    }


    /**
     * Closes the dialog only when it exists and is showing, so repeated or early result events do
     * nothing.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * The request runs on the IO scheduler, and its result is delivered on the main thread because
     * the toast and snackbar must run on the UI thread. No loading dialog is shown for this call.
     */
    private void startDepthCalibration() {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getApiService()
                .calibrateDepther()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.getInstance().showCustomRes(R.string.depth_cal_failed);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        AppUtils.showSnackbar(getString(R.string.all_cal_success));
                    }
                });
    }

    /**
     * Does nothing unless the device is connected and the vehicle is not ready. Callers must make
     * sure getVehicle is non-null, as onClick does, because isReady is called on it. The dialog
     * opened here is closed by revBaseEvent when one of the callbacks posts its label.
     */
    private void startLevelCalibration() {
        DroneCallbacks.Drone vehicle = droneManager.getVehicle();
        if (droneManager.isConnected() && !vehicle.isReady()) {
            showLoading();
            // Each callback posts one label that revBaseEvent matches, so the strings here and in
            // that switch must stay identical.
            vehicle.startCalibration(new NoOpCallback() {
                @Override
                public void onProgress(int completionPercentage) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed"));
                }

                @Override
                public void onCancel() {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout"));
                }

                @Override
                public void onSuccess() {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.done"));
                }
            });
        }
    }

    private void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * The depth and level items need the vehicle. A null vehicle shows the connect prompt, and a
     * ready vehicle shows the prompt to turn it off first, so either calibration starts only on a
     * vehicle that is present and not ready.
     */
    @Override
    public void onClick(View v) {
        DroneCallbacks.Drone vehicle = droneManager.getVehicle();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fish_setting_depth:
                if (vehicle == null) {
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                    break;
                }
                if (vehicle.isReady()) {
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                    return;
                }
                startDepthCalibration();
                break;
            case R.id.fish_setting_level:
                if (vehicle == null) {
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                    break;
                }
                if (vehicle.isReady()) {
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                    return;
                }
                startLevelCalibration();
                break;
            case R.id.fish_setting_compass:
                // Indexes 1, 2 and 3 must match the order in which FishLocationFragment adds
                // compass, accelerometer and magnetic screens.
                parentFragment.showFragment(1);
                break;
            case R.id.fish_setting_accelerometer:
                parentFragment.showFragment(2);
                break;
            case R.id.fish_setting_sensor_value:
                Intent intent = new Intent(getActivity(), SensorValueActivity.class);
                // Starts the sensor value screen with FLAG_ACTIVITY_NEW_TASK, so it opens in a new
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.fish_setting_cali:
                parentFragment.showFragment(3);
                break;
            case R.id.fish_setting_baitboat:
                // The switch is reset to off before each show, so the dialog opens in the off
                // state.
                baitSwitchLoading.setBaitOn(false);
                baitSwitchLoading.show();
                break;
            default:
                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view from the base class, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in the constructor; without it the bus would keep this
        // fragment and keep calling revBaseEvent after destruction.
        eventBus.unregister(this);
        super.onDestroy();
    }


    /**
     * Receives every TaggedValue posted on the bus, not only level results, and ignores labels
     * that do not match through the default case. With no thread mode given, EventBus calls it on
     * the thread that posted the event.
     */
    @Subscribe
    public void revBaseEvent(TaggedValue event) {

        // Switching on a String means a null label throws NullPointerException here.
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.level_cal_failed));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.level_cal_timeout));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.all_cal_success));
                break;
            default:
                break;
        }
    }

}
