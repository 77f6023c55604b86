/*
 * Builds the HTTP client for CameraApi. It adds a body-level logger that writes through
 * RovClient.HttpLogger and an interceptor that puts a Connection header on each request, then
 * hands the builder to the base class and uses Gson as the converter.
 */
package app.camera.api

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class ApiClient(url: String) : app.http.ApiClient<CameraApi>(url) {
    override val serviceClass: Class<CameraApi>
        get() = CameraApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor(RovClient.HttpLogger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        // This is added after the logger, so the logged request does not yet carry the Connection
        // header.
        builder.addInterceptor(Interceptor { chain: Interceptor.Chain ->
            val request: Request = chain.request()
            val newRequest: Request = request.newBuilder().addHeader("Connection", " close")
                .build()
            chain.proceed(newRequest)
        })

        val configure: OkHttpClient.Builder = super.configureClient(builder)

        return configure
    }

    val idString: String
        get() = network.toString()

    override fun createConverterFactory(): Gson? {
        return Gson()
    }
}
