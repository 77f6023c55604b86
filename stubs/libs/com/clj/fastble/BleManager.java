/*
 * Thin FastBle-shaped layer over the platform Bluetooth LE API: scan results are filtered by the
 * rule's names, each connection is a Link kept by device key, and every callback is posted to the
 * main thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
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
 * members the app calls: the one manager over the system Bluetooth adapter and its settings, the
 * scan (by the rule's names, for the rule's time), connections by device, notifications and
 * writes on a characteristic. Callbacks arrive on the main thread.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Application context;
    private BluetoothAdapter adapter;
    private boolean logEnabled;
    private int reConnectCount;
    private long operateTimeout = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRule = new BleScanRuleConfig();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback platformScan;
    private BleScanCallback scanCallback;
    private final List<BleDevice> found = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;
    private final Map<String, Link> links = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        // Only stored; nothing here logs.
        logEnabled = enable;
        return this;
    }

    /**
     * How many times a dropped connection is tried again.
     */
    public BleManager setReConnectCount(int count) {
        // Only stored: this stub never connects again, whereas FastBle retries a failed connection
        // this many times.
        reConnectCount = count;
        return this;
    }

    /**
     * Milliseconds an operation (read, write, notify) may take.
     */
    public BleManager setOperateTimeout(long timeoutMs) {
        // Only stored: no operation here ever times out, whereas FastBle fails one that takes
        // longer.
        operateTimeout = timeoutMs;
        return this;
    }

    public boolean isSupportBle() {
        return context != null && adapter != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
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

    /** Scans for devices the scan rule names; finishes after the rule's time or on cancelScan. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        found.clear();
        platformScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(),
                        result.getTimestampNanos());
                main.post(() -> onFound(callback, device));
            }
        };
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(platformScan);
        callback.onScanStarted(true);
        main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private void onFound(BleScanCallback callback, BleDevice device) {
        if (callback != scanCallback || !matches(device.getName())) {
            return;
        }
        callback.onLeScan(device);
        for (BleDevice known : found) {
            if (known.getKey().equals(device.getKey())) {
                return;
            }
        }
        found.add(device);
        callback.onScanning(device);
    }

    private boolean matches(String name) {
        String[] names = scanRule.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String wanted : names) {
            if (scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    public void cancelScan() {
        main.removeCallbacks(scanTimeout);
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(platformScan);
        }
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        callback.onScanFinished(new ArrayList<>(found));
    }

    /** Connects and discovers the services; success once they are known. */
    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        Link link = new Link(device, callback);
        links.put(device.getKey(), link);
        link.gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), link);
        if (link.gatt == null) {
            links.remove(device.getKey());
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "GATT connect failed"));
        }
        return link.gatt;
    }

    /** The connected device's GATT, null when it is not connected. */
    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Link link = device == null ? null : links.get(device.getKey());
        return link != null && link.connected ? link.gatt : null;
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.get(device.getKey());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = device == null ? null : links.get(device.getKey());
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(serviceUuid, notifyUuid);
        if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        link.notifies.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // With no client configuration descriptor this reports success, whereas FastBle reports a
        // notify failure in that case.
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(descriptor)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeDescriptor fail"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Link link = device == null ? null : links.get(device.getKey());
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(serviceUuid, writeUuid);
        if (data == null || characteristic == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        // The whole array goes out in one write, and success reports one packet of one; FastBle by
        // default splits data into 20-byte packets and reports each one.
        characteristic.setValue(data);
        link.writes.put(characteristic.getUuid(), callback);
        if (!link.gatt.writeCharacteristic(characteristic)) {
            link.writes.remove(characteristic.getUuid());
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
        }
    }

    /** One connection: its device, GATT, state and the callbacks waiting on it. */
    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean active;
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        final Map<UUID, BleWriteCallback> writes = new HashMap<>();

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            main.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    links.remove(device.getKey());
                    gatt.close();
                    if (connected) {
                        callback.onDisConnected(active, device, gatt, status);
                    } else {
                        callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, gatt, status);
                } else {
                    gatt.disconnect();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback notify = notifies.get(descriptor.getCharacteristic().getUuid());
            if (notify != null) {
                main.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        notify.onNotifySuccess();
                    } else {
                        notify.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    }
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback notify = notifies.get(characteristic.getUuid());
            byte[] value = characteristic.getValue();
            if (notify != null) {
                main.post(() -> notify.onCharacteristicChanged(value));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback write = writes.remove(characteristic.getUuid());
            byte[] value = characteristic.getValue();
            if (write != null) {
                main.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        write.onWriteSuccess(1, 1, value);
                    } else {
                        write.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    }
                });
            }
        }
    }
}
