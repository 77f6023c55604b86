package com.evmedor.seltalio.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's saved Wi-Fi networks by name, the lists the connection screens fall back to when the
 * device's own scan gives none.
 */
public class WifiListProvider {
    private final WifiManager wifiManager;

    public WifiListProvider(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Saved network names without their quotes; empty when there are none. */
    public List<String> getSsids() {
        List<String> ssids = new ArrayList<>();
        List<WifiConfiguration> saved = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
        if (saved != null) {
            for (WifiConfiguration config : saved) {
                if (config.SSID != null && !ssids.contains(config.SSID.replace("\"", ""))) {
                    ssids.add(config.SSID.replace("\"", ""));
                }
            }
        }
        return ssids;
    }

    public List<String> getSavedWifiList() {
        return getSsids();
    }
}
