package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory: which playing kernel the players use. This stand-in
 * has one kernel, the platform MediaPlayer (SystemPlayerManager).
 */
public class PlayerFactory {
    private static Class<?> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
