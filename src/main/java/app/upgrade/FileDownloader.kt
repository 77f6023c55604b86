/*
 * Downloads one URL to a local file at a time. The transfer runs through TaskRunner over a
 * connection that CameraDevice2 opens, and every DownloadCallback call is posted to
 * MainThread.handler. download() sets the downloading flag and records the worker. Only that same
 * worker's onSuccess or onError clears the flag again. cancel() clears the flag and disconnects
 * the connection field, which the worker thread also reads and replaces, so the two sides share
 * that field without locking.
 */
package app.upgrade

import android.util.Log
import device.CameraDevice2
import dispatch.MainThread
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader{

    val tag:String = FileDownloader::class.java.simpleName

    /**
     * While true, another download() call is ignored without any callback.
     */
    var downloading:Boolean = false

    /**
     * Written by the worker in run() and cleared by cancel() from the caller's side.
     */
    var connection: HttpURLConnection? = null

    /**
     * A worker left over from a cancelled download cannot clear the flag for a newer one, because
     * it no longer matches this reference.
     */
    private var currentWorker: DownloadWorker? = null

    fun download(
        net: CameraDevice2, url: String,
        saveFileUrl: String, saveFileName:
        String, callback: DownloadCallback
    ) {
        if(downloading){
            return
        }
        downloading = true
        val worker = DownloadWorker(url, this, net,saveFileUrl, saveFileName, callback)
        currentWorker = worker
        TaskRunner.execute(worker)
    }

    fun cancel() {
        if(downloading){
            downloading = false
            connection?.disconnect()
            connection = null
        }
    }

    /**
     * All four methods are posted to the main-thread handler. The onError codes are 0 for a
     * non-200 response, 1 when the file cannot be created, and 4 for any exception.
     */
    interface DownloadCallback {
        fun onStart()
        fun onProgress(total: Long, contentLength: Long)
        fun onSuccess()
        fun onError(code: Int, message: String, throwable: Throwable)
    }

    /**
     * Performs one transfer on the TaskRunner side and reports through the callback. It hands the
     * busy flag back to the downloader only while it is still the current worker.
     */
    class DownloadWorker(
        val url: String,
        private val downloader: FileDownloader,
        private val net: CameraDevice2,
        private val saveFileUrl: String,
        private val saveFileName: String,
        private val callback: DownloadCallback
    ): Task<Any> {

        override fun run(): Any {
            val handler = MainThread.handler
            val netUrl = URL(url)
            // A connection left from an earlier worker is disconnected before this one replaces
            // it.
            downloader.connection?.disconnect()
            downloader.connection = net.openConnection(netUrl) as HttpURLConnection?
            val conn = downloader.connection
            var input: BufferedInputStream? = null
            var out: BufferedOutputStream? = null

            try {
                downloader.connection?.apply {
                    disconnect()
                    requestMethod = "GET"
                    setRequestProperty("Content-Type", "application/octet-stream")
                    doInput = true
                    connectTimeout = 8000
                    readTimeout = 8000
                    setRequestProperty("Connection", "Keep-Alive")

                    handler.post{ callback.onStart() }
                    Log.d(downloader.tag, "doDownload  Start")
                    connect()
                    // On a non-200 status it reports code 0 and leaves apply without opening any
                    // stream. The finally block still runs.
                    if (responseCode !== HttpURLConnection.HTTP_OK) {
                        handler.post{ callback.onError(0, responseMessage,Exception(responseMessage)) }
                        return@apply
                    }

                    // HttpURLConnection returns -1 here when the length is unknown, and that value
                    // reaches onProgress widened to Long.
                    val contentLength = getContentLength()
                    input = BufferedInputStream( inputStream)
                    val file = File(saveFileUrl, saveFileName)
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs()
                    }

                    // An existing file is reused and truncated by FileOutputStream. Only failing
                    // to create a missing file aborts, with code 1.
                    var canCreate = true
                    if (!file.exists()) {
                        Log.d(downloader.tag, "doDownload   !file.exists()")
                        if (!file.createNewFile()) {
                            handler.post{ callback.onError(1,"文件创建失败",Throwable("文件创建失败"))}
                            canCreate = false
                        }
                    }
                    if (canCreate) {
                        out = BufferedOutputStream(FileOutputStream(file))
                        // 1 MiB buffer. Each read that returns data causes one progress post.
                        val bytes = ByteArray(1024 * 1024)
                        var total: Long = 0
                        var count: Int
                        while (input!!.read(bytes).also { count = it } != -1) {
                            out!!.write(bytes, 0, count)
                            total += count.toLong()
                            Log.d(downloader.tag, "doDownload  Progress" + total + "contentLength" + contentLength)
                            // The copy fixes the value each posted lambda sees, for example
                            // 1048576 and then 2097152, instead of the shared var's later value.
                            val current = total
                            handler.post{ callback.onProgress(current, contentLength.toLong()) }
                        }

                        if (responseCode === HttpURLConnection.HTTP_OK) {
                            handler.post{ callback.onSuccess() }
                            Log.d(downloader.tag, "doDownload  下载完成")
                        } else {
                            handler.post{ callback.onError(0,responseMessage,Exception(responseMessage)) }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception during setup, connect or copy is reported as code 4 with its text.
                e.printStackTrace()
                handler.post{ callback.onError(4,e.toString(),e) }
            } finally {
                try {
                    // Both streams are closed on every path. A failure while closing is only
                    // printed.
                    input?.close()
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                conn?.disconnect()
            }
            return ""
        }

        /**
         * Both outcomes of the current worker clear downloading, so the next download() is accepted.
         */
        override fun onSuccess(param: Any?) {
            if (downloader.currentWorker === this) downloader.downloading = false
        }

        override fun onError(throwable: Throwable?, extra: String?) {
            if (downloader.currentWorker === this) downloader.downloading = false
        }

    }
}
