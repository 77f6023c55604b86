package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Stands in for OkGo's Progress (not served): the state of one download, kept by DownloadManager.
 */
public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    /** bytes a second */
    public long speed;
    public int status;
    public int priority;
    public long date;
    public Serializable extra1;
    public Throwable exception;
}
