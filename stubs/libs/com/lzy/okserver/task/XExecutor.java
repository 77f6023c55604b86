package com.lzy.okserver.task;

/**
 * Stands in for OkServer's XExecutor (not served): only its listener for the end of all tasks.
 */
public class XExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
