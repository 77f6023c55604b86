/*
 * UDP datagram connection that either targets a given host and port or learns its peer from
 * incoming datagrams. open creates the socket, hands it to the device published by NetworkMonitor
 * when there is one, and sets the read timeout. Each receive records the sender as hostAddress and
 * remotePort, so later sends go to whoever sent last. Packets are cached across calls and dropped
 * by close.
 */
package app.transport;

import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import app.network2.NetworkMonitor;

import com.orhanobut.logger.Logger;

import device.CameraDevice2;

public class UdpConnection extends Connection {
    public InetAddress hostAddress;
    public final int localPort;
    public int remotePort;
    public DatagramPacket receivePacket;
    public DatagramSocket socket;
    public DatagramPacket sendPacket;

    public final int timeout;

    public UdpConnection(Handler receiveHandler, int localPort, int sendTimeout) {
        // Passes bind as false, so the read timeout becomes 15000 ms whatever sendTimeout is.
        this(receiveHandler, localPort, sendTimeout, false, 0);
    }

    public UdpConnection(Handler receiveHandler, int localPort, int sendTimeout, boolean bind, int timeout) {
        super(receiveHandler, sendTimeout, bind);
        this.localPort = localPort;
        if (bind) {
            // When bind is true, a non-positive timeout falls back to 33 ms; for example, 0 gives
            // 33 and 100 stays 100.
            this.timeout = timeout > 0 ? timeout : 33;
        } else {
            this.timeout = 15000;
        }
    }

    /**
     * Fixes the peer up front; an unresolvable address throws to the caller instead of leaving
     * hostAddress null.
     */
    public UdpConnection(Handler receiveHandler, String address, int remotePort, int localPort) throws UnknownHostException {
        super(receiveHandler, false, true);
        this.localPort = localPort;

        this.remotePort = remotePort;
        this.hostAddress = InetAddress.getByName(address);
        this.timeout = 15000;
    }

    @Override
    public void close() {
        if (this.socket != null) {
            this.socket.close();
        }
        this.receivePacket = null;
        this.sendPacket = null;
    }

    @Override
    public String getHost() {
        if (hostAddress != null)
        {
            return hostAddress.getHostAddress();
        }
        return "";
    }

    @Override
    public void open(Bundle options) throws IOException {
        socket = new DatagramSocket(null);
        // When no device is published, getValue gives null and the socket is opened without the
        // bindSocket step.
        CameraDevice2 device = NetworkMonitor.INSTANCE.getPublicNetworkData().getValue();
        if (device != null) {
            device.bindSocket(socket);
        }

        socket.setReuseAddress(true);
        socket.setBroadcast(true);

        // Binds to the wildcard address on localPort; reuse and broadcast are set first because
        // reuse only takes effect before bind.
        socket.bind(new InetSocketAddress(this.localPort));

        socket.setSoTimeout(timeout);
    }

    @Override
    public int receive(byte[] data, int timeout) throws IOException {
        //指定了缓冲区
        if (receivePacket == null) {
            // The packet wraps the first call's buffer and uses the second argument as its length;
            // later calls reuse it.
            receivePacket = new DatagramPacket(data, timeout);
        }

        this.socket.receive(receivePacket);
        // Overwrites the peer on every datagram, so replies follow the most recent sender, even
        // one other than the configured host.
        hostAddress = receivePacket.getAddress();
        remotePort = receivePacket.getPort();
        return receivePacket.getLength();
    }

    @Override
    public void send(Packet packet) throws IOException {
        // A null packet is logged and ignored instead of failing.
        if (packet == null) {
            Logger.w(" Udp连接调试 data为空！");
            return;
        }
        if (hostAddress == null) {
            // With no configured address and nothing received yet, there is no peer, so sending is
            // skipped.
            return;
        }

        if (sendPacket == null) {
            sendPacket = new DatagramPacket(packet.data, packet.length, hostAddress, remotePort);
        } else {
            sendPacket.setData(packet.data, 0, packet.length);
            if (hostAddress != null) {
                sendPacket.setAddress(hostAddress);
            }else {
                Logger.w(" Udp连接调试 mHostAddress为空！");
            }
            sendPacket.setPort(remotePort);
        }

        // Throws if open has not been called, since socket is still null.
        socket.send(sendPacket);
    }
}
