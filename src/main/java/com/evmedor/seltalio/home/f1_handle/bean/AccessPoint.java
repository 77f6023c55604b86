package com.evmedor.seltalio.home.f1_handle.bean;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;

/**
 * One Wi-Fi network the phone sees or has saved: its name, whether it needs a password, its signal,
 * its saved configuration and, while the phone is on it, its connection state. Sorted with the
 * connected network first, then by signal.
 */
public class AccessPoint implements Comparable<AccessPoint> {
    public String ssid;
    public boolean secured;
    public int rssi = Integer.MIN_VALUE;
    public WifiConfiguration config;
    public String password;
    public boolean authFailed;
    public NetworkInfo.DetailedState state;

    public AccessPoint(WifiConfiguration config) {
        this.config = config;
        this.ssid = config.SSID == null ? "" : config.SSID.replace("\"", "");
        this.secured = !config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
    }

    public AccessPoint(Context context, ScanResult result) {
        this.ssid = result.SSID;
        this.rssi = result.level;
        String caps = result.capabilities == null ? "" : result.capabilities;
        this.secured = caps.contains("WEP") || caps.contains("PSK") || caps.contains("EAP");
    }

    /** The name as a saved configuration holds it, in quotes. */
    public String getConfigSsid() {
        return "\"" + ssid + "\"";
    }

    public void setConfig(WifiConfiguration config) {
        this.config = config;
    }

    public boolean isSaved() {
        return config != null;
    }

    public void setAuthFailed(boolean authFailed) {
        this.authFailed = authFailed;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Takes the phone's current network; true when this network's state changed. */
    public boolean update(WifiConfiguration current, WifiInfo info, NetworkInfo networkInfo) {
        boolean active = info != null && current != null && getConfigSsid().equals(current.SSID)
                && current.networkId == info.getNetworkId();
        NetworkInfo.DetailedState newState = active && networkInfo != null ? networkInfo.getDetailedState() : null;
        boolean changed = newState != state;
        state = newState;
        if (active) {
            rssi = info.getRssi();
        }
        return changed;
    }

    /** The configuration to add for joining: open, or with the password given. */
    public void buildConfig() {
        WifiConfiguration wifi = new WifiConfiguration();
        wifi.SSID = getConfigSsid();
        if (secured) {
            wifi.preSharedKey = "\"" + password + "\"";
        } else {
            wifi.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        config = wifi;
    }

    @Override
    public int compareTo(AccessPoint other) {
        if ((state != null) != (other.state != null)) {
            return state != null ? -1 : 1;
        }
        if (rssi != other.rssi) {
            return other.rssi > rssi ? 1 : -1;
        }
        return ssid.compareToIgnoreCase(other.ssid);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessPoint && ssid.equals(((AccessPoint) o).ssid);
    }

    @Override
    public int hashCode() {
        return ssid.hashCode();
    }
}
