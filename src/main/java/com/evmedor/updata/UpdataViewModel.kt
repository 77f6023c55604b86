/*
 * Drives a firmware update through stages held in status: download over netPublic, an optional
 * first reboot, upload to rovUrl through apiManager, an upgrade-progress task, then a final
 * reboot. dispatchStatus runs the step for the current status, and scheme picks the reboot and
 * progress-check variants. Async success callbacks only advance status, so the caller must call
 * dispatchStatus or updateStatus again to run the next step. Outcomes reach listener with numeric
 * failure codes, and onCleared cancels any download, upload or upgrade task still running.
 */
package com.evmedor.updata

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.text.TextUtils
import android.util.Log
import app.upgrade.ApiManager
import com.evmedor.updata.updata.bean.RebootParameter
import com.evmedor.seltalio.upgrade.bean.RebootBean
import com.evmedor.seltalio.camera.data.bean.RovStatusBean
import device.DeviceType
import app.http.NullCheckCallback
import device.CameraDevice2
import okhttp3.ResponseBody
import app.upgrade.FileDownloader
import task.FileUploader
import app.upgrade.SocketUpgradeTask
import app.upgrade.StatusCheckTask
import app.upgrade.UpgradeTask
import update.UpdataCallback
import update.UpdataState
import java.io.File
import javax.net.SocketFactory

class UpdataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * HTTP client for upload, status and reboot calls. The forceUpgrade, tagName and rovUrl
     * setters forward into it, but only on later assignments; their initial values are never
     * forwarded.
     */
    val apiManager: ApiManager = ApiManager()
    private val downloader = FileDownloader()
    private val uploader = FileUploader()
    /**
     * Created in the UPLOUDSUCCESS stage and kept so onCleared can stop it.
     */
    private var upgrader: UpgradeTask? = null

    var listener: UpdataCallback? = null
    /**
     * Network used for the download; startDownload fails with code 0 when it is null.
     */
    var netPublic: CameraDevice2? = null
    /**
     * Its socket factory is handed to apiManager at DOWNLOADSUCCESS and in resetToDownload, so
     * later HTTP calls go over this network.
     */
    var netBackup: CameraDevice2? = null

    var forceUpgrade: Boolean = false
        set(value) {
            field = value
            apiManager.setForceUpgrade(value)
        }
    var socketFactory: SocketFactory? = null
    var tagName = UpdataViewModel::class.java.simpleName
        set(value) {
            field = value
            apiManager.setTagName(value)
        }
    /**
     * Directory and file name of the downloaded package. startUpload looks for File(saveFileUrl,
     * saveFileName), so both must still match when the upload stage runs.
     */
    var saveFileUrl: String = ""
    var saveFileName = ""

    var downloadUrl: String = ""

    /**
     * Outside code changes it only through updateStatus or resetToDownload.
     */
    var status = UpdataState.DOWNLOAD
        private set
    var deviceMode = DeviceType.DEV_AP
    var rovUrl = ""
        set(value) {
            field = value
            apiManager.setRovUrl(value)
        }
    val canonicalName = UpdataViewModel::class.java.canonicalName

    // Upgrade scheme (1-5), selects the reboot and progress-check path
    var scheme = 1
    /**
     * Port handed to SocketUpgradeTask, used only by scheme 1.
     */
    var port = 5568

    /**
     * Each call runs one step for the current status; REBOOT and any unlisted state do nothing.
     * Most steps finish in a callback that only updates status, so nothing moves on until this is
     * called again.
     */
    fun dispatchStatus() {
        when (status) {
            UpdataState.DOWNLOAD -> {
                startDownload()
            }
            UpdataState.DOWNLOADSUCCESS -> {
                // Upload and reboot calls need rovUrl, so an empty one stops here with upload code
                // 5 and the status unchanged.
                if (TextUtils.isEmpty(rovUrl)) {
                    listener?.onUploadFailed(5, "rovUrl is null ", Throwable("rovUrl is null"))
                } else {
                    apiManager.setSocketFactory(netBackup?.getNetwork()?.socketFactory)
                    when(scheme){
                        // These schemes skip the first reboot: status moves on at once and
                        // onProceed tells the caller to dispatch again.
                        1,2,4,5 -> {
                            status = UpdataState.FIRSTREBOOTSUCCESS
                            listener?.onProceed()
                        }
                        3 -> {
                            requestFirstReboot()
                        }
                        else -> listener?.onUploadFailed(5, "no scheme ", Throwable("no scheme"))
                    }
                }
            }
            UpdataState.FIRSTREBOOTSUCCESS -> {
                when(scheme){
                    1,2,4,5 -> {
                        startUpload()
                    }
                    3 -> {
                        this.fetchRovStatus(object : NullCheckCallback<RovStatusBean>() {
                            override fun onSuccess(reponse: RovStatusBean) {
                                // A sys value of 3 lets the upload start. Any other value moves
                                // status back to DOWNLOADSUCCESS, so the next dispatch sends the
                                // first reboot again. A failed status request leaves status as it
                                // is.
                                if (reponse.sys == 3) {
                                    startUpload()
                                } else {
                                    status = UpdataState.DOWNLOADSUCCESS
                                    listener?.onError(
                                        100,
                                        "进入升级模式失败",
                                        Throwable("进入升级模式失败")
                                    )
                                }

                            }

                            override fun onError(t: Throwable?, code: String?) {
                                listener?.onError(
                                    100,
                                    "获取系统状态失败",
                                    Throwable("获取系统状态失败")
                                )
                            }
                        })
                    }
                    else -> listener?.onUploadFailed(5, "no scheme ", Throwable("no scheme"))
                }

            }
            UpdataState.UPLOUDSUCCESS -> {
                when(scheme){
                    1 -> {
                        upgrader = SocketUpgradeTask(port)
                        upgrader?.start()
                    }
                    2->{
                        upgrader = StatusCheckTask(apiManager.getHttp())
                        upgrader?.start()
                    }
                    3, 4,5 -> {
                        upgrader = StatusCheckTask(apiManager.getHttp())
                        upgrader?.start()
                    }
                    else -> listener?.onUploadFailed(5, "no scheme ", Throwable("no scheme"))
                }

                // The listener is attached to whichever task this branch created. For an unknown
                // scheme no new task is made and upgrader keeps its earlier value. Upgrade error
                // states map to code 72 for 0, 71 for 1 and 7 for anything else.
                upgrader?.listener = (object : UpgradeTask.UpgradeListener {
                    override fun onStart() {
                        listener?.onUpdataIngStart()
                    }

                    override fun onProgress(progress: Int) {
                        Log.d(canonicalName, "startCheckStatus onProgress: $progress")
                        listener?.onUpdataIngProgress(progress)
                    }

                    override fun onSuccess() {
                        // Only success advances status; the final reboot still needs another
                        // dispatch.
                        status = UpdataState.UPGRADESUCCESS
                        listener?.onUpdataIngSuccess()
                    }

                    override fun onError(state: Int, msg: String, t: Throwable) {
                        when (state) {
                            0 -> {
                                listener?.onUpdataIngFailed(
                                    72,
                                    msg,
                                    t
                                )
                            }
                            1 -> {
                                listener?.onUpdataIngFailed(
                                    71,
                                    msg,
                                    t
                                )
                            }
                            else -> {
                                listener?.onUpdataIngFailed(
                                    7,
                                    msg,
                                    t
                                )
                            }
                        }
                    }
                })

            }
            UpdataState.UPGRADESUCCESS -> {
                when(scheme){
                    // Schemes 1 and 5 send no reboot request and report the reboot as done at
                    // once.
                    1,5 -> {
                        status = UpdataState.REBOOT
                        listener?.onRebootSuccess()
                    }
                    2,4 -> {
                        requestRebootFallback()
                    }
                    3 -> {
                        requestUpgradeReboot()
                    }
                    else -> listener?.onUploadFailed(5, "no scheme ", Throwable("no scheme"))
                }

            }
            else -> {

            }
        }
    }

    /**
     * Sets any stage and runs it at once. For example,
     * updateStatus(UpdataState.FIRSTREBOOTSUCCESS) repeats the upload without downloading again.
     */
    fun updateStatus(updataStatus: UpdataState) {
        this.status = updataStatus
        dispatchStatus()
    }

    /**
     * Rewinds to the first stage without starting it and reapplies the netBackup socket factory to
     * apiManager.
     */
    fun resetToDownload() {
        status = UpdataState.DOWNLOAD
        apiManager.setSocketFactory(netBackup?.getNetwork()?.socketFactory)
    }

    /**
     * Final reboot for scheme 3, sent with RebootParameter first value 2 and the device type. When
     * getHttp() returns null nothing is sent and the listener hears nothing.
     */
    fun requestUpgradeReboot() {
        val api = apiManager.getHttp()
        api?.rebootWithParameter(
            RebootParameter(2, deviceMode.type)
        )?.enqueue(object : NullCheckCallback<RebootBean>() {
            override fun onSuccess(reponse: RebootBean) {
                status = UpdataState.REBOOT
                listener?.onRebootSuccess()
            }

            override fun onError(t: Throwable?, code: String?) {
                if (t != null) {
                    // An error carrying the code "null data" still counts as a successful reboot
                    // and sets REBOOT, as on success.
                    if ("null data" == code) {
                        status = UpdataState.REBOOT
                        listener?.onRebootSuccess()
                    } else {
                        listener?.onRebootFailed(
                            8,
                            t.localizedMessage,
                            t
                        )
                    }

                } else {
                    listener?.onRebootFailed(
                        8,
                        "rebootfailed",
                        Throwable("rebootfailed")
                    )
                }
            }
        })
    }

    /**
     * Checks preconditions in order and reports only the first one missing (codes 0, 0, 1, 2),
     * without starting anything.
     */
    fun startDownload() {
        if (netPublic == null) {
            listener?.onDownloadFailed(0, "netPublic is empty", Throwable("netPublic is empty"))
            return
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            listener?.onDownloadFailed(0, "download url no empty", Throwable("download url no empty"))
            return
        }
        if (TextUtils.isEmpty(saveFileUrl)) {
            listener?.onDownloadFailed(1, "download saveFileUrl no empty", Throwable("download saveFileUrl no empty"))
            return
        }
        if (TextUtils.isEmpty(saveFileName)) {
            listener?.onDownloadFailed(2, "download saveFileName no empty", Throwable("download saveFileName no empty"))
            return
        }

        downloader.download(netPublic!!, downloadUrl, saveFileUrl, saveFileName, object : FileDownloader.DownloadCallback {
            override fun onStart() {
                listener?.onDownloadStart()
            }

            override fun onProgress(progress: Long, total: Long) {
                listener?.onDownloadProgress(progress, total)
            }

            override fun onSuccess() {
                listener?.onDownloadSuccess()
                // Status changes only after the listener is told, so a listener that reads status
                // inside onDownloadSuccess still sees DOWNLOAD.
                status = UpdataState.DOWNLOADSUCCESS
            }

            override fun onError(failCode: Int, msg: String, t: Throwable) {
                // Downloader codes map 0 to 4, 1 to 41 and 3 to 43. Any other code, including 2,
                // becomes 44.
                when (failCode) {
                    0 -> {
                        listener?.onDownloadFailed(
                            4,
                            msg,
                            t
                        )
                    }
                    1 -> {
                        listener?.onDownloadFailed(
                            41,
                            msg,
                            t
                        )
                    }
                    3 -> {
                        listener?.onDownloadFailed(
                            43,
                            msg,
                            t
                        )
                    }
                    else -> {
                        listener?.onDownloadFailed(
                            44,
                            msg,
                            t
                        )
                    }
                }
            }
        })
    }

    /**
     * First reboot for scheme 3, sent with RebootParameter first value 3 before the upload.
     * onProceed runs before status changes, so the listener still sees DOWNLOADSUCCESS inside it.
     * A failure leaves status unchanged.
     */
    fun requestFirstReboot() {
        val api = apiManager.getHttp()
        api?.rebootWithParameter(
            RebootParameter(3, deviceMode.type)
        )?.enqueue(object : NullCheckCallback<RebootBean>() {
            override fun onSuccess(reponse: RebootBean) {
                listener?.onProceed()
                status = UpdataState.FIRSTREBOOTSUCCESS
            }
            override fun onError(t: Throwable?, code: String?) {
                listener?.onError(
                    100,
                    "重启失败",
                    Throwable("重启失败")
                )
            }
        })
    }

    private fun startUpload() {
        if (apiManager.getHttp() == null) {
            listener?.onUploadFailed(3, "updataApiHttp.getHttp() is null", Throwable(" updataApiHttp.getHttp() is null"))
            return
        }
        // onUploadStart fires before the file check, so a missing file produces a start event and
        // then failure code 6. It fires again if the uploader calls its own onStart.
        listener?.onUploadStart()
        val file = File(saveFileUrl, saveFileName)
        if (!file.exists()) {
            listener?.onUploadFailed(6, "file is empty", Throwable("file is empty"))
            return
        }
        uploader.upload(rovUrl, file, apiManager.getHttp()!!, object : FileUploader.UploadCallback {

            override fun onStart() {
                listener?.onUploadStart()
            }

            override fun onProgress(progress: Long, total: Long) {
                listener?.onUploadProgress(progress, total)
            }

            override fun onSuccess() {
                this@UpdataViewModel.status = UpdataState.UPLOUDSUCCESS
                listener?.onUploadSuccess()
            }

            // Every uploader error becomes code 11, and the uploader's own code is dropped.
            override fun onError(code: Int, msg: String, t: Throwable) {
                listener?.onUploadFailed(11, msg, t)
            }
        })
    }

    /**
     * Each task is cancelled only if it reports itself running.
     */
    override fun onCleared() {
        super.onCleared()
        if (downloader.downloading) {
            downloader.cancel()
        }
        if (uploader.isUploading()) {
            uploader.cancel()
        }
        if (upgrader?.running == true) {
            upgrader?.stop()
        }
    }


    /**
     * Passes the callback straight through. When getHttp() returns null nothing is sent and the
     * callback is never called.
     */
    fun fetchRovStatus(callback: NullCheckCallback<RovStatusBean>) {
        val api = apiManager.getHttp()
        api?.getRovStatus()?.enqueue(callback)
    }

    /**
     * Reboot with no parameters, used by schemes 2 and 4. Any successful response counts and its
     * body is ignored; failures report code 8.
     */
    fun requestRebootFallback() {
        val api = apiManager.getHttp()
        api?.reboot()?.enqueue(object : NullCheckCallback<ResponseBody>() {
            override fun onSuccess(reponse: ResponseBody) {
                status = UpdataState.REBOOT
                listener?.onRebootSuccess()
            }

            override fun onError(t: Throwable?, code: String?) {
                Log.e(canonicalName, "onResponse:  t.localizedMessage ${t?.localizedMessage}")
                if (t != null) {
                    listener?.onRebootFailed(
                        8,
                        t.localizedMessage,
                        t
                    )
                } else {
                    listener?.onRebootFailed(
                        8,
                        "rebootfailed",
                        Throwable("rebootfailed")
                    )
                }
            }
        })
    }
}
