/*
 * Runs a compass calibration page by sending a start request on click, playing a looping
 * instruction video, and polling a status endpoint until the device reports success or failure.
 * The state field drives the flow: 0 means ready, and the three STATE_ codes mean playing, done
 * and failed. onViewClicked and onHiddenChanged branch on it, and pollStatus and startCalibration
 * set it. Polling is a chain of pollHandler messages, and each successful in-progress response
 * schedules the next one. Network callbacks run on the main thread and check a bound view for null
 * first, because the views can be unbound before a response arrives. Success reaches the host
 * through CalibrationCallback.
 */
package com.evmedor.seltalio.fishsetting.calibrationset.magnetic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.data.bean.MpuCalistatusBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.logging.AppLogger;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CaliMagneticVpFragment1 extends BaseFragment {
    /**
     * Values written to state. State 0 is none of them and means the page is ready to start.
     */
    public static int STATE_VIDEO_PLAYING = 1;
    public static int STATE_CALI_DONE = 2;
    public static int STATE_CALI_FAILED = 3;

    /**
     * Implemented by FishCompassCalibrationFragment. pollStatus calls it once calibration is
     * reported complete.
     */
    public interface CalibrationCallback {
        void onCalibrated();
    }

    /**
     * These fields are filled by CaliMagneticVpFragment1_ViewBinding in onCreateView and set back
     * to null in onDestroyView. That is why the async callbacks test appCaliMagneticNext1 or
     * appCaliMagneticProgress for null before using any view.
     */
    @BindView(R.id.app_cali_magnetic_progress)
    TextView appCaliMagneticProgress;
    @BindView(R.id.app_cali_magnetic_tv1)
    TextView appCaliMagneticTv1;
    @BindView(R.id.app_cali_magnetic_next_1)
    TextView appCaliMagneticNext1;
    @BindView(R.id.videoview_player)
    VideoView videoView;
    @BindView(R.id.iv_video_cover)
    ImageView ivCover;
    @BindView(R.id.app_cali_magnetic_progress_rl)
    RelativeLayout appCaliMagneticProgressRl;
    @BindView(R.id.app_cali_magnetic_vpiv_1)
    ImageView appCaliMagneticVpiv1;
    @BindView(R.id.app_cali_magnetic_vpiv_2)
    ImageView appCaliMagneticVpiv2;
    @BindView(R.id.app_cali_magnetic_bottom_ll)
    LinearLayout appCaliMagneticBottomLl;
    @BindView(R.id.compass_cal_progress_bar)
    ProgressBar compassCalProgressBar;

    public CaliMagneticVpFragment2 fragment2;
    public CaliMagneticVpFragment1 fragment1;
    public FragmentManager fragmentManager;

    /**
     * Set only through setStatusText. pollStatus calls listener.onCalibrated only when this is
     * non-null.
     */
    public TextView statusText;
    public CalibrationCallback listener;

    public Unbinder unbinder;

    /**
     * Holds 0 or one of the STATE_ codes.
     */
    public int state = 0;
    public int initialState = 0;
    /**
     * Status codes compared against MpuCalistatusBean.getCalista() in pollStatus. 4 (doneStatus)
     * ends with success, 5, 6 and 7 end with failure, and any other value counts as still in
     * progress.
     */
    public int stepOne = 1;
    public int stepTwo = 2;
    public int stepThree = 3;
    public int doneStatus = 4;
    public int errorStatusA = 5;
    public int errorStatusB = 6;
    public int errorStatusC = 7;

    public float noValue = -3.0f;
    public int unsetIndex = -1;

    /**
     * Points at whichever instance most recently created its view in onCreateView.
     */
    public static CaliMagneticVpFragment1 instance;

    /**
     * Polling starts only after the start request succeeds. On failure a toast is shown, the button
     * and the cover come back and state stays 0.
     */
    public final void startCalibration() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // both callbacks may touch views directly.
        RetrofitClient.withBaseUrl(AppConfig.caliBaseUrl).getRovApi().calibrateMpu()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Returns when the views are already unbound, so a late response changes
                        // nothing and schedules no poll.
                        if (appCaliMagneticNext1 == null) return;
                        appCaliMagneticNext1.setText(getResources().getString(R.string.caling));
                        appCaliMagneticNext1.setBackgroundResource(R.drawable.shape_blue_circle_border);
                        appCaliMagneticProgress.setText("0%");
                        compassCalProgressBar.setProgress(0);
                        compassCalProgressBar.setVisibility(View.VISIBLE);
                        // The first poll comes one second after the start succeeds. A what of 0 is
                        // the only message pollHandler acts on.
                        pollHandler.sendEmptyMessageDelayed(0, 1000);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        // The toast comes before the null check, so a failure is reported even
                        // after the views are gone.
                        ToastUtils.getInstance().showCustomRes(R.string.cali_recali_error);
                        if (appCaliMagneticNext1 == null) return;
                        appCaliMagneticNext1.setVisibility(View.VISIBLE);
                        showCoverAndPause();
                    }
                });
    }

    /**
     * Returns the frame at 1,000,000 microseconds (one second). OPTION_PREVIOUS_SYNC takes the
     * nearest sync frame at or before that time.
     */
    public final Drawable extractVideoFrame(Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(getContext(), videoUri);
        Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public final void setupVideo() {
        String uri;
        if(AppUtils.compareVersion(AppConfig.cameraModel,"1.0.6.5") >= 0) {
            uri = "android.resource://" + AppUtils.getPackageName() + "/2131689480";
        }else {
            uri = "android.resource://" + AppUtils.getPackageName() + "/2131689481";
        }
        videoView.setVideoURI(Uri.parse(uri));
        // Restarts playback after the first run ends and then turns on looping, so the video keeps
        // repeating while calibration runs.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        // Frame extraction can throw, for example if the data source cannot be read. It is caught
        // so the view is still created, only without a cover image.
        try {
            Drawable drawable = extractVideoFrame(Uri.parse(uri));
            if (drawable != null) {
                ivCover.setImageDrawable(drawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void initView(View view) {

    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. removeCallbacksAndMessages(null) is how every path stops polling.
     */
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                pollStatus();
            }
        }
    };

    /**
     * One status request per call. A request that fails in onFailure schedules no further poll, so
     * polling stops there and the page turns to STATE_CALI_FAILED, as a failed calibration does.
     */
    public final void pollStatus() {
        RetrofitClient.withBaseUrl(AppConfig.caliBaseUrl).getRovApi().getMpuCalStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<MpuCalistatusBean>() {
                    @Override
                    public void onSuccess(MpuCalistatusBean mpuCalistatusBean) {
                        Logger.d("校准状态：" + mpuCalistatusBean.getCalista());
                        AppLogger.write("校准状态-------->", "校准状态-------->" + mpuCalistatusBean.toString());
                        if (appCaliMagneticProgress == null) return;
                        // Failure statuses 5, 6 and 7 move the page to the failed look: red
                        // message, retry text on a visible button and the failure status line. The
                        // next click then resets the page.
                        if (mpuCalistatusBean.getCalista() == errorStatusA || mpuCalistatusBean.getCalista() == errorStatusB|| mpuCalistatusBean.getCalista() == errorStatusC) {
                            showCoverAndPause();
                            showFailureDialog();
                            state = STATE_CALI_FAILED;
                            appCaliMagneticProgress.setTextColor(getResources().getColor(R.color.top_state_color_red));
                            appCaliMagneticProgress.setText(getResources().getString(R.string.cali_recali_error));
                            appCaliMagneticNext1.setText(getResources().getString(R.string.cali_recali_bration));
                            appCaliMagneticNext1.setVisibility(View.VISIBLE);
                            appCaliMagneticNext1.setBackgroundResource(R.drawable.shape_blue_circle_border);
                            appCaliMagneticTv1.setText(getResources().getString(R.string.cali_failed_status_text));
                            // This drops any poll already queued. This branch schedules no new
                            // one, so the chain ends here.
                            if (pollHandler != null) {
                                pollHandler.removeCallbacksAndMessages(null);
                            }
                        } else if (mpuCalistatusBean.getCalista() == doneStatus) {
                            if (pollHandler != null) {
                                //停止轮询
                                showCoverAndPause();
                                showCompleteDialog();
                                pollHandler.removeCallbacksAndMessages(null);
                                //进度条 100%
                                appCaliMagneticProgress.setText("100%");
                                compassCalProgressBar.setProgress(100);
                                state = STATE_CALI_DONE;
                                appCaliMagneticNext1.setVisibility(View.GONE);
                                appCaliMagneticProgress.setText(getResources().getString(R.string.cali_complete));
                                appCaliMagneticNext1.setText(getResources().getString(R.string.cali_complete));
                                appCaliMagneticNext1.setBackgroundResource(R.drawable.shape_blue_circle_border);
                                appCaliMagneticTv1.setText(getResources().getString(R.string.cali_success_status_text));
                                if (statusText != null) {
                                    listener.onCalibrated();
                                }
                            }
                        } else {
                            if (appCaliMagneticProgress != null) {
                                // The reported percent is shown as given. For example, 37 becomes
                                // the text "37%" and a bar progress of 37.
                                appCaliMagneticProgress.setText(mpuCalistatusBean.getPercent() + "%");
                                compassCalProgressBar.setProgress(mpuCalistatusBean.getPercent());
                            }
                            // Setting the playing state makes onHiddenChanged resume the video
                            // when the page is shown again mid-calibration.
                            state = STATE_VIDEO_PLAYING;
                            // A percent of 100 counts as success even when the status is not 4,
                            // and polling stops as it does for status 4.
                            if (mpuCalistatusBean.getPercent() == 100) {
                                showCoverAndPause();
                                showCompleteDialog();
                                state = STATE_CALI_DONE;
                                appCaliMagneticNext1.setVisibility(View.GONE);
                                appCaliMagneticProgress.setText(getResources().getString(R.string.cali_complete));
                                appCaliMagneticNext1.setText(getResources().getString(R.string.cali_complete));
                                appCaliMagneticNext1.setBackgroundResource(R.drawable.shape_blue_circle_border);
                                appCaliMagneticTv1.setText(getResources().getString(R.string.cali_success_status_text));
                                // Unlike the status-4 path, this path also shows a completion
                                // toast.
                                ToastUtils.getInstance().showCustom(getResources().getString(R.string.cali_complete));
                                if (statusText != null) {
                                    listener.onCalibrated();
                                }

                                if (pollHandler != null) {
                                    pollHandler.removeCallbacksAndMessages(null);
                                }
                            } else {
                                //每两秒轮询一次
                                if (pollHandler != null) {
                                    // The next request goes out two seconds after this response,
                                    // not on a fixed clock, so requests never overlap. A response
                                    // at 5 s leads to the next request at 7 s.
                                    pollHandler.sendEmptyMessageDelayed(0, 2000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        // The null check comes before the toast here, so a failure arriving after
                        // the views are unbound is silent.
                        if (appCaliMagneticProgress == null) return;
                        ToastUtils.getInstance().showCustom(getResources().getString(R.string.cali_failure) + errorMessage);
                        showFailureDialog();
                        showCoverAndPause();
                        // Puts the page in the failed state, so the next click returns it to
                        // ready.
                        state = STATE_CALI_FAILED;
                        appCaliMagneticNext1.setText(getResources().getString(R.string.cali_recali_bration));
                        appCaliMagneticNext1.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * One-shot latches. Each dialog appears at most once per fragment instance. Nothing in this
     * class resets them.
     */
    public boolean canShowCompleteDialog = true;
    public boolean canShowFailDialog = true;

    /**
     * Builds the dialog on getActivity(). It is reached only from callbacks that have already
     * checked that the views are still bound.
     */
    public final void showFailureDialog() {
        if (!canShowFailDialog) {
            return;
        }
        canShowFailDialog = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.cali_failure);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void showCompleteDialog() {
        if (!canShowCompleteDialog) {
            return;
        }
        canShowCompleteDialog = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The completion dialog can be closed only with its button. The failure dialog keeps the
        // default cancelable behaviour.
        builder.setCancelable(false);
        builder.setMessage(R.string.cali_complete);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Paired with showCoverAndPause. After a pause, start resumes from the paused position.
     */
    public final void showVideo() {
        ivCover.setVisibility(View.INVISIBLE);
        videoView.start();
        videoView.setVisibility(View.VISIBLE);
    }

    public final void showCoverAndPause() {
        ivCover.setVisibility(View.VISIBLE);
        videoView.pause();
        videoView.setVisibility(View.INVISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before binding, so instance points here even while the view is still being set
        // up.
        instance = this;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // This must come after binding because setupVideo uses videoView and ivCover.
        setupVideo();
        return view;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cali_magnetic_vp1;
    }
    public void setStatusText(TextView text) {
        this.statusText = text;
    }

    public void setListener(CalibrationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All bound views are null after this. Pending poll messages are cleared only in
        // onDestroy; a request still running then finds the views gone and does nothing.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any queued poll. A request still in flight meets its null check, because the
        // views were unbound in onDestroyView, and schedules nothing further.
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding always pauses the video. When shown again, the video resumes only
        // mid-calibration, and the ready, done and failed states show the cover.
        if (hidden){
            showCoverAndPause();
        }else {
            if (state == STATE_VIDEO_PLAYING){
                showVideo();
            }else {
                showCoverAndPause();
            }
        }
    }

    /**
     * State 0 starts a calibration and hides the button until it fails (or cannot start), a failed
     * state resets the page, and the playing and done states do nothing.
     */
    @OnClick(R.id.app_cali_magnetic_next_1)
    public void onViewClicked() {
        // The video starts at once, without waiting for the start request. If that request fails,
        // its callback shows the button again and puts the cover back.
        if (state == 0) {
            appCaliMagneticNext1.setVisibility(View.INVISIBLE);
            startCalibration();
            showVideo();
        } else if (state == STATE_VIDEO_PLAYING) {
        } else if (state == STATE_CALI_DONE) {
        } else if (state == STATE_CALI_FAILED) {
            // Restores the ready texts and swaps the failure red back to white.
            appCaliMagneticNext1.setText(getResources().getString(R.string.cali_magnetic_begin));
            appCaliMagneticNext1.setBackgroundResource(R.drawable.shape_blue_circle_border);
            appCaliMagneticProgress.setText(getResources().getString(R.string.cali_ready));
            appCaliMagneticProgress.setTextColor(getResources().getColor(R.color.white));
            appCaliMagneticTv1.setText(getResources().getString(R.string.cali_begin_status_text));
            // Back to state 0, so the next click starts a fresh calibration.
            state = 0;

            compassCalProgressBar.setProgress(0);
            //圈按钮重置 背景 文字等
        }
    }

}
