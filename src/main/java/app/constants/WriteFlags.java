/*
 * Names the read and write mode values, zero and one.
 */
package app.constants;

public class WriteFlags {
    public static final int MODE_READ = 0;
    public static final int MODE_WRITE = 1;
}
