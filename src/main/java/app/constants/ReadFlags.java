/*
 * Names three consecutive read stages, head, body and tail, numbered 0 to 2.
 */
package app.constants;

public class ReadFlags {
    public static final int READ_HEAD = 0;
    public static final int READ_BODY = 1;
    public static final int READ_TAIL = 2;
}
