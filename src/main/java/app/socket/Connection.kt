/*
 * Base for a stream connection that subclasses open and close, with a shared 5000 ms timeout and
 * an optional Network to route through.
 */
package app.socket

import android.net.Network
import java.io.InputStream
import java.io.OutputStream

abstract class Connection {
    abstract fun connect()
    abstract fun disconnect()
    abstract fun isConnected(): Boolean
    abstract fun isReachable(): Boolean
    abstract fun getOutputStream(): OutputStream
    abstract fun getInputStream(): InputStream
    abstract fun flush()

    val timeoutMillis = 5000
    var network: Network? = null
}
