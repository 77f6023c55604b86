package start;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for a BLE gamepad in range of the phone (the start's and the tests' environment, as
 * the device stand-in is), over Robolectric's Bluetooth shadows: the phone's Bluetooth is on, the
 * pad named "Gamepad" advertises (a scan finds it), takes a GATT connection with four services,
 * the fourth holding its notify and write characteristics (the app's handshake is written to the
 * latter), and press(key) sends the 16-byte key packets (header 02 55 AA 0A, checksum at the end)
 * of a key going down and up as notifications.
 */
public final class GamepadInRange {
    public static final String NAME = "Gamepad";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Key name: byte of the packet and its bits (two per key; 1 is down). */
    private static final String[] KEYS = {"L1:10:10", "R1:10:40", "LU:11:01", "RU:11:04"};

    private static BluetoothGatt gatt;
    private static BluetoothGattCharacteristic keys;

    private GamepadInRange() {
    }

    /** The phone's Bluetooth LE on and the pad advertising; a connection the app opens to it is taken. */
    public static BluetoothDevice start() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice pad = adapter.getRemoteDevice("C0:11:22:33:44:55");
        shadowOf(pad).setName(NAME);
        shadowOf(pad).setGattConnectionInterceptor(GamepadInRange::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(pad, null, -50, System.nanoTime()));
        return pad;
    }

    private static void accept(BluetoothGatt link) {
        ShadowBluetoothGatt shadow = shadowOf(link);
        LinkedHashSet<BluetoothGattService> services = new LinkedHashSet<>();
        for (int uuid : new int[]{0x1800, 0x1801, 0x180A, 0xFFF0}) {
            services.add(new BluetoothGattService(uuid(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        }
        BluetoothGattService pad = services.toArray(new BluetoothGattService[0])[3];
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid(0xFFF1),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        pad.addCharacteristic(notify);
        pad.addCharacteristic(new BluetoothGattCharacteristic(uuid(0xFFF2),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // in the pad's own order (Robolectric keeps its services in a HashSet)
        ReflectionHelpers.setField(shadow, "discoverableServices", services);
        shadow.allowCharacteristicNotification(notify);
        shadow.notifyConnection(link.getDevice().getAddress());
        gatt = link;
        keys = notify;
    }

    /** The pad's key (L1, R1, LU, RU) goes down and up: two packets, as its notifications. */
    public static void press(String key) {
        for (String entry : KEYS) {
            String[] k = entry.split(":");
            if (k[0].equals(key)) {
                int index = Integer.parseInt(k[1]);
                send(packet(index, Integer.parseInt(k[2], 16)));
                send(packet(index, 0));
                return;
            }
        }
        throw new IllegalArgumentException("no key " + key + " on the pad: " + Arrays.toString(KEYS));
    }

    private static byte[] packet(int index, int bits) {
        byte[] p = {2, 85, (byte) 170, 10, (byte) 128, (byte) 128, (byte) 128, (byte) 128, 0, 0, 0, 0, 0, 0, 0, 0};
        p[index] = (byte) bits;
        return checked(p);
    }

    /** The pad's packet with its checksum in the last two bytes. */
    public static byte[] checked(byte[] p) {
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            sum += p[i] & 255;
        }
        int check = 65535 ^ (42441 + sum);
        p[14] = (byte) (check >> 8);
        p[15] = (byte) check;
        return p;
    }

    private static void send(byte[] packet) {
        byte[] enabled = keys == null ? null : keys.getDescriptor(CLIENT_CONFIG).getValue();
        if (!Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, enabled) || !shadowOf(gatt).isConnected()) {
            throw new IllegalStateException("the pad is not connected with its notifications on");
        }
        keys.setValue(packet);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, keys, packet);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UUID uuid(int shortId) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }
}
