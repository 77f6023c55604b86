/*
 * Adds downloaded files to the Android media store. scanImage and scanVideo build column values
 * stamped with the current time through imageValues or videoValues. They insert these values into
 * the external image or video table through the context's ContentResolver, then broadcast a
 * media-scanner intent for the same file. Exceptions in these steps are printed and swallowed.
 * deleteFile walks a copy of the given list and passes each item to deleteItem.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.evmedor.gallery.bean.RovCameraInfoItem
import java.io.File

object GalleryLocalManager {

    val TAG: String = GalleryLocalManager::class.java.simpleName

    /**
     * The single timestamp fills the taken date in milliseconds and the modified and added dates in
     * seconds; orientation is always 0.
     */
    fun imageValues(paramFile: File, paramLong: Long): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put("title", paramFile.name)
        localContentValues.put("_display_name", paramFile.name)
        localContentValues.put("mime_type", "image/jpeg")
        localContentValues.put("datetaken", paramLong)
        localContentValues.put("date_modified", paramLong / 1000)
        localContentValues.put("date_added", paramLong / 1000)
        localContentValues.put("orientation", 0)
        localContentValues.put("_data", paramFile.absolutePath)
        localContentValues.put("_size", paramFile.length())
        return localContentValues
    }

    /**
     * Uses the same layout as imageValues, with type video/mp4 and a duration column in place of
     * orientation. paramLong1 is in milliseconds and the date columns get whole seconds, so 5500
     * stores 5.
     */
    fun videoValues(paramFile: File, paramLong1: Long, paramLong2: Long): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put("title", paramFile.name)
        localContentValues.put("_display_name", paramFile.name)
        localContentValues.put("mime_type", "video/mp4")
        localContentValues.put("datetaken", paramLong1)
        localContentValues.put("date_modified", paramLong1 / 1000)
        localContentValues.put("date_added", paramLong1 / 1000)
        // Stored unchanged. DownloadManager2 passes the duration already scaled to milliseconds.
        localContentValues.put("duration", paramLong2)
        localContentValues.put("_data", paramFile.absolutePath)
        localContentValues.put("_size", paramFile.length())
        return localContentValues
    }

    fun scanImage(path: String, context: Context) {
        // The File and values are built before the try block, so only failures in the insert or
        // the broadcast are caught.
        val file = File(path)

        val resolver = context.contentResolver
        val imageContentValues = imageValues(file, System.currentTimeMillis())
        try {
            // The row goes into the external image table, and the broadcast then asks the scanner
            // to process the same path.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues)
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scanVideo(path: String, duration: Long, context: Context) {
        // Unlike scanImage, building the values is also inside the try block.
        try {
            val file = File(path)

            val resolver = context.contentResolver
            val videoContentValues = videoValues(file, System.currentTimeMillis(), duration)
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoContentValues)
            // Carries the file URI of the video so the scanner reads the file itself.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Does nothing.
    suspend fun deleteUri(path: Uri, context: Context) {

    }

    // Does nothing.
    suspend fun deleteItem(items: RovCameraInfoItem, context: Context) {
    }

    suspend fun deleteFile(paramArrayList: ArrayList<RovCameraInfoItem>, context: Context) {
        // Iterates over a copy, so changes made to the caller's list while a call is suspended
        // cannot disturb this loop.
        for (item in ArrayList(paramArrayList)) {
            deleteItem(item, context)
        }
    }
}
