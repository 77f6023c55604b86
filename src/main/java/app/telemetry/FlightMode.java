/*
 * Maps a numeric mode id plus a vehicle type to a named mode that carries a string resource.
 * fromModeAndType first folds the vehicle type into a group through VehicleClass. It then scans
 * the constants in declaration order and returns the first one whose id and group both match, or
 * UNKNOWN if none does.
 */
package app.telemetry;

import com.evmedor.seltalio.R;

import app.calibration.VehicleClass;

public enum FlightMode {
    ROV_STABILIZE(0L, R.string.Stabilize, 12),
    ROV_DEPTH_HOLD(2L, R.string.DepthHold, 12),
    ROV_AUTO_WIRING(50L, R.string.app_auto_line_mode, 12),
    ROV_MANUAL(19L, R.string.Manual, 12),
    ROV_POSHOLD(16L, R.string.PosHold, 12),
    ROTOR_RTL(6L, R.string.rtl, 12),
    ROTOR_GUIDED(4L, R.string.guided, 12),
    UNKNOWN(-1L, R.string.Unknown, 0),
    MAV_SEVERITY_WARNING(4L, R.string.Unknown, 0);

    public final long modeId;
    public final int nameResId;
    public final int vehicleType;

    FlightMode(long modeId, int nameResId, int vehicleType) {
        this.modeId = modeId;
        this.nameResId = nameResId;
        this.vehicleType = vehicleType;
    }

    public static FlightMode fromModeAndType(long modeId, int vehicleType) {
        // Normalise the vehicle type to the groups the modes are keyed by
        int newVehicleType;
        if (VehicleClass.isCopter(vehicleType)) {
            newVehicleType = 2;
        } else if (VehicleClass.isRov(vehicleType)) {
            newVehicleType = 12;
        } else {
            newVehicleType = vehicleType;
        }

        FlightMode[] modes = values();
        int count = modes.length;

        for(int index = 0; index < count; ++index) {
            FlightMode mode = modes[index];
            // The scan stops at the first match, so when two constants share an id the group
            // decides between them. For example, id 16 with a type that VehicleClass reports as
            // ROV becomes group 12 and returns ROV_POSHOLD. An unmatched id such as 99 falls
            // through to UNKNOWN.
            if (modeId == mode.getModeId() && newVehicleType == mode.getVehicleType()) {
                return mode;
            }
        }

        return UNKNOWN;
    }

    public static boolean isKnown(FlightMode mode) {
        // An identity check is enough because enum constants are singletons. A null argument also
        // returns true.
        return mode != UNKNOWN;
    }

    public int getNameResId() {
        return this.nameResId;
    }

    public long getModeId() {
        return this.modeId;
    }

    public int getVehicleType() {
        return this.vehicleType;
    }
}
