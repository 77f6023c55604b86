/*
 * Lets the user cut a time range out of a local video with two draggable handles over a strip of
 * eight thumbnails, preview that range, and save it as a new MP4. onCreate resolves the file from
 * the "pic_name" extra and calls setupPlayer, which wires the views and creates the frame
 * extractor, trimmer and media scanner. setupFrameList then fills the strip on a background task
 * after the first layout pass. Handle drags go through updateTrimRange, which turns handle centers
 * into startTime and endTime in milliseconds, while a one-second handler loop tracks playback
 * inside the range. The complete button runs the trimmer and opens VideoClipFinishActivity when it
 * finishes.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.base.BaseActivity;
import app.config3.AppConstants;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppFileUtil;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.ToastUtils;

import videoedit.TrimListener;
import videoedit.VideoFrame;
import videoedit.VideoFrameExtractor;
import videoedit.VideoTrimmer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoTrimActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Created in the constructor on the thread that builds the activity. It carries only the
     * progress loop, so stopProgressUpdates can clear everything posted to it.
     */
    public Handler handler;
    private TextView rangeText;
    private TextView durationText;
    private VideoView previewView;
    /**
     * Video length in milliseconds from the extractor; startTime and endTime are offsets into it.
     */
    private long duration;
    private long startTime;
    private long endTime;
    private LinearLayout frameList;
    private RelativeLayout leftHandle;
    private RelativeLayout rightHandle;
    private View leftMaskView;
    private View rightMaskView;
    private boolean playing;
    /**
     * Seconds elapsed since the start of the selected range, shown on the seek bar and in
     * rangeText.
     */
    private int playPosition = 0;
    private MediaScannerConnection scanner;
    private ImageView startButton;
    private ImageView thumbView;
    private SeekBar seekBar;
    private ProcessingDialog progressDialog;
    /**
     * Width of the eight thumbnail cells together, FRAME_COUNT times the cell width. It stands for
     * the full duration when handle positions are turned into times.
     */
    private int frameWidth;
    private VideoTrimmer trimmer;
    private VideoFrameExtractor extractor;

    public static final int FRAME_COUNT = 8;

    public static final String SHORT_VIDEO_DIR = AppFileUtil.getAppDownloadDir().getPath() + "/ShortVideo/";
    /**
     * Fixed when the activity is constructed, so every trim run by one activity instance writes to
     * the same file name.
     */
    private String outputPath;
    /**
     * Used with firstIntercept to keep the left handle from moving further right once the range is
     * two seconds or less. moveRightHandle sets it back to true.
     */
    private boolean isAdjust = true;
    private float firstIntercept = 0;
    /**
     * Set by the first handle drag and not cleared afterward. Once set, playPreview restarts the
     * second counter at zero.
     */
    private boolean isTouch;
    private Bitmap bitmap;

    /**
     * Reads a representative frame for the thumbnail shown before playback starts. Release runs in
     * finally, and its exceptions are swallowed so they cannot replace the returned frame or an
     * exception from reading.
     */
    private static Bitmap extractFirstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public VideoTrimActivity() {
        handler = new Handler();
        outputPath = SHORT_VIDEO_DIR + System.currentTimeMillis() + ".mp4";
    }


    /**
     * Adding the handle's x to the touch x turns the handle-local touch into a position in the
     * parent layout, which is what the move methods compare against. Returning true keeps the drag
     * events coming.
     */
    private boolean onLeftHandleTouch(View view, MotionEvent event) {
        updateTrimRange(view.getX() + event.getX(), 1);
        return true;
    }

    private boolean onRightHandleTouch(View view, MotionEvent event) {
        updateTrimRange(view.getX() + event.getX(), 2);
        return true;
    }

    /**
     * Reached when the dialog is cancelled with the back key, which ProcessingDialog allows, so
     * the running trim is stopped.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        trimmer.cancel();
    }

    private String formatSecondsAsClock(long seconds) {
        // For example, 125 seconds gives 2 minutes and 125 minus 120, that is 5 seconds, so
        // "02:05". Minutes are not wrapped at 60, so 3700 seconds gives "61:40".
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.SECONDS.toMinutes(seconds), TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds)));
    }

    private String formatMillisAsClock(long millis) {
        // Partial seconds are truncated. For example, 90500 ms gives 1 minute and 90 minus 60
        // seconds, so "01:30".
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * The extractor must be assigned before setupFrameList runs, because the background thumbnail
     * loop reads it. Setting endTime to the duration makes the whole video the initial range.
     */
    private void setupPlayer(String path) {
        durationText = findViewById(R.id.duration);
        ImageView completeView = findViewById(R.id.img_complete);
        ImageView backButton = findViewById(R.id.back_button);
        ImageView emptyView = findViewById(R.id.img_empty);
        frameList = findViewById(R.id.video_frame_list);
        leftHandle = findViewById(R.id.handler_left);
        rightHandle = findViewById(R.id.handler_right);
        rangeText = findViewById(R.id.range);
        previewView = findViewById(R.id.preview);
        seekBar = findViewById(R.id.seek_bar);
        startButton = findViewById(R.id.img_start_video);
        thumbView = findViewById(R.id.video_view_thumb);
        leftMaskView = findViewById(R.id.left_view);
        rightMaskView = findViewById(R.id.right_view);
        completeView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        extractor = new VideoFrameExtractor(path);
        duration = extractor.getDuration();
        endTime = duration;
        scanner = new MediaScannerConnection(VideoTrimActivity.this, null);
        scanner.connect();
        trimmer = new VideoTrimmer(VideoTrimActivity.this, path, outputPath);
        durationText.setText(getString(R.string.total) + ": " + formatMillisAsClock(duration));
        rangeText.setText(formatMillisAsClock(startTime));
        bitmap = extractFirstFrame(path);
        thumbView.setImageBitmap(bitmap);
        previewView.setVideoPath(path);
        // The seek bar stays invisible until playback is started from the start button.
        seekBar.setAlpha(0);
        setupFrameList();
    }

    private void setupFrameList() {
        leftHandle.setOnTouchListener((v, event) -> onLeftHandleTouch(v, event));
        rightHandle.setOnTouchListener((v, event) -> onRightHandleTouch(v, event));
        // The strip's width is only known after layout. Removing the listener on its first call
        // means the thumbnails are loaded once.
        frameList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                frameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer division drops the remainder. With a 1004 px strip each cell is 125 px
                // and frameWidth is 1000, so the last 4 px are not counted as video time.
                int itemWidth = frameList.getWidth() / FRAME_COUNT;
                frameWidth = FRAME_COUNT * itemWidth;
                float frameInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                new AsyncTask<Void, VideoFrame, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        for (int i = 0; i < FRAME_COUNT; i++) {
                            VideoFrameExtractor videoFrameExtractor = extractor;
                            if (videoFrameExtractor == null) {
                                break;
                            }
                            // Frame i comes from i/8 of the duration. For 80 seconds that is 0,
                            // 10, …, 70 seconds, so the last thumbnail shows 7/8 of the video, not
                            // its end.
                            float position = i * 1.0f / FRAME_COUNT;
                            long frameTimeMillis = (long) (position * duration);
                            VideoFrame videoFrame;
                            // onDestroy releases the extractor and sets the field to null while
                            // holding this same lock. The local copy serves as the lock object,
                            // and the second null check inside stops extraction from a released
                            // extractor.
                            synchronized (videoFrameExtractor) {
                                if (extractor == null) {
                                    break;
                                }
                                videoFrame = videoFrameExtractor.extractFrame(frameTimeMillis, true, itemWidth, itemWidth);
                            }
                            publishProgress(videoFrame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(VideoFrame... frames) {
                        super.onProgressUpdate(frames);
                        VideoFrame frame = frames[0];
                        if (frame != null) {
                            View frameView = LayoutInflater.from(VideoTrimActivity.this).inflate(R.layout.video_clip_frame_item, null);
                            int frameRotation = frame.getRotation();
                            ImageView imageView = frameView.findViewById(R.id.thumbnail);
                            imageView.setImageBitmap(frame.getBitmap());
                            imageView.setRotation(frameRotation);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            // For rotated frames the 2 dp inset goes on the left and right instead
                            // of the top and bottom, so the visible margin lands on the same
                            // screen edges after rotation.
                            if (frameRotation == 90 || frameRotation == 270) {
                                params.leftMargin = params.rightMargin = (int) frameInset;
                            } else {
                                params.topMargin = params.bottomMargin = (int) frameInset;
                            }
                            imageView.setLayoutParams(params);
                            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                            frameList.addView(frameView, frameParams);
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Registers the output file so gallery apps can find it. The flag picks the MIME type passed
     * to the scanner, and nothing is registered if the scanner was never created.
     */
    private void scanMediaFile(String path, boolean isVideo) {
        if (scanner != null) {
            if (isVideo) {
                scanner.scanFile(path, "video/mp4");
            } else {
                scanner.scanFile(path, "image/jpeg");
            }
        }
    }

    /**
     * Times are computed from the handles' current centers before this event moves them, so they
     * reflect the previous position. For example, with the strip at x 40, frameWidth 800, a left
     * center of 240 and 60000 ms of video, (240−40)/800 = 0.25, so startTime is 15000.
     */
    private void updateTrimRange(float handleOffset, int mode) {
        float centerLeftHandler = leftHandle.getX() + leftHandle.getWidth() / 2;
        float centerRightHandler = rightHandle.getX() + rightHandle.getWidth() / 2;
        float startFraction = ((centerLeftHandler - frameList.getX()) * 1.0f) / frameWidth;
        float endFraction = ((centerRightHandler - frameList.getX()) * 1.0f) / frameWidth;
        startFraction = clampFraction(startFraction);
        endFraction = clampFraction(endFraction);
        isTouch = true;
        startTime = (long) (startFraction * duration);
        endTime = (long) (endFraction * duration);
        long trimDuration = endTime - startTime;
        thumbView.setVisibility(View.GONE);
        durationText.setText(getString(R.string.total) + ": " + formatMillisAsClock(trimDuration));
        if (mode == 1) {
            moveLeftHandle(handleOffset);
        } else {
            moveRightHandle(handleOffset);
        }
        // Display and playback restart at the beginning of the new range. If the video is playing,
        // it is restarted from startTime, and playPreview resets the counter because isTouch is
        // now set.
        rangeText.setText("00:00");
        previewView.seekTo((int) startTime);
        if (previewView.isPlaying()) {
            startButton.setImageAlpha(0);
            playPreview();
        }
    }

    /**
     * Keeps each fraction between 0 and 1 so the times stay between 0 and duration even when a
     * handle center lies outside the strip.
     */
    private float clampFraction(float progress) {
        if (progress < 0) {
            return 0f;
        } else if (progress > 1) {
            return 1f;
        }
        return progress;
    }

    /**
     * Clears any earlier loop first so only one runs. The runnable starts at once and reposts
     * itself every 1000 ms only while the video is playing.
     */
    private void startProgressUpdates() {
        stopProgressUpdates();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (previewView.isPlaying()) {
                    // The range is measured in whole seconds. With startTime 15000 and endTime
                    // 27500 the limit is 12, so when the counter reaches 12 the video jumps back
                    // to startTime and the range loops.
                    if (playPosition >= millisToSeconds(endTime - startTime)) {
                        previewView.seekTo((int) startTime);
                        playPosition = 0;
                    }
                    seekBar.setMax((int) millisToSeconds(endTime - startTime));
                    seekBar.setProgress(playPosition);
                    rangeText.setText(formatSecondsAsClock((long) playPosition));
                    handler.postDelayed(this, 1000);
                    playPosition++;
                }
            }
        }, 0);
    }

    private void stopProgressUpdates() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The offset is the touch x in parent coordinates. It is clamped so the left handle stays at 0
     * or more and does not pass the right handle. The mask width follows the margin, so the mask
     * covers the frames before the handle.
     */
    private void moveLeftHandle(float offset) {
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftHandle.getLayoutParams();
        RelativeLayout.LayoutParams leftMaskParams = (RelativeLayout.LayoutParams) leftMaskView.getLayoutParams();
        if (leftHandle.getWidth() + offset > rightHandle.getX()) {
            leftParams.leftMargin = (int) (rightHandle.getX() - leftHandle.getWidth());
            leftMaskParams.width = (int) (rightHandle.getX() - leftHandle.getWidth());
        } else {
            if (offset < 0) {
                leftParams.leftMargin = 0;
                leftMaskParams.width = 0;
            } else {
                leftParams.leftMargin = (int) offset;
                leftMaskParams.width = (int) offset;
            }
        }
        // With two seconds or less selected, the first event records the current left center in
        // firstIntercept. This and later events then refuse to move further right than it,
        // returning before the new parameters are applied.
        if (millisToSeconds(endTime - startTime) <= 2 && isAdjust) {
            ToastUtils.getInstance().showCustomRes(R.string.clip_second_time);
            isAdjust = false;
            firstIntercept = leftHandle.getX() + leftHandle.getWidth() / 2;
            if (offset > firstIntercept) {
                leftParams.leftMargin = (int) firstIntercept;
                leftMaskParams.width = (int) firstIntercept;
                return;
            }
        } else if (millisToSeconds(endTime - startTime) <= 2 && !isAdjust) {
            ToastUtils.getInstance().showCustomRes(R.string.clip_second_time);
            if (offset > firstIntercept) {
                leftParams.leftMargin = (int) firstIntercept;
                leftMaskParams.width = (int) firstIntercept;
                return;
            }
        }
        leftMaskView.setLayoutParams(leftMaskParams);
        leftHandle.setLayoutParams(leftParams);
    }

    /**
     * Any right-handle move re-enables the left handle's two-second limit by resetting isAdjust.
     */
    private void moveRightHandle(float offset) {
        isAdjust = true;
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightHandle.getLayoutParams();
        RelativeLayout.LayoutParams rightMaskParams = (RelativeLayout.LayoutParams) rightMaskView.getLayoutParams();
        // Anchoring to the parent's left edge makes leftMargin an absolute x position, which
        // matches the offsets compared below.
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0); // 清除 ALIGN_PARENT_RIGHT 规则
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);  // 设置 ALIGN_PARENT_LEFT 规则
        // The handle is clamped to stay right of the left handle's right edge, and its center may
        // not pass the end of the strip at frameList.getX() + frameWidth.
        if (offset < leftHandle.getX() + leftHandle.getWidth()) {
            rightParams.leftMargin = (int) (leftHandle.getX() + leftHandle.getWidth());
        } else if (offset + rightHandle.getWidth() / 2 > frameList.getX() + frameWidth) {
            rightParams.leftMargin = (int) (frameList.getX() + frameWidth);
        } else {
            rightParams.leftMargin = (int) offset;
        }
        // With two seconds or less selected, moving left of the current center is refused, and the
        // method returns before applying the new margin.
        if (millisToSeconds(endTime - startTime) <= 2) {
            ToastUtils.getInstance().showCustomRes(R.string.clip_second_time);
            float rightCenter = rightHandle.getX() + rightHandle.getWidth() / 2;
            if (offset < rightCenter) {
                rightParams.leftMargin = (int) rightCenter;
                return;
            }
        }
        rightMaskView.setLayoutParams(rightMaskParams);
        rightHandle.setLayoutParams(rightParams);
    }

    private void pausePreview() {
        if (previewView != null) {
            previewView.pause();
        }
    }

    /**
     * Every start seeks to startTime, so resuming after a pause restarts at the beginning of the
     * range. The second counter is reset only after a drag has happened.
     */
    private void playPreview() {
        if (previewView != null) {
            previewView.seekTo((int) startTime);
            previewView.start();
            if (isTouch) {
                playPosition = 0;
            }
            startProgressUpdates();
        }
    }

    /**
     * Truncates, so 2999 ms gives 2. This is why the two-second checks trigger for any range under
     * 3000 ms.
     */
    private static long millisToSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_start_video:
                thumbView.setVisibility(View.GONE);
                playing = !playing;
                if (playing) {
                    playPreview();
                    startButton.setImageAlpha(0);
                    seekBar.setAlpha(1);
                } else {
                    pausePreview();
                    startButton.setImageAlpha(255);
                    seekBar.setAlpha(0);
                }
                break;
            case R.id.back_button:
                finish();
                break;
            // Rewinds to the start of the range without changing whether the video is playing.
            case R.id.img_empty:
                previewView.seekTo((int) startTime);
                playPosition = 0;
                seekBar.setProgress(0);
                rangeText.setText("00:00");
                break;
            case R.id.img_complete:
                previewView.pause();
                progressDialog.show();
                // Sets the mode the trimmer uses for this run.
                VideoTrimmer.TrimMode mode = VideoTrimmer.TrimMode.ACCURATE;
                trimmer.trim(startTime, endTime, mode, new TrimListener() {
                    @Override
                    public void onProgress(float progress) {
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    @Override
                    public void onFinished(String outputFile) {
                        progressDialog.dismiss();
                        scanMediaFile(outputFile, true);
                        startActivity(new Intent(VideoTrimActivity.this, VideoClipFinishActivity.class));
                    }

                    @Override
                    public void onCancelled() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(int errorResId) {
                        runOnUiThread(() -> showError(errorResId));
                    }

                    private void updateProgress(float progress) {
                        // Progress is treated as a fraction of the dialog's maximum of 100, so
                        // 0.42 is shown as 42.
                        progressDialog.setProgress((int) (progress * 100));
                    }

                    private void showError(int errorResId) {
                        progressDialog.dismiss();
                        Toast.makeText(VideoTrimActivity.this, errorResId, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_trim);
        // The extra holds a name relative to AppConstants.DOWNLOAD_DIR. If the file is missing,
        // setupPlayer is skipped, so no click listeners are attached and only a toast is shown.
        String filePath = getIntent().getStringExtra("pic_name");
        String path = AppConstants.DOWNLOAD_DIR + filePath;
        if (FileUtils2.exists(path)) {
            setupPlayer(path);
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.video_no_exists);
        }
        // Created after setupPlayer but before any click can reach the complete button, which
        // shows this dialog.
        progressDialog = new ProcessingDialog(this);
        progressDialog.setOnCancelListener(dialog -> onDialogCancelled(dialog));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the one-second loop and pauses the video, but leaves the playing flag unchanged.
        stopProgressUpdates();
        pausePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extractor != null) {
            // Taking the extractor's lock waits for any extractFrame call in progress. Setting the
            // field to null makes the background thumbnail loop stop at its next check.
            synchronized (extractor) {
                extractor.release();
                extractor = null;
            }
        }
        if (scanner != null) {
            scanner.disconnect();
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Horizontal progress from 0 to 100, and cancelable with the back key, which reaches
     * onDialogCancelled through the cancel listener.
     */
    public class ProcessingDialog extends ProgressDialog {

        public ProcessingDialog(Context context) {
            super(context);
            setMessage("Processing...");
            setMax(100);
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            setCanceledOnTouchOutside(false);
            setCancelable(true);
        }

        @Override
        public void cancel() {
            super.cancel();
            setProgress(0);
        }

        @Override
        public void dismiss() {
            super.dismiss();
            setProgress(0);
        }

    }
}
