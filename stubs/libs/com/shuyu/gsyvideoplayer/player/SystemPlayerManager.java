package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's SystemPlayerManager: the platform MediaPlayer as the kernel. */
public class SystemPlayerManager {
}
