package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Stand-in for FastBle's BleScanCallback: the scan's start, each device found, its end. */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every advertisement received, before the rule's name filter. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each new device that passes the scan rule. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
