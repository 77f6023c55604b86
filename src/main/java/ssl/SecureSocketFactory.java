package ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * TLS sockets for app.socket.SocketConnection's secured endpoints, trusting what the platform
 * trusts.
 */
public class SecureSocketFactory {

    public Socket createSocket(String host, int port) throws IOException, GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        return context.getSocketFactory().createSocket(host, port);
    }
}
