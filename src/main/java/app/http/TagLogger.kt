/*
 * Sends each HTTP log line to the Android debug log under the given tag.
 */
package app.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class TagLogger(val tag: String) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d(tag, message)
    }
}
