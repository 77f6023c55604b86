/*
 * Runs a step-by-step compass calibration screen whose state comes from CameraCompassViewModel
 * through LiveData. Two progress observers write percentages into labels and progress rings, and a
 * step observer passes each step to showCalibrationState. That method sets the tip text, which
 * circles and lines are highlighted, which widgets show, and whether a still image or a muted
 * looping asset video appears. One MediaPlayer and the playing flag are shared by initView,
 * playVideo, pausePlayback and the lifecycle callbacks. Steps 5 and 6 stop the view model's timer,
 * reset the layout and show a result dialog.
 */
package com.evmedor.seltalio.ui.control;

import android.arch.lifecycle.Observer;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.control.viewmodel.CameraCompassViewModel;

import java.io.IOException;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.databinding2.ActivityCompassCameraBinding;
import dialog.ResultDialog;

public class CameraCompassActivity extends BaseActivity<ActivityCompassCameraBinding, CameraCompassViewModel> {
    /**
     * Created in initView and released in onDestroy; playVideo reuses this one instance for every
     * clip by resetting it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set true by playVideo and false by pausePlayback; onPause and onResume read it so they only
     * pause or restart the player while a clip is meant to be running.
     */
    public boolean playing = false;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        // Fullscreen is set here as a side effect of returning the layout id, so it takes effect
        // whenever the base class asks for the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_compass_camera;
    }

    @Override
    public void initView() {
        mediaPlayer = new MediaPlayer();
        // Left and right volume are both zero, so every clip plays silently.
        mediaPlayer.setVolume(0, 0);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The player only gets its display once the preview surface exists; the surface is created
        // when previewSurface becomes visible, which steps 2 and 4 do right before calling
        // playVideo.
        binding.previewSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });

        // Runs after prepare in playVideo completes; starting here and setting looping keeps the
        // current clip repeating until pausePlayback or the next reset.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);

            }
        });
        // This matches the image that step -1 shows, so the screen starts in the same state as a
        // reset.
        binding.backImage.setImageResource(R.mipmap.ic_camera_compass1);
        // The first progress value drives the outer ring and labelText, e.g. 40 shows "40%" and
        // sets the ring to 40; these widgets are only visible in step 2.
        viewModel.getFirstProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                binding.labelText.setText(integer + "%");
                binding.progressOuter.setProgress(integer);
            }
        });
        // The second progress value drives the inner ring and textY, which are only visible in
        // step 4.
        viewModel.getSecondProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                binding.textY.setText(integer + "%");
                binding.progressInner.setProgress(integer);
            }
        });
        // Step changes are ignored unless the view model reports getCalibrated as true, so the
        // layout stays as it is until then.
        viewModel.getStepState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer step) {
                if (viewModel.getCalibrated()){
                    showCalibrationState(step);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public CameraCompassViewModel createViewModel() {
        return new CameraCompassViewModel(getApplication());
    }

    // Step -1 restores the initial layout; 5 and 6 end the calibration with a result dialog
    public final void showCalibrationState(Integer step) {
        switch (step) {
            // Initial layout: no circle or line is highlighted, the progress widgets and side
            // views are hidden, the action button is shown, and the video surface is hidden with
            // playback paused.
            case -1: {
                binding.textZ.setText(R.string.caompass_v1_title);
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.viewRight.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.separatorView.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.viewIndicator.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.viewTop.setVisibility(View.GONE);
                binding.viewBottom.setVisibility(View.GONE);
                binding.viewLeft.setVisibility(View.GONE);
                binding.progressOuter.setVisibility(View.GONE);
                binding.progressInner.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.GONE);
                binding.textY.setVisibility(View.GONE);
                binding.stepCircleTwo.setVisibility(View.VISIBLE);
                binding.textX.setVisibility(View.VISIBLE);
                binding.backImage.setImageResource(R.mipmap.ic_camera_compass1);
                binding.backImage.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.previewSurface.setVisibility(View.GONE);
                pausePlayback();
            }
            break;
            // Steps 0 and 1 share one layout: only headingText is highlighted, only viewTop of the
            // side views is shown, and the action button is hidden.
            case 0:
            case 1:
                binding.textZ.setText(R.string.tv_caliration_compass_tip1);
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.GONE);
                binding.viewLeft.setVisibility(View.GONE);
                binding.viewRight.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.separatorView.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.viewIndicator.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.progressOuter.setVisibility(View.GONE);
                binding.progressInner.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.GONE);
                binding.textY.setVisibility(View.GONE);
                binding.stepCircleTwo.setVisibility(View.VISIBLE);
                binding.textX.setVisibility(View.VISIBLE);
                binding.backImage.setImageResource(R.mipmap.ic_camera_compass1);
                binding.backImage.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
                binding.previewSurface.setVisibility(View.GONE);
                pausePlayback();

                break;
            // The second circle and viewRight are highlighted and the outer progress ring with its
            // label is shown. stepCircleTwo becomes INVISIBLE, so it keeps its space in the
            // layout. backImage is hidden by playVideo rather than here.
            case 2: {
                binding.textZ.setText(R.string.tv_caliration_compass_tip2);
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.VISIBLE);
                binding.viewLeft.setVisibility(View.GONE);
                binding.viewRight.setBackgroundResource(R.drawable.compass_v1_line);
                binding.separatorView.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.viewIndicator.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.progressOuter.setVisibility(View.VISIBLE);
                binding.progressInner.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.VISIBLE);
                binding.textY.setVisibility(View.GONE);
                binding.stepCircleTwo.setVisibility(View.INVISIBLE);
                binding.textX.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
                binding.previewSurface.setVisibility(View.VISIBLE);
                playVideo("camera_compass1.mp4");

            }
            break;
            // The third circle and separatorView are highlighted and the second still image
            // replaces the video, which is paused.
            case 3:
                binding.textZ.setText(R.string.tv_caliration_compass_tip3);
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.VISIBLE);
                binding.viewLeft.setVisibility(View.VISIBLE);
                binding.viewRight.setBackgroundResource(R.drawable.compass_v1_line);
                binding.separatorView.setBackgroundResource(R.drawable.compass_v1_line);
                binding.viewIndicator.setBackgroundResource(R.drawable.compass_v1_line_un);
                binding.progressOuter.setVisibility(View.GONE);
                binding.progressInner.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.GONE);
                binding.textY.setVisibility(View.GONE);
                binding.stepCircleTwo.setVisibility(View.VISIBLE);
                binding.textX.setVisibility(View.VISIBLE);
                binding.backImage.setImageResource(R.mipmap.ic_camera_compass2);
                binding.actionButton.setVisibility(View.GONE);
                binding.backImage.setVisibility(View.VISIBLE);
                binding.previewSurface.setVisibility(View.GONE);
                pausePlayback();
                break;
            // All three lines are highlighted, the inner ring and textY are shown, textX is made
            // INVISIBLE, and the second clip plays on the surface.
            case 4:
                binding.textZ.setText(R.string.tv_caliration_compass_tip4);
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan_un);
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.VISIBLE);
                binding.viewLeft.setVisibility(View.VISIBLE);
                binding.viewRight.setBackgroundResource(R.drawable.compass_v1_line);
                binding.separatorView.setBackgroundResource(R.drawable.compass_v1_line);
                binding.viewIndicator.setBackgroundResource(R.drawable.compass_v1_line);
                binding.progressOuter.setVisibility(View.GONE);
                binding.progressInner.setVisibility(View.VISIBLE);
                binding.labelText.setVisibility(View.GONE);
                binding.textY.setVisibility(View.VISIBLE);
                binding.stepCircleTwo.setVisibility(View.VISIBLE);
                binding.textX.setVisibility(View.INVISIBLE);
                binding.actionButton.setVisibility(View.GONE);
                binding.previewSurface.setVisibility(View.VISIBLE);
                playVideo("camera_compass2.mp4");
                break;
            // All four circles are lit first, but the reset to -1 below sets them back to
            // unhighlighted, so the screen behind the dialog shows the initial layout.
            case 5: {
                binding.headingText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.stepCircleTwo.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.percentText.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.textX.setBackgroundResource(R.drawable.compass_v1_yuan);
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.VISIBLE);
                binding.viewLeft.setVisibility(View.VISIBLE);
                binding.progressOuter.setVisibility(View.GONE);
                binding.progressInner.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.GONE);
                binding.textY.setVisibility(View.GONE);
                binding.stepCircleTwo.setVisibility(View.VISIBLE);
                binding.textX.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
                // The timer is stopped before the reset and the dialog are shown.
                viewModel.stopTimer();
                // This recursive call applies the step -1 layout, which also hides the surface and
                // pauses the video.
                showCalibrationState(-1);

                // Confirming the success dialog dismisses it and finishes the activity.
                ResultDialog.ResultDialogBuilder dialog = new ResultDialog.ResultDialogBuilder(this);
                dialog.setTitle(R.string.compass_success_v1)
                        .setMessage(R.string.compass_success_hint_v1)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create().show();
            }
            break;
            // Failure stops the timer and resets the layout in the same order as success. Its
            // confirm button only dismisses the dialog, leaving the reset screen with the action
            // button visible.
            case 6: {
                viewModel.stopTimer();
                showCalibrationState(-1);

                ResultDialog.ResultDialogBuilder dialog = new ResultDialog.ResultDialogBuilder(this);
                dialog.setTitle(R.string.compass_failed_v1)
                        .setMessage(R.string.compass_failed_hint_v1)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
            break;
            // Any other step value leaves the layout unchanged.
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base class teardown and must not be used after this
        // point.
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only while a clip is flagged as playing.
        if (playing) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This restarts the clip that onPause paused, with the player still prepared.
        if (playing) {
            mediaPlayer.start();
        }
    }

    public final void playVideo(String path) {
        try {
            // The asset is opened as a file descriptor over its region inside the package; openFd
            // throws IOException for assets stored compressed.
            AssetFileDescriptor descriptor = getAssets().openFd(path);
            try {
            // Reset returns the player to its idle state, so a new data source can be set even
            // while the previous clip is looping.
            mediaPlayer.reset();
            // From API 24 the player accepts the AssetFileDescriptor directly. Older versions need
            // the raw descriptor plus start offset and length, because the asset is only one
            // region of the shared file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaPlayer.setDataSource(descriptor);
            } else {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            }
            } finally {
                // The finally block closes the descriptor whether or not setDataSource throws.
                descriptor.close();
            }
            // This is a synchronous prepare; the prepared listener set in initView then starts
            // looping playback.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These two lines run after the try block, so they happen whether or not loading
        // succeeded. Hiding backImage uncovers the preview surface beneath it.
        playing = true;
        binding.backImage.setVisibility(View.GONE);
    }

    public final void pausePlayback() {
        // The flag is cleared first so that a later onResume does not restart the clip.
        playing = false;
        mediaPlayer.pause();
    }
}
