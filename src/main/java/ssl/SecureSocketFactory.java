/*
 * Opens a TLS socket with the platform's default keys and certificate checks, then adds a hostname
 * check. On API 24 and up this uses endpoint identification during the handshake; below that it
 * uses the default hostname verifier after getSession forces the handshake.
 */
package ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;

import android.os.Build;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

/**
 * TLS sockets for app.socket.SocketConnection's secured endpoints, trusting what the platform
 * trusts.
 */
public class SecureSocketFactory {

    public Socket createSocket(String host, int port) throws IOException, GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        // The socket connects here; on API 24 and up, the handshake and its hostname check happen
        // at the first I/O, after this method returns.
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SSLParameters params = socket.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(params);
        } else if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
            // before API 24 SSLParameters has no endpoint identification
            socket.close();
            throw new SSLPeerUnverifiedException("certificate does not name " + host);
        }
        return socket;
    }
}
