/*
 * Lists the device-side events a listener receives: connection and power state, sensor and value
 * updates, BLE scan results, progress, errors and received data. Every method is abstract, so each
 * implementer must define all of them. The interface keeps no state and imposes no call order.
 */
package app.callback;

import com.evmedor.seltalio.handjoy.ScanBleItemBean;

import java.util.ArrayList;

import app.telemetry.FlightMode;

/**
 * 设备事件回调接口。
 */
public interface DeviceCallback {
    void onModeChanged(boolean isMode);


    void onAccelerometerChanged(float dx, float dy, float dz);

    void onTextChanged(String text);

    void onValueChanged(double value);

    void onCodeChanged(int code);

    void showFlightModeName(String name);

    void onAddressChanged(String address);

    void onTitleChanged(String title);

    void onIndexChanged(int index);

    void onDisconnected();

    void onValuesChanged(int[] values);

    void onPause2();

    void onEnabledChanged(boolean enabled);

    void onDeviceFound(String deviceId);

    void onUpdate();

    void onReset();

    /**
     * The whole batch of scan items arrives in one ArrayList rather than one callback per device.
     */
    void onScanResults(ArrayList<ScanBleItemBean> scanResults);

    void onConnected();
    void onDone();

    void onCancel();

    /**
     * Each error carries both a numeric code and a text message.
     */
    void onError(int code, String message);

    void onRefresh();
    void onTimeout();

    void onFinished();

    void onMessage(String message);

    void onSpeedChanged(float speed);

    void onResume2();

    void onStart3();
    void onStop3();
    void onClear();
    void onStateChanged(boolean configuring);
    void showTime(String timeText);
    void onDataReceived(String hexString);
    void onProgress(int progress);
    void onSwitchChanged(boolean enabled);
    void onDeviceSelected(FlightMode model);
    void onPowerChanged(boolean on);
    void onConnectionChanged(boolean connected);
}
