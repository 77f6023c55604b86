/*
 * Names three state mode values, 0x00 through 0x02.
 */
package app.constants;

public class StateFlags {
    public static final int MODE_A = 0x00;
    public static final int MODE_B = 0x01;
    public static final int MODE_C = 0x02;
}
