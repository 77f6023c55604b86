package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (com.lzy.okgo, not served by a registry here): how much of a
 * download has arrived.
 */
public class Progress {
    public long currentSize;
    public long totalSize;
    /** currentSize / totalSize, 0 to 1 (0 while the size is unknown). */
    public float fraction;
}
