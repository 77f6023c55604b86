/*
 * Converts between byte arrays and hex strings or big-endian 16- and 24-bit integers, and logs
 * received bytes as hex via toHexStrings.
 */
package com.evmedor.seltalio.utils;

import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class ByteUtils2 {
/**
 * 使用java提供的标准库将数组转换成16进制的数组
 */
public static String[] toHexStrings(byte[] data) {
    String[] tempStr = new String[data.length];
    for (int i = 0; i < data.length; i++) {
        // toHexString sign-extends negative bytes, so -1 gives "ffffffff" and only the last two
        // digits remain; values under 16 stay one digit, so 10 gives "a".
        String temp = Integer.toHexString(data[i]);
        if (temp.length() > 2) {
            tempStr[i] = temp.substring(temp.length() - 2);
        }
        else {
            tempStr[i] = temp;
        }
    }

    return tempStr;
}

/**
 * 24为字节转换成int
 */
public static int toInt24(byte[] data) {
    int res = 0;
    // Big-endian: {0x01,0x02,0x03} gives 66051; arrays shorter than three bytes give 0.
    if (data.length > 2) {

        int temp = (data[0] & 0xFF) << 16;

        res += temp;

        res += (data[1] & 0xFF) << 8;

        res += (data[2] & 0xFF);
    }

    return res;
}

/**
 * 将int转换成16进制的字节数组
 */
public static byte[] toBytes2(int value) {
    byte[] bb = new byte[2];
    // High byte first: 0x1234 gives {0x12,0x34}.
    bb[0] = (byte) (value >> 8);
    int temp = (value << 8);
    bb[1] = (byte) (temp >> 8);

    return bb;
}

public static byte[] toBytes3(int value) {
    byte[] bb = new byte[3];

    if (value != 0) {

        // 0x012345 gives {0x01,0x23,0x45}; zero keeps the array's default zeros.
        bb[0] = (byte) (value >> 16);

        int temp = value << 16;
        bb[1] = (byte) (temp >> 24);

        temp = value << 24;
        bb[2] = (byte) (temp >> 24);
    }

    return bb;
}

/**
 * 使用字节数组转换的16进制字符串，打印日志
 */
public static void logBytes(byte[] data) {
    String[] tempStr = toHexStrings(data);
    Logger.e("收到数据开始解析:" + Arrays.toString(tempStr));
}
}
