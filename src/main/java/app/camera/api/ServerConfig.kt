/*
 * Collects fixed packet sizes, ports, IP addresses and base URLs as compile-time constants.
 * Several names share a value, such as socketPort and fileSocketPort, or relayPort, tunnelPort and
 * cloudPort.
 */
package app.camera.api

object ServerConfig {

    /**
     * This is a plain val rather than const, so it is read at run time.
     */
    val isDebugMode = false

    const val chunkSize = 2048

    /**
     * This evaluates to 2048 * 5 = 10240.
     */
    const val maxPacketSize = chunkSize * 5

    const val packetHeaderLength = 516

    const val bufferSize = 1024

    const val fileSocketPort = 8082

    const val pushPort5566 = 5566
    const val socketPort = 8082

    const val relayPort: Int = 8600
    /**
     * Unlike the other ports, this one is a String.
     */
    const val httpProxyPort: String = "8888"

    const val loopbackIp: String = "127.0.0.1"

    const val serverIp10: String = "192.168.1.10"

    const val httpPort: Int = 80

    const val serverIp88: String = "192.168.1.88"

    const val udpPort14550: Int = 14550

    /**
     * This is the same address as primaryGatewayIp.
     */
    const val gatewayIp2: String = "192.168.1.1"

    const val httpPort2: Int = 80

    const val serverIp106: String = "192.168.1.106"
    const val udpPort52100: Int = 52100
    const val udpPort52102: Int = 52102

    const val primaryGatewayIp: String = "192.168.1.1"

    const val primaryHttpPort: Int = 80

    const val serverIp101: String = "192.168.1.101"

    const val secondaryHttpPort: Int = 80

    const val serverIp102: String = "192.168.1.102"
    const val tunnelPort: Int = 8600

    /**
     * ProbeScheduler passes this and servicePort7002 as strings to ProbeTask.prepare.
     */
    const val tertiaryHttpPort: Int = 80

    const val quaternaryHttpPort: Int = 80

    const val mediaPort8002: Int = 8002

    const val servicePort7002: Int = 7002

    const val port7030: Int = 7030

    const val cmdPort5580: Int = 5580

    const val telemetryPort15100: Int = 15100

    const val telemetryPort7000: Int = 7000
    const val cloudPort: Int = 8600
    const val webSocketPort8500: Int = 8500

    const val apiBaseUrl: String = "http://api.vendor.example"
    const val mapboxBaseUrl: String = "https://api.mapbox.com/"
    const val mapBaseUrl: String = "https://map.vendor.example/"
    const val localBaseUrl: String = "http://192.168.1.10/"
}
