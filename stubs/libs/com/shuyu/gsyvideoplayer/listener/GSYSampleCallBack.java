package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's GSYSampleCallBack: every event ignored unless overridden. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
