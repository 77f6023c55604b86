/*
 * Uploads one firmware file at a time as a multipart POST through UpgradeApi.uploadFirmware and
 * reports start, progress, success or error to an UploadCallback. The call field is the only
 * shared state. It is set before the request is queued and cleared when the request ends or
 * cancel() runs, so isUploading() is true for the whole request. Progress comes from
 * ProgressRequestBody and is posted to the main thread.
 */
package task

import app.http.NullCheckCallback
import app.network.UpgradeApi
import app.upgrade.ProgressRequestBody
import dispatch.MainThread
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

/**
 * Posts a firmware file to the device's v1/upgrade (multipart, the part named as the file), one
 * at a time, reporting the bytes sent on the main thread.
 */
class FileUploader {

    /**
     * Non-null exactly while a request is in flight; upload() refuses to start another until it is
     * cleared.
     */
    private var call: Call<ResponseBody>? = null

    fun isUploading(): Boolean = call != null

    fun cancel() {
        call?.cancel()
        call = null
    }

    fun upload(rovUrl: String, file: File, api: UpgradeApi, callback: UploadCallback) {
        // A second upload while one runs returns at once and gets no callback at all, not even
        // onStart.
        if (call != null) {
            return
        }
        callback.onStart()
        // ProgressRequestBody hands over (total, written), and onProgress takes (written, total),
        // so the arguments are swapped here.
        val body = ProgressRequestBody(RequestBody.create(MediaType.parse("multipart/form-data"), file)) { total, written ->
            MainThread.handler.post { callback.onProgress(written, total) }
        }
        // The file name serves both as the form part's name and as its filename.
        val part = MultipartBody.Part.createFormData(file.name, file.name, body)
        val upload = api.uploadFirmware(RequestBody.create(MediaType.parse("text/plain"), "upgrade"), part)
        call = upload
        upload.enqueue(object : NullCheckCallback<ResponseBody>() {
            override fun onSuccess(reponse: ResponseBody) {
                call = null
                callback.onSuccess()
            }

            override fun onError(throwable: Throwable?, message: String?) {
                // A cancel followed by a new upload replaces call, so a late error from the old
                // request must not clear the new request's reference.
                if (call === upload) call = null
                val t = throwable ?: Throwable("upload to $rovUrl failed")
                // The code is always 0; without a message, the throwable's toString() is used.
                callback.onError(0, message ?: t.toString(), t)
            }
        })
    }

    interface UploadCallback {
        fun onStart()
        fun onProgress(progress: Long, total: Long)
        fun onSuccess()
        fun onError(code: Int, msg: String, t: Throwable)
    }
}
