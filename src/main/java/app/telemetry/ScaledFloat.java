/*
 * Stores a short divided by 100 as a float. For example, 1234 becomes 12.34.
 */
package app.telemetry;

public class ScaledFloat {
    public float value;

    public ScaledFloat() {
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(short value) {
        this.value = (float)value / 100.0F;
    }
}
