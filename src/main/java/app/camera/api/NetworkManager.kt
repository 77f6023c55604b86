/*
 * Holds three shared clients and re-points them when the host IP or the device changes.
 * setServerIp restarts the probe, stores the IP, refreshes AppConfig's base URLs and then calls
 * loadMachine. loadMachine copies the fresh URLs and the device's network into the clients.
 */
package app.camera.api

import app.config3.AppConfig
import device.CameraDevice2
import app.logging.AppLogger
import app.network2.NetworkMonitor
import com.evmedor.seltalio.App

object NetworkManager {
    val apiClient: ApiClient =
        ApiClient(AppConfig.AP_BASEURL)
    val rovClient: RovClient =
        RovClient(AppConfig.ROV_BASEURL)
    val handleClient: ApiClient =
        ApiClient(AppConfig.HANDLE_4_BASEURL)

    /**
     * A null device leaves all clients unchanged, and handleClient only gets the network, not a
     * new base URL.
     */
    fun loadMachine(device: CameraDevice2?) {
        device?.let {
            apiClient.baseUrl = AppConfig.AP_BASEURL
            rovClient.baseUrl = AppConfig.ROV_BASEURL
            AppLogger.log("jdoe loadMachine " + it.getNetwork() + "   " + NetworkMonitor.publicType)
            // 更新指定网络Client类型
            apiClient.updateNetwork(it.getNetwork())
            rovClient.updateNetwork(it.getNetwork())
            handleClient.updateNetwork(it.getNetwork())
        }
    }

    fun setServerIp(ip: String) {
        if (!AppConfig.DEFAULT_HOST_IP.equals(ip)) {
            ProbeScheduler.cancelCurrentTask()
            // This runs only when the IP differs from the stored one, so passing the same IP again
            // keeps the current probe running.
            ProbeScheduler.scheduleProbe(
                ip,
                NetworkMonitor.publicNetworkData.value,
                App.getInstance()
            )
        }
        AppConfig.DEFAULT_HOST_IP = ip
        AppConfig.refreshBaseUrls()
        loadMachine(NetworkMonitor.publicNetworkData.value)
    }

    // Intentionally does nothing.
    fun onNetworkInterface(networkInteface: CameraDevice2) {
    }
}
