package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for OkServer's OkDownload (not served): the download tasks by tag, their default
 * folder, the pool that runs them and the listeners told when no task is left running.
 */
public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    /**
     * The folder starts null here, so a task made before setFolder has no folder. OkDownload
     * itself starts with a download folder under external storage.
     */
    private String folder;
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final List<XExecutor.OnAllTaskEndListener> endListeners = new ArrayList<>();
    private int running;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static synchronized DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    /** The tasks of stored progress records, those already known as they are. */
    public static synchronized List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = INSTANCE.taskMap.get(progress.tag);
            if (task == null) {
                task = request(progress.tag, new GetRequest<File>(progress.url)).fileName(progress.fileName);
                task.progress.folder = progress.folder;
                task.progress.filePath = progress.filePath;
                task.progress.status = progress.status;
                task.progress.fraction = progress.fraction;
                task.progress.totalSize = progress.totalSize;
                task.progress.currentSize = progress.currentSize;
                task.progress.date = progress.date;
                task.progress.extra1 = progress.extra1;
            }
            tasks.add(task);
        }
        return tasks;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public synchronized DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public synchronized DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    public synchronized void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        endListeners.add(listener);
    }

    public synchronized void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        endListeners.remove(listener);
    }

    public synchronized void execute(DownloadTask task) {
        running++;
        threadPool.executor.execute(task);
    }

    /** Called on the main thread when a task finished or failed. */
    public void onTaskEnd(DownloadTask task) {
        List<XExecutor.OnAllTaskEndListener> listeners;
        synchronized (this) {
            if (--running > 0) {
                return;
            }
            listeners = new ArrayList<>(endListeners);
        }
        for (XExecutor.OnAllTaskEndListener l : listeners) {
            l.onAllTaskEnd();
        }
    }

    public static class DownloadThreadPool {
        /**
         * Waiting tasks run first come, first served, because this queue ignores
         * Progress.priority. OkDownload's own pool orders waiting tasks by that priority.
         */
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        public void setCorePoolSize(int size) {
            if (size > executor.getMaximumPoolSize()) {
                executor.setMaximumPoolSize(size);
                executor.setCorePoolSize(size);
            } else {
                executor.setCorePoolSize(size);
                executor.setMaximumPoolSize(size);
            }
        }
    }
}
