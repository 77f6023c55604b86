/*
 * Names three consecutive integer mode values, zero through two.
 */
package app.constants;

public class ModeFlags {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
}
