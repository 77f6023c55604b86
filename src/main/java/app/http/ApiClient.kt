/*
 * Builds a Retrofit proxy of type T over an OkHttp client, with the service interface supplied by
 * a subclass. Subclasses can override hooks to change the Gson instance, the Retrofit builder or
 * the OkHttp builder. The proxy is built once at construction and rebuilt only by updateNetwork or
 * updateSocketFactory, so assigning network or loggingEnabled directly has no effect until one of
 * those runs. Each build runs createClientBuilder, which sets timeouts, network routing, optional
 * body logging and then configureClient, and passes the result to createRetrofit.
 */
package app.http

import android.net.Network
import com.google.gson.Gson
import java.net.InetAddress
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiClient<T>(url: String = "http://192.168.1.1") {
    abstract val serviceClass: Class<T>
    open fun createConverterFactory(): Gson? {
        return Gson()
    }
    open fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        return builder
    }
    open fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    /**
     * Read only while a client builder is being created, so a change applies at the next rebuild.
     */
    var loggingEnabled = false
    var socketFactory: SocketFactory? = null
    var network: Network? = null
    var baseUrl = url
    var TAG = this.javaClass.simpleName
    /**
     * Replaced on every update call, so callers holding an earlier reference keep using the old
     * client.
     */
    var service: T
        private set

    fun buildRetrofit(url: String): Retrofit {
        return createRetrofit(createClientBuilder(), url)
    }

    fun updateNetwork(newNetwork: Network?) {
        network = newNetwork
        service = buildRetrofit(baseUrl).create(serviceClass)
    }
    fun updateSocketFactory(newSocketFactory: javax.net.SocketFactory?) {
        socketFactory = newSocketFactory
        service = buildRetrofit(baseUrl).create(serviceClass)
    }

    /**
     * Read, connect and write timeouts are each 10 seconds.
     */
    fun createClientBuilder(): OkHttpClient.Builder {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor())

        // setup socketFactory
        network?.let {
            // With a network socket factory, both sockets and DNS lookups go through that network,
            // so host names resolve on the same network they connect over; otherwise the default
            // factory is used.
            if (network!!.socketFactory != null) {
                builder.socketFactory(network!!.socketFactory)
                builder.dns(object : Dns {
                    override fun lookup(hostname: String): MutableList<InetAddress> {
                        return Arrays.asList(*(network!!).getAllByName(hostname))
                    }
                })
            } else {
                builder.socketFactory(SocketFactory.getDefault())
            }
        } ?: run {
            builder.socketFactory(SocketFactory.getDefault())
        }

        // setup log
        if (loggingEnabled) {
            val logger: HttpLoggingInterceptor.Logger = TagLogger(TAG)
            val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(logger)
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addNetworkInterceptor(loggingInterceptor)
        }
        // Runs last, so a subclass override can replace any setting made above.
        return configureClient(builder)
    }

    init {
        service = buildRetrofit(baseUrl).create(serviceClass)
    }

    fun createRetrofit(bulid: OkHttpClient.Builder, url: String): Retrofit {
        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(url)
        // The Gson converter is added after configureRetrofit, and Retrofit tries converters in
        // the order they were added, so converters added by an override are consulted first.
        return configureRetrofit(builder)
            .addConverterFactory(GsonConverterFactory.create(createConverterFactory()))
            .client(bulid.build())
            .build()
    }
}
