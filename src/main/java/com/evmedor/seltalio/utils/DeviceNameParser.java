package com.evmedor.seltalio.utils;

/**
 * Reads the device name back out of a BLE device key (the name followed by its MAC address).
 */
public class DeviceNameParser {
    private static final String MAC = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$";

    private final String name;

    private DeviceNameParser(String name) {
        this.name = name;
    }

    public static DeviceNameParser parse(String key) {
        return new DeviceNameParser(key == null ? null : key.replaceAll(MAC, ""));
    }

    public String getName() {
        return name;
    }
}
