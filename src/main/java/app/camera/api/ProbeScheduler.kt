/*
 * Runs at most one ProbeTask at a time on a shared thread pool. scheduleProbe creates and starts a
 * task only while none is held, and cancelCurrentTask must be called before a new one can start.
 */
package app.camera.api

import android.content.Context
import device.CameraDevice2
import app.net.agency.ProbeTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ProbeScheduler {
    private var executor: ThreadPoolExecutor? = null
    private var currentTask: ProbeTask? = null
    private var backupTask: ProbeTask? = null

    init {
        if (executor == null) {
            // Core and maximum size are both 20, so the zero keep-alive has no effect, and the
            // queue holds up to 20 waiting tasks.
            executor = ThreadPoolExecutor(
                20, 20,
                0, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable?>(20)
            )
        }
    }

    fun scheduleProbe(ip: String, device: CameraDevice2?, context: Context?) {
        if (currentTask == null) {
            currentTask = ProbeTask(context, device)
            val ready =
                currentTask!!.prepare(
                    ServerConfig.servicePort7002.toString(),
                    ip,
                    ServerConfig.tertiaryHttpPort.toString()
                )
            // If prepare returns false, the task stays held without running, so later calls are
            // ignored until cancelCurrentTask.
            if (ready) {
                executor!!.execute(currentTask)
            }
        }
    }

    fun cancelCurrentTask() {
        if (currentTask != null) {
            currentTask!!.cancel()
            executor!!.remove(currentTask)
            currentTask = null
        }
    }
}
