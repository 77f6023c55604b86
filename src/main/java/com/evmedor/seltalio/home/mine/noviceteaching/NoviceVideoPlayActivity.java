/*
 * Plays one video whose URL and title arrive as intent extras, through a GSY player set up in
 * initPlayer. OrientationUtils handles rotation and fullscreen; it is enabled once the player
 * reports onPrepared, and the lock button toggles it. Lifecycle callbacks pause and resume the
 * current player, and onDestroy releases it only if it was prepared. Back presses restore portrait
 * and leave fullscreen before the screen closes. A background thread grabs an early frame of the
 * video and shows it as the cover image.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.TitleBarView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;

import com.orhanobut.logger.Logger;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import com.evmedor.seltalio.utils.StatusBarUtils;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class NoviceVideoPlayActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {

    TitleBarView titleBar;

    StandardGSYVideoPlayer videoPlayer;

    private OrientationUtils orientationUtils;

    /**
     * Set in onPrepared; gates the player release in onDestroy and rotation forwarding in
     * onConfigurationChanged.
     */
    private boolean prepared;

    private String videoUrl;

    /**
     * True between onPause and onResume, so configuration changes in that window are not forwarded
     * to the player.
     */
    private boolean paused;

    private String  title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color));
        titleBar = (TitleBarView) findViewById(R.id.titlebar);
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.gsyplayer);
        // Either extra may be missing; a missing URL is caught in initPlayer, while the title is
        // handed to the title bar as is.
        videoUrl = getIntent().getStringExtra("videoUrl");
        title=getIntent().getStringExtra("title");
        Logger.e(videoUrl);
        initPlayer();
    }

    private void initPlayer() {
        // An empty or null URL shows an error toast and stops here, so the title bar, player
        // options and orientationUtils stay unset. The null checks on orientationUtils in
        // onDestroy and onBackPressed depend on this.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.getInstance().showCustomRes(R.string.error_occurred);
            return;
        }


        titleBar.setTitle(title,0)
                .setLeftImage(R.drawable.white_back_arrow)
                .setTitleBarBackground(R.color.main_bg_color_light);
        titleBar.setOnTitleBarClickListener(this);



        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setRotateWithSystem(true);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        final ImageView imageView = new ImageView(this);

        String fileName = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        // Static call: SystemPlayerManager is set on PlayerFactory as a whole, not on this player
        // instance.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        // Touch gestures are off, nothing is cached while playing, and the builder does not rotate
        // the view itself, leaving rotation to orientationUtils; fullscreen shows a lock button.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Logger.e("abc:onPrepared()");
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        prepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        super.onQuitFullscreen(s, objects);
                        Logger.e("abc:onQuitFullscreen()");
                        // Leaving fullscreen calls backToProtVideo, the same call onBackPressed
                        // makes.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // While the screen is locked, orientation handling is switched off;
                            // unlocking switches it back on.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(videoPlayer);

        // The player's own back button is hidden; the title bar's back button (code 1) closes the
        // screen instead.
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen goes through orientationUtils.resolveByClick, which is non-null here
                // because initPlayer created it above.
                orientationUtils.resolveByClick();
            }
        });

        // Use a frame of the video as the thumbnail
        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs off the UI thread because setDataSource with a remote URL and a header
                    // map opens the stream and blocks.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoUrl, new HashMap<>());
                    // getFrameAtTime takes microseconds, so 1 asks for the frame closest to 1 µs,
                    // in effect the first frame.
                    Bitmap localBitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
                    NoviceVideoPlayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may be destroyed while the frame is fetched, and
                            // Glide.with on a destroyed activity throws, so the update is skipped.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(NoviceVideoPlayActivity.this)
                                    .load(localBitmap)
                                    .into(imageView);
                            videoPlayer.setThumbImageView(imageView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer sends the call to whichever player instance is active, including a
        // fullscreen one.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // Cleared after resuming, so rotation is forwarded again.
        paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens only after onPrepared; with an empty URL or a video that never prepared,
        // no release call is made.
        if (prepared) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // 回到竖屏
        if (orientationUtils != null) {
            // Portrait is restored first, then GSYVideoManager gets the chance to leave window
            // fullscreen. The activity finishes through super only when no fullscreen was exited.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.e("abc:onConfigurationChanged()");

        // Rotation reaches the player only while it is prepared and not paused; orientationUtils
        // is passed along so the player can switch fullscreen.
        if (prepared && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    @Override
    public void onTitleBarClicked(int titleBarBtn) {
        // Only button code 1 calls handleBack; other codes are ignored.
        if (titleBarBtn == 1) {
            handleBack();
        }
    }

}
