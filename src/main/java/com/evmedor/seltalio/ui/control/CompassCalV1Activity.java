/*
 * Drives a compass calibration screen from the integer state published by
 * SensorCalibrationManager. The cancel button starts calibration when a vehicle exists, is
 * connected and is not ready: it starts vehicle monitoring, sets calibrating and renders the
 * current state. After that, each observed state change is passed to updateStep while calibrating
 * stays true. updateStep maps states 0 to 6 onto step dots, lines, marks, progress bars and either
 * a still image or a looping asset video, and shows a result dialog for states 5 and 6. The
 * playing flag tells onPause and onResume whether to touch the shared MediaPlayer, and onDestroy
 * releases it before calling requestParams on a connected vehicle.
 */
package com.evmedor.seltalio.ui.control;

import android.arch.lifecycle.Observer;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.control.viewmodel.CompassCalViewModel;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.evmedor.seltalio.view.MessageDialog;

import app.databinding2.ActivityCompassCalBinding;
import app.drone.core.DroneDevice;
import dialog.ResultDialog;

import java.io.IOException;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CompassCalV1Activity extends BaseActivity<ActivityCompassCalBinding, CompassCalViewModel> {
    /**
     * Created once in initView with its volume set to zero, then shared by the surface callback,
     * the prepared listener, playVideo, pauseVideo and the lifecycle methods.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from a successful cancel-button start until a success or failure dialog is shown. While
     * it is false, state changes from the manager are ignored, so a state already set when the
     * screen opens is not drawn until the button is pressed.
     */
    public boolean calibrating = false;

    @Override
    public int getBindingVariable() {
        // Returns 0 instead of a generated binding id, unlike the fragment, which supplies
        // BR.viewModel.
        return 0;
    }

    @Override
    public int getLayoutId() {
        // FLAG_FULLSCREEN is set as both flag and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_compass_cal_v1;
    }

    @Override
    public void initView() {
        // The player must exist before the callbacks below reference it and before any updateStep
        // call reaches playVideo or pauseVideo.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(0, 0);
        // The image view works as a back control; finishing leads to onDestroy, which releases the
        // player and calls requestParams.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                // Video frames can only render once the surface exists, so the display is attached
                // here rather than at player creation.
                mediaPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {

            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Playback begins only once preparation completes, and looping keeps the guide
                // clip repeating until pauseVideo runs or a later playVideo resets the player.
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });
        // Matches the image that state 0 sets, so the screen looks idle before any state is
        // rendered.
        binding.stepImage.setImageResource(R.drawable.ic_f1_compass);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three conditions are needed to start; if the vehicle is missing, not
                // connected or already ready, only the hint dialog appears and calibrating stays
                // false.
                if (App.getAppComponent().getDeviceManager().getVehicle() != null
                        && !App.getAppComponent().getDeviceManager().getVehicle().isReady()
                        && App.getAppComponent().getDeviceManager().isConnected()) {
                    App.getAppComponent().getDeviceManager().getVehicle().startMonitoring();
                    calibrating = true;
                    // Renders the manager's current state immediately, because the state observer
                    // dropped earlier deliveries while calibrating was false.
                    updateStep(SensorCalibrationManager.getInstance().state.getValue());
                } else {
                    new MessageDialog.Builder(CompassCalV1Activity.this)
                            .setMessage(getString(R.string.compass_v1_hint))
                            .setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                                @Override
                                public void onMasterClick(MessageDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        SensorCalibrationManager.getInstance().firstProgress.observe(CompassCalV1Activity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The value is joined with a percent sign, so 42 shows as "42%", and the same
                // value sets the bar. These observers ignore calibrating, so text and bars stay
                // current even while hidden.
                binding.firstProgressText.setText(integer + "%");
                binding.firstProgressBar.setProgress(integer);
            }
        });
        SensorCalibrationManager.getInstance().secondProgress.observe(CompassCalV1Activity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                binding.secondProgressText.setText(integer + "%");
                binding.secondProgressBar.setProgress(integer);
            }
        });
        SensorCalibrationManager.getInstance().state.observe(CompassCalV1Activity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Progress updates always flow, but step changes are drawn only during an active
                // calibration.
                if (calibrating) {
                    updateStep(integer);
                }
            }
        });
    }

    public final void updateStep(Integer integer) {
        switch (integer) {
            // Idle layout: every indicator is reset, the cancel button reappears so calibration
            // can be started again, and any video is paused.
            case 0:
                binding.titleText.setText(R.string.caompass_v1_title);
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepLine1.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepLine2.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepLine3.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepMark1.setVisibility(View.GONE);
                binding.stepMark2.setVisibility(View.GONE);
                binding.stepMark3.setVisibility(View.GONE);
                binding.firstProgressBar.setVisibility(View.GONE);
                binding.secondProgressBar.setVisibility(View.GONE);
                binding.firstProgressText.setVisibility(View.GONE);
                binding.secondProgressText.setVisibility(View.GONE);
                binding.stepDot2.setVisibility(View.VISIBLE);
                binding.stepDot4.setVisibility(View.VISIBLE);
                binding.stepImage.setImageResource(R.drawable.ic_f1_compass);
                binding.stepImage.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.surfaceView.setVisibility(View.GONE);
                pauseVideo();
                break;
            // The first instruction image replaces the idle one, and the cancel button is hidden
            // so calibration cannot be restarted mid-run.
            case 1:
                binding.titleText.setText(R.string.caompass_v1_title1);
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepMark1.setVisibility(View.VISIBLE);
                binding.stepMark2.setVisibility(View.GONE);
                binding.stepMark3.setVisibility(View.GONE);
                binding.stepLine1.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepLine2.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepLine3.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.firstProgressBar.setVisibility(View.GONE);
                binding.secondProgressBar.setVisibility(View.GONE);
                binding.firstProgressText.setVisibility(View.GONE);
                binding.secondProgressText.setVisibility(View.GONE);
                binding.stepDot2.setVisibility(View.VISIBLE);
                binding.stepDot4.setVisibility(View.VISIBLE);
                binding.stepImage.setImageResource(R.drawable.ic_compass_setp1);
                binding.stepImage.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.surfaceView.setVisibility(View.GONE);
                pauseVideo();
                break;
            // stepDot2 is set INVISIBLE, which keeps its layout space, while the first progress
            // bar and text are shown; the still image is hidden by playVideo rather than here.
            case 2://监听第一阶段校准时
                binding.titleText.setText(R.string.caompass_v1_title2);
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepMark1.setVisibility(View.VISIBLE);
                binding.stepMark2.setVisibility(View.VISIBLE);
                binding.stepMark3.setVisibility(View.GONE);
                binding.stepLine1.setBackgroundResource(R.drawable.compass_v1_line);
                binding.stepLine2.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.stepLine3.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.firstProgressBar.setVisibility(View.VISIBLE);
                binding.secondProgressBar.setVisibility(View.GONE);
                binding.firstProgressText.setVisibility(View.VISIBLE);
                binding.secondProgressText.setVisibility(View.GONE);
                binding.stepDot2.setVisibility(View.INVISIBLE);
                binding.stepDot4.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.surfaceView.setVisibility(View.VISIBLE);
                // Asset name opened by playVideo through the asset manager.
                playVideo("compass_2.mp4");
                break;
            case 3:
                binding.titleText.setText(R.string.caompass_v1_title3);
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepMark1.setVisibility(View.VISIBLE);
                binding.stepMark2.setVisibility(View.VISIBLE);
                binding.stepMark3.setVisibility(View.VISIBLE);
                binding.stepLine1.setBackgroundResource(R.drawable.compass_v1_line);
                binding.stepLine2.setBackgroundResource(R.drawable.compass_v1_line);
                binding.stepLine3.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.firstProgressBar.setVisibility(View.GONE);
                binding.secondProgressBar.setVisibility(View.GONE);
                binding.firstProgressText.setVisibility(View.GONE);
                binding.secondProgressText.setVisibility(View.GONE);
                binding.stepDot2.setVisibility(View.VISIBLE);
                binding.stepDot4.setVisibility(View.VISIBLE);
                binding.stepImage.setImageResource(R.drawable.ic_compass_setp3);
                binding.cancelButton.setVisibility(View.GONE);
                binding.stepImage.setVisibility(View.VISIBLE);
                binding.surfaceView.setVisibility(View.GONE);
                pauseVideo();
                break;
            // Mirrors state 2 for the second phase: it reuses the state 2 title, makes stepDot4
            // invisible, shows the second bar and text, and plays a different clip.
            case 4://监听第二阶段校准时
                binding.titleText.setText(R.string.caompass_v1_title2);
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepMark1.setVisibility(View.VISIBLE);
                binding.stepMark2.setVisibility(View.VISIBLE);
                binding.stepMark3.setVisibility(View.VISIBLE);
                binding.stepLine1.setBackgroundResource(R.drawable.compass_v1_line);
                binding.stepLine2.setBackgroundResource(R.drawable.compass_v1_line);
                binding.stepLine3.setBackgroundResource(R.drawable.compass_v1_line);
                binding.firstProgressBar.setVisibility(View.GONE);
                binding.secondProgressBar.setVisibility(View.VISIBLE);
                binding.firstProgressText.setVisibility(View.GONE);
                binding.secondProgressText.setVisibility(View.VISIBLE);
                binding.stepDot2.setVisibility(View.VISIBLE);
                binding.stepDot4.setVisibility(View.INVISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.surfaceView.setVisibility(View.VISIBLE);
                playVideo("compass_4.mp4");
                break;
            // Lines are not touched here; they keep the filled look set by state 4.
            case 5://校准成功
                binding.stepDot1.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot2.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot3.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepDot4.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepMark1.setVisibility(View.VISIBLE);
                binding.stepMark2.setVisibility(View.VISIBLE);
                binding.stepMark3.setVisibility(View.VISIBLE);
                binding.firstProgressBar.setVisibility(View.GONE);
                binding.secondProgressBar.setVisibility(View.GONE);
                binding.firstProgressText.setVisibility(View.GONE);
                binding.secondProgressText.setVisibility(View.GONE);
                binding.stepDot2.setVisibility(View.VISIBLE);
                binding.stepDot4.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);

                // The listener uses the builder itself to dismiss, then finishes the activity, so
                // confirming success leaves the screen.
                ResultDialog.ResultDialogBuilder builder = new ResultDialog.ResultDialogBuilder(this);
                builder.setTitle(R.string.compass_success_v1).setMessage(R.string.compass_success_hint_v1).setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        finish();
                    }
                }).create().show();
                // Cleared after the dialog is shown so later manager states are not drawn behind
                // it.
                calibrating = false;
                break;
            case 6://校准失败
                // Confirming failure calls updateStep(0) directly, which works even though
                // calibrating is now false, and brings back the cancel button for another attempt.
                ResultDialog.ResultDialogBuilder builder1 = new ResultDialog.ResultDialogBuilder(this);
                builder1.setTitle(R.string.compass_failed_v1).setMessage(R.string.compass_failed_hint_v1).setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder1.dismiss();
                        updateStep(0);
                    }
                }).create().show();
                calibrating = false;
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public CompassCalViewModel createViewModel() {
        return new CompassCalViewModel(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first; onPause has already run by this point, so no later call
        // pauses the released player.
        mediaPlayer.release();
        stopCalibration();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only acts while a guide video is active, so resuming during a still-image step does not
        // restart a paused clip.
        if (playing) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing) {
            mediaPlayer.start();
        }
    }

    /**
     * Calls requestParams only when a vehicle object exists and the device manager reports a
     * connection; otherwise it does nothing.
     */
    public void stopCalibration() {
        DroneDevice drone = App.getAppComponent().getDeviceManager().getVehicle();
        if (drone != null && App.getAppComponent().getDeviceManager().isConnected()) {
            drone.requestParams();
        }
    }

    /**
     * Set by playVideo and cleared by pauseVideo; onPause and onResume read it to decide whether
     * to touch the player.
     */
    public boolean playing = false;

    /**
     * reset clears any previous source so one player can be reused for states 2 and 4. API 24 and
     * later accept the descriptor directly; older versions take descriptor, start offset and
     * length, because asset files sit inside the package at an offset. The descriptor is closed in
     * finally, after prepare has read what it needs.
     */
    public final void playVideo(String video) {
        AssetFileDescriptor afd = null;
        try {
            afd = getAssets().openFd(video);
            mediaPlayer.reset();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaPlayer.setDataSource(afd);
            } else {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Marks a video as active for the lifecycle methods and hides the still image so the
        // surface view below it shows.
        playing = true;
        binding.stepImage.setVisibility(View.GONE);
    }

    /**
     * Called by states 0, 1 and 3 whether or not a clip is playing; clearing playing keeps
     * onResume from restarting it.
     */
    public final void pauseVideo() {
        playing = false;
        mediaPlayer.pause();
    }
}
