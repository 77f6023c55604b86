/*
 * Shared base for upgrade tasks. Subclasses implement start and stop, report through the optional
 * listener, and use running and timeoutMs, which defaults to two minutes.
 */
package app.upgrade

abstract class UpgradeTask {

    val tag: String = UpgradeTask::class.java.simpleName

    var timeoutMs:Long = 2 * 60 * 1000

    var running = false

    var listener: UpgradeListener? = null

    abstract fun start()

    abstract fun stop()

    interface UpgradeListener {
        fun onStart()

        fun onProgress(percent: Int)

        fun onSuccess()

        fun onError(code: Int, message: String, throwable: Throwable)
    }
}
