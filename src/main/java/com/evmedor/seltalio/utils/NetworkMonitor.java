/*
 * Checks internet reachability by pinging a fixed address on a background thread and, if the ping
 * fails, asks ConnectivityManager for a cellular network. Results reach the registered listener
 * through the handler: what 0 for a successful ping, 1 with the Network once cellular is
 * available, 2 when the request cannot be met. canNotify lets one availability message through
 * until the handler delivers it, and requestNetwork keeps at most one callback registered.
 */
package com.evmedor.seltalio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Message;

import com.evmedor.seltalio.App;

import java.io.IOException;

public class NetworkMonitor {
public static NetworkMonitor instance = new NetworkMonitor();

public static NetworkMonitor getInstance() {
    return instance;
}

public boolean canNotify = true;

public NetworkListener listener;

private ConnectivityManager.NetworkCallback activeCallback;

/**
 * The no-argument Handler binds to the looper of the thread that creates it; since this field is
 * built with the static instance, the class must first be used on a looper thread such as the main
 * thread, and listener calls run there.
 */
public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (listener != null) {
                    listener.onPingSuccess();
                }
                break;
            case 1:
                canNotify = true;
                Network network = (Network) msg.obj;
                if (listener != null) {
                    listener.onNetworkAvailable(network);
                }
                break;
            case 2:
                canNotify = true;
                if (listener != null) {
                    listener.onNetworkUnavailable();
                }
                break;
        }
    }
};

/**
 * ping 不通时改为请求蜂窝网络
 */
public Runnable pingTask = new Runnable() {

    @Override
    public void run() {
        int result = 0;

        try {
            // One packet with a one-second deadline; waitFor returns the exit code, 0 meaning a
            // reply arrived. Exceptions are only logged, so the listener then hears nothing.
            Process process = Runtime.getRuntime().exec("ping -c 1 -w 1 202.108.22.5");
            result = process.waitFor();

            if (result != 0) {
                requestNetwork();
            }
            else {
                handler.sendEmptyMessage(0);
            }
        }
        catch (IOException e) {

            e.printStackTrace();
        }
        catch (InterruptedException e) {

            e.printStackTrace();
        }
    }
};

/**
 * 启动网络监听
 */
public final void requestNetwork() {
    ConnectivityManager connectivityManager = (ConnectivityManager) App.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkRequest.Builder builder = new NetworkRequest.Builder();

    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Limits the request to the cellular transport only.
    builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        /**
         * 网络可用的回调
         * */
        @Override
        public void onAvailable(Network network) {

            // onAvailable runs on the connectivity callback thread; the flag drops repeat
            // notifications until the handler resets it.
            if (canNotify) {
                canNotify = false;

                Message message = new Message();
                message.what = 1;
                message.obj = network;
                handler.sendMessage(message);
            }
        }

        /**
         * 网络不可用的回调
         * */
        @Override
        public void onUnavailable() {

            super.onUnavailable();
            handler.sendEmptyMessage(2);
        }
    };

    synchronized (this) {
        // Unregistering the previous callback first keeps repeated failed pings from stacking up
        // cellular requests.
        if (activeCallback != null) {
            connectivityManager.unregisterNetworkCallback(activeCallback);
        }
        activeCallback = networkCallback;
        connectivityManager.requestNetwork(builder.build(), networkCallback);
    }
}

public void startMonitor(NetworkMonitor.NetworkListener listener) {
    this.listener = listener;

    new Thread(pingTask).start();
}

public interface NetworkListener {
    void onNetworkAvailable(Network network);

    void onPingSuccess();

    void onNetworkUnavailable();
}
}
