package app.upgrade

import com.evmedor.seltalio.utils.ExecutorManager

/** Work run off the main thread by TaskRunner: run, then onSuccess with its result or onError. */
interface Task<T> {
    fun run(): T
    fun onSuccess(param: T?)
    fun onError(throwable: Throwable?, extra: String?)
}

object TaskRunner {
    fun <T> execute(task: Task<T>) {
        ExecutorManager.getInstance().execute {
            val result: T
            try {
                result = task.run()
            } catch (t: Throwable) {
                task.onError(t, t.message)
                return@execute
            }
            task.onSuccess(result)
        }
    }
}
