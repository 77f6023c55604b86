/*
 * Plays one video, taken from the "videoUrl" intent extra, in a GSY player with rotation-driven
 * fullscreen and a cover frame. initPlayer configures the player through GSYVideoOptionBuilder and
 * starts a background thread that pulls a frame to use as the cover. One OrientationUtils instance
 * is shared by the prepared callback, the lock listener, the fullscreen button, back handling,
 * configuration changes and onDestroy. It stays disabled until the player reports it is prepared.
 */
package com.evmedor.seltalio.ui.more;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.databinding2.PlayVideoBinding;

import com.evmedor.seltalio.BR;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.bumptech.glide.Glide;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.VideoPlayViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import android.support.v4.content.ContextCompat;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import com.orhanobut.logger.Logger;

public class VideoPlayActivity extends BaseActivity<PlayVideoBinding, VideoPlayViewModel> {

    public String videoTitle, videoUrl;
    public OrientationUtils orientationUtils;
    /**
     * prepared flips to true in onPrepared and is never reset; paused follows onPause and
     * onResume.
     */
    public boolean prepared,paused;


    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.toolbarBinding.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));

        videoUrl = getIntent().getStringExtra("videoUrl");
        initPlayer();
    }

    public final void initPlayer() {
        // A null or empty URL shows an error toast and returns before orientationUtils or the
        // player setup exist, which is why onBackPressed, onDestroy and the lock listener check
        // orientationUtils for null.
        if(TextUtils.isEmpty(videoUrl)){
            ToastUtils.getInstance().showCustomRes(R.string.error_occurred);
            return;
        }

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.player);
        orientationUtils.setRotateWithSystem(true);

        //增加封面
        ImageView imageView = new ImageView(this);

        String source1 = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        // The static PlayerFactory setting applies to every player created afterwards, not just
        // this one, so it must come before build().
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // Touch gestures, automatic rotation, the fullscreen animation and caching while playing
        // are all off. Rotation is driven by orientationUtils instead, and a lock button is shown
        // in fullscreen.
        gsyVideoOption
                .setIsTouchWiget(false)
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
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Logger.e("abc:onQuitFullscreen()");
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait through the same
                            // helper that rotated it.
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(binding.player);
        //隐藏返回按键
        binding.player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        binding.player.getFullscreenButton().setOnClickListener(v ->
                orientationUtils.resolveByClick());
        // The frame lookup runs off the UI thread because setDataSource with a URL can reach the
        // network; the empty map adds no request headers. getFrameAtTime(1, OPTION_CLOSEST) asks
        // for the frame nearest to 1 microsecond. Any failure, such as an unreachable URL, is only
        // printed, and the cover stays blank.
        new Thread() {
            @Override
            public void run() {
                try { //获得视频文件的第一帧图像
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoUrl, new HashMap());
                    Bitmap frameBitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
                    runOnUiThread(new Runnable() {  //UI更新操作
                        public void run() {
                            // The thread can finish after the user has left, and Glide rejects
                            // loads into a destroyed activity, so this check returns early.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(VideoPlayActivity.this).load(frameBitmap).into(imageView);
                            binding.player.setThumbImageView(imageView);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was fullscreen, backFromWindowFull exits
        // fullscreen and consumes the press; otherwise the activity closes as usual.
        if (orientationUtils != null) {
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
        //如果旋转了就全屏
        binding.player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player is current, which may be the fullscreen one, then stops the
        // orientation listener.
        binding.player.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        // The video is paused before super.onPause, and onResume likewise resumes it before
        // super.onResume.
        binding.player.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        binding.player.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }


    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public VideoPlayViewModel createViewModel() {
        return new VideoPlayViewModel(getApplication());
    }

}
