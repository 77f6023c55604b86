package app.calibration;

/**
 * Groups MAVLink vehicle types (MAV_TYPE): multirotors and the ROV (submarine, 12), which is the
 * only vehicle the app drives.
 */
public class VehicleClass {
    public static final int MAV_TYPE_SUBMARINE = 12;

    public static boolean isCopter(int mavType) {
        switch (mavType) {
            case 2:  // quadrotor
            case 3:  // coaxial
            case 4:  // helicopter
            case 13: // hexarotor
            case 14: // octorotor
            case 15: // tricopter
                return true;
            default:
                return false;
        }
    }

    public static boolean isRov(int mavType) {
        return mavType == MAV_TYPE_SUBMARINE;
    }

    public static boolean isSupported(int mavType) {
        return isRov(mavType);
    }
}
