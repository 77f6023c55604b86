/*
 * Plays one video, named by the "videoName" intent extra, in a GSY standard player, with rotation
 * and full-screen handling through OrientationUtils. onCreate finds the player, injects the
 * FirmwareStatusManager through VideoPlayInjector and then calls initPlayer, which builds the
 * player options, the thumbnail and the button listeners. Two flags shared with the callbacks
 * control rotation: prepared is set once onPrepared fires, and paused follows onPause and
 * onResume. onConfigurationChanged adapts the player only when it is prepared and not paused. A
 * back press first returns to portrait and leaves window full screen before closing.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.bumptech.glide.Glide;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import app.response.MediaUrls;

public class VideoPlayActivity extends BaseActivity {
    @Inject
    public FirmwareStatusManager presenter;

    public StandardGSYVideoPlayer player;
    public OrientationUtils orientationUtils;
    public boolean paused;
    public String videoName;
    public boolean prepared;

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Restored before the full-screen check, so the activity returns to its original
            // orientation whichever path the back press takes.
            orientationUtils.backToProtVideo();
        }

        // When this reports that it left full screen, the back press is consumed and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("abc:onConfigurationChanged()");
        // Before onPrepared has fired, rotations are ignored entirely.
        if (prepared) {
            // 如果处于后台暂停状态，直接返回，不进行更新操作
            if (paused) {
                return;
            }

            // 适配屏幕旋转的视图的修改
            player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        player = findViewById(R.id.gsyplayer);
        videoName = getIntent().getStringExtra("videoName");

        // Injection needs the app component. player is looked up before injection so initPlayer
        // can attach to it.
        VideoPlayInjector.builder()
                .setModule(App.getAppComponent())
                .build()
                .inject(this);

        Logger.d(videoName);
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs whether or not the player was prepared.
        // 释放播放器资源
        player.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        // The player is paused before super. The paused flag is set afterwards, and
        // onConfigurationChanged reads it to skip rotation updates.
        player.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // Mirrors onPause: playback resumes before super, and the paused flag is cleared
        // afterwards.
        player.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    public final void initPlayer() {
        // 初始化OrientationUtils
        orientationUtils = new OrientationUtils(this, player);
        // 设置自动旋转
        orientationUtils.setRotateWithSystem(true);
        // Uses getMediaUrl here, while NewVideoPlayActivity uses getLocalMediaUrl.
        final String videoUrl = MediaUrls.getMediaUrl(videoName);
        Logger.d("videoUrl:" + videoUrl);
        // 创建GSYVideoOptionBuilder对象用于配置视频播放器
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // Glide fills this ImageView asynchronously with the thumbnail. The same view is set both
        // directly on the player and through the builder.
        ImageView linearLayout = new ImageView(this);
        // 加载视频的封面，用于视频的预览
        Glide.with(this).load(MediaUrls.getThumbnailUrl(videoName)).into(linearLayout);
        player.setThumbImageView(linearLayout);
        // The options below reach the player only through the final build(player) call.
        builder.setIsTouchWiget(false)
                // 设置视频播放的缩略图
                .setThumbImageView(linearLayout)
                // 设置视频的URL
                .setUrl(videoUrl)
                // 设置是否缓存播放
                .setCacheWithPlay(false)
                // 设置是否自动旋转
                .setRotateViewAuto(false)
                // 设置是否显示全屏动画
                .setShowFullAnimation(false)
                // 设置是否需要锁定屏幕
                .setNeedLockFull(true)
                // 设置视频标题
                .setVideoTitle(videoName)
                // 设置视频播放器的回调
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Logger.d("abc:onPrepared()");
                        super.onPrepared(url, objects);
                        // 开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // This gates onConfigurationChanged.
                        prepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Logger.d("abc:onQuitFullscreen()");
                        // 返回到全屏播放前的视图
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                // 设置锁定全屏监听事件
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean b) {
                        // A locked screen (b true) turns orientation handling off, and unlocking
                        // turns it back on.
                        if (orientationUtils != null) {
                            // 配合onConfigurationChanged
                            orientationUtils.setEnable(!b);
                        }
                    }
                }).build(player);

        // 设置视频播放器返回按钮的点击监听事件
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button goes to the inherited handleBack instead of
                // onBackPressed.
                handleBack();
            }
        });

        // 设置全屏按钮的点击事件
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Replaces the button's default listener, so full screen follows the orientation
            // change made by resolveByClick.
            @Override
            public void onClick(View v) {
                // 根据点击事件切换全屏和退出全屏状态
                orientationUtils.resolveByClick();
                Logger.d("abc点击全屏按钮");
            }
        });
    }
}
