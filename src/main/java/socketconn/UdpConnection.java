/*
 * Sends and receives datagrams on a local port bound with address reuse and broadcast enabled.
 * Writes go to remoteAddress and remotePort, fixed by the host constructor or taken from the last
 * received datagram. readBytes reuses one DatagramPacket and turns every receive error, including
 * timeouts, into 0, so the manager keeps reading until disconnect.
 */
package socketconn;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.buildinfo.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public class UdpConnection extends IpConnection {

    public final int localPort;
    /**
     * Created on the first read around the manager's buffer and nulled by close, so each
     * connection wraps its own new buffer.
     */
    public DatagramPacket receivePacket;

    public DatagramSocket socket;
    public DatagramPacket sendPacket;

    /**
     * Overwritten with the sender of every received datagram, so replies go to whoever sent last.
     */
    public InetAddress remoteAddress;
    public int remotePort;

    public final int timeout;

    public UdpConnection(final Handler handler,
                         final int localPort,
                         final int bufferSize) {
        this(handler, localPort, bufferSize, false, 0);
    }

    public UdpConnection(final Handler handler,
                         final int localPort,
                         final int bufferSize,
                         final boolean tolerateInterrupt,
                         final int timeout) {
        super(handler, bufferSize, tolerateInterrupt);
        this.localPort = localPort;
        // Example: tolerating with timeout 0 gives 10 000 ms; without tolerating, the timeout
        // argument is ignored and 10 000 ms is used.
        if (tolerateInterrupt) {
            this.timeout = timeout <= 0 ? TcpConnection.DEFAULT_TIMEOUT : timeout;
        } else {
            this.timeout = TcpConnection.DEFAULT_TIMEOUT;
        }
    }

    public UdpConnection(final Handler handler,
                         final String hostAddress,
                         final int hostPort,
                         final int localPort) throws UnknownHostException {
        // Resolves the host here, so a bad name throws before any connect; uses the 4 096-byte
        // buffer.
        super(handler, false, false);
        this.localPort = localPort;
        this.remotePort = hostPort;
        this.remoteAddress = InetAddress.getByName(hostAddress);
        this.timeout = TcpConnection.DEFAULT_TIMEOUT;
    }

    @Override
    public void close() throws IOException {
        if (null != socket) {
            socket.close();
            socket.disconnect();
        }
        receivePacket = null;
        sendPacket = null;
    }

    @Override
    public void openSocket(final Bundle extras) throws IOException {
        // Created unbound so reuse address can be set and the factory can bind it before bind is
        // called.
        socket = new DatagramSocket(null);
        if (socketFactory != null) {
            socketFactory.bindSocket(socket);
        }
        socket.setReuseAddress(true);
        socket.setBroadcast(true);
        socket.bind(new InetSocketAddress(localPort));
        socket.setSoTimeout(timeout);
    }

    @Override
    public void writePacket(final Packet packet) throws Exception {
        Logger.INSTANCE.logDirect(tag, "UdpConnection:send() mHostPort =" + remotePort);
        // With no remote yet, as in the listener constructor before any datagram arrives, nothing
        // is sent, yet the sending task still reports onSuccess.
        if (null != remoteAddress) {
            Logger.INSTANCE.logDirect(tag, "UdpConnection:send() mHostAddress.getHostAddress() =" + remoteAddress.getHostAddress());
            if (null == sendPacket) {
                sendPacket = new DatagramPacket(packet.data, packet.length, remoteAddress, remotePort);
            } else {

                // sendPacket is reused and pointed at each packet's own array.
                sendPacket.setData(packet.data, 0, packet.length);
                sendPacket.setAddress(remoteAddress);
                sendPacket.setPort(remotePort);
            }

            socket.send(this.sendPacket);
        }
    }

    @Override
    public int readBytes(final byte[] buffer, final int length) throws IOException {
        // length only applies when the packet is created; later calls reuse the same packet and
        // buffer.
        if (null == receivePacket) {
            receivePacket = new DatagramPacket(buffer, length);
        }

        try {
            if (socket.isClosed()) {
                return 0;
            }
            socket.receive(receivePacket);

            remoteAddress = receivePacket.getAddress();
            remotePort = receivePacket.getPort();
            Logger.INSTANCE.logDirect(tag, "UdpConnection:read() mHostAddress.getHostAddress() =" + remoteAddress.getHostAddress());
            Logger.INSTANCE.logDirect(tag, "UdpConnection:read() mHostPort =" + remotePort);
            // A datagram longer than the buffer is truncated to it. Example: 1 500 bytes into a 1
            // 024-byte buffer returns 1 024.
            return receivePacket.getLength();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("UdpConnection:read()", "socket读取报异常 " + e.getMessage());
        }

        return 0;
    }
}
