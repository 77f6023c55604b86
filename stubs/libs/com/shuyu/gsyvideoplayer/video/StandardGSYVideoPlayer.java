package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.WeakHashMap;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a view that plays one URL
 * with the platform MediaPlayer on a TextureView. The start button prepares and starts, then
 * pauses and resumes; the cover shows until the video is prepared. Turning the screen to
 * landscape makes it full screen (with the lock button when asked for).
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final WeakHashMap<Context, StandardGSYVideoPlayer> FULLSCREEN = new WeakHashMap<>();

    private final FrameLayout thumb;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private final TextView titleView;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private boolean prepared;
    private boolean pausedByHost;
    private boolean needLockFull;
    private boolean locked;
    private boolean fullscreen;
    private VideoAllCallBack callBack = new GSYSampleCallBack();
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * fullFlag is ignored here. GSYVideoPlayer uses it to mark the separate player it builds for
     * full screen, while this one goes full screen in place.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        lockButton = button(context, android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            startButton.setVisibility(locked ? GONE : VISIBLE);
            fullscreenButton.setVisibility(locked ? GONE : VISIBLE);
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private ImageView button(Context context, int icon, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * cacheWithPlay is ignored, and the URL goes straight to MediaPlayer. GSYVideoPlayer can cache
     * the video to disk as it plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack == null ? new GSYSampleCallBack() : callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    private void clickStart() {
        if (mediaPlayer == null) {
            startPlayLogic();
        } else if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }

    /** Prepares the URL and plays it once prepared. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            thumb.setVisibility(GONE);
            mp.start();
            callBack.onPrepared(url);
        });
        mediaPlayer.setOnCompletionListener(mp -> callBack.onAutoComplete(url));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            callBack.onPlayError(url);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            callBack.onStartPrepared(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            callBack.onPlayError(url);
        }
    }

    public void onVideoPause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            pausedByHost = true;
        }
    }

    public void onVideoResume(boolean seek) {
        if (pausedByHost && mediaPlayer != null) {
            mediaPlayer.start();
        }
        pausedByHost = false;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        thumb.setVisibility(VISIBLE);
    }

    /** Landscape enters full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // hideActionBar is ignored here, so only the status bar is hidden. GSYVideoPlayer also
        // hides the action bar when asked.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            fullscreen = true;
            FULLSCREEN.put(getContext(), this);
            if (hideStatusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
            callBack.onEnterFullscreen(url);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            leaveFullscreen();
        }
    }

    private void leaveFullscreen() {
        fullscreen = false;
        FULLSCREEN.remove(getContext());
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        lockButton.setVisibility(GONE);
        callBack.onQuitFullscreen(url);
    }

    /** GSYVideoManager.backFromWindowFull: leaves the context's full screen, if any. */
    public static boolean quitFullscreen(Context context) {
        StandardGSYVideoPlayer player = FULLSCREEN.get(context);
        if (player == null) {
            return false;
        }
        player.leaveFullscreen();
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
