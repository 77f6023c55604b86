/*
 * Finds BLE controllers by a name-filtered scan, connects to one, turns on notifications and sends
 * a handshake write. For devices whose name does not contain "Gamepad", it then runs a write
 * sequence driven by a Handler that includes streaming a firmware image in 16-byte packets.
 * Connection callbacks post messages to the handler, and the handler calls enableNotify and
 * writeData. Write callbacks re-arm isWaiting and queue the next step message, so each step runs
 * only after the previous write succeeds. connectedDevice, gattService, isWaiting and packetIndex
 * are shared state; gattService must be set by enableNotify before any Gamepad write.
 */
package com.evmedor.seltalio.handjoy;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Message;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.bean.OnlineFirmwareVersion;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ByteUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.model.TaggedValue;
import app.gamepad.GamepadHandler;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;
import com.clj.fastble.BleManager;

@Singleton
public class BleFirmwareUpdater {
    public static BleConnectManager sInstance = new BleConnectManager();

    /**
     * Shared, live list of scanned devices, filled by startScan and searched by connectByName; it
     * is emptied at each scan start and on disconnect(true, ...).
     */
    public static List<BleDevice> scanResults = new ArrayList<>();
    /**
     * Set only when notification setup succeeds; the step messages and firmware packets all write
     * to this device.
     */
    public BleDevice connectedDevice;
    /**
     * Written by enableNotify and by the non-Gamepad branch of writeData; the Gamepad branch of
     * writeData reads it back, so notify setup has to run first.
     */
    public BluetoothGattService gattService;

    /**
     * Handler message codes. The value 0x4 has no constant and appears as the literal case 4
     * between msgStep2 and msgStep3.
     */
    public final int msgDeviceConnect = 0x1;
    public final int msgStep1 = 0x2;
    public final int msgStep2 = 0x3;
    public final int msgStep3 = 0x5;
    public final int msgStep4 = 0x6;
    public final int msgStep5 = 0x7;
    public final int msgStep6 = 0x8;
    public final String nameGamepad = "Gamepad";
    public final String nameInvent = "INVENT";
    public final String nameSzsy = "SZSY";
    public final String nameTv231u = "Tv231u";

    /**
     * Name filter passed to the scan rule in startScan.
     */
    public final String[] deviceNames = {nameInvent, nameSzsy, nameGamepad, nameTv231u};
    /**
     * Gate for the delayed step messages: a write callback sets it, and the matching handler case
     * clears it before writing, so a stale or repeated message is ignored.
     */
    public boolean isWaiting = false;
    /**
     * Set after the step-6 write succeeds and cleared when a notification carries the expected
     * 24-bit value.
     */
    public boolean ackReceived = false;
    public int counter = 0;


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // From case 4 onward each write callback sets isWaiting and queues the next message
            // after a delay. The order is msgStep3 at 500 ms, msgStep4 at 500 ms, msgStep5 at 3000
            // ms, then msgStep6 at 200 ms after the last firmware packet, and finally back to
            // msgStep2 after 2000 ms.
            switch (msg.what) {
                case msgDeviceConnect: //已连接
                    // Ignores messages that have no device attached, so a bad message does nothing
                    // instead of failing the cast.
                    if (!(msg.obj instanceof BleDevice)) {
                        return;
                    }

                    BleDevice bleDevice = (BleDevice) msg.obj;
                    //启用通知
                    enableNotify(bleDevice);
                    break;

                case msgStep1: // 通知启用后 写第一步
                    if (!(msg.obj instanceof BleDevice)) {
                        return;
                    }
                    Logger.d("已连接第一步");

                    BleDevice bleDevice1 = (BleDevice) msg.obj;
                    //连接成功时处理，手柄需要发0155cc  其他发0100
                    if (bleDevice1.getName().contains(nameGamepad)) {
                        byte[] data1 = HexUtil.hexStringToBytes("0155cc");
                        writeData(bleDevice1, data1, handshakeCallback);
                    } else {
                        byte[] data1 = HexUtil.hexStringToBytes("0100");
                        writeData(bleDevice1, data1, deviceHandshakeCallback);
                    }
                    break;

                case msgStep2:
                    // connectedDevice is assigned in onNotifySuccess before msgStep1 is handled,
                    // so it is normally set by the time this message arrives.
                    if (connectedDevice == null) {
                        return;
                    }

                    Logger.d("已连接第1步");
                    writeData(connectedDevice, ByteUtils2.toBytes3(0x15600), step2Callback);
                    break;
                case 4:
                    Logger.d("已连接第2步");
                    // Clearing the flag here stops any still-queued step message from firing
                    // before step3Callback re-arms it.
                    isWaiting = false; // 重置等待状态
                    writeData(connectedDevice, new byte[]{(byte) 0xCC}, step3Callback);
                    break;
                case msgStep3:
                    if (isWaiting) {
                        Logger.d("已连接第3步");
                        isWaiting = false;
                        writeData(connectedDevice, ByteUtils2.toBytes2(0x2120), step4Callback);
                    }
                    break;
                case msgStep4:
                    if (isWaiting) {
                        Logger.d("已连接第4步");
                        isWaiting = false;
                        writeData(connectedDevice, ByteUtils2.toBytes2(0x2320), step5Callback);
                    }
                    break;
                case msgStep5:
                    if (isWaiting) {
                        Logger.d("已连接第5步");
                        isWaiting = false;
                        // sendFirmware returns without writing if version info or the image is
                        // missing; isWaiting then stays false and nothing further is queued, so
                        // the sequence stops.
                        sendFirmware();
                    }
                    break;
                case msgStep6:
                    if (isWaiting) {
                        Logger.d("已连接第6步");
                        isWaiting = false;
                        writeData(connectedDevice, ByteUtils2.toBytes2(0x3020), step6Callback);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Connection lifecycle callback; it is passed to BleManager.connect by connectByName and by
     * the reconnect below.
     */
    public BleGattCallback bleGattCallback = new BleGattCallback() {
        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // Both failure and disconnection use disconnect(false, ...), which keeps scanResults
            // and does not restart scanning. It disconnects every device, so the reconnect comes
            // after it.
            disconnect(false, bleDevice);
            BleManager.getInstance().connect(bleDevice, this);
            Logger.d("bleGattCallback: onConnectFail");
            // Non-sticky event, so only subscribers registered at this moment hear about the
            // failure.
            EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed"));
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            //连接成功发送消息，延时处理
            Message msg = new Message();
            msg.what = msgDeviceConnect;
            msg.obj = bleDevice;
            // The 100 ms delay moves notify setup off the callback and onto the handler thread
            // before enableNotify reads the GATT services.
            handler.sendMessageDelayed(msg, 100);
            Logger.d("bleGattCallback: onConnectSuccess");
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            disconnect(false, device);
            Logger.d("bleGattCallback: onDisConnected");
            // Posted sticky, so a screen that subscribes later still gets the last disconnect
            // state.
            EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected"));
        }

        @Override
        public void onStartConnect() {
        }
    };

    public BleFirmwareUpdater() {


    }

    /**
     * Exact, case-sensitive name match; the first matching device is connected, and nothing
     * happens if none match.
     */
    public void connectByName(String name) {
        for (BleDevice device : scanResults) {
            if (device.getName().equals(name)) {
                BleManager.getInstance().connect(device, bleGattCallback);
                break;
            }
        }
    }


    /**
     * 数据写到蓝牙上
     */
    public void writeData(BleDevice bleDevice, byte[] bytes, BleWriteCallback callback) {
        // Any missing input or missing characteristic ends in disconnect(false, ...), which drops
        // every connected device, not only this one.
        if (bleDevice == null || bleDevice.getName() == null || bytes == null) {
            disconnect(false, bleDevice);
            return;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;

        if (bleDevice.getName().contains(nameGamepad)) {
            Logger.d("已连接第三步：Gamepad");
            // 获取服务UUID下第二个Characteristic的UUID
            if (gattService.getCharacteristics().size() < 2) {
                disconnect(false, bleDevice);
                return;
            }
            bluetoothGattCharacteristic = gattService.getCharacteristics().get(1);
        } else {
            Logger.d("已连接第三步：invnet");
            // 获取手机蓝牙中的sdk连接
            BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            if (bluetoothGatt == null) {
                disconnect(false, bleDevice);
                return;
            }
            List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();
            if (bluetoothGattServices.size() > 0) {
                Logger.d("已连接第三步：invnet  " + bluetoothGattServices.size());
                search:
                for (int i = 0; i < bluetoothGattServices.size(); i++) {
                    String uuid = bluetoothGattServices.get(i).getUuid().toString();
                    if (uuid.startsWith("0000ffe5") || uuid.startsWith("0000FFE5")) {
                        Logger.d("已连接第三步：invnet  找到设备 " + uuid);
                        // 找到需要的蓝牙服务之后，需要返回该服务下的所有characteristic
                        gattService = bluetoothGattServices.get(i);
                        List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = gattService.getCharacteristics();
                        if (bluetoothGattCharacteristics.size() > 0) {
                            for (int j = 0; j < bluetoothGattCharacteristics.size(); j++) {
                                BluetoothGattCharacteristic candidate = bluetoothGattCharacteristics.get(j);
                                String uuid1 = candidate.getUuid().toString();
                                if (uuid1.startsWith("0000ffe9") || uuid1.startsWith("0000FFE9")) {
                                    // 找到写数据的characteristic
                                    Logger.d("已连接第三步：invnet  第二次找到设备 " + uuid1);
                                    bluetoothGattCharacteristic = candidate;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.d("已连接： " + bytes);
        if (bluetoothGattCharacteristic == null) {
            disconnect(false, bleDevice);
            return;
        }
        // The write is addressed by the service and characteristic UUID strings; success or
        // failure is reported through the supplied callback.
        BleManager.getInstance().write(
                bleDevice,
                bluetoothGattCharacteristic.getService().getUuid().toString(),
                bluetoothGattCharacteristic.getUuid().toString(),
                bytes,
                callback);
    }


    /**
     * Drives the firmware stream one packet at a time: the next packet goes out only after the
     * previous write succeeds.
     */
    public BleWriteCallback firmwareCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // Each invocation re-arms isWaiting and writes the next packet; after the last one
            // it queues msgStep6.
            isWaiting = true;
            // packetIndex was already advanced by writeNextPacket, so this compares the count
            // already sent against the total.
            if (packetIndex < firmwarePackets) {
                writeNextPacket();
            } else {
                handler.sendEmptyMessageDelayed(msgStep6, 200);
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            // No next packet is written after a failure, so the transfer stops at the current
            // packetIndex and msgStep6 is never queued.
            isWaiting = false;
        }
    };
    /**
     * Gamepad handshake result. Its effects apply only while isBleConnected is false, and
     * disconnect resets that flag, so each new connection posts the event once.
     */
    public BleWriteCallback handshakeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!AppConfig.isBleConnected) {
                EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                AppConfig.isBleConnected = true;
                // Gamepad marks the drone as connected but not detected; deviceHandshakeCallback
                // sets the opposite pair.
                AppConfig.isDroneConnected = true;
                AppConfig.isDroneDetected = false;
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };
    public BleWriteCallback deviceHandshakeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!AppConfig.isBleConnected) {
                EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                AppConfig.isBleConnected = true;
                AppConfig.isDroneDetected = true;
                AppConfig.isDroneConnected = false;
                // Starts the step sequence for non-Gamepad devices, but only on the first
                // successful handshake of a connection.
                handler.sendEmptyMessage(msgStep2);
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            Logger.d("onWriteFailure:" + exception.getDescription());
        }
    };
    public BleWriteCallback noopCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
        }

        @Override
        public void onWriteFailure(BleException exception) {
        }
    };

    /**
     * No follow-up is queued after the msgStep2 write.
     */
    public BleWriteCallback step2Callback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step3Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            isWaiting = true;
            // 500 ms later the handler runs msgStep3, which acts only if isWaiting is still true.
            handler.sendEmptyMessageDelayed(msgStep3, 500);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };


    public BleWriteCallback step4Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            isWaiting = true;
            handler.sendEmptyMessageDelayed(msgStep4, 500);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step5Callback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            isWaiting = true;
            // A longer 3000 ms pause before sendFirmware begins writing packets.
            handler.sendEmptyMessageDelayed(msgStep5, 3000);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step6Callback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            isWaiting = true;
            // Loops the sequence back to msgStep2 after 2000 ms; msgStep2 does not check
            // isWaiting.
            handler.sendEmptyMessageDelayed(msgStep2, 2000);
            // Tells the notify callback to watch for the acknowledgement value.
            ackReceived = true;
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };


    /**
     * 断开连接
     */
    public void disconnect(boolean disconnectAll, BleDevice bleDevice) {
        // Every device is disconnected whatever device is passed, and the connected flag is
        // cleared, which lets the next handshake post "connected" again.
        BleManager.getInstance().disconnectAllDevice();
        AppConfig.isBleConnected = false;
        // Only the true form resets the scan list, tells listeners, and restarts scanning; all
        // callers in this class pass false.
        if (disconnectAll) {
            scanResults.clear();
            // The sticky update is skipped when the scan list screen instance is alive.
            if (ScanBleListActivity.instance == null) {
                EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", scanResults));
            }
            BleManager.getInstance().cancelScan();
            startScan();
        }
        // 释放资源
        if (bleDevice != null) {
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            if (gatt != null) {
                gatt.close();
            }
        }
    }


    /**
     * 启用通知
     */
    public void enableNotify(BleDevice bleDevice) {
        // Needs the device's GATT with at least four services, or the connection is dropped.
        if (bleDevice == null) {
            return;
        }
        // 调用底层sdk调用通知
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (bluetoothGatt == null) {
            disconnect(false, bleDevice);
            return;
        }
        List<BluetoothGattService> bluetoothGattServices = bluetoothGatt.getServices();
        if (bluetoothGatt.getServices().size() < 4) {
            disconnect(false, bleDevice);
            return;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
        if (bleDevice.getName().contains(nameGamepad)) {
            // 获取第四个服务下第一个Characteristic
            gattService = bluetoothGatt.getServices().get(3);
            // Two characteristics are required because writeData later writes to the second one of
            // this same service.
            if (gattService.getCharacteristics().size() < 2) {
                disconnect(false, bleDevice);
                return;
            }
            bluetoothGattCharacteristic = gattService.getCharacteristics().get(0);
        } else {
            // Other devices are matched by UUID prefix: the ffe0 service and its ffe4
            // characteristic.
            search:
            for (int i = 0; i < bluetoothGattServices.size(); i++) {
                String uuid = bluetoothGattServices.get(i).getUuid().toString();
                if (uuid.startsWith("0000ffe0") || uuid.startsWith("0000FFE0")) {
                    gattService = bluetoothGattServices.get(i);
                    List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = gattService.getCharacteristics();
                    if (bluetoothGattCharacteristics.size() > 0) {
                        for (int j = 0; j < bluetoothGattCharacteristics.size(); j++) {
                            BluetoothGattCharacteristic candidate = bluetoothGattCharacteristics.get(j);
                            String uuid1 = candidate.getUuid().toString();
                            if (uuid1.startsWith("0000ffe4") || uuid1.startsWith("0000FFE4")) {
                                bluetoothGattCharacteristic = candidate;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        if (bluetoothGattCharacteristic == null) {
            disconnect(false, bleDevice);
            return;
        }
        BleManager.getInstance().notify(
                bleDevice,
                bluetoothGattCharacteristic.getService().getUuid().toString(),
                bluetoothGattCharacteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    // 通知启用成功
                    @Override
                    public void onNotifySuccess() {

                        Message msg = new Message();
                        msg.what = msgStep1;
                        // The same device goes with msgStep1, so the handshake uses the device
                        // whose notifications were just enabled.
                        msg.obj = bleDevice;
                        handler.sendMessageDelayed(msg, 100);
                        // Set straight away, so the step handlers and firmware writes see the
                        // device before msgStep1 is handled 100 ms later.
                        connectedDevice = bleDevice;
                    }

                    // 通知启用失败
                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        disconnect(false, bleDevice);
                    }

                    // 收到数据
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Only checked after step 6, so the same value arriving at another time is
                        // not treated as an acknowledgement.
                        if (ackReceived && ByteUtils2.toInt24(data) == 0x25556) {
                            // 获取到 ack
                            ackReceived = false;
                        }
                        // Every notification is forwarded to the gamepad handler, whether or not
                        // it was the acknowledgement.
                        GamepadHandler.getInstance().onBleData(data);
                    }
                });
    }

    /**
     * When Bluetooth is supported but switched off, this asks to enable it and returns without
     * scanning, so a later call is needed to scan.
     */
    public void startScan() {
        // When isSupportBle() returns false, only a toast is shown and no scan starts.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.getInstance().showCustomRes(R.string.device_no_bluetooth);
        } else {
            Logger.d("bleGattCallback:扫描蓝牙");
            if (BleManager.getInstance().isBlueEnable()) {
                Logger.d("bleGattCallback:扫描蓝牙可用");
                // Scan keeps only the names in deviceNames, with automatic connection and a
                // timeout of Integer.MAX_VALUE.
                BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                        .setDeviceName(true, deviceNames)
                        .setAutoConnect(true)
                        .setScanTimeOut(Integer.MAX_VALUE)
                        .build();

                BleManager.getInstance().initScanRule(scanRuleConfig);
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        Logger.d("bleGattCallback: onScanStarted");
                        // Each scan starts from an empty shared list, so earlier results are
                        // dropped.
                        scanResults.clear();
                    }

                    @Override
                    public void onScanning(BleDevice scanResult) {
                        Logger.d("bleGattCallback: onScanning==" + scanResult.getName());
                        // Devices are appended as reported; the list is not checked for
                        // duplicates.
                        scanResults.add(scanResult);
                        if (ScanBleListActivity.instance == null) {
                            // Non-sticky update, sent only when the scan list screen instance is
                            // absent.
                            EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", scanResults));
                        }
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        Logger.d("bleGattCallback: ScanFinished");
                        // Only logs the final list; scanResults is already filled by onScanning.
                        for (BleDevice device : scanResultList) {
                            Logger.d("bleGattCallback: onScanFinished:" + device.getMac() + "====" + device.getName());
                        }
                    }
                });
            } else {
                BleManager.getInstance().enableBluetooth();
            }
        }
    }


    /**
     * Index of the next 16-byte packet to send; reset by sendFirmware and advanced by
     * writeNextPacket.
     */
    public int packetIndex = 0;
    private byte[] firmwareData;
    private int firmwarePackets = 0;

    public void sendFirmware() {
        Logger.d("已连接第5.1步");

        // Reset before the checks, so an early return still leaves the index at zero.
        packetIndex = 0;
        OnlineFirmwareVersion.DataBean version = App.getOnlineFirmware();
        if (version == null) {
            return;
        }
        Logger.d("已连接第5.2步");

        OnlineFirmwareVersion.DataBean.RemoteControllerBean update = version.getRemoteController();
        if (update == null) {
            return;
        }
        String newVersion = update.getVersion();

        // The image is read from the download folder under a name built from the online version
        // string, then decoded into raw bytes.
        String jsonDownloadImage = AppConstants.UPDATE_DOWNLOAD_DIR + "firmware_handle_" + newVersion + ".px4";
        byte[] firmware = AppUtils.decodeImageFromJson(AppUtils.readFileToString(jsonDownloadImage));
        if (firmware == null) {
            return;
        }
        Logger.d("已连接第5.3步");

        // Packet count rounds up. Example: a 40-byte image gives 40/16 = 2.5, so 3 packets.
        int totalPackets = (int) Math.ceil(firmware.length / 16.0f);
        firmwareData = firmware;
        firmwarePackets = totalPackets;
        // Each packet is written only after the previous write's callback, and firmwareCallback
        // queues msgStep6 once the last packet is written.
        if (totalPackets > 0) {
            writeNextPacket();
        }
    }

    /**
     * Uses packetIndex to find the start offset, then advances it before the write so
     * firmwareCallback sees the updated count.
     */
    private void writeNextPacket() {
        // Each packet gets its own 16-byte array; the last one holds whatever is left.
        int i = packetIndex * 16;
        byte[] buffer = new byte[16];
        // Copies at most 16 bytes. Example: for a 40-byte image, the third packet starts at 32 and
        // copies 8 bytes; the last 8 buffer bytes stay zero.
        System.arraycopy(firmwareData, i, buffer, 0, Math.min(16, firmwareData.length - i));
        packetIndex++;
        writeData(connectedDevice, buffer, firmwareCallback);
    }

    public static BleConnectManager getBleHelper() {
        return sInstance;
    }


    /**
     * Returns the shared list itself, so callers see later scan updates and clears.
     */
    public static List getScanResults() {
        return scanResults;
    }

    /**
     * Only stops scanning; connections and queued handler messages are left as they are.
     */
    public void release() {
        BleManager.getInstance().cancelScan();
    }


}
