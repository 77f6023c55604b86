package com.evmedor.seltalio.drone.params;

import java.text.ParseException;

/**
 * A row of the parameter list: its parameter (holding the value shown), the value loaded from
 * the drone, and whether the row is edited (dirty) and its text valid.
 */
public class ParamsAdapterItem {

    public enum Validation {
        NA, VALID, INVALID
    }

    private final Parameter parameter;
    private double loadedValue;
    private boolean dirty;
    private Validation validation = Validation.NA;

    public ParamsAdapterItem(Parameter parameter) {
        this.parameter = parameter;
    }

    public Parameter getParameter() {
        return parameter;
    }

    /** The value as loaded; modified marks a row that is new against what was loaded. */
    public void initValue(double value, boolean modified) {
        parameter.setValue(value);
        loadedValue = value;
        dirty = modified;
        validation = Validation.NA;
    }

    public void setValue(double value) {
        parameter.setValue(value);
        dirty = value != loadedValue;
        validation = Validation.VALID;
    }

    /** Text typed in the row: a number (within the range, if one is known) is valid. */
    public void setValue(String text) {
        double value;
        try {
            value = ParamsAdapter.getDecimalFormat().parse(text).doubleValue();
        } catch (ParseException e) {
            dirty = true;
            validation = Validation.INVALID;
            return;
        }
        setValue(value);
        String range = parameter.getRange();
        if (range != null) {
            String[] bounds = range.split(" ");
            if (bounds.length == 2 && (value < Double.parseDouble(bounds[0]) || value > Double.parseDouble(bounds[1]))) {
                validation = Validation.INVALID;
            }
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public Validation getValidation() {
        return validation;
    }
}
