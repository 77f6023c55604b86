/*
 * Holds one immutable received parameter, readable through its public final fields or the getters.
 */
package app.telemetry;

/**
 * A parameter as received, with its place in the vehicle's parameter list.
 */
public class ParameterValue {
    /**
     * index is this parameter's position in the list and count is the list's total size, as given
     * to the constructor.
     */
    public final int index;
    public final int count;
    public final String name;
    public final double value;

    public ParameterValue(int index, int count, String name, double value) {
        this.index = index;
        this.count = count;
        this.name = name;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
