/*
 * Static byte helpers for handling H.264 streams: converting between int and byte order, detecting
 * Annex-B start codes, reading unsigned bytes and filling arrays.
 */
package com.evmedor.seltalio.camera.parseh264;

public class ByteUtil {

    /**
     * 将int转为长度为4的byte数组
     *
     * @param length
     * @return
     */
    public static byte[] intToBytes(int length) {
        // Writes the lowest byte first (little-endian), so 0x01020304 becomes {0x04, 0x03, 0x02,
        // 0x01}; readBigEndianInt reads the opposite order, so it does not invert this method.
        byte[] b = new byte[4];
        for (int i = 0; i < b.length; i++) {
            b[i] = (new Integer(length & 0xFF)).byteValue();
            length = length >> 8;
        }
        return b;
    }

    /**
     * 判断是否为3字节的序列开始码
     *
     * @param data
     * @param offset
     * @return
     */
    public static int isShortStartCode(byte[] data, int offset) {
        // The caller must leave at least three bytes from offset, or the index past the array
        // throws ArrayIndexOutOfBoundsException; the result is 1 or 0 rather than a boolean.
        return data[offset + 0] == 0X00 && data[offset + 1] == 0X00 && data[offset + 2] == 0X01 ? 1 : 0;
    }

    /**
     * 判断是否为4字节的序列开始码
     *
     * @param data
     * @param offset
     * @return
     */
    public static int isLongStartCode(byte[] data, int offset) {
        // Needs four readable bytes from offset; an array ending sooner throws
        // ArrayIndexOutOfBoundsException instead of returning 0.
        return data[offset + 0] == 0X00 && data[offset + 1] == 0X00 && data[offset + 2] == 0X00 && data[offset + 3] == 0X01 ? 1 : 0;
    }

    /**
     * 前4个字节转为int
     *
     * @param data
     * @return
     */
    public static int readBigEndianInt(byte[] data) {
        // data[0] is the most significant byte, so {0x00, 0x00, 0x01, 0x02} gives 258; masking
        // with 0xff stops sign extension of negative bytes.
        return (data[3] & 0xff) | ((data[2] & 0xff) << 8) | ((data[1] & 0xff) << 16) | ((data[0] & 0xff) << 24);
    }

    /**
     * byte换成int
     *
     * @return
     */
    public static int unsignedByte(byte b) {
        // Gives the unsigned value, so (byte) 0xF0, which Java holds as -16, returns 240.
        return b & 0xFF;
    }


    public static byte[] emptyArray(int length) {
        return new byte[]{};
    }

    /**
     * 填充数组
     *
     * @param dst
     * @param data
     * @param len
     */
    public static void fillBytes(byte[] dst, int data, int len) {
        // Only the low 8 bits of data are stored, and len must not exceed dst.length or the loop
        // throws.
        for (int i = 0; i < len; i++) {
            dst[i] = (byte) data;
        }
    }

}
