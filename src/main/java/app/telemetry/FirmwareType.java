/*
 * Lists the firmware kinds, each with a display label. toString returns the label, so a constant
 * prints as, for example, "PX4 Native" rather than PX4_NATIVE.
 */
package app.telemetry;

public enum FirmwareType {
    ARDU_PLANE("ArduPlane"),
    ARDU_COPTER("ArduCopter"),
    ARDU_ROVER("ArduRover"),
    ARDU_SOLO("ArduSolo"),
    ARDU_ROV("ArduRov"),
    PX4_NATIVE("PX4 Native");


    public final String label;

    FirmwareType(String label) {
        this.label = label;
    }
    @Override
    public String toString() {
        return this.label;
    }
}
