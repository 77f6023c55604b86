package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by a registry here), with the
 * members the app calls: the one manager over the system Bluetooth adapter and its settings; LE scans
 * filtered by the scan rule, GATT connections, notifications and writes of characteristics.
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

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback systemScan;
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Map<String, BleWriteCallback> writeCallbacks = new HashMap<>();

    public boolean isSupportBle() {
        return adapter != null;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Scans until the rule's time-out (or cancelScan), reporting each new device the rule accepts. */
    public void scan(final BleScanCallback callback) {
        final BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        systemScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                callback.onLeScan(device);
                if (!scanRule.accepts(device.getName())) {
                    return;
                }
                for (BleDevice known : found) {
                    if (known.getKey().equals(device.getKey())) {
                        return;
                    }
                }
                found.add(device);
                callback.onScanning(device);
            }
        };
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        scanner.startScan(systemScan);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (systemScan != null) {
                    cancelScan();
                    callback.onScanFinished(found);
                }
            }
        }, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (systemScan != null && isBlueEnable() && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(systemScan);
        }
        systemScan = null;
        scanState = BleScanState.STATE_IDLE;
    }

    /** Connects and discovers the device's services; the callback hears of it on the main thread. */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        BluetoothDevice device = bleDevice.getDevice();
        if (device == null || !isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException("Bluetooth not enabled"));
            return null;
        }
        BluetoothGatt gatt = device.connectGatt(context, scanRule.isAutoConnect(), new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    final boolean known = gatts.remove(bleDevice.getKey()) != null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (known) {
                                callback.onDisConnected(false, bleDevice, gatt, status);
                            } else {
                                callback.onConnectFail(bleDevice, new BleException("connect failed, status " + status));
                            }
                        }
                    });
                }
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
                gatts.put(bleDevice.getKey(), gatt);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConnectSuccess(bleDevice, gatt, status);
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                final BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid().toString());
                final byte[] data = characteristic.getValue();
                if (notify != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notify.onCharacteristicChanged(data);
                        }
                    });
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
                final BleWriteCallback write = writeCallbacks.remove(characteristic.getUuid().toString());
                final byte[] data = characteristic.getValue();
                if (write != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status == BluetoothGatt.GATT_SUCCESS) {
                                write.onWriteSuccess(1, 1, data);
                            } else {
                                write.onWriteFailure(new BleException("write failed, status " + status));
                            }
                        }
                    });
                }
            }
        });
        return gatt;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        return bleDevice == null ? null : gatts.get(bleDevice.getKey());
    }

    /** Turns on notifications of a characteristic (and its client configuration descriptor). */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException("this characteristic not support notify!"));
            return;
        }
        notifyCallbacks.put(notifyUuid, callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
        callback.onNotifySuccess();
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, writeUuid);
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new BleException("this characteristic not support write!"));
            return;
        }
        writeCallbacks.put(writeUuid, callback);
        characteristic.setValue(data);
        if (!getBluetoothGatt(bleDevice).writeCharacteristic(characteristic)) {
            writeCallbacks.remove(writeUuid);
            callback.onWriteFailure(new BleException("gatt writeCharacteristic fail"));
        }
    }

    private BluetoothGattCharacteristic characteristic(BleDevice bleDevice, String serviceUuid, String uuid) {
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        if (gatt == null || gatt.getService(UUID.fromString(serviceUuid)) == null) {
            return null;
        }
        return gatt.getService(UUID.fromString(serviceUuid)).getCharacteristic(UUID.fromString(uuid));
    }

    public void disconnect(BleDevice bleDevice) {
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (BluetoothGatt gatt : new ArrayList<>(gatts.values())) {
            gatt.disconnect();
        }
    }
}
