package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Stands in for OkServer's DownloadTask (not served): downloads one GET into folder/fileName on
 * OkDownload's threads, keeps its Progress in DownloadManager and reports to its listeners on the
 * main thread.
 */
public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress;
    private final GetRequest<File> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private volatile boolean removed;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        // The name here is the URL's last segment, query included, and it is fixed before any
        // response. OkDownload's task names the file from the response, such as its
        // Content-Disposition header, when no name was set.
        progress.fileName = new File(progress.url).getName();
        progress.date = System.currentTimeMillis();
        progress.status = Progress.NONE;
    }

    DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = new GetRequest<>(progress.url);
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    public DownloadTask save() {
        progress.filePath = new File(progress.folder, progress.fileName).getPath();
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return this;
    }

    public void unRegister(Object tag) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).tag.equals(tag)) {
                    listeners.remove(i);
                }
            }
        }
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        save();
        OkDownload.getInstance().execute(this);
    }

    /** Stops the task, drops its record and, when asked, its file. */
    public void remove(boolean deleteFile) {
        removed = true;
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        post(Progress.NONE, null);
    }

    @Override
    public void run() {
        File file = new File(progress.filePath);
        post(Progress.LOADING, null);
        try (Response response = request.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            progress.totalSize = response.body().contentLength();
            file.getParentFile().mkdirs();
            // Each run writes a new file from the first byte. OkDownload's task resumes a partial
            // file with a Range request instead.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long start = System.currentTimeMillis();
                long reported = 0;
                for (int n; !removed && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = System.currentTimeMillis();
                    progress.speed = progress.currentSize * 1000 / Math.max(1, now - start);
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    if (now - reported >= 300) {
                        reported = now;
                        post(Progress.LOADING, null);
                    }
                }
            }
            if (removed) {
                file.delete();
                MAIN.post(() -> OkDownload.getInstance().onTaskEnd(this));
                return;
            }
            progress.fraction = 1;
            progress.totalSize = progress.currentSize;
            post(Progress.FINISH, file);
        } catch (IOException e) {
            progress.exception = e;
            post(Progress.ERROR, null);
        }
    }

    private void post(final int status, final File file) {
        final boolean started = progress.status == Progress.WAITING && status == Progress.LOADING;
        progress.status = status;
        if (status != Progress.NONE && !removed) {
            DownloadManager.getInstance().replace(progress);
        }
        MAIN.post(() -> {
            List<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (DownloadListener l : copy) {
                if (started) {
                    l.onStart(progress);
                } else if (status == Progress.LOADING) {
                    l.onProgress(progress);
                } else if (status == Progress.FINISH) {
                    l.onFinish(file, progress);
                } else if (status == Progress.ERROR) {
                    l.onError(progress);
                } else if (status == Progress.NONE) {
                    l.onRemove(progress);
                }
            }
            if (status == Progress.FINISH || status == Progress.ERROR) {
                OkDownload.getInstance().onTaskEnd(this);
            }
        });
    }
}
