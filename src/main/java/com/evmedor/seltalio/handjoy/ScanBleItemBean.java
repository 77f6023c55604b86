/*
 * Holds one scanned BLE device for the device list, with a flag marking whether that row is
 * selected. It can be written to a Parcel, so a list of these can travel in an Intent extra and be
 * rebuilt on the other side through CREATOR.
 */
package com.evmedor.seltalio.handjoy;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

public class ScanBleItemBean implements Parcelable {

    // 为 true，则代表被选中
    private boolean selected = false;

    // 蓝牙设备
    private BleDevice device;

    public ScanBleItemBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 or 0, before the device. The Parcel constructor must
        // read the fields back in this same order.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.device, flags);
    }

    public ScanBleItemBean(Parcel in) {
        this.selected = in.readByte() != 0;
        // The BleDevice class loader is needed to rebuild the nested Parcelable device.
        this.device = in.readParcelable(BleDevice.class.getClassLoader());
    }

    /**
     * Used when an Intent's parcelable array list extra is unpacked into ScanBleItemBean objects.
     */
    public static final Creator<ScanBleItemBean> CREATOR = new Creator<ScanBleItemBean>() {
        @Override
        public ScanBleItemBean createFromParcel(Parcel source) {
            return new ScanBleItemBean(source);
        }

        @Override
        public ScanBleItemBean[] newArray(int size) {
            return new ScanBleItemBean[size];
        }
    };

    public BleDevice getDevice() {
        return device;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
