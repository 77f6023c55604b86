/*
 * Helpers for gallery media: an asynchronous remote delete, splitting names into base and
 * extension, collision-free naming in the device gallery folder, and formatting seconds as a clock
 * string. Unique naming builds on the two splitting helpers, and deletion relays its outcome
 * through DeleteCallback.
 */
package media

import app.camera.api.NetworkManager
import net.melsatia.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

object MediaFiles {
    /**
     * Returns immediately; the outcome reaches callback later through DeleteCallback.
     */
    fun deleteFile(deleteFile: String, callback: ResultCallback<String>) {
        NetworkManager.apiClient.service
            .deleteMedia(deleteFile).enqueue(DeleteCallback(callback))
    }

    fun getExtension(filename: String): String {
        var result = filename
        // Uses the last dot, so "a.tar.gz" gives "gz"; with no dot, or a trailing dot as in "a.",
        // the whole name is returned.
        val dotIdx = result.length.let { if (it > 0) result.lastIndexOf('.') else -1 }
        if (dotIdx > -1 && dotIdx < result.length - 1) {
            result = result.substring(dotIdx + 1)
        }
        return result
    }

    fun getBaseName(filename: String): String {
        var result = filename
        val dotIdx = result.length.let { if (it > 0) result.lastIndexOf('.') else -1 }
        // Any found dot passes the bound, so "clip.mp4" gives "clip", "a." gives "a", and a
        // dotless name is returned whole.
        if (dotIdx > -1 && dotIdx < result.length) {
            result = result.substring(0, dotIdx)
        }
        return result
    }

    /**
     * Suffix 0 tries the name itself; each taken name recurses with the next suffix, so with
     * "v.mp4" and "v(1).mp4" present the result is "v(2).mp4". Only the bare file name is
     * returned.
     */
    fun uniqueFileName(name: String, suffix: Int): String {
        val baseName = getBaseName(name)
        val ext = getExtension(name)
        val p: File
        val path: String
        if (suffix == 0) {
            p = File("/storage/emulated/0/DCIM/GALLERY", name)
            path = name
        } else {
            path = "$baseName($suffix).$ext"
            p = File("/storage/emulated/0/DCIM/GALLERY", path)
        }

        if (p.exists()) {
            return uniqueFileName(name, suffix + 1)
        }

        return path
    }

    /**
     * Input is whole seconds: 3725 gives hour 1, minute 2, second 5, printed "01:02:05", while 65
     * prints "01:05".
     */
    fun formatDuration(input: Long): String {
        val secondts = (input % 60).toInt()
        var minutes = (input / 60).toInt()
        val hour = (minutes / 60)
        minutes %= 60
        var ret: String
        // hours are only shown when the duration reaches one hour
        if (hour >= 1) {
            ret = if (hour >= 10) {
                "$hour"
            } else {
                "0$hour"
            }
            ret = "$ret:"
            ret += if (minutes >= 10) {
                "$minutes"
            } else {
                "0$minutes"
            }
        } else {
            ret = if (minutes >= 10) {
                "$minutes"
            } else {
                "0$minutes"
            }
        }

        ret = "$ret:"
        ret += if (secondts >= 10) {
            "$secondts"
        } else {
            "0$secondts"
        }
        return ret
    }

    class DeleteCallback(private val callback: ResultCallback<String>) :
        Callback<ResponseBody> {
        /**
         * Any HTTP response, whatever its status, counts as success with an empty string; only
         * transport failures reach onFailure.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            callback.onSuccess("")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback.onFailure()
        }
    }
}
