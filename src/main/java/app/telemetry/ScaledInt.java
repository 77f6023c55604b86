/*
 * Stores an int divided by 100 using integer division, which truncates toward zero. For example,
 * 199 gives 1 and -150 gives -1.
 */
package app.telemetry;

public class ScaledInt {
    public int value;

    public ScaledInt() {
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value / 100;
    }
}
