/*
 * Subclasses the FastBle scan result so callers can build one from a BluetoothDevice, a Parcel, or
 * full scan data (RSSI, raw record, timestamp). Each constructor passes its arguments straight to
 * the superclass.
 */
package com.evmedor.seltalio.handjoy.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;

import com.clj.fastble.data.BleDevice;

public class ScanBleDevice extends BleDevice {
    public ScanBleDevice(BluetoothDevice device) {
        super(device);
    }

    public ScanBleDevice(Parcel parcel) {
        super(parcel);
    }

    public ScanBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }

    // Intentionally does nothing.
    public void setDeviceName(String name) {

    }

}
