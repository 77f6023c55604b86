/*
 * Tracks two network choices for the app, each published as a MutableLiveData of CameraDevice2
 * together with a NetworkType. NetworkRegistrar either posts DEFAULT to both at once or registers
 * Wi-Fi, cellular and Ethernet requests with ConnectivityManager. Their callbacks probe each
 * Network over HTTP and update the shared state on the singleton. machineNetworkData takes Wi-Fi
 * after it passes the HTTPS probe, or cellular, and prefers Wi-Fi; publicNetworkData takes
 * networks that answer the URL list, and prefers Ethernet over Wi-Fi. Create a registrar,
 * optionally call setUrls and setDefaultNetworkFlag, then startMonitoring, and call release when
 * done.
 */
package app.network2

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.TextUtils
import android.util.Log
import app.buildinfo.Logger
import app.config3.AppConfig
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import device.CameraDevice2

/**
 * All state lives on this singleton, so every NetworkRegistrar instance reads and writes the same
 * types, LiveData and URL list.
 */
object NetworkMonitor {
    val TAG: String = NetworkMonitor::class.java.simpleName

    /**
     * 机器网络回调
     */
    val machineNetworkData = MutableLiveData<CameraDevice2>()

    /**
     * 机器网络类型
     */
    var machineType: NetworkType = NetworkType.NONE
        /**
         * Written only inside this file; WIFI wins over CELLULAR, and a lost Wi-Fi falls back to a
         * cellular network that is still available.
         */
        private set

    /**
     * 公网回调
     */
    val publicNetworkData = MutableLiveData<CameraDevice2>()
    /**
     * 公网类型
     */
    var publicType: NetworkType = NetworkType.NONE
        /**
         * ETHERNET takes precedence over WIFI; a Wi-Fi that becomes available while this is
         * ETHERNET never replaces it.
         */
        private set

    /**
     * Shared by all registrars and read only in startMonitoring, so setDefaultNetworkFlag must
     * come before that call to have any effect; the default of true skips every callback.
     */
    var defaultNetwork: Boolean = true

    /**
     * 网络变化监听器，外部可以接收网络变化事件
     */
    interface NetworkChangeListener {
        /**
         * 网络变化的时候被叫到
         *
         * @param networks 参与本次变化的备选网络，也有可能是公有网络
         * @param publicType 公有网络情况
         * @param machineType 机器网络情况
         */
        fun onNetworkChanged(
            networks: List<Network>,
            publicType: CameraDevice2?,
            machineType: CameraDevice2?
        )
    }

    /**
     * 网络类型定义
     */
    enum class NetworkType {
        NONE,
        // 网线网络类型
        ETHERNET,
        WIFI,
        CELLULAR,
        /**
         * Set by startMonitoring when defaultNetwork is true, together with a CameraDevice2 built
         * from null.
         */
        DEFAULT,
        UNKNOWN
    }

    class NetworkRegistrar(
        context: Context
    ) {
        /**
         * Kept from onAvailable until Wi-Fi is lost, even when its probes failed, so the Ethernet
         * loss handler can re-probe it.
         */
        private var wifiNetwork: Network? = null// wifi网络对象
        /**
         * Kept so a lost Wi-Fi can hand the machine slot back to cellular without waiting for a
         * new callback.
         */
        private var cellularNetwork: Network? = null//蜂窝网络对象

        /**
         * Every callback passed to requestNetwork, so release can unregister it; calling a
         * register method twice adds a second callback.
         */
        private val callbacks = mutableListOf<ConnectivityManager.NetworkCallback>()



        /**
         * Held weakly so the registrar does not keep the context alive; once it is cleared, each
         * register method throws on its !! dereference.
         */
        private var contextRef: WeakReference<Context> =
            WeakReference(context)

        /**
         * If the context was already collected, the callbacks are dropped without being
         * unregistered; after release, contextRef is cleared and this registrar cannot register
         * again.
         */
        fun release() {
            val context: Context? = contextRef.get()
            if (context != null) {
                val manager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                for (callback in callbacks) {
                    manager.unregisterNetworkCallback(callback)
                }
            }
            callbacks.clear()
            contextRef.clear()
            connected = false
        }

        /**
         * requestNetwork asks the system to bring up and hold a network that matches the request,
         * so cellular may stay active alongside Wi-Fi.
         */
        fun registerCellularCallback() {
            val context: Context = contextRef.get()!!
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request: NetworkRequest.Builder = NetworkRequest.Builder()
            request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            //只关注Cellular
            request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

            /**
             * 蜂窝网络
             */
            val cellularCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    // Runs on the ConnectivityManager callback thread, which the HTTPS probe
                    // blocks for up to about 10 s; postValue is needed because setValue must run
                    // on the main thread.
                    override fun onAvailable(network: Network) {
                        checkPublicNetwork(network)
                        cellularNetwork = network
                        Log.e("ssssssssss", "onAvailable~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_CELLULAR")
                        // Takes the machine slot only when Wi-Fi does not hold it; cellular
                        // arriving while machineType is WIFI just updates cellularNetwork.
                        if (machineType != NetworkType.WIFI) {
                            machineNetworkData.postValue(CameraDevice2(network))
                            machineType = NetworkType.CELLULAR
                        }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        Log.e("ssssssssss", "onLost~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_CELLULAR")
                        cellularNetwork = null
                        // Clears the slot only if cellular owns it, so losing cellular while Wi-Fi
                        // holds the slot changes nothing visible.
                        if (machineType == NetworkType.CELLULAR) {
                            machineNetworkData.postValue(null)
                            machineType = NetworkType.NONE
                        }
                    }
                }
            //设置回调监听
            callbacks.add(cellularCallback)
            manager.requestNetwork(request.build(), cellularCallback)
        }

        fun registerEthernetCallback() {
            val context: Context = contextRef.get()!!
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request: NetworkRequest.Builder = NetworkRequest.Builder()
            request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            request.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            /**
             * 以太网
             */
            val ethernetCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Log.e("ssssssssss", "onAvailable~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_ETHERNET~~~~~$network")
                        // Probes the URL list over this network; an Ethernet link that answers
                        // none of the URLs never becomes the public network.
                        if (checkMachineNetwork(network)) {
                            publicNetworkData.postValue(CameraDevice2(network))
                            publicType = NetworkType.ETHERNET
                        }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        Log.e("ssssssssss", "onLost~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_ETHERNET")
                        // Acts on any Ethernet loss while the public slot is ETHERNET, then
                        // re-probes the remembered Wi-Fi before handing it the slot.
                        if (publicType == NetworkType.ETHERNET) {
                            publicNetworkData.postValue(null)
                            publicType = NetworkType.NONE
                            // postValue may merge the earlier null with this value, so observers
                            // may see only the Wi-Fi entry.
                            if (wifiNetwork != null && checkMachineNetwork(wifiNetwork!!)) {
                                publicNetworkData.postValue(CameraDevice2(wifiNetwork!!))
                                publicType = NetworkType.WIFI
                            }
                        }
                    }
                }
            callbacks.add(ethernetCallback)
            manager.requestNetwork(request.build(), ethernetCallback)
        }


        fun registerWifiCallback() {
            val context: Context = contextRef.get()!!
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request: NetworkRequest.Builder = NetworkRequest.Builder()
            request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            //只关注Wifi
            request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            /**
             * Wifi的适配
             */
            val wifiCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    // Handles both slots: the HTTPS probe decides the machine slot, and the
                    // URL-list probe decides the public slot unless Ethernet already holds it.
                    override fun onAvailable(network: Network) {
                        Log.e("ssssssssss", "onAvailable~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_WIFI")
                        wifiNetwork = network
                        // A failed probe leaves the machine slot as it was, so a cellular entry
                        // stays in place.
                        if (checkPublicNetwork(network)) {
                            machineNetworkData.postValue(CameraDevice2(network))
                            machineType = NetworkType.WIFI
                        }
                        // Returning here skips the URL-list probe and its timeouts while Ethernet
                        // holds the public slot.
                        if (publicType == NetworkType.ETHERNET) {
                            return
                        }
                        if (checkMachineNetwork(network)) {
                            publicNetworkData.postValue(CameraDevice2(network))
                            publicType = NetworkType.WIFI
                        }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        Log.e("ssssssssss", "onLost~~~~~~~~~~~~~~~~~~~~~~~~~TRANSPORT_WIFI")
                        // 断开
                        wifiNetwork = null
                        if (publicType == NetworkType.WIFI) {
                            publicNetworkData.postValue(null)
                            publicType = NetworkType.NONE
                        }
                        // Example: Wi-Fi and cellular are both up and machineType is WIFI; losing
                        // Wi-Fi posts the cellular network and sets CELLULAR, and with no cellular
                        // it posts null and sets NONE.
                        if (machineType == NetworkType.WIFI) {
                            if (cellularNetwork != null) {
                                machineNetworkData.postValue(CameraDevice2(cellularNetwork!!))
                                machineType = NetworkType.CELLULAR
                            } else {
                                machineNetworkData.postValue(null)
                                machineType = NetworkType.NONE
                            }
                        }
                    }
                }
            //设置回调监听
            callbacks.add(wifiCallback)
            manager.requestNetwork(request.build(), wifiCallback)
        }

        /**
         * In default mode both LiveData get a CameraDevice2 built from null and both types become
         * DEFAULT, with no callbacks; otherwise the three requests are registered, Wi-Fi first.
         * Returns this for chaining.
         */
        fun startMonitoring(): NetworkRegistrar {
            Log.e("sssssssss","mIsDefaultNetwork~~~~~~~~1111~~~~~~~~~$defaultNetwork")
            if (defaultNetwork) {
                Log.e("sssssssss","mIsDefaultNetwork~~~~~~~~~~~~~~~~~$defaultNetwork")
                machineNetworkData.postValue(CameraDevice2(null))
                machineType = NetworkType.DEFAULT
                publicNetworkData.postValue(CameraDevice2(null))
                publicType = NetworkType.DEFAULT
            } else {
                registerWifiCallback()
                registerCellularCallback()
                registerEthernetCallback()
            }
            return this
        }

        /**
         * Replaces the URL list shared by the whole object, so it affects every registrar and any
         * probe started afterwards.
         */
        fun setUrls(urlList: ArrayList<String>): NetworkRegistrar {
            urls.clear()
            urls.addAll(urlList)
            return this
        }

        fun setDefaultNetworkFlag(isDefaultNetwork: Boolean): NetworkRegistrar {
            defaultNetwork = isDefaultNetwork
            return this
        }
    }

    /**
     * Probe targets that checkMachineNetwork tries in order; empty entries are skipped.
     */
    private var urls: MutableList<String> = mutableListOf(
        "http://192.168.1.88:8082/v1/versions",
        "http://192.168.1.1/v1/versions",
        "http://192.168.1.1:8082/v1/versions"
    )

    /**
     * 检测机器网络是否ok
     */
    private fun checkMachineNetwork(network: Network): Boolean {
        // Returns true at the first URL that answers HTTP 200; an exception moves on to the next
        // URL. With three URLs and 10 s connect plus 10 s read timeouts, a dead link can block for
        // about a minute.
        for (url in urls) {
            if (TextUtils.isEmpty(url)) {
                continue
            }
            // The URL is built outside the try, so a string from AppConfig.deviceAddress that URL
            // cannot parse throws MalformedURLException out of this method.
            val cameraUrl = URL(AppConfig.deviceAddress(url))
            var conn: HttpURLConnection? = null
            try {
                // Network.openConnection sends the request through this Network rather than the
                // process default, which ties the result to one transport.
                conn = network.openConnection(cameraUrl) as HttpURLConnection
                conn!!.requestMethod = "GET"
                conn!!.readTimeout = 10000
                conn!!.connectTimeout = 10000
                conn!!.addRequestProperty("Connection", "close")
                Logger.debug(
                    TAG,
                    "checkMachineNetwork  : 机器网络检测" + cameraUrl
                )
                Log.e("sssssssssss", "checkMachineNetwork~~~~~~~~~~~~~~~~~~~~~")
                conn!!.connect()
                Logger.debug(
                    TAG,
                    "checkMachineNetwork  : 机器网络检测" + conn!!.responseCode
                )
                // Only 200 counts; redirects and other 2xx codes fall through to the next URL.
                if (conn!!.responseCode == HttpURLConnection.HTTP_OK) {
                    Log.e("sssssssssss", "checkMachineNetwork~~~~~~~~~~~~~~~~~~~~~OK")
                    return true
                }
            } catch (e: Exception) {
                Log.e("sssssssssss", "checkMachineNetwork~~~~~~~~~~~~~~~~~~~~~error")
                Logger.debug(
                    TAG,
                    "checkMachineNetwork: " + e.localizedMessage
                )
            } finally {
                // Runs on every path, including the early return, so each attempt closes its
                // connection.
                conn?.disconnect()
            }
        }
        return false
    }

    /**
     * 检测公网网络是否ok
     */
    fun checkPublicNetwork(network: Network): Boolean {
        // The target comes from a JVM system property with an HTTPS default; an http URL there
        // makes the cast below throw, and the catch turns that into false.
        val url = URL(System.getProperty("seltalio.internet.url", "https://www.baidu.com/"))
        var conn: HttpsURLConnection? = null
        try {
            conn = network.openConnection(url) as HttpsURLConnection
            conn.requestMethod = "GET"
            conn.addRequestProperty("Connection", "close")
            // 5 s connect and 5 s read limits cap this probe at about 10 s.
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.connect()
            Log.e("sssssssssss", "checkPublicNetwork~~~~~~~~~~~~~~~~~~~~~")
            // Only HTTP 200 passes; any other code or exception returns false.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                Log.e("sssssssssss", "checkPublicNetwork~~~~~~~~~~~~~~~~~~~~~OK")
                return true
            }
        } catch (e: Exception) {
            Log.e("sssssssssss", "checkPublicNetwork~~~~~~~~~~~~~~~~~~~~~error" + e.message)
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }
        return false
    }

    /**
     * 获取本地的ip地址
     *
     * @return 本地ip地址
     */
    val localIpAddress: String
        get() {
            // Returns the first non-loopback IPv4 address in interface enumeration order, or an
            // empty string when there is none or enumeration fails with SocketException.
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress
                            && inetAddress is Inet4Address
                        ) {
                            return inetAddress.getHostAddress().toString()
                        }
                    }
                }
            } catch (ex: SocketException) {
                Logger.debug("get IpAddress fail", ex.toString())
            }
            return ""
        }

    /**
     * 是否存在公有网络
     */
    val hasPublicNetwork: Boolean
        get() = publicNetworkData.value != null

    /**
     * 是否存在机器网络
     */
    val hasMachineNetwork: Boolean
        get() = machineNetworkData.value != null

    /**
     * Assigned only in release, where it is set to false.
     */
    var connected: Boolean = false
        private set
}
