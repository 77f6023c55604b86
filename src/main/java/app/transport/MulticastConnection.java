/*
 * Connection over a plain UDP datagram socket that sends to one fixed host address and remote port
 * and receives on a bound local port. The constructor resolves the address. open must run before
 * receive or send, because both use the socket it creates. Packets are built once and reused
 * across calls. close releases the socket and drops the cached packets, so the next open and use
 * rebuild them.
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

import com.orhanobut.logger.Logger;

public class MulticastConnection extends Connection {
    public final int remotePort;
    public int localPort;
    public InetAddress hostAddress;
    public DatagramPacket receivePacket;
    public DatagramSocket socket;
    public DatagramPacket sendPacket;
    public final int timeout;
    public MulticastConnection(Handler receiveHandler, String address, int hostPort, int serverPort) {
        super(receiveHandler, true, true);
        this.remotePort = serverPort;
        this.localPort = hostPort;
        try {
            // If the name cannot be resolved, hostAddress stays null, getHost returns an empty
            // string and send drops every packet.
            this.hostAddress = InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Read timeout in milliseconds, applied in open; receive throws SocketTimeoutException
        // after 15 seconds with no datagram.
        timeout = 15000;
        Logger.i("MulTiterminal.onIpConnected:address:" + address + ",hostport:" + hostPort + ",serverport:" + serverPort);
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

        // Created unbound so that address reuse can be enabled before bind; reuse set after
        // binding would have no effect.
        socket = new DatagramSocket(null);

        socket.setReuseAddress(true);
        socket.setBroadcast(true);

        // Binds to the wildcard address on localPort, so datagrams arriving on any interface are
        // received.
        socket.bind(new InetSocketAddress(this.localPort));

        socket.setSoTimeout(timeout);
    }

    @Override
    public int receive(byte[] data, int timeout) throws IOException {
        //指定了缓冲区
        if (receivePacket == null) {
            // The packet wraps the first call's buffer and uses the second argument as its length;
            // later calls keep filling that same buffer.
            receivePacket = new DatagramPacket(data, timeout);
        }

        this.socket.receive(receivePacket);
        Logger.d("MulUdpConnection.reve():address+" + (hostAddress != null ? hostAddress.getHostName() : "") + ",port:" + localPort);
        // Returns the byte count of the datagram just received.
        return receivePacket.getLength();
    }

    @Override
    public void send(Packet packet) throws IOException {
        // Without a resolved host there is no destination, so the packet is skipped silently.
        if (hostAddress == null) {
            return;
        }

        if (sendPacket == null) {
            sendPacket = new DatagramPacket(packet.data, packet.length, hostAddress, remotePort);
        } else {
            // Reuses the cached packet by pointing it at the new data and restating the fixed
            // destination.
            sendPacket.setData(packet.data, 0, packet.length);
            sendPacket.setAddress(hostAddress);
            sendPacket.setPort(remotePort);
        }

        socket.send(sendPacket);
    }
}
