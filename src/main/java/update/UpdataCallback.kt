package update

/**
 * What UpdataViewModel reports as it downloads, uploads, upgrades and reboots a device.
 */
interface UpdataCallback {
    fun onDownloadStart()
    fun onDownloadProgress(readByteSize: Long, totalByteSize: Long)
    fun onDownloadSuccess()
    fun onDownloadFailed(code: Int, message: String, t: Throwable)

    /** The device is in upgrade mode (after the first reboot, or at once where none is needed). */
    fun onProceed()
    fun onError(code: Int, message: String, t: Throwable)

    fun onUploadStart()
    fun onUploadProgress(readByteSize: Long, totalByteSize: Long)
    fun onUploadSuccess()
    fun onUploadFailed(code: Int, message: String, t: Throwable)

    fun onUpdataIngStart()
    fun onUpdataIngProgress(progress: Int)
    fun onUpdataIngSuccess()
    fun onUpdataIngFailed(code: Int, message: String, t: Throwable)

    fun onRebootSuccess()
    fun onRebootFailed(code: Int, message: String, t: Throwable)
}
