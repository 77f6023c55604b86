/*
 * Builds the HTTP client for CameraSensorApi the same way as the camera ApiClient: a body-level
 * logger, then an interceptor that adds a Connection header, then the base configuration, with
 * Gson as the converter.
 */
package app.camera.api

import android.util.Log
import com.google.gson.Gson
import app.http.ApiClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class RovClient(url: String) : ApiClient<CameraSensorApi>(url) {
    override val serviceClass: Class<CameraSensorApi>
        get() = CameraSensorApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        builder.addInterceptor { chain: Interceptor.Chain ->
            val request: Request = chain.request()
            val newRequest: Request = request.newBuilder().addHeader("Connection", " close").build()
            chain.proceed(newRequest)
        }
        return super.configureClient(builder)
    }

    override fun createConverterFactory(): Gson? {
        return Gson()
    }

    /**
     * Sends each log line to Android's debug log under the tag HttpLogInfo, and the camera
     * ApiClient uses it too.
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.d("HttpLogInfo", message)
        }
    }
}
