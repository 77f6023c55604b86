package com.evmedor.seltalio.drone.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One drone parameter as the parameter screen shows and edits it: name, value and MAVLink type.
 * The drone sends no metadata, so description, units, range and value list stay null until set.
 */
public class Parameter {
    private final String name;
    private double value;
    private final int type;
    private String description;
    private String units;
    private String range;
    private String values;

    public Parameter(String name, double value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getDisplayName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnits() {
        return units;
    }

    /** "min max", or null. */
    public String getRange() {
        return range;
    }

    /** "value:label" pairs separated by commas, or null. */
    public String getValues() {
        return values;
    }

    /** The value list as value to label, in its order; empty without one. */
    public Map<Double, String> getValueMap() {
        Map<Double, String> map = new LinkedHashMap<>();
        if (values != null) {
            for (String pair : values.split(",")) {
                String[] parts = pair.split(":", 2);
                if (parts.length == 2) {
                    map.put(Double.parseDouble(parts[0].trim()), parts[1].trim());
                }
            }
        }
        return map;
    }
}
