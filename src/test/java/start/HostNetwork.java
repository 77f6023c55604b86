package start;

import android.net.Network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The host's side of an android.net.Network under Robolectric (robolectric.properties): a
 * connection or name lookup "on" a network goes out on the host's own route, as Robolectric has no
 * per-network stack. Sockets bound to it are recorded as ShadowNetwork does.
 */
@Implements(Network.class)
public class HostNetwork extends ShadowNetwork {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    @Implementation
    protected InetAddress[] getAllByName(String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }
}
