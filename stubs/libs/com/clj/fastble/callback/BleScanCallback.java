package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Stand-in for FastBle's BleScanCallback. */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every matching advertisement. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device once, as it is first found. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
