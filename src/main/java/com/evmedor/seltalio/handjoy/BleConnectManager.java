/*
 * Manages a Bluetooth LE controller link through the FastBle BleManager. It scans for devices
 * whose names match scanNames, connects a chosen one, subscribes to its notify characteristic and
 * writes a handshake. For non-Gamepad devices the handshake is followed by a timed run of command
 * steps that can stream a firmware file. Each stage hands off to the next through handler messages
 * posted from GATT, notify and write callbacks, so the order is connect, notify, handshake, then
 * steps. State is shared through public fields (gattService, connectedDevice, stepPending,
 * awaitingAck) and the global AppConfig flags, and scan and connection changes are published to
 * both stateLiveData and EventBus.
 */
package com.evmedor.seltalio.handjoy;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.os.Handler;
import android.os.Message;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.config3.AppSettings;
import app.gamepad.GamepadHandler;
import app.model.TaggedValue;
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
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import com.clj.fastble.BleManager;

/**
 * One shared instance lives in the static instance field and is returned by getInstance, though
 * the public constructor can still create others.
 */
@Singleton
public class BleConnectManager {
    /**
     * Set in onConnectSuccess before notifications are enabled; disconnectPending disconnects this
     * device and clears the field.
     */
    public BleDevice pendingDevice;
    /**
     * Created when the class is initialised, so the no-argument Handler below binds to the Looper
     * of the thread that first touches this class.
     */
    public static BleConnectManager instance = new BleConnectManager();
    /**
     * Written by enableNotify (service index 3 for Gamepad names, a 0000ffe0 service otherwise)
     * and by the 0000ffe5 search in writeCharacteristic. The Gamepad write path reads
     * characteristic 1 from whatever this holds, so enableNotify must run first.
     */
    public BluetoothGattService gattService;
    /**
     * Message codes for handler: 1 enables notifications, 2 sends the handshake, and 3 to 8 run
     * step1 to step6.
     */
    public final int messageConnect = 1;
    public final int messageHandshake = 2;
    /**
     * Set true by a step's write success and cleared by the handler before the next write, so
     * steps 3 to 6 act only if a success has arrived since the last step ran.
     */
    public boolean stepPending = false;
    /**
     * Raised when the step6 write succeeds and cleared when a notification decodes as a 24-bit int
     * equal to 0x25556.
     */
    public boolean awaitingAck = false; // 是否需要接收蓝牙回复
    /**
     * Reset to 0 by sendFirmware and incremented once per queued packet; reaching the packet count
     * posts step6.
     */
    public int packetIndex = 0;
    public int counter = 0;
    public BleDevice connectedDevice;
    public final int messageStep1 = 3;
    public final int messageStep2 = 4;
    public final int messageStep3 = 5;
    public final int messageStep4 = 6;
    public final int messageStep5 = 7;
    public final int messageStep6 = 8;
    public List<ScanFilter> scanFilters=new ArrayList<>();
    /**
     * Cleared when a scan starts and on a refreshing reset. onScanning appends to this list and
     * posts this same list object, so holders of a posted value also see later additions.
     */
    public static List<ScanBleItemBean> scanDevices=new ArrayList<>();//扫描到的设备保存于此
    public BluetoothLeScanner scanner;
    public boolean scanActive;
    // 蓝牙扫描与连接状态
    public MutableLiveData<TaggedValue<List<ScanBleItemBean>>> stateLiveData = new MutableLiveData<>();
    /**
     * Name filter handed to the scan rule in startScan.
     */
    public final String[] scanNames = {"INVENT","SZSY","Gamepad","Tv231u"};

    //连接并进行握手等初始化操作
    public void connectByName(String name){
            // Connects the first scanned device whose name equals name exactly; if none matches,
            // nothing happens and no event is posted.
            for (ScanBleItemBean device : scanDevices) {
                if (device.getDevice().getName().equals(name)){
                    connectScanned(device);
                    return;
                }
            }
    }

    /**
     * Picks the write characteristic and queues the write with BleManager. A missing device, name,
     * data, GATT or characteristic resets the connection without a rescan instead. Gamepad names
     * use characteristic 1 of the cached gattService; other names search the live GATT services
     * for a 0000ffe5 service holding a 0000ffe9 characteristic.
     */
    public void writeCharacteristic(BleDevice device, byte[] data, BleWriteCallback callback) {
        if(device==null||device.getName()==null||data==null){
            resetConnection(false, device);
            return;
        }
        BluetoothGattCharacteristic characteristic = null;
        // contains, not equals, so any name that includes "Gamepad" takes this branch.
        if (device.getName().contains(gamepadType)) {
            Logger.e("已连接第三步：Gamepad");
            // With fewer than two characteristics, index 1 would not exist.
            if(gattService.getCharacteristics().size()<2) {
                resetConnection(false, device);
                return;
            }
            characteristic = gattService.getCharacteristics().get(1);
        } else{
            Logger.e("已连接第三步：invnet");
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(device);

            if (gatt==null){
                resetConnection( false, device );
                return;
            }

            List<BluetoothGattService> services=gatt.getServices();
            if (services.size() > 0) {
                Logger.e("已连接第三步：invnet  "+services.size());
                for (int i = 0; i < services.size(); i++) {
                    String uuid = services.get(i).getUuid().toString();
                    // Both lower- and upper-case prefixes are accepted. gattService is overwritten
                    // by every matching service, even one without a 0000ffe9 characteristic.
                    if (uuid.startsWith("0000ffe5") || uuid.startsWith("0000FFE5")) {
                        Logger.e("已连接第三步：invnet  找到设备 "+uuid);
                        gattService = services.get(i);
                        List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                        if (characteristics.size() > 0) {
                            // characteristic is cleared after each non-matching one so that only
                            // a 0000ffe9 match survives the loop; the check below then stops the
                            // outer service search at the first hit.
                            for (int j = 0; j < characteristics.size(); j++) {
                                characteristic = characteristics.get(j);
                                String uuidCha = characteristic.getUuid().toString();
                                if (uuidCha.startsWith("0000ffe9")||uuidCha.startsWith("0000FFE9")) {
                                    Logger.e("已连接第三步：invnet  第二次找到设备 "+uuidCha);
                                    break;
                                }
                                characteristic = null;
                            }
                        }
                        if (characteristic != null) {
                            break;
                        }
                    }
                }
            }
        }

        Logger.e("已连接："+data);
        // Still null when no service and characteristic pair matched.
        if (characteristic == null) {
            resetConnection(false, device);
            return;
        }
        // The service UUID is read from the characteristic itself, so it always names the service
        // the characteristic was found in.
        BleManager.getInstance().write(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), data, callback);
    }
    /**
     * Disconnects every device and clears AppConfig.isBleConnected. With isRefresh it also empties
     * scanDevices, publishes an empty scan list to LiveData and EventBus and starts a new scan,
     * then closes the device's GATT if BleManager returns one.
     */
    public void resetConnection( boolean isRefresh, BleDevice device ) {
        BleManager.getInstance().disconnectAllDevice();
        AppConfig.isBleConnected = false;
        if (isRefresh) {
            scanDevices.clear();
            stateLiveData.postValue( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", new ArrayList<>()) );
            EventBus.getDefault().post( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", new ArrayList<>()) );
            // The flag was cleared just above, so the not-connected check in startScan passes and
            // scanning starts if Bluetooth is enabled.
            startScan();
        }
        if (device != null) {
            BluetoothGatt gattConn = BleManager.getInstance().getBluetoothGatt( device );
            if (gattConn != null) {
                gattConn.close();
            }
        }
    }

    /**
     * Disconnects only the device remembered by onConnectSuccess, and only once, since the field
     * is nulled afterwards.
     */
    public void disconnectPending(){
        if(pendingDevice!=null){
            BleManager.getInstance().disconnect(pendingDevice);
            pendingDevice=null;
        }
    }
    public final String gamepadType = "Gamepad";
    public final String invenType = "INVENT";
    public final String szsyType = "SZSY";
    public final String tv231uType = "Tv231u";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case messageConnect:
                    if (!(msg.obj instanceof BleDevice)) return;
                    final BleDevice device = (BleDevice) msg.obj;
                    enableNotify( device);
                    break;
                case messageHandshake:
                    if (!(msg.obj instanceof BleDevice)) return;
                    Logger.e("已连接第一步");
                    BleDevice dev = (BleDevice) msg.obj;
                    // Gamepad names write 0155cc with gamepadStepCallback. Others write 0100 with
                    // inventStepCallback, whose success starts step1.
                    if (dev.getName().contains(gamepadType)) {
                        writeCharacteristic(dev,HexUtil.hexStringToBytes("0155cc"), gamepadStepCallback);
                    } else {
                        writeCharacteristic(dev,HexUtil.hexStringToBytes("0100"), inventStepCallback);
                    }
                    break;
                case messageStep1:
                    // Guarded only by connectedDevice. step1Callback takes no action on either
                    // outcome, so no further step is posted from this write.
                    if (connectedDevice == null) return;
                    Logger.e("已连接第1步");
                    writeCharacteristic(connectedDevice,ByteUtils2.toBytes3(87552), step1Callback);
                    break;
                case messageStep2:
                    Logger.e("已连接第2步");
                    // Runs whatever the flag is and clears it; its write success sets the flag
                    // again and schedules step3 after 500 ms.
                    stepPending = false;
                    writeCharacteristic(connectedDevice,new byte[]{(byte) 0xcc}, step2Callback);
                    break;
                case messageStep3:
                    // Steps 3 to 6 run only if the preceding write succeeded, so a failed or
                    // duplicate message does nothing.
                    if (stepPending) {
                        Logger.e("已连接第3步");
                        stepPending = false;
                        writeCharacteristic(connectedDevice,ByteUtils2.toBytes2(0x2120), step3Callback);
                    }
                    break;
                case messageStep4:
                    if (stepPending) {
                        Logger.e("已连接第4步");
                        stepPending = false;
                        writeCharacteristic(connectedDevice,ByteUtils2.toBytes2(0x2320), step4Callback);
                    }
                    break;
                case messageStep5:
                    if (stepPending) {
                        Logger.e("已连接第5步");
                        stepPending = false;
                        // Step 5 streams the firmware file as many packet writes instead of one
                        // command.
                        sendFirmware();
                    }
                    break;
                case messageStep6:
                    if (stepPending) {
                        Logger.e("已连接第6步");
                        stepPending = false;
                        // Its success raises awaitingAck and schedules step1 after 2000 ms.
                        writeCharacteristic(connectedDevice, ByteUtils2.toBytes2(0x3020), step6Callback);
                    }
                    break;
            }
        }
    };


    /**
     * Success delays between steps are: step2 to step3 500 ms, step3 to step4 500 ms, step4 to
     * step5 3000 ms, firmware packet to step6 200 ms, step6 to step1 2000 ms. The failure handlers
     * of steps 2, 3, 4 and 6 post nothing, so the run stops there.
     */
    public BleWriteCallback step2Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            stepPending = true;
            handler.sendEmptyMessageDelayed(messageStep3, 500);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step3Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            stepPending = true;
            handler.sendEmptyMessageDelayed(messageStep4, 500);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step4Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            stepPending = true;
            handler.sendEmptyMessageDelayed(messageStep5, 3000);
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    public BleWriteCallback step6Callback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            stepPending = true;
            handler.sendEmptyMessageDelayed(messageStep1, 2000);
            awaitingAck = true;
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    /**
     * The first handshake success while not connected stops scanning, posts the connected tag
     * (sticky on EventBus) and marks BLE connected and drone detected but not connected. The
     * isBleConnected check makes later successes do nothing.
     */
    public BleWriteCallback gamepadStepCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!AppConfig.isBleConnected) {
                stopScan();
                stateLiveData.postValue(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                EventBus.getDefault().postSticky( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                AppConfig.isBleConnected = true;
                AppConfig.isDroneDetected = true;
                AppConfig.isDroneConnected = false;
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    /**
     * Publishes the same connected tag, but marks the drone connected rather than detected and
     * starts step1 immediately. A failed handshake write is only logged.
     */
    public BleWriteCallback inventStepCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!AppConfig.isBleConnected) {
                stopScan();
                stateLiveData.postValue(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                EventBus.getDefault().postSticky( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
                AppConfig.isBleConnected = true;
                AppConfig.isDroneConnected = true;
                AppConfig.isDroneDetected = false;
                handler.sendEmptyMessage(messageStep1);
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            Logger.e("onWriteFailure:" + exception.getDescription());
        }
    };


    public BleWriteCallback idleCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {

        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };
    /**
     * Runs once per firmware packet. Each success sets stepPending and posts step6 after 200 ms. A
     * failure clears the flag, so step6 messages arriving before the next success are ignored.
     */
    public BleWriteCallback firmwareCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            stepPending = true;
            handler.sendEmptyMessageDelayed(messageStep6, 200);
        }

        @Override
        public void onWriteFailure(BleException exception) {
            stepPending = false;
        }
    };

    public BleWriteCallback step1Callback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {

        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };


    public static BleConnectManager getInstance() {
        return instance;
    }


    /**
     * Passed to every connect issued here, including the retry inside onConnectFail.
     */
    public BleGattCallback bleGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {

        }

        @Override
        public void onConnectFail(BleDevice device, BleException exception) {
            // The connection is reset without a rescan, then reconnected with this same callback
            // unless the last connect model is 100 (the reset disconnects every device).
            resetConnection(false, device);
            if (AppSettings.getLastConnectModel() != 100) {
                BleManager.getInstance().connect(device, this);
            }
            Logger.e("bleGattCallback: onConnectFail");
            stateLiveData.postValue( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed") );
            EventBus.getDefault().post( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed") );
        }

        @Override
        public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
            // Notification setup is delayed 100 ms through messageConnect rather than done inline,
            // and the device is kept as pendingDevice.
            Message msg = new Message();
            msg.what = messageConnect;
            msg.obj = device;
            pendingDevice=device;
            handler.sendMessageDelayed(msg, 100);
            Logger.e( "bleGattCallback: onConnectSuccess" );
        }

        @Override
        public void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status) {
            // Resets with a refresh, so a new scan starts, then posts the disconnected tag as
            // sticky on EventBus.
            resetConnection(true, device );
            Logger.e("bleGattCallback: onDisConnected");
            stateLiveData.postValue( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected") );
            EventBus.getDefault().postSticky( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected") );
        }
    };

    public BleConnectManager() {
    }


    //打开通知功能
    public void enableNotify(final BleDevice device) {
        // Subscribes to the device's notify characteristic. Gamepad names use characteristic 0 of
        // service index 3; others use a 0000ffe4 characteristic inside a 0000ffe0 service. A null
        // device returns silently, while no GATT, fewer than four services or no match resets the
        // connection without a rescan.
        if (device == null) return;
        BluetoothGatt gatt =  BleManager.getInstance().getBluetoothGatt( device );

        if (gatt==null){
            resetConnection( false, device );
            return;
        }

        List<BluetoothGattService> services=gatt.getServices();

        if (gatt.getServices().size() >= 4) {

            BluetoothGattCharacteristic characteristic = null;
            if (device.getName().contains(gamepadType)) {
                // Index 3 is safe because at least four services were checked above. The service
                // is also kept as gattService for Gamepad writes.
                gattService = gatt.getServices().get(3);
                // Two characteristics are required even though only index 0 is read here, because
                // writeCharacteristic later uses index 1.
                if(gattService.getCharacteristics().size()<2){
                    resetConnection(false,device);
                    return;
                }
                characteristic = gattService.getCharacteristics().get(0);
            } else {
                for (int i = 0; i < services.size(); i++) {
                    String uuid = services.get(i).getUuid().toString();
                    if (uuid.startsWith("0000ffe0") || uuid.startsWith("0000FFE0")) {
                        gattService = services.get(i);
                        List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                        if (characteristics.size() > 0) {
                            for (int j = 0; j < characteristics.size(); j++) {
                                characteristic = characteristics.get(j);
                                String uuidCha = characteristic.getUuid().toString();
                                if (uuidCha.startsWith("0000ffe4") || uuidCha.startsWith("0000FFE4")) {
                                    break;
                                }
                                characteristic = null;
                            }
                        }
                        if (characteristic != null) {
                            break;
                        }
                    }
                }
            }

            if (characteristic == null) {
                resetConnection(false, device);
                return;
            }

            BleManager.getInstance().notify(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), new BleNotifyCallback() {
                @Override
                public void onNotifyFailure(BleException exception) {
                    resetConnection( false,device);
                }

                @Override
                public void onCharacteristicChanged( byte[] data) {
                    // While an acknowledgement is awaited, a payload decoding to 0x25556 ends the
                    // wait. Every payload, matching or not, is still passed on below.
                    if (awaitingAck) {
                        int val = ByteUtils2.toInt24(data);
                        if (val==0x25556) {
                            awaitingAck = false;
                        }
                    }
                    GamepadHandler.getInstance().onBleData(data);

                }

                @Override
                public void onNotifySuccess( ) {
                    // The handshake follows 100 ms later. connectedDevice is set here so the step
                    // messages target this device.
                    Message msg = new Message();
                    msg.what = messageHandshake;
                    msg.obj = device;
                    handler.sendMessageDelayed(msg, 100);
                    connectedDevice = device;
                }
            } );
        } else {
            resetConnection( false, device);
        }

    }


    /**
     * With BLE unsupported it only shows a toast. With Bluetooth off it requests enabling and does
     * not scan. With a connection already marked it does nothing.
     */
    public void startScan() {
        scanActive = false;
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.getInstance().showCustomRes(R.string.device_no_bluetooth);
        } else {
            Logger.e("bleGattCallback:扫描蓝牙");
            if (BleManager.getInstance().isBlueEnable()) {
                if (!AppConfig.isBleConnected) {
                    Logger.e("bleGattCallback:扫描蓝牙可用");

                    // Filters by the names in scanNames with auto-connect on and an
                    // Integer.MAX_VALUE timeout, so scanning continues until stopScan cancels it.
                    BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                            .setDeviceName(true, scanNames)
                            .setAutoConnect(true)
                            .setScanTimeOut(Integer.MAX_VALUE)
                            .build();
                    BleManager.getInstance().initScanRule(scanRule);

                    BleManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onLeScan(BleDevice bleDevice) {
                            super.onLeScan(bleDevice);
                        }

                        @Override
                        public void onScanning(final BleDevice device) {
                            Logger.e("bleGattCallback: onScanning==" + device.getName());
                            ScanBleItemBean scanDevice = new ScanBleItemBean();
                            scanDevice.setDevice(device);
                            // Each reported device is appended and the whole shared list is
                            // republished.
                            scanDevices.add(scanDevice);
                            stateLiveData.postValue( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", scanDevices) );
                            EventBus.getDefault().post( new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update", scanDevices) );
                        }

                        @Override
                        public void onScanStarted(final boolean success) {
                            Logger.e("bleGattCallback: onScanStarted");
                            // Starting a scan discards the previous results.
                            scanDevices.clear();
                        }

                        @Override
                        public void onScanFinished(final List<BleDevice> scanResultList) {
                            Logger.e("bleGattCallback: ScanFinished");
                            for (BleDevice device : scanResultList) {
                                Logger.e("bleGattCallback: onScanFinished:" + device.getMac() + "====" + device.getName());
                            }
                        }
                    });

                }
            } else {
                // Enabling Bluetooth does not start a scan here; startScan must be called again.
                BleManager.getInstance().enableBluetooth();
            }
        }

    }


    /**
     * Cancels only when Bluetooth is enabled and the scan state is scanning, so calling it at
     * other times does nothing.
     */
    public void stopScan() {
        if (BleManager.getInstance().isBlueEnable() && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Connects with the shared bleGattCallback, which drives the notify and handshake stages.
     */
    public void connectScanned(ScanBleItemBean device) {
        BleManager.getInstance().connect(device.getDevice(), bleGattCallback);
    }

    /**
     * Finds the downloaded firmware for the remote controller's online version at
     * UPDATE_DOWNLOAD_DIR + "firmware_handle_" + version + ".px4", decodes its stored text to
     * bytes and queues them in 16-byte packets. Missing online info, a missing controller entry or
     * a null decode returns before any write.
     */
    public void sendFirmware() {
        Logger.e("已连接第5.1步");
        packetIndex = 0;
        OnlineFirmwareVersion.DataBean deviceOnlineInfo = App.getOnlineFirmware();
        if (deviceOnlineInfo == null) return;
        Logger.e("已连接第5.2步");
        OnlineFirmwareVersion.DataBean.RemoteControllerBean remoteControllerBean = deviceOnlineInfo.getRemoteController();
        if (remoteControllerBean == null) return;
        String legalVersion = remoteControllerBean.getVersion();
        String path = AppConstants.UPDATE_DOWNLOAD_DIR + "firmware_handle_" + legalVersion + ".px4";

        byte[] fileBytes = AppUtils.decodeImageFromJson(AppUtils.readFileToString(path));
        if (fileBytes == null) return;

        Logger.e("已连接第5.3步");
        // A 40-byte file gives 40 / 16.0 = 2.5, rounded up to 3 packets.
        int count = (int) Math.ceil(fileBytes.length / 16.0f);

        byte[] packetBytes = new byte[16];
        int i = 0;
        while (i < count) {
            // Packet i holds bytes i*16.., the last one what is left.
            if (fileBytes.length - i * 16 > 16 && stepPending) {
                System.arraycopy(fileBytes, i * 16, packetBytes, 0, 16);
            } else {
                // A fresh zeroed buffer means the last packet of a 40-byte file carries 8 data
                // bytes and 8 zeros. The second packet of a 32-byte file also lands here, since 16
                // is not greater than 16, and copies all 16 bytes.
                packetBytes = new byte[16];
                System.arraycopy(fileBytes, i * 16, packetBytes, 0, Math.min(16, fileBytes.length - i * 16));
            }
            // Writes are queued back to back in this loop without waiting for each packet's
            // callback.
            writeCharacteristic(connectedDevice,packetBytes, firmwareCallback);
            i++;
            packetIndex++;
            // After the final packet, step6 is posted 200 ms later, on top of the step6 messages
            // posted by each successful firmwareCallback.
            if (packetIndex == count) {
                handler.sendEmptyMessageDelayed(messageStep6, 200);
            }
        }
    }
}
