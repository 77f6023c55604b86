/*
 * Runs a compass calibration screen. initView binds the views, registers on the event bus, enables
 * the start button only while the drone manager reports a connection, and prepares a looping
 * instruction video with a cover frame. Pressing start checks the vehicle, switches the UI to its
 * running look, asks the vehicle to start monitoring, then clears the tracked calibration id and
 * lets each result dialog show once more. Progress and completion arrive on the main thread as
 * tagged event-bus values: the first progress id seen after start is latched, and progress and
 * completion events are then matched against it. Connection tags refresh the button state, and
 * onDestroy requests parameters, unbinds the views and unregisters from the bus.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.compassCal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camerasetting.calibrationSet.CalibrationFragment;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.control.ControlRequester;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.telemetry.CompassCalibrationInfo;
import app.telemetry.SensorReading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.inject.Inject;

import mavlink.MavlinkMessage;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 指南针校准
 */
public class CompassCalFragment extends BaseFragment {
    /**
     * Injected by the constructor's component; it supplies the vehicle and the connection state
     * behind every readiness check here.
     */
    @Inject
    public DroneManager droneManager;
    @Inject
    public EventBus eventBus;
    @BindView(R.id.compass_cal_progress)
    TextView compass_cal_progress;
    @BindView(R.id.btn_cal_start)
    Button buttonStart;
    @BindView(R.id.compass_cal_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.compass_cal_report)
    TextView compass_cal_report;
    @BindView(R.id.iv_video_cover)
    ImageView ivCover;
    @BindView(R.id.videoview_player)
    VideoView videoView;
    @BindView(R.id.compasscal_rl)
    RelativeLayout compasscalRl;

    /**
     * Static, so each newInstance call overwrites it for every instance of this fragment.
     */
    public static CalibrationFragment calibrationFragment;

    public Unbinder unbinder;
    /**
     * Created once in initView and reused by showCalibrationFailed, which sets its message and
     * button again on each use.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * The value -1 means no calibration is latched yet; the first progress event sets it, and
     * onStartButtonClick puts it back to -1.
     */
    public int calibrationId = -1;
    /**
     * One-shot guards, so each result dialog shows at most once per start; onStartButtonClick sets
     * both back to true.
     */
    public boolean showSuccessDialog = true;
    public boolean showFailDialog = true;
    /**
     * Last progress of the latched calibration, read by onCalibrationStarted to restore the bar
     * when the fragment is shown again.
     */
    public int progress;

    @Inject
    public ControlRequester settingsManager;

    public CompassCalFragment() {

        // Injection runs in the constructor, so the injected fields are set before initView uses
        // droneManager and eventBus.
        DaggerAppComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);

    }

    /**
     * Stores the calibration fragment and creates a new instance
     */
    public static CompassCalFragment newInstance(CalibrationFragment cal) {
        calibrationFragment = cal;
        return new CompassCalFragment();
    }

    @Override
    public void initView(View view) {
        // Views must be bound before registering, because EventBus delivers a sticky TaggedValue
        // during register and that handler updates views through refreshState.
        unbinder = ButterKnife.bind(this, view);
        eventBus.register(this);

        if (droneManager.isConnected()) {
            buttonStart.setEnabled(true);
        } else {
            buttonStart.setEnabled(false);
            ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
        }

        dialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the failure dialog can only be left through its button, which
        // re-enables start.
        dialogBuilder.setCancelable(false);

        // Model value 101 gets a black background; any other value keeps the layout's own.
        if (AppSettings.getLastConnectModel() == 101) {
            compasscalRl.setBackgroundResource(R.color.black);
        }

        setupVideo();
    }


    public void cancelCalibration() {

        DroneCallbacks.Drone mMavLink = droneManager.getVehicle();
        // Parameters are requested only while the manager reports a connection.
        if (droneManager.isConnected()) {
            mMavLink.requestParams();
        }

    }

    private Drawable getDrawableByName(String name) {
        try {
            // Looks the name up as a static int field of R.drawable by reflection; a missing or
            // inaccessible field prints a stack trace and the method returns null.
            Field field = R.drawable.class.getDeclaredField(name);
            int drawableId = field.getInt(this);
            return getVideoFrame(Uri.parse("android.resource://" + AppUtils.getPackageName() + "/" + drawableId));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }


    private Bitmap getVideoFrameFromAsset() {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            AssetFileDescriptor afd = App.getAppContext().getAssets().openFd("raw/dory_compass.mp4");
            // The start offset and length limit the retriever to this asset's bytes inside the
            // packed file.
            retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // 1000000 microseconds is one second; OPTION_PREVIOUS_SYNC takes the nearest sync
            // frame at or before that time, and an IOException leaves the result null.
            b = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }


    private Drawable getVideoFrame(Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bmFrame;
        try {
            retriever.setDataSource(getContext(), videoUri);
            bmFrame = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //extract frame from 1 second of video
        return new BitmapDrawable(getResources(), bmFrame);
    }


    private void setupVideo() {

        String uri = "";
        // Model value 100 selects one raw resource id and any other value the other; both are
        // played through an android.resource URI of this package.
        if (AppSettings.getLastConnectModel() == 100) {
            uri = "android.resource://" + AppUtils.getPackageName() + "/2131689489";
        } else {
            uri = "android.resource://" + AppUtils.getPackageName() + "/2131689495";
        }
        videoView.setVideoURI(Uri.parse(uri));

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting and turning on looping makes the clip repeat after its first run
                // until resetUi pauses it.
                mp.start();
                mp.setLooping(true);
            }
        });
        // The cover frame comes from the same URI; any failure is swallowed, leaving the cover
        // unchanged while the video stays set.
        try {
            Drawable drawable = getVideoFrame(Uri.parse(uri));
            if (drawable != null) {
                ivCover.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public boolean isCalibrationRunning() {
        DroneCallbacks.Drone mMavLink = droneManager.getVehicle();
        // Running is judged by the vehicle's isUpgrading flag, and is false when there is no
        // vehicle.
        return mMavLink != null && mMavLink.isUpgrading();
    }

    public boolean isDroneReady() {
        DroneDevice mMavLink = droneManager.getVehicle();
        // Ready needs a vehicle, a connected manager and a vehicle that is not armed.
        return mMavLink != null && !mMavLink.isArmed() && droneManager.isConnected() && !mMavLink.isArmed();
    }

    private void showCalibrationFailed() {
        if (!showFailDialog) {
            return;
        }
        showFailDialog = false;
        dialogBuilder.setMessage(R.string.cal_failed);
        // Dismissing the failure dialog re-enables start but leaves the bar and text as resetUi
        // left them.
        dialogBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buttonStart.setEnabled(true);
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private void showCalibrationSuccess() {
        if (showSuccessDialog == false) {
            return;
        }
        showSuccessDialog = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(R.string.cal_success);
        // Besides re-enabling start, OK hides the bar and clears the text that
        // onCalibrationCompleted set to 100.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buttonStart.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                compass_cal_progress.setText("");
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void startCalibration() {
        DroneCallbacks.Drone mMavLinkDrone = droneManager.getVehicle();
        // startMonitoring is sent only when isDroneReady passes, so an armed or disconnected
        // vehicle gets no request.
        if (isDroneReady()) {
            mMavLinkDrone.startMonitoring();//羅盤校準
        }

    }

    private void onCalibrationStarted() {
        buttonStart.setEnabled(false);
        ivCover.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        videoView.start();
        // The bar is set from the stored field, so showing the fragment again during a run shows
        // the last reported value.
        progressBar.setProgress(progress);
        videoView.setVisibility(View.VISIBLE);
    }

    private void resetUi() {
        buttonStart.setEnabled(true);
        compass_cal_progress.setText("");
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        // Paused rather than stopped, so the clip keeps its position for the next
        // onCalibrationStarted.
        videoView.pause();
        videoView.setVisibility(View.INVISIBLE);
    }

    private void updateButtonState() {
        if (isDroneReady()) {
            buttonStart.setEnabled(true);
            // When ready and already running, the text is cleared and the bar set to 0 and shown,
            // awaiting the next progress event.
            if (isCalibrationRunning()) {
                updateProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            buttonStart.setEnabled(false);
        }
    }

    private void updateProgress(int progress) {
        // Zero shows as empty text: 42 shows "42", 0 shows "".
        compass_cal_progress.setText(progress == 0 ? "" : String.valueOf(progress));
        progressBar.setProgress(progress);
    }


    private void onCalibrationCompleted(boolean status, SensorReading.Vector3 fitness, float progress) {
        // resetUi runs first, so the bar is already hidden when updateProgress writes 100 or 0; on
        // success the text still shows "100" until OK clears it.
        resetUi();
        if (status) {
            showCalibrationSuccess();
            updateProgress(100);
        } else {
            showCalibrationFailed();
            updateProgress(0);
        }
    }

    private void refreshState() {
        resetProgress();
        updateButtonState();
    }


    private void resetProgress() {
        updateProgress(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logHint(RecordBean recordBean) {

        // Only records of type 21 pass, and only while AppConfig.isGpsSupported is true; their
        // data is shown as text in the report view.
        if (!(recordBean.getType() == 21 && AppConfig.isGpsSupported)) {
            return;
        }
        MavlinkMessage pictureBean = (MavlinkMessage) recordBean.getData();

        if (pictureBean == null) {
            return;
        }
        compass_cal_report.setText(pictureBean.toString());

    }


    /**
     * Sticky, so the last connection tag posted before registration is delivered at register,
     * syncing the button when the view is set up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConnThread(TaggedValue taggedValue) {

        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.connected":
            case "com.evmedor.seltalio.date.droneManager.disconnected":
                refreshState();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compass_cal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The vehicle request goes out before unbinding; unregistering stops later event
        // deliveries that would touch the unbound views.
        cancelCalibration();
        unbinder.unbind();//解绑
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.calibration.compass.cal":
                // Example: if progress events with ids 7 and then 9 arrive after start, 7 is
                // latched and only its values update the bar.
                CompassCalibrationInfo progress = (CompassCalibrationInfo) taggedValue.getPayload();
                // follow only the calibration whose progress arrived first
                if (calibrationId == -1)
                    calibrationId = progress.getId();
                if (calibrationId == progress.getId()) {
                    this.progress = progress.getProgress();
                    updateProgress(progress.getProgress());

                }
                break;

            case "com.evmedor.seltalio.date.droneManager.calibration.compass.cal.completed":
                SensorReading reading = (SensorReading) taggedValue.getPayload();
                // Completion applies only to the latched id; a valid reading writes 100 again
                // after onCalibrationCompleted.
                if (calibrationId == reading.getId()) {
                    onCalibrationCompleted(reading.isValid(), reading.getVector(), reading.getValue());
                    if (reading.isValid()) {
                        updateProgress(100);
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding always resets the UI; showing restores the running look only if the vehicle
        // reports a run in progress.
        if (hidden) {
            resetUi();
        } else {
            if (isCalibrationRunning()) {
                onCalibrationStarted();
            } else {
                resetUi();
            }
        }
    }

    /**
     * 开始校准按钮
     */
    @OnClick(R.id.btn_cal_start)
    public void onStartButtonClick(View view) {
        DroneDevice mMavLinkDrone = droneManager.getVehicle();

        // A missing vehicle and an armed vehicle each show a toast and return before the id and
        // dialog guards are reset.
        if (mMavLinkDrone == null) {//连接异常
            ToastUtils.getInstance().showCustomRes(R.string.please_check_connected);
            return;
        }
        if (mMavLinkDrone.isArmed()) {
            ToastUtils.getInstance().showCustomRes(R.string.turn_off_dory_first);
            return;
        }
        // The UI switches only when ready, and startCalibration checks readiness again before
        // sending its request.
        if (isDroneReady()) {
            onCalibrationStarted();
        }
        startCalibration();

        // Reset after the request, so the next progress event latches the new run's id and each
        // dialog may show once.
        calibrationId = -1;
        showFailDialog = true;
        showSuccessDialog = true;

    }


}
