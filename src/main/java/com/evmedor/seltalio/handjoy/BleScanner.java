/*
 * Keeps one shared Bluetooth LE scanner. init(Context) looks up the adapter, builds low-latency
 * scan settings and a device-name filter, and caches the LE scanner. startScan and stopScan then
 * use that state. init must run first: until it does, the adapter is null, so isBluetoothEnabled
 * returns false and startScan does nothing. startScan stores its callback so stopScan can pass the
 * same object back to the scanner.
 */
package com.evmedor.seltalio.handjoy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class BleScanner {

    BluetoothManager bluetoothManager;

    BluetoothAdapter bluetoothAdapter;

    BluetoothLeScanner leScanner;

    ScanCallback scanCallback;

    ScanSettings.Builder scanSettingsBuilder;

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * once, so every caller gets the same BleScanner.
     */
    private static class SingletonHolder {
        private static final BleScanner INSTANCE = new BleScanner();

        public static BleScanner get() {
            return INSTANCE;
        }
    }

    public static BleScanner getInstance() {
        return SingletonHolder.get();
    }

    public void init(Context ctx) {

        bluetoothManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter != null) {
            // 蓝牙没打开
            if (!bluetoothAdapter.isEnabled()) {

            }

        }

        scanSettingsBuilder = new ScanSettings.Builder();
        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY); // 低延迟

        // 每个匹配的广播都回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);

            // 粘性匹配模式
            scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        }

        // 支持批量扫描时，延迟 5 秒上报结果
        if (bluetoothAdapter != null && bluetoothAdapter.isOffloadedScanBatchingSupported()) {
            // A report delay above zero makes the scanner deliver results in batches through
            // onBatchScanResults instead of one at a time.
            scanSettingsBuilder.setReportDelay(5000);
        }

        ScanFilter scanFilter = new ScanFilter.Builder()
                .setDeviceName("INVENT-28EC9AA3")
                .build();
        // scanFilters is declared lower down, but field initializers run when the object is built,
        // so the list already exists here. Each call to init appends another identical filter.
        scanFilters.add(scanFilter);

        if (bluetoothAdapter != null) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }

    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    public boolean isBluetoothEnabled() {
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }

    private List<ScanFilter> scanFilters = new ArrayList<>();

    /**
     * 开始扫描蓝牙设备，不使用过滤条件
     *
     * @param callback
     */
    public void startScan(ScanCallback callback) {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            this.scanCallback = callback;
            // getBluetoothLeScanner returns null while Bluetooth is off. A scanner that init could
            // not get is fetched again now that the adapter is enabled.
            if (leScanner == null) {
                leScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            // Passing null filters reports every advertisement. The settings are rebuilt from the
            // shared builder on each call.
            leScanner.startScan(null, scanSettingsBuilder.build(), callback);
        }
    }

    public void stopScan() {
        // No scan has been started yet. The callback is never cleared, so a second call stops with
        // the same callback again.
        if (scanCallback == null) {
            return;
        }
        leScanner.stopScan(scanCallback);
    }

}
