package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by a registry here), with the
 * members the app calls: the one manager over the system Bluetooth adapter and its settings.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BluetoothAdapter adapter;
    private boolean logEnabled;
    private int reConnectCount;
    private long operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /**
     * How many times a dropped connection is tried again.
     */
    public BleManager setReConnectCount(int count) {
        reConnectCount = count;
        return this;
    }

    /**
     * Milliseconds an operation (read, write, notify) may take.
     */
    public BleManager setOperateTimeout(long timeoutMs) {
        operateTimeout = timeoutMs;
        return this;
    }
}
