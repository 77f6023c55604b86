/*
 * Names unsigned byte bounds: zero, one, 0xFF, and 0x100, one past the largest value.
 */
package app.constants;

public class ByteLimits {
    public static final int BYTE_MIN = 0x00;
    public static final int BYTE_ONE = 0x01;
    public static final int BYTE_MAX = 0xFF;
    public static final int BYTE_LIMIT = 0x100;
}
