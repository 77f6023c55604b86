/*
 * Polls UpgradeApi.getStatus on the main handler, starting 500 ms after start(). It ends when
 * percent reaches 100, when a non-zero errcode arrives, or when timeoutMs passes. Each poll
 * enqueues one call, and only that call's callback schedules the next poll, which forms a single
 * chain. Network failures just retry. Timeout reports code 2, and an error status reports code 1
 * with the errcode as its message.
 */
package app.upgrade

import android.util.Log
import app.http.NullCheckCallback
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus
import dispatch.MainThread
import app.network.UpgradeApi

class StatusCheckTask(val api: UpgradeApi?) : UpgradeTask() {

    private val pollDelay: Long = 500

    val timeoutRunnable =  Runnable {
        listener?.onError(2, " CheckStatusApi timeout",Throwable("CheckStatusApi timeout") )
        running = false
        MainThread.handler.removeCallbacks( pollRunnable)
    }

    override fun start() {
        listener?.onStart()
        running = true
        MainThread.handler.postDelayed( timeoutRunnable, timeoutMs)
        schedulePoll()
    }

    override fun stop() {
        running = false
        MainThread.handler.removeCallbacks( pollRunnable)
        MainThread.handler.removeCallbacks( timeoutRunnable)
    }

    fun schedulePoll() {
        MainThread.handler.postDelayed( pollRunnable, pollDelay)
    }

    private val pollRunnable = Runnable {
        if (!running) {
            return@Runnable
        }
        // With a null api nothing is enqueued, so polling ends and only the timeout can finish the
        // task.
        val call = api?.getStatus()
        call?.enqueue(StatusCallback(this))
    }

    class StatusCallback(val task: StatusCheckTask) : NullCheckCallback<UpgradeStatus>() {

        override fun onSuccess(upgradeStatus: UpgradeStatus) {
            Log.e(task.tag, "onResponse: $upgradeStatus")

            if (upgradeStatus.errcode == 0) {
                if (upgradeStatus.percent == 100) {
                    task.stop()
                     task.listener?.onSuccess()
                } else {
                    task.listener?.onProgress( upgradeStatus.percent)
                }
            } else {
                task.listener?.onError(1,  upgradeStatus.errcode.toString() ,Throwable( upgradeStatus.errcode.toString()))
                task.stop()
            }

            // Also runs after stop(). The next poll then sees running false and returns without a
            // request.
            task.schedulePoll()
        }

        override fun onError(t: Throwable?, errorBody: String?) {
            task.schedulePoll()
        }
    }
}
