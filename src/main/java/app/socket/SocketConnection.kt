/*
 * Opens a TCP socket to the host and port. When secured is set it uses SecureSocketFactory, which
 * does not use network. Otherwise it goes through the assigned Network's socket factory if one is
 * set, or through a plain Socket. Until connect runs, the fields hold an unconnected socket and
 * in-memory streams, so reads report end of stream and writes only fill a byte buffer. connect
 * replaces the socket and both streams, and disconnect closes them only when the socket has
 * connected.
 */
package app.socket

import android.net.Network
import android.util.Log
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.security.GeneralSecurityException
import ssl.SecureSocketFactory

class SocketConnection(private val host: String, private val port: Int, private val secured: Boolean): Connection() {
    val tag: String = SocketConnection::class.java.simpleName
    private var socket: Socket = Socket()
    private var inputStream: BufferedInputStream = BufferedInputStream(ByteArrayInputStream(byteArrayOf()))
    private var outputStream: OutputStream = ByteArrayOutputStream()

    /**
     * Any exception while closing is swallowed, so disconnect never throws.
     */
    override fun disconnect() {
        try {
            if (socket.isConnected) {
                socket.getInputStream().close()
                inputStream.close()
                outputStream.close()
                socket.close()
            }
        } catch (e: Exception) {
            // socket disconnect exception
        }
    }

    override fun connect() {
        if (secured == true) {
            try {
                socket = SecureSocketFactory().createSocket(host, port)
            } catch (e: GeneralSecurityException) {
                // Security errors are rethrown as IOException, so callers of this path see only
                // IOException.
                throw IOException("Create SSL socket failed: ${e.message}")
            }
        } else {
            val specialNetwork: Network? = network

            specialNetwork?.let {
                Log.v(tag, "use specialNetwork")
                socket = it.socketFactory.createSocket(host, port)
            } ?: run {
                Log.v(tag, "not use specialNetwork")
                socket = Socket(host, port)
            }
        }

        outputStream = socket.getOutputStream()
        inputStream = BufferedInputStream(socket.getInputStream())
        // Blocking reads throw SocketTimeoutException after 5000 ms without data.
        socket.soTimeout = timeoutMillis
    }

    override fun flush() {
        getOutputStream().flush()
    }

    override fun getInputStream(): InputStream {
        return inputStream
    }

    override fun getOutputStream(): OutputStream {
        return outputStream
    }

    override fun isConnected(): Boolean {
        return socket.isConnected
    }

    override fun isReachable(): Boolean {
        // Null while the socket is unconnected, which makes the check return false; otherwise it
        // probes the remote address for up to 5000 ms.
        val address: InetAddress? = socket.inetAddress

        return address?.isReachable(timeoutMillis) ?: false
    }
}
