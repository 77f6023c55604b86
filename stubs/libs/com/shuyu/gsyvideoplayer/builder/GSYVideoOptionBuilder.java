package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: the settings build() gives a player. */
public class GSYVideoOptionBuilder {
    private String url;
    private String title = "";
    private boolean cacheWithPlay;
    private boolean touchWidget = true;
    private boolean rotateViewAuto = true;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private View thumbImageView;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        this.thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
        return this;
    }

    /**
     * Only the thumb, the lock settings, the callback, the URL, the title and the cache flag reach
     * the player here. The touch, auto-rotate and full-screen animation settings are stored but
     * never passed on, while GSYVideoPlayer's build applies them.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay, title);
    }
}
