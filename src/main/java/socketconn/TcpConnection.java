/*
 * Connects a TCP socket to host and port, through socketFactory when set, with keep-alive and a 6
 * 000 ms read timeout unless noTimeout is set. Writes go straight to the socket's output stream
 * and reads fill the caller's buffer.
 */
package socketconn;

import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class TcpConnection extends IpConnection {

    public String host;
    public int port;
    public Socket socket;
    /**
     * Read by openSocket, so it must be set before connect; this class never tolerates timeouts,
     * so without it six seconds without data end the connection.
     */
    public boolean noTimeout=false;

    public TcpConnection(final Handler handler,
                         final String host,
                         final int port) {
        super(handler);
        this.host = host;
        this.port = port;
    }

    public boolean isSocketClosed(){
        if (socket!=null){
            return socket.isClosed();
        }
        // Both checks return false before openSocket and after close, since close sets the socket
        // to null.
        return false;
    }

    public boolean isSocketConnected(){
        if (socket!=null){
            return socket.isConnected();
        }
        return false;
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
            // Nulling the socket makes later writes do nothing and reads return 0.
            socket = null;
        }
    }

    @Override
    public void openSocket(Bundle extras) throws IOException {
        if (this.socketFactory != null) {
            socket = this.socketFactory.createSocket(this.host,this.port);
        }else{
            socket = new Socket(this.host, this.port);
        }
        if (!noTimeout) {
            socket.setSoTimeout(6000);
        }
        socket.setKeepAlive(true);
    }

    @Override
    public void writePacket(final Packet packet) throws Exception {
        if (this.socket != null) {
            final OutputStream stream = socket.getOutputStream();
            stream.write(packet.data, 0, packet.length);
            stream.flush();
        }
    }

    @Override
    public int readBytes(byte[] buffer, int length) throws IOException {
        // Reads up to buffer.length, ignoring length; -1 at end of stream ends the connection in
        // the manager.
        return (this.socket != null) ? socket.getInputStream().read(buffer) : 0;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public int getPort() {
        return this.port;
    }

    public String getHost() {
        return this.host;
    }

    public int getPortNumber()
    {
        return port;
    }

}
