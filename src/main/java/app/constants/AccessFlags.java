/*
 * Holds flag constants: zero, then steps of 0x40 up to 0xC0, then 0xFF and 0x100, one past the
 * largest byte.
 */
package app.constants;

public class AccessFlags {
    public static final int FLAG_NONE = 0x00;
    public static final int FLAG_LOW = 0x40;
    public static final int FLAG_MID = 0x80;
    public static final int FLAG_HIGH = 0xC0;
    public static final int FLAG_MAX = 0xFF;
    public static final int FLAG_LIMIT = 0x100;
}
