package com.evmedor.seltalio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.evmedor.seltalio.App;

import app.config3.AppConfig;
import app.network2.NetworkMonitor;

/**
 * The phone's own network: whether one is up, whether the internet answers on it, its data use.
 */
public class NetworkUtils {

    public interface ConnectCallback {
        void onConnected();

        void onDisconnected();
    }

    private static long lastRxBytes = -1;
    private static long lastRxTime;

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A network interface is up (Wi-Fi, cellular or Ethernet).
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The internet answers on the active network (NetworkMonitor's probe). Blocking.
     */
    public static boolean isOnline() {
        Network network = manager(App.getAppContext()).getActiveNetwork();
        return network != null && NetworkMonitor.INSTANCE.checkPublicNetwork(network);
    }

    /**
     * Runs isOnline off the main thread and answers on it.
     */
    public static void checkConnection(final ConnectCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean online = isOnline();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (online) {
                            callback.onConnected();
                        } else {
                            callback.onDisconnected();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * False on cellular data unless mobile data use is allowed (AppConfig.allowMobileData).
     */
    public static boolean isNetworkAllowed() {
        ConnectivityManager cm = manager(App.getAppContext());
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        boolean cellular = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        return !cellular || AppConfig.allowMobileData;
    }

    /**
     * Bytes per second this app received since the previous call (0 on the first).
     */
    public static synchronized long getNetSpeed(Context context) {
        long now = System.currentTimeMillis();
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long speed = lastRxBytes < 0 || now == lastRxTime ? 0 : (rx - lastRxBytes) * 1000 / (now - lastRxTime);
        lastRxBytes = rx;
        lastRxTime = now;
        return speed;
    }

    /**
     * The Wi-Fi signal in levels 0..numLevels-1.
     */
    public static int getWifiSignalLevel(Context context, Network network, int numLevels) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), numLevels);
    }
}
