package com.evmedor.seltalio;

import android.net.Network;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Network.openConnection for the Robolectric host: the framework's own needs a per-network DNS
 * call the host JVM lacks, so the connection is opened on the host's network, as a phone's
 * default network would.
 */
@Implements(Network.class)
public class NetworkShadow extends ShadowNetwork {
    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
