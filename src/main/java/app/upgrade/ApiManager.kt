package app.upgrade

import app.http.ApiClient
import app.network.UpgradeApi
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import javax.net.SocketFactory

/**
 * The HTTP API of the device being upgraded (UpdataViewModel): one client on rovUrl, over the
 * socket factory of the device's network. The device wraps each answer in {status, msg, data}:
 * the calls get the data.
 */
class ApiManager {

    var forceUpgrade = false
        private set
    private var tagName = ApiManager::class.java.simpleName
    private var rovUrl = ""
    private var socketFactory: SocketFactory? = null
    private var client: UpgradeClient? = null

    fun setForceUpgrade(force: Boolean) {
        forceUpgrade = force
    }

    fun setTagName(tag: String) {
        tagName = tag
        client?.TAG = tag
    }

    fun setRovUrl(url: String) {
        if (url != rovUrl) {
            rovUrl = url
            client = null
        }
    }

    fun setSocketFactory(factory: SocketFactory?) {
        socketFactory = factory
        client?.updateSocketFactory(factory)
    }

    /** The device's API, or null while no device URL is set. */
    fun getHttp(): UpgradeApi? {
        if (rovUrl.isEmpty()) {
            return null
        }
        val current = client ?: UpgradeClient(rovUrl).also {
            it.TAG = tagName
            if (socketFactory != null) {
                it.updateSocketFactory(socketFactory)
            }
            client = it
        }
        return current.service
    }

    class UpgradeClient(url: String) : ApiClient<UpgradeApi>(url) {
        override val serviceClass: Class<UpgradeApi>
            get() = UpgradeApi::class.java

        override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
            return builder.addConverterFactory(DataConverterFactory())
        }
    }

    /** Hands the next converter the "data" of a {status, msg, data} answer. */
    class DataConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            if (type == ResponseBody::class.java) {
                return null
            }
            val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any> { body ->
                val json = body.use { JsonParser().parse(it.charStream()) }
                val data = if (json.isJsonObject && json.asJsonObject.has("status") && json.asJsonObject.has("data")) {
                    json.asJsonObject.get("data")
                } else {
                    json
                }
                next.convert(ResponseBody.create(body.contentType(), data.toString()))
            }
        }
    }
}
