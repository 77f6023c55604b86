/*
 * A singleton that links download tasks to listeners and keeps shared download state: the running
 * and paused flags and the downloading and count LiveData. downloadAll loads every stored record,
 * adds it to DownloadClient and registers a DownloadAllListener under its tag, then installs
 * PauseAllCallback as the client's confirm listener. startDownload attaches a DownloadTaskListener
 * to one task. Each listener recounts active records through refreshCount on start, stop, error
 * and finish. When a download finishes, the listener passes the file to GalleryLocalManager so it
 * is added to the media store.
 */
package app.download

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log
import database.AppDataManager
import dialog.ConfirmDialog
import downloader.DownloadClient
import entity.DownloadInfo
import java.io.File
import listener.DownloadListener

object DownloadManager2 {
    /**
     * Both listener types set this to true when a task reports an error.
     */
    var running: Boolean = false
    /**
     * Set to true only by PauseAllCallback.onConfirm.
     */
    var paused: Boolean = false
    /**
     * Given true on each start or progress callback and false when the pause-all confirm fires.
     */
    var downloading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Given the number of records whose status is 1 or 2, recomputed by refreshCount.
     */
    var count: MutableLiveData<Int> = MutableLiveData<Int>()

    fun downloadAll(context: Context) {
        val dbHelper = AppDataManager.getInstance()
        val downloadInfos = dbHelper.queryAll()

        // addTask runs before getTask(it.tag) in each pass, so the lookup is made after this
        // record has been given to the client.
        for (it in downloadInfos) {
            DownloadClient.addTask(it)
            val downloadListener = DownloadAllListener(context, it.tag)
            DownloadClient.getInstance().getTask(it.tag).register(downloadListener)
        }

        // A single confirm listener is set after the loop and covers all tasks together.
        DownloadClient.getInstance().setConfirmListener(PauseAllCallback())
    }

    /**
     * Runs when the confirm dialog is accepted; it marks the state as paused and not downloading,
     * then recounts active records.
     */
    class PauseAllCallback : ConfirmDialog.ConfirmListener {

        override fun onConfirm() {
            downloading.t(false)
            paused = true
            refreshCount()
        }
    }

    /**
     * The listener id is the record's tag, so there is one listener per task registered by
     * downloadAll.
     */
    class DownloadAllListener(private val context: Context, id: String) : DownloadListener(id) {
        override fun onProgress(downloadInfo: DownloadInfo?) {
            downloading.t(true)
        }

        override fun onError(downloadError: DownloadInfo?) {
            Log.e("DownAllManager", "onError: " + downloadError?.toString())
            refreshCount()
            running = true
        }

        override fun onStop(downloadStop: DownloadInfo?) {
            refreshCount()
        }

        override fun onStart(newDownload: DownloadInfo?) {
            Log.e("DownAllManager", "onStart: " + newDownload?.toString())
            downloading.t(true)
            refreshCount()
        }

        override fun onFinish(file: File?, downedInfo: DownloadInfo?) {
            refreshCount()

            if (downedInfo != null && file != null) {
                if (downedInfo.isVideo as Boolean) {
                    var date: Long = 0L
                    try {
                        // Duration is taken as seconds and scaled to milliseconds, so 12 becomes
                        // 12000. If it is null, it becomes the string "null", toLong throws, and
                        // date stays 0.
                        date = downedInfo.duration.toString().toLong().times(1000L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    GalleryLocalManager.scanVideo(file.absolutePath, date, context)
                } else {
                    GalleryLocalManager.scanImage(file.absolutePath, context)
                }
            }
        }
    }

    fun startDownload(tag: String, context: Context) {
        // The id is the tag joined with the class object's string form, so it differs from the id
        // that downloadAll uses for the same tag.
        DownloadClient.getInstance().getTask(tag).register(DownloadTaskListener(context, tag + DownloadManager2::class.java))
    }

    /**
     * Handles callbacks like DownloadAllListener but logs nothing, and onError sets running before
     * it recounts.
     */
    class DownloadTaskListener(
        private val context: Context,
        id: String?
    ) : DownloadListener(id) {
        override fun onProgress(downloadStop: DownloadInfo?) {
            downloading.t(true)
        }

        override fun onError(downloadError: DownloadInfo?) {
            running = true
            refreshCount()
        }

        override fun onStop(newDownload: DownloadInfo?) {
            refreshCount()
        }

        override fun onStart(downloadStart: DownloadInfo?) {
            downloading.t(true)
            refreshCount()
        }

        override fun onFinish(file: File?, downedInfo: DownloadInfo?) {
            refreshCount()

            if (downedInfo != null && file != null) {
                if (downedInfo.isVideo as Boolean) {
                    var date: Long = 0L
                    try {
                        date = downedInfo.duration.toString().toLong().times(1000L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    GalleryLocalManager.scanVideo(file.absolutePath, date, context)
                } else {
                    GalleryLocalManager.scanImage(file.absolutePath, context)
                }
            }
        }
    }

    private fun refreshCount() {
        val dbHelper = AppDataManager.getInstance()
        // Counts records with status 1 or 2. The date ordering does not change the size.
        val infos = dbHelper.query(null, "status=2 or status=1", null, null, null, "date ASC", null)
        count.t(infos.size)
    }

}
