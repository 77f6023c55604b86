/*
 * Holds one immutable parameter in public final fields, and the getters return them unchanged.
 */
package app.parameter;

import mavlink.msg_param_value;

/**
 * One vehicle parameter: its name, value and MAVLink value type.
 */
public class DroneParameter {
    public final String name;
    public final double value;
    public final int type;

    public DroneParameter(String name, double value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * Copies the id, value and type from a received param_value message.
     */
    public DroneParameter(msg_param_value message) {
        this(message.getParam_Id(), message.param_value, message.param_type);
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
