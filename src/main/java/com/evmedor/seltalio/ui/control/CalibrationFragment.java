/*
 * Lists the calibration tasks and starts the one the user taps. Level calibration runs through the
 * connected drone's callback, and each callback result is posted to the EventBus as a labelled
 * TaggedValue that revBaseEvent receives to close the loading dialog and show a snackbar. Depth
 * calibration is a REST call whose observer reports the result with a toast. Accelerometer,
 * compass and magnetic calibration open CalibrationToF1Activity with type 0, 1 or 2. The fragment
 * registers on the bus in its constructor, unregisters in onDestroyView and registers again in
 * initView when the view is recreated.
 */
package com.evmedor.seltalio.ui.control;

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
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.utils.AppUtils;

import app.ui.injection.CalibrationFragmentInjectorImpl;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import app.drone.core.DroneManager;
import app.drone.core.DroneCallbacks;

import app.control.ControlRequester;

import app.model.TaggedValue;

import app.poll.NoOpCallback;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import app.config3.AppConfig;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.parameter.DroneParameter;

import dialog.LoadingDialog;

/**
 * Dependencies are injected in the constructor, so eventBus and droneManager can be used before
 * the view exists.
 */
public class CalibrationFragment extends BaseFragment {

    private Unbinder unbinder;

    @Inject
    public EventBus eventBus;

    @Inject
    public DroneManager droneManager;

    @BindView(R.id.item_compass_rl)
    public RelativeLayout itemCompassLayout;

    @BindView(R.id.item_horizontal_rl)
    public RelativeLayout itemHorizontalLayout;

    @BindView(R.id.item_jiasuduji_rl)
    public RelativeLayout itemJiasudujiLayout;

    @BindView(R.id.item_magnetic_rl)
    public RelativeLayout itemMagneTicLayout;

    @BindView(R.id.item_shendu_rl)
    public RelativeLayout itemShenduLayout;

    @Inject
    public ControlRequester settings;

    /**
     * Created in initView; until then showLoading and dismissLoading do nothing because of their
     * null checks.
     */
    private LoadingDialog loadingDialog;

    /**
     * The drone parameter read by isBaseResetDone.
     */
    public static final String baseResetKey = "GND_BASE_RESET";


    /**
     * Sends the depth-calibration request on the io scheduler and handles the reply on the main
     * thread, so the toast and dialog calls in the observer run on the UI thread.
     */
    private void calibrateDepth() {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getApiService()
                .calibrateDepther()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        ToastUtils.getInstance().showCustomRes(R.string.depth_cal_failed);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Void response) {
                        ToastUtils.getInstance().showCustomRes(R.string.all_cal_success);
                        dismissLoading();
                    }
                });
    }

    /**
     * Starts only when the drone is connected and not ready; otherwise nothing happens and no
     * loading dialog appears. onSuccess posts the done label, onProgress the failed label and
     * onCancel the timeout label, matching the cases in revBaseEvent.
     */
    private void startLevelCalibration() {
        DroneCallbacks.Drone device = droneManager.getVehicle();
        if (droneManager.isConnected() && !device.isReady()) {
            showLoading();
            device.startCalibration(new NoOpCallback() {
                @Override
                public void onSuccess() {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.done"));
                }

                @Override
                public void onProgress(int progress) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed"));
                }

                @Override
                public void onCancel() {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout"));
                }
            });
        }
    }

    /**
     * Returns false while disconnected; otherwise true only when the parameter exists with a value
     * above zero, e.g. 1 gives true and 0 or a missing parameter gives false.
     */
    public boolean isBaseResetDone() {
        DroneCallbacks.Drone device = droneManager.getVehicle();
        if (!droneManager.isConnected()) return false;
        DroneParameter p = device.getParameter(baseResetKey);
        return p != null && p.getValue() > 0;
    }

    public static CalibrationFragment newInstance() {
        return new CalibrationFragment();
    }

    public CalibrationFragment() {
        // Injection must come before register because register uses the injected eventBus.
        CalibrationFragmentInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calibration_list_f1;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same subscriber with an exception, so
        // registration is repeated only after onDestroyView has removed it.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(R.string.please_wait);
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private void launchActivity(Class activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields and click listeners and leaves the bus, so a destroyed
        // view no longer receives calibration events.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    @OnClick({R.id.item_shendu_rl, R.id.item_jiasuduji_rl, R.id.item_compass_rl, R.id.item_horizontal_rl, R.id.item_magnetic_rl})
    public void onViewClicked(View view) {
        // Fetched once for every tap; only the level and depth entries check it for null.
        DroneCallbacks.Drone device = droneManager.getVehicle();
        switch (view.getId()) {
            case R.id.item_horizontal_rl:
                if (device == null) {
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                    return;
                }
                // Level calibration is refused while the drone is ready, with a prompt to turn it
                // off first.
                if (device.isReady()) {
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                    return;
                }
                startLevelCalibration();
                break;
            case R.id.item_jiasuduji_rl:
                Intent i = new Intent(getActivity(), CalibrationToF1Activity.class);
                // The type values 0, 1 and 2 used here are indexes into the fragment list built by
                // CalibrationToF1Activity (accelerometer, compass, magnetic).
                i.putExtra(CalibrationToF1Activity.calibrationTypeKey, 0);
                startActivity(i);
                break;
            case R.id.item_compass_rl:
                Intent gotoCompassCal = new Intent(getActivity(), CalibrationToF1Activity.class);
                gotoCompassCal.putExtra(CalibrationToF1Activity.calibrationTypeKey, 1);
                startActivity(gotoCompassCal);
                break;
            case R.id.item_shendu_rl:
                if (device == null) {
                    ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
                    return;
                }
                // Depth calibration is refused while the drone is ready, the same as level
                // calibration.
                if (device.isReady()) {
                    ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
                    return;
                }
                calibrateDepth();
                break;
            case R.id.item_magnetic_rl:
                Intent intent = new Intent(getActivity(), CalibrationToF1Activity.class);
                intent.putExtra(CalibrationToF1Activity.calibrationTypeKey, 2);
                startActivity(intent);
                break;
        }
    }


    /**
     * Each of the three level-calibration labels closes the loading dialog and shows its own
     * snackbar; any other label is ignored.
     */
    @Subscribe
    public void revBaseEvent(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.all_cal_success));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.level_cal_failed));
                break;
            case "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout":
                dismissLoading();
                AppUtils.showSnackbar(getString(R.string.level_cal_timeout));
                break;
        }
    }
}
