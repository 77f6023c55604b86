package com.clj.fastble.utils;

/** Stand-in for FastBle's HexUtil. */
public class HexUtil {
    /** "0155cc" -> {0x01, 0x55, 0xcc}; null for null or blank text. */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) {
            return null;
        }
        String hex = hexString.trim();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
