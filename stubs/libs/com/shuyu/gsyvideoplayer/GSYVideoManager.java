package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Stand-in for GSYVideoPlayer's GSYVideoManager: leaving full screen on back. */
public class GSYVideoManager {
    /** True when a player of this context was full screen and has left it. */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.quitFullscreen(context);
    }
}
