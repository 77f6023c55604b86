/*
 * Defines the string labels that tag Bluetooth-related event messages, such as the labels
 * ScanBleListActivity switches on. Each label is the shared prefix plus its own suffix, so the
 * values stay distinct.
 */
package com.evmedor.seltalio.handjoy;

public class BluetoothEventNames {

    /**
     * Every label below is built from this prefix. Changing it changes every label at once, which
     * matters only if all senders and receivers use these constants.
     */
    public static final String BLUETOOTH_PREFIX = "com.evmedor.seltalio.data.bluetooth";

    /**
     * The labels are static final concatenations of literals, so they are compile-time constants.
     * That lets them be used as case labels in a string switch, and two labels with equal values
     * in one switch would not compile.
     */
    public static final String MODE_EVENT = BLUETOOTH_PREFIX + ".bluetooth.mode.event";

    // 蓝牙打开了
    public static final String BLUETOOTH_OPEN = BLUETOOTH_PREFIX + ".bluetooth.open";

    // 蓝牙关闭了
    public static final String BLUETOOTH_CLOSE = BLUETOOTH_PREFIX + ".bluetooth.close";

    // L1 键按下
    public static final String L1_KEY_DOWN = BLUETOOTH_PREFIX + ".l1.keydown";

    // R1 键按下
    public static final String R1_KEY_DOWN = BLUETOOTH_PREFIX + ".r1.keydown";

    // L1 键弹起
    public static final String L1_KEY_UP = BLUETOOTH_PREFIX + ".l1.keyup";

    // R1 键弹起
    public static final String R1_KEY_UP = BLUETOOTH_PREFIX + ".r1.keyup";

    // 蓝牙扫描
    public static final String BLE_SCAN = BLUETOOTH_PREFIX + ".bluetooth.ble.scan";

    // 蓝牙已连接
    public static final String BLE_CONNECTED = BLUETOOTH_PREFIX + ".bluetooth.ble.connected";

    // 蓝牙断开连接
    public static final String BLE_DISCONNECTED = BLUETOOTH_PREFIX + ".bluetooth.ble.disconnected";

    // 蓝牙连接失败
    public static final String BLE_CONNECT_FAILED = BLUETOOTH_PREFIX + ".bluetooth.ble.connect.failed";

    // 重启应用后重新连接手柄
    public static final String RESTART_APP_RECONNECT = BLUETOOTH_PREFIX + ".restart.app.reconnect.handle";

    // 显示手柄连接布局
    public static final String SHOW_HANDLE_CONNECT_LAYOUT = BLUETOOTH_PREFIX + ".show.layout.handleconnect";

    // 左边拨轮调光
    public static final String LEFT_DIAL_LIGHT = BLUETOOTH_PREFIX + ".leftdial.light";

    //右边拨轮
    public static final String RIGHT_DIAL_ANGLE = BLUETOOTH_PREFIX + ".rightdial.angle";

    // 刷新蓝牙设备列表
    public static final String BLE_SCAN_UPDATE = BLUETOOTH_PREFIX + ".bluetooth.ble.scan.update";

    // 蓝牙设备列表实时更新
    public static final String BLE_SCAN_REAL_TIME_UPDATE = BLUETOOTH_PREFIX + ".bluetooth.ble.scan.real_time_update";

    // 选择要连接的设备
    public static final String BT_BLE_START_CONNECT_SELECT = BLUETOOTH_PREFIX + ".bt.ble.start.connect.select";

    // 停止蓝牙扫描
    public static final String BT_BLE_STOP_SCAN = BLUETOOTH_PREFIX + ".bt.ble.stop.scan";

    // 蓝牙关闭或断开
    public static final String BT_STATE_OFF_OR_DISCONNECTED = BLUETOOTH_PREFIX + ".bt.state.off.or.disconnected";
}
